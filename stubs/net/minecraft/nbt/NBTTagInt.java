// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase.NBTPrimitive {
	private int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	public byte func_74732_a() {
		return 3;
	}

	public NBTBase func_74737_b() {
		return new NBTTagInt(data);
	}

	void func_74734_a(DataOutput out) throws IOException {
		out.writeInt(data);
	}

	void func_152446_a(DataInput in, int depth) throws IOException {
		data = in.readInt();
	}

	Number num() {
		return data;
	}
}
