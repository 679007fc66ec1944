package RCM.Models;

/**
 * Model of the RC XD. The XD is a car (its entity extends RCM_EntityRcCar) and its render only
 * steers and spins the wheels, so it reuses the car model as it is, turnWheel and rotateWheel
 * included; only the skin bound by the render differs.
 */
public class RCM_ModelRcXD extends RCM_ModelRcCar
{
    public RCM_ModelRcXD()
    {
        // It adds no parts, so every box is the car model's.
        super();
    }
}
