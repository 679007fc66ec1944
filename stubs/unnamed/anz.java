// Stand-in for the game's MovingObjectPosition: what a ray hit, and the block position.
package unnamed;

public class anz
{
	public final aoa a;
	public final int b;
	public final int c;
	public final int d;

	public anz(aoa type, int x, int y, int z)
	{
		this.a = type;
		this.b = x;
		this.c = y;
		this.d = z;
	}
}
