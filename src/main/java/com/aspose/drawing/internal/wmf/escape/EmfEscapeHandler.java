/*
 * Parses an escape that embeds a chunk of an enhanced metafile: a fixed header of nine 32-bit
 * fields followed by a data chunk. Four header values and two size limits are checked in turn. The
 * first failure logs a warning and hands over to readRawFallback, which rewinds to the position
 * taken before any field was read and keeps the body as raw bytes. Either way a ChunkRecord is
 * stored in rec[0] and true is returned.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.fileformat.ChunkRecord;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for WmfEmfEscape records.
 * When the header is invalid the record is re-read as raw bytes.
 *
 */
public class EmfEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        ChunkRecord record = new ChunkRecord(rec[0]);
        // Captured before the first read so the fallback can undo every partial header read.
        long pos = reader.getStream().getPosition();
        // 34 is the minimum, so a ByteCount of 0x21 or less goes straight to the fallback without
        // reading anything.
        if ((record.getByteCount() & 0xffff) < 0x22) {
            Debug.writeFormat("Warning: Invalid ByteCount=0x{0:X8} for WmfEmfEscape." +
                            "  This value MUST be 34 plus the value of the EnhancedMetafileDataSize field.",
                    record.getByteCount());
            return readRawFallback(rec, reader, pos);
        }
        record.setFileSize(reader.readUInt32());
        if ((record.getFileSize() & 0xffffffffL) != 0x43464D57) {
            Debug.writeFormat("Warning: Invalid CommentIdentifier=0x{0:X8} for WmfEmfEscape." +
                    "  This value MUST be 0x43464D57.", record.getFileSize());
            return readRawFallback(rec, reader, pos);
        }
        record.setPackedSize(reader.readUInt32());
        if ((record.getPackedSize() & 0xffffffffL) != 0x00000001) {
            Debug.writeFormat("Warning: Invalid CommentType=0x{0:X8} for WmfEmfEscape." +
                    " This value MUST be 0x00000001.", record.getPackedSize());
            return readRawFallback(rec, reader, pos);
        }
        record.setHeaderOffset(reader.readUInt32());
        if ((record.getHeaderOffset() & 0xffffffffL) != 0x00010000) {
            Debug.writeFormat("Warning: Invalid Version=0x{0:X8} for WmfEmfEscape." +
                    " This value MUST be 0x00010000.", record.getHeaderOffset());
            return readRawFallback(rec, reader, pos);
        }
        record.setFlags(reader.readInt32());
        record.setModifiedTime(reader.readUInt32());
        record.setEntryCount(reader.readUInt32());
        record.setAttributes(reader.readUInt32());
        // The data size is capped at 8192 bytes here and, after two more fields, at ByteCount
        // minus 34.
        if ((record.getAttributes() & 0xffffffffL) > 8192) {
            Debug.writeFormat("Warning: Invalid CurrentRecordSize={0} for WmfEmfEscape." +
                    "  This value MUST be less than or equal to 8192", record.getAttributes());
            return readRawFallback(rec, reader, pos);
        }

        record.setCrc32(reader.readUInt32());
        record.setDiskNumber(reader.readUInt32());

        // Example: a ByteCount of 100 allows up to 66 data bytes, while 67 fails and falls back.
        if ((record.getAttributes() & 0xffffffffL) > ((record.getByteCount() & 0xffff) - 34)) {
            Debug.writeFormat("Warning: Invalid EnhancedMetafileDataSize=0x{0:X8} for WmfEmfEscape." +
                    "  This value MUST be ByteCount - 34.", record.getAttributes());
            return readRawFallback(rec, reader, pos);
        }

        // The cast cannot lose bits, because the value was already checked to be at most 8192.
        record.setData(reader.readBytes((int) record.getAttributes()));
        rec[0] = record;
        return true;
    }

    /**
     * Rewinds to the given position and reads the record body as raw bytes.
     */
    private boolean readRawFallback(IntPairRecord[] rec, BinaryStreamReader reader, long pos) {
        // rec[0] is only replaced on success, so this record starts again from the original header
        // and none of the fields read before the failure carry over.
        ChunkRecord record = new ChunkRecord(rec[0]);
        // seek from the beginning of the stream
        reader.getStream().seek(pos, 0);
        // The record size in words is doubled into a byte count, e.g. 20 words give 40 bytes. Ten is subtracted,
        // and the read length is MathUtil.clamp of that result and the masked ByteCount.
        long unencryptedSize = (record.getRecordSize() & 0xffffffffL) * 2 & 0xffffffffL;
        int encryptionBuffetSize = 10;
        // The encrypted flag set here marks a record whose body was kept as raw bytes instead of
        // being parsed.
        record.setEncrypted(true);
        record.setExtra(reader.readBytes(MathUtil.clamp((int) ((unencryptedSize & 0xffffffffL) - encryptionBuffetSize & 0xffffffffL),
                record.getByteCount() & 0xffff)));
        rec[0] = record;
        return true;
    }
}
