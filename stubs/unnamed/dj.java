// Stand-in for the game's Packet250CustomPayload: channel, length, data.
package unnamed;

public class dj
{
	public String a;
	public int b;
	public byte[] c;
	public boolean r;
}
