// Stand-in for the game's ModelBase: the models draw their own parts; the base draws nothing.
package unnamed;

public abstract class awt
{
	/** Draws the model for an entity; the models call their parts from here. */
	public void a(lq entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
	}

	/** Poses the model from animation values; the base keeps the parts as they are. */
	public void a(float f, float f1, float f2, float f3, float f4, float f5, lq entity)
	{
	}
}
