/*
 * Decodes each incoming packet as one leading type byte, then fields in a fixed order set by
 * channel and type. It looks up the entity the packet names in the receiving player's world and
 * calls the matching entity method only when the class fits. A type that matches no branch on its
 * channel leaves the rest of the packet unread.
 */
package RCM;

import RCM.Entities.RCM_EntityRcF102;
import RCM.Entities.RCM_EntityRcHelicopter;
import RCM.Entities.RCM_EntityRcSubmarine;
import RCM.Entities.RCM_EntityRcXD;
import RCM.Entities.RCM_NetworkEntity;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import unnamed.dj;
import unnamed.lq;
import unnamed.qx;
import unnamed.xv;

/**
 * Reads the packets of the channels RCEntityWeapon and RCEntityState, in the layout each sender
 * writes, and hands them to the entity with that id in the receiving player's world. An id with
 * no entity, or an entity of another class than the packet belongs to, is skipped.
 */
public class RCM_PacketHandler implements IPacketHandler
{
	public void onPacketData(dj packet, Player player)
	{
		xv world = ((qx)player).p;
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.c));
		try
		{
			// A signed byte; the branches below use types 3, 4 and 8 on the weapon channel and 1,
			// 5, 6 and 7 on the state channel.
			int type = dis.readByte();
			if (packet.a.equals("RCEntityWeapon"))
			{
				if (type == 3)
				{
					int mode = dis.readInt();
					double x = dis.readDouble();
					double y = dis.readDouble();
					double z = dis.readDouble();
					// Optional fields depend on mode: mode 2 adds a target id and mode 3 adds
					// three ints, so a mode 2 packet is 1+4+24+4+4 = 37 bytes, a mode 3 packet is
					// 45 and any other mode is 33, with the jet's id always last.
					int targetID = mode == 2 ? dis.readInt() : 0;
					int tx = mode == 3 ? dis.readInt() : 0;
					int ty = mode == 3 ? dis.readInt() : 0;
					int tz = mode == 3 ? dis.readInt() : 0;
					lq entity = world.getEntityByID(dis.readInt());
					lq target = mode == 2 ? world.getEntityByID(targetID) : null;
					// instanceof is false for null, so a lookup that finds nothing skips the call.
					if (entity instanceof RCM_EntityRcF102)
						((RCM_EntityRcF102)entity).fireWeapon(mode, x, y, z, target, tx, ty, tz);
				}
				else if (type == 4)
				{
					lq entity = world.getEntityByID(dis.readInt());
					if (entity instanceof RCM_EntityRcXD)
						((RCM_EntityRcXD)entity).detonate();
				}
				else if (type == 8)
				{
					float yaw = dis.readFloat();
					double x = dis.readDouble();
					double y = dis.readDouble();
					double z = dis.readDouble();
					lq entity = world.getEntityByID(dis.readInt());
					if (entity instanceof RCM_EntityRcSubmarine)
						((RCM_EntityRcSubmarine)entity).spawnMissile(yaw, x, y, z);
				}
			}
			else if (packet.a.equals("RCEntityState"))
			{
				// Types 6 and 7 share one layout of throttle, tail damage and id, 13 bytes in all.
				if (type == 6 || type == 7)
				{
					int throttle = dis.readInt();
					int tailDmg = dis.readInt();
					lq entity = world.getEntityByID(dis.readInt());
					if (entity instanceof RCM_EntityRcHelicopter)
						((RCM_EntityRcHelicopter)entity).setRotorState(throttle, tailDmg);
				}
				else if (type == 1 || type == 5)
				{
					lq entity = world.getEntityByID(dis.readInt());
					if (!(entity instanceof RCM_NetworkEntity))
						return;
					if (type == 5)
					{
						((RCM_NetworkEntity)entity).activated = false;
					}
					else
					{
						// Java evaluates the three reads left to right, so the first three doubles
						// after the id go in that order and the next three set w, x and y: 53
						// bytes for type 1 against 5 for type 5.
						entity.b(dis.readDouble(), dis.readDouble(), dis.readDouble());
						entity.w = dis.readDouble();
						entity.x = dis.readDouble();
						entity.y = dis.readDouble();
					}
				}
			}
		}
		catch (IOException e)
		{
			// A packet shorter than its layout makes a read throw EOFException, an IOException,
			// which leaves here unchecked.
			throw new RuntimeException(e);
		}
	}
}
