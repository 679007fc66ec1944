package RCM.Models;

import unnamed.awt;
import unnamed.axx;
import unnamed.lq;

/**
 * Model of the RC trainer, a high-wing propeller plane; control surfaces, propeller and wheels
 * are moved through turnControlSurfaces, turnProp and rotateWheel.
 */
public class RCM_ModelRcTrainer extends awt
{
		/**
		 * Body gets its texture offset here at declaration; the other parts are created in the
		 * constructor, but all are shaped and reset the same way.
		 */
		public axx Body = new axx(this, 0, 0);
		public axx Wing;
		public axx AileronLeft;
		public axx AileronRight;
		public axx Rudder;
		public axx Elevator;
		public axx Propeller;
		public axx WheelNose;
		public axx WheelLeft;
		public axx WheelRight;

    /**
     * Every part starts with f, g and h at 0. turnControlSurfaces, turnProp and rotateWheel later
     * overwrite only f, g or h, so the other fields keep these values.
     */
    public RCM_ModelRcTrainer()
    {
        // The body runs from z -8 to 9 and from y -6 to -3. The tail surfaces at z 7 and the
        // propeller at z -8.5 are placed against these bounds.
        Body.a(-1.5F, -6F, -8F, 3, 3, 17, 0.0F);
        Body.a(0F, 0F, 0F);
        Body.f = 0F;
        Body.g = 0F;
        Body.h = 0F;
        Body.i = false;
        // The high wing spans 24 pixels, the entity's 1.5 width, on top of the body.
        Wing = new axx(this, 0, 20);
        Wing.a(-12F, -7F, -4F, 24, 1, 5, 0.0F);
        Wing.a(0F, 0F, 0F);
        Wing.f = 0F;
        Wing.g = 0F;
        Wing.h = 0F;
        Wing.i = false;
        AileronLeft = new axx(this, 40, 0);
        // Both ailerons share one 7-wide box centred on their pivot. At x ±8.5 each spans 5 to 12,
        // out to the wing tip, at y -7 to -6 like the wing, behind its edge at z 1.
        AileronLeft.a(-3.5F, -0.5F, 0F, 7, 1, 1, 0.0F);
        AileronLeft.a(-8.5F, -6.5F, 1F);
        AileronLeft.f = 0F;
        AileronLeft.g = 0F;
        AileronLeft.h = 0F;
        AileronLeft.i = false;
        AileronRight = new axx(this, 40, 2);
        AileronRight.a(-3.5F, -0.5F, 0F, 7, 1, 1, 0.0F);
        AileronRight.a(8.5F, -6.5F, 1F);
        AileronRight.f = 0F;
        AileronRight.g = 0F;
        AileronRight.h = 0F;
        AileronRight.i = false;
        Rudder = new axx(this, 40, 4);
        // The fin spans y -10 to -6, so it stands on top of the body at its rear, z 7 to 9.
        Rudder.a(-0.5F, -4F, 0F, 1, 4, 2, 0.0F);
        Rudder.a(0F, -6F, 7F);
        Rudder.f = 0F;
        Rudder.g = 0F;
        Rudder.h = 0F;
        Rudder.i = false;
        Elevator = new axx(this, 40, 10);
        // The elevator spans y -5 to -4, inside the body's height, and z 7 to 9, the same stretch
        // as the rudder.
        Elevator.a(-4F, -0.5F, 0F, 8, 1, 2, 0.0F);
        Elevator.a(0F, -4.5F, 7F);
        Elevator.f = 0F;
        Elevator.g = 0F;
        Elevator.h = 0F;
        Elevator.i = false;
        // The two-bladed propeller is one 8-pixel bar in front of the nose; turnProp rolls it
        // about its centre.
        Propeller = new axx(this, 40, 13);
        Propeller.a(-4F, -0.5F, -0.5F, 8, 1, 1, 0.0F);
        Propeller.a(0F, -4.5F, -8.5F);
        Propeller.f = 0F;
        Propeller.g = 0F;
        Propeller.h = 0F;
        Propeller.i = false;
        // Tricycle gear: wheels of radius 1.5 centred at y = -1.5, so they touch the ground at y = 0.
        WheelNose = new axx(this, 46, 4);
        WheelNose.a(-0.5F, -1.5F, -1.5F, 1, 3, 3, 0.0F);
        WheelNose.a(0F, -1.5F, -6F);
        WheelNose.f = 0F;
        WheelNose.g = 0F;
        WheelNose.h = 0F;
        WheelNose.i = false;
        WheelLeft = new axx(this, 54, 4);
        WheelLeft.a(-0.5F, -1.5F, -1.5F, 1, 3, 3, 0.0F);
        WheelLeft.a(-2F, -1.5F, 1F);
        WheelLeft.f = 0F;
        WheelLeft.g = 0F;
        WheelLeft.h = 0F;
        WheelLeft.i = false;
        WheelRight = new axx(this, 54, 10);
        WheelRight.a(-0.5F, -1.5F, -1.5F, 1, 3, 3, 0.0F);
        WheelRight.a(2F, -1.5F, 1F);
        WheelRight.f = 0F;
        WheelRight.g = 0F;
        WheelRight.h = 0F;
        WheelRight.i = false;
    }

    @Override
    public void a(lq entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        super.a(entity, f, f1, f2, f3, f4, f5);
        // The overload with the entity last is the override below, which only passes on to the
        // base class.
        a(f, f1, f2, f3, f4, f5, entity);

        Body.a(f5);
        Wing.a(f5);
        AileronLeft.a(f5);
        AileronRight.a(f5);
        Rudder.a(f5);
        Elevator.a(f5);
        Propeller.a(f5);
        WheelNose.a(f5);
        WheelLeft.a(f5);
        WheelRight.a(f5);
    }

    /**
     * Sets the control surfaces to absolute angles in radians: the ailerons pitch opposite ways
     * (+aileron on the left, -aileron on the right), the rudder yaws and the elevator pitches.
     */
    public void turnControlSurfaces(float aileron, float rudder, float elevator)
    {
        AileronLeft.f = aileron;
        // The signs are opposite, so one aileron rises as the other drops: aileron 0.2 gives 0.2
        // on the left and -0.2 on the right.
        AileronRight.f = -aileron;
        Rudder.g = rudder;
        Elevator.f = elevator;
    }

    /** Rolls the propeller about its own axis (Z) to an absolute angle. */
    public void turnProp(float angle)
    {
        Propeller.h = angle;
    }

    /** Spins the three wheels about X to an absolute angle. */
    public void rotateWheel(float angle)
    {
        // All three wheels take the same angle, so they always turn together.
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
