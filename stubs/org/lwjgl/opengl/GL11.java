// Stand-in for the host (Minecraft 1.7.10, Forge, FML).
package org.lwjgl.opengl;

/**
 * Only matrix depth and line width are tracked; the other calls change nothing, unlike OpenGL.
 */
public class GL11 {
	public static final int GL_LINES = 1;
	public static final int GL_QUADS = 7;
	public static final int GL_SRC_ALPHA = 770;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
	public static final int GL_CULL_FACE = 2884;
	public static final int GL_LIGHTING = 2896;
	public static final int GL_LINE_WIDTH = 2849;
	public static final int GL_BLEND = 3042;
	public static final int GL_TEXTURE_2D = 3553;

	public static int matrixDepth;
	public static float lineWidth = 1F;

	public static void glPushMatrix() {
		matrixDepth++;
	}

	public static void glPopMatrix() {
		matrixDepth--;
	}

	public static void glTranslatef(float x, float y, float z) {
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glRotatef(float angle, float x, float y, float z) {
	}

	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}

	public static void glBlendFunc(int src, int dst) {
	}

	public static void glDepthMask(boolean flag) {
	}

	public static void glColor4f(float r, float g, float b, float a) {
	}

	public static void glLineWidth(float width) {
		lineWidth = width;
	}

	public static float glGetFloat(int name) {
		// Any other name gives 0, not the current OpenGL state.
		return name == GL_LINE_WIDTH ? lineWidth : 0F;
	}
}
