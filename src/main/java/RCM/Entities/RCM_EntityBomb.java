/*
 * Bomb variant of the missile: it starts with fuelTime 0, so getPhysics never adds thrust. It
 * keeps the caller's w, x, y values and target point, and differs only in its L check, its range
 * test and the value passed to p.a on detonation.
 */
package RCM.Entities;

import unnamed.xv;

public class RCM_EntityBomb extends RCM_EntityMissile
{
	public RCM_EntityBomb(xv par1World) 
	{
		super(par1World);

	m = true;
	this.a(0.1F, 0.1F);
    this.M = this.O / 2.0F;
	}
	public RCM_EntityBomb(xv par1World, double parXCoord, double parYCoord, double parZCoord, float parYaw, float parPitch, double motionX, double motionY, double motionZ, double targetX, double targetY, double targetZ) {
		
		this(par1World);
        this.b(parXCoord, parYCoord + this.M, parZCoord);
        this.w = motionX;
        this.x = motionY;
        this.y = motionZ;
        this.z = parYaw;
        this.A = parPitch;
        this.Yaw = 0.0F;
        this.Pitch = 0.0F;
        this.targetPosX = targetX;
        this.targetPosY = targetY;
        this.targetPosZ = targetZ;
        this.fuelTime = 0;
        this.Y = true;
	}
	
    public boolean L()
    {
    	// False for the first five flight ticks, afterwards the negation of L.
    	if (flightTime <= 5)
    	{
    		return false;
    	}
    	else
    		return !L;
    }
    public boolean a(double distance)
    {
        double range = D.b() * 2.0D * 64.0D;
        return distance < range * range;
    }
    public void explode()
    {
        if (!p.J)
        {
            // Passes 4 here where the missile passes 3.
            p.a(this, t, u, v, 4, true);
        }

        x();
    }
	
}
