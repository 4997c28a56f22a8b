// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RegistryNamespaced implements Iterable<Object> {
	private final Map<Integer, Object> byId = new TreeMap<Integer, Object>();
	private final Map<Object, Integer> ids = new HashMap<Object, Integer>();

	/**
	 * The name is ignored, whereas Minecraft also keys the object by it.
	 */
	public void func_148756_a(int id, String name, Object o) {
		byId.put(id, o);
		ids.put(o, id);
	}

	public int func_148757_b(Object o) {
		Integer id = ids.get(o);
		return id == null ? -1 : id;
	}

	public Object func_148754_a(int id) {
		return byId.get(id);
	}

	@Override
	public Iterator<Object> iterator() {
		return byId.values().iterator();
	}
}
