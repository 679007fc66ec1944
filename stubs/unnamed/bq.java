// Stand-in for the game's NBTTagCompound; nothing is saved here.
package unnamed;

public class bq
{
}
