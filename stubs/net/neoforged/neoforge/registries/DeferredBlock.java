// Stand-in for NeoForge's DeferredBlock: a block that its DeferredRegister makes once that is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> implements Supplier<T> {
	private final Supplier<? extends T> factory;
	private T value;

	DeferredBlock(Supplier<? extends T> factory) {
		this.factory = factory;
	}

	void bind() {
		value = factory.get();
	}

	@Override
	public T get() {
		if (value == null)
			throw new IllegalStateException("Registry entry not present: its DeferredRegister was never registered on the mod event bus");
		return value;
	}
}
