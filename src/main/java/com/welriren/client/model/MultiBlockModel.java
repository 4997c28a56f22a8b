/*
 * A model with one textured cube, drawn at whatever scale the caller passes.
 */
package com.welriren.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A single 4-pixel cube centred on the origin (0.25 blocks at scale 1/16).
 */
public class MultiBlockModel extends ModelBase {

	private ModelRenderer box;

	public MultiBlockModel() {
		box = new ModelRenderer(this, 0, 0);
		// A start of -2 with size 4 on each axis puts the cube's centre on the origin; its texture
		// starts at (0, 0).
		box.func_78789_a(-2F, -2F, -2F, 4, 4, 4);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
		// Draws only the box; the entity and the motion arguments are ignored.
		box.func_78785_a(scale);
	}
}
