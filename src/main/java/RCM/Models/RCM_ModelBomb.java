package RCM.Models;

import unnamed.awt;
import unnamed.axx;
import unnamed.lq;

/**
 * Model of the bomb: a short 2-pixel-thick body along Z with two crossed tail fins. Nothing
 * moves after construction.
 */
public class RCM_ModelBomb extends awt
{
		public axx Body = new axx(this, 0, 0);
		public axx FinH;
		public axx FinV;

    public RCM_ModelBomb()
    {
        // The body spans x -1..1, y -2..0 and z -3..3, so its axis is at x 0, y -1.
        Body.a(-1F, -2F, -3F, 2, 2, 6, 0.0F);
        Body.a(0F, 0F, 0F);
        Body.f = 0F;
        Body.g = 0F;
        Body.h = 0F;
        Body.i = false;
        // The two fins cross on the body's axis (x = 0, y = -1) just behind its tail.
        FinH = new axx(this, 0, 8);
        FinH.a(-2F, -1F, 3F, 4, 0, 2, 0.0F);
        FinH.a(0F, 0F, 0F);
        FinH.f = 0F;
        FinH.g = 0F;
        FinH.h = 0F;
        FinH.i = false;
        FinV = new axx(this, 12, 8);
        FinV.a(0F, -3F, 3F, 0, 4, 2, 0.0F);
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
        // The angle hook runs before any part is drawn, and every part draws at scale f5.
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
