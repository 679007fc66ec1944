// Stand-in for the game's Item: an id (shifted past the block ids, as the game does) and the
// use-on-a-block hook.
package unnamed;

public class uk
{
	/** Scrap metal. */
	public static final uk D = new uk(9);
	/** Plain part left by a wrecked car, F102 or submarine. */
	public static final uk o = new uk(10);

	public final int cg;

	public uk(int id)
	{
		this.cg = 256 + id;
	}

	/** Used by a player on the given side of block (x, y, z). */
	public boolean onItemUse(qx player, xv world, int x, int y, int z, int side)
	{
		return false;
	}
}
