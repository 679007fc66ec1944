// Stand-in for the loader's FMLCommonHandler: the side the running code is on, which the host
// sets while it runs each side.
package cpw.mods.fml.common;

public class FMLCommonHandler
{
	private static final FMLCommonHandler instance = new FMLCommonHandler();
	/**
	 * Starts as SERVER and changes only when set; the loader derives the side from the running
	 * thread.
	 */
	private Side effectiveSide = Side.SERVER;

	public static FMLCommonHandler instance()
	{
		return instance;
	}

	public Side getEffectiveSide()
	{
		return this.effectiveSide;
	}

	public void setEffectiveSide(Side side)
	{
		this.effectiveSide = side;
	}
}
