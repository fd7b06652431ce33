/*
 * Stores twelve extended font metric values, eight as int and four as short, through plain getters
 * and setters that accept any value without checks. Equality is field by field in isSameAs, which
 * equals reaches only after its null, identity and type checks. hashCode folds the same twelve
 * fields in declaration order, multiplying the running value by 397 before each XOR.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Int16Helper;
import com.aspose.drawing.internal.uri.UInt16Helper;

public class ExtendedMetrics extends StyleBase {
    private int ascender;
    private int descender;
    private int lineGap;
    private int xHeight;
    private int capHeight;
    private int stemWidth;
    private int weight;
    private int slant;
    /**
     * The four short fields hold signed 16-bit values, from -32768 to 32767.
     */
    private short flags;
    private short ligatureCount;
    private short spaceWidth;
    private short tabWidth;

    public final int getAscender() {
        return ascender;
    }

    public final void setAscender(int value) {
        ascender = value;
    }

    public final int getDescender() {
        return descender;
    }

    public final void setDescender(int value) {
        descender = value;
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

    public final int getWeight() {
        return weight;
    }

    public final void setWeight(int value) {
        weight = value;
    }

    public final int getSlant() {
        return slant;
    }

    public final void setSlant(int value) {
        slant = value;
    }

    public final short getFlags() {
        return flags;
    }

    public final void setFlags(short value) {
        flags = value;
    }

    public final short getLigatureCount() {
        return ligatureCount;
    }

    public final void setLigatureCount(short value) {
        ligatureCount = value;
    }

    public final short getSpaceWidth() {
        return spaceWidth;
    }

    public final void setSpaceWidth(short value) {
        spaceWidth = value;
    }

    public final short getTabWidth() {
        return tabWidth;
    }

    public final void setTabWidth(short value) {
        tabWidth = value;
    }

    /**
     * A field mixed into hashCode must also be compared here; otherwise two instances this method
     * calls equal could produce different hash codes.
     */
    protected final boolean isSameAs(ExtendedMetrics other) {
        return (ascender == other.ascender &&
                descender == other.descender &&
                lineGap == other.lineGap &&
                xHeight == other.xHeight &&
                capHeight == other.capHeight &&
                stemWidth == other.stemWidth &&
                weight == other.weight &&
                slant == other.slant &&
                flags == other.flags &&
                ligatureCount == other.ligatureCount &&
                spaceWidth == other.spaceWidth &&
                tabWidth == other.tabWidth);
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
        return isSameAs((ExtendedMetrics) obj);
    }

    @Override
    public int hashCode() {
        // The chain starts from ascender and applies (h * 397) ^ next for each later field.
        // Ascender, xHeight, capHeight, stemWidth, weight and slant pass through
        // UInt16Helper.validate, descender and lineGap enter raw, and the four shorts go through
        // Int16Helper.getHashCode. Int overflow in the multiplications wraps and only changes the
        // hash value.
        return (((((((((((((((((((((UInt16Helper.validate(ascender) * 397) ^ descender) * 397) ^ lineGap) * 397) ^ UInt16Helper.validate(xHeight)) * 397) ^ UInt16Helper.validate(capHeight)) * 397) ^ UInt16Helper.validate(stemWidth)) * 397) ^ UInt16Helper.validate(weight)) * 397) ^ UInt16Helper.validate(slant)) * 397) ^ Int16Helper.getHashCode(flags)) * 397) ^ Int16Helper.getHashCode(ligatureCount)) * 397) ^ Int16Helper.getHashCode(spaceWidth)) * 397) ^ Int16Helper.getHashCode(tabWidth);
    }
}
