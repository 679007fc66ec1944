// Stand-in for the loader's IPacketHandler: called with a packet and the receiving side's player.
package cpw.mods.fml.common.network;

import unnamed.dj;

public interface IPacketHandler
{
	void onPacketData(dj packet, Player player);
}
