/*
 * Refers to one font's data: a stream source plus an optional family, style and byte offset. Every
 * public constructor ends in the private four-argument one, which normalizes a non-null family and
 * style through StringFormatter and keeps null as null. getData reads the source's whole stream
 * into memory.
 */
package com.aspose.drawing.internal.fontdata;

public class FontFileRef
{
    private final String family;
    private final String style;
    private final FontStreamSource stream;
    private final long offset;

    public FontFileRef(FontStreamSource streamSource)
    {
        this(null, null, streamSource, 0);
    }

    public FontFileRef(String style, FontStreamSource streamSource)
    {
        this(null, style, streamSource, 0);
    }

    public FontFileRef(String style, FontStreamSource streamSource, long offset)
    {
        this(null, style, streamSource, offset);
    }

    /**
     * Takes the family from the full file name and the style from the name without extension, with
     * '.' characters trimmed by StringFormatter.trimChars, and reads data through a FileFontSource
     * on the file's full path.
     */
    public FontFileRef(com.aspose.drawing.internal.filesystem.FileInfo file)
    {
        this(file.getName(), com.aspose.drawing.internal.uri.StringFormatter.trimChars(file.getNameWithoutExtension(), new char[] { '.' }), new FileFontSource(file.getFullPath()), 0);
    }
    private FontFileRef(String family, String style, com.aspose.drawing.internal.fontdata.FontStreamSource streamSource)
    {
        this(family, style, streamSource, 0);
    }
    private FontFileRef(String family, String style, com.aspose.drawing.internal.fontdata.FontStreamSource streamSource, long offest)
    {
        this.offset = offest;
        this.family = family != null ? com.aspose.drawing.internal.uri.StringFormatter.normalize(family) : family;
        this.style = style != null ? com.aspose.drawing.internal.uri.StringFormatter.normalize(style) : null;
        this.stream = streamSource;
    }

    public final String getFamily()
    {
        return this.family;
    }

    public final String getStyle()
    {
        return this.style;
    }

    public final com.aspose.drawing.internal.fontdata.FontStreamSource getStream()
    {
        return this.stream;
    }

    public final long getOffset()
    {
        return this.offset;
    }

    /**
     * Reads the whole data of the font file.
     *
     * @return The bytes of the stream, from its start.
     */
    public final byte[] getData()
    {
        // try-with-resources closes the stream even when reading fails; the IOException is
        // rethrown unchecked, so callers need no throws clause.
        try (java.io.InputStream in = this.stream.openStream())
        {
            return in.readAllBytes();
        }
        catch (java.io.IOException e)
        {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
