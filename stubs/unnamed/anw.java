// Stand-in for the game's AxisAlignedBB: an axis-aligned box, with the clipping the entity's move
// uses against block boxes.
package unnamed;

public class anw
{
	private static final double EPS = 1.0E-7D;

	public final double minX;
	public final double minY;
	public final double minZ;
	public final double maxX;
	public final double maxY;
	public final double maxZ;

	public anw(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	/** The average edge length. */
	public double b()
	{
		return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
	}

	public anw offset(double dx, double dy, double dz)
	{
		return new anw(this.minX + dx, this.minY + dy, this.minZ + dz, this.maxX + dx, this.maxY + dy, this.maxZ + dz);
	}

	/** This box stretched by a move. */
	public anw expand(double dx, double dy, double dz)
	{
		return new anw(this.minX + Math.min(dx, 0.0D), this.minY + Math.min(dy, 0.0D), this.minZ + Math.min(dz, 0.0D),
				this.maxX + Math.max(dx, 0.0D), this.maxY + Math.max(dy, 0.0D), this.maxZ + Math.max(dz, 0.0D));
	}

	/** How far a moving box may go along Y before it meets this one. */
	public double clipY(anw box, double dy)
	{
		// Here boxes count as apart within 1e-7 of overlap, and a downward move may lift a
		// half-sunk box; the game's Y offset does neither.
		if (box.maxX <= this.minX + EPS || box.minX >= this.maxX - EPS || box.maxZ <= this.minZ + EPS || box.minZ >= this.maxZ - EPS)
			return dy;
		if (dy > 0.0D && box.maxY <= this.minY + EPS)
			return Math.min(dy, this.minY - box.maxY);
		// A box whose bottom sank less than half a block into this one, as a moved box can, is
		// stood back on top of it.
		if (dy < 0.0D && box.minY >= this.maxY - 0.5D)
			return Math.max(dy, this.maxY - box.minY);
		return dy;
	}

	public double clipX(anw box, double dx)
	{
		if (box.maxY <= this.minY + EPS || box.minY >= this.maxY - EPS || box.maxZ <= this.minZ + EPS || box.minZ >= this.maxZ - EPS)
			return dx;
		if (dx > 0.0D && box.maxX <= this.minX + EPS)
			return Math.min(dx, this.minX - box.maxX);
		if (dx < 0.0D && box.minX >= this.maxX - EPS)
			return Math.max(dx, this.maxX - box.minX);
		return dx;
	}

	public double clipZ(anw box, double dz)
	{
		if (box.maxX <= this.minX + EPS || box.minX >= this.maxX - EPS || box.maxY <= this.minY + EPS || box.minY >= this.maxY - EPS)
			return dz;
		if (dz > 0.0D && box.maxZ <= this.minZ + EPS)
			return Math.min(dz, this.minZ - box.maxZ);
		if (dz < 0.0D && box.minZ >= this.maxZ - EPS)
			return Math.max(dz, this.maxZ - box.minZ);
		return dz;
	}
}
