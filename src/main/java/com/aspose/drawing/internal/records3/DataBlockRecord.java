/*
 * Holds an IconImage target and two byte arrays, payload and trailer, which the setters store by
 * reference, so later changes to a passed array show through the getters.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.IconImage;

public class DataBlockRecord
        extends
        Record {
    public DataBlockRecord(Record other) {
        super(other);
    }


    /**
     * All three stay null until their setters run.
     */
    private IconImage target;

    private byte[] payload;

    private byte[] trailer;

    public final IconImage getTarget() {
        return this.target;
    }

    public final void setTarget(IconImage value) {
        this.target = value;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    public final void setPayload(byte[] value) {
        this.payload = value;
    }

    public final byte[] getTrailer() {
        return this.trailer;
    }

    public final void setTrailer(byte[] value) {
        this.trailer = value;
    }
}
