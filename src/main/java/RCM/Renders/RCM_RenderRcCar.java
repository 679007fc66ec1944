/*
 * Draws a remote-controlled car with OpenGL and, for cars linked to a player name that is not the
 * local bQ, a name tag. The a override casts to the car type and calls renderRcCar, which sets
 * steering and wheel spin on the shared model before pushing a matrix. It then binds the skin,
 * rotates by yaw, pitch and roll, draws the model and pops the matrix. renderName keeps its GL
 * state changes inside its own push/pop pair and resets them after drawing.
 */
package RCM.Renders;

import RCM.Entities.RCM_EntityRcCar;
import RCM.Entities.RCM_NetworkEntity;
import RCM.Models.RCM_ModelRcCar;

import org.lwjgl.opengl.GL11;

import unnamed.atj;
import unnamed.bao;
import unnamed.bbk;
import unnamed.lq;

public class RCM_RenderRcCar extends bbk
{

	private RCM_ModelRcCar modelRcCar;

	public RCM_RenderRcCar()
	{
		super();
		this.d = 0.5F;
		this.modelRcCar = new RCM_ModelRcCar();
	}

	public void renderRcCar(RCM_EntityRcCar rccar, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		if ((rccar.thePlayer != null && rccar.thePlayerName != null && !rccar.thePlayer.bQ.equals(rccar.thePlayerName)) || (rccar.thePlayer == null && rccar.thePlayerName != null))
		{
			renderName(rccar, x, y, z);
		}

		// Steering is interpolated by partialTicks. For example, prev 0, current 20 and
		// partialTicks 0.25 give 5. Wheel spin is passed without interpolation.
		this.modelRcCar.turnWheel(rccar.prevWheelangle + (rccar.wheelangle - rccar.prevWheelangle) * partialTicks);
		this.modelRcCar.rotateWheel(rccar.wheelrotation);

		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		a("/RCM/RCMod/RcCarSkin.png");

		GL11.glScalef(-1F, -1F, 1.0F);
		// The passed rotationYaw is trusted only after timer reaches 4 and while z and B differ by
		// at most 45 degrees. Otherwise the raw z is used and timer advances.
		if (rccar.timer >= 4 && !(rccar.z - rccar.B > 45F) && !(rccar.z - rccar.B < -45F))
		{
			GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
		}
		else
		{
			GL11.glRotatef(rccar.z, 0.0F, 1.0F, 0.0F);
			rccar.timer++;
		}
		GL11.glRotatef(-rccar.C - (rccar.A - rccar.C) * partialTicks, 1.0F, 0.0F, 0.0F);

		// A roll change beyond 45 degrees either way is drawn directly instead of interpolated, so
		// the car snaps instead of spinning through the gap. Prev 0, current 60 draws 60; prev 0,
		// current 40 at partialTicks 0.5 draws 20.
		if (rccar.rotationRoll - rccar.prevRotationRoll > 45F || rccar.rotationRoll - rccar.prevRotationRoll < -45F)
		{
			GL11.glRotatef(rccar.rotationRoll, 0.0F, 0.0F, 1.0F);
		}
		else
		{
			GL11.glRotatef(rccar.prevRotationRoll + (rccar.rotationRoll - rccar.prevRotationRoll) * partialTicks, 0.0F, 0.0F, 1.0F);
		}

		this.modelRcCar.a(rccar, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

		GL11.glPopMatrix();
	}

	/**
	 * The tag is drawn only while e of b.h is below 600. Lighting, depth writes and depth test are
	 * switched off and blending is switched on for the duration, then restored before the pop.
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

			// The negative X and Y scale flips the text upright. 0.016666668 times 1.6 gives about
			// 0.0267 units per font pixel.
			GL11.glScalef(-sizeRating, -sizeRating, sizeRating);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDepthMask(false);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

			bao tessellator = bao.a;
			// Texturing is off while the untextured backing quad is built at a quarter alpha, and
			// it is switched back on before any text is drawn.
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			tessellator.b();

			int halfWidth = fontRenderer.a(playerName) / 2;

			tessellator.a(0.0F, 0.0F, 0.0F, 0.25F);
			tessellator.a(-halfWidth - 1, -1D, 0.0D);
			tessellator.a(-halfWidth - 1, 8D, 0.0D);
			tessellator.a(halfWidth + 1, 8D, 0.0D);
			tessellator.a(halfWidth + 1, -1D, 0.0D);
			tessellator.a();

			GL11.glEnable(GL11.GL_TEXTURE_2D);

			// The first pass runs with the depth test off, so the faint text shows over any
			// geometry. The second pass runs after depth is restored and draws at full strength
			// only where visible. Integer division centres odd widths toward the left: a width of
			// 41 starts at -20.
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
			// The colour is reset to opaque white so later draws are not tinted by the tag
			// colours.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glPopMatrix();
		}
	}

	public void a(lq entity, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		this.renderRcCar((RCM_EntityRcCar)entity, x, y, z, rotationYaw, partialTicks);
	}
}
