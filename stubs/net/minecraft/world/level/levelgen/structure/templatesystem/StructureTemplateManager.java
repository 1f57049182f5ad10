// Stand-in for Minecraft 1.21.1's StructureTemplateManager: one template per id, made on first use.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	/** The template of that id; an empty one where its file is absent. */
	public StructureTemplate getOrCreate(ResourceLocation id) {
		return templates.computeIfAbsent(id, StructureTemplate::new);
	}
}
