/*
 * Pairs an IntPoint pen, an RgbQuad brush and a numeric handle with base record data. All three
 * fields join equality and hashing, and no toString override is present.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class PenBrushRecord extends RecordBase {
    public PenBrushRecord(MetaRecord other) {
        super(other);
    }

    /**
     * The constructor sets none of these fields, so pen and brush start null and handle starts 0
     * until their setters run.
     */
    private IntPoint pen;

    public final IntPoint getPen() {
        return this.pen;
    }

    public final void setPen(IntPoint value) {
        this.pen = value;
    }

    private RgbQuad brush;

    public final RgbQuad getBrush() {
        return this.brush;
    }

    public final void setBrush(RgbQuad value) {
        this.brush = value;
    }

    private long handle;

    public final long getHandle() {
        return this.handle;
    }

    public final void setHandle(long value) {
        this.handle = value;
    }

    protected final boolean fieldsEqual(PenBrushRecord other) {
        // All three fields must match as well as the base fields; the && chain stops at the first
        // mismatch.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(pen, other.pen) && ObjectUtils.areEqual(brush, other.brush) && handle == other.handle;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((PenBrushRecord) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (pen != null ? pen.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (brush != null ? brush.hashCode() : 0);
        // The cast keeps only the low 32 bits, so handles 1 and 0x100000001 hash alike while still
        // differing in equals.
        hashCode = (hashCode * 397) ^ (int) (handle);
        return hashCode;
    }
}
