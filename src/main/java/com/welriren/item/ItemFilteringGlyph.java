package com.welriren.item;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Filtering glyph item whose colour pulses in brightness over time.
 */
public class ItemFilteringGlyph extends Item
{
    private float hue;

    public ItemFilteringGlyph()
    {
        this(0);
    }

    public ItemFilteringGlyph(float hue)
    {
        super();
        this.hue = hue;
    }

    @SideOnly(Side.CLIENT)
    public int func_82790_a(ItemStack itemStack, int renderPass)
    {
        // brightness oscillates between 0.4 and 1.0 with a 40-tick period
        double ticks = FMLClientHandler.instance().getWorldClient().func_82737_E();
        // At tick 0 the brightness is 0.7, at tick 10 it is 1.0, and at tick 30 it is 0.4.
        // The default hue 0 gives red.
        float brightness = (float) Math.sin((ticks % 40) / 40 * 2 * Math.PI) * 0.3f + 0.7f;
        return Color.HSBtoRGB(hue, 1.0f, brightness);
    }
}
