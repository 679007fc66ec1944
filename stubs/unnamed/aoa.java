// Stand-in for the game's EnumMovingObjectType; a is a block hit.
package unnamed;

public enum aoa
{
	/**
	 * Only a block hit here; the game's also has an entity hit.
	 */
	a
}
