// Stand-in for the game's Block: an id and whether it is solid, with the blocks the mod names
// plus stone and water.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class amj
{
	private static final Map<Integer, amj> blocks = new HashMap<Integer, amj>();

	public static final amj stone = new amj(1, true);
	/** The "ground" block: less thrust and side grip on it. */
	public static final amj aW = new amj(2, true);
	/** The block a plane, helicopter or boat leaves as its ruin. */
	public static final amj A = new amj(4, true);
	public static final amj Z = new amj(5, true);
	public static final amj bf = new amj(6, true);
	public static final amj aV = new amj(7, true);
	public static final amj water = new amj(9, false);

	public final int cm;
	public final boolean solid;

	public amj(int id, boolean solid)
	{
		this.cm = id;
		this.solid = solid;
		blocks.put(id, this);
	}

	public static amj byId(int id)
	{
		return blocks.get(id);
	}
}
