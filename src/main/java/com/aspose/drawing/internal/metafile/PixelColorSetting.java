/*
 * Record pairing an IntPoint pixel position with an RgbQuad color, built on ShortConverter. Its
 * equality chains to the parent's isEqualTo rather than to fieldsEqual, so whatever ShortConverter
 * compares is checked before pixel and color. Hashing follows the same order, starting from the
 * parent's hash.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.RgbQuad;

/// <summary>
/// Represents pixel color setting.
/// </summary>
public class PixelColorSetting extends ShortConverter {
    private IntPoint pixel;
    private RgbQuad color;

    public PixelColorSetting(MetaRecord record) {
        super(record);
    }

    public final IntPoint getPixel() {
        return this.pixel;
    }

    public final void setPixel(IntPoint pixel) {
        this.pixel = pixel;
    }

    public final RgbQuad getColor() {
        return this.color;
    }

    public final void setColor(RgbQuad color) {
        this.color = color;
    }

    @Override
    public String toString() {
        // Pixel and color are passed as objects, so their text comes from how the formatter
        // renders those types.
        return StringFormatter.format("{0}, Pixel: {1}, Color: {2}", new Object[]{super.toString(), this.getPixel(), this.getColor()});
    }

    protected final boolean isEqualTo(PixelColorSetting other) {
        // Both objects are compared with ObjectUtils.valuesEqual after the parent check passes.
        return super.isEqualTo(other) && ObjectUtils.valuesEqual(this.pixel, other.pixel) && ObjectUtils.valuesEqual(this.color, other.color);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((PixelColorSetting)obj);
    }

    @Override
    public int hashCode() {
        // Computes ((base hash * 397) ^ pixel hash) * 397 ^ color hash, with 0 for either one when
        // it is null.
        return ((super.hashCode() * 397) ^ (this.pixel != null ? this.pixel.hashCode() : 0)) * 397 ^ (this.color != null ? this.color.hashCode() : 0);
    }
}
