/*
 * Sets the mod up in one init pass. It stores twelve uk objects in public static fields: five
 * plain ones with ids 5000 to 5004, and seven RCM_ItemRcVehicle objects with ids 5005 to 5011,
 * each given the entity class it places. It then registers nine entity classes with mod-local ids
 * 0 to 8 and last asks the side's proxy for renders. The annotation names the two packet channels
 * that RCM_PacketHandler reads.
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
import RCM.Items.RCM_ItemRcVehicle;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;

import unnamed.uk;

/**
 * The mod: its items, its entities and the proxy that sends its packets and registers its
 * renders.
 */
@Mod(modid = "RCM", name = "RCM")
@NetworkMod(clientSideRequired = true, serverSideRequired = false, channels = {"RCEntityWeapon", "RCEntityState"}, packetHandler = RCM_PacketHandler.class)
public class RCM_Main
{
	// FML fills this field by side: a RCM_ClientProxy on a client, a RCM_CommonProxy on a
	// dedicated server.
	@SidedProxy(clientSide = "RCM.RCM_ClientProxy", serverSide = "RCM.RCM_CommonProxy")
	public static RCM_CommonProxy proxy;

	public static uk electricmotor;
	public static uk receiver;
	public static uk rccarwheel;
	public static uk remotecontrol4;
	public static uk remotecontrol8;
	public static uk rccar;
	public static uk rcxd;
	public static uk rcboat;
	public static uk rcsub;
	public static uk rctrainer;
	public static uk rcf102;
	public static uk rcheli;

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		// Each id is used once; VehiclesTest reads the cg of all twelve uk fields and requires
		// twelve distinct values.
		electricmotor = new uk(5000);
		receiver = new uk(5001);
		rccarwheel = new uk(5002);
		remotecontrol4 = new uk(5003);
		remotecontrol8 = new uk(5004);
		rccar = new RCM_ItemRcVehicle(5005, RCM_EntityRcCar.class);
		rcxd = new RCM_ItemRcVehicle(5006, RCM_EntityRcXD.class);
		rcboat = new RCM_ItemRcVehicle(5007, RCM_EntityRcBoat.class);
		rcsub = new RCM_ItemRcVehicle(5008, RCM_EntityRcSubmarine.class);
		rctrainer = new RCM_ItemRcVehicle(5009, RCM_EntityRcPlane.class);
		rcf102 = new RCM_ItemRcVehicle(5010, RCM_EntityRcF102.class);
		rcheli = new RCM_ItemRcVehicle(5011, RCM_EntityRcHelicopter.class);

		// Arguments after the name: the mod-local id 0 to 8, which must be unique within the mod,
		// tracking range 250, update interval 1, and velocity updates sent. Missile and bomb get
		// no item; the weapon packets spawn them.
		EntityRegistry.registerModEntity(RCM_EntityRcPlane.class, "RcPlane", 0, this, 250, 1, true);
		EntityRegistry.registerModEntity(RCM_EntityRcF102.class, "RcF102", 1, this, 250, 1, true);
		EntityRegistry.registerModEntity(RCM_EntityRcCar.class, "RcCar", 2, this, 250, 1, true);
		EntityRegistry.registerModEntity(RCM_EntityRcXD.class, "RcXD", 3, this, 250, 1, true);
		EntityRegistry.registerModEntity(RCM_EntityRcBoat.class, "RcBoat", 4, this, 250, 1, true);
		EntityRegistry.registerModEntity(RCM_EntityRcHelicopter.class, "RcHelicopter", 5, this, 250, 1, true);
		EntityRegistry.registerModEntity(RCM_EntityRcSubmarine.class, "RcSubmarine", 6, this, 250, 1, true);
		EntityRegistry.registerModEntity(RCM_EntityMissile.class, "Missile", 7, this, 250, 1, true);
		EntityRegistry.registerModEntity(RCM_EntityBomb.class, "Bomb", 8, this, 250, 1, true);

		// Runs after every entity class above is registered.
		proxy.registerRenderers();
	}
}
