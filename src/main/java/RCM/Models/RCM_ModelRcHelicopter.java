/*
 * Builds a fixed model of twenty-five axx parts and draws them, in the same pattern as the car
 * model: construct from this and two ints, call a twice, then set f, g, h and i. The
 * seven-argument a taking an lq first draws every part with its last float, in declaration order.
 * turnBlades writes g on the two Rotorblade parts and, only when its int is 0, f on the two Blade
 * parts. Those values persist on the parts, so the caller sets them before each draw and they stay
 * until written again.
 */
package RCM.Models;

import unnamed.awt;
import unnamed.axx;
import unnamed.lq;

public class RCM_ModelRcHelicopter extends awt
{
		public axx Tail = new axx(this, 0, 0);
		public axx Body;
		public axx Rotorblade1;
		public axx Rotorblade2;
		public axx Tailfin1;
		public axx Tailfin2;
		public axx Tailfin3;
		public axx Canopy1;
		public axx Canopy2;
		public axx Canopy3;
		public axx Canopy4;
		public axx Rotorhead;
		public axx Tailspinner;
		public axx Blade1;
		public axx Blade2;
		public axx Horizontaltailfin1;
		public axx Horizontaltailfin2;
		
		public axx Gear1;
		public axx Gear2;
	    public axx Gear3;
	    public axx Gear4;
	    public axx Gear5;
	    public axx Gear6;
	    public axx Gear7;
	    public axx Gear8;

    public RCM_ModelRcHelicopter()
    {
        Tail.a(-0.5F, -0.5F, 3F, 1, 1, 16, 0.0F);
        Tail.a(0F, 0F, 0F);
        Tail.f = 0F;
        Tail.g = 0F;
        Tail.h = 0F;
        Tail.i = false;
        Body = new axx(this, 0, 17);
        Body.a(-1F, -1F, -4F, 2, 4, 7, 0.0F);
        Body.a(0F, 0F, 0F);
        Body.f = 0F;
        Body.g = 0F;
        Body.h = 0F;
        Body.i = false;
        // Rotorblade1 and Rotorblade2 share the second-call point (0, -2, 0), and turnBlades gives
        // both the same g. Their first calls start the 16 run at -16 and at 0, so together they
        // cover -16 to 16 on that axis.
        Rotorblade1 = new axx(this, 2, 0);
        Rotorblade1.a(0F, 0F, -16F, 1, 0, 16, 0.0F);
        Rotorblade1.a(0F, -2F, 0F);
        Rotorblade1.f = 0F;
        Rotorblade1.g = 0F;
        Rotorblade1.h = 0F;
        Rotorblade1.i = false;
        Rotorblade2 = new axx(this, 4, 0);
        Rotorblade2.a(-1F, 0F, 0F, 1, 0, 16, 0.0F);
        Rotorblade2.a(0F, -2F, 0F);
        Rotorblade2.f = 0F;
        Rotorblade2.g = 0F;
        Rotorblade2.h = 0F;
        Rotorblade2.i = false;
        Tailfin1 = new axx(this, 2, 6);
        Tailfin1.a(0.5F, 9F, 13F, 0, 3, 1, 0.0F);
        Tailfin1.a(0F, 0F, 0F);
        Tailfin1.f = 0.5864601F;
        Tailfin1.g = 0F;
        Tailfin1.h = 0F;
        Tailfin1.i = false;
        Tailfin2 = new axx(this, 0, 6);
        Tailfin2.a(0.5F, -2F, 17F, 0, 4, 1, 0.0F);
        Tailfin2.a(0F, 0F, 0F);
        Tailfin2.f = 0F;
        Tailfin2.g = 0F;
        Tailfin2.h = 0F;
        Tailfin2.i = false;
        Tailfin3 = new axx(this, 4, 6);
        Tailfin3.a(0.5F, -11F, 13F, 0, 2, 1, 0.0F);
        Tailfin3.a(0F, 0F, 0F);
        Tailfin3.f = -0.5864601F;
        Tailfin3.g = 0F;
        Tailfin3.h = 0F;
        Tailfin3.i = false;
        Canopy1 = new axx(this, 12, 0);
        Canopy1.a(-0.5F, 2F, -7F, 1, 1, 1, 0.0F);
        Canopy1.a(0F, 0F, 0F);
        Canopy1.f = 0F;
        Canopy1.g = 0F;
        Canopy1.h = 0F;
        Canopy1.i = false;
        Canopy2 = new axx(this, 4, 0);
        Canopy2.a(-0.5F, 0F, -5F, 1, 3, 1, 0.0F);
        Canopy2.a(0F, 0F, 0F);
        Canopy2.f = 0F;
        Canopy2.g = 0F;
        Canopy2.h = 0F;
        Canopy2.i = false;
        Canopy3 = new axx(this, 8, 0);
        Canopy3.a(-0.5F, 1F, -6F, 1, 2, 1, 0.0F);
        Canopy3.a(0F, 0F, 0F);
        Canopy3.f = 0F;
        Canopy3.g = 0F;
        Canopy3.h = 0F;
        Canopy3.i = false;
        Canopy4 = new axx(this, 0, 0);
        Canopy4.a(-0.5F, 2F, -3.3F, 1, 5, 1, 0.0F);
        Canopy4.a(0F, 0F, 0F);
        Canopy4.f = -0.8691782F;
        Canopy4.g = 0F;
        Canopy4.h = 0F;
        Canopy4.i = false;
        Rotorhead = new axx(this, 4, 4);
        Rotorhead.a(-0.5F, -2F, -0.5F, 1, 1, 1, 0.0F);
        Rotorhead.a(0F, 0F, 0F);
        Rotorhead.f = 0F;
        Rotorhead.g = 0F;
        Rotorhead.h = 0F;
        Rotorhead.i = false;
        Tailspinner = new axx(this, 8, 4);
        Tailspinner.a(-1.5F, -0.5F, 18F, 1, 1, 1, 0.0F);
        Tailspinner.a(0F, 0F, 0F);
        Tailspinner.f = 0F;
        Tailspinner.g = 0F;
        Tailspinner.h = 0F;
        Tailspinner.i = false;
        // Blade1 and Blade2 share the second-call point (-1.5, 0, 18.5) and differ in the second
        // first-call argument, -2 against 0. Because turnBlades gives both the same f, they keep
        // that split as they turn.
        Blade1 = new axx(this, 7, 6);
        Blade1.a(0F, -2F, -0.5F, 0, 2, 1, 0.0F);
        Blade1.a(-1.5F, 0F, 18.5F);
        Blade1.f = 0F;
        // -0F compares equal to 0F, so this g starts the same as the zeros on the other parts.
        Blade1.g = -0F;
        Blade1.h = 0F;
        Blade1.i = false;
        Blade2 = new axx(this, 9, 6);
        Blade2.a(0F, 0F, -0.5F, 0, 2, 1, 0.0F);
        Blade2.a(-1.5F, 0F, 18.5F);
        Blade2.f = 0F;
        Blade2.g = 0F;
        Blade2.h = 0F;
        Blade2.i = false;
        Horizontaltailfin1 = new axx(this, 0, 13);
        Horizontaltailfin1.a(-5F, -0.5F, 11F, 2, 0, 1, 0.0F);
        Horizontaltailfin1.a(0F, 0F, 0F);
        Horizontaltailfin1.f = 0F;
        // The two horizontal fins mirror each other: the first argument is -5 against 3 and g is
        // plus or minus 0.2617994.
        Horizontaltailfin1.g = 0.2617994F;
        Horizontaltailfin1.h = 0F;
        Horizontaltailfin1.i = false;
        Horizontaltailfin2 = new axx(this, 0, 12);
        Horizontaltailfin2.a(3F, -0.5F, 11F, 2, 0, 1, 0.0F);
        Horizontaltailfin2.a(0F, 0F, 0F);
        Horizontaltailfin2.f = 0F;
        Horizontaltailfin2.g = -0.2617994F;
        Horizontaltailfin2.h = 0F;
        Horizontaltailfin2.i = false;
        Gear1 = new axx(this, 2, 19);
        Gear1.a(0F, 3F, -3F, 0, 1, 1, 0.0F);
        Gear1.a(0F, 0F, 0F);
        Gear1.f = 0F;
        Gear1.g = 0F;
        // Gear1 to Gear4 form two pairs that share a first call, (0, 3, -3) and (0, 3, 1), and
        // differ only in the sign of h, 0.3316126 against -0.3316126.
        Gear1.h = 0.3316126F;
        Gear1.i = false;
        Gear2 = new axx(this, 2, 17);
        Gear2.a(0F, 3F, -3F, 0, 1, 1, 0.0F);
        Gear2.a(0F, 0F, 0F);
        Gear2.f = 0F;
        Gear2.g = 0F;
        Gear2.h = -0.3316126F;
        Gear2.i = false;
        Gear3 = new axx(this, 0, 19);
        Gear3.a(0F, 3F, 1F, 0, 1, 1, 0.0F);
        Gear3.a(0F, 0F, 0F);
        Gear3.f = 0F;
        Gear3.g = 0F;
        Gear3.h = 0.3316126F;
        Gear3.i = false;
        Gear4 = new axx(this, 0, 17);
        Gear4.a(0F, 3F, 1F, 0, 1, 1, 0.0F);
        Gear4.a(0F, 0F, 0F);
        Gear4.f = 0F;
        Gear4.g = 0F;
        Gear4.h = -0.3316126F;
        Gear4.i = false;
        Gear5 = new axx(this, 0, 9);
        Gear5.a(-2F, 3.8F, -4F, 1, 0, 7, 0.0F);
        Gear5.a(0F, 0F, 0F);
        Gear5.f = 0F;
        Gear5.g = 0F;
        Gear5.h = 0F;
        Gear5.i = false;
        Gear6 = new axx(this, 2, 9);
        Gear6.a(1F, 3.8F, -4F, 1, 0, 7, 0.0F);
        Gear6.a(0F, 0F, 0F);
        Gear6.f = 0F;
        Gear6.g = 0F;
        Gear6.h = 0F;
        Gear6.i = false;
        Gear7 = new axx(this, 11, 18);
        Gear7.a(-2F, 5.5F, -1.1F, 1, 0, 1, 0.0F);
        Gear7.a(0F, 0F, 0F);
        // Gear7 and Gear8 differ only in the first argument, -2 against 1, and share the f of
        // -0.7853982; this matches the first-argument split of Gear5 and Gear6.
        Gear7.f = -0.7853982F;
        Gear7.g = 0F;
        Gear7.h = 0F;
        Gear7.i = false;
        Gear8 = new axx(this, 11, 17);
        Gear8.a(1F, 5.5F, -1.1F, 1, 0, 1, 0.0F);
        Gear8.a(0F, 0F, 0F);
        Gear8.f = -0.7853982F;
        Gear8.g = 0F;
        Gear8.h = 0F;
        Gear8.i = false;
    }

    @Override
    public void a(lq entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        super.a(entity, f, f1, f2, f3, f4, f5);
        a(f, f1, f2, f3, f4, f5, entity);
        
        Tail.a(f5);
        Body.a(f5);
        Rotorblade1.a(f5);
        Rotorblade2.a(f5);
        Tailfin1.a(f5);
        Tailfin2.a(f5);
        Tailfin3.a(f5);
        Canopy1.a(f5);
        Canopy2.a(f5);
        Canopy3.a(f5);
        Canopy4.a(f5);
        Rotorhead.a(f5);
        Tailspinner.a(f5);
        Blade1.a(f5);
        Blade2.a(f5);
        Horizontaltailfin1.a(f5);
        Horizontaltailfin2.a(f5);
        
        Gear1.a(f5);
        Gear2.a(f5);
        Gear3.a(f5);
        Gear4.a(f5);
        Gear5.a(f5);
        Gear6.a(f5);
        Gear7.a(f5);
        Gear8.a(f5);
    }

    @Override
    public void a(float f, float f1, float f2, float f3, float f4, float f5, lq entity)
    {
        super.a(f, f1, f2, f3, f4, f5, entity);
        
    }
    /**
     * Values are assigned, not accumulated, so the caller passes a running x for the rotor
     * position. Any dmg other than 0 leaves Blade1 and Blade2 at whatever f they last held, not at
     * zero.
     */
    public void turnBlades(float x, int dmg)
    {
    	// Tail rotor blades only spin while the tail is undamaged
    	if(dmg==0)
    	{
	    	// The Blade parts turn four times as far as the rotor blades: with x = 0.5 and dmg 0,
	    	// Blade1.f and Blade2.f become 2.0 while both Rotorblade g values become 0.5.
	    	Blade1.f = x*4f;
	        Blade2.f = x*4f;
    	}
    	// This runs whatever dmg is, so the rotor blades follow x even when the Blade parts are
    	// held.
    	Rotorblade1.g = x;
        Rotorblade2.g = x;
    }

}
