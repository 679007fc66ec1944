// Stand-in for the game's Tessellator: counts the vertices between a start and a draw.
package unnamed;

public class bao
{
	public static final bao a = new bao();

	public int verticesDrawn;
	private int vertices;
	private boolean drawing;

	/** startDrawingQuads */
	public void b()
	{
		if (this.drawing)
			throw new IllegalStateException("already tessellating");
		this.drawing = true;
		this.vertices = 0;
	}

	/** setColorRGBA_F */
	public void a(float r, float g, float b, float alpha)
	{
	}

	/** setNormal */
	public void b(float x, float y, float z)
	{
	}

	/** addVertex */
	public void a(double x, double y, double z)
	{
		++this.vertices;
	}

	/** addVertexWithUV */
	public void a(double x, double y, double z, double u, double v)
	{
		++this.vertices;
	}

	/** draw */
	public int a()
	{
		if (!this.drawing)
			throw new IllegalStateException("not tessellating");
		this.drawing = false;
		this.verticesDrawn += this.vertices;
		return this.vertices;
	}
}
