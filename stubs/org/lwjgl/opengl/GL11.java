// Stand-in for LWJGL's org.lwjgl.opengl.GL11: no display here, so each call only keeps the state
// the example reports (matrix depth, enabled capabilities and colour).
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public class GL11
{
	public static final int GL_LIGHTING = 2896;
	public static final int GL_DEPTH_TEST = 2929;
	public static final int GL_ALPHA_TEST = 3008;
	public static final int GL_BLEND = 3042;
	public static final int GL_TEXTURE_2D = 3553;
	public static final int GL_SRC_ALPHA = 770;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

	public static int matrixDepth;
	public static final Set<Integer> enabled = new HashSet<Integer>();
	public static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

	public static void glPushMatrix()
	{
		++matrixDepth;
	}

	public static void glPopMatrix()
	{
		if (matrixDepth == 0)
			throw new IllegalStateException("matrix stack underflow");
		--matrixDepth;
	}

	/**
	 * Here glTranslatef, glScalef, glRotatef, glNormal3f, glDepthMask and glBlendFunc change
	 * nothing, whereas OpenGL alters the current matrix or render state.
	 */
	public static void glTranslatef(float x, float y, float z)
	{
	}

	public static void glScalef(float x, float y, float z)
	{
	}

	public static void glRotatef(float angle, float x, float y, float z)
	{
	}

	public static void glNormal3f(float x, float y, float z)
	{
	}

	public static void glColor4f(float r, float g, float b, float a)
	{
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	public static void glEnable(int cap)
	{
		enabled.add(cap);
	}

	public static void glDisable(int cap)
	{
		enabled.remove(cap);
	}

	public static void glDepthMask(boolean flag)
	{
	}

	public static void glBlendFunc(int sfactor, int dfactor)
	{
	}
}
