// Stand-in for Minecraft 1.21.1's Blocks: the few plain blocks that the mod, its example and tests set.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of().noOcclusion());
	public static final Block STONE = new Block(BlockBehaviour.Properties.of());
	public static final Block REDSTONE_BLOCK = new Block(BlockBehaviour.Properties.of()) {
		@Override
		public int getSignal() {
			return 15;
		}
	};
}
