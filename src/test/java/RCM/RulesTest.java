/*
 * Calls the entities' packet senders directly and checks what the server side made of them. It
 * also drives the steering, weapon mode, reload and damage rules through keys and ticks. Packet
 * tests first switch the effective side to client so that the common proxy's sendCustomPacket
 * routes to the server. Each test starts from a new game built by GameTestBase.
 */
package RCM;

import static org.junit.Assert.*;

import RCM.Entities.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Side;

import org.junit.Test;

/** The rules the jobs rest on: packet layouts, side grip, weapons modes, reloading, rotor damage, water. */
public class RulesTest extends GameTestBase
{
	/** What a client entity sends from here goes to the server's handler. */
	private static void onClient()
	{
		// sendCustomPacket sends to the server when the effective side is client, and to all
		// players otherwise.
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
	}

	@Test
	public void f102WeaponAndWaterPacketsAreReadAsWritten() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40", "give rccar", "place 5 0 5");
		RCM_EntityRcF102 jet = this.switchOn(RCM_EntityRcF102.class, "rcf102", "0 1 0", "0 0 2", "remotecontrol8");
		RCM_EntityRcF102 clientJet = find(this.game.client, RCM_EntityRcF102.class);
		onClient();
		// The client car's k is passed as the mode 2 target, and the server resolves it to its own
		// car, so ids match across sides.
		clientJet.fireWeaponPacket(2, 1.25D, 6.5D, 3.75D, 0, 0, 0, find(this.game.client, RCM_EntityRcCar.class).k, clientJet.k);
		RCM_EntityMissile missile = find(this.game.server, RCM_EntityMissile.class);
		assertSame(find(this.game.server, RCM_EntityRcCar.class), WeaponsTest.targetOf(missile));
		assertEquals(1.25D, missile.t, 1.0E-9D);
		assertEquals(3.75D, missile.v, 1.0E-9D);
		// Mode 3: the three ints 7, 0 and -9 become the bomb's target position unchanged.
		clientJet.fireWeaponPacket(3, 1.25D, 6.5D, 3.75D, 7, 0, -9, 0, clientJet.k);
		RCM_EntityBomb bomb = find(this.game.server, RCM_EntityBomb.class);
		assertArrayEquals(new double[] {7.0D, 0.0D, -9.0D}, new double[] {bomb.targetPosX, bomb.targetPosY, bomb.targetPosZ}, 0.0D);
		// No entity has id 99999, so the handler skips this packet.
		clientJet.fireWeaponPacket(2, 1.25D, 6.5D, 3.75D, 0, 0, 0, 0, 99999);
		// The switch-off reaches only the server copy; the client copy stays activated.
		clientJet.inWater(clientJet.k);
		assertFalse(jet.activated);
		assertTrue(clientJet.activated);
		// The player, the car, the F102, its missile and bomb: the packet for no entity spawned nothing.
		assertEquals(5, this.game.server.loadedEntityList.size());
	}

	@Test
	public void detonationPacketBlowsUpOnlyAnXd() throws Exception
	{
		// The plain car is placed first, so find returns it before the XD (a car too).
		this.run("fill 1 -20 0 -20 20 0 40", "give rccar", "place 5 0 5");
		RCM_EntityRcXD xd = this.switchOn(RCM_EntityRcXD.class, "rcxd", "0 1 0", "0 0 2", "remotecontrol8");
		RCM_EntityRcCar car = find(this.game.server, RCM_EntityRcCar.class);
		onClient();
		// A detonation packet that names the plain car is skipped, since the handler acts only on
		// an RCM_EntityRcXD.
		find(this.game.client, RCM_EntityRcCar.class).sendDetonationPacket(car.k);
		find(this.game.client, RCM_EntityRcXD.class).sendDetonationPacket(99999);
		assertTrue(this.game.server.explosions.isEmpty());
		assertFalse(car.L || xd.L);
		find(this.game.client, RCM_EntityRcXD.class).sendDetonationPacket(xd.k);
		assertTrue(xd.L);
		// Radius 0: the strength 4 explosion sits exactly at the XD's t, u and v.
		assertTrue(exploded(this.game.server, 4.0D, xd.t, xd.u, xd.v, 0.0D));
	}

	@Test
	public void rotorStatePacketSetsOnlyAHelicopterWithNoDriver() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40", "give rcheli", "place 0 0 3");
		RCM_EntityRcHelicopter heli = find(this.game.server, RCM_EntityRcHelicopter.class);
		RCM_EntityRcHelicopter clientHeli = find(this.game.client, RCM_EntityRcHelicopter.class);
		onClient();
		// Type 6 names the helicopter; the next call names no entity and changes nothing.
		clientHeli.updateBladesPacket(37, 5, heli.k, (byte)6);
		clientHeli.updateBladesPacket(1, 1, 99999, (byte)6);
		assertEquals(37, heli.throttle);
		assertEquals(5, heli.tailDmg);
		// The server passes it on to the clients (7).
		assertEquals(37, clientHeli.throttle);
		// Once the remote switches the helicopter on, the same type 6 packet no longer changes the
		// server's throttle or tailDmg.
		this.run("give remotecontrol8", "use");
		onClient();
		clientHeli.updateBladesPacket(90, 9, heli.k, (byte)6);
		assertEquals(37, heli.throttle);
		assertEquals(5, heli.tailDmg);
	}

	@Test
	public void sideGripIsHeldWithinTwentyInASkid() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40", "give rccar", "place 0 0 2", "tick 5");
		RCM_EntityRcCar car = find(this.game.server, RCM_EntityRcCar.class);
		assertTrue(car.E);
		car.w = 1.0D;
		this.run("tick 1");
		// The cap is exact: one tick with w set to 1 drives tiredrag's magnitude to 20 and no
		// further.
		assertEquals(20.0D, Math.abs(car.tiredrag), 0.0D);
	}

	@Test
	public void weaponsModesWrapAround() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40");
		this.switchOn(RCM_EntityRcXD.class, "rcxd", "0 1 0", "0 0 2", "remotecontrol8");
		ClientTickHandler.loading = true;
		// On the XD, R steps mode 1 to 2 and keeps loading set; the next R wraps to 1 and clears
		// loading.
		this.run("keys R 1");
		assertEquals(2, RCM_NetworkEntity.weaponsMode);
		assertTrue(ClientTickHandler.loading);
		this.run("keys R 1");
		assertEquals(1, RCM_NetworkEntity.weaponsMode);
		assertFalse(ClientTickHandler.loading);

		this.newGame();
		this.run("fill 1 -20 0 -20 20 0 40");
		this.switchOn(RCM_EntityRcSubmarine.class, "rcsub", "0 1 0", "0 0 2", "remotecontrol8");
		// On the submarine, R alone leaves mode 1; after F5 it reaches 2 and then wraps back.
		this.run("keys R 1");
		assertEquals(1, RCM_NetworkEntity.weaponsMode);
		this.run("keys F5 1", "keys R 1");
		assertEquals(2, RCM_NetworkEntity.weaponsMode);
		this.run("keys R 1");
		assertEquals(1, RCM_NetworkEntity.weaponsMode);

		this.newGame();
		this.airborneF102(10);
		// Three presses from mode 1 end on mode 1, so the F102 cycles through three modes.
		this.run("keys R 3");
		assertFalse(find(this.game.client, RCM_EntityRcF102.class).E);
		assertEquals(1, RCM_NetworkEntity.weaponsMode);
	}

	@Test
	public void f102MissileSlotIsReArmedOneHundredTicksAfterFiring() throws Exception
	{
		RCM_EntityRcF102 jet = new RCM_EntityRcF102(this.game.client, 0.5D, 5.0D, 0.5D, 0.0F);
		jet.releaseWeapon = true;
		// The tick that fires counts down too: getPhysics runs countdown right after spawnMissile.
		jet.spawnMissile(this.game.clientPlayer);
		assertFalse(jet.missile1 && jet.missile2);
		for (int tick = 0; tick < 100; ++tick)
			jet.countdown();
		assertFalse(jet.missile1 && jet.missile2);
		jet.countdown();
		assertTrue(jet.missile1 && jet.missile2);
	}

	@Test
	public void helicopterTailAndRotorDamage() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40");
		RCM_EntityRcHelicopter heli = this.switchOn(RCM_EntityRcHelicopter.class, "rcheli", "0 1 0", "0 0 3", "remotecontrol8");
		RCM_EntityRcHelicopter clientHeli = find(this.game.client, RCM_EntityRcHelicopter.class);
		this.run("tick 30");
		assertTrue(clientHeli.E);
		assertEquals(0, clientHeli.tailDmg);
		clientHeli.Pitch = 0.3F;
		this.run("tick 1");
		// A pitch of 0.3 is enough for one tick to start tail damage.
		assertTrue(clientHeli.tailDmg > 0);
		this.run("tick 30");
		// Capped at 20 before each tick's use, then counted once more.
		assertTrue(clientHeli.tailDmg >= 20 && clientHeli.tailDmg <= 21);
		// With the tail damaged, z has turned more than 90 away from 180.
		assertTrue(Math.abs(clientHeli.z - 180.0F) > 90.0F);

		assertTrue(clientHeli.throttle > 0 && heli.throttle > 0);
		clientHeli.Roll = 1.0F;
		heli.F = true;
		this.run("tick 10");
		// With Roll set to 1 on the client and F set on the server copy, ten ticks bring the
		// throttle to 0 on both sides.
		assertEquals(0, clientHeli.throttle);
		assertEquals(0, heli.throttle);
	}

	@Test
	public void helicopterAndPlaneInWaterSwitchOff() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 20", "fill 9 -20 1 -20 20 1 20");
		RCM_EntityRcHelicopter heli = this.switchOn(RCM_EntityRcHelicopter.class, "rcheli", "0 2 0", "0 0 3", "remotecontrol8");
		RCM_EntityRcPlane plane = this.switchOn(RCM_EntityRcPlane.class, "rctrainer", "10 2 0", "10 0 3", "remotecontrol8");
		this.run("tick 2");
		// The fill 9 layer at y 1 covers the whole floor, so both aircraft stand in it, and two
		// ticks switch them off on both sides and clear rcentity.
		assertFalse(heli.activated || find(this.game.client, RCM_EntityRcHelicopter.class).activated);
		assertFalse(plane.activated || find(this.game.client, RCM_EntityRcPlane.class).activated);
		assertNull(ClientTickHandler.rcentity);
	}
}
