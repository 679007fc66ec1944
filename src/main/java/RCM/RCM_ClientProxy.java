/*
 * Binds a render object to each of the nine entity classes that RCM_Main registers and starts the
 * client tick handler, overriding the common proxy's empty registerRenderers. RCM_Main calls it
 * once at the end of its init, after the entity classes are registered; on a dedicated server the
 * common proxy's version runs instead.
 */
package RCM;

import RCM.Entities.RCM_EntityBomb;
import RCM.Entities.RCM_EntityMissile;
import RCM.Entities.RCM_EntityRcBoat;
import RCM.Entities.RCM_EntityRcCar;
import RCM.Entities.RCM_EntityRcF102;
import RCM.Entities.RCM_EntityRcHelicopter;
import RCM.Entities.RCM_EntityRcPlane;
import RCM.Entities.RCM_EntityRcSubmarine;
import RCM.Entities.RCM_EntityRcXD;
import RCM.Renders.RCM_RenderBomb;
import RCM.Renders.RCM_RenderMissile;
import RCM.Renders.RCM_RenderRcBoat;
import RCM.Renders.RCM_RenderRcCar;
import RCM.Renders.RCM_RenderRcF102;
import RCM.Renders.RCM_RenderRcHelicopter;
import RCM.Renders.RCM_RenderRcSubmarine;
import RCM.Renders.RCM_RenderRcTrainer;
import RCM.Renders.RCM_RenderRcXD;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.registry.TickRegistry;

public class RCM_ClientProxy extends RCM_CommonProxy
{
	public void registerRenderers()
	{
		// The trainer item places RCM_EntityRcPlane, so that entity class is drawn with the
		// trainer render.
		RenderingRegistry.registerEntityRenderingHandler(RCM_EntityRcPlane.class, new RCM_RenderRcTrainer());
		RenderingRegistry.registerEntityRenderingHandler(RCM_EntityRcF102.class, new RCM_RenderRcF102());
		RenderingRegistry.registerEntityRenderingHandler(RCM_EntityRcCar.class, new RCM_RenderRcCar());
		// RCM_EntityRcXD extends the car entity but gets its own entry here, which binds it to
		// RCM_RenderRcXD.
		RenderingRegistry.registerEntityRenderingHandler(RCM_EntityRcXD.class, new RCM_RenderRcXD());
		RenderingRegistry.registerEntityRenderingHandler(RCM_EntityRcBoat.class, new RCM_RenderRcBoat());
		RenderingRegistry.registerEntityRenderingHandler(RCM_EntityRcHelicopter.class, new RCM_RenderRcHelicopter());
		RenderingRegistry.registerEntityRenderingHandler(RCM_EntityRcSubmarine.class, new RCM_RenderRcSubmarine());
		RenderingRegistry.registerEntityRenderingHandler(RCM_EntityMissile.class, new RCM_RenderMissile());
		RenderingRegistry.registerEntityRenderingHandler(RCM_EntityBomb.class, new RCM_RenderBomb());

		// Registered for Side.CLIENT only; GameTestBase resets this handler's static fields before
		// every test.
		TickRegistry.registerTickHandler(new ClientTickHandler(), Side.CLIENT);
	}
}
