package RCM.Models;

import unnamed.awt;
import unnamed.axx;
import unnamed.lq;

/**
 * Model of the RC boat: a fixed hull and a rudder, which turnRudder yaws.
 */
public class RCM_ModelRcBoat extends awt
{
		public axx Hull = new axx(this, 0, 0);
		public axx Bow;
		public axx Rudder;

    public RCM_ModelRcBoat()
    {
        // The hull is 10 pixels wide (the entity's 0.625) and 3 high; the narrower bow box closes
        // it at the front (negative z).
        Hull.a(-5F, -3F, -6F, 10, 3, 13, 0.0F);
        Hull.a(0F, 0F, 0F);
        Hull.f = 0F;
        Hull.g = 0F;
        Hull.h = 0F;
        Hull.i = false;
        Bow = new axx(this, 0, 16);
        // The bow spans z -9..-6 and meets the hull's front face at -6; the hull ends at z 7.
        Bow.a(-3F, -3F, -9F, 6, 3, 3, 0.0F);
        Bow.a(0F, 0F, 0F);
        Bow.f = 0F;
        Bow.g = 0F;
        Bow.h = 0F;
        Bow.i = false;
        // The rudder hinges on the transom at z = 7.
        Rudder = new axx(this, 24, 16);
        // The box runs from the pivot back to z 9 and spans y -3..0 like the hull, so turnRudder
        // swings it about the transom edge.
        Rudder.a(-0.5F, -1.5F, 0F, 1, 3, 2, 0.0F);
        Rudder.a(0F, -1.5F, 7F);
        Rudder.f = 0F;
        Rudder.g = 0F;
        Rudder.h = 0F;
        Rudder.i = false;
    }

    @Override
    public void a(lq entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        super.a(entity, f, f1, f2, f3, f4, f5);
        a(f, f1, f2, f3, f4, f5, entity);

        Hull.a(f5);
        Bow.a(f5);
        Rudder.a(f5);
    }

    /** Yaws the rudder about its hinge to an absolute angle in radians. */
    public void turnRudder(float angle)
    {
        Rudder.g = angle;
    }

    @Override
    public void a(float f, float f1, float f2, float f3, float f4, float f5, lq entity)
    {
        super.a(f, f1, f2, f3, f4, f5, entity);
    }
}
