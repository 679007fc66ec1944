// Stand-in for the loader's PacketDispatcher: one program holds both sides, so a packet is
// handed at once to the handler bound to its channel, with the other side's player and that
// side as the effective side.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Side;

import java.util.HashMap;
import java.util.Map;

import unnamed.dj;

public class PacketDispatcher
{
	public static final Map<String, IPacketHandler> channels = new HashMap<String, IPacketHandler>();
	public static Player serverPlayer;
	public static Player clientPlayer;

	public static void sendPacketToServer(dj packet)
	{
		deliver(packet, serverPlayer, Side.SERVER);
	}

	public static void sendPacketToAllPlayers(dj packet)
	{
		// Only the one clientPlayer receives it; the loader's sends to every connected player.
		deliver(packet, clientPlayer, Side.CLIENT);
	}

	private static void deliver(dj packet, Player player, Side side)
	{
		IPacketHandler handler = channels.get(packet.a);
		if (handler == null || player == null)
			return;
		FMLCommonHandler common = FMLCommonHandler.instance();
		Side before = common.getEffectiveSide();
		common.setEffectiveSide(side);
		try
		{
			handler.onPacketData(packet, player);
		}
		finally
		{
			common.setEffectiveSide(before);
		}
	}
}
