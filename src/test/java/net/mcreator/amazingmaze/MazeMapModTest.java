/*
 * Drives the mod on a fresh ServerLevel per test and checks what the start blocks do: which
 * template they place, where and how turned, when the start block and the block two above it
 * clear, and when the passage opens. Each test writes or withholds the config file in a temporary
 * game folder, then advances time with ticks(). The parameterised tests repeat for the four
 * directions from jobs().
 */
package net.mcreator.amazingmaze;

import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.BeforeAll;

import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.bus.api.BusBuilder;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.entity.player.Player;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.BlockPos;

import net.mcreator.amazingmaze.init.MazeMapModBlocks;

import java.util.stream.Stream;
import java.util.Set;
import java.util.List;
import java.nio.file.Path;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertEquals;

class MazeMapModTest {
	/**
	 * These are template paths by kind; the tests match a placement's id path against these sets.
	 */
	static final Set<String> MAZES = Set.of("maze1", "maze10", "maze11", "maze12", "maze13", "maze2", "maze3", "maze4", "maze5", "maze6", "maze7", "maze8", "maze9", "mazeset1", "maze14");
	static final Set<String> ROOMS = Set.of("mazecafe", "mazebed", "mazechest", "mazecitadel", "mazeempty", "mazefarm", "mazefnt", "mazelib", "mazepillars", "mazepetplace", "mazepyramid", "mazeroadway");
	static final Set<String> SPECIALS = Set.of("mazewaterpark", "mazecoralreef", "mazeend");
	static final BlockPos START = new BlockPos(100, 64, -50);

	// a start block, its template origin (x, z) and its passage corners (x, x, z, z), relative to the start block
	record Job(String name, int[] origin, int[] passage) {
		/**
		 * Any name other than the three listed gives the left block.
		 */
		Block block() {
			return switch (name) {
				case "forward" -> MazeMapModBlocks.FORWARD_STRUCTURE_START.get();
				case "backward" -> MazeMapModBlocks.BACKWARD_STRUCTURE_START.get();
				case "right" -> MazeMapModBlocks.RIGHT_STRUCTURE_START.get();
				default -> MazeMapModBlocks.LEFT_STRUCTURE_START.get();
			};
		}

		/**
		 * Origin offsets are x and z only, so the template is expected at the start block's own
		 * height.
		 */
		BlockPos originPos() {
			return START.offset(origin[0], 0, origin[1]);
		}

		@Override
		public String toString() {
			return name;
		}
	}

	static Stream<Job> jobs() {
		return Stream.of(new Job("forward", new int[]{-19, 40}, new int[]{-1, 1, 1, 2}), new Job("backward", new int[]{-19, -2}, new int[]{-1, 1, -2, -1}),
				new Job("left", new int[]{2, 19}, new int[]{1, 2, -1, 1}), new Job("right", new int[]{-40, 19}, new int[]{-2, -1, -1, 1}));
	}

	@TempDir
	Path gameDir;
	/**
	 * JUnit makes a new instance per test method, so each test starts from an empty level at game
	 * time 0.
	 */
	final ServerLevel level = new ServerLevel();

	/**
	 * The mod is built once per class: each constructed mod registers another listener, and since
	 * workQueue is static every extra listener would count queued work down once more per tick.
	 */
	@BeforeAll
	static void loadMod() {
		new MazeMapMod(BusBuilder.builder().build());
	}

	void config(double maze, double glitch, double special) throws Exception {
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config/amazingmaze.json"),
				"{\n\t\"maze_spawn_chance\": " + maze + ",\n\t\"glitch_spawn_chance\": " + glitch + ",\n\t\"special_structure_spawn\": " + special + "\n}\n");
		FMLPaths.loadAbsolutePaths(gameDir);
	}

	void ticks(int count) {
		for (int i = 0; i < count; i++) {
			level.tick();
			// A trigger inside level.tick() is followed in the same step by the event that counts
			// down queued work.
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
		}
	}

	/** Sets stone in the passage and two above the start block, then the start block. */
	void setStart(Job job, boolean player) {
		for (int x = job.passage[0]; x <= job.passage[1]; x++)
			for (int y = 2; y <= 11; y++)
				for (int z = job.passage[2]; z <= job.passage[3]; z++)
					level.setBlock(START.offset(x, y, z), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(START.offset(0, 2, 0), Blocks.STONE.defaultBlockState(), 3);
		if (player)
			level.addFreshEntity(new Player(START.getX() + 2.5, START.getY(), START.getZ() + 0.5));
		// The block is set last, at game time 0, so its first scheduled tick runs on the 10th call
		// to level.tick().
		level.setBlock(START, job.block().defaultBlockState(), 3);
	}

	int passageAir(Job job) {
		// Stone occludes and air does not, so 0 means the passage is still solid and 60 means it
		// is fully open.
		int air = 0;
		for (int x = job.passage[0]; x <= job.passage[1]; x++)
			for (int y = 2; y <= 11; y++)
				for (int z = job.passage[2]; z <= job.passage[3]; z++)
					air += level.getBlockState(START.offset(x, y, z)).canOcclude() ? 0 : 1;
		return air;
	}

	BlockState at(BlockPos pos) {
		return level.getBlockState(pos);
	}

	@ParameterizedTest
	@MethodSource("jobs")
	void startBlockPlacesAPieceAndClearsItsPassage(Job job) throws Exception {
		config(0.8, 0.05, 0.1);
		setStart(job, true);
		ticks(10);
		List<StructureTemplate.Placement> placed = level.getPlacements();
		assertEquals(1, placed.size());
		assertEquals(job.originPos(), placed.get(0).position());
		assertEquals(Rotation.COUNTERCLOCKWISE_90, placed.get(0).rotation());
		assertEquals(Mirror.NONE, placed.get(0).mirror());
		assertEquals(Blocks.AIR, at(START).getBlock());
		assertEquals(Blocks.AIR, at(START.offset(0, 2, 0)).getBlock());
		// Eight more ticks make 18 with the passage still solid, and the 19th opens it, which is
		// the 10th tick event counting the one in the trigger's own step.
		ticks(8);
		assertEquals(0, passageAir(job));
		ticks(1);
		assertEquals(60, passageAir(job));
		// Twenty more ticks add no placement, since the start block is gone and its tick chain has
		// ended.
		ticks(20);
		assertEquals(1, level.getPlacements().size());
	}

	@Test
	void redstoneNextToTheLeftStartBlockPlacesAPieceWithoutTheConfig() {
		FMLPaths.loadAbsolutePaths(gameDir);
		Job left = jobs().filter(job -> job.name.equals("left")).findFirst().orElseThrow();
		setStart(left, true);
		// This neighbour change comes while nothing powers the block, so no placement is expected
		// yet.
		level.setBlock(START.offset(0, 0, 1), Blocks.STONE.defaultBlockState(), 3);
		assertEquals(0, level.getPlacements().size());
		level.setBlock(START.offset(-1, 0, 0), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		assertEquals(1, level.getPlacements().size());
		StructureTemplate.Placement placed = level.getPlacements().get(0);
		assertEquals(left.originPos(), placed.position());
		assertEquals(Rotation.COUNTERCLOCKWISE_90, placed.rotation());
		assertTrue(MAZES.contains(placed.id().path()) || ROOMS.contains(placed.id().path()), placed.id().toString());
		assertEquals(Blocks.AIR, at(START).getBlock());
		assertEquals(Blocks.AIR, at(START.offset(0, 2, 0)).getBlock());
		// Here the trigger came before any tick, so the 10th event falls on the 10th tick, one
		// later than in the ticked test.
		ticks(9);
		assertEquals(0, passageAir(left));
		ticks(1);
		assertEquals(60, passageAir(left));
		assertEquals(1, level.getPlacements().size());
	}

	@ParameterizedTest
	@MethodSource("jobs")
	void configOddsAreRereadOnEachTrigger(Job job) throws Exception {
		// Rows are maze, glitch and special chances; each row is expected to pick from the
		// matching set in expected.
		double[][] configs = {{1, 1, 0}, {1, 0, 0}, {0, 0, 0}, {0, 0, 1}};
		List<Set<String>> expected = List.of(Set.of("mazeglitch"), MAZES, ROOMS, SPECIALS);
		level.addFreshEntity(new Player(START.getX() + 2.5, START.getY(), START.getZ() + 0.5));
		for (int i = 0; i < configs.length; i++) {
			config(configs[i][0], configs[i][1], configs[i][2]);
			// The previous trigger removed the start block, so setting it again is a real change
			// that schedules a new tick.
			level.setBlock(START, job.block().defaultBlockState(), 3);
			ticks(10);
			ResourceLocation id = level.getPlacements().get(i).id();
			assertEquals("maze_map", id.namespace());
			assertTrue(expected.get(i).contains(id.path()), id.toString());
		}
		config(1, 0, 0);
		Set<String> mazes = new java.util.HashSet<>();
		// With a maze chance of 1, 400 triggers are expected to hit all 15 maze names at least
		// once.
		for (int i = 0; i < 400; i++) {
			level.setBlock(START, job.block().defaultBlockState(), 3);
			ticks(10);
			mazes.add(level.getPlacements().get(configs.length + i).id().path());
		}
		assertEquals(MAZES, mazes);
	}

	@ParameterizedTest
	@MethodSource("jobs")
	void withNoPlayerNearTheBlockWaitsAndStillClearsThePassage(Job job) throws Exception {
		config(0.8, 0.05, 0.1);
		setStart(job, false);
		// 19 ticks cover only the first block tick at 10; with no player nothing is placed, yet
		// the passage is already open.
		ticks(19);
		assertEquals(0, level.getPlacements().size());
		assertEquals(job.block(), at(START).getBlock());
		assertEquals(Blocks.STONE, at(START.offset(0, 2, 0)).getBlock());
		assertEquals(60, passageAir(job));
		// The player stands on the far side of the block and 2.9 higher; the second block tick at
		// 20 is expected to count them as near.
		level.addFreshEntity(new Player(START.getX() - 2.5, START.getY() + 2.9, START.getZ() + 0.5));
		ticks(1);
		assertEquals(1, level.getPlacements().size());
		assertEquals(Blocks.AIR, at(START).getBlock());
	}

	@ParameterizedTest
	@MethodSource("jobs")
	void aSolidOriginOnlyClearsTheBlockTwoAboveTheStart(Job job) throws Exception {
		config(0.8, 0.05, 0.1);
		level.setBlock(job.originPos(), Blocks.STONE.defaultBlockState(), 3);
		setStart(job, true);
		ticks(10);
		assertEquals(0, level.getPlacements().size());
		assertEquals(job.block(), at(START).getBlock());
		assertEquals(Blocks.AIR, at(START.offset(0, 2, 0)).getBlock());
	}

	@ParameterizedTest
	@MethodSource("jobs")
	void withoutTheConfigFileNothingChanges(Job job) {
		// The temp folder holds no config file, so block ticks at 10, 20 and 30 leave everything
		// as it was set.
		FMLPaths.loadAbsolutePaths(gameDir);
		setStart(job, true);
		ticks(30);
		assertEquals(0, level.getPlacements().size());
		assertEquals(job.block(), at(START).getBlock());
		assertEquals(Blocks.STONE, at(START.offset(0, 2, 0)).getBlock());
		assertEquals(0, passageAir(job));
	}
}
