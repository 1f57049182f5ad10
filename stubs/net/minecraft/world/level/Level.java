// Stand-in for Minecraft 1.21.1's Level: what the blocks call on the level they stand in.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Level implements LevelAccessor {
	public final RandomSource random = RandomSource.create();

	/** The strongest signal that a neighbour gives pos. */
	public int getBestNeighborSignal(BlockPos pos) {
		int best = 0;
		for (BlockPos neighbour : neighbours(pos))
			best = Math.max(best, getBlockState(neighbour).getBlock().getSignal());
		return best;
	}

	protected static List<BlockPos> neighbours(BlockPos pos) {
		return List.of(pos.offset(1, 0, 0), pos.offset(-1, 0, 0), pos.offset(0, 1, 0), pos.offset(0, -1, 0), pos.offset(0, 0, 1), pos.offset(0, 0, -1));
	}
}
