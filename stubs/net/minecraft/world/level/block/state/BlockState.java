// Stand-in for Minecraft 1.21.1's BlockState: here each block has one state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;
	private final boolean canOcclude;

	public BlockState(Block block, BlockBehaviour.Properties properties) {
		this.block = block;
		this.canOcclude = properties.canOcclude;
	}

	public Block getBlock() {
		return block;
	}

	public boolean canOcclude() {
		return canOcclude;
	}
}
