// Stand-in for the maker's utility library: a named cooldown and its length in seconds.
package net.selvalor.crankedutils.utils.cache.cooldown;

public class CurrentCooldown {
    private final String name;
    private final int durationInSeconds;

    public CurrentCooldown(String name, int durationInSeconds) {
        this.name = name;
        this.durationInSeconds = durationInSeconds;
    }

    public String getName() {
        return name;
    }

    public int getDurationInSeconds() {
        return durationInSeconds;
    }
}
