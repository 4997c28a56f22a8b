// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Without a toString this prints default object text, unlike Minecraft's bracketed values.
 */
public class NBTTagIntArray extends NBTBase {
	private int[] data;

	public NBTTagIntArray(int[] data) {
		this.data = data;
	}

	public int[] func_150302_c() {
		return data;
	}

	public byte func_74732_a() {
		return 11;
	}

	public NBTBase func_74737_b() {
		return new NBTTagIntArray(data.clone());
	}

	void func_74734_a(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for(int i : data) {
			out.writeInt(i);
		}
	}

	void func_152446_a(DataInput in, int depth) throws IOException {
		data = new int[in.readInt()];
		for(int i = 0; i < data.length; i++) {
			data[i] = in.readInt();
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagIntArray && Arrays.equals(data, ((NBTTagIntArray) o).data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(data);
	}
}
