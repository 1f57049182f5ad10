/*
 * Reads a JSON settings file from the game's config folder and uses its three chance values to
 * pick one template from the "maze_map" namespace. It stamps that template at a fixed offset of 2
 * on x and 19 on z from the given start position, rotated a quarter turn counterclockwise.
 * Placement needs a player within three blocks of the start and a non-solid block at that offset;
 * if the offset block is solid, only the block two above the start is cleared. The choice is made
 * in three steps: maze versus room, then regular versus glitch maze or ordinary versus special
 * room, then a uniform pick inside that group. After every successful read of the file, a delayed
 * task fills a 60-block space beside the start with air, whether or not anything was placed.
 */
package net.mcreator.amazingmaze.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.mcreator.amazingmaze.MazeMapMod;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Has only a static entry point and keeps no state between calls. Each call rereads the file and
 * rolls new random numbers, so two calls at the same position can stamp different templates.
 */
public class LeftStructureStartProcedureProcedure {
	/**
	 * x, y and z are the start block's coordinates kept as doubles; BlockPos.containing floors
	 * each one, so 10.7 lands in block 10 and -0.5 in block -1. The world may be any
	 * LevelAccessor, but templates are only stamped when it is a ServerLevel; the probe and the
	 * setBlock calls run on any world.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean PlacementPossible = false;
		double RandomStructure = 0;
		double XCoord = 0;
		double YCoord = 0;
		double ZCoord = 0;
		double RandomRoom = 0;
		double RandomGlitchStructure = 0;
		double SpecialStructureRandom = 0;
		JsonObject maindata = new JsonObject();
		File configpath = new File("");
		// Resolves to amazingmaze.json inside the game directory's config folder. The file is read
		// from disk on every call, so a changed value applies from the next call onward.
		configpath = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "amazingmaze.json");
		// A missing or unreadable file throws an IOException inside this try. That skips
		// everything below, including the queued air clearing, so a failed read leaves the world
		// untouched.
		try (BufferedReader reader = new BufferedReader(new FileReader(configpath))) {
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// Lines are joined without their line separators, which JSON allows because line
			// breaks are only whitespace between tokens.
			while ((line = reader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			// The try-with-resources closes the reader again when the block ends; a second close
			// on a BufferedReader has no further effect.
			reader.close();
			// The parsed object must hold maze_spawn_chance, glitch_spawn_chance and
			// special_structure_spawn as numbers. Each is read with get(...).getAsDouble() and
			// used as a probability between 0 and 1.
			maindata = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// (2, 0, 19) serves both as the offset of the probe block and as the anchor where
			// every template is stamped, so changing these values moves both together.
			XCoord = 2;
			YCoord = 0;
			ZCoord = 19;
			// A block that fills its whole space (canOcclude) at the anchor makes the check below
			// fail, so no template is stamped. Only the block two above the start is turned to
			// air; the start block itself stays.
			if (true == (world.getBlockState(BlockPos.containing(x + XCoord, y + YCoord, z + ZCoord))).canOcclude()) {
				world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
			}
			// AABB.ofSize centres a 6x6x6 box on the start, so a player must be within 3 blocks on
			// each axis. Both conditions must hold; if either fails, only the delayed clearing
			// runs.
			if ((!world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty())
					&& (false == (world.getBlockState(BlockPos.containing(x + XCoord, y + YCoord, z + ZCoord))).canOcclude())) {
				// Removes the start block and the block two above it before the template is
				// stamped. Both use flag 3, which updates neighbouring blocks and sends the change
				// to clients.
				world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
				// Top-level split: with maze_spawn_chance p, the maze group is used with
				// probability p and the room group otherwise, because Math.random() returns values
				// in [0, 1). For p = 0.8 that means 80% maze and 20% room. A p of 1 or more always
				// picks a maze, and a p of 0 or less never does.
				if (Math.random() < maindata.get("maze_spawn_chance").getAsDouble()) {
					// Comparing against 1 - glitch_spawn_chance makes g the share of glitch mazes.
					// With p = 0.8 and g = 0.1, regular mazes come up 0.8 × 0.9 = 0.72 of the time
					// and glitch mazes 0.8 × 0.1 = 0.08, counted over calls that reach the maze
					// chance check.
					if (Math.random() < (1 - maindata.get("glitch_spawn_chance").getAsDouble())) {
						// Mth.nextInt includes both bounds, so this yields 1 to 15, and each
						// template gets 1/15. Each value has its own independent if, so the order
						// of the checks does not matter; 15 is checked between 7 and 8. Adding a
						// template needs both a wider range and a new branch.
						RandomStructure = Mth.nextInt(RandomSource.create(), 1, 15);
						// Roll values do not line up with template numbers. 1 to 4 give maze10 to
						// maze13, 5 to 7 give maze1 to maze3, 15 gives maze4, 8 to 12 give maze5
						// to maze9, 13 gives mazeset1 and 14 gives maze14.
						if (RandomStructure == 1) {
							// The instanceof pattern narrows the type and also skips stamping on a
							// world that is not a ServerLevel. The probe, the block clearing above
							// and the queued task are not affected by it.
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze10"));
								if (template != null) {
									// Every branch in this method repeats this same call. The
									// template's origin and rotation pivot are both the anchor,
									// the rotation is 90 degrees counterclockwise around that
									// pivot, and entities saved in the template are spawned. Flag
									// 3 updates neighbours and syncs clients, and _level.random
									// drives the template's own placement randomness. YCoord is
									// subtracted here but added in the probe; both come to y only
									// because YCoord is 0.
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 2) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze11"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze12"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 4) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze13"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 5) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze1"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 6) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze2"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 7) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze3"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						// Value 15 maps to maze4, not maze15. It is the top of the roll range, so
						// removing this branch would make that 1/15 of rolls place nothing.
						if (RandomStructure == 15) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze4"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 8) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze5"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze6"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 10) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze7"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 11) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze8"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 12) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze9"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						// mazeset1 is the one regular template whose name breaks the mazeN
						// pattern; it gets the same 1/15 share as the rest.
						if (RandomStructure == 13) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeset1"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomStructure == 14) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze14"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
					} else {
						// A range of 1 to 1 always yields 1, so this branch always stamps
						// mazeglitch. A second glitch template would need a wider range and its
						// own value check, the same way the regular mazes work.
						RandomGlitchStructure = Mth.nextInt(RandomSource.create(), 1, 1);
						if (RandomGlitchStructure == 1) {
							if (world instanceof ServerLevel _level) {
								// Uses the same anchor, rotation, mirror and flags as the regular
								// mazes, so a glitch maze differs from a regular one only in the
								// template's contents.
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeglitch"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
					}
				} else {
					// Room group, reached with probability 1 - p. special_structure_spawn s is the
					// share of special rooms: with p = 0.8 and s = 0.05, ordinary rooms get 0.2 ×
					// 0.95 = 0.19 and special rooms 0.2 × 0.05 = 0.01.
					if (Math.random() < (1 - maindata.get("special_structure_spawn").getAsDouble())) {
						// Uniform over 1 to 12 inclusive, with one ordinary room per value in
						// order from mazecafe to mazeroadway. With the numbers above, each room
						// comes up about 0.19 / 12 ≈ 0.016 of the time.
						RandomRoom = Mth.nextInt(RandomSource.create(), 1, 12);
						// The values 1 to 12 are each checked exactly once, so every roll matches
						// exactly one room branch, and a room is always stamped on a server level.
						if (RandomRoom == 1) {
							if (world instanceof ServerLevel _level) {
								// A fresh RandomSource.create() is used for the roll, separate
								// from the level's own random, so the choice does not depend on
								// world-generation state.
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecafe"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 2) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazebed"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazechest"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 4) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecitadel"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 5) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeempty"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 6) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefarm"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 7) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefnt"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 8) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazelib"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepillars"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 10) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepetplace"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 11) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepyramid"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (RandomRoom == 12) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeroadway"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
					} else {
						// Three special templates share the special group evenly: 1 gives
						// mazewaterpark, 2 mazecoralreef and 3 mazeend. With the 0.01 share from
						// the example, each comes up about 0.0033 of the time.
						SpecialStructureRandom = Mth.nextInt(RandomSource.create(), 1, 3);
						if (SpecialStructureRandom == 1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazewaterpark"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						if (SpecialStructureRandom == 2) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecoralreef"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
						// With the range of 1 to 3, each roll matches exactly one of these three
						// checks, so a special room is always stamped once this branch is reached
						// on a server level.
						if (SpecialStructureRandom == 3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeend"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord), BlockPos.containing(x + XCoord, y - YCoord, z + ZCoord),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
					}
				}
			}
			// After a short delay, clear the 2x3 column beside the start block
			MazeMapMod.queueServerWork(10, () -> {
				// The task is queued after every successful read, whatever the player check, the
				// probe or the chosen branch decided. This first group sets x+2 across z-1 to z+1
				// and y+2 to y+11, which is 30 blocks. The lambda keeps this call's world and
				// coordinates. Because it runs after the stamping, it also removes any blocks a
				// template puts into this space.
				world.setBlock(BlockPos.containing(x + 2, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 3, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 4, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 5, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 6, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 7, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 8, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 9, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 10, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 11, z + 0), Blocks.AIR.defaultBlockState(), 3);
				// Second group at x+1 with the same z and y ranges as the x+2 group. Together the
				// two groups clear 2 × 3 × 10 = 60 blocks, two deep, three wide and ten high,
				// starting two blocks above the start.
				world.setBlock(BlockPos.containing(x + 1, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z + 0), Blocks.AIR.defaultBlockState(), 3);
			});
		} catch (IOException e) {
			// Only IOException is caught: the stack trace is printed and the call ends with
			// nothing stamped or cleared. Gson's JsonSyntaxException is unchecked, so this catch
			// does not handle it.
			e.printStackTrace();
		}
	}
}
