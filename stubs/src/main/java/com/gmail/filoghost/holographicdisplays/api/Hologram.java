// Stand-in for a HolographicDisplays hologram: lines of text at a place, which know when they are deleted.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import com.gmail.filoghost.holographicdisplays.api.line.HologramLine;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import org.bukkit.Location;

public class Hologram {
    private final Location location;
    private final List<HologramLine> lines = new ArrayList<>();
    private boolean deleted;

    Hologram(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public TextLine appendTextLine(String text) {
        TextLine line = new TextLine(text);
        lines.add(line);
        return line;
    }

    public HologramLine getLine(int index) {
        return lines.get(index);
    }

    public void delete() {
        // Only sets a flag here; in HolographicDisplays, delete also removes the hologram for
        // everyone viewing it.
        deleted = true;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
