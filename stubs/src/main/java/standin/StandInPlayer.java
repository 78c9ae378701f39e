// Stand-in for a player on the server: online while joined, with an inventory, operator flag and the
// chat messages received. Teleports fire PlayerTeleportEvent, as on a server.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInEntity implements Player {
    private final StandInServer server;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private boolean op;

    StandInPlayer(StandInServer server, String name, Location location) {
        super(name, location);
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.print(getName(), message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /** Operators hold every permission; the stand-in gives no others. */
    @Override
    public boolean hasPermission(String name) {
        // On a server, permissions whose default is true are held by non-operators as well, and
        // ones whose default is false are not held by operators, so this differs from Bukkit.
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean isOnline() {
        return server.getPlayer(getUniqueId()) == this;
    }

    @Override
    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    /** No game client listens here, so no sound is played. */
    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    @Override
    public boolean teleport(Location location) {
        return teleport(location, TeleportCause.PLUGIN);
    }

    @Override
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    @Override
    public boolean teleport(Location location, TeleportCause cause) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, location, cause);
        server.callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        setLocation(event.getTo());
        return true;
    }
}
