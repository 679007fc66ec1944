package RCM.Entities;

import RCM.ClientTickHandler;
import RCM.RCM_Main;
import org.lwjgl.util.vector.Vector3f;

import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.asm.SideOnly;

import java.util.List;
import java.util.Random;

import unnamed.amj;
import unnamed.lh;
import unnamed.lq;
import unnamed.uk;
import unnamed.ke;
import unnamed.anz;
import unnamed.aob;
import unnamed.xv;

/** General vanilla Aircraft entity class
 * 	Handles player interaction.
 *
 */

public class RCM_EntityRcPlane extends RCM_NetworkEntity
{
    //RADAR/LOCKING
    public lq targetEntity;

    //MODEL ANIMATION VARIABLES
    public float PropRpm;
    public float prevPropRpm;

    public float rudderangle;
    public float elevatorangle;
    public float aileronangle;

    public float prevRudderangle;
    public float prevElevatorangle;
    public float prevAileronangle;

    public float wheelrotation;

    public float gearAngle;
    public float prevGearAngle;

    //PLANETYPE BASED VARIABLES
    protected int thrust;
    protected double zeroLiftAoA;
    protected double stallAngle;
    protected double trim;
    protected double wingLift;
    protected double liftdragRatio;
    protected float maxRotate;
    protected double dihedralEffect;
    protected double rollCoefficient;
    protected double pitchCoefficient;
    protected double yawCoefficient;
    protected double recoverySpeed;

    private boolean stalled;
    public boolean gears;

    private boolean setup;
    // Entities Location
    public double targetposX; // laserdesignator
    public double targetposY;
    public double targetposZ;
    public double targetprevPosX;
    public double targetprevPosY;
    public double targetprevPosZ;
    public double laserDistance;
    private double AoALift;

    /* 	**REMINDER**
     * 	In MCP, these properties have the following names and functions:
     *
     * 	motionX = Velocity in the global X direction
     * 	motionY = Velocity in the global Y direction
     * 	motionZ = Velocity in the global Z direction
     *
     * 	rotationYaw = yaw angle
     * 	Pitch = pitch angle
     */

    public RCM_EntityRcPlane(xv world)
    {
        super(world);

        m = true;
        a(1.5F, 0.75F);
        // The body sits raised by height / 2.7 (about 0.28) above its position, so the hitbox
        // clears the ground.
        M = O / 2.7F;
        X = 0.5F;
    }

    public RCM_EntityRcPlane(xv world, double posX, double posY, double posZ, float yaw)
    {
        this(world);
        b(posX, posY + M, posZ);
        // Adding 180 turns the plane to face away from the given yaw when it is placed.
        z = yaw + 180;

        velocity = 0;

        q = posX;
        r = posY + M;
        s = posZ;
    }

    @Override
    protected void a()
    {
        super.a();

        // Angles are in radians; the comments give the degree values.
        thrust = 6; // Max thrust	6
        zeroLiftAoA = -0.06981317007977318; // -4 degrees
        stallAngle = 0.24434609527920614; // 14 degrees
        trim = -0.002; // Manual trim
        wingLift = 0.5; // Wing Lift coefficient
        liftdragRatio = 11.6;
        maxRotate = 0.122173056F; // 7 degrees
        dihedralEffect = 0.005; //.005
        rollCoefficient = 0.1; //.1
        pitchCoefficient = 0.07;
        yawCoefficient = 0.3; //.3
        recoverySpeed = 0.482;

        weaponsMode = 0;
        // Channel 8 picks which remote controls this plane in holdingremotecontrol.
        channelType = 8;
    }

    /** Called when the entity is attacked.
     */
    @Override
    public boolean a(lh damageSource, int damage)
    {
        // Check if dead
        if (p.J || L)
        {
            return false;
        }
        // Drops an entity item
        a(RCM_Main.rctrainer.cg, 1, 0);

        // Kills entity
        x();
        // Turn off remote control
        activated = false;
        return true;
    }

    @Override
    public void getOrientation()
    {
        // Previous values are saved before any change so the renderer can interpolate between this
        // tick and the last one.
        prevRudderangle = rudderangle;
        prevElevatorangle = elevatorangle;
        prevAileronangle = aileronangle;
        prevGearAngle = gearAngle;
        targetprevPosX = targetposX;
        targetprevPosY = targetposY;
        targetprevPosZ = targetposZ;

        // REALISTIC CONTROL FUNCTIONS

        /* AERODYNAMICS
         * The velocity squared equation is used to simulate the equations for lift and
         * drag at an angle of attack.
         *
         * Angle of attack, Roll, Pitch and Yaw inc, elevator, rudder, and
         * aileron angles and all rotation stuff are based on radians, not angles!!
         *
         * Also, the wing is based on MCP's x z plane, with +x being right.
         *
         * Simulates lift/drag and stalling.
         */

        //Turn movement inc
        if(activated && holdingremotecontrol(thePlayer, channelType))
        {
            // Rudder
            if(turnMovement != 0)
            {
                rudderangle += 0.2D * turnMovement;
                if(rudderangle > 0.68F)
                {
                    rudderangle = 0.68F;
                }
                if(rudderangle < -0.68F)
                {
                    rudderangle = -0.68F;
                }
            }
            //rudder leveling (equalize flap angle to 0)
            else
            {
                // Without stick input, the surfaces return to zero by 0.2 per tick and snap to
                // zero once within 0.1 of it.
                if(rudderangle > 0F)
                {
                    rudderangle -= 0.2D;
                    if(rudderangle < 0.1)
                    {
                        rudderangle = 0F;
                    }
                }
                else if(rudderangle < 0F)
                {
                    rudderangle += 0.2D;
                    if(rudderangle > -0.1)
                    {
                        rudderangle = 0F;
                    }
                }
            }
            //Pitch
            if(pitchMovement != 0)
            {
                elevatorangle += 0.2D * pitchMovement;
                if(elevatorangle > 0.5F)
                {
                    elevatorangle = 0.5F;
                }
                if(elevatorangle < -0.5F)
                {
                    elevatorangle = -0.5F;
                }
            }
            else
            {
                if(elevatorangle > 0F)
                {
                    elevatorangle -= 0.2D;
                    if(elevatorangle < 0.1)
                    {
                        elevatorangle = 0F;
                    }
                }
                else if(elevatorangle < 0F)
                {
                    elevatorangle += 0.2D;
                    if(elevatorangle > -0.1)
                    {
                        elevatorangle = 0F;
                    }
                }
            }
            //Roll
            if(rollMovement != 0)
            {
                aileronangle += 0.2D * rollMovement;
                if(aileronangle > 0.5F)
                {
                    aileronangle = 0.5F;
                }
                if(aileronangle < -0.5F)
                {
                    aileronangle = -0.5F;
                }
            }
            else
            {
                // Ailerons return more slowly, 0.1 per tick, but snap to zero once within 0.2 of
                // it.
                if(aileronangle > 0F)
                {
                    aileronangle -= 0.1D;
                    if(aileronangle < 0.2)
                    {
                        aileronangle = 0F;
                    }
                }
                else if(aileronangle < 0F)
                {
                    aileronangle += 0.1D;
                    if(aileronangle > -0.2)
                    {
                        aileronangle = 0F;
                    }
                }
            }
        }
        //Yaw movement, has "on ground" control
        if(velocity > 0.01D && velocity < 0.482D && E && isYawSet)
        {
            // Ground steering only applies between 0.01 and 0.482 (recoverySpeed); it uses a fixed
            // gain of 0.5 instead of yawCoefficient so the rudder steers while taxiing.
            YawInc += 0.5D * ForwardVelocity * (rudderangle / 0.68D);
        }
        else if(velocity > 0.01D && isYawSet)
        {
            // Airborne rudder yaw is scaled by the rudder's fraction of its 0.68 limit, so full
            // rudder gives yawCoefficient * ForwardVelocity per tick.
            YawInc += yawCoefficient * ForwardVelocity * (rudderangle / 0.68D);
            // Adds a 'resistive' force to reduce oscillation caused by the rudder yaw command.
            YawInc -= (0.5D * velocity *  getRudderAngle(Right, Airflow));
        }

        //Pitch movement
        if(!E)
        {
            PitchInc += pitchCoefficient * ForwardVelocity * (elevatorangle / 0.5F);
            // Aerodynamic dampening force, prevents pitch oscillations
            PitchInc -= 0.1D * velocity * getwingAoA(Up, Airflow);
            // Elevator trim force
            PitchInc += trim * ForwardVelocity;

        }
        //Pitch movement during takeoff/landing
        else if(E && elevatorangle > 0F && activated && holdingremotecontrol(thePlayer, channelType) && ForwardVelocity > 0.241D)
        {
            //Rotation 'action'
            if(Pitch < maxRotate)
            {
                // Rotation on takeoff needs the elevator up and ForwardVelocity above 0.241, half
                // of recoverySpeed.
                PitchInc += 0.03 * ForwardVelocity * (elevatorangle / 0.5F);
            }
            // Maximum rotation
            if(Pitch + PitchInc > maxRotate)
            {
                // Clamps so Pitch + PitchInc never passes maxRotate (7 degrees) while on the
                // ground.
                PitchInc = maxRotate - Pitch;
            }
        }
        // Resetting to level pitch
        else if(E && Pitch > 0.01F)
        {

            PitchInc -= 0.020D;
            if(Pitch > maxRotate)
            {
                PitchInc -= Pitch - maxRotate;
            }
        }

        //Prevent nose diving
        if(E && Pitch < 0)
        {
            // Pushes the nose back to slightly above level whenever it dips below zero on the
            // ground.
            PitchInc -= Pitch - 0.01F;
        }

        //Roll movement
        if(!E)
        {
            RollInc += rollCoefficient * ForwardVelocity * (aileronangle / 0.5F);
        }
        //Roll movement during takeoff/landing
        else if(E)
        {
            // On the ground, any roll is cancelled in a single tick.
            RollInc -= Roll;
        }
        // Aerodynamic dampening force, prevents roll oscillations
        RollInc -= 0.03D * velocity * getRudderAngle(Right, Airflow);

        // DiHedral Effect
        // Simulates the aircraft's stability while banked; causes the aircraft to self level.
        if(Roll != 0)
        {
            // The 0.005 dead band stops the fixed dihedral step from making the plane rock around
            // level.
            if(Roll < -0.005)
            {
                RollInc += dihedralEffect;
            }
            if(Roll > 0.005)
            {
                RollInc -= dihedralEffect;
            }
        }

        // Landing gear!
        // Retracts at speed or steep pitch while airborne, deploys otherwise
        if((velocity > 0.964D || Pitch > 0.7854D || Pitch < -0.7854D) && !E)
        {
            // The gear moves 0.04 per tick; from 0 to 1.4 takes 35 ticks, and gears only becomes
            // true once it is fully retracted.
            gearAngle += 0.04D;
            if(gearAngle > 1.4)
            {
                gearAngle = 1.4F;
                gears = true;
            }
        }
        else
        {
            gears = false;
            gearAngle -= 0.04D;
            if(gearAngle < 0)
            {
                gearAngle = 0;
            }
        }
    }

    @Override
    public void getPhysics()
    {
        // Check if the aircraft in water
        if(waterDetector >= 0.5D)
        {
            activated = false;
            if (this.p.J){
                try {
                    this.inWater(k);
                } catch (Exception e) {}
            }

            throttle = 0;
        }
        // Throttle falls to zero at once when the remote is not active and held, so the engine
        // never runs without a controller.
        if (!activated || !holdingremotecontrol(thePlayer, channelType)){
            throttle = 0;
        }

        // Bounce on collision
        if(G && (tempmotionY - x > 0.05D || tempmotionY - x < -0.05D))
        {
            // A collision with a vertical speed change above 0.05 reflects the earlier vertical
            // speed at 70% to give a bounce.
            x = -tempmotionY * 0.7D;
        }
        // Wheels/tail
        wheelrotation += 11F * (float)ForwardVelocity;

        // Engine RPM      (and + Prop Animation)
        if(waterDetector < 0.5 && activated && holdingremotecontrol(thePlayer, channelType))
        {
            //Throttle control
            throttle += forwardMovement;

            if(throttle > 100)
            {
                throttle = 100;
            }
            else if(throttle < 0)
            {
                throttle = 0;
            }

            // At full throttle acceleration equals thrust, which is 6.
            acceleration = thrust * (throttle / 100D);

            // Propellor animation
            if(throttle > 0)
            {
                PropRpm -= 1.5F;
            }
        }

        // Propellor animation (idle propellor speed)
        if(ForwardVelocity > 0.482D)
        {
            PropRpm -= 1.5F;
        }

        // Angle of Attack based Lift
        // (AoA - zero lift angle of attack) * wing lift * (ForwardVelocity / 0.05)^2
        AoALift = (getwingAoA(Up, Airflow) - zeroLiftAoA) * wingLift * Math.pow( ((ForwardVelocity/0.05)), 2);

        // Stalling, Winglift, rotation
        if(getwingAoA(Up, Airflow) > stallAngle || getwingAoA(Up, Airflow) < -stallAngle)
        {
            stalled = true;
        }
        else
        {
            stalled = false;
        }
        // Lift is dropped entirely once the wing AoA leaves the range -stallAngle..+stallAngle;
        // there is no partial lift near the stall angle.
        if(!stalled)
        {
            // Lift is applied along the plane's Up vector; the Z component is subtracted because
            // the plane's vectors use a Z axis opposite to world Z, the same flip used in
            // withInRadar.
            y -= AoALift * 0.00245D * Up.z;
            w += AoALift * 0.00245D * Up.x;
            x += AoALift * 0.00245D * Up.y;
        }

        // Weapons

        if (p.J && ClientTickHandler.rcentity!=null && ClientTickHandler.rcentity == this)
        {
            // AA-missiles
            if(weaponsMode == 2)
            {
                // Spawn a missile
                if(!targetLocked)
                {
                    radarScan(Forward);
                }
                else
                {
                    spawnMissile(targetEntity); // Requests a new missile
                }
            }

            // Bombs
            else if(weaponsMode == 3)
            {
                // Laser
                if(laserTarget()!= null)
                {
                    // The ray trace runs again for each coordinate; each call gives the same
                    // result within one tick.
                    targetposX = laserTarget().b;
                    targetposY = laserTarget().c;
                    targetposZ = laserTarget().d;
                }
                else
                {
                    // Without a laser hit, the target is this plane's own block, so laserDistance
                    // is under one block per axis.
                    targetposX = (int)t;
                    targetposY = (int)u;
                    targetposZ = (int)v;
                }
                laserDistance = Math.sqrt((targetposX - t) * (targetposX - t) + (targetposY - u) * (targetposY - u) + (targetposZ - v) * (targetposZ - v));
                spawnBomb(targetposX, targetposY, targetposZ, laserDistance);   // Requests a new bomb
            }

            // Weapon System status
            weaponStatus();
            // Countdown
            countdown();

            // Weapons return to mode 1 when the plane lands.
            if(E && weaponsMode > 0)
            {
                weaponsMode = 1;
            }

            // A radar lock is kept only in mode 2; leaving that mode clears it.
            if(weaponsMode != 2)
            {
                targetEntity = null;
                targetLocked = false;
            }
            if(weaponsMode != 3)
            {
                targetposX = t;
                targetposY = u;
                targetposZ = v;
                targetprevPosX = t;
                targetprevPosY = u;
                targetprevPosZ = v;
            }

            // Modes wrap around to 1 after 3, so cycling moves through 1, 2 and 3.
            if(weaponsMode > 3)
            {
                weaponsMode = 1;
            }
            if(weaponsMode < 2)
            {
                Y = false;
            }
            if(targetEntity != null)
            {
                // A lock on a dead entity is dropped so the missile logic never targets it.
                if(targetEntity.L)
                {
                    targetEntity = null;
                    targetLocked = false;
                }
            }
        }
    }

    @Override
    public void getDrag()
    {
        int bx = ke.c(t);
        // Samples the block just under the plane's lowest point: yOffset lifts the body, and 0.2
        // more reaches below the wheels.
        int by = ke.c(u - 0.2D - M);
        int bz = ke.c(v);
        int blockId = p.a(bx, by, bz);

        if(waterDetector >= 0.5D)
        {
            drag = velocity * 100D;
        }
        else if(E)
        {
            drag = velocity * 8D;

        }
        else
        {
            // (LIFT + ROTATION)/ratio
            drag = (Math.abs(AoALift + Math.abs(getRudderAngle(Right, Airflow)*2)) / (2*liftdragRatio)) + (3.0D * Math.pow(velocity, 2D));

        }

        // Ground drag
        if(E)
        {
            // At exactly 0.15 none of these branches run, and on the ground block below 0.15 none
            // run either, so dragfactor keeps its previous value in those cases.
            if(velocity < 0.15 && blockId != amj.aW.cm)
            {
                dragfactor = 150D * velocity;
            }
            else if(velocity > 0.15 && blockId != amj.aW.cm)
            {
                dragfactor = 30.0D / (velocity + 1.0D);
            }
            // Drag
            else if (velocity > 0.15 && blockId == amj.aW.cm)
            {
                dragfactor = 10.0D / (velocity + 1.0D);
            }
        }
    }

    // Just spawns particles in
    @Override
    @SideOnly(Side.CLIENT)
    public void spawnParticles()
    {
        int bx = ke.c(t);
        int by = ke.c(u - 0.2D - M);
        int bz = ke.c(v);
        int blockId = p.a(bx, by, bz);

        // Exhaust
        if(throttle > 0 && activated && holdingremotecontrol(thePlayer, channelType))
        {
            // Two attempts per tick, each running about half the time.
            for(int n = 0; n < 2.0D; n++)
            {
                double randX = (aa.nextFloat() * 3D) - 1.5D;
                double randZ = (aa.nextFloat() * 3D) - 1.5D;

                if(aa.nextBoolean())
                {
                    double smokeX = (t - (1.0f * Forward.x));
                    double smokeZ = (v + (1.0f * Forward.z));

                    double velX;
                    velX = (randX * Right.x) - (2F * Forward.x);
                    velX = velX * throttle;

                    double velZ;
                    velZ = (randZ * Right.z) + (2F * Forward.z);
                    velZ = velZ * throttle;
                    // Ground-dust particles appear only over a block with a positive id, taking
                    // its texture and metadata.
                    if(blockId > 0)
                    {
                        p.a("tilecrack_" + blockId + "_" +
                                p.h(bx, by, bz), smokeX, u - 0.125D, smokeZ, velX, 0D, velZ);
                    }
                }
            }
        }

        // Contrails from AoA lift
        if((AoALift > 50 && ForwardVelocity > 1.68))
        {
            for(int c = 0; c < 11; c++)
            {
                // The offset is -1, 0 or 1; 0 is skipped so trails appear only at the two
                // wingtips.
                double offset = aa.nextInt(3) - 1;

                // check offset and random
                if(aa.nextBoolean() && (offset != 0))
                {
                    // set particle
                    p.a("cloud", t - 0.3D*offset*Right.x+0.2D*Up.x, u - 0.3D*offset*Right.y+0.2D*Up.y, v + 0.3D*offset*Right.z-0.2D*Up.z, 0.0D, 0.0D, 0.0D);
                }
            }

        }
    }

    // Laser designator, ray traces up to 100 blocks along the aim direction
    private anz laserTarget()
    {
        double distance = 100D;
        // The laser aims 20 degrees below the plane's nose; angles are in degrees and converted
        // with 0.01745329 (pi/180).
        float pitchAngle = -rotateZ + 20.0F;
        float yawAngle = rotateY + 180.0F;
        aob start = aob.a(t, u, v);
        // Same look-vector form as the player's view ray: yaw offset by pi, pitch flipping Y.
        float cosYaw = ke.b(-yawAngle * 0.01745329F - (float)Math.PI);
        float sinYaw = ke.a(-yawAngle * 0.01745329F - (float)Math.PI);
        float negCosPitch = -ke.b(-pitchAngle * 0.01745329F);
        float sinPitch = ke.a(-pitchAngle * 0.01745329F);
        float lookX = sinYaw * negCosPitch;
        float lookY = sinPitch;
        float lookZ = cosYaw * negCosPitch;
        aob end = start.c(lookX * distance, lookY * distance, lookZ * distance);
        return p.a(start, end);
    }

	public void spawnMissile(lq target)
    {
    }
	public void spawnBomb(double tx, double ty, double tz, double distance)
    {
    }
	public void countdown()
    {
    }
	public void weaponStatus()
    {
    }

    // RADAR
    // Locks on to the living entity closest to the forward direction, within range

    private void radarScan(Vector3f forwardVect)
    {
        List entities = p.loadedEntityList;   // Get all loaded entities
        for(int i = 0; i < entities.size(); i++) // Loop through the list of entities
        {
            lq entity = (lq) entities.get(i); // Get entity
            if(entity != this) // skip self
            {
                if(entity.isEntityAlive())	 // Living entities only
                {
                    // 0.175 rad is about 10 degrees from the nose; the range is 150 blocks in a
                    // straight line.
                    if(withInRadar(forwardVect, this, entity) < 0.175F && distanceToEntity(this, entity) < 150) // Checks if the entity is within a 10 degree margin, 150 entity distance
                    {
                        // Among all candidates the one closest to the nose wins, even over an
                        // earlier lock kept across ticks.
                        if(targetEntity == null) // If there is no lock already
                        {
                            targetEntity = entity; // Set entity as our lock on target
                            targetLocked = true; // Set our status to locked
                        }
                        else if(withInRadar(forwardVect, this, entity) < withInRadar(forwardVect, this, targetEntity)) // If there is a lock already, check if the new entity is more in field
                        {
                            targetEntity = entity; // Set new target
                            targetLocked = true; // Set to locked
                        }

                    }

                }

            }

        }

    }
    /**
     * Calculates the angle between the forward vector and the direction to the entity.
     * @return float The angle in radians
     */
    private float withInRadar(Vector3f forwardVect, RCM_EntityRcPlane rcplane, lq entity)
    {
        // Z is negated to match the plane's vector convention, where forward Z points opposite to
        // world Z.
        Vector3f referanceVect = new Vector3f((float)(entity.t - rcplane.t), (float)(entity.u - rcplane.u), -(float)(entity.v - rcplane.v));
        // An entity at the same position as the plane gives a zero vector here, which cannot be
        // normalised.
        referanceVect.normalise();
        return Vector3f.angle(referanceVect, forwardVect);   // Angle from forward

    }

    /**
     * Calculates the distance from this rc plane entity to the entity.
     * @param entity The entity to calculate distance to
     * @return double Distance from this entity in blocks
     */

    private double distanceToEntity(RCM_EntityRcPlane rcplane, lq entity)
    {
        return Math.sqrt((entity.t - rcplane.t) * (entity.t - rcplane.t) + (entity.u - rcplane.u) * (entity.u - rcplane.u) + (entity.v - rcplane.v) * (entity.v - rcplane.v));
    }


    @Override
    public void dropItems()
    {
        Random drop = new Random();
        // chanceofdrop ranges 1..100; below 90 means 89% for the motor and below 80 means 79% for
        // the receiver.
        int chanceofdrop = 1 + drop.nextInt(100);
        if(chanceofdrop < 90)
        {
            a(RCM_Main.electricmotor.cg, 1, 0);
        }
        chanceofdrop = 1 + drop.nextInt(100);
        if(chanceofdrop < 80)
        {
            a(RCM_Main.receiver.cg, 1, 0);
        }

        for(int n = 0; n < 2; n++)
        {
            // Drops metal
            a(uk.D.cg, 1, 0);

        }

        // Drops ruined engine
        a(amj.A.cm, 1, 0);
    }

}
