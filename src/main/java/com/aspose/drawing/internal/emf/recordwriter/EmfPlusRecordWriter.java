/*
 * Writes the body of a comment that embeds a Windows metafile: version, reserved, checksum, flags
 * and metafile size, followed by the metafile itself saved to the underlying stream.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.metafile.WinMetafileComment;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class EmfPlusRecordWriter {
    final public boolean writeRecord(PublicComment commentRecord, BinaryWriter writer) {
        WinMetafileComment dataRecord = (WinMetafileComment) commentRecord;
        // The version is masked to 16 bits so that its unsigned value is passed to writeUInt16.
        writer.writeUInt16(dataRecord.getVersion() & 0xffff);
        writer.writeUInt16(dataRecord.getReserved());
        writer.writeUInt32(dataRecord.getChecksum() & 0xffffffffL);
        writer.writeInt32(dataRecord.getFlags());
        writer.writeUInt32(dataRecord.getWinMetafileSize() & 0xffffffffL);
        // The metafile is written straight to the base stream, after the five fields above, and
        // its length is not checked here against getWinMetafileSize.
        dataRecord.getWinMetafile().saveToStream(writer.getBaseStream());
        return true;
    }
}
