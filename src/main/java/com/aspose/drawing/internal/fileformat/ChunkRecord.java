/*
 * Holds one chunk's header values, payload and extra bytes on top of an IntPairRecord; each getter
 * returns exactly what its setter stored, with no checks or conversions. ChunkCollection reads
 * only the CRC, entry count and data of the chunks it gathers.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class ChunkRecord extends IntPairRecord  {
    private long fileSize;
    private long packedSize;
    private long headerOffset;
    private int flags;
    private long modifiedTime;
    /**
     * A collection becomes complete when its chunk count equals the low 32 bits of this value on a
     * chunk whose CRC is zero.
     */
    private long entryCount;
    private long attributes;
    /**
     * Only the low 32 bits matter to ChunkCollection; a zero there is one of the two conditions
     * for the collection to become complete.
     */
    private long crc32;
    private long diskNumber;
    /**
     * ChunkCollection.toBytes appends this array as is, so it has to be non-null for every chunk
     * in a complete collection.
     */
    private byte[] data;
    /**
     * Starts false; the other numeric fields start at zero and the arrays at null.
     */
    private boolean encrypted = false;
    private byte[] extra;
  
    public ChunkRecord(IntPairRecord record) {
        super(record);
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long value) {
        fileSize = value;
    }

    public final long getPackedSize() {
        return packedSize;
    }

    public final void setPackedSize(long value) {
        packedSize = value;
    }

    public final long getHeaderOffset() {
        return headerOffset;
    }

    public final void setHeaderOffset(long value) {
        headerOffset = value;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    public final long getModifiedTime() {
        return modifiedTime;
    }

    public final void setModifiedTime(long value) {
        modifiedTime = value;
    }

    public final long getEntryCount() {
        return entryCount;
    }

    public final void setEntryCount(long value) {
        entryCount = value;
    }

    public final long getAttributes() {
        return attributes;
    }

    public final void setAttributes(long value) {
        attributes = value;
    }

    public final long getCrc32() {
        return crc32;
    }

    public final void setCrc32(long value) {
        crc32 = value;
    }

    public final long getDiskNumber() {
        return diskNumber;
    }

    public final void setDiskNumber(long value) {
        diskNumber = value;
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final boolean isEncrypted() {
        return encrypted;
    }

    public final void setEncrypted(boolean value) {
        encrypted = value;
    }

    public final byte[] getExtra() {
        return extra;
    }

    public final void setExtra(byte[] value) {
        extra = value;
    }
}
