// Stand-in for Minecraft 1.21.1's BlockBehaviour: a block's properties.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		/**
		 * Only occlusion is kept; the real Properties holds many more settings.
		 */
		boolean canOcclude = true;

		public static Properties of() {
			return new Properties();
		}

		public Properties noOcclusion() {
			canOcclude = false;
			return this;
		}
	}
}
