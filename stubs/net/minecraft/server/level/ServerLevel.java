// Stand-in for Minecraft 1.21.1's ServerLevel: the one concrete level, holding its block states,
// its players, its scheduled block ticks, its structure templates and what they placed.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
	private record ScheduledTick(BlockPos pos, Block block) {
	}

	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Map<ScheduledTick, Long> scheduledTicks = new LinkedHashMap<>();
	private final StructureTemplateManager structureManager = new StructureTemplateManager();
	private final List<StructureTemplate.Placement> placements = new ArrayList<>();
	private long gameTime = 0;

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		blocks.put(pos, state);
		state.getBlock().onPlace(state, this, pos, old, false);
		if ((flags & 1) != 0) {
			for (BlockPos neighbour : neighbours(pos))
				getBlockState(neighbour).getBlock().neighborChanged(getBlockState(neighbour), this, neighbour, state.getBlock(), pos, false);
		}
		return true;
	}

	/**
	 * Takes only a Player; the real ServerLevel.addFreshEntity takes any Entity.
	 */
	public boolean addFreshEntity(Player player) {
		return players.add(player);
	}

	@Override
	public <T> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Player player : players) {
			if (type.isInstance(player) && area.contains(player.position()) && filter.test(type.cast(player)))
				found.add(type.cast(player));
		}
		return found;
	}

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		scheduledTicks.putIfAbsent(new ScheduledTick(pos, block), gameTime + delay);
	}

	/** One server tick of this level: runs the block ticks that are due. */
	public void tick() {
		// The real tick takes a BooleanSupplier and also runs entities, weather and more; this one
		// only advances game time and runs due block ticks.
		gameTime++;
		List<ScheduledTick> due = new ArrayList<>();
		scheduledTicks.forEach((tick, time) -> {
			if (time <= gameTime)
				due.add(tick);
		});
		for (ScheduledTick tick : due) {
			scheduledTicks.remove(tick);
			BlockState state = getBlockState(tick.pos());
			if (state.getBlock() == tick.block())
				tick.block().tick(state, this, tick.pos(), random);
		}
	}

	public StructureTemplateManager getStructureManager() {
		return structureManager;
	}

	/** What structure templates placed in this level, in order. */
	public List<StructureTemplate.Placement> getPlacements() {
		// The real ServerLevel has no such list; templates here record placements instead of
		// setting blocks.
		return placements;
	}
}
