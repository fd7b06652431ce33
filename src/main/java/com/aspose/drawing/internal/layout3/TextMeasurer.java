/*
 * Measures strings on a private 1x1 bitmap graphics and breaks text into TextElement lines that
 * refer back to this measurer. splitLines is a greedy line breaker that calls measure for every
 * candidate line, and subclasses supply createElements and wrapText.
 */
package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.util2.FontFactory;
import com.aspose.drawing.internal.util2.TempFontCache;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Measures text with an off-screen graphics and splits it into text elements.
 */
public abstract class TextMeasurer {
    /**
     * Graphics to calculate sizes of texts.
     */
    private final Graphics graphics;

    protected TextMeasurer() {
        // The bitmap only backs the graphics used for measuring.
        graphics = Graphics.fromImage(new Bitmap(1, 1));
        graphics.clear(Color.getWhite());
    }

    public SizeF measure(String text, Font font) {
        // The page unit and rendering hint are set on every call, so every measurement uses the
        // same two settings.
        graphics.setPageUnit(3);
        graphics.setTextRenderingHint(4);

        return graphics.measureString(text, font, 1000, StringFormat.getGenericTypographic());
    }

    public SizeF measure(String text, FontMetrics fontMetrics) {
        TempFontCache fontCache = new TempFontCache();
        try {
            final Font nativeFont = FontFactory.createFont(fontMetrics, fontCache);
            return this.measure(text, nativeFont);
        } finally {
            // The cache is disposed in finally, after the measurement with the font made from it
            // has returned.
            fontCache.dispose();
        }
    }

    protected TextElement[] splitLines(String text, float maxHeight, ArgbColor format, FontMetrics font) {
        List<TextElement> nodes = new List<TextElement>();

        String line;
        while (text.length() > 0) {
            line = StringFormatter.EMPTY;
            int i = 0;
            while (true) {
                final SizeF size = measure(line, font);
                // The width is checked before a character is added, so a line can end one
                // character past maxHeight. With 4-unit characters and maxHeight 10, widths 0, 4
                // and 8 pass and the line stops at three characters, width 12.
                if (size.getWidth() < maxHeight && i != text.length()) {
                    line = StringFormatter.concat(line, CharacterUtils.toStringChar(text.charAt(i++)));
                } else {
                    break;
                }
            }
            // Only the element's text is trimmed; i still counts the whitespace, so removing i
            // characters consumes it.
            nodes.addItem(new TextElement(format, font, StringFormatter.trim(line), this));
            text = StringFormatter.remove(text, 0, i);
        }

        return nodes.toArray(new TextElement[0]);
    }

    public abstract TextElement[] createElements(String text, float maxHeight, ArgbColor format, FontMetrics font);

    public abstract String wrapText(TextElement element, float maxHeight);
}
