// Stand-in for the loader's Player marker; the game's player implements it.
package cpw.mods.fml.common.network;

public interface Player
{
}
