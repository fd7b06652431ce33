package com.aspose.drawing.internal.records;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.GuidObjectValue;
import com.aspose.drawing.internal.guids.FrameHeader;

/**
 * The EMF+ SerializableObject record: the GUID of an image effect, the size of its parameter
 * buffer, the buffer bytes and the effect parameters parsed from them.
 */
public class GuidRecord extends EmfPlusRecord {
    private FrameHeader header;
    private long typeId;
    private byte[] data;
    private GuidObjectValue objectValue;

    public GuidRecord(EmfPlusRecord record) {
        super(record);
    }

    /**
     * The effect GUID.
     */
    public final FrameHeader getGuid() {
        return header;
    }

    public final void setHeader(FrameHeader value) {
        header = value;
    }

    /**
     * Size in bytes of the parameter buffer, as stored after the GUID.
     */
    public final long getPayloadSize() {
        return typeId;
    }

    public final void setTypeId(long value) {
        typeId = value;
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final GuidObjectValue getObjectValue() {
        return objectValue;
    }

    public final void setObjectValue(GuidObjectValue value) {
        objectValue = value;
    }
}
