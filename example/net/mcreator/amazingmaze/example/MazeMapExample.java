/*
 * Runs the mod outside a game against a bare ServerLevel. It points FMLPaths at a game folder and
 * constructs MazeMapMod, which registers its blocks and adds its tick handler to
 * NeoForge.EVENT_BUS. It then sets five start blocks 200 blocks apart in x, each with a player
 * beside it and a stone-filled passage, and gives the fifth, a second left start block, a redstone
 * block beside it. After 30 ticks it prints, for each start, the template placed at its expected
 * origin, whether the start block is gone and how many of its 60 passage cells are open.
 */
package net.mcreator.amazingmaze.example;

import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.BusBuilder;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.entity.player.Player;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.core.BlockPos;

import net.mcreator.amazingmaze.init.MazeMapModBlocks;
import net.mcreator.amazingmaze.MazeMapMod;

import java.util.function.Consumer;
import java.nio.file.Path;

/**
 * Does the host's part of a run: sets the game folder (the first argument, run by default), builds the
 * mod event bus, constructs the mod, sets the start blocks in a level and runs 30 server ticks.
 */
public class MazeMapExample {
	// name, block, start block, template origin and passage corners (x, z) relative to the start block
	private record Start(String name, Block block, BlockPos pos, int[] origin, int[] passage) {
	}

	public static void main(String[] args) {
		// This must come before any procedure reads the config folder; with no argument the folder
		// is the relative path run.
		FMLPaths.loadAbsolutePaths(Path.of(args.length > 0 ? args[0] : "run"));
		IEventBus modEventBus = BusBuilder.builder().build();
		new MazeMapMod(modEventBus);
		ServerLevel level = new ServerLevel();
		Start[] starts = {new Start("forward", MazeMapModBlocks.FORWARD_STRUCTURE_START.get(), new BlockPos(0, 64, 0), new int[]{-19, 40}, new int[]{-1, 1, 1, 2}),
				new Start("backward", MazeMapModBlocks.BACKWARD_STRUCTURE_START.get(), new BlockPos(200, 64, 0), new int[]{-19, -2}, new int[]{-1, 1, -2, -1}),
				new Start("left", MazeMapModBlocks.LEFT_STRUCTURE_START.get(), new BlockPos(400, 64, 0), new int[]{2, 19}, new int[]{1, 2, -1, 1}),
				new Start("right", MazeMapModBlocks.RIGHT_STRUCTURE_START.get(), new BlockPos(600, 64, 0), new int[]{-40, 19}, new int[]{-2, -1, -1, 1}),
				new Start("left, on redstone", MazeMapModBlocks.LEFT_STRUCTURE_START.get(), new BlockPos(800, 64, 0), new int[]{2, 19}, new int[]{1, 2, -1, 1})};
		for (Start start : starts) {
			// Stone and the player go in before the start block, so both are there when its first
			// block tick comes 10 ticks after placement.
			forEachPassageCell(start, cell -> level.setBlock(cell, Blocks.STONE.defaultBlockState(), 3));
			level.addFreshEntity(new Player(start.pos().getX() + 1.5, start.pos().getY(), start.pos().getZ() + 0.5));
			level.setBlock(start.pos(), start.block().defaultBlockState(), 3);
		}
		// Flag 3 includes bit 1, so the left start block at x+1 gets neighborChanged, sees signal
		// 15 and triggers before any tick.
		level.setBlock(starts[4].pos().offset(-1, 0, 0), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		for (int tick = 0; tick < 30; tick++) {
			level.tick();
			// Level ticks run first, then the post event that counts down MazeMapMod's queued
			// work.
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
		}
		for (Start start : starts) {
			BlockPos origin = start.pos().offset(start.origin()[0], 0, start.origin()[1]);
			String placed = "nothing";
			for (StructureTemplate.Placement placement : level.getPlacements()) {
				// If several placements share the origin, the last one is printed.
				if (placement.position().equals(origin))
					placed = placement.id() + " at " + placement.position() + " rotated " + placement.rotation();
			}
			int[] air = {0};
			forEachPassageCell(start, cell -> air[0] += level.getBlockState(cell).canOcclude() ? 0 : 1);
			System.out.println(start.name() + " start block at " + start.pos() + ": placed " + placed + "; start block gone: " + (level.getBlockState(start.pos()).getBlock() == Blocks.AIR)
					+ "; passage cells that are air: " + air[0] + " of 60");
		}
	}

	/**
	 * Every passage spans 60 cells, e.g. forward: x -1..1, y 2..11, z 1..2 gives 3 x 10 x 2.
	 */
	private static void forEachPassageCell(Start start, Consumer<BlockPos> action) {
		for (int x = start.passage()[0]; x <= start.passage()[1]; x++)
			for (int y = 2; y <= 11; y++)
				for (int z = start.passage()[2]; z <= start.passage()[3]; z++)
					action.accept(start.pos().offset(x, y, z));
	}
}
