/*
 * Defines a block that calls the left structure procedure every 10 level ticks while it stands. It
 * also calls a separate redstone procedure at once whenever a neighbour changes while any
 * neighbour gives it a signal.
 */
package net.mcreator.amazingmaze.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.Level;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.core.BlockPos;

import net.mcreator.amazingmaze.procedures.LeftStructureStartRedstoneOnProcedure;
import net.mcreator.amazingmaze.procedures.LeftStructureStartProcedureProcedure;

public class LeftStructureStartBlock extends Block {
	public LeftStructureStartBlock() {
		super(BlockBehaviour.Properties.of());
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Starts the 10-tick loop that tick() keeps renewing.
		world.scheduleTick(pos, this, 10);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		LeftStructureStartProcedureProcedure.execute(world, x, y, z);
		// The next call is booked only while this block still stands, since a due tick for a
		// removed block is dropped.
		world.scheduleTick(pos, this, 10);
	}

	@Override
	public void neighborChanged(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.neighborChanged(blockstate, world, pos, neighborBlock, fromPos, moving);
		// This is checked on each neighbour change, not only when power arrives, so every further
		// change beside a powered block runs the procedure again; a change with no signal, like
		// the stone in the test, does nothing.
		if (world.getBestNeighborSignal(pos) > 0) {
			LeftStructureStartRedstoneOnProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		}
	}
}
