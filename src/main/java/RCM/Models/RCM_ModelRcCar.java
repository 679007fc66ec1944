/*
 * Builds a fixed model of nineteen axx parts and draws them, with two methods that change the
 * wheel parts between draws. The constructor creates each part from this and two ints. It then
 * calls a with three floats, three ints and a float, calls a again with three floats, and sets f,
 * g, h and i. The seven-argument a taking an lq first passes only its last float to each part's a,
 * in declaration order. turnWheel writes g and rotateWheel writes f on wheel parts, and the values
 * stay until written again, so they show on every later draw.
 */
package RCM.Models;

import unnamed.awt;
import unnamed.axx;
import unnamed.lq;

public class RCM_ModelRcCar extends awt
{
		public axx Body1 = new axx(this, 8, 3);
		public axx Body2;
		public axx Window;
		public axx Hood;
		public axx Engine;
		public axx Body4;
		public axx Verticalfin;
		public axx Fin1;
		public axx Fin2;
		
		/**
		 * All eight wheels share the ints 18, 21 and the same first call, and come in pairs at one
		 * second-call point, e.g. Wheel1 and Wheel2 both sit at (-3, 0, 3) and differ only in f by
		 * 0.7853982.
		 */
		public axx Wheel1;
        public axx Wheel2;
        public axx Wheel3;
        public axx Wheel4;
        public axx Wheel5;
        public axx Wheel6;
        public axx Wheel7;
        public axx Wheel8;
        public axx Rearaxis;
        public axx Frontaxis;

    public RCM_ModelRcCar()
    {
        Body1.a(-2F, -3F, -1F, 4, 3, 5, 0.0F);
        Body1.a(0F, 0F, 0F);
        Body1.f = 0.01745329F;
        Body1.g = 0F;
        Body1.h = 0F;
        Body1.i = false;
        Body2 = new axx(this, 11, 11);
        Body2.a(-2F, -2F, -3F, 4, 2, 2, 0.0F);
        Body2.a(0F, 0F, 0F);
        Body2.f = 0F;
        Body2.g = 0F;
        Body2.h = 0F;
        Body2.i = false;
        Window = new axx(this, 23, 11);
        Window.a(-2F, -3.1F, -1.6F, 4, 1, 3, 0.0F);
        Window.a(0F, 0F, 0F);
        Window.f = 0.5061455F;
        Window.g = 0F;
        Window.h = 0F;
        Window.i = false;
        Hood = new axx(this, 11, 18);
        Hood.a(-2F, -2.1F, -4.9F, 4, 1, 2, 0.0F);
        Hood.a(0F, 0F, 0F);
        Hood.f = 0.05235988F;
        Hood.g = 0F;
        Hood.h = 0F;
        Hood.i = false;
        Engine = new axx(this, 11, 0);
        Engine.a(-2F, -1F, -5F, 4, 1, 2, 0.0F);
        Engine.a(0F, 0F, 0F);
        Engine.f = 0F;
        Engine.g = 0F;
        Engine.h = 0F;
        Engine.i = false;
        Body4 = new axx(this, 12, 15);
        Body4.a(-2F, -2F, 4F, 4, 2, 1, 0.0F);
        Body4.a(0F, 0F, 0F);
        Body4.f = 0F;
        Body4.g = 0F;
        Body4.h = 0F;
        Body4.i = false;
        Verticalfin = new axx(this, 10, 25);
        Verticalfin.a(-3F, -2F, 6F, 6, 0, 1, 0.0F);
        Verticalfin.a(0F, 0F, 0F);
        Verticalfin.f = 0.3490658F;
        Verticalfin.g = 0F;
        Verticalfin.h = 0F;
        Verticalfin.i = false;
        Fin1 = new axx(this, 12, 21);
        Fin1.a(-2F, -6F, 3F, 0, 3, 1, 0.0F);
        Fin1.a(0F, 0F, 0F);
        // Fin1 and Fin2 match except for the first argument, -2 against 2, and the ints 12 against
        // 14, so they mirror each other with the same f of -0.3490658.
        Fin1.f = -0.3490658F;
        Fin1.g = 0F;
        Fin1.h = 0F;
        Fin1.i = false;
        Fin2 = new axx(this, 14, 21);
        Fin2.a(2F, -6F, 3F, 0, 3, 1, 0.0F);
        Fin2.a(0F, 0F, 0F);
        Fin2.f = -0.3490658F;
        Fin2.g = 0F;
        Fin2.h = 0F;
        Fin2.i = false;
        
        Wheel1 = new axx(this, 18, 21);
        Wheel1.a(-1F, -1F, -1F, 1, 2, 2, 0.0F);
        Wheel1.a(-3F, 0F, 3F);
        Wheel1.f = 0.7853982F;
        Wheel1.g = 0F;
        Wheel1.h = 0F;
        Wheel1.i = false;
        Wheel2 = new axx(this, 18, 21);
        Wheel2.a(-1F, -1F, -1F, 1, 2, 2, 0.0F);
        Wheel2.a(-3F, 0F, 3F);
        Wheel2.f = 0F;
        Wheel2.g = 0F;
        Wheel2.h = 0F;
        Wheel2.i = false;
        Wheel3 = new axx(this, 18, 21);
        Wheel3.a(-1F, -1F, -1F, 1, 2, 2, 0.0F);
        Wheel3.a(-3F, 0F, -3F);
        Wheel3.f = 0.7853982F;
        Wheel3.g = 0F;
        Wheel3.h = 0F;
        Wheel3.i = false;
        Wheel4 = new axx(this, 18, 21);
        Wheel4.a(-1F, -1F, -1F, 1, 2, 2, 0.0F);
        Wheel4.a(-3F, 0F, -3F);
        Wheel4.f = 0F;
        Wheel4.g = 0F;
        Wheel4.h = 0F;
        Wheel4.i = false;
        Wheel5 = new axx(this, 18, 21);
        // The wheels with second-call x of 3 start their first call at 0 instead of -1, while the
        // wheels at x of -3 start at -1, so the two sides mirror each other about x = 0.
        Wheel5.a(0F, -1F, -1F, 1, 2, 2, 0.0F);
        Wheel5.a(3F, 0F, 3F);
        Wheel5.f = 0.7853982F;
        Wheel5.g = 0F;
        Wheel5.h = 0F;
        Wheel5.i = false;
        Wheel6 = new axx(this, 18, 21);
        Wheel6.a(0F, -1F, -1F, 1, 2, 2, 0.0F);
        Wheel6.a(3F, 0F, 3F);
        Wheel6.f = 0F;
        Wheel6.g = 0F;
        Wheel6.h = 0F;
        Wheel6.i = false;
        Wheel7 = new axx(this, 18, 21);
        Wheel7.a(0F, -1F, -1F, 1, 2, 2, 0.0F);
        Wheel7.a(3F, 0F, -3F);
        // In this pair Wheel8 carries the 0.7853982 offset and Wheel7 gets 0, the reverse of the
        // other pairs, where the odd-numbered wheel has it; rotateWheel keeps the same split.
        Wheel7.f = 0F;
        Wheel7.g = 0F;
        Wheel7.h = 0F;
        Wheel7.i = false;
        Wheel8 = new axx(this, 18, 21);
        Wheel8.a(0F, -1F, -1F, 1, 2, 2, 0.0F);
        Wheel8.a(3F, 0F, -3F);
        Wheel8.f = 0.7853982F;
        Wheel8.g = 0F;
        Wheel8.h = 0F;
        Wheel8.i = false;
        Rearaxis = new axx(this, 10, 28);
        Rearaxis.a(-3F, -0.5F, 2.5F, 6, 1, 1, 0.0F);
        Rearaxis.a(0F, 0F, 0F);
        Rearaxis.f = 0F;
        Rearaxis.g = 0F;
        Rearaxis.h = 0F;
        Rearaxis.i = false;
        Frontaxis = new axx(this, 10, 26);
        Frontaxis.a(-3F, -0.5F, -3.5F, 6, 1, 1, 0.0F);
        Frontaxis.a(0F, 0F, 0F);
        Frontaxis.f = 0F;
        Frontaxis.g = 0F;
        Frontaxis.h = 0F;
        Frontaxis.i = false;
    }

    @Override
    public void a(lq entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        super.a(entity, f, f1, f2, f3, f4, f5);
        a(f, f1, f2, f3, f4, f5, entity);
        
        Body1.a(f5);
        Body2.a(f5);
        Window.a(f5);
        Hood.a(f5);
        Engine.a(f5);
        Body4.a(f5);
        Verticalfin.a(f5);
        Fin1.a(f5);
        Fin2.a(f5);
               
        Wheel1.a(f5);
        Wheel2.a(f5);
        Wheel3.a(f5);
        Wheel4.a(f5);
        Wheel5.a(f5);
        Wheel6.a(f5);
        Wheel7.a(f5);
        Wheel8.a(f5);
        Rearaxis.a(f5);
        Frontaxis.a(f5);
    }
    /**
     * Writes g only on the four wheels at second-call z of -3 (Wheel3, Wheel4, Wheel7, Wheel8) and
     * leaves the z = 3 wheels as they are. The value is assigned, not added, so turnWheel(0.3)
     * called twice leaves g at 0.3. f is never touched, so this combines with rotateWheel.
     */
    public void turnWheel(float angle)
    {
    	Wheel3.g = angle;
    	Wheel4.g = angle;
    	Wheel7.g = angle;
    	Wheel8.g = angle;
    }
    
    /**
     * Pitch is set to an absolute angle each call. Offset wheels get 45 degrees plus angle, so
     * with angle = 0.5 wheel 1 ends at 1.2853982 rad and wheel 2 at 0.5, keeping the pair 45
     * degrees apart.
     */
    public void rotateWheel(float angle)
    {
    	// The offsets match the constructor's f values wheel by wheel, so rotateWheel(0) restores
    	// the f state the constructor set.
    	Wheel1.f = 0.7853982F + angle;
        Wheel2.f = angle;
        Wheel3.f = 0.7853982F + angle;
        Wheel4.f = angle;
        Wheel5.f = 0.7853982F + angle;
        Wheel6.f = angle;
        Wheel7.f = angle;
        Wheel8.f = 0.7853982F + angle;
    }

    @Override
    public void a(float f, float f1, float f2, float f3, float f4, float f5, lq entity)
    {
        super.a(f, f1, f2, f3, f4, f5, entity);
        
    }

}
