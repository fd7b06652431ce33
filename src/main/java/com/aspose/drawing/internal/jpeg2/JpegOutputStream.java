/*
 * Extends OffsetStream with a big-endian 16-bit write, used for JPEG length fields.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.io.Stream;

public class JpegOutputStream extends OffsetStream
{

    public JpegOutputStream(Stream stream)
    {
        super(stream);
    }

    public JpegOutputStream(Stream stream, boolean ownsStream)
    {
        super(stream, ownsStream);
    }

    public void writeShort(int subject) {
        // Fails on a disposed stream before writing any byte, then writes only the low 16 bits of
        // subject.
        checkNotDisposed();
        Stream output = getStream();
        output.writeByte((byte)(subject >> 8));
        output.writeByte((byte)(0xFF & subject));
    }
}
