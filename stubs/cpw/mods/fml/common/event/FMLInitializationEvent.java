// Stand-in for the host (Minecraft 1.7.10 / Forge / FML): plain replacement written for this project.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
