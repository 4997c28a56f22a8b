// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public int field_71139_cq;

	public EntityPlayerMP(World world) {
		super(world);
	}

	public void func_71117_bO() {
		field_71139_cq = field_71139_cq % 100 + 1;
	}
}
