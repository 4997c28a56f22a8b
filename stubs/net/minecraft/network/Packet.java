// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.network;

public abstract class Packet {
}
