/*
 * Holds six font metric values (ascent, descent, line gap, x-height, cap height and stem width) as
 * ints with unchecked setters, and gives them value equality and hashing. equals reaches isSameAs
 * only for a non-null object of the same type that is not this one, and isSameAs compares all six
 * fields.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.UInt16Helper;

public class FontMetrics extends StyleBase {

    private int ascent;
    private int descent;
    private int lineGap;
    private int xHeight;
    private int capHeight;
    private int stemWidth;

    public final int getAscent() {
        return ascent;
    }

    public final void setAscent(int value) {
        ascent = value;
    }

    public final int getDescent() {
        return descent;
    }

    public final void setDescent(int value) {
        descent = value;
    }

    public final int getLineGap() {
        return lineGap;
    }

    public final void setLineGap(int value) {
        lineGap = value;
    }

    public final int getXHeight() {
        return xHeight;
    }

    public final void setXHeight(int value) {
        xHeight = value;
    }

    public final int getCapHeight() {
        return capHeight;
    }

    public final void setCapHeight(int value) {
        capHeight = value;
    }

    public final int getStemWidth() {
        return stemWidth;
    }

    public final void setStemWidth(int value) {
        stemWidth = value;
    }

    protected final boolean isSameAs(FontMetrics other) {
        return (ascent == other.ascent &&
                descent == other.descent &&
                lineGap == other.lineGap &&
                xHeight == other.xHeight &&
                capHeight == other.capHeight &&
                stemWidth == other.stemWidth);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isSameAs((FontMetrics) obj);
    }

    @Override
    public int hashCode() {
        // Each step is (h * 397) ^ next, starting from ascent. Ascent and descent are mixed in
        // raw, and the other four go through UInt16Helper.validate. Int overflow in the
        // multiplications wraps and only alters the hash value.
        return (((((((((ascent * 397) ^ descent) * 397) ^ UInt16Helper.validate(lineGap)) * 397) ^ UInt16Helper.validate(xHeight)) * 397) ^ UInt16Helper.validate(capHeight)) * 397) ^ UInt16Helper.validate(stemWidth);
    }
}
