package RCM.Entities;

import RCM.RCM_Main;

import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.asm.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import unnamed.amj;
import unnamed.bq;
import unnamed.dj;
import unnamed.ke;
import unnamed.lh;
import unnamed.uk;
import unnamed.xv;

public class RCM_EntityRcHelicopter extends RCM_NetworkEntity
{
	private	double 	dihedralEffect, rollCoefficient, pitchCoefficient, yawCoefficient;
	public float rudderangle, elevatorangle, aileronangle;
	public float RotorRpm, prevRotorRpm;
	
	private double zeroLiftAoA, wingLift;
	private int thrust;
	public int tailDmg;
	private boolean rotorDmg;
	private double liftdragRatio;
	private double Lift = 0;

	
    public RCM_EntityRcHelicopter(xv world)
    {
        super(world);
        m = true;
        a(1.0F, 0.45F);
        M = O / 1.8F;
    }



    public RCM_EntityRcHelicopter(xv world, double x, double y, double z, float rotationYaw)
    {
        this(world);
        b(x, y + M, z);
        this.z = rotationYaw + 180.0F;
        velocity = 0;
    	q = x;
        r = y + M;
        s = z;
    }
	
	
	@Override
	protected void a() {
		super.a();
		
		//setting up the variables
		//lift = acceleration + ( "ANGLE OF ATTACK" - "ANGLE OF ATTACK AT ZERO LIFT") * "WING LIFT" * ("FORWARD VELOCITY" / 0.05)^2
		thrust = 25;
		zeroLiftAoA = 0;
		wingLift = 0.1;
		liftdragRatio = 4.5;
		
		
		dihedralEffect = 0.005;
		rollCoefficient = 0.1;
		pitchCoefficient = 0.1;
		yawCoefficient = 0.2;
		
		weaponsMode = 0;
		channelType = 8;
		
	}
	

	@Override
    public boolean a(lh damageSource, int damage) {
		if (p.J || L) { //Stops processing if the world is remote or the helicopter is already dead.
		    return false; 
		}
	    a(RCM_Main.rcheli.cg, 1, 0.0F);
		
		x();
		activated = false;
		return true;
	}
	
	public void setRotorState(int throttle, int tailDmg) {
		// Local throttle and damage are only overwritten when no player is attached, so a
		// controlling player's own state is not replaced.
		if(thePlayer == null) {
			prevRotorRpm = RotorRpm;
			this.throttle = throttle;
			this.tailDmg = tailDmg;
		}
		
		if(!p.J)
			try {
				updateBladesPacket(throttle, tailDmg, k, (byte) 7);
			} catch(Exception e) {}
	}
	
	@Override
	public void getOrientation() {
		if(activated && holdingremotecontrol(thePlayer, channelType)) {
			//Checks for movement in yaw using turnMovement which evaluates user input. Max values of angles have been set below.
			if(turnMovement != 0) {
				// The rudder moves 0.2 per tick of input and is clamped to ±0.68, the same value
				// that later normalises it to a ±1 fraction in the yaw terms.
				rudderangle = (float) (rudderangle + (0.2 * turnMovement));
				if(rudderangle > 0.68)
					rudderangle = 0.68F;
				if(rudderangle < -0.68)
					rudderangle = -0.68F;
			}
			else {
				// With no input the rudder steps 0.2 back toward centre and snaps to zero once
				// inside ±0.1, so 0.68 goes 0.48, 0.28, 0.08, then 0 rather than overshooting past
				// centre.
				if(rudderangle > 0) {
					rudderangle = (float) (rudderangle - 0.2);
					if(rudderangle < 0.1) {
						rudderangle = 0;
					}
				}
				if(rudderangle < 0) {
					rudderangle = (float) (rudderangle + 0.2);
					if(rudderangle > -0.1) {
						rudderangle = 0;
					}
				}
			}
			
			//Pitch is controlled using the elevators which are moved using the pitchMovement variable which evaluates user input.
			if(pitchMovement != 0) {
				elevatorangle = (float) (elevatorangle + (0.2 * pitchMovement));
				if(elevatorangle > 0.5)
					elevatorangle = 0.5F;
				if(elevatorangle < -0.5)
					elevatorangle = -0.5F;
			}
			else {
				if(elevatorangle > 0) {
					elevatorangle = (float) (elevatorangle - 0.2);
					if(elevatorangle < 0.1) {
						elevatorangle = 0;
					}
				}
				if(elevatorangle < 0) {
					elevatorangle = (float) (elevatorangle + 0.2);
					if(elevatorangle > -0.1) {
						elevatorangle = 0;
					}
				}
			}
			
			//Roll is controlled using the ailerons which are moved using the rollMovement variable which evaluates user input.
			if(rollMovement != 0) {
				aileronangle = (float) (aileronangle + (0.2 * rollMovement));
				if(aileronangle > 0.5)
					aileronangle = 0.5F;
				if(aileronangle < -0.5)
					aileronangle = -0.5F;
			}
			else {
				// The ailerons recentre more slowly, 0.1 per tick, and snap to zero inside ±0.2:
				// from 0.5 they go 0.4, 0.3, then about 0.2, then 0.
				if(aileronangle > 0) {
					aileronangle = (float) (aileronangle - 0.1);
					if(aileronangle < 0.2) {
						aileronangle = 0;
					}
				}
				if(aileronangle < 0) {
					aileronangle = (float) (aileronangle + 0.1);
					if(aileronangle > -0.2) {
						aileronangle = 0;
					}
				}
			}
		}
		
		//Determines if the tail rotor has been damaged. Currently it can be damaged by applying too much pitch.
		if(Pitch > 0.175f && E && tailDmg == 0) {
			tailDmg = 1;
		}
		
		//Caps the tail rotor damage.
		if(tailDmg > 20) {
		tailDmg = 20;
		}

		if(F) {
			rotorDmg = true;
			throttle = 0;
		}
		// 0.785 rad is about 45 degrees, so tilting past that in roll or pitch while E is set
		// kills the rotor and cuts the throttle.
		if((Roll > 0.785f || Roll < -0.785f) && E
				|| (E && (Pitch > 0.785f || Pitch < -0.785f))) {
			rotorDmg = true;
			throttle = 0;
		}
		
				
		if(!E && setup) {
			// Stick input only builds roll and pitch rate when E is false, and is scaled by
			// throttle, so at zero throttle the stick has no effect.
			RollInc = (float) (RollInc + (float) ((rollCoefficient * (aileronangle / 0.5)))
			* (throttle / 100D));
		} else if(E && setup) {
			RollInc -= Roll;
		}
		
		
		// This steady pull toward level applies every tick in either branch; rolls inside ±0.005
		// are left alone so it does not oscillate around zero.
		if(Roll != 0.0f) {
			if(Roll < -0.005f) {
				RollInc = (float) (RollInc + dihedralEffect);
			
			}
			if(Roll > 0.005f) {
				RollInc = (float) (RollInc - dihedralEffect);
			}
		}
		
		
		//Pitch control stuff. Determines the change in pitch based on user input.
		if(!E && setup) {
			PitchInc = (float) (PitchInc + (float) ((pitchCoefficient * (elevatorangle / 0.5)))
			* (throttle / 100D));
		} else if(E) {
			if(Pitch != 0.0f)
				PitchInc -= Pitch;
		}
		
		//Rudder control stuff. Determines the change in yaw based on user input
		if(E && setup) {
			if(tailDmg == 0) {
				YawInc = (float) (YawInc + (float) ((yawCoefficient/2 * (rudderangle / 0.68)))
			* (throttle / 100D));
			} else {
				YawInc = (float) (YawInc + ( 0.3 * (throttle / 100D) * (tailDmg/20.0)));
				tailDmg++;
			}
			YawInc -= (float) (0.8*(velocity*getRudderAngle(Right, Airflow)));
		} else if(setup) {
			if(tailDmg == 0) {
				//The rudder input weakens as velocity rises
				YawInc = (float) (YawInc + (float) ((yawCoefficient * (rudderangle / 0.68)))
			* (throttle / 100D) / (1 + Math.pow(velocity, 2)));
			} else {
				YawInc = (float) (YawInc + (0.5 * (throttle / 100D) * (tailDmg/20.0)));
				tailDmg++;
			}
			//Seems to weaken the yawing effect making it too weak as it straigtens out very quickly
			YawInc -= (float) (.05*(velocity*getRudderAngle(Right, Airflow)));
		}

	}
	
	@Override
	public void getPhysics() {
	    //determines how buoyant the water makes the helicopter
	    if (waterDetector >= 0.5) {
	    	activated = false;
	        if(p.J) {
	        	try {
	        		inWater(k);
	        	} catch(Exception e) {}
	        }
	        throttle = 0;
	    }

	    if (!activated || !holdingremotecontrol(thePlayer, channelType)) {
	        if (throttle != 0) {
	            throttle--;
	        }
	    }
	    if (G && (tempmotionY - x > 0.05D || tempmotionY
	            - x < -0.05D)) {
	        x = -tempmotionY * 0.70D; //.7 can be in a range of 0 to 1 [0-1]
	    }
	    //determines how the acceleration is applied.
	    if (waterDetector < 0.5 && activated
	            && holdingremotecontrol(thePlayer, channelType) && !rotorDmg) {//Determines in flight throttle control
	        //Alter the value of acceleration according to the value of  the throttle left and right, put a constant value after the throttle value to change the sensitivity of the throttle response
	        acceleration = thrust * (throttle / 100D)* forwardMovement;

	        // With no forward input, a hover acceleration of 9.81 times throttle/100 is applied
	        // only while x is below 0.02.
	        if (forwardMovement == 0) {
	        	
	            if (x < 0.02D) {
	            	acceleration = (9.81D * (throttle / 100D));
	            } else {
	                acceleration = 0.00D;
	            }
	        } else if (throttle > 80) {
	            throttle--;
	        }
	        //continues to build up the throttle when inflight 
	        if (throttle != 100 && forwardMovement == 0 || throttle < 80) {
	            throttle++;
	        }
	    } else if (!(waterDetector >= 0.5)
	            && activated && holdingremotecontrol(thePlayer, channelType)) {//this determines throttle control at lower levels
	        if (x < 0.02D) {
	            acceleration = (9.81D * (throttle / 100D));
	        } else {
	            acceleration = 0.0D;
	        }
	    } else if (throttle != 0) {
	        throttle--;
	    }
	    
	    //Random noise generator for the acceleration of the helicopter
	    Random drop = new Random();
	    //Creates the upper and lower bounds of the generator
	    int turbulance = 1 + drop.nextInt(100);
	    // turbulance is 1 to 100, so the offset runs from -0.98 to +1.0, then scaled by
	    // throttle/100; it is zero at zero throttle.
	    acceleration += (turbulance - 50) * 0.02D * (throttle / 100D);

	    //There is a nominal AoA where no lift is generated by the wing, so lift grows with the AoA above it.
	    Lift = acceleration + (getwingAoA(Up, Airflow) - zeroLiftAoA)*wingLift*Math.pow((ForwardVelocity / 0.05D), 2);
	    // Lift is applied along the Up vector scaled by 0.00245; this axis takes the negated z
	    // component while the others take x and y directly.
	    y -= Lift * 0.00245D * Up.z;
	    w += Lift * 0.00245D * Up.x;
	    x += Lift * 0.00245D * Up.y;

	    if(p.J) {
			try {
				updateBladesPacket(throttle, tailDmg, k, (byte) 6);
			} catch(Exception e) {}
	    } else if(!p.J) {
			try {
				updateBladesPacket(throttle, tailDmg, k, (byte) 7);
			} catch(Exception e) {}	    	
	    }
	}

	@Override
	public void getDrag() {
	    if (waterDetector >= 0.5)// Drag in water
	    {
	        // Water drag is nearly three times the ground drag of 36 times velocity.
	        drag = velocity * 100D;
	    } else if (E) //Drag while on the ground
	    {
	        drag = velocity * 36D;
	    } else //Drag during normal flight 
	    {
	        // Drag in flight grows with lift and rudder deflection divided by twice the lift to
	        // drag ratio, plus a term quadratic in velocity; abs keeps it non-negative.
	        drag = Math.abs((Lift + getRudderAngle(Right, Airflow)*2) /(2*liftdragRatio) + (3.0D * Math.pow(velocity, 2.0D)));
	    }
	}

    @SideOnly(Side.CLIENT)
    @Override
    public void spawnParticles() {
        if (throttle > 50) {
            int blockY = 0;
            int depth = -1;
            int blockId = 0;
            int blockX;
            int blockZ;
            //Searches up to four blocks below the helicopter for a non-air block
            do {
                depth++;
                blockX = ke.c(t);
                blockY = ke.c(u - 0.5D - depth);
                blockZ = ke.c(v);
                blockId = p.a(blockX, blockY, blockZ);
            } while (blockId == 0 && depth != 3);
            if (blockId == amj.aV.cm) {
                blockY--;
            }
            // Two attempts per call, each emitting only on a coin flip, with offsets in ±1.5
            // blocks around the helicopter.
            for (int particle = 0; particle < 2.0; particle++) {
                final double offsetX = aa.nextFloat() * 3.0 - 1.5;
                final double offsetZ = aa.nextFloat() * 3.0 - 1.5;
                if (aa.nextBoolean()) {
                    final double particleX = t + offsetX;
                    final double particleZ = v + offsetZ;
                    if (blockId > 0) {
                        p.a("tilecrack_" + blockId + "_" + p.h(blockX, blockY, blockZ), particleX, blockY + 1.125D, particleZ, offsetX * 2.0D, 0.0D, offsetZ * 2.0D);
                    }
                }
            }
        }
    }

	@Override
	public void dropItems() {
		//Determines what the helicopter drops
		Random drop = new Random();
		int chanceofdrop;
		
		//Electric Motor
		chanceofdrop = 1 + drop.nextInt(100);
		if(chanceofdrop < 90)
            a(RCM_Main.electricmotor.cg, 1, 0.0F);
	
		//Receiver
		chanceofdrop = 1 + drop.nextInt(100);
		if(chanceofdrop < 80)
			a(RCM_Main.receiver.cg, 1, 0.0F);
			
		
			for(int n = 0; n < 2; n++) {
	            a(uk.D.cg, 1, 0.0F);
			}
			
			a(amj.A.cm, 1, 0.0F);
			
		
	}
	
	
	@Override
	public void updateModel() {
		prevRotorRpm = RotorRpm;
		
			// At full throttle the rotor angle advances 2 per update; prevRotorRpm keeps the last
			// value for interpolation.
			RotorRpm = (float) (RotorRpm + 2.0F * (double) throttle / 100D);
	}
	
	/**
	 * The payload is 13 bytes: type byte, then throttle, tailDmg and entity id as ints; the reader
	 * of "RCEntityState" must use this same order.
	 */
	public void updateBladesPacket(int throttle, int tailDmg, int entityId, byte packetType) {
		
	 	  try
	      {
	 	      ByteArrayOutputStream bos = new ByteArrayOutputStream();
	 	      DataOutputStream dos = new DataOutputStream(bos);  
	 	      dj packet = new dj();            
		      dos.writeByte(packetType);
		    	  dos.writeInt(throttle);
			      dos.writeInt(tailDmg);
			      dos.writeInt(entityId);
		      dos.close();
		      packet.a = "RCEntityState";
		      packet.c = bos.toByteArray();
		      // The size is read after close so the flushed stream holds all 13 bytes.
		      packet.b = bos.size();
	          packet.r = false;
			  RCM_Main.proxy.sendCustomPacket(packet);
	 	}
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
	 }

	@Override
	protected void a(bq tagCompound) {
		//Method required for compilation.
	}

	@Override
	protected void b(bq tagCompound) {
      //Method required for compilation.
	}
   
}
