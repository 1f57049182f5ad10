// Stand-in for Minecraft 1.21.1's Player: an entity at a position; Level.addFreshEntity adds it to a level.
package net.minecraft.world.entity.player;

import net.minecraft.world.phys.Vec3;

public class Player {
	private final Vec3 position;

	public Player(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public Vec3 position() {
		return position;
	}
}
