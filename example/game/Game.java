// The game's part, played by one short program: loads the mod as the loader would, holds a
// server world and a client world with a player on each side, and takes a player's actions as
// typed commands (see README.md).
package game;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.TickRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.RenderManager;
import unnamed.axx;
import unnamed.bao;
import unnamed.bbk;
import unnamed.lh;
import unnamed.lq;
import unnamed.qx;
import unnamed.uk;
import unnamed.xv;

/**
 * Both worlds and both players live as long as one Game, but the registries it clears and the
 * player references it hands to PacketDispatcher and RenderManager are static, so only the most
 * recently built Game is wired to them.
 */
public class Game
{
	/**
	 * Loaded by name with Class.forName, and every later lookup goes through it: proxies,
	 * channels, init methods, and the items used by give and itemName.
	 */
	public static final String MOD_CLASS = "RCM.RCM_Main";

	public final xv server = new xv(false);
	public final xv client = new xv(true);
	public final qx serverPlayer;
	public final qx clientPlayer;
	private final Class<?> mod;

	public Game() throws Exception
	{
		// The static registries are emptied first, so entries left by an earlier Game in the same
		// process do not mix with the ones this mod's init adds.
		TickRegistry.client.clear();
		RenderingRegistry.renders.clear();
		EntityRegistry.entities.clear();
		PacketDispatcher.channels.clear();
		this.mod = Class.forName(MOD_CLASS);
		// Only the Mod annotation is checked; the NetworkMod annotation read below must also be
		// present, or that lookup yields null and construction fails.
		if (this.mod.getAnnotation(Mod.class) == null)
			throw new IllegalStateException(MOD_CLASS + " is not a mod");
		// A client with its integrated server: the proxy is the client side's.
		for (Field field : this.mod.getFields())
		{
			// Each SidedProxy field gets a new instance of its clientSide class. Setting it on
			// null needs the field to be static, and it happens before the mod is instantiated, so
			// init code already sees the proxy.
			SidedProxy sided = field.getAnnotation(SidedProxy.class);
			if (sided != null)
				field.set(null, Class.forName(sided.clientSide()).newInstance());
		}
		NetworkMod network = this.mod.getAnnotation(NetworkMod.class);
		// One handler instance serves every channel the annotation lists.
		IPacketHandler handler = network.packetHandler().newInstance();
		for (String channel : network.channels())
			PacketDispatcher.channels.put(channel, handler);
		// Every public method marked Mod.Init is called on this one instance, each with its own
		// new event; getMethods returns methods in no fixed order, so several such methods must
		// not depend on their order.
		Object instance = this.mod.newInstance();
		for (Method method : this.mod.getMethods())
			if (method.isAnnotationPresent(Mod.Init.class))
				method.invoke(instance, new FMLInitializationEvent());

		this.server.mirror = this.client;
		this.serverPlayer = new qx(this.server, "Player");
		this.clientPlayer = new qx(this.client, "Player");
		this.server.d(this.serverPlayer);
		this.client.d(this.clientPlayer);
		PacketDispatcher.serverPlayer = this.serverPlayer;
		PacketDispatcher.clientPlayer = this.clientPlayer;
		RenderManager.instance.h = this.clientPlayer;
	}

	public static void main(String[] args) throws Exception
	{
		Game game = new Game();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Reads until the end of input, echoing each command after "> " and printing its reply
		// with print, since each reply line already ends in a newline. An exception from any
		// command ends the program.
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			System.out.println("> " + line);
			System.out.print(game.command(line));
		}
	}

	/** Runs one command line and returns what it printed. */
	public String command(String line) throws Exception
	{
		// Outer blanks are dropped and runs of whitespace split the words, so an empty line gives
		// the single word "" and lands in the unknown-command case; a command with too few words
		// throws ArrayIndexOutOfBoundsException.
		String[] words = line.trim().split("\\s+");
		StringBuilder out = new StringBuilder();
		switch (words[0])
		{
		case "fill":
			int id = toInt(words[1]);
			int count = 0;
			// The box includes both corners in either order: fill 1 2 0 0 0 1 0 walks x 0..2, y
			// 0..1 and z 0..0 and reports 6 blocks. count rises in the innermost loop's update,
			// once per block.
			for (int x = Math.min(toInt(words[2]), toInt(words[5])); x <= Math.max(toInt(words[2]), toInt(words[5])); ++x)
				for (int y = Math.min(toInt(words[3]), toInt(words[6])); y <= Math.max(toInt(words[3]), toInt(words[6])); ++y)
					for (int z = Math.min(toInt(words[4]), toInt(words[7])); z <= Math.max(toInt(words[4]), toInt(words[7])); ++z, ++count)
					{
						// Both worlds get the same block, so the two sides start from the same
						// terrain.
						this.server.setBlock(x, y, z, id);
						this.client.setBlock(x, y, z, id);
					}
			out.append("filled ").append(count).append(" blocks with ").append(id).append('\n');
			break;
		case "give":
			// The name must be a public static field of the mod class that holds a uk. Both
			// players then hold the same object, which is what holdingremotecontrol compares by
			// identity.
			this.serverPlayer.heldItem = this.clientPlayer.heldItem = (uk)this.mod.getField(words[1]).get(null);
			out.append("holding ").append(words[1]).append('\n');
			break;
		case "tp":
			for (qx player : new qx[] {this.serverPlayer, this.clientPlayer})
			{
				// Each player's own M is added to the typed height, while the reply prints the
				// typed numbers unchanged.
				player.b(toDouble(words[1]), toDouble(words[2]) + player.M, toDouble(words[3]));
				player.q = player.t;
				player.r = player.u;
				player.s = player.v;
			}
			out.append(String.format(Locale.ROOT, "at %.2f %.2f %.2f%n", toDouble(words[1]), toDouble(words[2]), toDouble(words[3])));
			break;
		case "look":
			for (qx player : new qx[] {this.serverPlayer, this.clientPlayer})
			{
				// Both sides get the same yaw and pitch, written to z and A and to B and C alike;
				// the reply echoes the typed words, not the parsed floats.
				player.B = player.z = (float)toDouble(words[1]);
				player.C = player.A = (float)toDouble(words[2]);
			}
			RenderManager.instance.i = (float)toDouble(words[1]);
			RenderManager.instance.j = (float)toDouble(words[2]);
			out.append("looking yaw ").append(words[1]).append(" pitch ").append(words[2]).append('\n');
			break;
		case "place":
			// A copy of the server list taken before use. Entities in the list afterwards but not
			// in the copy are reported as spawned, and only server spawns are reported.
			List<lq> before = new ArrayList<lq>(this.server.loadedEntityList);
			// Client first, then server, each under its matching effective side. The vehicle item
			// spawns only in a world whose J is false, so the client call changes nothing there.
			// Face 1 is always passed as the side.
			this.onSide(Side.CLIENT);
			this.clientPlayer.heldItem.onItemUse(this.clientPlayer, this.client, toInt(words[1]), toInt(words[2]), toInt(words[3]), 1);
			this.onSide(Side.SERVER);
			this.serverPlayer.heldItem.onItemUse(this.serverPlayer, this.server, toInt(words[1]), toInt(words[2]), toInt(words[3]), 1);
			for (lq entity : this.server.loadedEntityList)
				if (!before.contains(entity))
					out.append("spawned ").append(describe(entity)).append('\n');
			break;
		case "use":
			this.onSide(Side.CLIENT);
			// Each side picks its own nearest entity, so the two targets can differ; the reply
			// names only the server's target but reports both results.
			lq clientTarget = nearest(this.client, this.clientPlayer);
			boolean clientUsed = clientTarget != null && clientTarget.a(this.clientPlayer);
			this.onSide(Side.SERVER);
			lq serverTarget = nearest(this.server, this.serverPlayer);
			boolean serverUsed = serverTarget != null && serverTarget.a(this.serverPlayer);
			out.append("used ").append(serverTarget == null ? "nothing" : describe(serverTarget)).append(": client ").append(clientUsed).append(", server ").append(serverUsed).append('\n');
			break;
		case "attack":
			this.onSide(Side.SERVER);
			// Only the server entity is hit; the client copy is left untouched.
			lq target = nearest(this.server, this.serverPlayer);
			if (target != null)
				target.a(new lh("player"), 1);
			out.append("attacked ").append(target == null ? "nothing" : describe(target)).append('\n');
			break;
		case "keys":
			// Names are joined with + and map to Keyboard KEY_ constants, as in keys W+SPACE 20.
			// All names are resolved before any key goes down, so an unknown name throws
			// NoSuchFieldException with no key left pressed.
			String[] names = words[1].split("\\+");
			int[] keys = new int[names.length];
			for (int k = 0; k < keys.length; ++k)
				keys[k] = Keyboard.class.getField("KEY_" + names[k]).getInt(null);
			for (int key : keys)
				Keyboard.setKeyDown(key, true);
			// finally releases every key even if a tick throws, so later commands never see keys
			// still held.
			try
			{
				this.tick(toInt(words[2]));
			}
			finally
			{
				for (int key : keys)
					Keyboard.setKeyDown(key, false);
			}
			out.append("held ").append(words[1]).append(" for ").append(words[2]).append(" ticks\n");
			break;
		case "tick":
			this.tick(toInt(words[1]));
			out.append("ran ").append(words[1]).append(" ticks\n");
			break;
		case "render":
			this.onSide(Side.CLIENT);
			// Iterates a copy so that the loop is not disturbed if rendering changes the list;
			// entities without a registered render add nothing.
			for (lq entity : new ArrayList<lq>(this.client.loadedEntityList))
				out.append(this.render(entity));
			break;
		case "status":
			for (xv world : new xv[] {this.server, this.client})
			{
				// Worlds with J true are labelled client; the speed shown is the length of (w, x,
				// y).
				String side = world.J ? "client" : "server";
				for (lq entity : world.loadedEntityList)
					out.append(side).append(' ').append(describe(entity)).append(String.format(Locale.ROOT, " yaw %.1f pitch %.1f speed %.3f ground %b dead %b%n",
							entity.z, entity.A, Math.sqrt(entity.w * entity.w + entity.x * entity.x + entity.y * entity.y), entity.E, entity.L));
				for (double[] e : world.explosions)
					out.append(side).append(String.format(Locale.ROOT, " explosion at %.2f %.2f %.2f strength %.1f%n", e[0], e[1], e[2], e[3]));
				for (xv.Drop drop : world.drops)
					out.append(side).append(String.format(Locale.ROOT, " dropped %s x%d at %.2f %.2f %.2f%n", this.itemName(drop.id), drop.count, drop.x, drop.y, drop.z));
			}
			break;
		default:
			out.append("unknown command: ").append(words[0]).append('\n');
		}
		return out.toString();
	}

	/** One tick: the client tick handlers, then the client world, then the server world. */
	public void tick(int count)
	{
		// A count of 0 or less runs nothing.
		for (int n = 0; n < count; ++n)
		{
			this.onSide(Side.CLIENT);
			// Every client handler is called whatever its ticks() reports, tickStart then tickEnd
			// with no tick data, so ClientTickHandler reads the keys before the client world
			// ticks.
			for (ITickHandler handler : TickRegistry.client)
			{
				handler.tickStart(EnumSet.of(TickType.CLIENT));
				handler.tickEnd(EnumSet.of(TickType.CLIENT));
			}
			this.client.tick();
			this.onSide(Side.SERVER);
			this.server.tick();
		}
	}

	private String render(lq entity)
	{
		bbk render = null;
		// Walks up the class chain, so a subclass with no render of its own uses the render of its
		// nearest registered superclass.
		for (Class<?> c = entity.getClass(); render == null && c != null; c = c.getSuperclass())
			render = RenderingRegistry.renders.get(c);
		if (render == null)
			return "";
		// The counters are reset so that the figures reported cover only this entity's draw;
		// matrixDepth is not reset and is reported as it stands.
		bbk.texturesBound.clear();
		axx.boxesDrawn = 0;
		bao.a.verticesDrawn = 0;
		RenderManager.instance.fontRenderer.drawn.clear();
		// The entity is drawn at its offset from the client player: its t, u and v each minus the
		// player's.
		render.a(entity, entity.t - this.clientPlayer.t, entity.u - this.clientPlayer.u, entity.v - this.clientPlayer.v, entity.z, 1.0F);
		return describe(entity) + " render " + render.getClass().getSimpleName() + " textures " + bbk.texturesBound + " boxes " + axx.boxesDrawn
				+ " vertices " + bao.a.verticesDrawn + " text " + RenderManager.instance.fontRenderer.drawn + " matrix depth " + GL11.matrixDepth + "\n";
	}

	private String itemName(int id) throws IllegalAccessException
	{
		// Only fields whose declared type is exactly uk and whose value is set are checked. The
		// first with a matching cg wins, and with none the reply shows the id after "#", as in
		// #5003.
		for (Field field : this.mod.getFields())
			if (field.getType() == uk.class && field.get(null) != null && ((uk)field.get(null)).cg == id)
				return field.getName();
		return "#" + id;
	}

	private void onSide(Side side)
	{
		// Code that asks FML for the effective side sees this value until the next onSide call.
		FMLCommonHandler.instance().setEffectiveSide(side);
	}

	/** The entity nearest the player, other than the player. */
	private static lq nearest(xv world, qx player)
	{
		lq found = null;
		// Skips the player itself and any entity with L set, and compares e(player) values. The
		// first entity wins on ties, and a world with nothing else in it gives null.
		for (lq entity : world.loadedEntityList)
			if (entity != player && !entity.L && (found == null || entity.e(player) < found.e(player)))
				found = entity;
		return found;
	}

	private static String describe(lq entity)
	{
		// Locale.ROOT keeps "." as the decimal mark whatever the default locale, here and in every
		// other format call, so output reads the same on every machine.
		return String.format(Locale.ROOT, "#%d %s at %.2f %.2f %.2f", entity.k, entity.getClass().getSimpleName(), entity.t, entity.u, entity.v);
	}

	private static int toInt(String s)
	{
		// A bad number throws NumberFormatException, which ends main.
		return Integer.parseInt(s);
	}

	private static double toDouble(String s)
	{
		return Double.parseDouble(s);
	}
}
