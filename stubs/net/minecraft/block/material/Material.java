// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.block.material;

/**
 * Bare markers; the real materials carry solidity, flammability and map color.
 */
public class Material {
	public static final Material field_151579_a = new Material();
	public static final Material field_151575_d = new Material();
	public static final Material field_151576_e = new Material();
	public static final Material field_151573_f = new Material();
	public static final Material field_151595_p = new Material();
	public static final Material field_151570_A = new Material();
	public static final Material field_151580_n = new Material();
	public static final Material field_151585_k = new Material();
}
