// Stand-in for a line of a HolographicDisplays hologram.
package com.gmail.filoghost.holographicdisplays.api.line;

public interface HologramLine {
}
