/*
 * Draws a remote-controlled jet with OpenGL, plus optional screen markers and a name tag.
 * renderRcF102 first draws the tag when the jet's player name is not matched by its player's bQ.
 * Next it draws a target marker depending on the static weaponsMode. After that it sets the
 * control surfaces, gear, hidden parts and wheels on the shared model. Finally it pushes a matrix,
 * applies the skin, yaw, pitch and roll, draws the model and pops the matrix. Both marker paths
 * compute an offset from ClientTickHandler.camdata and hand it to drawHUD, which draws a textured
 * quad at that offset.
 */
package RCM.Renders;

import RCM.ClientTickHandler;
import RCM.Entities.RCM_EntityRcF102;
import RCM.Entities.RCM_NetworkEntity;
import RCM.Models.RCM_ModelRcF102;

import org.lwjgl.opengl.GL11;

import unnamed.atj;
import unnamed.bao;
import unnamed.bbk;
import unnamed.lq;

public class RCM_RenderRcF102 extends bbk
{

	protected RCM_ModelRcF102 modelRcF102;

	public RCM_RenderRcF102()
	{
		super();
		this.d = 0.5F;
		this.modelRcF102 = new RCM_ModelRcF102();
	}

	public void renderRcF102(RCM_EntityRcF102 rcf102, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		if ((rcf102.thePlayer != null && rcf102.thePlayerName != null && !rcf102.thePlayer.bQ.equals(rcf102.thePlayerName)) || (rcf102.thePlayer == null && rcf102.thePlayerName != null))
		{
			renderName(rcf102, x, y, z);
		}

		// Mode 2 marks targetEntity and needs both a camera entity and a target; without either,
		// no marker is drawn.
		if (ClientTickHandler.camdata != null && rcf102.targetEntity != null && RCM_EntityRcF102.weaponsMode == 2)
		{
			// Each axis is the target's offset from the camera, interpolated by partialTicks using
			// both entities' previous and current positions. Both are stepped together so the
			// marker does not lag either motion.
			float dx = (float) (rcf102.targetEntity.q - ClientTickHandler.camdata.q + (rcf102.targetEntity.t - rcf102.targetEntity.q - (ClientTickHandler.camdata.t - ClientTickHandler.camdata.q)) * partialTicks);
			// Trace on one axis: target moving 10 to 12 and camera 4 to 5 at partialTicks 0.5 give
			// 6 + (2 - 1) * 0.5 = 6.5.
			float dy = (float) (rcf102.targetEntity.r - ClientTickHandler.camdata.r + (rcf102.targetEntity.u - rcf102.targetEntity.r - (ClientTickHandler.camdata.u - ClientTickHandler.camdata.r)) * partialTicks);
			float dz = (float) (rcf102.targetEntity.s - ClientTickHandler.camdata.s + (rcf102.targetEntity.v - rcf102.targetEntity.s - (ClientTickHandler.camdata.v - ClientTickHandler.camdata.s)) * partialTicks);

			// The vertical offset is shifted by the target's O minus its M before drawing.
			drawHUD(dx, (dy + rcf102.targetEntity.O - rcf102.targetEntity.M), dz);
		}

		// Mode 3 marks a stored target point, using its previous and current coordinates the same
		// way. It only does so when laserDistance is above 10 and at most 100; 10 itself draws
		// nothing.
		if (ClientTickHandler.camdata != null && rcf102.laserDistance > 10D && rcf102.laserDistance <= 100D && RCM_EntityRcF102.weaponsMode ==3)
		{
			float dx = (float) (rcf102.targetprevPosX - ClientTickHandler.camdata.q + (rcf102.targetposX - rcf102.targetprevPosX - (ClientTickHandler.camdata.t - ClientTickHandler.camdata.q)) * partialTicks);
			float dy = (float) (rcf102.targetprevPosY - ClientTickHandler.camdata.r + (rcf102.targetposY - rcf102.targetprevPosY - (ClientTickHandler.camdata.u - ClientTickHandler.camdata.r)) * partialTicks);
			float dz = (float) (rcf102.targetprevPosZ - ClientTickHandler.camdata.s + (rcf102.targetposZ - rcf102.targetprevPosZ - (ClientTickHandler.camdata.v - ClientTickHandler.camdata.s)) * partialTicks);

			drawHUD(dx, dy, dz);
		}

		// All three control surfaces are interpolated by partialTicks before the model is drawn.
		// For example, aileron prev 0, current 10 and partialTicks 0.5 give 5.
		this.modelRcF102.turnControlSurfaces(rcf102.prevAileronangle + (rcf102.aileronangle - rcf102.prevAileronangle) * partialTicks, rcf102.prevRudderangle + (rcf102.rudderangle - rcf102.prevRudderangle) * partialTicks, rcf102.prevElevatorangle + (rcf102.elevatorangle - rcf102.prevElevatorangle) * partialTicks);
		// Gear is interpolated, but hide receives the raw gearAngle, and wheel rotation is passed
		// without interpolation.
		this.modelRcF102.gear(rcf102.prevGearAngle + (rcf102.gearAngle - rcf102.prevGearAngle) * partialTicks);
		this.modelRcF102.hide(rcf102.gears, rcf102.missile1, rcf102.missile2, rcf102.bomb1, rcf102.bomb2, rcf102.gearAngle);
		this.modelRcF102.rotateWheel(rcf102.wheelrotation);

		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		a("/RCM/RCMod/RcF102Skin.png");

		GL11.glScalef(-1F, -1F, 1.0F);
		if (rcf102.timer >= 4 && !(rcf102.z - rcf102.B > 45F) && !(rcf102.z - rcf102.B < -45F))
		{
			GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
		}
		else
		{
			GL11.glRotatef(rcf102.z, 0.0F, 1.0F, 0.0F);
			rcf102.timer++;
		}
		GL11.glRotatef(-rcf102.C - (rcf102.A - rcf102.C) * partialTicks, 1.0F, 0.0F, 0.0F);

		if (rcf102.rotationRoll - rcf102.prevRotationRoll > 45F || rcf102.rotationRoll - rcf102.prevRotationRoll < -45F)
		{
			GL11.glRotatef(rcf102.rotationRoll, 0.0F, 0.0F, 1.0F);
		}
		else
		{
			GL11.glRotatef(rcf102.prevRotationRoll + (rcf102.rotationRoll - rcf102.prevRotationRoll) * partialTicks, 0.0F, 0.0F, 1.0F);
		}

		this.modelRcF102.a(rcf102, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

		GL11.glPopMatrix();
	}

	/**
	 * Draws the marker texture on a 2 by 2 quad centred on the given offset. Blending is on and
	 * depth test, lighting, depth writes and alpha test are off while it draws, so the marker
	 * shows through scenery. Every change is undone before the pop.
	 */
	private void drawHUD(float dx, float dy, float dz)
	{
		int color = 0xCCFF33;
		// Components are pulled from the packed colour by shifting and masking. 0xCC, 0xFF and
		// 0x33 give about 0.8, 1.0 and 0.2.
		float red = (color >> 16 & 255) / 255.0F;
		float green = (color >> 8 & 255) / 255.0F;
		float blue = (color & 255) / 255.0F;

		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDepthMask(false);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_ALPHA_TEST);

		a("/RCM/RCMod/guiRadarHUD.png");

		// Billboard the marker so it always faces the viewer
		GL11.glTranslatef(dx, dy, dz);
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		GL11.glRotatef(b.i, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-b.j, 1.0F, 0.0F, 0.0F);

		GL11.glColor4f(red, green, blue, 255.0F);

		float scale = 1.0F;
		bao tessellator = bao.a;
		tessellator.b();
		tessellator.b(0.0F, 1.0F, 0.0F);
		// Vertices run from top-left clockwise. Texture coordinates follow the corners, so (-1, 1)
		// samples (0, 1) and (1, -1) samples (1, 0).
		tessellator.a(-scale, scale, 0.0D, 0.0D, 1D);
		tessellator.a(scale, scale, 0.0D, 1D, 1D);
		tessellator.a(scale, -scale, 0.0D, 1D, 0.0D);
		tessellator.a(-scale, -scale, 0.0D, 0.0D, 0.0D);
		tessellator.a();

		// Depth writes, lighting, depth test and alpha test are re-enabled and colour is reset to
		// white, so the tint does not carry into the model drawn afterwards.
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}

	/**
	 * This is the same tag routine as the other renderers. It draws nothing unless e of b.h is
	 * below 600, and the tag sits O plus 0.5 above the given y.
	 */
	public void renderName(RCM_NetworkEntity rcentity, double x, double y, double z) 
	{
		float oldSizeRating = 1.6F;
		float sizeRating = 0.016666668F * oldSizeRating;
		double distance = rcentity.e(this.b.h);

		if (distance < 600D)
		{
			String playerName = rcentity.thePlayerName;
			atj fontRenderer = a();

			oldSizeRating = 1.6F;
			sizeRating = 0.016666668F * oldSizeRating;

			GL11.glPushMatrix();
			GL11.glTranslatef((float)x + 0.0F, (float)y + rcentity.O + 0.5F, (float)z);
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);

			GL11.glRotatef(-this.b.i, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(this.b.j, 1.0F, 0.0F, 0.0F);

			GL11.glScalef(-sizeRating, -sizeRating, sizeRating);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDepthMask(false);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

			bao tessellator = bao.a;
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			tessellator.b();

			// A name 30 pixels wide gives halfWidth 15, so the quad spans -16 to 16 across and -1
			// to 8 down.
			int halfWidth = fontRenderer.a(playerName) / 2;

			tessellator.a(0.0F, 0.0F, 0.0F, 0.25F);
			tessellator.a(-halfWidth - 1, -1D, 0.0D);
			tessellator.a(-halfWidth - 1, 8D, 0.0D);
			tessellator.a(halfWidth + 1, 8D, 0.0D);
			tessellator.a(halfWidth + 1, -1D, 0.0D);
			tessellator.a();

			GL11.glEnable(GL11.GL_TEXTURE_2D);

			// The faint pass is drawn with the depth test off so the name stays readable behind
			// terrain. The full-colour pass follows once depth is back on.
			fontRenderer.b(playerName, -fontRenderer.a(playerName) / 2, 0, 0x20FFFFFF);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(true);

			// One specific player's name is drawn in gold
			if (playerName.equals("SampleUser"))
			{
				fontRenderer.b(playerName, -fontRenderer.a(playerName) / 2, 0, 0xFFD700);
			}
			else
			{
				fontRenderer.b(playerName, -fontRenderer.a(playerName) / 2, 0, -1);
			}

			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glPopMatrix();
		}
	}

	public void a(lq entity, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		this.renderRcF102((RCM_EntityRcF102)entity, x, y, z, rotationYaw, partialTicks);
	}

}
