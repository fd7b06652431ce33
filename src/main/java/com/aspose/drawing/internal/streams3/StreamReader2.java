/*
 * Base for decoders of a value of type T. load buffers the whole input into a MemoryStream for
 * readFrom, then closes that buffer and drops the input reference even if readFrom throws. The
 * InputStream itself is never closed here.
 */
package com.aspose.drawing.internal.streams3;

import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

public abstract class StreamReader2<T>
{
    private InputStream input;

    public StreamReader2(InputStream input)
    {
        this.input = input;
    }
    public abstract T readFrom(Stream source);

    public T load()
    {
        MemoryStream stream = StreamUtils.toMemoryStream(input);
        try
        {
            return readFrom(stream);
        }
        finally
        {
            stream.close();
            input = null;
        }
    }
}
