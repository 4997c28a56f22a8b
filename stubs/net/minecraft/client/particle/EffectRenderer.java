// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;

public class EffectRenderer {
	public final List<EntityFX> effects = new ArrayList<EntityFX>();

	public void func_78873_a(EntityFX fx) {
		effects.add(fx);
	}

	public void func_78868_a() {
		for(int i = 0; i < effects.size(); i++) {
			EntityFX fx = effects.get(i);
			fx.func_70071_h_();
			if(fx.field_70128_L) {
				effects.remove(i--);
			}
		}
	}

	public void func_78874_a(Entity viewer, float partialTicks) {
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		for(EntityFX fx : effects) {
			// Fixed rotations here; the real renderer passes the viewer's view angles.
			fx.func_70539_a(t, partialTicks, 1F, 1F, 0F, 0F, 0F);
		}
		t.func_78381_a();
	}
}
