// Stand-in for NeoForge's DeferredRegister: its entries are made when it is registered on the mod event bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
	public static Blocks createBlocks(String modid) {
		return new Blocks();
	}

	public static class Blocks {
		private final List<DeferredBlock<?>> entries = new ArrayList<>();

		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> factory) {
			DeferredBlock<B> entry = new DeferredBlock<>(factory);
			entries.add(entry);
			return entry;
		}

		public void register(IEventBus modEventBus) {
			entries.forEach(DeferredBlock::bind);
		}
	}
}
