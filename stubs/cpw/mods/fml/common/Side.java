// Stand-in for the loader's Side.
package cpw.mods.fml.common;

public enum Side
{
	CLIENT, SERVER;

	public boolean isClient()
	{
		return this == CLIENT;
	}
}
