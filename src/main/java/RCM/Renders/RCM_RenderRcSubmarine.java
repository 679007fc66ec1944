/*
 * Renders the remote-controlled submarine with the same pipeline as the other RC renderers here.
 * a(...) casts and forwards to renderSub, which may draw a name label, sets rudder and propeller
 * on the renderer's single model instance, then transforms and draws it inside a push/pop pair.
 * Because one model object serves every submarine this renderer draws, the rudder and prop values
 * are passed to it right before each draw.
 */
package RCM.Renders;

import RCM.Entities.RCM_EntityRcSubmarine;
import RCM.Entities.RCM_NetworkEntity;
import RCM.Models.RCM_ModelRcSubmarine;

import org.lwjgl.opengl.GL11;

import unnamed.atj;
import unnamed.bao;
import unnamed.bbk;
import unnamed.lq;

public class RCM_RenderRcSubmarine extends bbk
{
	protected RCM_ModelRcSubmarine modelRcSub;

	public RCM_RenderRcSubmarine()
	{
		d = 0.5F;
		modelRcSub = new RCM_ModelRcSubmarine();
	}

	public void renderSub(RCM_EntityRcSubmarine entityrcSub, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		if ((entityrcSub.thePlayer != null && entityrcSub.thePlayerName != null && !entityrcSub.thePlayer.bQ.equals(entityrcSub.thePlayerName)) || (entityrcSub.thePlayer == null && entityrcSub.thePlayerName != null))
		{
			renderName(entityrcSub, x, y, z);
		}
		// Both rudder and prop are true blends from the previous to the current value:
		// prevRudderAngle 0, rudderAngle 20 and partialTicks 0.5 give 10.
		modelRcSub.turnRudder(entityrcSub.prevRudderAngle + (entityrcSub.rudderAngle - entityrcSub.prevRudderAngle) * partialTicks);
		modelRcSub.turnProp(entityrcSub.prevPropRpm + (entityrcSub.PropRpm - entityrcSub.prevPropRpm) * partialTicks);
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		a("/RCM/RCMod/RcSubmarineSkin.png");
		GL11.glScalef(-1F, -1F, 1F);
		// Use the entity's own yaw for the first frames or after a large yaw jump
		if (entityrcSub.timer < 4 || entityrcSub.z - entityrcSub.B > 45F || entityrcSub.z - entityrcSub.B < -45F)
		{
			GL11.glRotatef(entityrcSub.z, 0.0F, 1.0F, 0.0F);
			entityrcSub.timer += 1;
		} else
		{
			GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
		}
		GL11.glRotatef(-entityrcSub.C - (entityrcSub.A - entityrcSub.C) * partialTicks, 1.0F, 0.0F, 0.0F);
		// The 45-degree test uses the raw difference, so a wrap from 179 to -179 (difference -358)
		// snaps straight to -179 instead of spinning nearly a full turn within one tick.
		if (entityrcSub.rotationRoll - entityrcSub.prevRotationRoll > 45F || entityrcSub.rotationRoll - entityrcSub.prevRotationRoll < -45F)
		{
			GL11.glRotatef(entityrcSub.rotationRoll, 0.0F, 0.0F, 1.0F);
		} else
		{
			GL11.glRotatef(entityrcSub.prevRotationRoll + (entityrcSub.rotationRoll - entityrcSub.prevRotationRoll) * partialTicks, 0.0F, 0.0F, 1.0F);
		}
		modelRcSub.a(entityrcSub, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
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
			// nameSize is 0.016666668 × 1.6, about 0.0267, so a text width of 60 spans about 1.6
			// units; negating x and y turns the text 180 degrees about z.
			GL11.glScalef(-nameSize, -nameSize, nameSize);
			GL11.glDisable(2896);
			GL11.glDepthMask(false);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(3042);
			GL11.glBlendFunc(770, 771);
			bao tessellator = bao.a;
			GL11.glDisable(3553);
			tessellator.b();
			// Integer division truncates: a width of 41 gives halfWidth 20, and the text below
			// starts at -41 / 2 = -20, so the box and the text share the same centre to within one
			// unit.
			int halfWidth = fontRenderer.a(name) / 2;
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
		// Any entity other than RCM_EntityRcSubmarine makes this cast throw.
		renderSub((RCM_EntityRcSubmarine) entity, x, y, z, rotationYaw, partialTicks);
	}
}
