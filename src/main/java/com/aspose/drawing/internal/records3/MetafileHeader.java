/*
 * Holds the fields of a metafile header and rejects a wrong signature or a nonzero reserved word.
 * It extends the icon Record rather than this package's Record, so it carries none of the copied
 * offset, length or end offset.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.bmp2.ShortRectangle;

public class MetafileHeader extends com.aspose.drawing.internal.icon.Record {
    private long signature;

    public final long getSignature() {
        return signature;
    }

    public final void setSignature(long value) {
        // Only the low 32 bits are compared, so a long with extra high bits but matching low bits
        // passes and is stored unchanged; on failure the old value stays.
        if ((value & 4294967295L) != 2596720087L)
            throw new ArgumentException("This value MUST be 0x9AC6CDD7");

        signature = value;
    }

    private short version;

    public final short getVersion() {
        return version;
    }

    public final void setVersion(short value) {
        version = value;
    }

    private ShortRectangle header;

    public final ShortRectangle getHeader() {
        return header;
    }

    public final void setHeader(ShortRectangle value) {
        header = value;
    }

    private int length;

    public final int getLength() {
        return length;
    }

    public final void setLength(int value) {
        length = value;
    }

    private int reserved;

    public final int getReserved() {
        return reserved;
    }

    public final void setReserved(int value) {
        if (value != 0)
            throw new ArgumentException("MUST be 0x00000000");

        reserved = value;
    }

    private short flags;

    public final short getFlags() {
        return flags;
    }

    public final void setFlags(short value) {
        flags = value;
    }

    public final int getSize() {
        // Fixed at 22 bytes whatever the fields hold.
        return (int) (2 + 8 + 4 + 4 + 4);
    }
}
