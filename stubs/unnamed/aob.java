// Stand-in for the game's Vec3.
package unnamed;

public class aob
{
	/**
	 * Final here, whereas the game's Vec3 coordinates are assignable.
	 */
	public final double xCoord;
	public final double yCoord;
	public final double zCoord;

	private aob(double x, double y, double z)
	{
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
	}

	/** createVectorHelper */
	public static aob a(double x, double y, double z)
	{
		return new aob(x, y, z);
	}

	/** addVector */
	public aob c(double x, double y, double z)
	{
		return new aob(this.xCoord + x, this.yCoord + y, this.zCoord + z);
	}
}
