package RCM.Models;

import unnamed.awt;
import unnamed.axx;
import unnamed.lq;

/**
 * Model of the RC F-102 delta-wing jet. Control surfaces, landing gear and wheels are posed
 * through turnControlSurfaces, gear and rotateWheel; hide decides whether the gear and each of
 * the four stores (two missiles, two bombs) are drawn.
 */
public class RCM_ModelRcF102 extends awt
{
		public axx Body = new axx(this, 0, 0);
		public axx Wing;
		public axx Rudder;
		public axx AileronLeft;
		public axx AileronRight;
		public axx Elevator;
		public axx GearNose;
		public axx GearLeft;
		public axx GearRight;
		public axx WheelNose;
		public axx WheelLeft;
		public axx WheelRight;
		public axx Missile1;
		public axx Missile2;
		public axx Bomb1;
		public axx Bomb2;

		/** Distance in pixels from a gear leg's pivot to its wheel's centre. */
		private static final float LEG = 1.5F;
		private boolean gearsUp = false;
		private boolean showMissile1 = true;
		private boolean showMissile2 = true;
		private boolean showBomb1 = true;
		private boolean showBomb2 = true;

    public RCM_ModelRcF102()
    {
        // The body spans y -4..-2 and z -8..8. The wing, at y -3..-2, lies within the body's half
        // nearer y -2.
        Body.a(-1F, -4F, -8F, 2, 2, 16, 0.0F);
        Body.a(0F, 0F, 0F);
        Body.f = 0F;
        Body.g = 0F;
        Body.h = 0F;
        Body.i = false;
        // The delta wing spans 12 pixels (the entity's 0.75 width) and ends at z = 6, where the
        // ailerons and the elevator hinge.
        Wing = new axx(this, 0, 18);
        Wing.a(-6F, -3F, -2F, 12, 1, 8, 0.0F);
        Wing.a(0F, 0F, 0F);
        Wing.f = 0F;
        Wing.g = 0F;
        Wing.h = 0F;
        Wing.i = false;
        // The rudder pivots at y -4, z 5 on the body's face. Its box reaches from that face to y
        // -8, and from z 5 to the tail at 8.
        Rudder = new axx(this, 40, 0);
        Rudder.a(-0.5F, -4F, 0F, 1, 4, 3, 0.0F);
        Rudder.a(0F, -4F, 5F);
        Rudder.f = 0F;
        Rudder.g = 0F;
        Rudder.h = 0F;
        Rudder.i = false;
        // Aileron pivots sit at x ±4 on the wing's trailing edge, at y -2.5, the wing's
        // mid-thickness. Each box spans 2 pixels either side and 1 behind.
        AileronLeft = new axx(this, 48, 0);
        AileronLeft.a(-2F, -0.5F, 0F, 4, 1, 1, 0.0F);
        AileronLeft.a(-4F, -2.5F, 6F);
        AileronLeft.f = 0F;
        AileronLeft.g = 0F;
        AileronLeft.h = 0F;
        AileronLeft.i = false;
        AileronRight = new axx(this, 48, 2);
        AileronRight.a(-2F, -0.5F, 0F, 4, 1, 1, 0.0F);
        AileronRight.a(4F, -2.5F, 6F);
        AileronRight.f = 0F;
        AileronRight.g = 0F;
        AileronRight.h = 0F;
        AileronRight.i = false;
        Elevator = new axx(this, 48, 4);
        Elevator.a(-2F, -0.5F, 0F, 4, 1, 1, 0.0F);
        Elevator.a(0F, -2.5F, 6F);
        Elevator.f = 0F;
        Elevator.g = 0F;
        Elevator.h = 0F;
        Elevator.i = false;
        // Each leg hangs 1 pixel below its pivot on the underside at y = -2; gear() pitches it
        // backwards into the body.
        GearNose = new axx(this, 40, 8);
        GearNose.a(-0.5F, 0F, -0.5F, 1, 1, 1, 0.0F);
        GearNose.a(0F, -2F, -5F);
        GearNose.f = 0F;
        GearNose.g = 0F;
        GearNose.h = 0F;
        GearNose.i = false;
        GearLeft = new axx(this, 44, 8);
        GearLeft.a(-0.5F, 0F, -0.5F, 1, 1, 1, 0.0F);
        GearLeft.a(-3F, -2F, 3F);
        GearLeft.f = 0F;
        GearLeft.g = 0F;
        GearLeft.h = 0F;
        GearLeft.i = false;
        GearRight = new axx(this, 48, 8);
        GearRight.a(-0.5F, 0F, -0.5F, 1, 1, 1, 0.0F);
        GearRight.a(3F, -2F, 3F);
        GearRight.f = 0F;
        GearRight.g = 0F;
        GearRight.h = 0F;
        GearRight.i = false;
        // Wheels sit 1.5 pixels below their leg's pivot, touching the ground at y = 0; gear()
        // moves their pivot with the leg so that their own pitch is left for rotateWheel.
        WheelNose = new axx(this, 40, 10);
        WheelNose.a(-0.5F, -0.5F, -0.5F, 1, 1, 1, 0.0F);
        WheelNose.a(0F, -0.5F, -5F);
        WheelNose.f = 0F;
        WheelNose.g = 0F;
        WheelNose.h = 0F;
        WheelNose.i = false;
        WheelLeft = new axx(this, 44, 10);
        WheelLeft.a(-0.5F, -0.5F, -0.5F, 1, 1, 1, 0.0F);
        WheelLeft.a(-3F, -0.5F, 3F);
        WheelLeft.f = 0F;
        WheelLeft.g = 0F;
        WheelLeft.h = 0F;
        WheelLeft.i = false;
        WheelRight = new axx(this, 48, 10);
        WheelRight.a(-0.5F, -0.5F, -0.5F, 1, 1, 1, 0.0F);
        WheelRight.a(3F, -0.5F, 3F);
        WheelRight.f = 0F;
        WheelRight.g = 0F;
        WheelRight.h = 0F;
        WheelRight.i = false;
        // Stores: missile 1 and bomb 1 on the left (x < 0), missile 2 and bomb 2 on the right.
        Missile1 = new axx(this, 40, 12);
        // Missiles hang at x ±4.5 from z -1 to 5, inside the wing tips at ±6. Bombs at x ±1.5
        // touch the body's sides at ±1. All stores lie against the y -2 face.
        Missile1.a(-0.5F, -0.5F, -3F, 1, 1, 6, 0.0F);
        Missile1.a(-4.5F, -1.5F, 2F);
        Missile1.f = 0F;
        Missile1.g = 0F;
        Missile1.h = 0F;
        Missile1.i = false;
        Missile2 = new axx(this, 40, 19);
        Missile2.a(-0.5F, -0.5F, -3F, 1, 1, 6, 0.0F);
        Missile2.a(4.5F, -1.5F, 2F);
        Missile2.f = 0F;
        Missile2.g = 0F;
        Missile2.h = 0F;
        Missile2.i = false;
        Bomb1 = new axx(this, 54, 0);
        Bomb1.a(-0.5F, -0.5F, -1.5F, 1, 1, 3, 0.0F);
        Bomb1.a(-1.5F, -1.5F, 1F);
        Bomb1.f = 0F;
        Bomb1.g = 0F;
        Bomb1.h = 0F;
        Bomb1.i = false;
        Bomb2 = new axx(this, 54, 4);
        Bomb2.a(-0.5F, -0.5F, -1.5F, 1, 1, 3, 0.0F);
        Bomb2.a(1.5F, -1.5F, 1F);
        Bomb2.f = 0F;
        Bomb2.g = 0F;
        Bomb2.h = 0F;
        Bomb2.i = false;
    }

    @Override
    public void a(lq entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        super.a(entity, f, f1, f2, f3, f4, f5);
        // Angles are set before drawing; parts draw at scale f5, so every pixel size here scales
        // with it.
        a(f, f1, f2, f3, f4, f5, entity);

        Body.a(f5);
        Wing.a(f5);
        Rudder.a(f5);
        AileronLeft.a(f5);
        AileronRight.a(f5);
        Elevator.a(f5);

        // Retracted gear is inside the body and is not drawn at all.
        if (!gearsUp)
        {
            GearNose.a(f5);
            GearLeft.a(f5);
            GearRight.a(f5);
            WheelNose.a(f5);
            WheelLeft.a(f5);
            WheelRight.a(f5);
        }
        // A store is drawn only while its slot is loaded.
        if (showMissile1)
            Missile1.a(f5);
        if (showMissile2)
            Missile2.a(f5);
        if (showBomb1)
            Bomb1.a(f5);
        if (showBomb2)
            Bomb2.a(f5);
    }

    /**
     * Sets the control surfaces to absolute angles in radians: the ailerons pitch opposite ways
     * (+aileron on the left, -aileron on the right), the rudder yaws and the elevator pitches.
     */
    public void turnControlSurfaces(float aileron, float rudder, float elevator)
    {
        AileronLeft.f = aileron;
        AileronRight.f = -aileron;
        Rudder.g = rudder;
        Elevator.f = elevator;
    }

    /**
     * Swings the three gear legs back by angle (0 down, 1.4 rad retracted) and moves each wheel's
     * pivot to the foot of its leg, 1.5 pixels out along the rotated leg.
     */
    public void gear(float angle)
    {
        // All three legs take the same pitch. A leg's box hangs 1 pixel from its pivot, and its
        // wheel's pivot sits 1.5 pixels out.
        GearNose.f = angle;
        GearLeft.f = angle;
        GearRight.f = angle;
        // Angle 0 gives dy 1.5 and dz 0, the constructor's wheel pivots at y -0.5. Angle 1.4 gives
        // dy ≈ 0.25 and dz ≈ 1.48, putting the nose wheel at y ≈ -1.75, z ≈ -3.52.
        float dy = LEG * (float)Math.cos(angle);
        float dz = LEG * (float)Math.sin(angle);
        // The leg pivots are at y = -2 and z = -5 (nose) or 3 (main legs), as in the constructor.
        WheelNose.a(0F, -2F + dy, -5F + dz);
        WheelLeft.a(-3F, -2F + dy, 3F + dz);
        WheelRight.a(3F, -2F + dy, 3F + dz);
    }

    /**
     * Stores what the next draw shows: gear legs and wheels are skipped while gears is true
     * (fully retracted), and each missile and bomb is drawn only while its flag is true (loaded).
     * gearAngle is accepted for the render's call; the gear pose itself comes from gear().
     */
    public void hide(boolean gears, boolean missile1, boolean missile2, boolean bomb1, boolean bomb2, float gearAngle)
    {
        gearsUp = gears;
        showMissile1 = missile1;
        showMissile2 = missile2;
        showBomb1 = bomb1;
        showBomb2 = bomb2;
    }

    /** Spins the three wheels about X to an absolute angle. */
    public void rotateWheel(float angle)
    {
        // Only the wheels' pitch is set here; gear() moves their pivots, so the spin and the gear
        // pose combine.
        WheelNose.f = angle;
        WheelLeft.f = angle;
        WheelRight.f = angle;
    }

    @Override
    public void a(float f, float f1, float f2, float f3, float f4, float f5, lq entity)
    {
        super.a(f, f1, f2, f3, f4, f5, entity);
    }
}
