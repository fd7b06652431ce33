/*
 * Models a record that draws glyphs with a brush: it carries a brush id, option flags, a glyph
 * count, one position per glyph, the glyph codes both as 16-bit values and as a string, and a
 * transform paired with a matrixPresent value. It is built only from an existing base record,
 * since no no-argument constructor sets a type code here. Flag 15 is exposed as the color switch,
 * and equals and hashCode cover every own field but not the flag bits or object id held by the
 * base record.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.gdiplus.DriverStringOptions;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class DrawDriverStringRecord extends MetafileRecord {
    private int brushId;
    /**
     * Kept as a long; toString renders it through the DriverStringOptions enum names, and hashCode
     * uses only its low 32 bits via the int cast.
     */
    private long optionsFlags;
    private int glyphCount;
    /**
     * Expected to hold one entry per glyph, though nothing here ties its length to glyphCount or
     * to glyphs.
     */
    private FloatPoint[] glyphPositions;

// Glyphs indexes (16-bit unicode chars)

    private short[] glyphs;

// Glyphs (string)

    private String glyphsString;

// Transform data
    private long matrixPresent;
    /**
     * Stored separately from matrixPresent, so either can be set without the other.
     */
    private TransformMatrixData transformMatrix;

/// <summary>
/// Initializes a new instance of the <see cref="DrawDriverStringRecord"/> class.
/// </summary>
/// <param name="record">The base record.</param>
    public DrawDriverStringRecord(EmfPlusRecord record) {
        super(record);

    }

    /// <summary>Gets or sets the object identifier.</summary>
    public final byte getObjectId() {
        return getByteValue();
    }

    public final void setObjectId(byte value) {
        setByteValue(value);
    }

    public final int getBrushId() {
        return brushId;
    }

    public final void setBrushId(int value) {
        brushId = value;
    }

    public final long getOptionsFlags() {
        return optionsFlags;
    }

    public final void setOptionsFlags(long value) {
        optionsFlags = value;
    }

    public final int getGlyphCount() {
        return glyphCount;
    }

    public final void setGlyphCount(int value) {
        glyphCount = value;
    }

    public final FloatPoint[] getGlyphPositions() {
        return glyphPositions;
    }

    public final void setGlyphPositions(FloatPoint[] value) {
        glyphPositions = value;
    }

    public final short[] getGlyphs() {
        return glyphs;
    }

    public final void setGlyphs(short[] value) {
        glyphs = value;
    }

    public final java.lang.String getGlyphsString() {
        return glyphsString;
    }

    public final void setGlyphsString(java.lang.String value) {
        glyphsString = value;
    }

    /**
     * Reads flag bit 15 of the base record; toString reports it as IsColor.
     */
    public final boolean isColor() {
        return getFlag(15);
    }

    public final void setColor(boolean value) {
        setFlag(15, value);
    }

    public final long getMatrixPresent() {
        return matrixPresent;
    }

    public final void setMatrixPresent(long value) {
        matrixPresent = value;
    }

    public final TransformMatrixData getTransformMatrix() {
        return transformMatrix;
    }

    public final void setTransformMatrix(TransformMatrixData value) {
        transformMatrix = value;
    }

    @Override
    public java.lang.String toString() {
        return StringFormatter.format("{0}, ObjectId: {1}, BrushId: {2}, DriverStringOptionsFlags: {3}, GlyphCount: {4}, GlyphPos: {5}, Glyphs: {6}, GlyphsString: {7}, IsColor: {8}, MatrixPresent: {9}, TransformMatrix: {10}", super.toString(), getObjectId(), getBrushId(), EnumExtensions.toString(DriverStringOptions.class, getOptionsFlags()), getGlyphCount(), getGlyphPositions(), getGlyphs(), getGlyphsString(), isColor(), getMatrixPresent(), getTransformMatrix());
    }

    protected final boolean contentEquals(DrawDriverStringRecord other) {
        // The short array is boxed by ArrayUtil.boxShorts so the same element-wise object
        // comparison used for glyphPositions can compare the glyph codes; the string comparison
        // runs last.
        return brushId == other.brushId && optionsFlags == other.optionsFlags && glyphCount == other.glyphCount && GraphicsUtils.equalsObjects(glyphPositions, other.glyphPositions) && GraphicsUtils.equalsObjects(ArrayUtil.boxShorts(glyphs), ArrayUtil.boxShorts(other.glyphs)) && matrixPresent == other.matrixPresent && ObjectUtils.areEqual(transformMatrix, other.transformMatrix) && StringFormatter.stringEquals(getGlyphsString(), other.getGlyphsString());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals((Object) null, obj))
            return false;

        if (ObjectUtils.referenceEquals((Object) this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType((Object) this))
            return false;

        return contentEquals((DrawDriverStringRecord) obj);
    }

    @Override
    public int hashCode() {

        // Chains each field with multiply-by-397 then XOR, with null arrays, matrix and string
        // counting as 0; the long fields are cast to int, so optionsFlags 0x100000001 and 1 hash
        // the same.
        return (((((((((((brushId * 397) ^ (int) optionsFlags) * 397) ^ glyphCount) * 397) ^ ((getGlyphPositions() != null) ? java.util.Arrays.hashCode(getGlyphPositions()) : 0)) * 397) ^ ((getGlyphs() != null) ? java.util.Arrays.hashCode(getGlyphs()) : 0)) * 397) ^ (int) matrixPresent) * 397 ^ ((transformMatrix != null) ? transformMatrix.hashCode() : 0)) * 397 ^ ((getGlyphsString() != null) ? getGlyphsString().hashCode() : 0);
    }
}
