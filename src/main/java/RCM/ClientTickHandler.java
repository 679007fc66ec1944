package RCM;

import RCM.Entities.RCM_NetworkEntity;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import org.lwjgl.input.Keyboard;

import unnamed.lq;

/**
 * Each client tick, applies the keys to the vehicle the player has switched on: W/S throttle,
 * A/D turn, UP/DOWN pitch, LEFT/RIGHT roll, SPACE the weapon, and each tick that R or F5 is
 * down, the next weapons mode or the other view.
 */
public class ClientTickHandler implements ITickHandler
{
	public static RCM_NetworkEntity rcentity;
	public static lq camdata;
	public static boolean loading;
	public static boolean thirdPersonView;
	private boolean spaceDown;

	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{
		// A vehicle whose L is set, or one that is switched off, stops taking keys; the handler
		// then does nothing until a new one is set.
		if (rcentity != null && (rcentity.L || !rcentity.activated))
			rcentity = null;
		if (rcentity == null)
			return;

		camdata = rcentity.thePlayer;
		rcentity.forwardMovement = this.axis(Keyboard.KEY_S, Keyboard.KEY_W);
		rcentity.turnMovement = this.axis(Keyboard.KEY_A, Keyboard.KEY_D);
		rcentity.pitchMovement = this.axis(Keyboard.KEY_UP, Keyboard.KEY_DOWN);
		rcentity.rollMovement = this.axis(Keyboard.KEY_LEFT, Keyboard.KEY_RIGHT);

		boolean space = Keyboard.isKeyDown(Keyboard.KEY_SPACE);
		rcentity.releaseWeapon = space;
		// releaseWeapon is true on every tick space is held, releaseWeapon2 only on the tick it
		// goes down.
		rcentity.releaseWeapon2 = space && !this.spaceDown;
		this.spaceDown = space;

		// Holding R advances the mode shared by all vehicles once per tick. Holding F5 flips the
		// view every tick, so two ticks leave it unchanged.
		if (Keyboard.isKeyDown(Keyboard.KEY_R))
		{
			++RCM_NetworkEntity.weaponsMode;
			rcentity.setWeaponsMode();
		}
		if (Keyboard.isKeyDown(Keyboard.KEY_F5))
			thirdPersonView = !thirdPersonView;
	}

	/** -1 while the first key is down, 1 while the second is, 0 for neither. */
	private int axis(int minusKey, int plusKey)
	{
		// With both keys down, the first one wins.
		if (Keyboard.isKeyDown(minusKey))
			return -1;
		return Keyboard.isKeyDown(plusKey) ? 1 : 0;
	}

	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
	}

	public EnumSet<TickType> ticks()
	{
		return EnumSet.of(TickType.CLIENT);
	}

	public String getLabel()
	{
		return "RCM";
	}
}
