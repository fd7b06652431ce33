/*
 * Base for encoders. save lets writeTo fill an in-memory stream, copies it from offset 0 into the
 * OutputStream, then closes the buffer and drops the output reference even on failure. The output
 * is neither flushed nor closed here.
 */
package com.aspose.drawing.internal.streams3;

import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

public abstract class StreamWriter2
{
    private OutputStream output;
    public StreamWriter2(OutputStream output)
    {
        this.output = output;
    }

    public abstract void writeTo(Stream destination);

    public void save()
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            writeTo(stream);
            StreamUtils.copyTo(stream, output);
        }
        finally
        {
            stream.close();
            output = null;
        }
    }
}
