/*
 * Writes the body of a timestamped public comment: the descriptor through QuadShortWriter, the
 * timestamp as an unsigned 32-bit value, and then the label as encoded bytes.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.metafile.TimestampedComment;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ExtraCommentWriter {
    final public boolean writeRecord(PublicComment commentRecord, BinaryWriter writer) {
        TimestampedComment extraCommentRecord = (TimestampedComment) commentRecord;
        new QuadShortWriter().write(writer, extraCommentRecord.getDescriptor());
        writer.writeUInt32(extraCommentRecord.getTimestamp() & 0xffffffffL);
        // The label is encoded by the shared ByteEncoder instance, and no length or terminator is
        // written here, so its byte count depends entirely on that encoder.
        writer.writeBytes(ByteEncoder.getInstance().encode(extraCommentRecord.getLabel()));
        return true;
    }

}
