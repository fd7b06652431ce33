/*
 * Path record holding an id, an array of LongPair values and a raw byte payload, with equality and
 * hashing over the base fields plus all three. Both arrays are stored and returned by reference,
 * so equality and hash follow any later change to their contents.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.emf.LongPair;
import com.aspose.drawing.internal.icon.GraphicsUtils;

import java.util.Arrays;

/// <summary>
/// Metafile Path record.
/// </summary>
public class PathRecord extends BaseRecord {
    private long id;
    private LongPair[] records;
    private byte[] payload;

    public PathRecord(MetaRecord record) {
        super(record);
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final LongPair[] getRecords() {
        return this.records;
    }

    public final void setRecords(LongPair[] records) {
        // Keeps the given array itself. Nothing is copied or checked for length or null.
        this.records = records;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    public final void setPayload(byte[] payload) {
        this.payload = payload;
    }

    protected final boolean isEqualTo(PathRecord other) {
        // The id is checked before either array, so records with different ids never reach the
        // element comparisons.
        return super.fieldsEqual(other)
                && this.id == other.id
                && GraphicsUtils.equalsObjects(this.records, other.records)
                && GraphicsUtils.equalsBytes(this.payload, other.payload);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this)) return false;
        return isEqualTo((PathRecord)obj);
    }

    @Override
    public int hashCode() {
        // Three rounds of multiply-by-397 and XOR. The null checks give 0 for a missing array,
        // which is the same value Arrays.hashCode gives for null.
        return ((super.hashCode() * 397
                ^ (int)this.id) * 397
                ^ (this.records != null ? Arrays.hashCode(this.records) : 0)) * 397
                ^ (this.payload != null ? Arrays.hashCode(this.payload) : 0);
    }
}
