package RCM.Entities;

import RCM.ClientTickHandler;
import RCM.RCM_Main;

import unnamed.lh;
import unnamed.xv;

public class RCM_EntityRcXD extends RCM_EntityRcCar {
	
	public RCM_EntityRcXD(xv world) {
		super(world);
		m = true;
		
		M = 0.2F;
		a(0.7F, 0.45F);
		X = 0.5F; //Generally, the maximum height an entity can automatically climb
	}
	
	public RCM_EntityRcXD(xv par1World, double parXCoord, double parYCoord, double parZCoord, float parPlacingAngle) {
		this(par1World);
		b(parXCoord, parYCoord + M, parZCoord);
		// Yaw is stored turned by 180 degrees from the passed value.
		z = parPlacingAngle + 180.0F;
		velocity = 0D;
		q = parXCoord;
		r = parYCoord + M;
		s = parZCoord;
	}
	
	/*
	 * Sets the properties for RCM_EntityRcXD
	 */
	protected void a() {
		super.a();
		torquePitchCoefficient = 0F;
		forwardThrust = 11.0D;
		reverseThrust = 7.0D;
		yOffestCoeffient = 2.3F;
		maxWheelAngle = 0.299F;
		weaponsMode = 1;
		channelType = 8;
	}
	
	/*
	 * This is used to return the item and remove the vehicle when it's broken
	 */
	public boolean a(lh damageSource, int damage) {
		if (!p.J && !L) {
			a(RCM_Main.rcxd.cg, 1, 0.0F);
			x();
			activated = false;
		}
		return false;
	}
	
	/*
	 * Wraps weaponsMode back to 1 once it passes 2
	 */
	public void setWeaponsMode() {
		if (weaponsMode > 2) {
			weaponsMode = 1;
			// When p.J is set, clears the loading flag that could still block a shot after the
			// mode wraps.
			if (p.J) {
				ClientTickHandler.loading = false;
			}
		}
	}
	
	/*
	 * Removes the car and causes an explosion at its position
	 */
	public void detonate() {
		if (!p.J && activated && !L) {
			// The car is removed before the explosion is created at its last position, with
			// strength 4.
			x();
			p.a(this, t, u, v, 4F, true);
		}
	}
}
