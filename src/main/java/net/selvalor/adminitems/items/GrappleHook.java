/*
 * Implements a fishing rod admin item that grapples. Casting while holding this item records the
 * bobber's launch velocity for the player. Reeling in then either pulls a hooked player toward the
 * caster or flings the caster toward the hook. After a pull, the record is dropped, the rod's
 * durability is reset, one use is spent and a cooldown starts from the config-backed cooldown
 * field, which defaults to 10 seconds. Both events are blocked in the world named "world_nether".
 */
package net.selvalor.adminitems.items;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.selvalor.adminitems.CrankedAdminItemsAPI;
import net.selvalor.adminitems.cooldowns.AbilityCooldown;
import net.selvalor.adminitems.language.Language;
import net.selvalor.adminitems.struct.AdminItem;
import net.selvalor.adminitems.struct.Interactable;
import net.selvalor.adminitems.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class GrappleHook extends AdminItem implements Interactable {

	@ConfigValue
	private int cooldown = 10;
	/**
	 * The hook's launch velocity per player. A reel-in only pulls while an entry exists, and every
	 * completed pull or quit removes it.
	 */
	private final HashMap<Player, Vector> grapple = new HashMap<>();


	@Override
	public String getName() {
		return "GrappleHook";
	}

	@Override
	public String getDisplayName() {
		return "&b&lGrapple Hook";
	}

	@Override
	public List<String> getPerks() {
		return Arrays.asList(
				"&7Grapple yourself across the world",
				"&7and pull other enemies towards you.",
				"&7There is a " + cooldown + " seconds cooldown",
				"&7between every grapple use."
		);
	}

	@Override
	public List<String> getLore() {
		return Arrays.asList(
				"&7&oEscape from all your problems with",
				"&7&othe grappler hook. Escape from reality.",
				"&7&oand start a new adventure on cranked."
		);
	}

	@Override
	public ChatColor getColor() {
		return ChatColor.AQUA;
	}

	@Override
	public Material getMaterial() {
		return Material.FISHING_ROD;
	}

	@Override
	public String getCooldownID() {
		return "grappleHook";
	}

	@EventHandler
	public void onGrappleLaunch(ProjectileLaunchEvent e) {
		if (!(e.getEntity().getShooter() instanceof Player)) {
			return;
		}

		Player shooter = (Player) e.getEntity().getShooter();

		if (!CrankedAdminItemsAPI.isAdminItem(shooter.getItemInHand())) {
			return;
		}

		// Compared by identity, so only the instance the register returns for this item's type
		// counts.
		if (CrankedAdminItemsAPI.getAdminItemFromItem(shooter.getItemInHand()) != this) {
			return;
		}

		if (shooter.getWorld().getName().equals("world_nether")) {
			e.setCancelled(true);
			Language.GRAPPLED_CANNOT_USE_IN_WORLD.send(shooter);
			return;
		}

		// The velocity is taken at launch and reused later to aim the caster's pull.
		grapple.put(shooter, e.getEntity().getVelocity());
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		grapple.remove(e.getPlayer());
	}

	@EventHandler
	public void onPlayerFish(PlayerFishEvent e) {
		ItemStack item = e.getPlayer().getItemInHand();

		if (!CrankedAdminItemsAPI.isAdminItem(item)) {
			return;
		}


		// Also confirms that the item in hand is this type, is not stacked, and is off cooldown.
		if (!CrankedAdminItemsAPI.canUseAdminItem(e.getPlayer(), item, getCooldownID(), this)) {
			return;
		}

		if (e.getPlayer().getWorld().getName().equals("world_nether")) {
			e.setCancelled(true);
			Language.GRAPPLED_CANNOT_USE_IN_WORLD.send(e.getPlayer());
			return;
		}

		// FISHING is the cast itself, so only later states, such as a catch or a reel-in, go on to
		// pull.
		if (e.getState() == PlayerFishEvent.State.FISHING) {
			return;
		}

		Player p = e.getPlayer();

		if (!grapple.containsKey(p)) return;

		if (e.getCaught() instanceof Player) {
			Location loc = e.getCaught().getLocation();
			Location grapplerLoc = p.getLocation();
			double dis = loc.distance(grapplerLoc);
			Vector direction = e.getCaught().getLocation().toVector().subtract(p.getLocation().toVector()).normalize();

			// Lift grows with distance and with the height gap. At 10 blocks apart with the caster
			// 2 blocks higher, Y is (1 + 1.2) * 2 / 10 + 0.4 = 0.84.
			double Y = ( 1.0D + 0.12D * dis) * (grapplerLoc.getY() - loc.getY()) / dis + 0.04D * dis;

			direction.setY(Y);
			// The direction points from caster to target, so negating it pulls toward the caster,
			// scaled by 0.11 per block. At 10 blocks the horizontal part is 1.1 times the unit
			// vector.
			direction.setX(direction.getX() * -1 * (0.11 * dis));
			direction.setZ(direction.getZ() * -1 * (0.11 * dis));

			e.getCaught().setVelocity(direction);

			p.sendMessage(CC.translate(Language.GRAPPLED_ENEMY.getMessage()).replace("%enemy%", e.getCaught().getName()));
			((Player) e.getCaught()).sendMessage(CC.translate(Language.GRAPPLED_BY_PLAYER.getMessage()).replace("%player%", p.getName()));
		} else {
			// Pull the player towards the hook, scaled by distance
			Location loc = p.getLocation();
			Location hookLoc = e.getHook().getLocation();
			double dis = loc.distance(hookLoc);
			double X = ( 1.0D + 0.24D * dis) * (hookLoc.getX() - loc.getX()) / dis;
			double Y = ( 1.0D + 0.12D * dis) * (hookLoc.getY() - loc.getY()) / dis + 0.04D * dis;
			double Z = ( 1.0D + 0.24D * dis) * (hookLoc.getZ() - loc.getZ()) / dis;
			Vector v = p.getVelocity();
			v.setX(X);
			v.setY(Y);
			v.setZ(Z);
			p.setVelocity(v);

			// The final velocity is the saved launch velocity times 0.3 per block, with Y fixed. Y
			// is 1 beyond 10 blocks; otherwise it is 1.25 when looking up past 70 degrees, 1.125
			// past 50 degrees, and 1 otherwise. Example: 5 blocks at pitch -60 gives the launch
			// vector times 1.5, with Y 1.125.
			p.setVelocity(grapple.get(p).multiply(dis * 0.3).setY((dis * 0.1 > 1 ? 1 : (p.getLocation().getPitch() < -70 ? 1.25 : (p.getLocation().getPitch() < -50 ? 1.125 : 1)))));
			Language.GRAPPLED.send(p);
		}

		this.grapple.remove(p);
		// Durability is reset and written back to the hand before decreaseUses, which reads the
		// use count from the item in hand.
		item.setDurability((short) 0);
		p.setItemInHand(item);

		CrankedAdminItemsAPI.decreaseUses(p, this);
		CooldownUtils.registerCooldown(p, new AbilityCooldown(this.getCooldownID(), cooldown));
	}
}
