// Stand-in for a text line of a HolographicDisplays hologram.
package com.gmail.filoghost.holographicdisplays.api.line;

public class TextLine implements HologramLine {
    private String text;

    public TextLine(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Only stores the text; HolographicDisplays also updates the shown line.
        this.text = text;
    }
}
