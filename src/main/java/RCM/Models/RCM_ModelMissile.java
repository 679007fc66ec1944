package RCM.Models;

import unnamed.awt;
import unnamed.axx;
import unnamed.lq;

/**
 * Model of the missile: a thin 10-pixel body along Z with two crossed fins at the tail. Nothing
 * moves after construction.
 */
public class RCM_ModelMissile extends awt
{
		public axx Body = new axx(this, 0, 0);
		public axx FinH;
		public axx FinV;

    public RCM_ModelMissile()
    {
        // The body spans x -0.5..0.5, y -1..0 and z -5..5.
        Body.a(-0.5F, -1F, -5F, 1, 1, 10, 0.0F);
        Body.a(0F, 0F, 0F);
        Body.f = 0F;
        Body.g = 0F;
        Body.h = 0F;
        Body.i = false;
        // The two fins cross on the body's axis (x = 0, y = -0.5) over its last two pixels.
        FinH = new axx(this, 0, 11);
        FinH.a(-1.5F, -0.5F, 3F, 3, 0, 2, 0.0F);
        FinH.a(0F, 0F, 0F);
        FinH.f = 0F;
        FinH.g = 0F;
        FinH.h = 0F;
        FinH.i = false;
        FinV = new axx(this, 10, 11);
        // The vertical fin spans y -2..1, 1.5 pixels either side of the axis, as the horizontal
        // fin does in x.
        FinV.a(0F, -2F, 3F, 0, 3, 2, 0.0F);
        FinV.a(0F, 0F, 0F);
        FinV.f = 0F;
        FinV.g = 0F;
        FinV.h = 0F;
        FinV.i = false;
    }

    @Override
    public void a(lq entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        super.a(entity, f, f1, f2, f3, f4, f5);
        // Angles are set before the parts are drawn.
        a(f, f1, f2, f3, f4, f5, entity);

        Body.a(f5);
        FinH.a(f5);
        FinV.a(f5);
    }

    @Override
    public void a(float f, float f1, float f2, float f3, float f4, float f5, lq entity)
    {
        super.a(f, f1, f2, f3, f4, f5, entity);
    }
}
