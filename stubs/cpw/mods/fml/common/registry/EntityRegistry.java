// Stand-in for the loader's EntityRegistry: the mod's entity classes, by name and id.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityRegistry
{
	public static final Map<Class<?>, String> entities = new LinkedHashMap<Class<?>, String>();

	public static void registerModEntity(Class<?> entityClass, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		// Id, mod, tracking range, update frequency and velocity flag are ignored; the loader uses
		// them for spawning and tracking.
		entities.put(entityClass, name);
	}

	public static boolean isRegistered(Class<?> entityClass)
	{
		return entities.containsKey(entityClass);
	}
}
