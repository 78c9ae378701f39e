/*
 * Holds each player-facing message as an enum constant whose text starts as its built-in default
 * and can be swapped through the package-private setMessage. send colours the current text with
 * CC.translate, optionally after a replacer has filled in the placeholders. The current text is
 * mutable state on the enum constants, so it is shared by every caller in the JVM, and a change
 * made by a load applies to the next send everywhere.
 */
package net.selvalor.adminitems.language;

import java.util.function.UnaryOperator;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;

/**
 * Every message the plugin sends, with its default text. LanguageHandler replaces the text with the
 * one in the language file. Placeholders such as %time% are replaced by the callers.
 */
public enum Language {
    ADMIN_COMMAND_HELP("&5&lAdmin Items\n&d/cai item <item> <uses> [player] &7- gives an admin item\n&d/cai reload &7- reloads the messages and item settings"),
    INVALID_ADMIN_ITEM("&cThere is no admin item of that name."),
    ADMIN_RELOADING("&7Reloading the admin items..."),
    ADMIN_RELOADED("&aReloaded the admin items in %took%ms."),
    USE_STACKED_ADMIN_ITEM("&cStacked admin items cannot be used."),
    ADMIN_ITEM_ABILITY_COOLDOWN("&cYou can use this ability again in %time%."),
    TRAP_BLOCKED("&aYou trap blocked %amount% player(s): %blockedList%."),
    TRAP_BLOCKED_BY("&c%enemy% trap blocked you for %time% seconds."),
    TRAP_BLOCKER_ENEMY_ON_COOLDOWN("&c%enemy% cannot be trap blocked again for %time%."),
    TRAP_BLOCKER_NO_NEARBY("&cThere are no enemies nearby."),
    TRAP_BLOCKER_ENDED("&aYou are no longer trap blocked."),
    TRAP_BLOCKER_CANNOT_INTERACT("&cYou cannot do that while you are trap blocked."),
    TIME_TRAVEL_USED("&dYou will travel back here in %time% seconds."),
    TIME_TRAVEL_TIME("&dTravelling back in %time% seconds."),
    TIME_TRAVEL_ENDED("&dYou travelled back in time."),
    TIME_TRAVEL_DIED("&cYou died, so your time travel has ended."),
    TIME_TRAVEL_CANCELED_BECAUSE_TELEPORT("&cYou teleported, so your time travel has been cancelled."),
    GRAPPLED("&bWhoosh!"),
    GRAPPLED_ENEMY("&bYou grappled %enemy%."),
    GRAPPLED_BY_PLAYER("&b%player% grappled you."),
    GRAPPLED_CANNOT_USE_IN_WORLD("&cThe grapple hook cannot be used in this world."),
    SWITCHERED("&dYou switched places with %shot%."),
    SWITCHERED_BY_PLAYER("&d%player% switched places with you."),
    SWITCHER_HIT_NONE("&cYour switcher ball hit nobody.");

    /**
     * Kept apart from message, so LanguageHandler can still write the built-in text for a missing
     * key after the message has been changed.
     */
    private final String defaultMessage;
    private String message;

    Language(String defaultMessage) {
        this.defaultMessage = defaultMessage;
        // Starting message at the default lets sends work before any load, and keeps the default
        // text when no load happens.
        this.message = defaultMessage;
    }

    /**
     * The raw text, with its '&' colour codes; callers colour it with CC.translate.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Package-private, so only code in this package, such as LanguageHandler, reads the built-in
     * text.
     */
    String getDefaultMessage() {
        return defaultMessage;
    }

    /**
     * No check is made here; whatever string is passed, including one without its placeholders,
     * becomes the text later sends use.
     */
    void setMessage(String message) {
        this.message = message;
    }

    public void send(CommandSender sender) {
        sender.sendMessage(CC.translate(message));
    }

    /**
     * Sends the text after the replacer has filled in its placeholders.
     */
    public void send(CommandSender sender, UnaryOperator<String> replacer) {
        // The replacer runs before translate, so '&' codes inside an inserted value are coloured
        // too: "&c%enemy% trap blocked you..." with %enemy% set to "Bob" becomes "§cBob trap
        // blocked you...".
        sender.sendMessage(CC.translate(replacer.apply(message)));
    }
}
