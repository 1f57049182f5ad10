/*
 * Reads chance settings from amazingmaze.json and, when a player is near (x, y, z) and a fixed
 * anchor spot 19 blocks toward negative x and 40 toward positive z holds a block that cannot
 * occlude, places one structure template at that anchor, rotated 90 degrees counterclockwise. The
 * template comes from chained random draws over three pools: fifteen maze layouts plus a glitch
 * variant, twelve further templates, and three more. Each template in a pool has equal weight.
 * Whenever the config file is read and parsed, a delayed task is also queued that fills a 3 by 10
 * by 2 box beside the origin with air. If the file cannot be opened or read, the exception is
 * printed and the world is left as it was.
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
 * Holds only a static entry point and keeps no state between calls, so every call rereads the
 * config file and rolls again from scratch.
 */
public class ForwardStructureStartProcedure {
	/**
	 * x, y and z are block coordinates, turned into block positions by BlockPos.containing, which
	 * floors each double. They are also the exact centre of the player search box, so an input of
	 * 10.7 places on block 10 but centres the box at 10.7. world may be any LevelAccessor:
	 * templates are placed only on a ServerLevel, while the air writes run on any level.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		File amazingmazeconfig = new File("");
		// Replaced by the parsed config once the file is read; every chance value below is taken
		// from it.
		JsonObject mainjsonobject = new JsonObject();
		boolean found = false;
		// Roll from 1 to 15 for the main maze pool. The int from Mth.nextInt widens exactly to
		// double, so the equality tests against whole numbers below are exact.
		double random = 0;
		double xaxis = 0;
		double yaxis = 0;
		double zaxis = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// Roll from 1 to 12 for the pool used when the maze_spawn_chance draw fails.
		double random2 = 0;
		// Roll for the glitch variant, which is reached only when the glitch draw succeeds.
		double glitch = 0;
		// Roll from 1 to 3 for the last pool, used when both the maze and the twelve-template
		// draws fail.
		double SpecialStructure = 0;

			// This gets the file path to amazingmaze.json, then reads that file
amazingmazeconfig = new File((FMLPaths.GAMEDIR.get().toString() + "/config/"),
					File.separator + "amazingmaze.json");
			 // The path resolves to config/amazingmaze.json under the game directory. A missing
			 // file throws FileNotFoundException, which is an IOException. That skips the
			 // placement and the queued clearing and goes straight to the catch at the end.
			 try (BufferedReader bufferedReader = new BufferedReader(new FileReader(amazingmazeconfig))) {
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				// Lines are joined with their line breaks dropped, which JSON treats as plain
				// whitespace between tokens, so the parsed result is the same.
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				// The try-with-resources closes the reader again on exit, and closing an already
				// closed Reader has no effect.
				bufferedReader.close();
				// A malformed file makes Gson throw JsonSyntaxException. That exception is
				// unchecked, so the IOException handler below does not catch it and it leaves this
				// method.
				mainjsonobject = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// Offset from the origin to the anchor corner where every template is placed and where
			// both occlusion checks look. For origin (100, 64, 200) the anchor is (81, 64, 240).
			xaxis = -19;
				yaxis = 0;
				zaxis = 40;
				
			
			 // An occluding block at the anchor means the spot is already filled. In that case
			 // only the block two above the origin is cleared, (100, 66, 200) in the example
			 // above, and the condition below fails, so nothing new is placed.
			 if ((true == (world.getBlockState((BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)))).canOcclude())) {
					// Flag 3 updates neighbouring blocks and sends the change to clients. Every
					// block write and placement in this method uses the same flag.
					world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
				}
				// AABB.ofSize builds a cube 6 blocks wide centred on (x, y, z), reaching 3 blocks
				// each way, and the filter accepts every player. Placement needs both a player
				// touching that cube and a non-occluding anchor. So once the anchor is filled,
				// later calls with players nearby still place nothing.
				if (((!(world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty())))
						&& ((false == (world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis))).canOcclude()))) {
					// Clears the origin block and the block two above it before any draw. These
					// two writes happen even when the later draws place nothing, for example when
					// a template lookup returns null.
					world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
					// Math.random() returns a value in [0, 1), so a maze_spawn_chance of 0 never
					// enters this branch and a value of 1 always does. The config is read only on
					// this path, and the keys it reaches must be present as numbers. Every draw
					// here and below is new and independent.
					if (Math.random() < mainjsonobject.get("maze_spawn_chance").getAsDouble()) {
						// The second draw splits the main branch. With maze_spawn_chance 0.5 and
						// glitch_spawn_chance 0.1, a normal maze comes up 0.5 × 0.9 = 0.45 of the
						// time and the glitch template 0.5 × 0.1 = 0.05.
						if (Math.random() < 1 - mainjsonobject.get("glitch_spawn_chance").getAsDouble()) {
							// Mth.nextInt includes both bounds, so all values from 1 to 15 occur.
							// With the numbers above, each maze template has a chance of 0.45 / 15
							// = 0.03. A new RandomSource is created on each call instead of using
							// the level's own random.
							random = Mth.nextInt(RandomSource.create(), 1, 15);
							// Every template here comes up 1 time in 15.
							if ((random == 1)) {
								// Only a ServerLevel gives access to the structure manager. On any
								// other LevelAccessor the roll is still made but nothing is built.
								if (world instanceof ServerLevel _level) {
									// Templates are looked up by path in the maze_map namespace,
									// and getOrCreate is called again on every placement.
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze10"));
									// The position and the pivot are the same anchor, so the
									// 90-degree counterclockwise turn rotates the template around
									// that corner rather than around its centre. Because
									// setIgnoreEntities is false, entities stored in the template
									// are placed as well. The level's random is passed in for the
									// placement itself, separate from the roll that chose the
									// template.
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							// Rolls 1 to 4 name maze10 to maze13, in that order, and the placement
							// settings match the branch above.
							if ((random == 2)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze11"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							if ((random == 3)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze12"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							if ((random == 4)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze13"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							// Rolls 5 to 7 name maze1 to maze3, and rolls 8 to 12 name maze5 to
							// maze9. maze4 is reached only through roll 15.
							if ((random == 5)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze1"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							if ((random == 6)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze2"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							if ((random == 7)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze3"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							// The test for roll 15 sits between rolls 7 and 8. Each test is a
							// separate if on one fixed value, so exactly one matches and the order
							// of the tests has no effect on the choice.
							if ((random == 15)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze4"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							// From here on the tests return to numeric order, continuing at 8.
							if ((random == 8)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze5"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							if ((random == 9)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze6"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							if ((random == 10)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze7"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							if ((random == 11)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze8"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							if ((random == 12)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze9"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							// Roll 13 picks mazeset1, the only name in this pool without a maze
							// number.
							if ((random == 13)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeset1"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
							// Roll 14 picks maze14 and is the last test in this pool. A roll has
							// no value without a test, so every roll from 1 to 15 places exactly
							// one template.
							if ((random == 14)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze14"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
						} else {
							// Mth.nextInt with equal bounds returns that bound, so glitch is
							// always 1 and mazeglitch is the only template this branch can place.
							glitch = Mth.nextInt(RandomSource.create(), 1, 1);
							// The test on glitch therefore always passes. Placement then depends
							// only on the ServerLevel check and a non-null template.
							if ((glitch == 1)) {
								if (world instanceof ServerLevel _level) {
									StructureTemplate template = _level.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeglitch"));
									if (template != null)
										template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_level.random, 3);
								}
							}
						}
					} else if (Math.random() < 1 - mainjsonobject.get("special_structure_spawn").getAsDouble()) {
						// Reached when the maze_spawn_chance draw fails. A new draw is compared
						// against 1 minus special_structure_spawn, so a larger
						// special_structure_spawn makes this twelve-way pool rarer and the
						// three-way pool below more common. With maze_spawn_chance 0.5 and
						// special_structure_spawn 0.2, this pool comes up 0.5 × 0.8 = 0.4 of the
						// time, about 0.033 for each template.
						random2 = Mth.nextInt(RandomSource.create(), 1, 12);
						// Rolls 1 to 12 map, in order, to mazecafe, mazebed, mazechest,
						// mazecitadel, mazeempty, mazefarm, mazefnt, mazelib, mazepillars,
						// mazepetplace, mazepyramid and mazeroadway. All use the same anchor and
						// rotation as the maze pool.
						if ((random2 == 1)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecafe"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 2)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazebed"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 3)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazechest"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 4)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecitadel"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 5)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeempty"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 6)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefarm"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 7)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefnt"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 8)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazelib"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 9)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepillars"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 10)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepetplace"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 11)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepyramid"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((random2 == 12)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeroadway"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
					} else {
						// The remaining case, where both the maze draw and the twelve-template
						// draw failed. With the numbers above that is 0.5 × 0.2 = 0.1, split
						// evenly so each of the three templates comes up about 0.033 of the time.
						SpecialStructure = Mth.nextInt(RandomSource.create(), 1, 3);
						// Rolls 1, 2 and 3 pick mazewaterpark, mazecoralreef and mazeend, so every
						// value of the 1 to 3 roll places exactly one template.
						if ((SpecialStructure == 1)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazewaterpark"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((SpecialStructure == 2)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecoralreef"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
						if ((SpecialStructure == 3)) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeend"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
													.setIgnoreEntities(false),
											_level.random, 3);
							}
						}
					}
				}
			
			// Queued on every call where the config was read and parsed, whether or not a player
			// was near and whether or not anything was placed. MazeMapMod.queueServerWork is given
			// a delay of 10 and this task. The task uses only world and the origin coordinates.
			MazeMapMod.queueServerWork(10, () -> {
					// Clears 60 blocks: x - 1 to x + 1 and y + 2 to y + 11, first at z + 1 (these
					// 30) and then at z + 2. From origin (100, 64, 200) the box runs from (99, 66,
					// 201) to (101, 75, 202). These writes go straight to world, so they happen on
					// any level type.
					world.setBlock(BlockPos.containing(x + 0, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
					// Second slice, at z + 2. The blocks at z itself, including (x, y + 2, z)
					// cleared earlier, are not part of this task.
					world.setBlock(BlockPos.containing(x + 0, y + 2, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 2, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 2, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 3, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 3, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 3, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 4, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 4, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 4, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 5, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 5, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 5, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 6, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 6, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 6, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 7, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 7, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 7, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 8, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 8, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 8, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 9, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 9, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 9, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 10, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 10, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 10, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 0, y + 11, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x + 1, y + 11, z + 2), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x - 1, y + 11, z + 2), Blocks.AIR.defaultBlockState(), 3);
				});
			} 
			 catch (IOException e) {
				// Only I/O failures land here. The trace is printed and the method returns with no
				// block changed and no clearing task queued.
				e.printStackTrace();
			}
		}
		
	}
