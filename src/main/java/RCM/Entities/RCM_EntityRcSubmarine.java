/*
 * Controls a remote-controlled submarine: pitch input moves a buoyancy value that lifts it in
 * water, the rudder sets yaw and roll, and drag depends on whether it is in water. It also
 * animates the propeller and drops parts when it breaks. In weapon mode 2, getPhysics calls
 * SetupMissile, which ray-traces up to 100 units along the view of ClientTickHandler.camdata. On a
 * hit it sends a packet, spawns a missile and starts a 100-tick reload. getPhysics counts that
 * reload down and clears the shared ClientTickHandler.loading flag when it ends.
 */
package RCM.Entities;

import RCM.ClientTickHandler;
import RCM.RCM_Main;

import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.asm.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import unnamed.anz;
import unnamed.aoa;
import unnamed.aob;
import unnamed.dj;
import unnamed.ke;
import unnamed.lh;
import unnamed.uk;
import unnamed.xv;

public class RCM_EntityRcSubmarine extends RCM_NetworkEntity {
	/**
	 * Starts at 5.5 in a(). getPhysics moves it in 0.1 steps, raising it only while below 5.5 and
	 * lowering it only while above 4.0.
	 */
	private double floatForce;
	
	public float PropRpm;
	public float prevPropRpm;
	
	public float prevRudderAngle;
	
	public float rudderAngle;
	
	/**
	 * Ticks left in the missile reload. SetupMissile sets it to 100, and getPhysics clears
	 * ClientTickHandler.loading when it reaches zero.
	 */
	private int loadingTimer;
	
	public RCM_EntityRcSubmarine(xv par1World) {
		super(par1World);

		m = true;
		
		a(0.5F, 0.3F);
		M = O / 3.0f;
	}
	
	public RCM_EntityRcSubmarine(xv par1World, double parXCoord, double parYCoord, double parZCoord, float parPlacingAngle) {
		this(par1World);
		// M has already been set by the chained constructor, so the spawn height and the
		// previous-position fields use the same offset.
		b(parXCoord, parYCoord + M, parZCoord);
		z = parPlacingAngle + 180;
		velocity = 0.0D;
		q = parXCoord;
		r = parYCoord + M;
		s = parZCoord;
	}
	
	protected void a() {
		super.a();
		floatForce = 5.5;
		weaponsMode = 1;
		channelType = 8;
	}
	
	/**
	 * Every hit breaks the submarine and drops its item, and the method always returns false.
	 */
	public boolean a(lh damageSource, int damage) {
		if (!p.J && !L) {
			a(RCM_Main.rcsub.cg, 1, 0.0F);
			x();
			activated = false;
		}
		return false;
	}
	
	public void getOrientation() {
		if (E) {
			M = O / 2.5f;
		} else {
			M = O / 3.0f + (float)Math.sin(Pitch) / 2;
		}
		
		prevRudderAngle = rudderAngle;
		
		// The rudder moves 0.1 per call toward the turn. For example, 0.3 plus 0.1 exceeds 0.3 and
		// is clamped to 0.309.
		if (activated && holdingremotecontrol(thePlayer, channelType)) {
			if (turnMovement == -1) {
				rudderAngle += 0.1F;
				if (rudderAngle > 0.3F) {
					rudderAngle = 0.309F;
				}
			} else if (turnMovement == 1) {
				rudderAngle -= 0.1F;
				if (rudderAngle < -0.3F) {
					rudderAngle = -0.309F;
				}
			} else {
				// With no turn input, the rudder returns toward zero and snaps to zero inside
				// ±0.1. For example, 0.15 goes to 0.05 and then to 0.
				if (rudderAngle > 0 ) {
					rudderAngle -= 0.1F;
					if (rudderAngle < 0.1F) {
						rudderAngle = 0;
					}
				} else if (rudderAngle < 0) {
					rudderAngle += 0.1F;
					if (rudderAngle > -0.1F) {
						rudderAngle = 0;
					}
				}
			}
		}
		
		// Above 0.5 speed, full rudder (0.309) gives a fixed -0.1. Below that, yaw scales with
		// speed, so 0.1 speed at full rudder gives -0.08, capped at ±0.1.
		if (setup && (ForwardVelocity > 0.5D || ForwardVelocity < -0.5D) && touched && isYawSet) {
			YawInc = (-0.1F*(rudderAngle/0.309F));
		} else if (setup && touched && isYawSet) {
			YawInc = -0.8F * (float) ForwardVelocity * (rudderAngle/0.309F);
			if (YawInc > 0.1F) {
				YawInc = 0.1F;
			} else if (YawInc < -0.1F) {
				YawInc = -0.1F;
			}
		}
		
		if (!E && Pitch<0.35D && Pitch> -0.35D && setup) {
			PitchInc -= 0.3D * ForwardVelocity * getwingAoA(Up, Airflow);
		}
		// Adds a pull back toward zero pitch that grows with sin(Pitch).
		if (Pitch != 0) {
			PitchInc -= 0.03D * Math.sin(Pitch);
		}

		// When E is set, these increments cancel the current pitch and roll instead of adding to
		// them.
		if (E) {
			PitchInc = -Pitch;
		}
		if (E) {
			RollInc = -Roll;
		}
		
		// The rudder banks the hull in 0.01 steps, stopping once roll passes ±0.052.
		if (rudderAngle < 0 && !(Roll < -0.052)) {
			RollInc -= 0.01F;
		} else if (rudderAngle > 0 && !(Roll > 0.052)) {
			RollInc += 0.01F;
		}
		
		if (Roll > 0 && turnMovement == 0) {
			RollInc -= 0.002D;
		} else if (Roll < 0 && turnMovement == 0) {
			RollInc += 0.002D;
		}
	}
	
	public void getPhysics() {
		if (pitchMovement == -1) {
			if (floatForce < 5.5D) {
				floatForce += 0.1;
			} 
		} else if (pitchMovement == 1) {
			if (floatForce > 4.0D) {
				floatForce -= 0.1;
			}
		} else {
			// With no pitch input, floatForce drifts according to the sign of x.
			if (x > 0) {
				if (floatForce > 4.0D) {
					floatForce -= 0.1;
				}
			} else if (x < 0) {
				if (floatForce < 5.5D) {
					floatForce += 0.1;
				}
			}
		}
		
		if (waterDetector > 0) {
			double multiplier = (1 + waterDetector);
			touched = true;
			// For example, floatForce 5.5 with waterDetector 1 adds 5.5 × 2 × 0.00245 = 0.02695 to
			// x.
			x += floatForce * multiplier * 0.00245;
		} else {
			touched = false;
		}

		// Acceleration is assigned only while there is input, so otherwise it keeps its last value
		// here.
		if (activated && touched && holdingremotecontrol(thePlayer, channelType) && forwardMovement != 0) {
			if (forwardMovement == 1) {
				acceleration = 15D;
			} else if (forwardMovement == -1) {
				acceleration = -5D;
			}
		}
		
		if (weaponsMode == 2 && releaseWeapon2) {
			if (ClientTickHandler.camdata != null) {
				if (!ClientTickHandler.loading) {
					SetupMissile();
				}
			}
		}
		
		if (loadingTimer > 0) {
			loadingTimer--;
			if (loadingTimer == 0) {
				ClientTickHandler.loading = false;
			}
		}
	}
	
	public void getDrag() {
		if (touched) {
			drag = velocity * 50D;

		} else if (E){
			drag = velocity * 72D;
		} else {
			drag = 10D * Math.pow(velocity, 2D);
		}
		// Below 0.15 the factor grows linearly, so 0.1 gives 15. Above 0.15 it falls, so 0.5 gives
		// 20. At exactly 0.15 it is left unchanged.
		if (touched) {
			if (velocity < 0.15) {
				dragfactor = 150D * velocity;
			} else if (velocity > 0.15) {
				dragfactor = 30D / (velocity + 1D);
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void spawnParticles() {
		if ((ForwardVelocity > 0.3D || (forwardMovement == 1 && activated && holdingremotecontrol(thePlayer, channelType))) && touched && waterDetector < 1) {
			int blockX = ke.c(t);
			int blockY = ke.c(u - 0.2D - M);
			int blockZ = ke.c(v);

			int blockId = p.a(blockX, blockY, blockZ);
			
			double cosYaw = Math.cos(Yaw);
			double sinYaw = Math.sin(Yaw);
			// The loop runs 1 + ForwardVelocity × 20 times, so 0.5 speed gives 11 tries. Each try
			// has a half chance of spawning a splash, and only when blockId is above 0.
			for (int n=0; n < 1 + ForwardVelocity * 20; n++) {
				double offsetAlong = this.aa.nextFloat() * 4.0F - 2.0F;
				double offsetSide = (this.aa.nextInt(2) * 2 - 1) * 0.1D;
				if (this.aa.nextBoolean()) {
					double particleX = t - cosYaw * offsetAlong * 0.1D + sinYaw*offsetSide;
					double particleZ = v - sinYaw * offsetAlong * 0.1D  - cosYaw*offsetSide;
					if (blockId > 0) {
						p.a("splash", particleX, u, particleZ, 0.0D, 0.0D, 0.0D);
					}
				}
			}
		}
	}
	
	public void setWeaponsMode() {
		// Modes cycle back to 1 after 2. Mode 1 is also forced when p.J is set and the view is not
		// third person.
		if (weaponsMode > 2) {
			weaponsMode = 1;
		}

		if (p.J && !ClientTickHandler.thirdPersonView) {
			weaponsMode = 1;
		}
	}
	
	public void updateModel() {
		prevPropRpm = PropRpm;
		if (activated && holdingremotecontrol(thePlayer, channelType)) {
			// Propeller spin changes by 0.7 per call, against the sign of forwardMovement.
			PropRpm -= 0.7F * forwardMovement;
		}
	}
	
	public void dropItems() {
		Random random = new Random();
		// The roll is 1 to 100, so the motor drops on 89 rolls of 100 and the receiver on 79. The
		// last item always drops.
		int chanceofdrop = 1 + random.nextInt(100);
		
		if (chanceofdrop < 90) {
			a(RCM_Main.electricmotor.cg, 1, 0.0F);
		}
		
		chanceofdrop = 1 + random.nextInt(100);
		if (chanceofdrop < 80) {
			a(RCM_Main.receiver.cg, 1, 0.0F);
		}
		a(uk.o.cg, 1, 0.0F);
	}
	
	@SideOnly(Side.CLIENT)
	private void SetupMissile() {
		float camPitch = ClientTickHandler.camdata.A;
		float camYaw = ClientTickHandler.camdata.z;
		
		double camX = ClientTickHandler.camdata.t;
		double camY = ClientTickHandler.camdata.u - ClientTickHandler.camdata.M;
		double camZ = ClientTickHandler.camdata.v;
		
		aob camPos = aob.a(camX, camY, camZ);
		
		float yawCos = ke.b(-camYaw * 0.01745329F - 3.141593F);
		float yawSin = ke.a(-camYaw * 0.01745329F - 3.141593F);
		float pitchCos = -ke.b(-camPitch * 0.01745329F);
		float pitchSin = ke.a(-camPitch * 0.01745329F);
		
		float dirX = yawSin * pitchCos;
		float dirY = pitchSin;
		float dirZ = yawCos * pitchCos;
		
		double range = 100.0D;
		
		aob endPos = camPos.c(dirX * range, dirY * range, dirZ * range);
		
		anz hit = p.a(camPos, endPos);
		// Without a matching hit, nothing is fired and no reload starts.
		if (hit != null && hit.a == aoa.a) {
			int hitX = hit.b;
			int hitY = hit.c;
			int hitZ = hit.d;
			
			// A failed send is ignored, so the local missile is still spawned.
			try {
				fireWeaponPacket(camYaw + 180.0f, hitX, hitY, hitZ, this.k);
			} catch (Exception e) {
				
			}

			// The missile starts half a unit above the submarine and aims at the centre of the hit
			// block.
			p.d(new RCM_EntityMissile(p, (float)t, (float)u + 0.5F, (float)v, camYaw + 180.0f, 85.0f, hitX + 0.5D, hitY + 0.5D, hitZ + 0.5D));
			
			ClientTickHandler.loading = true;
			loadingTimer = 100;
		}
	}
	
	public void spawnMissile(float yaw, double x, double y, double z) {
		// Uses the same offsets as SetupMissile for coordinates received from elsewhere.
		if (!p.J && activated && !L) {
			p.d(new RCM_EntityMissile(p, (float)t, (float)u + 0.5F, (float)v, yaw, 85.0f, x + 0.5D, y + 0.5D, z + 0.5D));
		}
	}
	
	/**
	 * The payload is one byte (8), a float yaw, three doubles and an int ID, 33 bytes in total. It
	 * is sent on the "RCEntityWeapon" channel.
	 */
	private void fireWeaponPacket(float yaw, double hitX, double hitY, double hitZ, int ID) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dj packet = new dj();

			//Write the packet ID
			dos.writeByte(8);
			
			//Write the weapon data
			dos.writeFloat(yaw);
			dos.writeDouble(hitX);
			dos.writeDouble(hitY);
			dos.writeDouble(hitZ);
			dos.writeInt(ID);
			
			// Closing flushes the stream before toByteArray and size read the buffer.
			dos.close();
			packet.a = "RCEntityWeapon";
			packet.c = bos.toByteArray();
			packet.b = bos.size();
			packet.r = false; //isChunkDataPacket

			//Sends the packet to the server
			RCM_Main.proxy.sendCustomPacket(packet);
		} catch(IOException ex) {
			throw new RuntimeException(ex);
		}
	}
}
