/*
 * Places one randomly chosen maze section at a fixed offset from a trigger position when a player
 * stands next to the trigger, with the odds for each kind of section read from a JSON config file
 * in the game directory. The single static method reads and parses the config, then probes one
 * block at the placement anchor. If that block is open and a player is close by, it clears two
 * blocks at the trigger and rolls nested chances that pick a regular maze, the glitch variant, or
 * one of two sets of special rooms. Every placement uses the same anchor, a counterclockwise
 * quarter turn and entity copying, and happens only on a ServerLevel. Once the config has been
 * read, a job is handed to the mod's server work queue that later clears a shaft of blocks beside
 * the trigger.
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
 * Holds no state of its own; every working value is a local of execute, so repeated calls share
 * only the world and the mod's work queue.
 */
public class RightStructureStartProcedure {
	/**
	 * Takes the world and the trigger coordinates as doubles. Each position below is made with
	 * BlockPos.containing, which floors every axis, so 10.7 becomes block 10 and -0.5 becomes
	 * block -1.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean found = false;
		// random, random2, glitch and SpecialStructure each hold one die roll for their own
		// branch. They are doubles, but Mth.nextInt only puts whole numbers in them, so the
		// equality tests below compare exact values.
		double random = 0;
		// The offset from the trigger to the structure anchor, set once inside the try. The probe
		// reads y + yaxis while placements use y - yaxis, and the two agree because yaxis is 0.
		double xaxis = 0;
		double yaxis = 0;
		double zaxis = 0;
		double random2 = 0;
		double glitch = 0;
		double SpecialStructure = 0;
		// Replaced by the parsed config before any read, since every use sits after the parse
		// inside the try.
		JsonObject mainjsonobject = new JsonObject();
		File amazingmazeconfig = new File("");
		// Spawn chances are read from config/amazingmaze.json
		amazingmazeconfig = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "amazingmaze.json");
		// File joins the game-directory config folder and the child name into a single path. If
		// the file is missing or unreadable, an IOException goes straight to the catch, so nothing
		// is probed, placed or cleared, and no delayed work is queued.
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(amazingmazeconfig))) {
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// readLine drops line terminators, so the lines are joined with nothing between them.
			// Valid JSON still parses, because line breaks between tokens are only whitespace.
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			// Closes the file before any world access; the automatic close at the end of the try
			// then has no further effect on the already closed reader.
			bufferedReader.close();
			// The whole text is parsed as one JSON object. The three keys read later,
			// maze_spawn_chance, glitch_spawn_chance and special_structure_spawn, must be present
			// and numeric. JsonObject.get gives null for an absent key, and a parse error is not
			// an IOException, so neither case is handled by the catch below.
			mainjsonobject = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// Anchor for both the occupancy probe and every template placement: 40 blocks toward
			// negative x and 19 toward positive z, at the trigger's height. A trigger at (100, 64,
			// 200) gives the anchor (60, 64, 219).
			xaxis = -40;
			yaxis = 0;
			zaxis = 19;
			// Probes the anchor block. If it can occlude, only the block two above the trigger is
			// cleared. The spawn branch requires the opposite result, and nothing in between
			// writes to the anchor, so one call takes at most one of the two paths.
			if ((true == (world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis))).canOcclude())) {
				// This clears the trigger's upper block even though no new section will be placed
				// on this call.
				world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
			}
			// Spawning needs at least one player inside a 6 x 6 x 6 box centred on the trigger,
			// which reaches three blocks each way on every axis, and a non-occluding anchor. The
			// predicate accepts every player found, so one nearby player is enough.
			if (!(world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()) && (false == (world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis))).canOcclude())) {
				// Clears the trigger block and the block two above it before any roll. These run
				// whenever a player is near, even on a world that is not a ServerLevel, where
				// nothing is placed afterwards.
				world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
				// First roll. Math.random() lies in [0, 1), so a maze_spawn_chance of 0.7 takes
				// this branch 70% of the time; 1 or more always takes it and 0 or less never does.
				// Failing this roll moves on to the special-structure rolls with a fresh draw.
				if (Math.random() < mainjsonobject.get("maze_spawn_chance").getAsDouble()) {
					// Second roll, which splits the regular mazes from the glitch variant. With
					// glitch_spawn_chance 0.1, the regular set is used when the draw is below 0.9.
					// Combined with the example above, a regular maze comes out 0.7 x 0.9 = 63% of
					// the time and the glitch 0.7 x 0.1 = 7%.
					if (Math.random() < (1 - mainjsonobject.get("glitch_spawn_chance").getAsDouble())) {
						// Mth.nextInt includes both ends, so each of the 15 values is equally
						// likely and each regular template gets 63% / 15 = 4.2% in the example.
						// Each draw uses a newly created RandomSource, not the level's generator.
						random = Mth.nextInt(RandomSource.create(), 1, 15);
						// Value-to-template map: 1 to 4 give maze10 to maze13, 5 to 7 give maze1
						// to maze3, 15 gives maze4, 8 to 12 give maze5 to maze9, 13 gives mazeset1
						// and 14 gives maze14. The tests are separate ifs, but the values are
						// distinct, so exactly one block runs for any draw.
						if (((random) == 1)) {
							// Templates are loaded and placed only through a ServerLevel. On any
							// other LevelAccessor the draw is made and nothing is placed.
							if (world instanceof ServerLevel _servlvl) {
								// The template id is looked up by name in the maze_map namespace
								// through the level's structure manager.
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze10"));
								// A null template skips placement quietly, leaving the cleared
								// trigger blocks and the queued job unaffected.
								if (template != null) {
									// The same anchor is passed as both position and pivot, so the
									// counterclockwise quarter turn rotates the template about the
									// anchor itself. Entities saved in the template are spawned
									// because ignoreEntities is false. Flag 3 both notifies
									// neighbours and sends the changes to clients. The level's
									// random is used for any randomized placement processing.
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 2 places maze11 with the same anchor, rotation and flags as draw 1.
						if (((random) == 2)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze11"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 3 places maze12.
						if (((random) == 3)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze12"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 4 places maze13, the last of the four templates mapped to the
						// lowest draws.
						if (((random) == 4)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze13"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draws 5 to 7 switch to the low-numbered templates, starting with maze1.
						if (((random) == 5)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze1"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 6 places maze2.
						if (((random) == 6)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze2"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 7 places maze3.
						if (((random) == 7)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze3"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// 15 is the top of the 1 to 15 range and is tested out of numeric order.
						// It maps to maze4, and its position among the ifs has no effect on the
						// odds.
						if (((random) == 15)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze4"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draws 8 to 12 continue the numbered templates, maze5 to maze9.
						if (((random) == 8)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze5"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 9 places maze6.
						if (((random) == 9)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze6"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 10 places maze7.
						if (((random) == 10)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze7"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 11 places maze8.
						if (((random) == 11)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze8"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 12 places maze9.
						if (((random) == 12)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze9"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// 13 is the only regular draw that places mazeset1 rather than a numbered
						// maze.
						if (((random) == 13)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeset1"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
						// Draw 14 places maze14. With this block, every value from 1 to 15 has a
						// template, so no draw falls through without one.
						if (((random) == 14)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze14"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
					} else {
						// The range 1 to 1 always yields 1, so this branch always places
						// mazeglitch on a ServerLevel.
						glitch = Mth.nextInt(RandomSource.create(), 1, 1);
						// With the draw fixed at 1, this test always passes.
						if (((glitch) == 1)) {
							if (world instanceof ServerLevel _servlvl) {
								StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeglitch"));
								if (template != null) {
									template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_servlvl.random, 3);
								}
							}
						}
					}
				} else if (Math.random() < (1 - mainjsonobject.get("special_structure_spawn").getAsDouble())) {
					// Reached when the first roll failed and a fresh draw fell below 1 -
					// special_structure_spawn. With maze_spawn_chance 0.7 and
					// special_structure_spawn 0.2, this set is chosen 0.3 x 0.8 = 24% of the time,
					// and each of its 12 rooms 2% of the time. Values 1 to 12 pick mazecafe
					// through mazeroadway in the order tested.
					random2 = Mth.nextInt(RandomSource.create(), 1, 12);
					// Draw 1 of this set places mazecafe at the shared anchor and rotation.
					if (((random2) == 1)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecafe"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 2 places mazebed.
					if (((random2) == 2)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazebed"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 3 places mazechest.
					if (((random2) == 3)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazechest"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 4 places mazecitadel.
					if (((random2) == 4)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecitadel"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 5 places mazeempty, with the same settings as the other rooms.
					if (((random2) == 5)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeempty"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 6 places mazefarm.
					if (((random2) == 6)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefarm"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 7 places mazefnt.
					if (((random2) == 7)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefnt"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 8 places mazelib.
					if (((random2) == 8)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazelib"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 9 places mazepillars.
					if (((random2) == 9)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepillars"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 10 places mazepetplace.
					if (((random2) == 10)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepetplace"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 11 places mazepyramid.
					if (((random2) == 11)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepyramid"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 12 places mazeroadway, the top of the range, so every value from 1 to
					// 12 has a room.
					if (((random2) == 12)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeroadway"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
				} else {
					// Remaining case: the first roll failed and the special draw was at or above 1
					// - special_structure_spawn. In the example that is 0.3 x 0.2 = 6% of calls,
					// or 2% for each structure. Values 1 to 3 pick mazewaterpark, mazecoralreef or
					// mazeend.
					SpecialStructure = Mth.nextInt(RandomSource.create(), 1, 3);
					// Draw 1 places mazewaterpark.
					if (((SpecialStructure) == 1)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazewaterpark"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 2 places mazecoralreef.
					if (((SpecialStructure) == 2)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecoralreef"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
					// Draw 3 places mazeend.
					if (((SpecialStructure) == 3)) {
						if (world instanceof ServerLevel _servlvl) {
							StructureTemplate template = _servlvl.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeend"));
							if (template != null) {
								template.placeInWorld(_servlvl, BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis), BlockPos.containing(x + xaxis, y - (yaxis), z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _servlvl.random, 3);
							}
						}
					}
				}
			}
			// After 10 ticks, clear a 2 x 10 x 3 block area next to the start position
			MazeMapMod.queueServerWork(10, () -> {
				// Handed to MazeMapMod.queueServerWork with a delay of 10. The job captures world
				// and the trigger coordinates, and it is queued whether or not the anchor was
				// occupied or a player was near. For a trigger at (100, 64, 200), the cleared
				// blocks span x 98 to 99, y 66 to 75 and z 199 to 201, 60 blocks in all.
				world.setBlock(BlockPos.containing(x - 2, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 3, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 4, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 5, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 6, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 7, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 8, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 9, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 10, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 2, y + 11, z + 0), Blocks.AIR.defaultBlockState(), 3);
				// Second column, x - 1, with the same y + 2 to y + 11 range and the same three z
				// offsets. Each write uses flag 3, so every cleared block notifies its neighbours
				// and is sent to clients.
				world.setBlock(BlockPos.containing(x - 1, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 3, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 4, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 5, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 6, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 7, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 8, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 9, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 10, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 11, z + 0), Blocks.AIR.defaultBlockState(), 3);
			});
		} catch (IOException e) {
			// Only I/O failures from opening or reading the config land here. The stack trace is
			// printed and the call returns without touching the world.
			e.printStackTrace();
		}
	}
}
