/*
 * Drives each vehicle through the game commands as a player would: placing it, switching it on
 * with a remote, pressing keys and ticking. It then checks positions, switch state and the item
 * drops recorded by the server on both worlds. The first test also checks the mod's items, and
 * that every vehicle has a client copy and a render.
 */
package RCM;

import static org.junit.Assert.*;

import RCM.Entities.*;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import unnamed.lq;
import unnamed.uk;
import unnamed.xv;

/** Each vehicle placed, switched on and driven as a player does. */
public class VehiclesTest extends GameTestBase
{
	private int dropped(int id)
	{
		// Counts, not drop entries: two drops of one id with counts 1 and 3 give 4.
		int n = 0;
		for (xv.Drop drop : this.game.server.drops)
			n += drop.id == id ? drop.count : 0;
		return n;
	}

	@Test
	public void modLoadsItsItemsAndEachVehicleSpawnsOnBothSidesWithARender() throws Exception
	{
		Set<Integer> ids = new HashSet<Integer>();
		// Only fields declared exactly as uk are taken; add returns false on a repeated cg, and
		// the field name becomes the failure message.
		for (Field field : RCM_Main.class.getFields())
			if (field.getType() == uk.class)
				assertTrue(field.getName(), ids.add(((uk)field.get(null)).cg));
		// Twelve uk fields in RCM_Main, all with distinct ids.
		assertEquals(12, ids.size());

		Class<?>[] classes = {RCM_EntityRcCar.class, RCM_EntityRcXD.class, RCM_EntityRcBoat.class, RCM_EntityRcSubmarine.class,
				RCM_EntityRcPlane.class, RCM_EntityRcF102.class, RCM_EntityRcHelicopter.class};
		this.placeEveryVehicle();
		for (int i = 0; i < classes.length; ++i)
		{
			// The server world holds the player, then the vehicles in the order they were placed.
			lq vehicle = this.game.server.loadedEntityList.get(i + 1);
			// The client copy is found by the server's k, so ids match across sides.
			lq copy = this.game.client.getEntityByID(vehicle.k);
			assertEquals(classes[i], vehicle.getClass());
			assertEquals(classes[i], copy.getClass());
			assertEquals(180.0F, copy.z, 0.0F);
			assertEquals(vehicle.u, copy.u, 0.0D);
			// Each of the seven vehicle classes has its own render entry, and missile and bomb are
			// checked below.
			assertNotNull(RenderingRegistry.renders.get(classes[i]));
		}
		assertNotNull(RenderingRegistry.renders.get(RCM_EntityMissile.class));
		assertNotNull(RenderingRegistry.renders.get(RCM_EntityBomb.class));
	}

	@Test
	public void carDrivesTurnsAndIsPickedUpByAnAttack() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40");
		RCM_EntityRcCar car = this.switchOn(RCM_EntityRcCar.class, "rccar", "0 1 0", "0 0 2", "remotecontrol4");
		RCM_EntityRcCar clientCar = find(this.game.client, RCM_EntityRcCar.class);
		assertSame(clientCar, ClientTickHandler.rcentity);
		this.run("keys W 20");
		assertTrue(clientCar.v > 6.0D && car.v > 6.0D);
		// Twenty ticks of W leave t at 0.5, so the car runs straight; W+A then moves z more than 5
		// away from 180.
		assertEquals(0.5D, car.t, 0.01D);
		this.run("keys W+A 10");
		assertTrue(Math.abs(clientCar.z - 180.0F) > 5.0F);
		this.run("attack", "tick 1");
		// The attack leaves one drop, the rccar item, and removes the car from both worlds.
		assertEquals(1, this.game.server.drops.size());
		assertEquals(1, this.dropped(RCM_Main.rccar.cg));
		assertNull(find(this.game.server, RCM_EntityRcCar.class));
		assertNull(find(this.game.client, RCM_EntityRcCar.class));
	}

	@Test
	public void carDrivenIntoAWallIsWreckedIntoParts() throws Exception
	{
		// A fill 1 wall at z 30, y 1 to 3, stands across the path.
		this.run("fill 1 -20 0 -20 20 0 40", "fill 1 -30 1 30 30 3 30");
		this.switchOn(RCM_EntityRcCar.class, "rccar", "0 1 0", "0 0 2", "remotecontrol4");
		this.run("keys W 60");
		assertNull(find(this.game.server, RCM_EntityRcCar.class));
		// The wreck drops one uk.o item and four rccarwheel items instead of the rccar item.
		assertEquals(1, this.dropped(uk.o.cg));
		assertEquals(4, this.dropped(RCM_Main.rccarwheel.cg));
		assertEquals(0, this.dropped(RCM_Main.rccar.cg));
	}

	@Test
	public void carDrivenIntoWaterSwitchesOffOnBothSides() throws Exception
	{
		// The fill 9 layer spans z 12 to 30, so thirty ticks of W carry the car into it.
		this.run("fill 1 -20 0 -20 20 0 40", "fill 9 -30 1 12 30 1 30");
		RCM_EntityRcCar car = this.switchOn(RCM_EntityRcCar.class, "rccar", "0 1 0", "0 0 2", "remotecontrol4");
		this.run("keys W 30", "tick 20");
		assertFalse(car.activated);
		assertFalse(find(this.game.client, RCM_EntityRcCar.class).activated);
		assertNull(ClientTickHandler.rcentity);
	}

	@Test
	public void boatFloatsAtTheSurfaceAndSails() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40", "fill 9 -20 1 -20 20 3 20");
		RCM_EntityRcBoat boat = this.switchOn(RCM_EntityRcBoat.class, "rcboat", "0 4 0", "0 3 2", "remotecontrol4");
		this.run("tick 40");
		// The fill 9 layer spans y 1 to 3, and the boat settles within 0.15 of u 4, the top of
		// that layer, on both sides.
		assertEquals(4.0D, boat.u, 0.15D);
		assertEquals(4.0D, find(this.game.client, RCM_EntityRcBoat.class).u, 0.15D);
		this.run("keys W 20");
		assertTrue(boat.v > 6.0D);

		// Held against a wall at low speed, the bow rises to the 0.3 cap and stays near it.
		this.run("fill 1 -20 1 10 20 6 10", "keys W 20");
		RCM_EntityRcBoat copy = find(this.game.client, RCM_EntityRcBoat.class);
		for (int i = 0; i < 10; ++i)
		{
			this.run("keys W 1");
			// The tolerance of 0.0101 around 0.29 allows 0.2799 to 0.3001, so the 0.3 cap passes
			// and the pitch must stay near it on each of the ten ticks.
			assertEquals(0.29F, copy.Pitch, 0.0101F);
		}
	}

	@Test
	public void submarineRisesAndDives() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40", "fill 9 -20 1 -20 20 6 20");
		RCM_EntityRcSubmarine sub = this.switchOn(RCM_EntityRcSubmarine.class, "rcsub", "0 7 0", "0 0 3", "remotecontrol8");
		this.run("tick 5");
		double start = sub.u;
		this.run("keys UP 60");
		assertTrue(sub.u > start + 1.0D);
		this.run("keys DOWN 80");
		// After rising more than 1 in 60 ticks of UP, 80 ticks of DOWN return it to within 0.1 of
		// its start.
		assertEquals(start, sub.u, 0.1D);
	}

	@Test
	public void trainerTakesOff() throws Exception
	{
		this.run("fill 1 -30 0 -10 30 0 300");
		RCM_EntityRcPlane plane = this.switchOn(RCM_EntityRcPlane.class, "rctrainer", "0 1 0", "0 0 2", "remotecontrol8");
		this.run("keys W 120", "keys W+DOWN 30", "keys W 40");
		assertFalse(plane.E);
		assertTrue(plane.u > 8.0D);
	}

	@Test
	public void helicopterClimbsAndItsRotorStateReachesTheServerWhenSwitchedOff() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40");
		RCM_EntityRcHelicopter heli = this.switchOn(RCM_EntityRcHelicopter.class, "rcheli", "0 1 0", "0 0 3", "remotecontrol8");
		RCM_EntityRcHelicopter clientHeli = find(this.game.client, RCM_EntityRcHelicopter.class);
		this.run("tick 60");
		// Sixty idle ticks leave the client throttle at exactly 60.
		assertEquals(60, clientHeli.throttle);
		this.run("keys W 30");
		assertTrue(heli.u > 4.0D && clientHeli.u > 4.0D);
		this.run("use", "tick 1");
		assertNull(heli.thePlayer);
		assertNull(clientHeli.thePlayer);
		// After switch-off both copies have lost thePlayer, and the server's rotor values equal
		// the client's.
		assertEquals(clientHeli.throttle, heli.throttle);
		assertEquals(clientHeli.tailDmg, heli.tailDmg);
	}
}
