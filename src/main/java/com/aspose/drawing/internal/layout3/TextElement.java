/*
 * Holds one piece of text with its font and color and measures it lazily through a TextMeasurer.
 * wrap replaces the text and clears the cached size, getSize measures on demand, and
 * createDrawable turns the current text, location and size into a text run.
 */
package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TextRun;

/**
 * Raw (non-composite) text with formatting and measuring attributes.
 */
public class TextElement extends Element2 {
    private final FontMetrics font;
    private final TextMeasurer measurer;
    /**
     * An empty size marks the text as not yet measured.
     */
    private final SizeF cachedSize = SizeF.getEmpty();
    private ArgbColor format;
    private String text;

    public TextElement(ArgbColor format, FontMetrics font, String text, TextMeasurer measurer) {
        this.format = format;
        this.font = font;
        this.text = text;
        this.measurer = measurer;
    }

    public ArgbColor getFormat() {
        return format;
    }

    public void setFormat(ArgbColor value) {
        format = value;
    }

    public FontMetrics getFont() {
        return font;
    }

    public String getText() {
        return text;
    }

    /**
     * Re-wraps the text to the given width and resets the cached size.
     */
    public void wrap(float width) {
        text = measurer.wrapText(this, width);
        // Clearing after the text is replaced makes the next getSize measure the wrapped text
        // instead of the old one.
        SizeF.getEmpty().CloneTo(cachedSize);
    }

    @Override
    public SizeF getSize() {
        // A measured size that equals the empty size is measured again on every call.
        if (SizeF.op_Equality(cachedSize, SizeF.getEmpty())) {
            measurer.measure(text, font).CloneTo(cachedSize);
        }
        return cachedSize;
    }

    @Override
    public SlideObject[] getDrawables() {
        return new SlideObject[]{createDrawable()};
    }

    /**
     * Creates the drawable text run for this element.
     */
    public TextRun createDrawable() {
        // Calls getSize, so the text is measured here if it has not been yet; a null format falls
        // back to ArgbColor.DEFAULT_COLOR for both color arguments.
        return new TextRun(
                SystemFontPaths.getInstance().createMetrics(font.getFamilyName(), font.getSize(), font.getStyle()),
                format == null ? ArgbColor.DEFAULT_COLOR : format,
                format == null ? ArgbColor.DEFAULT_COLOR : format,
                getLocation(),
                text,
                getSize(),
                0f);
    }
}
