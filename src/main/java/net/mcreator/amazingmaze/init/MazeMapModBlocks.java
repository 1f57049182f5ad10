/*
 * Declares the mod's four start blocks in a NeoForge deferred register under the mod id, each name
 * paired with its block's constructor. MazeMapMod's constructor attaches REGISTRY to the mod bus.
 * The holders give their blocks through get() only once registration has filled them, so the
 * example and the tests construct the mod before calling get().
 */
package net.mcreator.amazingmaze.init;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredBlock;

import net.minecraft.world.level.block.Block;

import net.mcreator.amazingmaze.block.RightStructureStartBlock;
import net.mcreator.amazingmaze.block.LeftStructureStartBlock;
import net.mcreator.amazingmaze.block.ForwardStructureStartBlock;
import net.mcreator.amazingmaze.block.BackwardStructureStartBlock;
import net.mcreator.amazingmaze.MazeMapMod;

public class MazeMapModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks(MazeMapMod.MODID);
	public static final DeferredBlock<Block> FORWARD_STRUCTURE_START = REGISTRY.register("forward_structure_start", ForwardStructureStartBlock::new);
	public static final DeferredBlock<Block> BACKWARD_STRUCTURE_START = REGISTRY.register("backward_structure_start", BackwardStructureStartBlock::new);
	public static final DeferredBlock<Block> LEFT_STRUCTURE_START = REGISTRY.register("left_structure_start", LeftStructureStartBlock::new);
	public static final DeferredBlock<Block> RIGHT_STRUCTURE_START = REGISTRY.register("right_structure_start", RightStructureStartBlock::new);
}
