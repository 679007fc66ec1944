package RCM.Renders;

import RCM.Entities.RCM_EntityMissile;
import RCM.Models.RCM_ModelMissile;

import org.lwjgl.opengl.GL11;

import unnamed.bbk;
import unnamed.lq;

public class RCM_RenderMissile extends bbk
{
		protected RCM_ModelMissile modelMissile;

		public RCM_RenderMissile()
		{
			super();
			this.d = 0.5F;
			this.modelMissile = new RCM_ModelMissile();
		}

		public void renderMissile(RCM_EntityMissile missile, double x, double y, double z, float rotationYaw, float partialTicks) 
		{
			GL11.glPushMatrix();
			GL11.glTranslatef((float)x, (float)y, (float)z);
			a("/RCM/RCMod/MissileSkin.png");

			GL11.glScalef(-1F, -1F, 1.0F);
			// The passed rotationYaw is used only after four frames and while z and B stay within
			// 45 degrees of each other. Otherwise the raw z is applied and timer advances, so a large
			// jump snaps instead of sweeping.
			if (missile.timer >= 4 && !(missile.z - missile.B > 45F) && !(missile.z - missile.B < -45F))
			{
				GL11.glRotatef(rotationYaw, 0.0F, 1.0F, 0.0F);
			}
			else
			{
				GL11.glRotatef(missile.z, 0.0F, 1.0F, 0.0F);
				missile.timer++;
			}
			// Pitch is interpolated from C to A by partialTicks, then negated to match the flipped
			// axes from the scale above.
			GL11.glRotatef(-missile.C - (missile.A - missile.C) * partialTicks, 1.0F, 0.0F, 0.0F);

			this.modelMissile.a(missile, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

			GL11.glPopMatrix();
		}

		public void a(lq entity, double x, double y, double z, float rotationYaw, float partialTicks)
		{
			this.renderMissile((RCM_EntityMissile)entity, x, y, z, rotationYaw, partialTicks);
		}

}
