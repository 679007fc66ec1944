// Stand-in for LWJGL's org.lwjgl.input.Keyboard: no keyboard here, so the host sets which keys
// are down.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard
{
	public static final int KEY_W = 17;
	public static final int KEY_R = 19;
	public static final int KEY_A = 30;
	public static final int KEY_S = 31;
	public static final int KEY_D = 32;
	public static final int KEY_SPACE = 57;
	public static final int KEY_F5 = 63;
	public static final int KEY_UP = 200;
	public static final int KEY_LEFT = 203;
	public static final int KEY_RIGHT = 205;
	public static final int KEY_DOWN = 208;

	private static final Set<Integer> down = new HashSet<Integer>();

	/**
	 * Reads only the set that setKeyDown fills. LWJGL instead queries a created, polled keyboard.
	 */
	public static boolean isKeyDown(int key)
	{
		return down.contains(key);
	}

	public static void setKeyDown(int key, boolean isDown)
	{
		if (isDown)
			down.add(key);
		else
			down.remove(key);
	}
}
