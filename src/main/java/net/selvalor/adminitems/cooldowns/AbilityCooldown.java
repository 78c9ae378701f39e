/*
 * A named cooldown with a duration in seconds, used for admin item abilities.
 */
package net.selvalor.adminitems.cooldowns;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class AbilityCooldown extends CurrentCooldown {

    public AbilityCooldown(String name, int durationInSeconds) {
        super(name, durationInSeconds);
    }
}
