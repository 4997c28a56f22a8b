// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {
	private static Map<String, String> table;

	public static String func_74838_a(String key) {
		if(table == null) {
			table = new HashMap<String, String>();
			// Only this one language file is loaded, unlike Minecraft, which merges all loaded
			// language data.
			InputStream in = StatCollector.class.getResourceAsStream("/assets/multiblockmod/lang/en_US.lang");
			if(in != null) {
				try(BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
					for(String line; (line = r.readLine()) != null;) {
						int i = line.indexOf('=');
						if(i > 0 && !line.startsWith("#")) {
							table.put(line.substring(0, i), line.substring(i + 1));
						}
					}
				} catch(java.io.IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
		String s = table.get(key);
		return s == null ? key : s;
	}
}
