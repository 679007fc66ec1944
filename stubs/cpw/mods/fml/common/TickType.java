// Stand-in for the loader's TickType.
package cpw.mods.fml.common;

public enum TickType
{
	/**
	 * Only two values here; the loader's TickType also has others, such as RENDER and WORLD.
	 */
	CLIENT, SERVER
}
