/*
 * Drives a remote-controlled ground vehicle each tick by writing inherited state fields.
 * getOrientation sets the steering angle and the pitch, yaw and roll increments, including a
 * random flip sequence. getPhysics sets acceleration, hop impulses and wheel spin, and getDrag
 * sets drag and dragfactor. spawnParticles emits block-crack particles behind the wheels.
 * Steering, thrust and hops take effect only while activated is set and holdingremotecontrol
 * passes for thePlayer on channelType. Each physics method reads the block id below the car
 * itself, and one block type cuts thrust to two thirds and gives a lower dragfactor.
 */
package RCM.Entities;

import RCM.RCM_Main;

import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.asm.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import unnamed.amj;
import unnamed.dj;
import unnamed.ke;
import unnamed.lh;
import unnamed.uk;
import unnamed.xv;

public class RCM_EntityRcCar extends RCM_NetworkEntity {

	/**
	 * Flip state: 0 is idle, 1 means a flip was rolled for this tick, 2 or -2 means rolling in
	 * that direction, and 3 means the roll reached plus or minus PI.
	 */
	private int flip;
	public float wheelangle;
	public float wheelrotation;
	public float prevWheelangle;
	public float torquePitchCoefficient;
	public double forwardThrust;
	public double reverseThrust;
	/**
	 * Base divisor in M = O / (yOffestCoeffient - 5 sin Pitch); at Pitch 0.6, sin is about 0.565,
	 * so M is about O / 1.68, higher than O / 4.5 when level.
	 */
	public float yOffestCoeffient;
	/**
	 * Steering limit; 0.349 also appears in getOrientation as the divisor that scales wheelangle
	 * to the range -1..1 for yaw.
	 */
	public float maxWheelAngle;

	public RCM_EntityRcCar(xv par1World) {
		super(par1World);
		this.m = true;
		this.a(0.625F, 0.32F);
		// This matches what getOrientation gives at zero pitch: O / (4.5 - 5 * sin 0) = O / 4.5.
		this.M = this.O / 4.5F;
		this.X = 0.5F;
	}

	public RCM_EntityRcCar(xv par1World, double parXCoord, double parYCoord,
			double parZCoord, float parPlacingAngle) {
		this(par1World);
		this.b(parXCoord, parYCoord + this.M, parZCoord);
		this.B = this.z = parPlacingAngle + 180.0F;
		this.velocity = 0.0D;
		this.q = parXCoord;
		this.r = parYCoord + this.M;
		this.s = parZCoord;
	}

	@Override
	protected void a() {
		super.a();
		// Tuning defaults; channelType 4 is the value passed to every holdingremotecontrol check
		// in this class.
		this.torquePitchCoefficient = 0.3F;
		this.forwardThrust = 15.0D;
		this.reverseThrust = 9.0D;
		this.yOffestCoeffient = 4.5F;
		this.maxWheelAngle = 0.349F;
		this.weaponsMode = 0;
		this.channelType = 4;
	}
	
	@Override
	public boolean a(lh damageSource, int damage) {
		// Both branches return false; the car item drop, x() and deactivation happen only when
		// neither p.J nor L is set.
		if (this.p.J || this.L) {
			return false;
		} else {
			this.a(RCM_Main.rccar.cg, 1, 0.0F);
			this.x();
			activated = false;
			return false;
		}
	}

	@Override
	public void getOrientation() {
		// Keeps last tick's angle before this tick changes it.
		this.prevWheelangle = this.wheelangle;
		if (activated
				&& holdingremotecontrol(this.thePlayer, this.channelType)) {
			if (this.turnMovement == -1) {
				this.wheelangle = (float) (this.wheelangle + 0.1);
				// Snaps to full lock once within 0.09 of it: from 0 the angle goes 0.1, 0.2, then
				// 0.3 > 0.259 jumps to 0.349, so three ticks reach full lock.
				if (this.wheelangle > this.maxWheelAngle - 0.09F) {
					this.wheelangle = this.maxWheelAngle;
				}

			} else if (this.turnMovement == 1) {
				this.wheelangle = (float) (this.wheelangle - 0.1);
				if (this.wheelangle < -this.maxWheelAngle + 0.09F) {
					this.wheelangle = -this.maxWheelAngle;
				}
			} else if (this.wheelangle > 0.0F) {
				this.wheelangle = (float) (this.wheelangle - 0.1);
				if (this.wheelangle < 0.1F) {
					this.wheelangle = 0.0F;
				}
			} else if (this.wheelangle < 0.0F) {
				this.wheelangle = (float) (this.wheelangle + 0.1);
				if (this.wheelangle > -0.1F) {
					this.wheelangle = 0.0F;
				}
			}

		}
		int blockX = ke.c(this.t);
		int blockY = ke.c(this.u - 0.2D - this.M);
		int blockZ = ke.c(this.v);
		int blockId = this.p.a(blockX, blockY, blockZ);
		
		if (this.activated
				&& holdingremotecontrol(this.thePlayer, this.channelType)
				&& this.E
				&& this.Pitch < 0.6F
				&& this.forwardMovement == 1
				&& this.velocity < 0.6D
				&& this.Roll <= 0.1F
				&& this.Roll >= -0.1F
				&& blockId != amj.aW.cm
				&& blockId != amj.bf.cm
				&& blockId != amj.Z.cm) {	//on the ground and accelerating - pitch the car upwards.
			// The tilt push shrinks with speed: at velocity 0 it is 0.3 - 0.09 = 0.21, and at
			// velocity 0.2 it is 0.3 / 3 - 0.09 = 0.01. Pitch + PitchInc is then clamped to
			// 0..0.6.
			this.PitchInc += this.torquePitchCoefficient
					/ (1.0F + (float) this.velocity * 10.0F) - 0.09F;
			this.M = this.O / (this.yOffestCoeffient - 5.0F * (float) Math.sin(this.Pitch));
			if (this.Pitch + this.PitchInc < 0.0F) {
				this.PitchInc = -this.Pitch;
			} else if (this.Pitch + this.PitchInc > 0.6F) {
				this.PitchInc = 0.6F - this.Pitch;
			}
		} else if (this.E && this.Pitch >= 0.1F) {
			this.PitchInc -= 0.1F;
			this.M = this.O / (this.yOffestCoeffient - 5.0F * (float) Math.sin(this.Pitch));
		} else if (this.E && this.Pitch < 0.0F) {
			this.PitchInc = -this.Pitch;
		}

		if (!this.E && this.setup) {
			this.PitchInc -= 0.3F * (float) this.velocity * this.getwingAoA(this.Up, this.Airflow);
		}
		
		if (this.setup
				&& (this.ForwardVelocity > 0.5D || this.ForwardVelocity < -0.5D)
				&& this.Pitch <= 0.1F && this.E && this.isYawSet) {
			// Above 0.5 forward speed in either direction, yaw depends only on steering: full lock
			// gives -0.1.
			this.YawInc = -0.1F * (this.wheelangle / 0.349F);
		} else if (this.setup && this.Pitch <= 0.1F && this.E && this.isYawSet) {
			// At lower speeds yaw scales with speed and is clamped to ±0.15; ForwardVelocity 0.3
			// at full lock gives -0.24, clamped to -0.15.
			this.YawInc = -0.8F * (float) this.ForwardVelocity
					* (this.wheelangle / 0.349F);
			if (this.YawInc > 0.15F) {
				this.YawInc = 0.15F;
			} else if (this.YawInc < -0.15F) {
				this.YawInc = -0.15F;
			}
		}

		if (this.E && this.isYawSet) {
			// Stores the yaw while E holds (zeroed if outside ±0.15); when E is false it is
			// replayed and decays by 0.9 each tick, for example 0.1, 0.09, 0.081.
			this.tempYawInc = this.YawInc;
			if (this.tempYawInc > 0.15F || this.tempYawInc < -0.15F) {
				this.tempYawInc = 0.0F;
			}
		} else if (!this.E && this.setup && this.isYawSet) {
			this.YawInc = this.tempYawInc;
			this.tempYawInc = (float) (this.tempYawInc * 0.9D);
		}

		// Only an exact tiredrag of 20.0 can start a flip, with a 5 in 100 chance per tick from
		// state 0. State 1 drops back to 0 on the next tick unless a turn input moves it to ±2
		// below.
		if (this.tiredrag == 20.0D) {	//flip
			Random chanceofflip = new Random();
			int chanceofFlip = 1 + chanceofflip.nextInt(100);
			if (chanceofFlip <= 5 && this.flip == 0) {
				this.flip = 1;
			} else if (this.flip == 1) {
				this.flip = 0;
			}
		} else if (this.flip == 1) {
			this.flip = 0;
		}
		if (this.tiredrag == 20.0D && this.flip == 1 && this.E	&& this.thePlayer != null) {
			// The flip starts with an upward add to x, and the turn direction picks the roll sign;
			// with no turn input flip stays 1.
			this.x += 0.0735D;
			if (this.turnMovement == -1) {
				this.flip = -2;
			} else if (this.turnMovement == 1) {
				this.flip = 2;
			}
		}

		if (this.flip == 2) {
			// RollInc grows by 0.5 each tick until Roll + RollInc would pass PI, is then clamped
			// to land exactly on PI, and the state becomes 3.
			this.RollInc = (float) (this.RollInc + 0.5D);
			this.M = this.O / 1.8F;
			if (this.Roll + this.RollInc > Math.PI) {
				this.RollInc = (float)Math.PI - this.Roll;
				this.flip = 3;
			}
		} else if (this.flip == -2) {
			this.RollInc = (float) (this.RollInc - 0.5D);
			this.M = this.O / 1.8F;
			if (this.Roll + this.RollInc < -Math.PI) {
				this.RollInc = -(float)Math.PI - this.Roll;
				this.flip = 3;
			}
		}
		// Outside states ±2 and 3, roll is cancelled back to level each tick while E holds.
		if (this.flip < 2 && this.flip > -2 && this.E) {
			this.RollInc = -this.Roll;
		}
	}

	@Override
	public void getPhysics() {
		if (this.waterDetector >= 0.5D && activated) {	//if submerged, turn off.
			activated = false;
			if (this.p.J) {
				try {
					// Exceptions from inWater are swallowed, so deactivation still stands if it
					// fails.
					inWater(k);
				} catch (Exception e) {}
			}
		}
		int blockX = ke.c(this.t);
		int blockY = ke.c(this.u - 0.2D - this.M);
		int blockZ = ke.c(this.v);
		int blockId = this.p.a(blockX, blockY, blockZ);
		
		// Roll must be exactly 0.0. getOrientation's RollInc = -Roll is what returns it there.
		if (this.E
				&& this.pitchMovement == -1
				&& this.forwardMovement != -1
				&& this.Roll == 0.0D
				&& activated
				&& this.thePlayer != null
				&& holdingremotecontrol(this.thePlayer, this.channelType)) {	//hop
			// Hop adds 0.2695 to x.
			this.x += 0.2695D;
		}

		if (this.pitchMovement != -1
				&& this.G
				&& (this.tempmotionY - this.x > 0.05D || this.tempmotionY - this.x < -0.05D)) {
			// Example: tempmotionY 0.4 and x 0.1 differ by 0.3, so x becomes -0.2.
			this.x = -this.tempmotionY * 0.5D;
		}
		if (this.waterDetector < 0.5D
				&& this.activated
				&& holdingremotecontrol(this.thePlayer, this.channelType)	//else accelerate/decelerate, with reduced thrust on one block type.
				&& this.forwardMovement != 0) {
			// Acceleration is 15 forward or -9 reverse, and 10 or -6 on the aW block. When the
			// Roll or E checks fail, acceleration is left at its previous value.
			if (this.forwardMovement == 1
					&& this.E
					&& this.Roll <= 0.1F
					&& this.Roll >= -0.1F
					&& blockId != amj.aW.cm) {
				this.acceleration = this.forwardThrust;
			} else if (this.forwardMovement == -1
					&& this.E
					&& this.Roll <= 0.1F
					&& this.Roll >= -0.1F
					&& blockId != amj.aW.cm) {
				this.acceleration = -this.reverseThrust;
			} else if (this.forwardMovement == 1
					&& this.E
					&& this.Roll <= 0.1F
					&& this.Roll >= -0.1F
					&& blockId == amj.aW.cm) {
				this.acceleration = this.forwardThrust * 2.0D / 3.0D;
			} else if (this.forwardMovement == -1
					&& this.E
					&& this.Roll <= 0.1F
					&& this.Roll >= -0.1F
					&& blockId == amj.aW.cm) {
				this.acceleration = -this.reverseThrust * 2.0D / 3.0D;
			}
			// The two wheelrotation updates are exclusive: input adds ±0.3 per tick, and coasting
			// spins the wheels at 11 times ForwardVelocity.
			this.wheelrotation += 0.3F * this.forwardMovement;
		}
		if (forwardMovement == 0) {
			this.wheelrotation += 11.0F * (float) ForwardVelocity;
		}

		if (this.weaponsMode == 2 && activated && holdingremotecontrol(thePlayer, channelType) && releaseWeapon) {	//fire weapon.
			try {
				this.sendDetonationPacket(this.k);
			} catch (Exception e) {}
		}
	}

	@Override
	public void getDrag() {
		int blockX = ke.c(this.t);
		int blockY = ke.c(this.u - 0.2D - this.M);
		int blockZ = ke.c(this.v);
		int blockId = this.p.a(blockX, blockY, blockZ);
		
		if (this.waterDetector >= 0.5D) {
			// Example at velocity 0.3: 30 when submerged, 4.5 when E holds, 0.9 otherwise.
			this.drag = velocity * 100D;
		} else if (this.E) {
			this.drag = velocity * 15D;
		} else {
			this.drag = 10D * (Math.pow(velocity, 2D));
		}

		if (this.E) {
			// dragfactor is 150v below 0.15 (0.1 gives 15) and 30/(v+1) above it (0.5 gives 20),
			// or 10/(v+1) on the aW block. Exactly 0.15, or below 0.15 on the aW block, leaves it
			// unchanged.
			if (this.velocity < 0.15D && blockId != amj.aW.cm) {
				this.dragfactor = 150.0D * this.velocity;
			} else if (this.velocity > 0.15D && blockId != amj.aW.cm) {
				this.dragfactor = 30.0D / (this.velocity + 1.0D);
			} else if (this.velocity > 0.15D && blockId == amj.aW.cm) {
				this.dragfactor = 10.0D / (this.velocity + 1.0D);
			}
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnParticles() {
		int blockX = ke.c(this.t);
		int blockY = ke.c(this.u - 0.2D - this.M);
		int blockZ = ke.c(this.v);
		int blockId = this.p.a(blockX, blockY, blockZ);
		
		// By operator precedence, either speed above 0.15 or controlled forward input qualifies,
		// and both then still need E and level roll.
		if ((this.velocity > 0.15D || this.forwardMovement == 1
				&& activated
				&& holdingremotecontrol(this.thePlayer, this.channelType))	//particle effects
				&& this.E && this.Roll <= 0.1F && this.Roll >= -0.1F) {
			// Loop runs while particle < 1 + 10 * ForwardVelocity; at 0.25 that is 4 passes, and
			// at -0.1 or less none.
			for (int particle = 0; particle < 1.0D + this.ForwardVelocity * 10.0D; particle++) {
				int randomOffset = this.aa.nextInt(3) - 1;
				// randomOffset is -1, 0 or 1, so about one pass in three emits a particle, 0.21 to
				// one side.
				if (this.aa.nextBoolean() && randomOffset != 0) {
					double offsetX = this.t - 0.6D * this.Forward.x - this.Right.x * 0.21D * randomOffset;
					double offsetZ = this.v + 0.6D * this.Forward.z + this.Right.z * 0.21D * randomOffset;
					// Only nonzero block ids produce particles; the name carries the id and the
					// p.h value of that block.
					if (blockId > 0) {
						this.p.a("tilecrack_" + blockId + "_" + this.p.h(blockX, blockY, blockZ),
										offsetX, this.u - 0.125D, offsetZ, 0.0D,
										0.0D, 0.0D);
					}
				}
			}
		}
	}

	@Override
	public void dropItems() {
		Random drop = new Random();
		int chanceofdrop = 1 + drop.nextInt(100);
		// Rolls run from 1 to 100, so the motor drops with an 89 in 100 chance and the receiver
		// with 79 in 100. The uk.o item and four wheels always drop.
		if (chanceofdrop < 90) {
			this.a(RCM_Main.electricmotor.cg, 1, 0.0F);
		}

		chanceofdrop = 1 + drop.nextInt(100);
		if (chanceofdrop < 80) {
			this.a(RCM_Main.receiver.cg, 1, 0.0F);
		}
		this.a(uk.o.cg, 1, 0.0F);
		for (int index = 0; index < 4; index++) {
			this.a(RCM_Main.rccarwheel.cg, 1, 0.0F);
		}
	}
	
	public void sendDetonationPacket(int ID) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dj packet = new dj();
			// Payload is one byte (4) and the int ID, 5 bytes in total; b carries that length.
			dos.writeByte(4);
			dos.writeInt(ID);
			dos.close();
			packet.a = "RCEntityWeapon";
			packet.c = bos.toByteArray();
			packet.b = bos.size();
			packet.r = false;
			RCM_Main.proxy.sendCustomPacket(packet);
		} catch (IOException e) {
			// IOException is rethrown unchecked; callers in getPhysics swallow it.
			throw new RuntimeException(e);
		}
	}
}
