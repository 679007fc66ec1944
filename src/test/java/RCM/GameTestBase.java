package RCM;

import static org.junit.Assert.assertTrue;

import RCM.Entities.RCM_EntityRcF102;
import RCM.Entities.RCM_NetworkEntity;

import game.Game;

import org.junit.Before;

import unnamed.lq;
import unnamed.xv;

/** A fresh game for each test, with the mod's static state reset, driven by the example's commands. */
public abstract class GameTestBase
{
	protected Game game;

	@Before
	public void newGame() throws Exception
	{
		// ClientTickHandler keeps its state in static fields that outlive a Game. That is why they
		// are cleared here and why RulesTest calls newGame partway through a test.
		this.game = new Game();
		ClientTickHandler.rcentity = null;
		ClientTickHandler.camdata = null;
		ClientTickHandler.loading = false;
		ClientTickHandler.thirdPersonView = false;
	}

	/** Runs the command lines in order and returns what they printed. */
	protected String run(String... lines) throws Exception
	{
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(this.game.command(line));
		return out.toString();
	}

	/** The first live entity of class c in the world, or null. */
	protected static <T> T find(xv world, Class<T> c)
	{
		for (lq entity : world.loadedEntityList)
			if (c.isInstance(entity) && !entity.L)
				return c.cast(entity);
		return null;
	}

	/** Places the vehicle of item on block place with the players at tp, then switches it on with remote; returns the server copy. */
	protected <T extends RCM_NetworkEntity> T switchOn(Class<T> c, String item, String tp, String place, String remote) throws Exception
	{
		this.run("give " + item, "tp " + tp, "place " + place, "give " + remote, "use");
		T vehicle = find(this.game.server, c);
		// Both copies must be on after the single use command.
		assertTrue(vehicle.activated && find(this.game.client, c).activated);
		return vehicle;
	}

	/** A stone floor with each vehicle placed on it (car, XD, boat, submarine, trainer, F102, helicopter), in a row along x at z 5.5. */
	protected void placeEveryVehicle() throws Exception
	{
		String[] items = {"rccar", "rcxd", "rcboat", "rcsub", "rctrainer", "rcf102", "rcheli"};
		// The vehicles stand at x -12, -8, ... 12, four blocks apart on the floor at y 0.
		this.run("fill 1 -30 0 -30 30 0 30");
		for (int i = 0; i < items.length; ++i)
			this.run("give " + items[i], "place " + (4 * i - 12) + " 0 5");
	}

	/** An F102 on a pillar of that height at (0, 2), switched on; the pillar is then removed so it flies (falls). */
	protected RCM_EntityRcF102 airborneF102(int height) throws Exception
	{
		// With height 10, the pillar fills y 1 to 10 at x 0, z 2, and the players stand at y 11.
		// Three ticks after switch-on, block 0 clears the pillar.
		this.run("fill 1 -30 0 -30 30 0 120", "fill 1 0 1 2 0 " + height + " 2");
		RCM_EntityRcF102 jet = this.switchOn(RCM_EntityRcF102.class, "rcf102", "0 " + (height + 1) + " 0", "0 " + height + " 2", "remotecontrol8");
		this.run("tick 3", "fill 0 0 1 2 0 " + height + " 2", "tick 2");
		return jet;
	}

	/** Whether the world recorded an explosion of that strength within r of (x, y, z). */
	protected static boolean exploded(xv world, double strength, double x, double y, double z, double r)
	{
		for (double[] e : world.explosions)
			if (e[3] == strength && Math.sqrt((e[0] - x) * (e[0] - x) + (e[1] - y) * (e[1] - y) + (e[2] - z) * (e[2] - z)) <= r)
				return true;
		return false;
	}
}
