/*
 * Decides at a block position whether to stamp a randomly chosen maze_map structure template, then
 * schedules clearing of a block volume beside it. It probes one block at a fixed offset (2, 0, 19)
 * from the given position. If that block occludes, it only removes the block two above the origin.
 * If it does not occlude and a player is within three blocks, it clears the origin and the block
 * two above it, rolls 1–175 and places one of twenty-two templates at the probed corner, rotated
 * 90 degrees counterclockwise. In every case it then hands a 60-block air-clearing job to
 * MazeMapMod.queueServerWork.
 */
package net.mcreator.amazingmaze.procedures;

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

/**
 * The class has no fields and only a static entry point, so separate calls share nothing except
 * the world they are given.
 */
public class LeftStructureStartRedstoneOnProcedure {
	/**
	 * x, y and z may be fractional, because every position is built with BlockPos.containing,
	 * which floors each coordinate; x = 10.7 addresses block column 10. The world may be client or
	 * server: block removals run on either, but templates are placed only when it is a
	 * ServerLevel.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double random = 0;
		double xaxis = 0;
		double yaxis = 0;
		double zaxis = 0;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// Fixed offset from the origin to both the probe block and the template origin: two blocks
		// along +x, the same height, and nineteen along +z. For an origin at (100, 64, 200) that
		// is (102, 64, 219).
		xaxis = 2;
		yaxis = 0;
		zaxis = 19;
		// This branch and the generation branch below read the same probe block and require
		// opposite results. Nothing between them changes that block, because (x, y+2, z) is a
		// different position, so at most one of the two runs per call.
		if (true == world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude()) {
			// Flag 3 makes the removal update neighbouring blocks and sends the change to clients;
			// on this path the origin block itself stays in place and nothing is generated.
			world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
		}
		// AABB.ofSize centres a 6×6×6 box on the raw coordinates, so it reaches 3 blocks each way,
		// and the always-true filter accepts any Player found there. Generation needs both a
		// nearby player and a non-occluding probe block; without a player, the call goes straight
		// to the queued clearing.
		if (!world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()
				&& false == world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude()) {
			// The origin block and the block two above it are removed before the roll, so they are
			// cleared even when the template branch below places nothing.
			world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
			world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
			// Mth.nextInt is inclusive at both ends, so the result is a whole number from 1 to 175
			// stored in a double, and the == tests against integer literals stay exact; a roll of
			// 12 equals 12.0. A new RandomSource is created on each call, while the template
			// receives the level's own random for its placement.
			random = Mth.nextInt(RandomSource.create(), 1, 175);
			// The branches below are independent ifs over disjoint ranges that together cover
			// 1–175 exactly once, so each roll places exactly one template. The thirteen ten-value
			// ranges (maze2–maze13 and mazeset1) each have a 10/175 ≈ 5.7% chance, and the nine
			// five-value ranges each have 5/175 ≈ 2.9%. For example, a roll of 7 lands here and
			// places maze10. If a range is edited, this full coverage must be kept, or some rolls
			// will place nothing.
			if (random == 1 || random == 2 || random == 3 || random == 4 || random == 5 || random == 6 || random == 7 || random == 8 || random == 9
					|| random == 10) {
				// Template lookup and placement need the server's structure manager, so on a
				// non-server level nothing is placed, even though the origin blocks were already
				// removed.
				if (world instanceof ServerLevel _level) {
					// The template is looked up by namespace maze_map and its path, and the null
					// check below guards the placement call.
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze10"));
					// The placement position and the rotation pivot are the same probe corner, so
					// the template turns 90 degrees counterclockwise around its own origin at
					// (x+2, y, z+19). Entities saved in the template are kept, and flag 3 makes
					// the placed blocks update their neighbours and reach clients.
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y + yaxis, z + zaxis), BlockPos.containing(x + xaxis, y + yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// This branch uses y - yaxis where the first one uses y + yaxis, but yaxis is 0, so
			// rolls 11–20 place maze11 at exactly the same origin. The same holds for every later
			// branch.
			if (random == 11 || random == 12 || random == 13 || random == 14 || random == 15 || random == 16 || random == 17 || random == 18 || random == 19
					|| random == 20) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze11"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// The values are listed out of order, but the set is still exactly 21–30, which maps
			// to maze2.
			if (random == 21 || random == 22 || random == 23 || random == 24 || random == 25 || random == 30 || random == 26 || random == 27 || random == 28
					|| random == 29) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze2"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// Rolls 31–40 place maze3. Each following ten-value branch up to 100 repeats this
			// pattern, shifted by ten and with the next numbered template.
			if (random == 31 || random == 32 || random == 33 || random == 34 || random == 35 || random == 36 || random == 37 || random == 38 || random == 39
					|| random == 40) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze3"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 41 || random == 42 || random == 43 || random == 44 || random == 45 || random == 46 || random == 47 || random == 48 || random == 49
					|| random == 50) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze4"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 51 || random == 52 || random == 53 || random == 54 || random == 55 || random == 56 || random == 57 || random == 58 || random == 59
					|| random == 60) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze5"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 61 || random == 62 || random == 63 || random == 64 || random == 65 || random == 66 || random == 67 || random == 68 || random == 69
					|| random == 70) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze6"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// 80 appears early in the list, but the set is still exactly 71–80, which maps to
			// maze7.
			if (random == 72 || random == 71 || random == 80 || random == 73 || random == 74 || random == 75 || random == 76 || random == 77 || random == 78
					|| random == 79) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze7"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 81 || random == 82 || random == 83 || random == 84 || random == 85 || random == 86 || random == 87 || random == 88 || random == 89
					|| random == 90) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze8"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// Rolls 91–100 place maze9 and finish the ten-value run from 1 to 100. Rolls 101–110
			// are handled further down by the mazeset1 branch.
			if (random == 91 || random == 92 || random == 93 || random == 94 || random == 95 || random == 96 || random == 97 || random == 98 || random == 99
					|| random == 100) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze9"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// From here the named rooms use five-value ranges: 111–115, 116–120 and so on up to
			// 140. Each has half the weight of a ten-value range.
			if (random == 111 || random == 112 || random == 113 || random == 114 || random == 115) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefnt"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 116 || random == 117 || random == 118 || random == 119 || random == 120) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazebed"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 121 || random == 122 || random == 123 || random == 124 || random == 125) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecafe"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 126 || random == 127 || random == 128 || random == 129 || random == 130) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazechest"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 131 || random == 132 || random == 133 || random == 134 || random == 135) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeempty"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 136 || random == 137 || random == 138 || random == 139 || random == 140) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazepillars"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// This branch covers 101–110 even though it comes after the 111–140 branches. Because
			// each roll matches only one range, the order of these ifs does not change the result.
			if (random == 101 || random == 102 || random == 103 || random == 104 || random == 105 || random == 106 || random == 107 || random == 108
					|| random == 109 || random == 110) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazeset1"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// Rolls 141–150 place maze12, a ten-value range again. Three five-value rooms follow,
			// covering 151 to 165.
			if (random == 141 || random == 142 || random == 143 || random == 144 || random == 145 || random == 146 || random == 147 || random == 148
					|| random == 149 || random == 150) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze12"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// Rolls 151–155 place mazelib, 156–160 place mazecitadel, and 161–165 place mazefarm.
			if (random == 151 || random == 152 || random == 153 || random == 154 || random == 155) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazelib"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 156 || random == 157 || random == 158 || random == 159 || random == 160) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazecitadel"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			if (random == 161 || random == 162 || random == 163 || random == 164 || random == 165) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "mazefarm"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
			// The last range, 166–175, ends at the upper bound passed to Mth.nextInt. If that
			// bound were raised without a new branch, the extra rolls would place nothing.
			if (random == 166 || random == 167 || random == 168 || random == 169 || random == 170 || random == 171 || random == 172 || random == 173
					|| random == 174 || random == 175) {
				if (world instanceof ServerLevel _level) {
					StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("maze_map", "maze13"));
					if (_tpl != null)
						_tpl.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
								new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
								_level.random, 3);
				}
			}
		}
		// This runs after whichever branch was taken above, including calls that generated
		// nothing. The lambda captures world and the coordinates, and it is handed to
		// MazeMapMod.queueServerWork with the value 10 instead of being run directly here.
		MazeMapMod.queueServerWork(10, () -> {
			// Clears the column at x+2: heights y+2 through y+11 across z-1, z and z+1, which is
			// ten layers of three, or 30 blocks. For an origin at (100, 64, 200) that is x 102, y
			// 66–75, z 199–201. Each removal uses flag 3, so neighbours update as every block
			// goes.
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
			// The same ten-by-three clearing is repeated one column closer, at x+1, for a total of
			// 60 air blocks in a 2×10×3 box. The origin's own column, including the block at (x,
			// y+2, z) cleared earlier, is not part of this box.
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
	}
}
