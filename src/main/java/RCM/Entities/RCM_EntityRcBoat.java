/*
 * A remote-controlled boat that replaces the orientation, physics, drag and particle steps with
 * water behaviour. getPhysics sets touched from waterDetector, and touched gates the steering,
 * pitch, roll and drag branches of the other methods. Input counts only while activated is set and
 * holdingremotecontrol accepts thePlayer on channelType.
 */
package RCM.Entities;

import RCM.RCM_Main;

import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.asm.SideOnly;

import java.util.Random;

import unnamed.amj;
import unnamed.ke;
import unnamed.lh;
import unnamed.uk;
import unnamed.xv;

public class RCM_EntityRcBoat extends RCM_NetworkEntity
{
    public float prevRudderAngle;

    /**
     * Rudder angle of this boat
     */
    public float rudderAngle;
    private int waveTime;
    private float waveRoll;
    private float rollOffSet;
    
	public RCM_EntityRcBoat(xv par1World){
		super(par1World);
	m = true;
	this.a(0.625F, 0.3125F);
		
    this.M = this.O / 4.5F;
    X = 0.5F;
    }
	public RCM_EntityRcBoat(xv par1World, double parXCoord, double parYCoord, double parZCoord, float parPlacingAngle)
    {
        this(par1World);
        b(parXCoord, parYCoord + M, parZCoord);
        // Adds 180 degrees, so the boat starts facing opposite to parPlacingAngle.
        z = parPlacingAngle + 180.0F;
        velocity = 0.0D;
        q = parXCoord;
        r = parYCoord + M;
        s = parZCoord;     
    }

    protected void a()
    {
    	super.a();
    	weaponsMode = 0;
  		// 4 is the channel every holdingremotecontrol check below uses.
  		channelType = 4;
    }
    
    public boolean a(lh damageSource, int damage)
    {
        		// When p.J and L are both false, calls a with the rcboat item's cg, then x(), and
        		// clears activated; the method returns false every time.
        		if (!p.J && !L)
                {
        			a(RCM_Main.rcboat.cg, 1, 0);
                    x();
                    this.activated = false;
                }
        return false;
    }
  public void getOrientation()
   {
   	
   	
   		this.prevRudderAngle = this.rudderAngle;
   				
   		if (this.activated && holdingremotecontrol(thePlayer, channelType))     	
   		{		
	   		// The rudder moves 0.1 per tick and stops at ±0.349; released, it steps back and snaps
	   		// to 0 once within 0.1, so 0.349 returns as 0.249, 0.149, 0.
	   		if(turnMovement == -1)
	   		{
	   			this.rudderAngle += 0.1F;
	   			if (this.rudderAngle > 0.34F)
	   			{
	   				this.rudderAngle = 0.349F;
	   			}
	   		}
	   		else
	   			if(turnMovement == 1)
	   			{
	   				this.rudderAngle -= 0.1F;
		   			if (this.rudderAngle < -0.34F)
		   			{
		   				this.rudderAngle = -0.349F;
		   			}
	   			}
		   	   else
		   	   {
		   		   if(this.rudderAngle > 0.0F)
		   		   {
		   			   this.rudderAngle -= 0.1F;
		   			   if (this.rudderAngle < 0.1F)
		   			   {
		   				   this.rudderAngle = 0.0F;
		   			   }  
		   		   }
		   		   else
		   			   if(this.rudderAngle < 0.0F)
		   			   {
		   				   this.rudderAngle += 0.1F;
			   			   if (this.rudderAngle > -0.1F)
			   			   {
			   				   this.rudderAngle = 0.0F;
			   			   }  
		   			   }
		   	   }
        }    	
    	   
       if (this.setup && this.touched && this.isYawSet)
       {
    	   // Below ±0.5 ForwardVelocity the turn rate scales with speed and rudder fraction,
    	   // clamped to ±0.15: 0.25 at full rudder gives -0.2, clamped to -0.15; faster, it is a
    	   // flat -0.1 times the fraction.
    	   if ((!(this.ForwardVelocity > 0.5D || this.ForwardVelocity < -0.5D)))
    	   {
    		   this.YawInc = -0.8F*(float)this.ForwardVelocity*(this.rudderAngle/0.349F);
    		   if (this.YawInc > 0.15F)
    			   this.YawInc = 0.15F;
    		   else if (this.YawInc < -0.15F)
    			   this.YawInc = -0.15F;
    	   }
    	   else
    	   {
    		   this.YawInc = -0.1F*(this.rudderAngle/0.349F);
    	   }

       }
       
       if (this.activated && holdingremotecontrol(thePlayer, channelType) && this.touched && this.Pitch < 0.3F && this.forwardMovement == 1 && this.velocity < 0.40D)
       {
    	   // Throttle lifts the bow by 0.12/(1 + 0.5v) - 0.09, which is 0.03 at rest and 0.01 at v
    	   // 0.4, clamped so Pitch stays within 0 to 0.3.
    	   this.PitchInc = (float)(this.PitchInc + ((double)0.12F/(1.0D + this.velocity*0.5D) - (double)0.09F));
           if (this.Pitch + this.PitchInc < 0.0F)
        	   this.PitchInc = -this.Pitch;
           else if (this.Pitch + this.PitchInc > 0.3F)
        	   this.PitchInc = 0.3F - this.Pitch;
    
       }
       else
       {
           if (this.touched && this.Pitch >= 0.015D)
               this.PitchInc += -0.015F;
       }
       
       // When E is true, pitch and, together with the next check, roll are cancelled in one tick.
       if (this.E)
           this.PitchInc = -this.Pitch;

       if (this.E|| this.touched)
       {
    	   this.RollInc = -this.Roll;
       }          
    }
  	public void getPhysics()
   {
       if (this.waterDetector > 0.0D)
       {
    	   // waterDetector 0.5 adds 7.2 × 1.5 × 0.00245 = 0.02646 to x.
    	   double g = 1.0D + this.waterDetector;
           this.touched = true;
           this.x += 7.2D*g*0.00245D;
   	   }
       else
       {
    	   this.touched = false;
       }
       
       // Throttle applies only when waterDetector is not exactly 1: 15 forward, -5 reverse,
       // otherwise acceleration is left unchanged.
       if (this.waterDetector != 1.0D && this.activated && this.touched && holdingremotecontrol(thePlayer, channelType))
       {
    	   if (this.forwardMovement == 1)
    		   this.acceleration = 15.0D;
    	   else
    	   {
    		   if (this.forwardMovement == -1)
    			   this.acceleration = -5.0D;
    	   }
       }
       
       // waveTime runs 1 to 11, so a new waveRoll between -0.009 and 0.010 is drawn every 11
       // calls.
       if (this.waveTime == 1)
       {
    	   Random waveroll = new Random();
    	   this.waveRoll = (1 + waveroll.nextInt(20)-10)/1000.0F;
       }
       else if (this.waveTime > 10)
       {
    	   this.waveTime = 0;
       }
       
    	   
       // Inside ±0.053 roll the offset builds up, faster with speed; outside it the offset is
       // clamped, the wave reversed and the offset added to Roll.
       if (this.Roll < 0.053D && this.Roll > -0.053D && this.touched)
       {
    	   this.rollOffSet = (float) (this.rollOffSet + this.waveRoll*(1.0D + this.velocity*3.0D));
       }
       else
       {
    	   if (this.touched)
    	   {
    		   if (this.Roll + this.rollOffSet > 0.053D)
    			   this.rollOffSet = 0.053F;
    		   else if (this.Roll + this.rollOffSet < -0.053D)
    			   this.rollOffSet = -0.053F;
    		   
    		   this.waveRoll = -this.waveRoll;
    		   this.rollOffSet = (float) (this.rollOffSet + this.waveRoll*(1.0D + this.velocity*3.0D));
    		   this.Roll += this.rollOffSet;
    	   }
    	   
       }
       
       this.waveTime++;
    }

    public void getDrag()
    {
        // Cases in priority order: waterDetector exactly 1, then E, then touched, then a v² term
        // otherwise.
        if (this.waterDetector == 1.0D)
            this.drag = this.velocity*100.0D;
        else if (this.E)
        	this.drag = this.velocity*72.0D;
        else if (this.touched)
        	this.drag = this.velocity*15.0D;
        else
        	this.drag = 10.0D*Math.pow(this.velocity, 2.0D);
        // The factor rises as 150v up to 0.15 and falls as 30/(v+1) above it; at exactly 0.15 the
        // previous value stays.
        if (this.touched)
        {
            if (this.velocity < 0.15D)
                this.dragfactor = 150.0D*this.velocity;
            else if (this.velocity > 0.15D)
                this.dragfactor = 30.0D/(this.velocity + 1.0D);
        }
    }
    
    @SideOnly(Side.CLIENT)
    public void spawnParticles()
    {
    	int blockX = ke.c(t);
    	int blockY = ke.c(u - 0.2D - M);
    	int blockZ = ke.c(v);
    	int blockId = p.a(blockX, blockY, blockZ);
        if ((this.ForwardVelocity > 0.3D || this.forwardMovement == 1 && this.activated && holdingremotecontrol(thePlayer, channelType)) && this.touched)
        {
        	double cosYaw = Math.cos(this.Yaw);
        	double sinYaw = Math.sin(this.Yaw);
        	
            // The count grows with speed: ForwardVelocity 0.3 gives 7 tries, each kept about half
            // the time.
            for (int n = 0; n < 1.0D + this.ForwardVelocity*20.0D; ++n)
            {
            	double sideOffset = this.aa.nextFloat()*4.0F - 1.0F;
                double lateralOffset = (this.aa.nextInt(2)*2 - 1)*0.2D;
            	
                if(aa.nextBoolean())
                {
                    double x = this.t - sideOffset*cosYaw*0.20D + lateralOffset*sinYaw;
                    double z = this.v - sideOffset*sinYaw*0.20D - lateralOffset*cosYaw;
                	
                    if(blockId > 0)
                    {
                            this.p.a("splash", x, u, z, 0.0D, 0.0D, 0.0D);
                    }                               	
                }
            }
        }
    }
    public void dropItems() 
	{
		
					Random drop = new Random();
					// 1 + nextInt(100) spans 1 to 100, so the motor call happens with chance 89%
					// and the receiver call 79%; the uk.D call and two amj.A calls always happen.
					int chanceofdrop = 1 + drop.nextInt(100);
					if (chanceofdrop < 90)
					a(RCM_Main.electricmotor.cg, 1, 0.0F);
					
					chanceofdrop = 1 + drop.nextInt(100);
					if (chanceofdrop < 80)
					a(RCM_Main.receiver.cg, 1, 0.0F);
					
					
					a(uk.D.cg, 1, 0.0F);
					
					for (int i = 0; i < 2; i++) 
					{
					a(amj.A.cm, 1, 0.0F);
					}


		
	}
}
