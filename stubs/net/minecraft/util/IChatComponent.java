// Stand-in for the host (Minecraft 1.7.10 / Forge): plain replacement written for this project.
package net.minecraft.util;

public interface IChatComponent {
	String func_150260_c();
}
