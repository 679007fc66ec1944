// Stand-in for the loader's RenderingRegistry: the render of each entity class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.bbk;

public class RenderingRegistry
{
	public static final Map<Class<?>, bbk> renders = new HashMap<Class<?>, bbk>();

	public static void registerEntityRenderingHandler(Class<?> entityClass, bbk render)
	{
		renders.put(entityClass, render);
	}
}
