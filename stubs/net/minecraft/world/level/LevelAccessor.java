// Stand-in for Minecraft 1.21.1's LevelAccessor: the world as the mod's procedures see it.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
	/** A cell never set holds air. */
	BlockState getBlockState(BlockPos pos);

	/** Flag bit 1 tells the six neighbours of the change. */
	boolean setBlock(BlockPos pos, BlockState state, int flags);

	/** The entities of that type whose position lies in the box and passes the filter. */
	<T> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter);

	/** Runs the block's tick at pos after delay level ticks, if that block still stands there. */
	void scheduleTick(BlockPos pos, Block block, int delay);
}
