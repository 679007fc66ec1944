// Stand-in for the game's Render: binds textures from the class path (recording each path as
// found or missing) and hands the font renderer and the render manager to the renders.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class bbk
{
	/** Textures bound since the list was last cleared, each with " (found)" or " (missing)". */
	public static final List<String> texturesBound = new ArrayList<String>();

	protected float d;
	protected RenderManager b = RenderManager.instance;

	/** loadTexture */
	protected void a(String path)
	{
		texturesBound.add(path + (bbk.class.getResource(path) != null ? " (found)" : " (missing)"));
	}

	/** getFontRendererFromRenderManager */
	protected atj a()
	{
		return this.b.fontRenderer;
	}

	/** doRender */
	public abstract void a(lq entity, double x, double y, double z, float yaw, float partialTicks);
}
