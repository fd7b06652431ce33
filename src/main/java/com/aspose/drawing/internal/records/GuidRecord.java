package com.aspose.drawing.internal.records;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.UnsupportedRecord;
import com.aspose.drawing.internal.emfplus.EmptyRecord;
import com.aspose.drawing.internal.guids.FrameHeader;

/**
 * The EMF+ SerializableObject record: the GUID of an image effect, the size of its parameter
 * buffer, the buffer bytes (kept as the record data) and the effect parameters parsed from them.
 */
public class GuidRecord extends UnsupportedRecord {
    private FrameHeader header;
    private long typeId;
    private EmptyRecord objectValue;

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

    public final void setObjectValue(EmptyRecord value) {
        objectValue = value;
    }
}
