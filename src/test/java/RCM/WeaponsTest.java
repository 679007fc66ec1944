/*
 * Tests the mod's vehicle weapons by scripting the host through run: it lays blocks, places and
 * switches on a vehicle, holds keys, turns the view and advances ticks. It then inspects both the
 * server world and the client world that mirrors it. The R key changes the static
 * RCM_NetworkEntity.weaponsMode and SPACE fires, so each test reads its result from the world's
 * records of explosions and spawned entities.
 */
package RCM;

import static org.junit.Assert.*;

import RCM.Entities.*;

import java.lang.reflect.Field;

import org.junit.Test;

import unnamed.lq;
import unnamed.xv;

/** The XD's charge, the submarine's and F102's missiles, the F102's bombs, fired from the keys. */
public class WeaponsTest extends GameTestBase
{
	/**
	 * Reads the missile's private targetEntity field by reflection. getDeclaredField throws
	 * NoSuchFieldException, failing the test, if RCM_EntityMissile declares no field of that name.
	 */
	static lq targetOf(RCM_EntityMissile missile) throws Exception
	{
		Field field = RCM_EntityMissile.class.getDeclaredField("targetEntity");
		field.setAccessible(true);
		return (lq)field.get(missile);
	}

	/**
	 * Counts RCM_EntityMissile instances, subclasses included, in the world's loaded list. Dead
	 * entities stay in that list until the world's tick removes them.
	 */
	private int missiles(xv world)
	{
		int n = 0;
		for (lq entity : world.loadedEntityList)
			n += entity instanceof RCM_EntityMissile ? 1 : 0;
		return n;
	}

	@Test
	public void xdDetonatesInModeTwo() throws Exception
	{
		// Lays a floor of block id 1 (stone in the stub block table) at y 0 under the vehicle.
		this.run("fill 1 -20 0 -20 20 0 40");
		RCM_EntityRcXD xd = this.switchOn(RCM_EntityRcXD.class, "rcxd", "0 1 0", "0 0 2", "remotecontrol8");
		// Placed from its item, the XD has its own size and stands its own yOffset above the block.
		assertEquals(0.7F, xd.width, 0.0F);
		assertEquals(1.2D, xd.u, 1.0E-6D);
		this.run("tick 2", "keys R 1");
		assertEquals(2, RCM_NetworkEntity.weaponsMode);
		this.run("keys SPACE 2");
		assertTrue(exploded(this.game.server, 4.0D, xd.t, xd.u, xd.v, 0.5D));
		// One tick lets the server world's tick remove the dead XD and, through the mirror, its
		// client copy, so both finds give null.
		this.run("tick 1");
		assertNull(find(this.game.server, RCM_EntityRcXD.class));
		assertNull(find(this.game.client, RCM_EntityRcXD.class));
	}

	@Test
	public void submarineFiresAtTheLookedAtBlockThenReloads() throws Exception
	{
		// Water (id 9) fills y 1 to 6 above the floor. Water is not solid, so collision and ray
		// traces pass through it.
		this.run("fill 1 -20 0 -20 20 0 40", "fill 9 -20 1 -20 20 6 20");
		this.switchOn(RCM_EntityRcSubmarine.class, "rcsub", "0.5 7 0", "0 0 3", "remotecontrol8");
		this.run("tick 5", "keys F5 1", "keys R 1", "look 0 40", "keys SPACE 1", "tick 1");
		// Looking down, the ray crosses the water and first meets the stone block (0, 0, 7), so
		// the missile aims at its centre (0.5, 0.5, 7.5).
		RCM_EntityMissile missile = find(this.game.server, RCM_EntityMissile.class);
		assertEquals(0.5D, missile.targetPosX, 0.0D);
		assertEquals(0.5D, missile.targetPosY, 0.0D);
		assertEquals(7.5D, missile.targetPosZ, 0.0D);
		// A second SPACE press one tick later still leaves one missile, so the weapon is
		// reloading.
		this.run("keys SPACE 1", "tick 1");
		assertEquals(1, this.missiles(this.game.server));
	}

	@Test
	public void f102LocksOnACarAheadAndFiresAMissileAtIt() throws Exception
	{
		// Builds a stone pillar at x 0, z 22 from y 1 to 10 and places a car on its top.
		this.run("fill 1 0 1 22 0 10 22", "give rccar", "tp 0 11 22", "place 0 10 22");
		RCM_EntityRcF102 jet = this.airborneF102(10);
		this.run("keys R 1", "tick 1");
		RCM_EntityRcF102 clientJet = find(this.game.client, RCM_EntityRcF102.class);
		assertTrue(clientJet.targetLocked);
		assertSame(find(this.game.client, RCM_EntityRcCar.class), clientJet.targetEntity);
		this.run("keys SPACE 1");
		// Firing clears at least one of the jet's two missile flags.
		assertFalse(clientJet.missile1 && clientJet.missile2);
		RCM_EntityRcCar car = find(this.game.server, RCM_EntityRcCar.class);
		assertSame(car, targetOf(find(this.game.server, RCM_EntityMissile.class)));
		// It flies to the car, and meets the car's pillar below it.
		this.run("tick 60");
		// Each explosion record is {x, y, z, strength}. The first should be the missile's,
		// strength 3, within a block of the car in x and z.
		double[] explosion = this.game.server.explosions.get(0);
		assertEquals(3.0D, explosion[3], 0.0D);
		assertEquals(car.t, explosion[0], 1.0D);
		assertEquals(car.v, explosion[2], 1.0D);
	}

	@Test
	public void f102DropsABombOnTheLaserBlock() throws Exception
	{
		this.airborneF102(30);
		this.run("keys R 2");
		assertEquals(3, RCM_NetworkEntity.weaponsMode);
		this.run("keys SPACE 1");
		RCM_EntityRcF102 clientJet = find(this.game.client, RCM_EntityRcF102.class);
		RCM_EntityBomb bomb = find(this.game.server, RCM_EntityBomb.class);
		assertTrue(clientJet.laserDistance > 10.0D && clientJet.laserDistance <= 100.0D);
		assertEquals(clientJet.targetposX, bomb.targetPosX, 0.0D);
		assertEquals(clientJet.targetposY, bomb.targetPosY, 0.0D);
		assertEquals(clientJet.targetposZ, bomb.targetPosZ, 0.0D);
		// The bomb's target lies in a stone block, so the laser point is on solid ground.
		assertEquals(1, this.game.server.a((int)bomb.targetPosX, (int)bomb.targetPosY, (int)bomb.targetPosZ));
		assertFalse(clientJet.bomb1 && clientJet.bomb2);
	}

	@Test
	public void missileAndBombExplodeAtTheirTargets() throws Exception
	{
		this.run("fill 1 -30 0 -30 30 0 60");
		xv world = this.game.server;
		// The missile starts at z 0.5 and aims 30 blocks ahead at z 30.5. The bomb has no motion
		// and aims at y 1 just above the floor. Both are spawned into the server world directly,
		// with no key press.
		world.d(new RCM_EntityMissile(world, 0.5D, 10.0D, 0.5D, 180.0F, 0.0F, 0.5D, 10.0D, 30.5D));
		world.d(new RCM_EntityBomb(world, 10.5D, 10.0D, 0.5D, 180.0F, 0.0F, 0.0D, 0.0D, 0.0D, 10.5D, 1.0D, 0.5D));
		this.run("tick 60");
		// Exactly two explosions: the missile's, strength 3, and the bomb's, strength 4, each
		// within 2 blocks of its target.
		assertEquals(2, world.explosions.size());
		assertTrue(exploded(world, 3.0D, 0.5D, 10.0D, 30.5D, 2.0D));
		assertTrue(exploded(world, 4.0D, 10.5D, 1.0D, 0.5D, 2.0D));
	}
}
