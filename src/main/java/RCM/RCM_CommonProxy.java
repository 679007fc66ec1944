package RCM;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.PacketDispatcher;

import unnamed.dj;

/**
 * The server side's proxy: sends the mod's packets; the client proxy adds the renders.
 */
public class RCM_CommonProxy
{
	/**
	 * Empty on the server; the client proxy overrides it.
	 */
	public void registerRenderers()
	{
	}

	/** From a client to the server, from the server to every client. */
	public void sendCustomPacket(dj packet)
	{
		// On the server, the packet goes to every player, including the one whose client sent it.
		if (FMLCommonHandler.instance().getEffectiveSide().isClient())
			PacketDispatcher.sendPacketToServer(packet);
		else
			PacketDispatcher.sendPacketToAllPlayers(packet);
	}
}
