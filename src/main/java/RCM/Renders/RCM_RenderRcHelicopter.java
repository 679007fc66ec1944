/*
 * Draws the remote-controlled helicopter each frame. The inherited a(...) casts the entity and
 * calls renderRcHeli, which may first draw a floating owner label through renderName, then passes
 * blade values to the model, then builds a pushed matrix of translation, flip and three rotations
 * before drawing the model. The renderer also writes back to the entity: it increments the
 * entity's timer whenever the first rotation branch is taken.
 */
package RCM.Renders;

import RCM.Entities.RCM_EntityRcHelicopter;
import RCM.Entities.RCM_NetworkEntity;
import RCM.Models.RCM_ModelRcHelicopter;

import org.lwjgl.opengl.GL11;

import unnamed.atj;
import unnamed.bao;
import unnamed.bbk;
import unnamed.lq;

public class RCM_RenderRcHelicopter extends bbk
{
	protected RCM_ModelRcHelicopter modelrcheli;
	protected int timer = 0;

	public RCM_RenderRcHelicopter()
	{
		d = 0.5F;
		modelrcheli = new RCM_ModelRcHelicopter();
	}

	public void renderRcHeli(RCM_EntityRcHelicopter entityrcheli, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		// The label appears only when thePlayerName is set and either thePlayer is null or its bQ
		// differs from that name; a null thePlayerName always skips it, so renderName never reads
		// a null name.
		if ((entityrcheli.thePlayer != null && entityrcheli.thePlayerName != null && !entityrcheli.thePlayer.bQ.equals(entityrcheli.thePlayerName)) || (entityrcheli.thePlayer == null && entityrcheli.thePlayerName != null))
		{
			renderName(entityrcheli, x, y, z);
		}


			// Unlike the blended roll below, this adds the last tick's change to the current
			// RotorRpm: RotorRpm 100, prevRotorRpm 90 and partialTicks 0.5 give 105. tailDmg goes
			// to the model unchanged.
			modelrcheli.turnBlades(entityrcheli.RotorRpm + (entityrcheli.RotorRpm - entityrcheli.prevRotorRpm) * partialTicks, entityrcheli.tailDmg);


		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		a("/RCM/RCMod/RcHeliSkin.png");
		GL11.glScalef(-1F, -1F, 1.0F);
		// Use the entity's own yaw for the first frames or after a large yaw jump
		if (entityrcheli.timer < 4 || entityrcheli.z - entityrcheli.B > 45F || entityrcheli.z - entityrcheli.B < -45F)
		{
			GL11.glRotatef(entityrcheli.z, 0.0F, 1.0F, 0.0F);
			// The counter lives on the entity and is raised only here. Once it reaches 4, this
			// branch runs only for the 45-degree jumps, and those keep raising it.
			entityrcheli.timer += 1;
		} else
		{
			GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
		}
		GL11.glRotatef(-entityrcheli.C - (entityrcheli.A - entityrcheli.C) * partialTicks, 1.0F, 0.0F, 0.0F);
		
		if (entityrcheli.rotationRoll - entityrcheli.prevRotationRoll > 45F || entityrcheli.rotationRoll - entityrcheli.prevRotationRoll < -45F)
		{
			GL11.glRotatef(entityrcheli.rotationRoll, 0.0F, 0.0F, 1.0F);
		} else
		{
			GL11.glRotatef(entityrcheli.prevRotationRoll + (entityrcheli.rotationRoll - entityrcheli.prevRotationRoll) * partialTicks, 0.0F, 0.0F, 1.0F);
		}
		modelrcheli.a(entityrcheli, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		// Popping here drops every transform pushed above, so none of them carries into the next
		// thing drawn.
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
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(3042);
			GL11.glBlendFunc(770, 771);
			bao tessellator = bao.a;
			GL11.glDisable(3553);
			tessellator.b();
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

	@Override
	public void a(lq entity, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		// The cast throws ClassCastException if this renderer is handed any entity that is not an
		// RCM_EntityRcHelicopter.
		renderRcHeli((RCM_EntityRcHelicopter) entity, x, y, z, rotationYaw, partialTicks);
	}
}
