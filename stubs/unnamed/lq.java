// Stand-in for the game's Entity: position, motion, rotation, a bounding box that collides with
// solid blocks, and the hooks the mod overrides.
package unnamed;

import java.util.Random;

public abstract class lq
{
	private static int nextEntityId;

	public xv p;
	public int k;
	public boolean m;
	public double q;
	public double r;
	public double s;
	public double t;
	public double u;
	public double v;
	public double w;
	public double x;
	public double y;
	public float z;
	public float A;
	public float B;
	public float C;
	public anw D = new anw(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	public boolean E;
	public boolean F;
	public boolean G;
	public boolean H;
	public boolean L;
	public float M;
	public float width = 0.6F;
	public float O = 1.8F;
	public float X;
	public boolean Y;
	public Random aa = new Random();
	public boolean ad;

	public lq(xv world)
	{
		this.p = world;
		this.k = nextEntityId++;
		this.b(0.0D, 0.0D, 0.0D);
		this.a();
	}

	/** entityInit */
	protected abstract void a();

	/** readEntityFromNBT */
	protected abstract void a(bq tag);

	/** writeEntityToNBT */
	protected abstract void b(bq tag);

	/** attackEntityFrom */
	public boolean a(lh source, int damage)
	{
		return false;
	}

	/** interact: a player right-clicks this entity */
	public boolean a(qx player)
	{
		return false;
	}

	/** setSize */
	protected void a(float width, float height)
	{
		this.width = width;
		this.O = height;
		this.b(this.t, this.u, this.v);
	}

	/** setPosition: the box stands on u - M. */
	public void b(double x, double y, double z)
	{
		this.t = x;
		this.u = y;
		this.v = z;
		double half = this.width / 2.0F;
		double bottom = y - this.M;
		this.D = new anw(x - half, bottom, z - half, x + half, bottom + this.O, z + half);
	}

	/** onUpdate */
	public void j_()
	{
		this.q = this.t;
		this.r = this.u;
		this.s = this.v;
		this.B = this.z;
		this.C = this.A;
		// Only sets ad; the game's water check also pushes the entity along the flow.
		this.ad = this.p.isMaterialInBB(this.D, amj.water);
	}

	/** moveEntity: axis by axis (y, x, z) against solid blocks unless Y (no clip) is set. */
	public void d(double dx, double dy, double dz)
	{
		double wantX = dx;
		double wantY = dy;
		double wantZ = dz;
		anw box = this.D;

		// No step-up, sneak edge check or web slowdown here; the game's moveEntity has these.
		if (!this.Y)
		{
			for (anw block : this.p.getCollidingBlockBoxes(box.expand(dx, dy, dz)))
				dy = block.clipY(box, dy);
			box = box.offset(0.0D, dy, 0.0D);
			for (anw block : this.p.getCollidingBlockBoxes(box.expand(dx, 0.0D, 0.0D)))
				dx = block.clipX(box, dx);
			box = box.offset(dx, 0.0D, 0.0D);
			for (anw block : this.p.getCollidingBlockBoxes(box.expand(0.0D, 0.0D, dz)))
				dz = block.clipZ(box, dz);
			box = box.offset(0.0D, 0.0D, dz);
		}
		else
		{
			box = box.offset(dx, dy, dz);
		}

		this.D = box;
		this.t = (box.minX + box.maxX) / 2.0D;
		this.u = box.minY + this.M;
		this.v = (box.minZ + box.maxZ) / 2.0D;
		this.F = wantX != dx || wantZ != dz;
		this.G = wantY != dy;
		this.E = this.G && wantY < 0.0D;
		this.H = this.F || this.G;

		if (wantX != dx)
			this.w = 0.0D;
		if (wantY != dy)
			this.x = 0.0D;
		if (wantZ != dz)
			this.y = 0.0D;
	}

	/** setDead */
	public void x()
	{
		this.L = true;
	}

	/** dropItem: leaves count of an item (or block) id in the world, dy above this entity. */
	public void a(int id, int count, float dy)
	{
		// Only recorded; the game spawns an item entity.
		this.p.drops.add(new xv.Drop(id, count, this.t, this.u + dy, this.v));
	}

	/** Squared distance to another entity. */
	public double e(lq other)
	{
		double dx = this.t - other.t;
		double dy = this.u - other.u;
		double dz = this.v - other.v;
		return dx * dx + dy * dy + dz * dz;
	}

	/** isEntityAlive under its obfuscated name, which RCM_EntityBomb overrides. */
	public boolean L()
	{
		return !this.L;
	}

	public boolean isEntityAlive()
	{
		return this.L();
	}
}
