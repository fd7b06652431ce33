/*
 * Describes one font face: its family and style as plain strings and as LocaleNames, a face index,
 * and the FontFileRef entries holding its data. The convenience constructors wrap a single
 * FontFileRef in a one-element array and funnel into one of two main constructors, one building
 * LocaleNames from strings, the other taking the preferred names from given LocaleNames. The
 * static open methods choose a parser by format number and return the record it builds.
 */
package com.aspose.drawing.internal.fontdata;

public class FontRecord
{
    public String family;
    public com.aspose.drawing.internal.fonts4.LocaleNames familyRef;
    public String style;
    public com.aspose.drawing.internal.fonts4.LocaleNames styleRef;
    public int faceIndex;
    /**
     * The fields are public and mutable, so callers and subclasses may reassign them directly; the
     * getters return them as stored, and getTables returns the array itself.
     */
    public FontFileRef[] tables;
    FontRecord()
    {
    }

    public FontRecord(int index, String path, com.aspose.drawing.internal.fontdata.FontStreamSource streamSource)
    {
        // The path becomes the FontFileRef's style, not its family.
        this(index, new FontFileRef(path, streamSource));
    }

    public FontRecord(int index, com.aspose.drawing.internal.fontdata.FontStreamSource streamSource)
    {
        this(index, new FontFileRef(streamSource));
    }

    public FontRecord(String family, int index, String path, com.aspose.drawing.internal.fontdata.FontStreamSource streamSource)
    {
        this(family, index, new FontFileRef(path, streamSource));
    }

    public FontRecord(int index, com.aspose.drawing.internal.fontdata.FontFileRef file)
    {
        this(index, new com.aspose.drawing.internal.fontdata.FontFileRef[] { file });
    }

    public FontRecord(String family, int index, com.aspose.drawing.internal.fontdata.FontFileRef file)
    {
        // The family string is used as the style too, so both LocaleNames are built from the same
        // text.
        this(family, family, index, new com.aspose.drawing.internal.fontdata.FontFileRef[] { file });
    }

    public FontRecord(String family, String style, int index, com.aspose.drawing.internal.fontdata.FontFileRef file)
    {
        this(family, style, index, new com.aspose.drawing.internal.fontdata.FontFileRef[] { file });
    }

    public FontRecord(int index, FontFileRef[] tables)
    {
        // Both names come from StringFormatter.EMPTY, and the LocaleNames are built from that
        // value.
        this(com.aspose.drawing.internal.uri.StringFormatter.EMPTY, com.aspose.drawing.internal.uri.StringFormatter.EMPTY, index, tables);
    }

    /**
     * The strings are stored as given; unlike FontFileRef, nothing is normalized here.
     */
    public FontRecord(String family, String style, int index, FontFileRef[] tables)
    {
        this.family = family;
        this.familyRef = new com.aspose.drawing.internal.fonts4.LocaleNames(family);
        this.style = style;
        this.styleRef = new com.aspose.drawing.internal.fonts4.LocaleNames(style);
        this.faceIndex = index;
        this.tables = tables;
    }

    public FontRecord(com.aspose.drawing.internal.fonts4.LocaleNames familyRef, com.aspose.drawing.internal.fonts4.LocaleNames styles, int index, com.aspose.drawing.internal.fontdata.FontFileRef file)
    {
        this(familyRef, styles, index, new com.aspose.drawing.internal.fontdata.FontFileRef[] { file });
    }

    /**
     * familyRef and styles must be non-null, since their preferred names are read at once; a null
     * throws NullPointerException.
     */
    public FontRecord(com.aspose.drawing.internal.fonts4.LocaleNames familyRef, com.aspose.drawing.internal.fonts4.LocaleNames styles, int index, FontFileRef[] tables)
    {
        this.familyRef = familyRef;
        this.styleRef = styles;
        this.family = familyRef.getPreferredName();
        this.style = styles.getPreferredName();
        this.faceIndex = index;
        this.tables = tables;
    }

    // format 1 is parsed as Type 1, format 2 is kept as a plain file, anything else is parsed as OpenType
    public static FontRecord open(String path, int fontFormat)
    {
        switch (fontFormat)
        {
            case 1:
            {
                FileFontSource streamSource = new FileFontSource(path);
                return new com.aspose.drawing.internal.fontparser.Type1FontParser().parse(streamSource);
            }

            case 2:
                // Nothing is parsed here: the format value 2 becomes the face index, and the
                // FileInfo constructor of FontFileRef fills family and style from the file name.
                return new FontRecord(fontFormat, new FontFileRef(new com.aspose.drawing.internal.filesystem.FileInfo(path)));

            default:
            {
                FileFontSource streamSource = new FileFontSource(path);
                return new com.aspose.drawing.internal.truetype.NameTableParser().parse(streamSource);
            }
        }
    }

    public static FontRecord open(com.aspose.drawing.internal.fontdata.FontStreamSource streamSource, int fontFormat)
    {
        switch (fontFormat)
        {
            case 1:
                return new com.aspose.drawing.internal.fontparser.Type1FontParser().parse(streamSource);
            case 2:
            {
                // Without a file, the record holds one FontFileRef carrying only the source, with
                // null family and style; the record's own names come from StringFormatter.EMPTY
                // and its face index is 2.
                return new FontRecord(fontFormat, streamSource);
            }
            default:
                return new com.aspose.drawing.internal.truetype.NameTableParser().parse(streamSource);
        }
    }

    public String getFamily()
    {
        return family;
    }

    public com.aspose.drawing.internal.fonts4.LocaleNames getFamilyRef()
    {
        return familyRef;
    }
    public String getStyle()
    {
        return style;
    }

    public final com.aspose.drawing.internal.fonts4.LocaleNames getStyleRef()
    {
        return styleRef;
    }

    public final int getFaceIndex()
    {
        return faceIndex;
    }

    public final FontFileRef[] getTables()
    {
        return tables;
    }
}
