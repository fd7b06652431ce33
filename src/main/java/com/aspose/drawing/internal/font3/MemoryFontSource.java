/*
 * Serves font bytes held in memory. Each openStream call wraps the same array in a new
 * MemoryStream. The one-argument constructor leaves readOnly false.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class MemoryFontSource extends FontSource
{
    private final byte[] data;
    private boolean readOnly;

    public MemoryFontSource(byte[] data)
    {
        this.data = data;
    }

    public MemoryFontSource(byte[] data, boolean isReadOnly)
    {
        this.data = data;
        this.readOnly = isReadOnly;
    }

    public byte[] getData()
    {
        return data;
    }

    @Override
    public Stream openStream()
    {
        return new MemoryStream(getData());
    }

    @Override
    public int getIndex()
    {
        // Length of the data, or 0 when no data is set
        return isCollection() ? getData().length : 0;
    }

    @Override
    public boolean isCollection()
    {
        // True exactly when data is non-null, which also decides whether getIndex returns a
        // length.
        return getData() != null;
    }

    final boolean isReadOnly()
    {
        return this.readOnly;
    }
}
