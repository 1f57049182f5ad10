/*
 * Defines a block that repeats the right structure procedure every 10 level ticks from its
 * placement onward, for as long as it remains at its position.
 */
package net.mcreator.amazingmaze.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.Level;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.core.BlockPos;

import net.mcreator.amazingmaze.procedures.RightStructureStartProcedure;

public class RightStructureStartBlock extends Block {
	public RightStructureStartBlock() {
		super(BlockBehaviour.Properties.of());
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// The first call is due 10 level ticks after the block is set.
		world.scheduleTick(pos, this, 10);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		RightStructureStartProcedure.execute(world, x, y, z);
		// Renewing the tick after each call keeps the procedure running until the block is gone.
		world.scheduleTick(pos, this, 10);
	}
}
