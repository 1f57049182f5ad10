// Stand-in for Minecraft 1.21.1's Block: the hooks a level calls, each doing nothing unless a block overrides it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
	private final BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		defaultState = new BlockState(this, properties);
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	/** Called when this block is set where another stood. */
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
	}

	/** Called when a block tick scheduled for this block at pos is due. */
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
	}

	/** Called when the block at fromPos, a neighbour of pos, changed to neighborBlock. */
	public void neighborChanged(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
	}

	/** The redstone signal that this block gives its neighbours. */
	public int getSignal() {
		return 0;
	}
}
