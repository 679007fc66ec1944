/*
 * Renders an RCM_EntityRcXD. The inherited a(...) casts the entity and calls renderRcXD, which may
 * first draw the label from renderName and passes the wheel angle and rotation to the model. It
 * then draws the model inside a pushed matrix of translation, flip and three rotations.
 */
package RCM.Renders;

import RCM.Entities.RCM_EntityRcXD;
import RCM.Entities.RCM_NetworkEntity;
import RCM.Models.RCM_ModelRcXD;

import org.lwjgl.opengl.GL11;

import unnamed.atj;
import unnamed.bao;
import unnamed.bbk;
import unnamed.lq;

public class RCM_RenderRcXD extends bbk
{
	private RCM_ModelRcXD modelRcXD;
	
	public RCM_RenderRcXD()
	{
		d = 0.5F;
		modelRcXD = new RCM_ModelRcXD();
	}

	public void renderRcXD(RCM_EntityRcXD entityrcxd, double x, double y, double z, float rotationYaw, float partialTicks)
	{
	if ((entityrcxd.thePlayer != null && entityrcxd.thePlayerName != null && !entityrcxd.thePlayer.bQ.equals(entityrcxd.thePlayerName)) || (entityrcxd.thePlayer == null && entityrcxd.thePlayerName != null))
		{
			renderName(entityrcxd, x, y, z);
		}
		// wheelangle is blended from prevWheelangle by partialTicks, while wheelrotation on the
		// next line goes in unblended.
		modelRcXD.turnWheel(entityrcxd.prevWheelangle + (entityrcxd.wheelangle - entityrcxd.prevWheelangle) * partialTicks);
		modelRcXD.rotateWheel(entityrcxd.wheelrotation);
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		a("/RCM/RCMod/RcXDSkin.png");
		GL11.glScalef(-1F, -1F, 1F);
		// Use the entity's own yaw for the first frames or after a large yaw jump
		if (entityrcxd.timer < 4 || entityrcxd.z - entityrcxd.B > 45F || entityrcxd.z - entityrcxd.B < -45F)
		{
			GL11.glRotatef(entityrcxd.z, 0.0F, 1.0F, 0.0F);
			entityrcxd.timer += 1;
		} else
		{
			GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
		}
		// The x rotation is the negated blend from C to A: C -4, A 6 and partialTicks 0.5 give -1.
		GL11.glRotatef(-entityrcxd.C - (entityrcxd.A - entityrcxd.C) * partialTicks, 1.0F, 0.0F, 0.0F);
		if (entityrcxd.rotationRoll - entityrcxd.prevRotationRoll > 45F || entityrcxd.rotationRoll - entityrcxd.prevRotationRoll < -45F)
		{
			GL11.glRotatef(entityrcxd.rotationRoll, 0.0F, 0.0F, 1.0F);
		} else
		{
			GL11.glRotatef(entityrcxd.prevRotationRoll + (entityrcxd.rotationRoll - entityrcxd.prevRotationRoll) * partialTicks, 0.0F, 0.0F, 1.0F);
		}
		// The model draws after every transform above, with five zero arguments and 0.0625 last,
		// so it inherits the translation, flip and rotations.
		modelRcXD.a(entityrcxd, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}

	public void renderName(RCM_NetworkEntity rcentity, double x, double y, double z)
	{
		float labelScale = 1.6F;
		float labelSize = 0.016666668F * labelScale;
		// Beyond the 600 cut-off nothing is pushed or changed, so GL state is untouched when the
		// label is skipped.
		double distance = rcentity.e(b.h);

		if (distance < 600.0D)
		{
			String name = rcentity.thePlayerName;
			atj fontRenderer = a();
			float nameScale = 1.6F;
			float nameSize = 0.016666668F * nameScale;
			GL11.glPushMatrix();
			// The label sits 0.5 above y plus rcentity.O, at the entity's x and z.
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
			// This first pass uses 0x20ffffff with depth testing still off; the name is drawn
			// again after depth is restored.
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
			// glColor4f resets the current color to opaque white before popping, since the color
			// is not part of the matrix stack.
			GL11.glPopMatrix();
		}
	}

	public void a(lq entity, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		// Passing a different entity type here ends in ClassCastException.
		renderRcXD((RCM_EntityRcXD) entity, x, y, z, rotationYaw, partialTicks);
	}
}
