// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.item;

public enum EnumRarity {
	common("Common"), uncommon("Uncommon"), rare("Rare"), epic("Epic");

	public final String field_77934_f;

	private EnumRarity(String name) {
		field_77934_f = name;
	}
}
