/*
 * Simulates a self-propelled guided projectile that keeps its own frame of unit vectors Forward,
 * Up and Right and updates it every tick. j_ measures speed and airflow direction, lets
 * getOrientation choose yaw, pitch and roll increments, rotates the frame by them and reads the
 * angles back. It then calls getPhysics for thrust, lift and the explosion check and getDrag for
 * drag, applying each as a change to w, x and y. The frame's z axis is opposite in sign to the
 * third velocity component, so every z term is negated between the two. The increments and the
 * setup flag are shared between these steps, which rely on this order.
 */
package RCM.Entities;

import org.lwjgl.util.vector.Vector3f;

import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.asm.SideOnly;

import unnamed.anw;
import unnamed.bq;
import unnamed.lh;
import unnamed.lq;
import unnamed.qx;
import unnamed.xv;

public class RCM_EntityMissile extends lq 
{
	private lq targetEntity;
	protected int fuelTime;
	/**
	 * Counted up once per getPhysics call; steering starts above 15, lift above 10, and the
	 * timeout explosion above 100.
	 */
	protected int flightTime;	
	public Vector3f Target;
	public double targetPosX;
	public double targetPosY;
	public double targetPosZ;
	private double distance;
	private int entityID;
	private double velocity;
	private int cooldownTime;
	/**
	 * False until the first j_ completes, so the first tick aligns the frame with z and A instead
	 * of steering.
	 */
	private boolean setup;
	public Vector3f Forward;
	public Vector3f Up;
	public Vector3f Right;
	public Vector3f Airflow;
	public float Yaw;
	public float Pitch;
	public float Roll;
	public float lastServerYaw;
	private float PitchInc;
	private float YawInc;
	private float RollInc;
	private float tempYawInc;
	private float rotateX;
	private float rotateY;
	private float rotateZ;
    private float rotationRoll;
    private float prevRotationRoll;
	private double retrieveX;
	private double retrieveY;
	private double retrieveZ;
	private double ForwardVelocity = 0.0D;
	private double waterDetector = 0.0D;
	private byte floatConstant = 5;
	private boolean touched;
	private double dragfactor;
	private double tiredrag;
	private double tempmotionY;
	private double drag;
	private double acceleration;
	public int timer;
	

	public RCM_EntityMissile(xv par1World) {
		
		super(par1World);

	m = true;
	this.a(0.1F, 0.1F);
    this.M = this.O / 2.0F;
	}
	
   public RCM_EntityMissile(xv par1World, double parXCoord, double parYCoord, double parZCoord, float parYaw, float parPitch, double motionX, double motionY, double motionZ, lq targetEntity)
    {       
        this(par1World);
        this.b(parXCoord, parYCoord + this.M, parZCoord);
        this.z = parYaw;
        this.A = parPitch;
        this.w = motionX;
        this.x = motionY;
        this.y = motionZ;
        this.velocity = 0;
        this.q = parXCoord;
        this.r = parYCoord;
        this.s = parZCoord;
        this.targetEntity = targetEntity;
    }
   public RCM_EntityMissile(xv par1World, double parXCoord, double parYCoord, double parZCoord, float parYaw, float parPitch, double targetX, double targetY, double targetZ) 
   {
	   
       this(par1World);
       this.b(parXCoord, parYCoord + this.M + 0.10, parZCoord);
       this.z = parYaw;
       this.A = parPitch;
       this.targetPosX = targetX;
       this.targetPosY = targetY;
       this.targetPosZ = targetZ;
       this.velocity = 0;
       this.q = parXCoord;
       this.r = parYCoord;
       this.s = parZCoord;
   }

   protected void a() 
   {
	   // Frame starts with Forward +z, Up +y and Right -x, which equals Forward × Up as the
	   // rebuild in j_ expects.
	   this.fuelTime = 75;
	   this.Y = true;
	   this.cooldownTime = 8;
	   this.Forward = new Vector3f(0.0F,0.0F,1.0F);
	   this.Up = new Vector3f(0.0F,1.0F,0.0F);
	   this.Right = new Vector3f(-1.0F,0.0F,0.0F);
	   this.Pitch = 0.0F;
	   this.Roll = 0.0F;
	   this.w = 0.0D;
	   this.x = 0.0D;
	   this.y = 0.0D;
	   this.timer = 0;
	   this.setup = false;
   }

   protected void a(bq tagCompound) 
   {
   }

   protected void b(bq tagCompound) 
   {
   }

   /**
    * Called when an entity attacks
    */
   public boolean a(lh damageSource, int damage)
   {
       return false;
   }

	public boolean a(double distance)
    {
    	
        // Compares against the squared range so no square root is needed; if D.b() returned 1 the
        // threshold would be 256² = 65536.
        double range = D.b() * 4.0D * 64.0D;
        return distance < range * range;
    }
    
    /**
     * Returns true if other Entities should be prevented from moving through this Entity.
     */
    public boolean M()
    {
    	
        return true;
    }

    /**
     * Returns a boundingBox used to collide the entity with other entities and blocks. This enables the entity to be
     * pushable on contact, like boats or minecarts.
     */
    public anw g(lq par1Entity)
    {
    	
        return par1Entity.D;
    }

    /**
     * Returns the collision bounding box for this entity
     */
    public anw E()
    {
    	
       return this.D;
    }
    
    
    
   public void j_()
   {
	   
	   super.j_();
	
	   this.B = this.z;
       this.C = this.A;

       this.prevRotationRoll = this.rotationRoll;
       this.velocity = Math.sqrt(this.w * this.w + this.x * this.x + this.y * this.y);
       
       // Before the first full tick, or when nearly stationary, airflow falls back to Forward so
       // the angle helpers get a nonzero direction instead of a normalised zero vector.
       if (!this.setup || this.velocity < 1.0E-5D)
       {
    	   
      	   this.Airflow = this.Forward;
           this.ForwardVelocity = 0.0D;
       }
       else
       {
      	   
    	   this.Airflow = new Vector3f((float)this.w, (float)this.x, (float)(-this.y));
    	   this.Airflow.normalise();
      	   this.ForwardVelocity = this.getForwardVelocity(this.Forward, this.Airflow)*this.velocity;
       }

       
      
       this.PitchInc = 0.0F;
       this.YawInc = 0.0F;
       this.RollInc = 0.0F;
       
        
       // Only on the first tick: the increments are the differences between the frame's Yaw and
       // Pitch and z and A converted from degrees to radians, so the rotation below snaps the
       // frame to the spawn angles.
       if (this.Yaw != this.z/180.0F*(float)Math.PI && this.setup == false)
        this.YawInc += this.Yaw - this.z/180.0F*(float)Math.PI;
       if (this.Pitch != this.A/180.0F*(float)Math.PI && this.setup == false)
       this.PitchInc += this.A/180.0F*(float)Math.PI - this.Pitch;
     
       this.getOrientation();
      
           
       // Yaw step: Forward becomes cos·Forward + sin·Right; scaling changes Right in place, so
       // Right is rebuilt as Forward × Up before the pitch step. With YawInc 0.1, Forward (0,0,1)
       // becomes about (-0.0998, 0, 0.995).
       this.Forward.scale((float)Math.cos(this.YawInc));
       this.Right.scale((float)Math.sin(this.YawInc));
       this.Forward = Vector3f.add(this.Forward, this.Right, null);
       this.Right = Vector3f.cross(this.Forward, this.Up, null);
	   this.Forward.normalise();
	   this.Right.normalise();
       
	   // Pitch and roll repeat the pattern, each rebuilding the vector it scaled with a cross
	   // product, so the three steps only work in this order.
	   this.Forward.scale((float)Math.cos(this.PitchInc));
	   this.Up.scale((float)Math.sin(this.PitchInc));
	   this.Forward = Vector3f.add(this.Forward, this.Up, null);
	   this.Up = Vector3f.cross(this.Right, this.Forward, null);
       this.Forward.normalise();
	   this.Up.normalise();
	   
	   this.Right.scale((float)Math.cos(this.RollInc));
	   this.Up.scale((float)Math.sin(this.RollInc));
	   this.Right = Vector3f.add(this.Right, this.Up, null);
	   this.Up = Vector3f.cross(this.Right, this.Forward, null);
	   this.Up.normalise();
	   this.Right.normalise();
	   
	   this.Pitch = this.getPitch(this.Forward);
	   this.Yaw = this.getYaw(this.Forward);
	   this.Roll = this.getRoll(this.Right, this.Forward);
	   
	   this.acceleration = 0.0D;
	   
	   this.getPhysics(); 
	   
       // Thrust acts along Forward; at acceleration 30 that is 30 × 0.00245 = 0.0735 per tick, and
       // a fixed 0.0240345 is taken off x every tick.
       this.y = this.y - this.acceleration*0.00245D*this.Forward.z;
       this.w = this.w + this.acceleration*0.00245D*this.Forward.x;
       this.x = this.x + this.acceleration*0.00245D*this.Forward.y;
       this.x = this.x - 0.0240345D;
       
       this.dragfactor = 0.0D;
       
       this.getDrag();
       
       this.x = this.x - this.drag*0.00245D*this.Airflow.y;
       this.w = this.w - this.drag*0.00245D*this.Airflow.x;
       this.y = this.y + this.drag*0.00245D*this.Airflow.z;
       
       // Side force along Right from the rudder angle; with this class's getDrag it is zero,
       // because dragfactor was just reset and getDrag does not set it.
       double tiredrag = this.dragfactor*this.getRudderAngle(this.Right, this.Airflow);
       this.w = this.w + tiredrag*0.00245D*this.Right.x;
       this.y = this.y - tiredrag*0.00245D*this.Right.z;
       
       
       this.d(this.w, this.x, this.y);
       if (p.J)
    	   this.spawnParticles();
      
       this.rotateZ = this.Pitch * 180.0F /(float)Math.PI;
       this.rotateY = this.Yaw * 180.0F /(float)Math.PI;
       this.rotateX = -this.Roll * 180.0F /(float)Math.PI;
       
       // Wraps the yaw change so crossing 0/360 does not add a full turn: rotateY 5 and B 355 give
       // -350, so z gains 360 - 350 = 10.
       if (this.rotateY - this.B < -270.0F)
       {
           this.z += 360.0F + (this.rotateY - this.B);
       }
       else if (this.rotateY - this.B > 270.0F)
       {
           this.z += this.rotateY - this.B - 360.0F;
       }
       else
       {
           this.z += this.rotateY - this.B;
       }
       A = this.rotateZ;
       this.rotationRoll = this.rotateX;
       
       this.setup = true;
       
      
       // Y is cleared once cooldownTime, set to 8 by a(), has counted down to 0, which happens on
       // the ninth j_ call.
       if (this.cooldownTime == 0)
           this.Y = false;
       
       if (this.cooldownTime > 0)
           --this.cooldownTime;
      
       
   }
   public void getOrientation()
   {
	 
	   // A tracked entity overrides the stored target point every tick with its t, u, v.
	   if (!(this.targetEntity == null))
	   {
		   this.targetPosX = this.targetEntity.t;
		   this.targetPosY = this.targetEntity.u;
		   this.targetPosZ = this.targetEntity.v;
	   }
      
	   this.distance = Math.sqrt(((this.targetPosX - this.t)*(this.targetPosX - this.t) + (this.targetPosY - this.u)*(this.targetPosY - this.u) + (this.targetPosZ - this.v)*(this.targetPosZ - this.v)));

       // Within 0.5 the previous Target direction is kept instead of normalising a near-zero
       // vector.
       if (distance >= 0.5D)
       {	   
    	   this.Target = new Vector3f((float)(this.targetPosX - this.t),(float)(this.targetPosY - this.u) , (float)-(this.targetPosZ - this.v));
           this.Target.normalise();
       }
       
       // Bang-bang steering: each tick pitch and yaw move 0.1 rad toward the target direction
       // measured against Airflow rather than Forward, and a roll beyond ±0.1 is halved.
       if (this.setup && this.flightTime > 15)
       {
		   if (getAirPitch(this.Airflow) > this.getTargetPitch(this.Target))
		    	this.PitchInc += -0.1F;
		   else if (getAirPitch(this.Airflow) < this.getTargetPitch(this.Target))
			   this.PitchInc += 0.1F;
		   
		   
		   if (this.getTargetYaw(this.Airflow, this.Target) < 0.0F)
			   this.YawInc += 0.1F;
		   else if (this.getTargetYaw(this.Airflow, this.Target) > 0.0F)
			   this.YawInc += -0.1F;
          
		   if (this.Roll > 0.1F || this.Roll < -0.1F)
			   this.RollInc += -0.5F*this.Roll;
       }  
   }

   public void getPhysics()
   {
	   
	   double AoALift = 0.0D;
	   double AoASideLift = 0.0D;
	   
	   // While ad is true flightTime is pinned to 5, so lift and the H and timeout checks stay
	   // off; only nearness to the target can trigger explode.
	   if (this.ad)
		   this.flightTime = 5;
	   
	   if (this.fuelTime > 0)
	   {
		   this.acceleration = 30.0D;
		   --this.fuelTime;
	   }
	   else if (this.setup)
		   this.acceleration = 0.0D;
	   
	   //Lift Force
	   if (this.flightTime > 10)
	   {
		   // Lift is angle of attack × 40 × v²: 0.05 rad at speed 1 gives 2.0, or 0.0049 per tick
		   // along Up.
		   AoALift = this.getwingAoA(this.Up, this.Airflow)*40.0D*Math.pow(this.velocity, 2.0D);
		   AoASideLift = this.getRudderAngle(this.Right, this.Airflow)*40.0D*Math.pow(this.velocity, 2.0D);
		   this.x = this.x + AoALift*0.00245D*this.Up.y;
	       this.w = this.w + AoALift*0.00245D*this.Up.x;
	       this.y = this.y - AoALift*0.00245D*this.Up.z;
	       
	       this.x = this.x + AoASideLift*0.00245D*this.Right.y;
	       this.w = this.w + AoASideLift*0.00245D*this.Right.x;
	       this.y = this.y - AoASideLift*0.00245D*this.Right.z;
	   }
	   	   
	   // Explodes when H is true after 10 ticks, after 100 ticks regardless, or within 2 units of
	   // the target point measured in getOrientation.
	   if ((this.H && this.flightTime > 10 || this.flightTime > 100) || this.distance <= 2.0D)
       {
           this.explode();
       }
       
       ++this.flightTime;
	   
   }
   
   public void getDrag()
   {
	   // Drag is v² plus the absolute wing and rudder angles, so a misaligned frame adds drag even
	   // at low speed; it is multiplied by 20 while ad is true.
	   this.drag = Math.pow(this.velocity, 2.0D);
	   this.drag = this.drag + Math.abs(this.getwingAoA(this.Up, this.Airflow)) + Math.abs(this.getRudderAngle(this.Right, this.Airflow));
	   if (this.ad)
		   this.drag = this.drag*20.0D;
      
   }
   
   
   
	   @SideOnly(Side.CLIENT)
	public void spawnParticles() 
   	{
	   // Only while L is false, fuel remains and the runtime class is not exactly the bomb: each
	   // of 11 tries has a one-in-two chance to request a "cloud" 3 units behind along Forward, z
	   // negated.
	   if (!this.L && this.fuelTime > 0 && this.getClass() != RCM_EntityBomb.class)
       {
		   for(int i = 0; i < 11; ++i)
	       {
		   if(aa.nextBoolean())
		   {
		   double particleTravel = 3.0D;
           this.p.a("cloud",this.t - this.Forward.x*particleTravel, this.u - this.Forward.y*particleTravel, this.v + this.Forward.z*particleTravel, 0.0D, 0.0D, 0.0D);
		   }
	       }
       }
   }
 
   
   public void explode() 
   {
       // The p.a call runs only when p.J is false, but x() runs either way.
       if (!this.p.J)
       {
           this.p.a(this, this.t, this.u, this.v, 3, true);
       }

       this.x();
   }

   public boolean a(qx par1EntityPlayer) 
   {
	   return false;
   }
   
   private float getAirPitch(Vector3f airVect)
   {
	   Vector3f referanceVect = new Vector3f(0.0F,1.0F,0.0F);
	   // Elevation: π/2 minus the angle from +y, so 0 for level flow and positive when rising.
	   return (float)Math.PI/2 - Vector3f.angle(referanceVect, airVect);
   }
    
   private float getTargetPitch(Vector3f targetVect)
   {
	   Vector3f referanceVect = new Vector3f(0.0F,1.0F,0.0F);
	   return (float)Math.PI/2 - Vector3f.angle(referanceVect, targetVect);
   }

   private float getTargetYaw(Vector3f airflow, Vector3f targetVect)
   {
	   Vector3f forwardVect = new Vector3f(targetVect.x, 0.0F, targetVect.z);
	   Vector3f referanceVect = new Vector3f(airflow.x, 0.0F, airflow.z);
	   // Signed horizontal angle from airflow to target; the sign comes from the y of their cross
	   // product.
	   float targetYaw = Vector3f.angle(referanceVect,forwardVect);

	   if (Vector3f.cross(referanceVect,forwardVect,null).y < 0)
		   targetYaw = -targetYaw;

	   return targetYaw;
   }
   
   public double getForwardVelocity(Vector3f forwardVect, Vector3f referanceVect)
   {   
	   return Vector3f.dot(referanceVect,forwardVect);
   }
   
   public float getYaw(Vector3f forwardVect) 
   {
	   
	   Vector3f forwardVect1 = new Vector3f(forwardVect.x, 0.0F, forwardVect.z);
	   Vector3f referanceVect = new Vector3f(1.0F, 0.0F, 0.0F);
	   // π/2 plus the angle from +x, reflected when the cross product's y is negative: Forward
	   // (0,0,1) gives angle π/2, yaw π, cross y -1, so yaw 0.
	   float yaw = (float)Math.PI/2 + Vector3f.angle(referanceVect, forwardVect1);
       if (Vector3f.cross(referanceVect, forwardVect1, null).y < 0)
    	   yaw = (float)Math.PI - yaw;
       
       return yaw;
   } 

   public float getPitch(Vector3f forwardVect) 
   {
	   Vector3f referanceVect = new Vector3f(0.0F,1.0F,0.0F);
	   return (float)Math.PI/2 - Vector3f.angle(referanceVect, forwardVect);
   }
   
   public float getRoll(Vector3f rightVect, Vector3f forwardVect)
   {
	   Vector3f upVect = new Vector3f(0.0F,1.0F,0.0F);
	   // Reference is the level right vector Forward × world up, (-1,0,0) for Forward (0,0,1);
	   // roll is the angle to it, positive when the Right field points upward.
	   Vector3f referanceVect = Vector3f.cross(forwardVect, upVect, null);
	   float roll = -Vector3f.angle(referanceVect, rightVect);
	   if (this.Right.y > 0.0F)
		    roll = Vector3f.angle(referanceVect, rightVect);
	   return roll;
   }
   
   protected double getRudderAngle(Vector3f rightVect, Vector3f airVect) 
   {
	   // Zero when airflow is perpendicular to the given axis, positive when it leans against the
	   // axis; getwingAoA applies the same measure to Up.
	   return Vector3f.angle(rightVect, airVect) - (float)Math.PI/2;
   }
   
   protected float getwingAoA(Vector3f upVect, Vector3f airVect) 
   {
	   return Vector3f.angle(upVect, airVect) - (float)Math.PI/2;
   }

}
