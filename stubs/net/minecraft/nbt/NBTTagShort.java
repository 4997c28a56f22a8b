// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase.NBTPrimitive {
	private short data;

	public NBTTagShort(short data) {
		this.data = data;
	}

	public byte func_74732_a() {
		return 2;
	}

	public NBTBase func_74737_b() {
		return new NBTTagShort(data);
	}

	void func_74734_a(DataOutput out) throws IOException {
		out.writeShort(data);
	}

	void func_152446_a(DataInput in, int depth) throws IOException {
		data = in.readShort();
	}

	Number num() {
		return data;
	}
}
