// Stand-in for Ars Nouveau.
package com.hollingsworth.arsnouveau.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class SpellCastEvent extends LivingEvent implements ICancellableEvent {

    public SpellCastEvent(LivingEntity caster) { super(caster); }
    public Level getWorld() { return getEntity().level(); }
}
