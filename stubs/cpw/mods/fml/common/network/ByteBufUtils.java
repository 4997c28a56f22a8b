// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static void writeTag(ByteBuf buf, NBTTagCompound tag) {
		if(tag == null) {
			buf.writeShort(-1);
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			// The tag goes uncompressed here, while FML's version writes it gzip-compressed after
			// the length.
			CompressedStreamTools.func_74800_a(tag, new DataOutputStream(bytes));
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
		buf.writeShort(bytes.size());
		buf.writeBytes(bytes.toByteArray());
	}

	public static NBTTagCompound readTag(ByteBuf buf) {
		short length = buf.readShort();
		if(length < 0) {
			return null;
		}
		byte[] bytes = new byte[length];
		buf.readBytes(bytes);
		try {
			return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteArrayInputStream(bytes)));
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}
}
