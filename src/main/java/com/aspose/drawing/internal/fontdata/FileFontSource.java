/*
 * Serves a font file by its path: each getStream call opens the file anew through
 * FileHelper.openRead, and openStream adapts that stream to java.io.InputStream.
 */
package com.aspose.drawing.internal.fontdata;

import com.aspose.drawing.system.io.Stream;

public class FileFontSource extends com.aspose.drawing.internal.fontdata.FontStreamSource
{
    private String path;

    private FileFontSource()
    {
    }

    public FileFontSource(String path)
    {
        this.path = path;
    }

    public final String getPath()
    {
        return this.path;
    }

    /**
     * A new path takes effect on the next getStream call; streams opened earlier stay on the old
     * file.
     */
    public final void setPath(String value)
    {
        this.path = value;
    }

    @Override
    public java.io.InputStream openStream()
    {
        return Stream.toJava(getStream());
    }

    @Override
    public com.aspose.drawing.system.io.Stream getStream()
    {
        return com.aspose.drawing.internal.filesystem.FileHelper.openRead(this.path);
    }

    @Override
    public Object copy()
    {
        // The copy keeps only the path, so it opens its own file streams.
        return new FileFontSource(this.path);
    }
}
