// Stand-in for the game's RenderManager: the viewing entity h and the view yaw i and pitch j.
package unnamed;

public class RenderManager
{
	public static final RenderManager instance = new RenderManager();

	public lq h;
	public float i;
	public float j;
	public final atj fontRenderer = new atj();
}
