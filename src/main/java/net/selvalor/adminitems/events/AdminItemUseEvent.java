package net.selvalor.adminitems.events;

import net.selvalor.adminitems.struct.AdminItem;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A cancellable event that carries the player, the admin item and the PlayerInteractEvent that
 * triggered it.
 */
public class AdminItemUseEvent extends Event implements Cancellable {
    private boolean cancelled;
    private final Player player;
    private final AdminItem adminItem;
    private final PlayerInteractEvent playerInteractEvent;
    /**
     * Each event instance creates its own handler list.
     */
    private final HandlerList handlers;

    /**
     * Always starts out not cancelled.
     */
    public AdminItemUseEvent(Player player, AdminItem adminItem, PlayerInteractEvent event) {
        this.player = player;
        this.adminItem = adminItem;
        this.playerInteractEvent = event;
        this.cancelled = false;
        this.handlers = new HandlerList();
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

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
