// Stand-in for Minecraft 1.21.1's BlockPos: a block position, equal by value.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos offset(int x, int y, int z) {
		return new BlockPos(getX + x, getY + y, getZ + z);
	}

	@Override
	public String toString() {
		return "(" + getX + ", " + getY + ", " + getZ + ")";
	}
}
