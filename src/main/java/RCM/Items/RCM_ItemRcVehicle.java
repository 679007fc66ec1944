package RCM.Items;

import unnamed.lq;
import unnamed.qx;
import unnamed.uk;
import unnamed.xv;

/**
 * The item of an RC vehicle: used on a block, the server spawns the vehicle on top of it, facing
 * the player's yaw.
 */
public class RCM_ItemRcVehicle extends uk
{
	private final Class<? extends lq> vehicle;

	public RCM_ItemRcVehicle(int id, Class<? extends lq> vehicle)
	{
		super(id);
		this.vehicle = vehicle;
	}

	public boolean onItemUse(qx player, xv world, int x, int y, int z, int side)
	{
		if (!world.J)
		{
			try
			{
				// The vehicle class needs a public (xv, double, double, double, float)
				// constructor. The vehicle is centred on the block's top: block 10 64 -3 gives
				// 10.5 65.0 -2.5. True is returned on both sides, though only the server spawns.
				world.d(this.vehicle.getConstructor(xv.class, double.class, double.class, double.class, float.class).newInstance(world, x + 0.5D, y + 1.0D, z + 0.5D, player.z));
			}
			catch (ReflectiveOperationException e)
			{
				throw new RuntimeException(e);
			}
		}
		return true;
	}
}
