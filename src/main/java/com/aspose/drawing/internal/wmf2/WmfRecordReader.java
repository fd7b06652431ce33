package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.icon.Record;

public abstract class WmfRecordReader {

    /// Reads one record. For example method reads a single pen.
    public abstract Record read(BinaryStreamReader reader);
}
