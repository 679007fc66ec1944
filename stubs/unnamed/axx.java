// Stand-in for the game's ModelRenderer (one model part): keeps its boxes, and drawing it moves
// and turns by its rotation point and angles through GL11 and counts the boxes drawn.
package unnamed;

import org.lwjgl.opengl.GL11;

public class axx
{
	/** Boxes drawn since the counter was last reset. */
	public static int boxesDrawn;

	public float f;
	public float g;
	public float h;
	public boolean i;
	public float rotationPointX;
	public float rotationPointY;
	public float rotationPointZ;
	public int boxes;

	public axx(awt model, int texU, int texV)
	{
	}

	/** Adds a box of w × h × d pixels at (x, y, z), grown by inflate on every side. */
	public void a(float x, float y, float z, int w, int h, int d, float inflate)
	{
		// Only counts the box; its size, offset and inflate are ignored.
		++this.boxes;
	}

	public void a(float x, float y, float z)
	{
		this.rotationPointX = x;
		this.rotationPointY = y;
		this.rotationPointZ = z;
	}

	public void a(float scale)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
		GL11.glRotatef(this.h * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
		GL11.glRotatef(this.g * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(this.f * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
		boxesDrawn += this.boxes;
		GL11.glPopMatrix();
	}
}
