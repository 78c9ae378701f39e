// Stand-in for the particle library's effects: the one the plug-in shows.
package xyz.xenondevs.particle;

public enum ParticleEffect {
    /**
     * Only PORTAL is defined here; the library's enum has many more effects.
     */
    PORTAL
}
