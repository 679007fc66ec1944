// Stand-in for the game's World: blocks by position, the loaded entities and their tick, block
// collision and ray tracing, and a record of particles, explosions and dropped items. A server
// world mirrors each spawn of a registered mod entity into its client world, as the loader's
// spawn packet does, and removes the copy when the server entity dies.
package unnamed;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class xv
{
	public final boolean J;
	public final List<lq> loadedEntityList = new ArrayList<lq>();
	public final Map<String, Integer> particles = new HashMap<String, Integer>();
	public final List<double[]> explosions = new ArrayList<double[]>();
	public final List<Drop> drops = new ArrayList<Drop>();
	/** The client world that a server world mirrors its mod entities into. */
	public xv mirror;
	private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();

	public static class Drop
	{
		public final int id;
		public final int count;
		public final double x;
		public final double y;
		public final double z;

		public Drop(int id, int count, double x, double y, double z)
		{
			this.id = id;
			this.count = count;
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}

	public xv(boolean isRemote)
	{
		this.J = isRemote;
	}

	private static long key(int x, int y, int z)
	{
		return ((long)x & 0x3FFFFFFL) << 38 | ((long)z & 0x3FFFFFFL) << 12 | (long)y & 0xFFFL;
	}

	public void setBlock(int x, int y, int z, int id)
	{
		if (id == 0)
			this.blocks.remove(key(x, y, z));
		else
			this.blocks.put(key(x, y, z), new int[] {id, 0});
	}

	/** getBlockId; 0 is air. */
	public int a(int x, int y, int z)
	{
		int[] block = this.blocks.get(key(x, y, z));
		return block == null ? 0 : block[0];
	}

	/** getBlockMetadata */
	public int h(int x, int y, int z)
	{
		int[] block = this.blocks.get(key(x, y, z));
		return block == null ? 0 : block[1];
	}

	private boolean isSolid(int x, int y, int z)
	{
		int id = this.a(x, y, z);
		return id != 0 && amj.byId(id).solid;
	}

	/** The boxes of the solid blocks that a box touches. */
	public List<anw> getCollidingBlockBoxes(anw box)
	{
		List<anw> found = new ArrayList<anw>();
		// Full cubes of solid blocks only; the game's also returns entity boxes and each block's
		// own shape.
		for (int bx = ke.c(box.minX); bx <= ke.c(box.maxX); ++bx)
			for (int by = ke.c(box.minY) - 1; by <= ke.c(box.maxY); ++by)
				for (int bz = ke.c(box.minZ); bz <= ke.c(box.maxZ); ++bz)
					if (this.isSolid(bx, by, bz))
						found.add(new anw(bx, by, bz, bx + 1, by + 1, bz + 1));
		return found;
	}

	public boolean isMaterialInBB(anw box, amj block)
	{
		for (int bx = ke.c(box.minX); bx < Math.ceil(box.maxX); ++bx)
			for (int by = ke.c(box.minY); by < Math.ceil(box.maxY); ++by)
				for (int bz = ke.c(box.minZ); bz < Math.ceil(box.maxZ); ++bz)
					if (this.a(bx, by, bz) == block.cm)
						return true;
		return false;
	}

	/** spawnParticle: counted by name. */
	public void a(String name, double x, double y, double z, double vx, double vy, double vz)
	{
		Integer count = this.particles.get(name);
		this.particles.put(name, count == null ? 1 : count + 1);
	}

	/** rayTraceBlocks: the first solid block along the segment, or null. */
	public anz a(aob from, aob to)
	{
		double dx = to.xCoord - from.xCoord;
		double dy = to.yCoord - from.yCoord;
		double dz = to.zCoord - from.zCoord;
		// Samples 20 points per block of length, so a 3-block segment checks 61 points; the game's
		// steps face to face and also reports the hit side and point.
		int steps = (int)Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 20.0D);
		for (int i = 0; i <= steps; ++i)
		{
			double f = steps == 0 ? 0.0D : (double)i / steps;
			int bx = ke.c(from.xCoord + dx * f);
			int by = ke.c(from.yCoord + dy * f);
			int bz = ke.c(from.zCoord + dz * f);
			if (this.isSolid(bx, by, bz))
				return new anz(aoa.a, bx, by, bz);
		}
		return null;
	}

	/** spawnEntityInWorld */
	public boolean d(lq entity)
	{
		this.loadedEntityList.add(entity);
		if (!this.J && this.mirror != null && EntityRegistry.isRegistered(entity.getClass()))
		{
			try
			{
				lq copy = entity.getClass().getConstructor(xv.class).newInstance(this.mirror);
				copy.k = entity.k;
				copy.b(entity.t, entity.u, entity.v);
				copy.q = entity.t;
				copy.r = entity.u;
				copy.s = entity.v;
				copy.B = copy.z = entity.z;
				copy.C = copy.A = entity.A;
				this.mirror.d(copy);
			}
			catch (ReflectiveOperationException e)
			{
				throw new RuntimeException(e);
			}
		}
		return true;
	}

	/** newExplosion: recorded with its position and strength. */
	public void a(lq source, double x, double y, double z, float strength, boolean flaming)
	{
		// Only recorded; the game's explosion breaks blocks and hurts entities.
		this.explosions.add(new double[] {x, y, z, strength});
	}

	public lq getEntityByID(int id)
	{
		for (lq entity : this.loadedEntityList)
			if (entity.k == id)
				return entity;
		return null;
	}

	/** Runs each entity's tick, then removes the dead (and, on a server, their copies). */
	public void tick()
	{
		for (lq entity : new ArrayList<lq>(this.loadedEntityList))
			if (!entity.L)
				entity.j_();

		for (lq entity : new ArrayList<lq>(this.loadedEntityList))
		{
			if (entity.L)
			{
				this.loadedEntityList.remove(entity);
				lq copy = this.mirror == null ? null : this.mirror.getEntityByID(entity.k);
				if (copy != null)
				{
					copy.x();
					this.mirror.loadedEntityList.remove(copy);
				}
			}
		}
	}
}
