// Stand-in for NeoForge's ServerTickEvent: posted on NeoForge.EVENT_BUS around each server tick.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
	/** Posted after the server has ticked its levels. */
	public static class Post extends ServerTickEvent {
	}
}
