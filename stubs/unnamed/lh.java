// Stand-in for the game's DamageSource.
package unnamed;

public class lh
{
	public final String name;

	public lh(String name)
	{
		this.name = name;
	}
}
