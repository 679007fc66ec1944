// Stand-in for the game's EntityPlayer: a named entity holding one item.
package unnamed;

import cpw.mods.fml.common.network.Player;

public class qx extends lq implements Player
{
	public String bQ;
	public uk heldItem;

	public qx(xv world, String name)
	{
		super(world);
		this.bQ = name;
		this.M = 1.62F;
	}

	protected void a()
	{
	}

	protected void a(bq tag)
	{
	}

	protected void b(bq tag)
	{
	}
}
