// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}
