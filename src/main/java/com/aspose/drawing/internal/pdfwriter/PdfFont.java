/*
 * Base for PDF font objects: create returns CompositeFont for the three Type 0 subtypes and
 * TrueTypeFontWriter for simple TrueType. The constructor derives a six-letter subset tag from the
 * object id and builds the font name from it. The metric getters scale FontInfo values into the
 * 1000-unit glyph space that FontDescriptorWriter writes. writeTo hands the stream to the
 * subclass's writeFontFile.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.font3.FontInfo;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.StringUtil;
import com.aspose.drawing.system.io.Stream;

public abstract class PdfFont extends PdfObject
{
    /**
     * Bit 0 requests bold and bit 1 requests italic; isBold and isItalic test these bits.
     */
    private final int styleBits;
    private final int fontType;
    protected FontInfo info;
    protected String name;
    protected boolean embedded;
    protected String subsetPrefix;
    protected String baseFontName;

    protected PdfFont(PdfContext context, int styleBits, FontInfo info, int fontType)
    {
        super(context);

        this.styleBits = styleBits;
        this.info = info;
        this.fontType = fontType;
        // Must run before buildFullName, which appends the prefix.
        this.subsetPrefix = buildSubsetPrefix();
        // embedded still has its default false here, so the base buildFullName adds the subset
        // prefix. Later setEmbedded calls do not rebuild the name.
        this.name = buildFullName();
    }

    /**
     * Creates Pdf Font object depending on the type
     * @param context - PdfContext
     * @param styleBits - bitmask for style
     * @param info - font metadata
     * @param fontType - font type
     * @param fontTag - font tag
     * @return PdfFont object
     */
    public static PdfFont create(PdfContext context, int styleBits, FontInfo info, int fontType, int fontTag)
    {
        switch (fontType)
        {
            case FontSubtype.TYPE0_TOP_DICT:
            case FontSubtype.TYPE0_OPEN_TYPE:
            case FontSubtype.TYPE0_TYPE2:
                return new CompositeFont(context, styleBits, info, fontType, fontTag);

            case FontSubtype.SIMPLE_TRUE_TYPE:
                return new TrueTypeFontWriter(context, styleBits, info, fontType);

            default:
                throw new InvalidOperationException("Unexpected font type.");
        }
    }

    public void writeTo(Stream stream)
    {
        writeFontFile(stream);
    }

    /**
     * Writes the font program that the descriptor embeds.
     */
    public abstract void writeFontFile(Stream stream);

    /**
     * The name written as /BaseFont; by default the full name.
     */
    protected String buildBaseFontName()
    {
        return this.name;
    }

    /**
     * Six upper-case letters from the object number in base 26, e.g. 42 gives "AAAABQ", so each
     * font of a document gets its own subset tag.
     */
    private String buildSubsetPrefix()
    {
        char[] tag = new char[6];
        int value = getId();
        for (int i = tag.length - 1; i >= 0; i--)
        {
            tag[i] = (char) ('A' + value % 26);
            value /= 26;
        }
        return new String(tag);
    }

    protected int toGlyphSpace(int value)
    {
        // Integer math truncates toward zero: 1638 font units at 2048 units per em give 1638000 /
        // 2048 = 799.
        return value * 1000 / this.info.getUnitsPerEm();
    }

    public boolean isBold()
    {
        // A bold request counts only when face index bit 0 is clear, so such a face gets no ,Bold
        // suffix. isItalic does the same with bit 1.
        return (this.styleBits & 1) != 0 &&
            (this.info.getFaceIndex() & 1) == 0;
    }

    public boolean isItalic()
    {
        return (this.styleBits & 2) != 0 &&
            (this.info.getFaceIndex() & 2) == 0;
    }

    public String getName()
    {
        return this.name;
    }

    public int getDescent()
    {
        // Flips the sign of the scaled value: 400 units at 1000 units per em gives -400.
        return -this.toGlyphSpace(this.info.getDescent());
    }

    public int getAscent()
    {
        return this.toGlyphSpace(this.info.getAscent());
    }

    public int getCapHeight()
    {
        return this.toGlyphSpace(this.info.getUnderlineThickness());
    }

    public int getFlags()
    {
        // 1 << 5, 1 << 6 and 1 << 18 are flag bits 6, 7 and 19, counted from 1. Face index bit 1
        // adds 1 << 6 and bit 0 adds 1 << 18, so face index 3 gives 32 + 64 + 262144 = 262240.
        return (1 << 5) // 6 - symbolic
            | ((this.info.getFaceIndex() & 2) != 0 ? 1 << 6 : 0)
            | ((this.info.getFaceIndex() & 1) != 0 ? 1 << 18 : 0);
    }

    public RectangleF getBoundingBox()
    {
        return new RectangleF(
            this.toGlyphSpace(this.info.getMinY()),
            this.toGlyphSpace(this.info.getMaxX()),
            this.toGlyphSpace(this.info.getBottomBound() - this.info.getMinY()),
            this.toGlyphSpace(this.info.getUnderlinePosition() - this.info.getMaxX()));
    }

    /**
     * @return italic angle
     */
    public float getItalicAngle()
    {
        return this.info.getFontSize();
    }

    @Override
    int getResourceType()
    {
        return 1;
    }

    int getFontType()
    {
        return this.fontType;
    }

    boolean isEmbedded()
    {
        return embedded;
    }

    void setEmbedded(boolean embedded)
    {
        this.embedded = embedded;
    }

    protected String buildBaseName()
    {
        String s = this.info.getPostScriptName();
        if (s == null)
        {
            // Without a PostScript name, spaces in the full name become #20, the PDF name escape
            // for a space: Times New Roman becomes Times#20New#20Roman.
            s = StringUtil.replace(this.info.getFullName(), " ", "#20");
        }

        return s;
    }

    protected String buildFullName()
    {
        TextBuilder sb = new TextBuilder();
        if (!this.embedded)
        {
            sb.append(this.subsetPrefix);
            sb.append("+");
        }

        sb.append(this.buildBaseName());
        if (this.isBold() && this.isItalic())
        {
            sb.append(",BoldItalic");
        }
        else if (this.isBold())
        {
            sb.append(",Bold");
        }
        else if (this.isItalic())
        {
            sb.append(",Italic");
        }

        // For a bold font with prefix AAAABQ and base name Arial, this gives AAAABQ+Arial,Bold.
        // Any spaces left, such as those in a PostScript name, are removed.
        return sb.replace(" ", StringUtil.EMPTY).toString();
    }
}
