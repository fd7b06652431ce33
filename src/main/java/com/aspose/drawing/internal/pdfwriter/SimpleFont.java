package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.font3.FontInfo;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

/**
 * Base for simple (single-byte) fonts. Content strings carry the character codes themselves, read
 * through /WinAnsiEncoding, and /Widths lists the codes from the lowest to the highest one used.
 */
abstract class SimpleFont extends PdfFont
{
    /** Highest character code a simple font maps. */
    protected static final int lastCharCode = 255;

    /** The document options. */
    protected final PdfOptions settings;

    private FontDescriptorWriter descriptor;
    private char lastChar;
    private boolean[] usedChars;

    protected SimpleFont(PdfContext context, int styleBits, FontInfo info, int fontType)
    {
        super(context, styleBits, info, fontType);
        this.settings = context.getOptions();
        this.baseFontName = buildBaseFontName();
    }

    /**
     * @return the /Subtype name, e.g. "/TrueType"
     */
    abstract String getSubtype();

    void setDescriptor(FontDescriptorWriter descriptor)
    {
        this.descriptor = descriptor;
    }

    void setLastChar(char lastChar)
    {
        this.lastChar = lastChar;
    }

    void setUsedChars(boolean[] usedChars)
    {
        this.usedChars = usedChars;
    }

    /**
     * Marks the characters of text as used; codes above the last character are not listed.
     */
    void recordText(String text)
    {
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c <= this.lastChar)
            {
                this.usedChars[c] = true;
            }
        }
    }

    /**
     * Writes the whole font file, unless a subclass has already written a subset into the
     * stream.
     */
    @Override
    public void writeFontFile(Stream stream)
    {
        byte[] data = this.info.getData();
        if (stream.getLength() == 0 && data != null)
        {
            stream.write(data, 0, data.length);
        }
    }

    @Override
    public void write(PdfWriter2 writer)
    {
        int first = 0;
        while (first < this.lastChar && !this.usedChars[first])
        {
            first++;
        }
        int last = this.lastChar;
        while (last > first && !this.usedChars[last])
        {
            last--;
        }

        // Unused codes in the range get width 0.
        int[] widths = new int[last - first + 1];
        for (int c = first; c <= last; c++)
        {
            if (this.usedChars[c])
            {
                widths[c - first] = toGlyphSpace(this.info.getGlyphs().getGlyphOrDefault((char) c).getAdvanceWidth());
            }
        }

        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Font");
        writer.writeEntry("/Subtype", getSubtype());
        writer.writeEntry("/BaseFont", StringFormatter.format("/{0}", new Object[]{this.baseFontName}));
        writer.writeIntEntry("/FirstChar", first);
        writer.writeIntEntry("/LastChar", last);
        writer.writeIntArrayEntry("/Widths", widths);
        writer.writeEntry("/Encoding", "/WinAnsiEncoding");
        writer.writeEntry("/FontDescriptor", this.descriptor.getReference());
        writer.endDictionary();
        writer.endObject();

        this.descriptor.write(writer);
    }
}
