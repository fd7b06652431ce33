/*
 * Writes a FontDescriptor dictionary for a PdfFont, together with the streams the dictionary
 * points to. The constructor picks the font program stream from the font type and, for PDF/A
 * output, creates a CIDSet stream. write emits the descriptor first, which refers to those streams
 * by reference, and then writes the streams themselves. The font program bytes are filled in only
 * at write time, from PdfFont.writeTo.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.StringUtil;

class FontDescriptorWriter extends PdfObject
{
    private final PdfFont font;
    private FontFileObject fontFile;
    private ContentStream cidSet;

    FontDescriptorWriter(PdfContext context, PdfFont font)
    {
        super(context);
        this.font = font;
        // Both CIDFontType0 kinds embed a FontFile3 stream with subtype /CIDFontType0C, and
        // CIDFontType2 embeds a FontFile2 stream. A simple TrueType font gets no stream here, so
        // fontFile stays null, and any other type throws.
        switch (font.getFontType())
        {
            case FontSubtype.TYPE0_TOP_DICT:
            case FontSubtype.TYPE0_OPEN_TYPE:
                this.fontFile = new FontFile3Object(context, "/CIDFontType0C");
                break;

            case FontSubtype.TYPE0_TYPE2:
                this.fontFile = new FontFile2Object(context);
                break;

            case FontSubtype.SIMPLE_TRUE_TYPE:
                break;

            default:
                throw new InvalidOperationException("Unexpected font type.");
        }

        if (this.context.isPdfA())
        {
            this.cidSet = new ContentStream(context);
        }
    }
    
    @Override
    public void write(PdfWriter2 writer)
    {
        this.writeDescriptor(writer);

        if (fontFile != null)
        {
            this.font.writeTo(this.fontFile.getContentBuffer());
            this.fontFile.write(writer);
        }

        if (this.context.isPdfA())
        {
            // The CIDSet content is a single byte, appended each time write runs.
            cidSet.writeByte((byte) 0x80);
            this.cidSet.write(writer);
        }
    }

    private void writeDescriptor( PdfWriter2 writer )
    {
        writer.beginObject( this );
        writer.beginDictionary();
        writer.writeRawEntry( "/Type", "/FontDescriptor" );
        writer.writeRawEntry( "/FontName", StringUtil.format( "/{0}", new Object[]{this.font.getName()} ) );
        writer.writeEntry( "/StemV", 80 );
        writer.writeEntry( "/Descent", this.font.getDescent() );
        writer.writeEntry( "/Ascent", this.font.getAscent() );
        writer.writeEntry( "/CapHeight", this.font.getCapHeight() );
        writer.writeEntry( "/Flags", this.font.getFlags() );
        writer.writeEntry( "/ItalicAngle", this.font.getItalicAngle() );
        writer.writeEntry( "/FontBBox", this.font.getBoundingBox() );

        if (this.context.isPdfA())
        {
            writer.writeRawEntry( "/CIDSet", this.cidSet.getReference() );            
        }

        if (this.fontFile != null)
        {
            writer.writeRawEntry( this.fontFile.getFileKey(), this.fontFile.getReference() );
        }

        writer.endDictionary();
        writer.endObject();
    }
}
