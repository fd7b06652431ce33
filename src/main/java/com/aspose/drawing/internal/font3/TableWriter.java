/*
 * Base for table writers: subclasses implement write, and toMemoryStream runs it against a fresh
 * MemoryStream and returns that stream.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.encoding2.BinaryWriter;
import com.aspose.drawing.system.io.MemoryStream;

public abstract class TableWriter
{
    abstract void write(BinaryWriter writer);

    MemoryStream toMemoryStream()
    {
        MemoryStream memoryStream = new MemoryStream();
        this.write(new BinaryWriter(memoryStream));
        return memoryStream;
    }
}
