// Stand-in for the game's MathHelper.
package unnamed;

public class ke
{
	/** floor */
	public static int c(double value)
	{
		return (int)Math.floor(value);
	}

	/** sin */
	public static float a(float value)
	{
		// Exact here; the game's sin and cos read a lookup table.
		return (float)Math.sin(value);
	}

	/** cos */
	public static float b(float value)
	{
		return (float)Math.cos(value);
	}
}
