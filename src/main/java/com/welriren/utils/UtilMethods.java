package com.welriren.utils;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class UtilMethods {

	private static final Random random = new Random();

	/**
	 * Returns a shuffled copy of the values.
	 */
	public static int[] getRandomArray(int[] values) {
		int[] array = values.clone();
		for(int i = array.length - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int tmp = array[i];
			array[i] = array[j];
			array[j] = tmp;
		}
		return array;
	}

	/**
	 * The block and face the player looks at within 5 blocks of the eyes, or null.
	 */
	public static MovingObjectPosition getMovingObjectPositionFromPlayer(World world, EntityPlayer player, boolean useLiquids) {
		Vec3 eyes = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
		Vec3 look = player.func_70040_Z();
		Vec3 end = eyes.func_72441_c(look.field_72450_a * 5.0D, look.field_72448_b * 5.0D, look.field_72449_c * 5.0D);
		return world.func_147447_a(eyes, end, useLiquids, false, false);
	}
}
