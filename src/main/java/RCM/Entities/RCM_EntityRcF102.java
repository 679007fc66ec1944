/*
 * Specialises the plane entity with flight tuning and two-slot missile and bomb weapons.
 * spawnMissile and spawnBomb pick a random slot and mirror the spawn offset for slot 2. They spawn
 * the projectile, send it through fireWeaponPacket and set an 8-tick cooldown. Each used slot gets
 * a 100-tick reload that countdown steps down before re-arming it. weaponStatus sets
 * ClientTickHandler.loading when both slots of the active mode are empty, and that flag stops the
 * slot-picking loops. fireWeapon spawns the same projectiles itself for mode 2 or 3 when p.J and L
 * are false and activated is set.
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

import unnamed.dj;
import unnamed.lh;
import unnamed.lq;
import unnamed.uk;
import unnamed.xv;

public class RCM_EntityRcF102 extends RCM_EntityRcPlane {

	public boolean missile1;
	public boolean missile2;
	public boolean bomb1;
	public boolean bomb2;
	/**
	 * Reload timers pair in order with missile1, missile2, bomb1 and bomb2.
	 */
	private int loadingTimer1;
	private int loadingTimer2;
	private int loadingTimer3;
	private int loadingTimer4;
	/**
	 * Set when a slot is consumed in a firing loop and reset at the end of every attempt.
	 */
	private boolean fired;

	public RCM_EntityRcF102(xv par1World) {
		super(par1World);
		this.m = true;
		this.a(0.75F, 0.5F);
		this.M = this.O / 2.6F;
		this.X = 0.5F;
	}

	public RCM_EntityRcF102(xv par1World, double parXCoord, double parYCoord,
			double parZCoord, float parPlacingAngle) {
		this(par1World);
		this.b(parXCoord, parYCoord + this.M, parZCoord);
		this.z = parPlacingAngle + 180.0F;
		this.velocity = 0.0D;
		this.q = parXCoord;
		this.r = parYCoord + this.M;
		this.s = parZCoord;
	}

	@Override
	protected void a() {
		super.a();
		this.thrust = 15;
		this.zeroLiftAoA = -0.017453292519943295D;
		this.stallAngle = 0.5235987755982988D;
		this.trim = 0.0035D;
		this.wingLift = 0.12D;
		this.liftdragRatio = 12.1D;
		this.maxRotate = 0.17453294F;
		this.dihedralEffect = 0.0D;
		this.rollCoefficient = 0.09D;
		this.pitchCoefficient = 0.06D;
		this.yawCoefficient = 0.15D;
		this.recoverySpeed = 0.8194D;
		this.missile1 = true;
		this.missile2 = true;
		this.bomb1 = true;
		this.bomb2 = true;
		this.fired = false;
		// Modes used below are 2 for missiles and 3 for bombs; 1 fires nothing.
		this.weaponsMode = 1;
	}
	
	@Override
	public boolean a(lh damageSource, int damage) {
		if (this.p.J || this.L) {
			return false;
		} else {
			this.a(RCM_Main.rcf102.cg, 1, 0.0F);
			this.x();
			activated = false;
			return true;
		}
	}

	@Override
	public void dropItems() {
		Random drop = new Random();
		int chanceofdrop = 1 + drop.nextInt(100);
		if (chanceofdrop < 90) {
			this.a(RCM_Main.electricmotor.cg, 1, 0.0F);
		}

		chanceofdrop = 1 + drop.nextInt(100);
		if (chanceofdrop < 80) {
			this.a(RCM_Main.receiver.cg, 1, 0.0F);
		}

		for (int index = 0; index < 2; index++) {
			this.a(uk.D.cg, 1, 0.0F);
		}
		this.a(uk.o.cg, 1, 0.0F);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void spawnMissile(lq target) {
		Random random = new Random();
		// The loop redraws a random slot until one fires or loading is set. If loading is set and
		// the drawn slot is empty, it exits with fired false, so nothing spawns though Y is
		// already true.
		int fireWeapon = 1 + random.nextInt(2);
		double rightOffset = 0.6D;
		double upOffset = 0.3D;
		double forwardOffset = -0.25D;
		if (this.releaseWeapon && this.cooldownTime == 0 && !this.E && target != null) {
			Y = true;
			do {
				if (fireWeapon == 2 && this.missile2) {
					// Slot 2 mirrors the sideways offset, spawning at -0.6 instead of 0.6.
					rightOffset *= -1.0D;
					this.missile2 = false;
					loadingTimer2 = 100;
					fired = true;
				} else if (fireWeapon == 1 && this.missile1) {
					this.missile1 = false;
					loadingTimer1 = 100;
					fired = true;
				}
				fireWeapon = 1 + random.nextInt(2);
			} while (!fired && !ClientTickHandler.loading);
			
			double spawnX = this.t + this.Right.x * rightOffset - this.Up.x * upOffset + this.Forward.x * forwardOffset;
			double spawnY = this.u + this.Right.y * rightOffset - this.Up.y * upOffset + this.Forward.y * forwardOffset;
			double spawnZ = this.v - this.Right.z * rightOffset + this.Up.z * upOffset - this.Forward.z * forwardOffset;
			if (fired && !ClientTickHandler.loading && target != null) {
				try {
					this.fireWeaponPacket(weaponsMode, spawnX, spawnY, spawnZ, 0, 0, 0, target.k, this.k);//missile
				} catch (Exception e) {}
				this.p.d(new RCM_EntityMissile(this.p, spawnX,
						spawnY, spawnZ, this.z, this.A, this.w, this.x, this.y, targetEntity));
				// Cooldown blocks the next shot; the missile check needs exactly 0, the bomb check
				// 0 or less.
				this.cooldownTime = 8;
			}
			fired = false;
		}
	}
	
	@Override
	public void spawnBomb(double tx, double ty, double tz, double distance) {
		Random random = new Random();
		int fireWeapon = 1 + random.nextInt(2);
		double rightOffset = 0.34D;
		double upOffset = 0.3D;
		double forwardOffset = 0.125D;
		
		// Bombs release only for a target distance above 10 and up to 100.
		if (this.releaseWeapon && this.cooldownTime <= 0 && !this.E && distance > 10.0D && distance <= 100D) {
			Y = true;
			do {
				if (fireWeapon == 2 && this.bomb2) {
					rightOffset *= -1.0D;
					this.bomb2 = false;
					loadingTimer4 = 100;
					fired = true;
				} else if (fireWeapon == 1 && this.bomb1) {
					this.bomb1 = false;
					loadingTimer3 = 100;
					fired = true;
				}
				fireWeapon = 1 + random.nextInt(2);
			} while (!fired && !ClientTickHandler.loading);
			
			double spawnX = this.t + this.Right.x * rightOffset - this.Up.x * upOffset + this.Forward.x * forwardOffset;
			double spawnY = this.u + this.Right.y * rightOffset - this.Up.y * upOffset + this.Forward.y * forwardOffset;
			double spawnZ = this.v - this.Right.z * rightOffset + this.Up.z * upOffset - this.Forward.z * forwardOffset;
			if (fired && !ClientTickHandler.loading && distance > 10.0D) {
				try {	//bomb
					// The packet carries the target truncated to ints, while the local bomb gets
					// the exact doubles.
					this.fireWeaponPacket(weaponsMode, spawnX, spawnY, spawnZ, (int) tx, (int) ty, (int) tz, 0, this.k);
				} catch (Exception e) {}
				this.p.d(new RCM_EntityBomb(this.p, spawnX,
						spawnY, spawnZ, this.z, this.A, this.w, this.x, this.y, tx, ty, tz));
				this.cooldownTime = 8;
			}
			fired = false;
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void countdown() {
		// Each timer steps down once per call, so a slot set to 100 re-arms after 100 more calls;
		// at 0 its flag is set true on every call.
		if (loadingTimer1 == 0) {
			this.missile1 = true;
		} else {
			loadingTimer1--;
		}
		if (loadingTimer2 == 0) {
			this.missile2 = true;
		} else {
			loadingTimer2--;
		}
		if (loadingTimer3 == 0) {
			this.bomb1 = true;
		} else {
			loadingTimer3--;
		}
		if (loadingTimer4 == 0) {
			this.bomb2 = true;
		} else {
			loadingTimer4--;
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void weaponStatus() {
		// Only modes 2 and 3 update loading; any other mode leaves the previous value.
		if (this.weaponsMode == 2) {
			if (!this.missile1 && !this.missile2) {
				ClientTickHandler.loading = true;
			} else {
				ClientTickHandler.loading = false;
			}
		} else if (this.weaponsMode == 3) {
			if (!this.bomb1 && !this.bomb2) {
				ClientTickHandler.loading = true;
			} else {
				ClientTickHandler.loading = false;
			}
		}
	}
	
	public void fireWeapon(int wm, double posx, double posy, double posz, lq targetEntity, int x, int y, int z) {
		if (!this.p.J && activated && !this.L) {
			this.Y = true;
			this.cooldownTime = 8;
			switch (wm) {
			case 2:
				this.p.d(new RCM_EntityMissile(this.p, posx, posy, posz, this.z, this.A, this.w, this.x, this.y, targetEntity));
				break;
			case 3:
				this.p.d(new RCM_EntityBomb(this.p, posx, posy, posz, this.z, this.A, this.w, this.x, this.y, x, y, z));
				break;
			default:
				break;
			}
		}
	}
	
	public void fireWeaponPacket(int wm, double posx, double posy, double posz, int x, int y, int z, int tgID, int ID) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dj packet = new dj();
			// Layout: byte 3, int mode, three doubles for position, then the target id (mode 2) or
			// three ints (mode 3), then the sender ID. That is 37 bytes for a missile, 45 for a
			// bomb and 33 otherwise.
			dos.writeByte(3);
			dos.writeInt(wm);
			dos.writeDouble(posx);
			dos.writeDouble(posy);
			dos.writeDouble(posz);
			switch (wm) {
			case 2:
				dos.writeInt(tgID);
				break;
			case 3:
				dos.writeInt(x);
				dos.writeInt(y);
				dos.writeInt(z);
				break;
			default:
				break;
			}
			dos.writeInt(ID);
			dos.close();
			packet.a = "RCEntityWeapon";
			packet.c = bos.toByteArray();
			packet.b = bos.size();
			packet.r = false;
			RCM_Main.proxy.sendCustomPacket(packet);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
