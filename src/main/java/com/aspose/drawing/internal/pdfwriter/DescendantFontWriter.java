package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * The CIDFont that a Type0 font names under /DescendantFonts, with its font descriptor. CIDs are
 * the glyph indices that the composite font writes, so CIDFontType2 maps them to glyphs one to one.
 */
class DescendantFontWriter extends PdfObject
{
    /** /DW: the width of glyphs that /W does not list. */
    private static final int DEFAULT_WIDTH = 1000;

    private final CompositeFont font;
    private final FontDescriptorWriter descriptor;

    DescendantFontWriter(PdfContext context, CompositeFont font)
    {
        super(context);
        this.font = font;
        this.descriptor = new FontDescriptorWriter(context, font);
    }

    @Override
    public void write(PdfWriter2 writer)
    {
        boolean trueType = this.font.getFontType() == FontSubtype.TYPE0_TYPE2;

        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Font");
        writer.writeEntry("/Subtype", trueType ? "/CIDFontType2" : "/CIDFontType0");
        writer.writeEntry("/BaseFont", StringFormatter.format("/{0}", new Object[]{this.font.baseFontName}));
        writer.writeEntry("/CIDSystemInfo", "<< /Registry (Adobe) /Ordering (Identity) /Supplement 0 >>");
        writer.writeEntry("/FontDescriptor", this.descriptor.getReference());
        writer.writeIntEntry("/DW", DEFAULT_WIDTH);
        writer.writeEntry("/W", this.font.buildWidthArray(DEFAULT_WIDTH));
        if (trueType)
        {
            writer.writeEntry("/CIDToGIDMap", "/Identity");
        }
        writer.endDictionary();
        writer.endObject();

        this.descriptor.write(writer);
    }
}
