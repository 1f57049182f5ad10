// Stand-in for Minecraft 1.21.1's StructureTemplate. The template files are built inside the game
// and are not read here, so every template is empty: placing one records on the level what was
// placed and sets no blocks.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructureTemplate {
	public record Placement(ResourceLocation id, BlockPos position, Rotation rotation, Mirror mirror) {
	}

	private final ResourceLocation id;

	public StructureTemplate(ResourceLocation id) {
		this.id = id;
	}

	public boolean placeInWorld(ServerLevel level, BlockPos position, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		return level.getPlacements().add(new Placement(id, position, settings.getRotation(), settings.getMirror()));
	}
}
