// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class RenderManager {
	public static RenderManager field_78727_a = new RenderManager();

	public final List<Entity> rendered = new ArrayList<Entity>();

	/**
	 * Only records the entity in the list and returns true, while the game draws it.
	 */
	public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		rendered.add(entity);
		return true;
	}
}
