/*
 * A cancellable Bukkit event that carries the player, the admin item used and the
 * PlayerInteractEvent behind it. It starts uncancelled and changes only through setCancelled. Both
 * getHandlers and getHandlerList return the same static list.
 */
package net.selvalor.adminitems.events;

import net.selvalor.adminitems.struct.AdminItem;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerInteractEvent;

public class AdminItemUseEvent extends Event implements Cancellable {
    private boolean cancelled;
    private final Player player;
    private final AdminItem adminItem;
    /**
     * The raw interact event, for listeners that need details beyond the player and the item.
     */
    private final PlayerInteractEvent playerInteractEvent;
    /**
     * One handler list for all instances, which Bukkit finds through getHandlerList().
     */
    private static final HandlerList handlers = new HandlerList();

    public AdminItemUseEvent(Player player, AdminItem adminItem, PlayerInteractEvent event) {
        this.player = player;
        this.adminItem = adminItem;
        this.playerInteractEvent = event;
        this.cancelled = false;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    public Player getPlayer() {
        return player;
    }

    public AdminItem getAdminItem() {
        return adminItem;
    }

    public PlayerInteractEvent getPlayerInteractEvent() {
        return playerInteractEvent;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    /**
     * Only stores the flag and has no other effect inside this class.
     */
    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
