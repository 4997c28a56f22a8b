// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package cpw.mods.fml.common;

public class FMLLog {
	public static void severe(String format, Object... data) {
		System.err.println("[SEVERE] " + String.format(format, data));
	}
}
