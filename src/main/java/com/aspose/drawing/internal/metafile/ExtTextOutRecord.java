package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.gdi.GraphicsMode;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 * Contains a string to be drawn
 */
public class ExtTextOutRecord extends RecordBase {
    /**
     * Fields declared here start as null or zero. The constructor only hands other to the base.
     */
    public ExtTextOutRecord(MetaRecord other) {
        super(other);
    }

    /**
     * Bounds
     */
    private IntRectangle bounds;

    /**
     * Bounds
     */
    public final IntRectangle getBounds() {
        return this.bounds;
    }

    /**
     * Bounds
     */
    public final void setBounds(IntRectangle value) {
        this.bounds = value;
    }

    /**
     * The graphics mode used for drawing the string, one of the {@link GraphicsMode} values.
     */
    private long iGraphicsMode;

    /**
     * The graphics mode used for drawing the string, one of the {@link GraphicsMode} values.
     */
    public final long getGraphicsMode() {
        // The accessor is named getGraphicsMode, while the field is iGraphicsMode and toString
        // labels it IGraphicsMode.
        return this.iGraphicsMode;
    }

    /**
     * The graphics mode used for drawing the string, one of the {@link GraphicsMode} values.
     */
    public final void setGraphicsMode(long value) {
        this.iGraphicsMode = value;
    }

    /**
     * Scale in the x direction.
     */
    private float exScale;

    /**
     * Scale in the x direction.
     */
    public final float getExScale() {
        return this.exScale;
    }

    /**
     * Scale in the x direction.
     */
    public final void setExScale(float value) {
        this.exScale = value;
    }

    /**
     * Scale in the y direction.
     */
    private float eyScale;

    /**
     * Scale in the y direction.
     */
    public final float getEyScale() {
        return this.eyScale;
    }

    /**
     * Scale in the y direction.
     */
    public final void setEyScale(float value) {
        this.eyScale = value;
    }

    /**
     * A {@link TextRecord} describing the string to draw.
     */
    private TextRecord emrText;

    /**
     * A {@link TextRecord} describing the string to draw.
     */
    public final TextRecord getEmrText() {
        return this.emrText;
    }

    /**
     * A {@link TextRecord} describing the string to draw.
     */
    public final void setEmrText(TextRecord value) {
        this.emrText = value;
    }

    /**
     * Returns a string that represents the current object.
     */
    @Override
    public String toString() {
        // The placeholders {0} to {5} follow the array order. The mode is printed by GraphicsMode
        // name, and the text appears under the label WEmrText.
        return StringFormatter.format("{0}, Bounds: {1}, IGraphicsMode: {2}, ExScale: {3}, EyScale: {4}, WEmrText: {5}", new Object[]{super.toString(), getBounds(),
                EnumExtensions.toString(GraphicsMode.class, getGraphicsMode()), getExScale(), getEyScale(), getEmrText()});
    }

    protected final boolean fieldsEqual(ExtTextOutRecord other) {
        // Both scales use Single.areEqual, paired with Single.getHashCode in hashCode. The
        // graphics mode is compared as the full long.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(bounds, other.bounds) && iGraphicsMode == other.iGraphicsMode && Single.areEqual(exScale, other.exScale) && Single.areEqual(eyScale, other.eyScale) && ObjectUtils.areEqual(emrText, other.emrText);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((ExtTextOutRecord) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
        // The mode is truncated to its low 32 bits for hashing only.
        hashCode = (hashCode * 397) ^ (int) (iGraphicsMode);
        hashCode = (hashCode * 397) ^ Single.getHashCode(exScale);
        hashCode = (hashCode * 397) ^ Single.getHashCode(eyScale);
        hashCode = (hashCode * 397) ^ (emrText != null ? emrText.hashCode() : 0);
        return hashCode;
    }
}
