// Stand-in for NeoForge's FMLPaths: the game folder, which the host sets; the working folder until then.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;

	private Path path = Path.of("").toAbsolutePath();

	public static void loadAbsolutePaths(Path gameDir) {
		GAMEDIR.path = gameDir.toAbsolutePath();
	}

	public Path get() {
		return path;
	}
}
