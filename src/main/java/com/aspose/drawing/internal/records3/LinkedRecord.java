/*
 * Extends AbstractRecord with five shorts and an IconImage palette, checks its offset against its
 * length, and reports the inherited position.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.IconImage;

public class LinkedRecord extends AbstractRecord {
    public LinkedRecord(Record r) {
        super(r);
    }

    private short flags3;
    private short style;
    private short weight;
    private short level;
    private short mode;
    private IconImage palette;

    public final short getFlags3() {
        return flags3;
    }

    public final void setPalette(IconImage value) {
        palette = value;
    }

    public final short getStyle() {
        return style;
    }

    public final void setStyle(short value) {
        style = value;
    }

    public final short getWeight() {
        return weight;
    }

    public final void setWeight(short value) {
        weight = value;
    }

    public final short getLevel() {
        return level;
    }

    public final void setLevel(short value) {
        level = value;
    }

    public final short getMode() {
        return mode;
    }

    public final void setMode(short value) {
        mode = value;
    }

    public final IconImage getPalette() {
        return palette;
    }

    /**
     * Writes flags3, the field returned by getFlags3.
     */
    public final void setFlags2(short value) {
        flags3 = value;
    }

    // True when the offset differs from the high byte of the length plus 3
    public final boolean isOffsetInvalid() {
        // Example: a length of 0x0503 keeps its low 16 bits, shifts right by 8 to give 5, plus 3
        // gives 8, so an offset of 8 returns false and any other returns true; only the offset's
        // low 32 bits are compared.
        return (getOffset() & 4294967295L) != ((getLength() & 65535) >> 8) + 3;
    }

    /**
     * Delegates to the inherited getPosition and ignores every field declared here.
     */
    public long getCurrentValue() {
        return getPosition();
    }
}
