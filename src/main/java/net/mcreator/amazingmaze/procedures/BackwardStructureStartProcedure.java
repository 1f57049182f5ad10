/*
 * Reads spawn chances from amazingmaze.json in the game directory's config folder on every call.
 * When a player stands near the given position and the corner 19 blocks toward negative x and 2
 * toward negative z holds no solid block, it places one structure template at that corner. Nested
 * random rolls choose a maze section (regular or glitch) or a room section (ordinary or special),
 * then one template within that group, always turned a quarter turn counterclockwise. If the
 * config was read, a 3-wide, 10-high, 2-deep slab of air is then carved in front of the position
 * through the mod's queued server work. A config file that cannot be read stops the call before
 * any block changes.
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
 * Has no fields and keeps no state between calls. Each call rereads the config file, so edits to
 * it affect the next call without any reload step.
 */
public class BackwardStructureStartProcedure {
	/**
	 * Treats x, y, z as the start position. Every block touched is at a fixed offset from it, and
	 * BlockPos.containing floors fractional values, so 10.7 and 10.2 both address block 10.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean found = false;
		// The roll variables hold whole numbers from Mth.nextInt stored as doubles. Small integers
		// are exact in a double, so the == tests against integer literals below compare exactly.
		double mazeRoll = 0;
		// xaxis, yaxis and zaxis are the offsets from (x, y, z) to the placement corner. They stay
		// 0 until the config has been parsed.
		double xaxis = 0;
		double yaxis = 0;
		double zaxis = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		double roomRoll = 0;
		double glitchRoll = 0;
		double specialStructureRoll = 0;
		File amazingmazeconfig = new File("");
		// Starts empty and is replaced by the parsed config. Every read from it happens after
		// parsing, inside the try block.
		JsonObject mainjsonobject = new JsonObject();
		// Resolves to amazingmaze.json inside the config folder under the game directory, whatever
		// the current working directory is.
		amazingmazeconfig = new File((FMLPaths.GAMEDIR.get().toString() + "/config/"), File.separator + "amazingmaze.json");
		// Any IOException from opening or reading the file, a missing file included, jumps to the
		// catch at the end. That skips every block change and the queued clearing.
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(amazingmazeconfig))) {
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				// Lines are joined without line breaks. Between JSON tokens a line break is only
				// whitespace, so the parsed object is the same.
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			// The keys maze_spawn_chance, glitch_spawn_chance and special_structure_spawn are read
			// from this object below. Each is compared with Math.random(), so it acts as a
			// probability when it lies between 0 and 1. A value of 1 or more always passes its
			// test, and 0 or less never does.
			mainjsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// Worked example: a start at (100, 64, 200) gives the corner (81, 64, 198). The
			// occlusion checks and every template placement use this one corner.
			xaxis = -19;
			// The checks add yaxis while the placements subtract it. Only because it is 0 do both
			// refer to the same block height; any other value would make them test and place at
			// different y levels.
			yaxis = 0;
			zaxis = -2;
			// A solid block at the placement corner means a section already exists there
			if (true == world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude()) {
				// Only the block two above the start is cleared here. The condition below requires
				// a non-occluding corner, so nothing is placed on this call, but the delayed
				// clearing at the end still runs.
				world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
			}
			// AABB.ofSize centres a 6 × 6 × 6 box on (x, y, z), reaching 3 blocks each way, and
			// the predicate accepts any player found in it. The corner is read again here. The
			// write above touches a different position, so this test sees the same state as the
			// first check.
			if ((!world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty())
					&& (false == world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude())) {
				// The start position and the block two above it are cleared before any roll. This
				// happens even on a LevelAccessor that is not a ServerLevel, where no template can
				// be placed.
				world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
				// Math.random() returns a value in [0, 1). Worked example with maze_spawn_chance
				// 0.8 and glitch_spawn_chance 0.05: a regular section appears with probability 0.8
				// × 0.95 = 0.76, about 0.0507 for each of its 15 templates.
				if (Math.random() < mainjsonobject.get("maze_spawn_chance").getAsDouble()) {
					// Regular maze section, or a glitch section with the configured chance
					if (Math.random() < (1 - mainjsonobject.get("glitch_spawn_chance").getAsDouble())) {
						// Mth.nextInt includes both bounds, so each value from 1 to 15, and so
						// each template, has a 1 in 15 chance. A fresh RandomSource is created for
						// each roll; the level's random is only used inside placement.
						mazeRoll = Mth.nextInt(RandomSource.create(), 1, 15);
						// Each branch follows one pattern: look up the named template in the
						// maze_map namespace, then place it with both its position and pivot at
						// the corner. Roll values do not follow template numbers. Rolls 1 to 4
						// give maze10 to maze13, 5 to 7 give maze1 to maze3, 8 to 12 give maze5 to
						// maze9, 13 gives mazeset1, 14 gives maze14 and 15 gives maze4.
						if (mazeRoll == 1) {
							// Templates are placed only on a ServerLevel. For any other
							// LevelAccessor this branch does nothing, yet the blocks cleared above
							// stay cleared and the delayed clearing is still queued.
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze10"));
								// If the lookup yields null, this roll places nothing and the call
								// carries on to the queued clearing.
								if (template != null) {
									// Flag 3 combines the standard block-update flags: neighbours
									// are notified and the changes are sent to clients.
									// setIgnoreEntities(false) keeps entities stored in the
									// template, so they are spawned along with its blocks.
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 2) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze11"));
								if (template != null) {
									// COUNTERCLOCKWISE_90 with Mirror.NONE is set the same way in
									// every branch, so all sections share one orientation whatever
									// the roll. Changing it in a single branch would turn only
									// that template relative to its neighbours.
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze12"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 4) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze13"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						// From this roll on, the names restart at maze1. To find which roll places
						// a given template, check this table; roll n does not place mazen.
						if (mazeRoll == 5) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze1"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 6) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze2"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 7) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze3"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						// Roll 15 is tested between 7 and 8. The roll is fixed before the tests
						// and each test compares against a distinct value, so exactly one branch
						// runs and the order of the tests does not matter.
						if (mazeRoll == 15) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze4"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 8) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze5"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze6"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 10) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze7"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 11) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze8"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 12) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze9"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (mazeRoll == 13) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeset1"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						// If a maze template is added, the upper bound of the roll above must grow
						// with it. Otherwise the new branch can never match, because Mth.nextInt
						// never returns a value above its bound.
						if (mazeRoll == 14) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze14"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
					} else {
						// The range 1 to 1 always yields 1, so the single glitch template is
						// placed every time this branch runs. With the example chances above, that
						// happens with probability 0.8 × 0.05 = 0.04.
						glitchRoll = Mth.nextInt(RandomSource.create(), 1, 1);
						if (glitchRoll == 1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeglitch"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
					}
				} else {
					// Room section, or a rarer special structure with the configured chance
					if (Math.random() < (1 - mainjsonobject.get("special_structure_spawn").getAsDouble())) {
						// Reached only when the maze roll fails. Worked example with
						// maze_spawn_chance 0.8 and special_structure_spawn 0.1: an ordinary room
						// appears with probability 0.2 × 0.9 = 0.18, or 0.015 for each of the 12
						// templates from this inclusive roll.
						roomRoll = Mth.nextInt(RandomSource.create(), 1, 12);
						// Rooms use the same corner, rotation and update flags as the maze
						// sections. Rooms and maze sections therefore share one origin, and any
						// section can follow any other.
						if (roomRoll == 1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecafe"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 2) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazebed"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazechest"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 4) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecitadel"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 5) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeempty"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 6) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefarm"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 7) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefnt"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 8) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazelib"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepillars"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 10) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepetplace"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 11) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepyramid"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (roomRoll == 12) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeroadway"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
					} else {
						// Each of the three special templates takes a third of this branch. With
						// the example chances that is 0.2 × 0.1 / 3, about 0.0067 each.
						specialStructureRoll = Mth.nextInt(RandomSource.create(), 1, 3);
						if (specialStructureRoll == 1) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazewaterpark"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						if (specialStructureRoll == 2) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecoralreef"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
						// 3 is the largest value the roll above can produce, so every special roll
						// ends in a placement attempt.
						if (specialStructureRoll == 3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeend"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random,
											3);
								}
							}
						}
					}
				}
			}
			// After a short delay, clear the opening in front of the start block
			MazeMapMod.queueServerWork(10, () -> {
				// Runs later, after placement has finished, so these air blocks replace whatever
				// the template put in this region. It is queued on every call that read the
				// config, including calls where the corner was already solid and nothing was
				// placed. The writes cover x - 1 to x + 1, y + 2 to y + 11 and z - 1 to z - 2,
				// which is 3 × 10 × 2 = 60 blocks. This first layer, at z - 1, goes bottom to top.
				world.setBlock(BlockPos.containing(x + 0, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				// Second layer, one block further toward negative z. Its z equals the placement
				// corner's z + zaxis, so this layer also clears blocks along that edge of the new
				// section.
				world.setBlock(BlockPos.containing(x + 0, y + 2, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 2, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 2, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 3, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 3, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 4, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 4, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 5, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 5, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 6, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 6, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 7, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 7, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 8, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 8, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 9, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 9, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 10, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 10, z - 2), Blocks.AIR.defaultBlockState(), 3);
				// Top row of the second layer at y + 11. A taller opening needs extra rows in both
				// layers, or the two layers would end at different heights.
				world.setBlock(BlockPos.containing(x + 0, y + 11, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 11, z - 2), Blocks.AIR.defaultBlockState(), 3);
			});
		} catch (IOException exception) {
			// Only I/O failures are caught here. The stack trace is printed and the method returns
			// without having changed any block or queued any work.
			exception.printStackTrace();
		}
	}
}
