// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	abstract void func_74734_a(DataOutput out) throws IOException;

	abstract void func_152446_a(DataInput in, int depth) throws IOException;

	/**
	 * Only seven types are built and the rest throw, whereas Minecraft also builds end, long,
	 * float, double and byte-array tags.
	 */
	protected static NBTBase func_150284_a(byte id) {
		switch(id) {
		case 1: return new NBTTagByte((byte) 0);
		case 2: return new NBTTagShort((short) 0);
		case 3: return new NBTTagInt(0);
		case 8: return new NBTTagString("");
		case 9: return new NBTTagList();
		case 10: return new NBTTagCompound();
		case 11: return new NBTTagIntArray(new int[0]);
		default: throw new IllegalArgumentException("NBT type " + id);
		}
	}

	public abstract static class NBTPrimitive extends NBTBase {
		abstract Number num();

		public int func_150287_d() {
			return num().intValue();
		}

		public short func_150289_e() {
			return num().shortValue();
		}

		public byte func_150290_f() {
			return num().byteValue();
		}

		@Override
		public boolean equals(Object o) {
			return o != null && o.getClass() == getClass() && num().equals(((NBTPrimitive) o).num());
		}

		@Override
		public int hashCode() {
			return num().hashCode();
		}

		@Override
		public String toString() {
			return String.valueOf(num());
		}
	}
}
