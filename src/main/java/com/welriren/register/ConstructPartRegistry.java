/*
 * Keeps, for each saved name, the array of blocks indexed by grade. Name and grade lead to a block
 * through an array index and a cast; a block leads back to its name by scanning every array.
 */
package com.welriren.register;

import com.welriren.multiblock.construct.block.ConstructFunctionalBase;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

/**
 * The construct blocks of each kind (one per grade) under the name a multiblock item saves.
 */
public class ConstructPartRegistry {

	private static final Map<String, Block[]> blocks = new HashMap<String, Block[]>();

	public static void register(String name, Block[] gradeBlocks) {
		// Registering a name again replaces its earlier array.
		blocks.put(name, gradeBlocks);
	}

	public static ConstructFunctionalBase getBlockFromNBTName(String name, int grade) {
		Block[] gradeBlocks = blocks.get(name);
		// The grade is used directly as the array index.
		return gradeBlocks == null ? null : (ConstructFunctionalBase) gradeBlocks[grade];
	}

	public static String getNBTName(Block block) {
		for(Map.Entry<String, Block[]> entry : blocks.entrySet()) {
			for(Block gradeBlock : entry.getValue()) {
				if(gradeBlock == block) {
					return entry.getKey();
				}
			}
		}
		// Null when no registered array contains the block.
		return null;
	}

}
