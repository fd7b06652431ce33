/*
 * Holds a text rectangle, flags, x and y scale factors and a TextRecord on top of base record
 * data. Every field takes part in equality and in the 397 multiply-xor hash. The scales use the
 * Single helpers rather than plain float operators, and the flags and text use == and
 * ObjectUtils.areEqual. The fields start null or zero until their setters run.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;

/**
 * Represents Text drawing record
 */
public class TextDrawRecord extends RecordBase {
    public TextDrawRecord(MetaRecord other) {
        super(other);
    }

    /**
     * Bounds of text rectangle
     */
    private IntRectangle bounds;

    /**
     * Bounds of text rectangle
     */
    public final IntRectangle getBounds() {
        return this.bounds;
    }

    /**
     * Bounds of text rectangle
     */
    public final void setBounds(IntRectangle value) {
        this.bounds = value;
    }

    /**
     * Flags of text record
     */
    private long flags;

    /**
     * Flags of text record
     */
    public final long getFlags() {
        return this.flags;
    }

    /**
     * Flags of text record
     */
    public final void setFlags(long value) {
        this.flags = value;
    }

    /**
     * X scale
     */
    private float scaleX;

    /**
     * X scale
     */
    public final float getScaleX() {
        return this.scaleX;
    }

    /**
     * X scale
     */
    public final void setScaleX(float value) {
        this.scaleX = value;
    }

    /**
     * Y scale
     */
    private float scaleY;

    /**
     * Y scale
     */
    public final float getScaleY() {
        return this.scaleY;
    }

    /**
     * Y scale
     */
    public final void setScaleY(float value) {
        this.scaleY = value;
    }

    /**
     * Text representation
     */
    private TextRecord text;

    /**
     * Text representation
     */
    public final TextRecord getText() {
        return this.text;
    }

    /**
     * Text representation
     */
    public final void setText(TextRecord value) {
        this.text = value;
    }

    protected final boolean fieldsEqual(TextDrawRecord other) {
        // Scales are compared with Single.areEqual rather than ==, where Java treats NaN as
        // unequal to itself. Keep the Single.getHashCode calls in hashCode consistent with
        // whatever rule is used here.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(bounds, other.bounds) && flags == other.flags && Single.areEqual(scaleX, other.scaleX) && Single.areEqual(scaleY, other.scaleY) && ObjectUtils.areEqual(text, other.text);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        // The type check makes the cast safe to reach and stops a subclass from equalling this
        // class.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((TextDrawRecord) obj);
    }

    @Override
    public int hashCode() {
        // Starting from the base hash lets records that differ only in base data hash differently.
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
        // The cast keeps the low 32 bits of flags. Example: base 1, null bounds and flags 0 give 1
        // * 397 = 397, then 397 * 397 = 157609 before the scale terms.
        hashCode = (hashCode * 397) ^ (int) (flags);
        hashCode = (hashCode * 397) ^ Single.getHashCode(scaleX);
        hashCode = (hashCode * 397) ^ Single.getHashCode(scaleY);
        // A null text contributes 0 instead of throwing.
        hashCode = (hashCode * 397) ^ (text != null ? text.hashCode() : 0);
        return hashCode;
    }
}
