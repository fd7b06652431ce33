/*
 * Reads the fixed WMF header fields in order and keeps only the object count, which MetafileParser
 * reports.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

class WmfHeader {
    private int objectCount;

    void read(BinaryStreamReader reader) {
        reader.readUInt16(); // FileType
        reader.readUInt16(); // HeaderSize
        reader.readUInt16(); // Version
        reader.readUInt32(); // FileSize

        objectCount = reader.readUInt16(); // ObjectCount

        reader.readUInt32(); // MaxRecordSize
        reader.readUInt16(); // Reserved
    }

    int getObjectCount() {
        // The mask keeps the value within 0 to 65535.
        return objectCount & 0xffff;
    }
}
