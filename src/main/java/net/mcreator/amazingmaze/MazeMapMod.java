/*
 * Keeps a server-side work queue for the mod. The constructor subscribes this instance to
 * NeoForge.EVENT_BUS and attaches the block register to the mod bus. queueServerWork adds an
 * action with a tick count, and each ServerTickEvent.Post counts every entry down by one and runs
 * the entries that reach zero.
 */
package net.mcreator.amazingmaze;

import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.fml.common.Mod;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.bus.api.IEventBus;

import net.minecraft.util.Tuple;

import net.mcreator.amazingmaze.init.MazeMapModBlocks;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.List;
import java.util.Collection;
import java.util.ArrayList;

@Mod("maze_map")
public class MazeMapMod {
	public static final String MODID = "maze_map";

	public MazeMapMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		MazeMapModBlocks.REGISTRY.register(modEventBus);
	}

	private static final Collection<Tuple<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new Tuple<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<Tuple<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			// A count of 1 runs on the next event; 0 or less goes below zero and never matches.
			work.setB(work.getB() - 1);
			if (work.getB() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getA().run());
		workQueue.removeAll(actions);
	}
}
