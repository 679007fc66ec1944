/*
 * Draws a remote-controlled boat with OpenGL, plus a name tag above it when needed. The a override
 * casts the entity and passes it to renderBoat. renderBoat may first draw the tag, then sets the
 * rudder on the shared model, pushes a matrix, binds the skin, applies yaw, pitch and roll, draws
 * the model and pops the matrix. It also writes back to the entity by advancing timer on frames
 * that use the raw z yaw.
 */
package RCM.Renders;

import RCM.Entities.RCM_EntityRcBoat;
import RCM.Entities.RCM_NetworkEntity;
import RCM.Models.RCM_ModelRcBoat;

import org.lwjgl.opengl.GL11;

import unnamed.atj;
import unnamed.bao;
import unnamed.bbk;
import unnamed.lq;

public class RCM_RenderRcBoat extends bbk
{

	protected RCM_ModelRcBoat modelRcBoat;

	public RCM_RenderRcBoat()
	{
		super();
		this.d = 0.5F;
		this.modelRcBoat = new RCM_ModelRcBoat();
	}

	public void renderBoat(RCM_EntityRcBoat boat, double x, double y, double z, float rotationYaw, float partialTicks) 
	{
		// The tag is drawn only when thePlayerName is set and either thePlayer is null or its bQ
		// differs from that name. A null name never draws a tag.
		if ((boat.thePlayer != null && boat.thePlayerName != null && !boat.thePlayer.bQ.equals(boat.thePlayerName)) || (boat.thePlayer == null && boat.thePlayerName != null))
		{
			renderName(boat, x, y, z);
		}

		// Interpolated rudder: prev 0, current 30 and partialTicks 0.5 turn the rudder 15.
		this.modelRcBoat.turnRudder(boat.prevRudderAngle + (boat.rudderAngle - boat.prevRudderAngle) * partialTicks);

		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		a("/RCM/RCMod/RcBoatSkin.png");

		GL11.glScalef(-1F, -1F, 1.0F);
		// Yaw trace: with timer 3, z 100 and B 40, the else branch draws at 100 and timer becomes
		// 4. Later frames use rotationYaw until z and B differ by more than 45 again.
		if (boat.timer >= 4 && !(boat.z - boat.B > 45F) && !(boat.z - boat.B < -45F))
		{
			GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
		}
		else
		{
			GL11.glRotatef(boat.z, 0.0F, 1.0F, 0.0F);
			boat.timer++;
		}
		GL11.glRotatef(-boat.C - (boat.A - boat.C) * partialTicks, 1.0F, 0.0F, 0.0F);

		// Roll is interpolated unless it changed by more than 45 degrees. Prev 10, current 30 and
		// partialTicks 0.5 give 20, while prev 0 and current 90 draw 90 at once.
		if (boat.rotationRoll - boat.prevRotationRoll > 45F || boat.rotationRoll - boat.prevRotationRoll < -45F)
		{
			GL11.glRotatef(boat.rotationRoll, 0.0F, 0.0F, 1.0F);
		}
		else
		{
			GL11.glRotatef(boat.prevRotationRoll + (boat.rotationRoll - boat.prevRotationRoll) * partialTicks, 0.0F, 0.0F, 1.0F);
		}

		this.modelRcBoat.a(boat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

		GL11.glPopMatrix();
	}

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

			// The backing quad spans one unit past the text on each side. A width of 40 gives
			// halfWidth 20, so x runs from -21 to 21 and y from -1 to 8.
			int halfWidth = fontRenderer.a(playerName) / 2;

			tessellator.a(0.0F, 0.0F, 0.0F, 0.25F);
			tessellator.a(-halfWidth - 1, -1D, 0.0D);
			tessellator.a(-halfWidth - 1, 8D, 0.0D);
			tessellator.a(halfWidth + 1, 8D, 0.0D);
			tessellator.a(halfWidth + 1, -1D, 0.0D);
			tessellator.a();

			GL11.glEnable(GL11.GL_TEXTURE_2D);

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
		this.renderBoat((RCM_EntityRcBoat)entity, x, y, z, rotationYaw, partialTicks);
	}
}
