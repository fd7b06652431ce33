/*
 * Holds an RgbQuad target plus short kind and level values on top of the Record it is built from,
 * each stored as given.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.RgbQuad;

public class ReferenceRecord
        extends
        Record {
    public ReferenceRecord(Record other) {
        super(other);
    }

    /**
     * Null until setTarget runs; the getter returns whatever reference was last stored.
     */
    private RgbQuad target;

    public final RgbQuad getTarget() {
        return this.target;
    }

    public final void setTarget(RgbQuad value) {
        this.target = value;
    }

    private short kind;

    public final short getKind() {
        return this.kind;
    }

    public final void setKind(short value) {
        this.kind = value;
    }

    private short level;

    public final short getLevel() {
        return this.level;
    }

    public final void setLevel(short value) {
        this.level = value;
    }
}
