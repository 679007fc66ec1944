/*
 * Draws an RCM_EntityRcPlane through a(...) and renderRcTrainer. Each frame it optionally labels
 * the plane via renderName and passes aileron, rudder, elevator, propeller and wheel values to the
 * model. It then applies a translation, a 180-degree flip about z, and yaw, x and z rotations
 * within a push/pop pair before drawing. The yaw uses the entity's z while its timer is under 4 or
 * z and B differ by more than 45; otherwise it uses the caller's rotationYaw.
 */
package RCM.Renders;

import RCM.Entities.RCM_EntityRcPlane;
import RCM.Entities.RCM_NetworkEntity;
import RCM.Models.RCM_ModelRcTrainer;

import org.lwjgl.opengl.GL11;

import unnamed.atj;
import unnamed.bao;
import unnamed.bbk;
import unnamed.lq;

public class RCM_RenderRcTrainer extends bbk
{
	private RCM_ModelRcTrainer modelRcTrainer;

	public RCM_RenderRcTrainer()
	{
		d = 0.5F;
		modelRcTrainer = new RCM_ModelRcTrainer();
	}

	public void renderRcTrainer(RCM_EntityRcPlane entityrctrainer, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		if ((entityrctrainer.thePlayer != null && entityrctrainer.thePlayerName != null && !entityrctrainer.thePlayer.bQ.equals(entityrctrainer.thePlayerName)) || (entityrctrainer.thePlayer == null && entityrctrainer.thePlayerName != null))
		{
			renderName(entityrctrainer, x, y, z);
		}
		// Each surface angle is blended between its prev value and its current value by
		// partialTicks, passed in the order aileron, rudder, elevator.
		modelRcTrainer.turnControlSurfaces(entityrctrainer.prevAileronangle + (entityrctrainer.aileronangle - entityrctrainer.prevAileronangle) * partialTicks, entityrctrainer.prevRudderangle + (entityrctrainer.rudderangle - entityrctrainer.prevRudderangle) * partialTicks, entityrctrainer.prevElevatorangle + (entityrctrainer.elevatorangle - entityrctrainer.prevElevatorangle) * partialTicks);
		// The prop value starts from the current PropRpm, not from prevPropRpm, and adds the last
		// change scaled by partialTicks: PropRpm 50, prevPropRpm 40 and partialTicks 0.5 give 55.
		modelRcTrainer.turnProp(entityrctrainer.PropRpm + (entityrctrainer.PropRpm - entityrctrainer.prevPropRpm) * partialTicks);
			// wheelrotation is passed as is, with no partialTicks blend.
			modelRcTrainer.rotateWheel(entityrctrainer.wheelrotation);
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		a("/RCM/RCMod/RcPlaneSkin.png");
		GL11.glScalef(-1F, -1F, 1F);
		// Use the entity's own yaw for the first frames or after a large yaw jump
		if (entityrctrainer.timer < 4 || entityrctrainer.z - entityrctrainer.B > 45F || entityrctrainer.z - entityrctrainer.B < -45F)
		{
			GL11.glRotatef(entityrctrainer.z, 0.0F, 1.0F, 0.0F);
			entityrctrainer.timer += 1;
		} else
		{
			GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
		}
		GL11.glRotatef(-entityrctrainer.C - (entityrctrainer.A - entityrctrainer.C) * partialTicks, 1.0F, 0.0F, 0.0F);
		if (entityrctrainer.rotationRoll - entityrctrainer.prevRotationRoll > 45F || entityrctrainer.rotationRoll - entityrctrainer.prevRotationRoll < -45F)
		{
			GL11.glRotatef(entityrctrainer.rotationRoll, 0.0F, 0.0F, 1.0F);
		} else
		{
			GL11.glRotatef(entityrctrainer.prevRotationRoll + (entityrctrainer.rotationRoll - entityrctrainer.prevRotationRoll) * partialTicks, 0.0F, 0.0F, 1.0F);
		}
		modelRcTrainer.a(entityrctrainer, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}
	
	public void renderName(RCM_NetworkEntity rcentity, double x, double y, double z)
	{
		float labelScale = 1.6F;
		float labelSize = 0.016666668F * labelScale;
		double distance = rcentity.e(b.h);

		if (distance < 600.0D)
		{
			String name = rcentity.thePlayerName;
			atj fontRenderer = a();
			float nameScale = 1.6F;
			float nameSize = 0.016666668F * nameScale;
			GL11.glPushMatrix();
			GL11.glTranslatef((float) x + 0.0F, (float) y + rcentity.O + 0.5F, (float) z);
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
			GL11.glRotatef(-b.i, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(b.j, 1.0F, 0.0F, 0.0F);
			GL11.glScalef(-nameSize, -nameSize, nameSize);
			GL11.glDisable(2896);
			GL11.glDepthMask(false);
			// With depth writes and depth testing off, the backing box and the faint first text
			// pass show through anything in front. The second pass below runs with depth back on,
			// so only its unhidden parts draw over them.
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(3042);
			GL11.glBlendFunc(770, 771);
			bao tessellator = bao.a;
			GL11.glDisable(3553);
			tessellator.b();
			int halfWidth = fontRenderer.a(name) / 2;
			// The box corners reach one unit beyond the text on each side and span y from -1 to 8;
			// for a text width of 40, halfWidth is 20 and x runs from -21 to 21.
			tessellator.a(0.0F, 0.0F, 0.0F, 0.25F);
			tessellator.a(-halfWidth - 1, -1D, 0.0D);
			tessellator.a(-halfWidth - 1, 8D, 0.0D);
			tessellator.a(halfWidth + 1, 8D, 0.0D);
			tessellator.a(halfWidth + 1, -1D, 0.0D);
			tessellator.a();
			GL11.glEnable(3553);
			fontRenderer.b(name, -fontRenderer.a(name) / 2, 0, 0x20ffffff);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(true);
			// Only the exact name rcowner gets the 0xffd700 color value; every other name draws
			// with 0xffffffff.
			if(name.equals("rcowner"))
				fontRenderer.b(name, -fontRenderer.a(name) / 2, 0, 0xffd700);
			else 
				fontRenderer.b(name, -fontRenderer.a(name) / 2, 0, 0xffffffff);
			GL11.glEnable(2896);
			GL11.glDisable(3042);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glPopMatrix();
		}
	}

	public void a(lq entity, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		renderRcTrainer((RCM_EntityRcPlane) entity, x, y, z, rotationYaw, partialTicks);
	}
}
