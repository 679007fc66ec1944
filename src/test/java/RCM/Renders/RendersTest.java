/*
 * Places entities, runs the render command and parses each printed line with one pattern. It
 * checks that every render found its texture, drew some boxes, showed the expected name text and
 * left the matrix depth at zero. The last test reads the render objects from RenderingRegistry to
 * compare their model state with the client entity.
 */
package RCM.Renders;

import static org.junit.Assert.*;

import RCM.Entities.*;
import RCM.GameTestBase;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import unnamed.xv;

/** What the renders draw of each client entity, through the example's render command. */
public class RendersTest extends GameTestBase
{
	/**
	 * Groups: 1 is the entity class, 2 the render class, 3 the box count and 4 the text; the
	 * texture must be reported found.
	 */
	private static final Pattern LINE = Pattern.compile("#\\d+ (\\w+) at .* render (\\w+) textures \\[\\S+ \\(found\\)\\] boxes (\\d+) .* text \\[(.*)\\] matrix depth 0");

	@Test
	public void eachEntityIsDrawnWithItsTextureAndModel() throws Exception
	{
		this.placeEveryVehicle();
		xv world = this.game.server;
		world.d(new RCM_EntityMissile(world, 0.5D, 10.0D, 10.5D, 180.0F, 0.0F, 0.5D, 10.0D, 30.5D));
		world.d(new RCM_EntityBomb(world, 4.5D, 10.0D, 10.5D, 180.0F, 0.0F, 0.0D, 0.0D, 0.0D, 4.5D, 1.0D, 10.5D));
		String[] lines = this.run("render").split("\n");
		// Seven placed vehicles plus the missile and the bomb added here.
		assertEquals(9, lines.length);
		for (String line : lines)
		{
			Matcher m = LINE.matcher(line);
			assertTrue(line, m.matches());
			assertTrue(line, Integer.parseInt(m.group(3)) > 0);
			assertEquals(line, "", m.group(4));
		}
	}

	@Test
	public void ownersNameShowsOnlyWhileTheVehicleIsSwitchedOff() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40");
		this.switchOn(RCM_EntityRcCar.class, "rccar", "0 1 0", "0 0 2", "remotecontrol4");
		assertTrue(this.run("render").contains("text [] matrix depth 0"));
		this.run("use");
		// Switching off with the second use adds the name text; the expected text lists Player
		// twice.
		assertTrue(this.run("render").contains("text [Player, Player] matrix depth 0"));
	}

	@Test
	public void boatRudderAndF102StoresFollowTheirEntity() throws Exception
	{
		this.run("fill 1 -20 0 -20 20 0 40", "fill 9 -20 1 -20 20 3 0", "give rcf102", "place 10 0 10");
		RCM_EntityRcBoat boat = this.switchOn(RCM_EntityRcBoat.class, "rcboat", "0 4 -10", "0 3 -8", "remotecontrol4");
		this.run("tick 10", "keys A 3", "render");
		RCM_RenderRcBoat boatRender = (RCM_RenderRcBoat)RenderingRegistry.renders.get(RCM_EntityRcBoat.class);
		RCM_EntityRcBoat clientBoat = find(this.game.client, RCM_EntityRcBoat.class);
		assertTrue(clientBoat.rudderAngle > 0.2F);
		// Exact equality: the model's rudder yaw is the client boat's rudderAngle with no scaling.
		assertEquals(clientBoat.rudderAngle, boatRender.modelRcBoat.Rudder.g, 0.0F);

		RCM_RenderRcF102 jetRender = (RCM_RenderRcF102)RenderingRegistry.renders.get(RCM_EntityRcF102.class);
		RCM_EntityRcF102 jet = find(this.game.client, RCM_EntityRcF102.class);
		int loaded = this.boxes(jet);
		jet.missile1 = false;
		// Clearing missile1 removes exactly Missile1's boxes from the jet's count, and the next
		// line rules out a zero count passing unnoticed.
		assertEquals(loaded - jetRender.modelRcF102.Missile1.boxes, this.boxes(jet));
		assertTrue(jetRender.modelRcF102.Missile1.boxes > 0);
	}

	private int boxes(unnamed.lq entity) throws Exception
	{
		for (String line : this.run("render").split("\n"))
			if (line.startsWith("#" + entity.k + " "))
			{
				Matcher m = LINE.matcher(line);
				assertTrue(m.matches());
				return Integer.parseInt(m.group(3));
			}
		throw new AssertionError("not drawn: " + entity.k);
	}
}
