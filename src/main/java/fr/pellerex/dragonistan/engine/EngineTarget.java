/*
 * Prints to standard output each target change of a registered dragon: the target's entity type,
 * or NONE, followed by the reason. The event itself is never changed.
 */
package fr.pellerex.dragonistan.engine;

import com.massivecraft.massivecore.Engine;

import fr.pellerex.dragonistan.entity.DragonColl;

import org.bukkit.entity.EnderDragon;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityTargetEvent;

public class EngineTarget extends Engine{
	
	private static EngineTarget instance = new EngineTarget();
	public static EngineTarget get(){return instance;}
	
	@EventHandler
	public void onDragonTarget(EntityTargetEvent e){
		if(!(e.getEntity() instanceof EnderDragon)) return;
		
		EnderDragon enderdragon = (EnderDragon) e.getEntity();
		// Ender dragons outside DragonColl are ignored.
		if(!DragonColl.get().isDragon(enderdragon)) return;
		
		// A forgotten target is null.
		System.out.println((e.getTarget() == null ? "NONE" : e.getTarget().getType().name())+" "+e.getReason().name());
	}
}
