/*
 * Steps a remote-controlled body each tick by turning its basis Forward/Up/Right and moving it
 * through hooks that subclasses fill in. Each j_ measures how much of the box is in water and
 * derives Airflow and ForwardVelocity from w, x and y. It then lets getOrientation set the yaw,
 * pitch and roll increments and turns the basis by them in that order. Next getPhysics sets
 * acceleration, pushed along Forward, and getDrag sets drag against Airflow and dragfactor for
 * side grip along Right; the move and the conversion back to degrees follow. Right-clicking with
 * the matching remote toggles activated, and the client copy held by ClientTickHandler.rcentity
 * sends a state packet every tick.
 */
package RCM.Entities;

import RCM.ClientTickHandler;
import RCM.RCM_Main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.lwjgl.util.vector.Vector3f;

import unnamed.amj;
import unnamed.bq;
import unnamed.dj;
import unnamed.ke;
import unnamed.lq;
import unnamed.qx;
import unnamed.xv;

/**
 * Base of the RC vehicles: remote control, the basis Forward/Up/Right that the vehicle steers,
 * and the tick of RCM_EntityMissile with the vehicle's hooks getOrientation, getPhysics, getDrag,
 * spawnParticles, dropItems and updateModel.
 */
public class RCM_NetworkEntity extends lq
{
	/**
	 * Shared by every vehicle: ClientTickHandler raises it on each tick that R is down and then
	 * calls setWeaponsMode, which is empty here.
	 */
	public static int weaponsMode;
	/**
	 * 4 selects remotecontrol4; any other value selects remotecontrol8.
	 */
	public int channelType;
	public boolean activated;
	public qx thePlayer;
	public String thePlayerName;
	/**
	 * ClientTickHandler sets each of these four to -1, 0 or 1 from its key pairs.
	 */
	public int turnMovement;
	public int pitchMovement;
	public int forwardMovement;
	public int rollMovement;
	public int throttle;
	public int cooldownTime;
	public int timer;
	public boolean setup;
	public boolean touched;
	public boolean isYawSet;
	public boolean releaseWeapon;
	/**
	 * True only on the tick SPACE goes down, while releaseWeapon stays true for as long as it is
	 * held.
	 */
	public boolean releaseWeapon2;
	public boolean targetLocked;
	public double velocity;
	public double acceleration;
	/**
	 * Not cleared in j_, unlike acceleration and dragfactor, so a value stays until getDrag
	 * changes it.
	 */
	public double drag;
	public double dragfactor;
	public double ForwardVelocity;
	public double waterDetector;
	public double tiredrag;
	public double tempmotionY;
	/**
	 * Unit vectors after each j_; the basis z axis maps to -y in (w, x, y), which is why every
	 * push along z is applied with the opposite sign.
	 */
	public Vector3f Forward;
	public Vector3f Up;
	public Vector3f Right;
	public Vector3f Airflow;
	/**
	 * Radians, recomputed from Forward and Right on every tick.
	 */
	public float Yaw;
	public float Pitch;
	public float Roll;
	/**
	 * Zeroed at the start of each tick's turn; getOrientation is where they get their values.
	 */
	public float PitchInc;
	public float YawInc;
	public float RollInc;
	public float tempYawInc;
	/**
	 * The basis angles in degrees; rotateX is the roll negated.
	 */
	public float rotateX;
	public float rotateY;
	public float rotateZ;
	public float rotationRoll;
	public float prevRotationRoll;

	public RCM_NetworkEntity(xv par1World)
	{
		super(par1World);
	}

	protected void a()
	{
		// The missile's starting basis, without its fuel and cooldown.
		this.Forward = new Vector3f(0.0F, 0.0F, 1.0F);
		this.Up = new Vector3f(0.0F, 1.0F, 0.0F);
		this.Right = new Vector3f(-1.0F, 0.0F, 0.0F);
		this.Pitch = 0.0F;
		this.Roll = 0.0F;
		this.w = 0.0D;
		this.x = 0.0D;
		this.y = 0.0D;
		// With setup false, the next j_ again copies its starting yaw and pitch from z and A.
		this.timer = 0;
		this.setup = false;
	}

	protected void a(bq tagCompound)
	{
	}

	protected void b(bq tagCompound)
	{
	}

	public void j_()
	{
		super.j_();
		this.B = this.z;
		this.C = this.A;
		this.prevRotationRoll = this.rotationRoll;

		// Five equal horizontal slices of the box, each counting 0.2 when its block is water.
		int slicesInWater = 0;
		for (int slice = 0; slice < 5; ++slice)
		{
			// Slice centres lie at 0.1, 0.3, 0.5, 0.7 and 0.9 of the box height; with the lower
			// three in water, waterDetector is 0.6.
			double sliceY = this.D.minY + (this.D.maxY - this.D.minY) * ((double)slice + 0.5D) / 5.0D;
			if (this.p.a(ke.c(this.t), ke.c(sliceY), ke.c(this.v)) == amj.water.cm)
				++slicesInWater;
		}
		this.waterDetector = (double)slicesInWater / 5.0D;

		this.velocity = Math.sqrt(this.w * this.w + this.x * this.x + this.y * this.y);
		// Before the first full tick, or when nearly still, Airflow is Forward, so no normalise
		// runs on a near-zero vector.
		if (!this.setup || this.velocity < 1.0E-5D)
		{
			this.Airflow = this.Forward;
			this.ForwardVelocity = 0.0D;
		}
		else
		{
			// z is negated here as in every push below, mapping (w, x, y) onto the basis axes.
			this.Airflow = new Vector3f((float)this.w, (float)this.x, (float)(-this.y));
			this.Airflow.normalise();
			// A dot product of unit vectors times the speed: air moving straight along Forward at
			// 0.3 gives 0.3.
			this.ForwardVelocity = this.getForwardVelocity(this.Forward, this.Airflow) * this.velocity;
		}

		this.PitchInc = 0.0F;
		this.YawInc = 0.0F;
		this.RollInc = 0.0F;

		// Runs only before setup: z and A are turned from degrees to radians and their gap from
		// Yaw and Pitch becomes the first increments. With Yaw still 0 and z at 90, YawInc is
		// -1.571.
		if (this.Yaw != this.z / 180.0F * (float)Math.PI && !this.setup)
			this.YawInc += this.Yaw - this.z / 180.0F * (float)Math.PI;
		if (this.Pitch != this.A / 180.0F * (float)Math.PI && !this.setup)
			this.PitchInc += this.A / 180.0F * (float)Math.PI - this.Pitch;

		// PitchInc, YawInc and RollInc were zeroed just above, so without a subclass setting them
		// here the basis does not turn.
		this.getOrientation();

		// Yaw turn: Forward becomes Forward·cos + Right·sin and Right is rebuilt as Forward × Up.
		// The pitch and roll steps below start from the vectors this step leaves, so the order
		// yaw, pitch, roll matters.
		this.Forward.scale((float)Math.cos((double)this.YawInc));
		this.Right.scale((float)Math.sin((double)this.YawInc));
		this.Forward = Vector3f.add(this.Forward, this.Right, null);
		this.Right = Vector3f.cross(this.Forward, this.Up, null);
		this.Forward.normalise();
		this.Right.normalise();

		this.Forward.scale((float)Math.cos((double)this.PitchInc));
		this.Up.scale((float)Math.sin((double)this.PitchInc));
		this.Forward = Vector3f.add(this.Forward, this.Up, null);
		this.Up = Vector3f.cross(this.Right, this.Forward, null);
		this.Forward.normalise();
		this.Up.normalise();

		this.Right.scale((float)Math.cos((double)this.RollInc));
		this.Up.scale((float)Math.sin((double)this.RollInc));
		this.Right = Vector3f.add(this.Right, this.Up, null);
		this.Up = Vector3f.cross(this.Right, this.Forward, null);
		this.Up.normalise();
		this.Right.normalise();

		// At the starting basis, Forward (0,0,1) and Right (-1,0,0), all three come out 0.
		this.Pitch = this.getPitch(this.Forward);
		this.Yaw = this.getYaw(this.Forward);
		this.Roll = this.getRoll(this.Right, this.Forward);

		this.acceleration = 0.0D;
		// acceleration was zeroed first, so unless getPhysics sets it there is no push.
		this.getPhysics();

		this.y = this.y - this.acceleration * 0.00245D * (double)this.Forward.z;
		this.w = this.w + this.acceleration * 0.00245D * (double)this.Forward.x;
		this.x = this.x + this.acceleration * 0.00245D * (double)this.Forward.y;
		// A fixed 0.0240345 is taken from x on every tick, whatever the hooks do.
		this.x = this.x - 0.0240345D;

		this.dragfactor = 0.0D;
		this.getDrag();

		// drag acts against Airflow at the same 0.00245 scale as acceleration.
		this.x = this.x - this.drag * 0.00245D * (double)this.Airflow.y;
		this.w = this.w - this.drag * 0.00245D * (double)this.Airflow.x;
		this.y = this.y + this.drag * 0.00245D * (double)this.Airflow.z;

		// Side grip is held within 20 either way; RCM_EntityRcCar takes exactly 20 as full grip.
		this.tiredrag = Math.max(-20.0D, Math.min(20.0D, this.dragfactor * this.getRudderAngle(this.Right, this.Airflow)));
		// Side grip acts along Right in w and y only; x is left alone.
		this.w = this.w + this.tiredrag * 0.00245D * (double)this.Right.x;
		this.y = this.y - this.tiredrag * 0.00245D * (double)this.Right.z;

		this.tempmotionY = this.x;
		double speedBeforeMove = Math.sqrt(this.w * this.w + this.x * this.x + this.y * this.y);
		this.d(this.w, this.x, this.y);

		// A move that a block cut by more than 0.5 wrecks the vehicle.
		if (!this.p.J && speedBeforeMove - Math.sqrt(this.w * this.w + this.x * this.x + this.y * this.y) > 0.5D)
		{
			this.dropItems();
			this.x();
		}

		if (this.p.J)
			this.spawnParticles();
		this.updateModel();

		this.rotateZ = this.Pitch * 180.0F / (float)Math.PI;
		this.rotateY = this.Yaw * 180.0F / (float)Math.PI;
		this.rotateX = -this.Roll * 180.0F / (float)Math.PI;

		// Keeps each change within ±270 degrees so that z turns smoothly across the wrap: with B
		// at 350 and rotateY at 10 the raw change is -340, so z gains 20. z therefore holds a
		// running angle that can pass 360.
		if (this.rotateY - this.B < -270.0F)
			this.z += 360.0F + (this.rotateY - this.B);
		else if (this.rotateY - this.B > 270.0F)
			this.z += this.rotateY - this.B - 360.0F;
		else
			this.z += this.rotateY - this.B;
		this.A = this.rotateZ;
		this.rotationRoll = this.rotateX;

		// From here on the copy from z and A at the top of the tick is skipped.
		this.setup = true;
		this.isYawSet = true;

		// cooldownTime drops by one per tick and stops at 0; Y is cleared once it reaches 0.
		if (this.cooldownTime == 0)
			this.Y = false;
		if (this.cooldownTime > 0)
			--this.cooldownTime;

		// Only the activated client copy that ClientTickHandler drives sends its state, once per
		// tick.
		if (this.p.J && this.activated && ClientTickHandler.rcentity == this)
			this.sendStatePacket();
	}

	/**
	 * j_ calls the hooks in this order: getOrientation, getPhysics, getDrag, then spawnParticles
	 * where p.J is true, dropItems on a wreck, and updateModel. Each of them is empty here.
	 */
	public void getOrientation()
	{
	}

	public void getPhysics()
	{
	}

	public void getDrag()
	{
	}

	public void spawnParticles()
	{
	}

	public void dropItems()
	{
	}

	public void updateModel()
	{
	}

	public void setWeaponsMode()
	{
	}

	/**
	 * Right-click: a player holding the remote of this channel switches the vehicle on, or off.
	 */
	public boolean a(qx par1EntityPlayer)
	{
		// Without the matching remote nothing changes and false is returned.
		if (!this.holdingremotecontrol(par1EntityPlayer, this.channelType))
			return false;

		if (this.activated)
		{
			// The owner's name stays, so the render shows it on the vehicle that is switched off.
			this.activated = false;
			this.thePlayer = null;
		}
		else
		{
			this.activated = true;
			this.thePlayer = par1EntityPlayer;
			this.thePlayerName = par1EntityPlayer.bQ;
			// Only in a world whose J is true does this vehicle become the one the tick handler
			// drives.
			if (this.p.J)
				ClientTickHandler.rcentity = this;
		}
		return true;
	}

	public boolean holdingremotecontrol(qx player, int channel)
	{
		// Compared by identity with the mod's remote fields; channel 4 picks remotecontrol4 and
		// anything else picks remotecontrol8.
		return player != null && player.heldItem != null && player.heldItem == (channel == 4 ? RCM_Main.remotecontrol4 : RCM_Main.remotecontrol8);
	}

	/** Tells the server that this vehicle went into water and is switched off. */
	public void inWater(int ID)
	{
		// A type-5 message carries only its ID, so its payload is 5 bytes.
		this.sendPacket("RCEntityState", 5, ID, null);
	}

	private void sendStatePacket()
	{
		// Type 1 with six doubles: 1 + 4 + 48 = 53 bytes.
		this.sendPacket("RCEntityState", 1, this.k, new double[] {this.t, this.u, this.v, this.w, this.x, this.y});
	}

	private void sendPacket(String channel, int type, int ID, double[] values)
	{
		try
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dj packet = new dj();
			// Layout: one byte for the type, a big-endian int for the ID, then each double in
			// order.
			dos.writeByte(type);
			dos.writeInt(ID);
			if (values != null)
				for (double value : values)
					dos.writeDouble(value);
			dos.close();
			packet.a = channel;
			packet.c = bos.toByteArray();
			// size is read after close, so it counts every written byte.
			packet.b = bos.size();
			packet.r = false;
			RCM_Main.proxy.sendCustomPacket(packet);
		}
		catch (IOException e)
		{
			// The IOException is wrapped, so callers need not declare it.
			throw new RuntimeException(e);
		}
	}

	public double getForwardVelocity(Vector3f forwardVect, Vector3f referanceVect)
	{
		return Vector3f.dot(referanceVect, forwardVect);
	}

	public float getYaw(Vector3f forwardVect)
	{
		Vector3f forwardVect1 = new Vector3f(forwardVect.x, 0.0F, forwardVect.z);
		Vector3f referanceVect = new Vector3f(1.0F, 0.0F, 0.0F);
		// Takes the angle from +X in the flat plane plus π/2, mirrored when the cross product
		// points down: (0,0,1) gives 0, (1,0,0) gives π/2, (0,0,-1) gives π, and (-1,0,0) gives
		// 3π/2.
		float yaw = (float)Math.PI / 2 + Vector3f.angle(referanceVect, forwardVect1);
		if (Vector3f.cross(referanceVect, forwardVect1, null).y < 0)
			yaw = (float)Math.PI - yaw;
		return yaw;
	}

	public float getPitch(Vector3f forwardVect)
	{
		Vector3f referanceVect = new Vector3f(0.0F, 1.0F, 0.0F);
		// Gives 0 when level, π/2 pointing straight up and -π/2 pointing straight down.
		return (float)Math.PI / 2 - Vector3f.angle(referanceVect, forwardVect);
	}

	public float getRoll(Vector3f rightVect, Vector3f forwardVect)
	{
		Vector3f upVect = new Vector3f(0.0F, 1.0F, 0.0F);
		// The flat right vector of Forward; at the starting basis it equals Right, (-1,0,0), so
		// the roll is 0.
		Vector3f referanceVect = Vector3f.cross(forwardVect, upVect, null);
		float roll = -Vector3f.angle(referanceVect, rightVect);
		// The sign comes from this.Right, not from rightVect; j_ passes this.Right, so the two are
		// the same there.
		if (this.Right.y > 0.0F)
			roll = Vector3f.angle(referanceVect, rightVect);
		return roll;
	}

	protected double getRudderAngle(Vector3f rightVect, Vector3f airVect)
	{
		// 0 when the air flows in the Forward-Up plane and ±π/2 when it flows along Right; j_
		// multiplies it by dragfactor and clamps the result.
		return Vector3f.angle(rightVect, airVect) - (float)Math.PI / 2;
	}

	protected float getwingAoA(Vector3f upVect, Vector3f airVect)
	{
		// The same measure taken against Up instead of Right.
		return Vector3f.angle(upVect, airVect) - (float)Math.PI / 2;
	}
}
