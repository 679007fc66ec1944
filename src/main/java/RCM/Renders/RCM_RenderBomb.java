package RCM.Renders;

import RCM.Entities.RCM_EntityBomb;
import RCM.Models.RCM_ModelBomb;

import org.lwjgl.opengl.GL11;

import unnamed.bbk;
import unnamed.lq;

public class RCM_RenderBomb extends bbk
{
	protected RCM_ModelBomb modelBomb;

	public RCM_RenderBomb()
	{
		super();
		this.d = 0.5F;
		this.modelBomb = new RCM_ModelBomb();
	}

	public void renderBomb(RCM_EntityBomb bomb, double x, double y, double z, float rotationYaw, float partialTicks) 
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		a("/RCM/RCMod/BombSkin.png");

		GL11.glScalef(-1F, -1F, 1.0F);
		// For the first four frames, and whenever z and B differ by more than 45 degrees, the raw
		// z is used instead of the passed rotationYaw. Each such frame raises timer by one.
		if (bomb.timer >= 4 && !(bomb.z - bomb.B > 45F) && !(bomb.z - bomb.B < -45F))
		{
			GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
		}
		else
		{
			GL11.glRotatef(bomb.z, 0.0F, 1.0F, 0.0F);
			bomb.timer++;
		}
		// Blends C toward A by partialTicks. For example, C 10, A 20 and partialTicks 0.5 give a
		// pitch of -15.
		GL11.glRotatef(-bomb.C - (bomb.A - bomb.C) * partialTicks, 1.0F, 0.0F, 0.0F);

		this.modelBomb.a(bomb, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

		GL11.glPopMatrix();
	}

	public void a(lq entity, double x, double y, double z, float rotationYaw, float partialTicks)
	{
		this.renderBomb((RCM_EntityBomb)entity, x, y, z, rotationYaw, partialTicks);
	}

}
