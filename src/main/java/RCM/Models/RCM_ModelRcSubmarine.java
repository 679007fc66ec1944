/*
 * Creates twenty-five axx parts once in the constructor, giving each its arguments and its f, g, h
 * and i values. The overriding seven-argument a method hands one shared value, f5, to every part
 * in a fixed order. turnRudder, turnElevator and turnProp afterwards overwrite single fields on
 * chosen parts: g on Shape8 to Shape10, f on Shape20 and Shape21, and h on Shape22 and Shape23.
 * All state lives in the public part fields, which any other code can also write.
 */
package RCM.Models;

import unnamed.awt;
import unnamed.axx;
import unnamed.lq;

/**
 * Сетка RC субмарины. Компоненты хранятся как поля с именами Shape1..Shape25.
 *
 * <p>Руль, рули глубины и винт поворачиваются через turnRudder, turnElevator и turnProp.
 */
public class RCM_ModelRcSubmarine
    extends awt
{
    /**
     * Shape1 is created in its field initializer, which Java runs before the constructor body, so
     * the constructor can call Shape1.a at once; every other part stays null until its own line in
     * the constructor runs.
     */
    public axx Shape1 = new axx(this, 0, 0);
    public axx Shape2;
    public axx Shape3;
    public axx Shape4;
    public axx Shape5;
    public axx Shape6;
    public axx Shape7;
    public axx Shape8;
    public axx Shape9;
    public axx Shape10;
    public axx Shape11;
    public axx Shape12;
    public axx Shape13;
    public axx Shape14;
    public axx Shape15;
    public axx Shape16;
    public axx Shape17;
    public axx Shape18;
    public axx Shape19;
    public axx Shape20;
    public axx Shape21;
    public axx Shape22;
    public axx Shape23;
    public axx Shape24;
    public axx Shape25;

    /**
     * Each part follows the same steps: construct it with this and two ints, call the
     * seven-argument a, call the three-argument a, then set f, g, h and i. Every part ends with i
     * false, and Shape1 and Shape13 share the int pair 0, 0.
     */
    public RCM_ModelRcSubmarine() {
        Shape1.a(-1F, -1.5F, -8F, 2, 3, 18, 0F);
        Shape1.a(0F, 0F, 0F);
        Shape1.f = 0F;
        Shape1.g = 0F;
        Shape1.h = 0F;
        Shape1.i = false;

        Shape2 = new axx(this, 0, 21);
        Shape2.a(-0.5F, -3.5F, -2F, 1, 2, 4, 0F);
        Shape2.a(0F, 0F, 0F);
        Shape2.f = 0F;
        Shape2.g = 0F;
        Shape2.h = 0F;
        Shape2.i = false;

        Shape3 = new axx(this, 22, 21);
        // Shape3 to Shape6 form two pairs. Shape5 repeats Shape3's arguments with -3.2 replaced by
        // 2.2 and g negated, and Shape6 does the same for Shape4 on the second argument with f
        // negated, so editing one side without the other breaks that pattern.
        Shape3.a(-3.2F, -0.5F, 9.6F, 1, 1, 5, 0F);
        Shape3.a(0F, 0F, 0F);
        Shape3.f = 0F;
        Shape3.g = 0.1745329F;
        Shape3.h = 0F;
        Shape3.i = false;

        Shape4 = new axx(this, 34, 21);
        Shape4.a(-0.5F, -3.2F, 9.6F, 1, 1, 5, 0F);
        Shape4.a(0F, 0F, 0F);
        Shape4.f = -0.1745329F;
        Shape4.g = 0F;
        Shape4.h = 0F;
        Shape4.i = false;

        Shape5 = new axx(this, 39, 0);
        Shape5.a(2.2F, -0.5F, 9.6F, 1, 1, 5, 0F);
        Shape5.a(0F, 0F, 0F);
        Shape5.f = 0F;
        Shape5.g = -0.1745329F;
        Shape5.h = 0F;
        Shape5.i = false;

        Shape6 = new axx(this, 39, 6);
        Shape6.a(-0.5F, 2.2F, 9.6F, 1, 1, 5, 0F);
        Shape6.a(0F, 0F, 0F);
        Shape6.f = 0.1745329F;
        Shape6.g = 0F;
        Shape6.h = 0F;
        Shape6.i = false;

        Shape7 = new axx(this, 40, 12);
        Shape7.a(-2F, 0F, 0F, 4, 0, 1, 0F);
        // Shape7 to Shape12 all share the three-argument call 0, 0, 13.5, and Shape22 and Shape23
        // use 0, 0, 14. Shape20 and Shape21 use 0, -3, 0, and the other parts use 0, 0, 0.
        Shape7.a(0F, 0F, 13.5F);
        Shape7.f = 0F;
        Shape7.g = 0F;
        Shape7.h = 0F;
        Shape7.i = false;

        Shape8 = new axx(this, 39, 11);
        Shape8.a(0F, -2F, 0F, 0, 4, 1, 0F);
        Shape8.a(0F, 0F, 13.5F);
        Shape8.f = 0F;
        Shape8.g = 0F;
        Shape8.h = 0F;
        Shape8.i = false;

        Shape9 = new axx(this, 47, 12);
        Shape9.a(0F, -0.3F, -1F, 0, 2, 1, 0F);
        Shape9.a(0F, 0F, 13.5F);
        Shape9.f = 0.5235988F;
        // The g values set here for Shape8 to Shape10 hold only until turnRudder runs, because it
        // overwrites g on all three. Their f values, such as Shape9's 0.5235988, are left as set
        // here.
        Shape9.g = 0F;
        Shape9.h = 0F;
        Shape9.i = false;

        Shape10 = new axx(this, 45, 12);
        Shape10.a(0F, -1.7F, -1F, 0, 2, 1, 0F);
        Shape10.a(0F, 0F, 13.5F);
        Shape10.f = -0.5235988F;
        Shape10.g = 0F;
        Shape10.h = 0F;
        Shape10.i = false;

        Shape11 = new axx(this, 40, 14);
        Shape11.a(-1.7F, 0F, -1F, 2, 0, 1, 0F);
        Shape11.a(0F, 0F, 13.5F);
        Shape11.f = 0F;
        Shape11.g = 0.5235988F;
        Shape11.h = 0F;
        Shape11.i = false;

        Shape12 = new axx(this, 40, 13);
        Shape12.a(-0.3F, 0F, -1F, 2, 0, 1, 0F);
        Shape12.a(0F, 0F, 13.5F);
        Shape12.f = 0F;
        Shape12.g = -0.5235988F;
        Shape12.h = 0F;
        Shape12.i = false;

        Shape13 = new axx(this, 0, 0);
        Shape13.a(-1.5F, -0.5F, -6F, 1, 1, 8, 0F);
        Shape13.a(0F, 0F, 0F);
        Shape13.f = 0F;
        Shape13.g = 0F;
        Shape13.h = 0F;
        Shape13.i = false;

        Shape14 = new axx(this, 22, 0);
        Shape14.a(0.5F, -0.5F, -6F, 1, 1, 8, 0F);
        Shape14.a(0F, 0F, 0F);
        Shape14.f = 0F;
        Shape14.g = 0F;
        Shape14.h = 0F;
        Shape14.i = false;

        Shape15 = new axx(this, 10, 21);
        Shape15.a(-0.5F, -5.5F, -8F, 1, 1, 2, 0F);
        Shape15.a(0F, 0F, 0F);
        Shape15.f = 0.5585054F;
        Shape15.g = 0F;
        Shape15.h = 0F;
        Shape15.i = false;

        Shape16 = new axx(this, 10, 24);
        // Shape16 mirrors Shape15, with a second argument of 4.5 against -5.5 and f negated.
        Shape16.a(-0.5F, 4.5F, -8F, 1, 1, 2, 0F);
        Shape16.a(0F, 0F, 0F);
        Shape16.f = -0.5585054F;
        Shape16.g = 0F;
        Shape16.h = 0F;
        Shape16.i = false;

        Shape17 = new axx(this, 16, 21);
        Shape17.a(-3F, -0.5F, -9.4F, 1, 1, 2, 0F);
        Shape17.a(0F, 0F, 0F);
        Shape17.f = 0F;
        Shape17.g = -0.2617994F;
        Shape17.h = 0F;
        Shape17.i = false;

        Shape18 = new axx(this, 16, 24);
        Shape18.a(2F, -0.5F, -9.4F, 1, 1, 2, 0F);
        Shape18.a(0F, 0F, 0F);
        Shape18.f = 0F;
        Shape18.g = 0.2617994F;
        Shape18.h = 0F;
        Shape18.i = false;

        Shape19 = new axx(this, 5, 21);
        Shape19.a(-0.5F, -0.5F, -9.9F, 1, 1, 1, 0F);
        Shape19.a(0F, 0F, 0F);
        Shape19.f = 0F;
        Shape19.g = 0F;
        Shape19.h = 0F;
        Shape19.i = false;

        Shape20 = new axx(this, 21, 22);
        Shape20.a(-2F, 0F, -1F, 2, 0, 1, 0F);
        Shape20.a(0F, -3F, 0F);
        Shape20.f = 0F;
        // Shape20 and Shape21 keep these opposite g values, because turnElevator writes only their
        // f, which starts at 0.
        Shape20.g = 0.2617994F;
        Shape20.h = 0F;
        Shape20.i = false;

        Shape21 = new axx(this, 21, 21);
        Shape21.a(0F, 0F, -1F, 2, 0, 1, 0F);
        Shape21.a(0F, -3F, 0F);
        Shape21.f = 0F;
        Shape21.g = -0.2617994F;
        Shape21.h = 0F;
        Shape21.i = false;

        Shape22 = new axx(this, 44, 16);
        Shape22.a(-0.5F, 0F, 0.5F, 1, 0, 1, 0F);
        // Shape22 and Shape23 start with h at 0, and turnProp later sets both to the same angle.
        Shape22.a(0F, 0F, 14F);
        Shape22.f = 0F;
        Shape22.g = 0F;
        Shape22.h = 0F;
        Shape22.i = false;

        Shape23 = new axx(this, 42, 15);
        Shape23.a(0F, -0.5F, 0.5F, 0, 1, 1, 0F);
        Shape23.a(0F, 0F, 14F);
        Shape23.f = 0F;
        Shape23.g = 0F;
        Shape23.h = 0F;
        Shape23.i = false;

        Shape24 = new axx(this, 0, 9);
        Shape24.a(-1.5F, -0.5F, 2F, 1, 1, 8, 0F);
        Shape24.a(0F, 0F, 0F);
        Shape24.f = 0F;
        Shape24.g = 0F;
        Shape24.h = 0F;
        Shape24.i = false;

        Shape25 = new axx(this, 22, 9);
        Shape25.a(0.5F, -0.5F, 2F, 1, 1, 8, 0F);
        Shape25.a(0F, 0F, 0F);
        Shape25.f = 0F;
        Shape25.g = 0F;
        Shape25.h = 0F;
        Shape25.i = false;
    }

    @Override
    public void a(lq entity, float par2, float par3, float par4, float par5, float par6, float f5) {
        // The superclass call runs first, then the seven-argument overload below, then each part
        // receives f5 once, from Shape1 to Shape25. A new part field must be added to this list,
        // or it never receives f5.
        super.a(entity, par2, par3, par4, par5, par6, f5);
        a(par2, par3, par4, par5, par6, f5, entity);
        Shape1.a(f5);
        Shape2.a(f5);
        Shape3.a(f5);
        Shape4.a(f5);
        Shape5.a(f5);
        Shape6.a(f5);
        Shape7.a(f5);
        Shape8.a(f5);
        Shape9.a(f5);
        Shape10.a(f5);
        Shape11.a(f5);
        Shape12.a(f5);
        Shape13.a(f5);
        Shape14.a(f5);
        Shape15.a(f5);
        Shape16.a(f5);
        Shape17.a(f5);
        Shape18.a(f5);
        Shape19.a(f5);
        Shape20.a(f5);
        Shape21.a(f5);
        Shape22.a(f5);
        Shape23.a(f5);
        Shape24.a(f5);
        Shape25.a(f5);

    }

    @Override
    public void a(float par1, float par2, float par3, float par4, float par5, float par6, lq entity) {
        // Adds nothing beyond the superclass call, so the call in the method above behaves as the
        // superclass version.
        super.a(par1, par2, par3, par4, par5, par6, entity);
    }

    /** Поворот руля по оси Y (угол инвертируется). */
    public void turnRudder(float angle) {
        // The angle is stored negated, so turnRudder(0.2F) leaves g at -0.2 on all three parts.
        // The value persists until the next call, since nothing in this class resets it.
        Shape8.g = -angle;
        Shape9.g = -angle;
        Shape10.g = -angle;
    }

    /** Поворот горизонтальных рулей глубины по оси X. */
    public void turnElevator(float angle) {
        // Applies the same negation as turnRudder: turnElevator(0.1F) sets f to -0.1 on both parts
        // and leaves their g unchanged.
        Shape20.f = -angle;
        Shape21.f = -angle;
    }

    /** Крутит двухлопастной винт вокруг собственной оси (Z). */
    public void turnProp(float angle) {
        // Unlike the other two methods, the angle is stored as given on both parts. A caller
        // passing a growing value keeps increasing h, with no wrapping applied here.
        Shape22.h = angle;
        Shape23.h = angle;
    }
}
