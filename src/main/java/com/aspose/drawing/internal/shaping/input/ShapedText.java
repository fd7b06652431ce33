package com.aspose.drawing.internal.shaping.input;

import com.aspose.drawing.system.collections.Generic.List;

/**
 * A text made ready for glyph lookup: the text with the advance of each of its chars, in font
 * units.
 */
public class ShapedText {
    private final String text;
    private final List<Long> advances;

    /**
     * Initializes a new instance of the {@link ShapedText} class.
     *
     * @param text     The text.
     * @param advances The advance of each char of the text.
     */
    public ShapedText(String text, List<Long> advances) {
        this.text = text;
        this.advances = advances;
    }

    /**
     * Gets the text.
     *
     * @return The text.
     */
    public final String getText() {
        return text;
    }

    /**
     * Gets the advance of each char of the text.
     *
     * @return The advances, one for each char.
     */
    public final List<Long> getAdvances() {
        return advances;
    }
}
