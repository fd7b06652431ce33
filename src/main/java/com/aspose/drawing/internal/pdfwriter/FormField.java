/*
 * Base class for interactive form widgets. It writes the shared widget dictionary and leaves three
 * things to subclasses through hooks called from write: the field type, the field-specific keys
 * and the appearance objects. It also holds static helpers that subclasses use to draw appearance
 * streams: a background box, a marked text block, fill colour, font, text position and string
 * output. Subclasses build their appearance in their own constructor, after this constructor has
 * copied the element's location and bounds.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.pathmodel.LayoutElement;
import com.aspose.drawing.internal.uri.StringFormatter;

abstract class FormField extends PdfObject
{
    protected static final String DV_KEY = "/DV";
    protected static final String AP_KEY = "/AP";
    protected static final String AS_KEY = "/AS";
    protected static final String N_KEY = "/N";
    protected static final String DA_KEY = "/DA";
    protected static final String WHITE_FILL_OP = "1 g ";
    protected static final String BLACK_FILL_OP = "0 g ";
    protected static final String RECT_FILL_OP = " re f ";
    protected static final String MOVE_TO_OP = " m ";
    protected static final String LINE_STROKE_OP = " l s ";
    private static final boolean DEFAULT_FLAG = true;
    protected final PdfPage page;
    private final String fieldName;
    private final PointF origin = PointF.getEmpty();
    private final RectangleF bounds = RectangleF.getEmpty();
    private boolean readOnly = true;
    /**
     * Field flag bits for /Ff, filled only inside write by OR-ing in getFieldFlags.
     */
    private int flags;
    
    
    protected FormField(PdfPage page, LayoutElement element)
    {
        super(page.getContext());
        // The field's object number is appended to the element name, so two elements with the
        // same name still get distinct /T values, for example "Name_3" and "Name_4".
        this.fieldName = StringFormatter.format("{0}_{1}", new Object[]{element.getName(), getId()});
        element.getLocation().CloneTo(this.origin);
        this.readOnly = element.isKnown();
        element.getBounds().CloneTo(bounds);
        this.page = page;
    }
    
    
    /**
     * Fills a black rectangle and then a white one inset by one unit, leaving a one-unit frame.
     * For a 20 by 10 box at the origin, the operands are 0 0 20 10 and then 1 1 18 8. The right
     * and bottom values go into the last two operands of re, which equal the width and height for
     * a box at the origin.
     */
    protected static void drawBackgroundBox(PdfWriter writer, RectangleF rect)
    {
        // Draw the box's border.
        writer.writeRaw(BLACK_FILL_OP);
        writer.writeFloat(rect.getLeft());
        writer.writeSpace();
        writer.writeFloat(rect.getTop());
        writer.writeSpace();
        writer.writeFloat(rect.getRight());
        writer.writeSpace();
        writer.writeFloat(rect.getBottom());
        writer.writeRaw(RECT_FILL_OP);
        
        // Draw the box itself.
        writer.writeRaw(WHITE_FILL_OP);
        writer.writeFloat(rect.getLeft() + 1f);
        writer.writeSpace();
        writer.writeFloat(rect.getTop() + 1f);
        writer.writeSpace();
        writer.writeFloat(rect.getRight() - 2f);
        writer.writeSpace();
        writer.writeFloat(rect.getBottom() - 2f);
        writer.writeRaw(RECT_FILL_OP);
    }
    
    
    /**
     * Opens the /Tx marked-content section, saves the graphics state with q and starts a text
     * object. endTextBlock must follow to close these in reverse order.
     */
    protected static void beginTextBlock(PdfWriter writer)
    {
        writer.writeRaw(
            " /Tx BMC" + "\r\n"
            + "  q" + "\r\n"
            + "   BT" + "\r\n"
            + "    ");
    }
    
    
    protected static void endTextBlock(PdfWriter writer)
    {
        writer.writeRaw(
            "\r\n" +
            "   ET" + "\r\n"
            + "  Q" + "\r\n"
            + " EMC");
    }
    
    
    protected static void setFillColor(PdfWriter writer, ArgbColor color)
    {
        writer.writeRaw(PdfWriter.colorToText(color));
        writer.writeRaw(" rg ");
    }
    
    
    /**
     * Sets the text origin 2 units in from the left, at the given height. Callers pass the field
     * height minus the font size minus 1, so a 20-high field with a 12-point font starts its text
     * at y 7.
     */
    protected static void setTextMatrix(PdfWriter writer, float size)
    {
        writer.writeRaw("1 0 0 1 2 ");
        writer.writeFloat(size);
        writer.writeRaw(" Tm ");
    }
    
    
    protected static void moveTextPosition(PdfWriter writer, float x, float y)
    {
        writer.writeSpace();
        writer.writeFloat(x);
        writer.writeSpace();
        writer.writeFloat(y);
        writer.writeRaw(" Td ");
    }
    
    
    /**
     * Composite fonts write their glyph codes themselves. Any other font is cast to
     * TrueTypeFontWriter, so a font of neither kind throws ClassCastException.
     */
    protected static void writeTextValue(PdfWriter writer, String value, PdfFont font)
    {
        CompositeFont composite = TypeHelper.tryCast(font, CompositeFont.class);

        if(composite != null)
            writeEncodedText(writer, value, composite);
        else
            writeTextString(writer, value, (TrueTypeFontWriter)font);
    }
    
    
    protected static void writeEncodedText(PdfWriter writer, String value, CompositeFont font)
    {
        writer.writeRaw("(");
        font.collectGlyphs(value, writer);
        writer.writeRaw(") Tj ");
    }
    
    
    protected static void writeTextString(PdfWriter writer, String value, TrueTypeFontWriter font)
    {
        writer.writeRaw("(");
        font.recordText(value);
        writer.writeEscapedString(value);
        writer.writeRaw(") Tj ");
    }
    
    
    @Override
    public void write(PdfWriter2 writer)
    {
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writePair("/Type", "/Annot");
        writer.writePair("/Subtype", "/Widget");
        writer.writePair("/P", this.page.getReference());
        writer.writePair("/FT", PdfNameTables.getFieldTypeName(this.getFieldType()));
        // Every widget gets the print flag (4), whatever its other settings.
        writer.writeIntEntry("/F", AnnotationFlags.PRINT);
        // Flips the top-down element y into PDF's bottom-up space: on a 792-high page, a field at
        // y 100 is written at y 692.
        writer.writeRectEntry("/Rect", new RectangleF(bounds.getX(), page.getHeight() - bounds.getY(), bounds.getWidth(), bounds.getHeight()));
        // OR-ing keeps bits from earlier calls. /Ff is left out entirely when the result is 0.
        flags |= this.getFieldFlags();
        
        if(this.hasFlags())
            writer.writeIntEntry("/Ff", flags);
        
        writer.writeStringEntry("/T", this.fieldName);
        this.writeFieldSpecifics(writer);
        writer.endDictionary();
        writer.endObject();
        // The appearance objects are written after the widget object has been closed, as separate
        // objects that /AP refers to.
        this.writeAppearance(writer);
    }
    
    
    protected abstract int getFieldType();
    
    
    /**
     * Returns 1 when readOnly is false and 0 otherwise; subclasses OR their own bits onto this
     * value.
     */
    protected int getFieldFlags()
    {
        return readOnly ? 0 : 1;
    }
    
    
    protected abstract void writeFieldSpecifics(PdfWriter2 writer);
    
    
    protected abstract void writeAppearance(PdfWriter2 writer);
    
    
    /**
     * Builds the /DA string in the form "<colour> rg /<resource name> <size> Tf ", loading the
     * font through the form resources to get its resource name.
     */
    protected String buildDaString(FontMetrics font, ArgbColor color)
    {
        PdfFont pdfFont = context.getAcroForm().loadFont(font);
        return StringFormatter.format(
                "{0} rg /{1} {2} Tf ",
                new Object[]{
                        PdfWriter.colorToText(color),
                        pdfFont.getResourceName(),
                        PdfWriter.floatToText(font.getSize())});
    }
    
    
    /**
     * Writes the same font selection into an appearance stream and returns the loaded font. The
     * caller passes that font to writeTextValue so the text is written for the same font.
     */
    protected PdfFont writeFontSetting(PdfWriter writer, FontMetrics font)
    {
        writer.writeRaw("/");
        PdfFont pdfFont = context.getAcroForm().loadFont(font);
        writer.writeRaw(pdfFont.getResourceName());
        writer.writeSpace();
        writer.writeFloat(font.getSize());
        writer.writeRaw(" Tf ");
        return pdfFont;
    }
    
    
    private boolean hasFlags()
    {
        return this.flags != 0;
    }
    
    
    /**
     * The getters return copies, so callers cannot change the stored position or bounds; setBounds
     * copies its argument in.
     */
    PointF getPosition()
    {
        return origin.Clone();
    }
    
    
    String getFieldName()
    {
        return fieldName;
    }
    
    
    RectangleF getBounds()
    {
        return bounds.Clone();
    }
    
    
    void setBounds(RectangleF rect)
    {
        rect.CloneTo(bounds);
    }
    
    
    PdfPage getPage()
    {
        return page;
    }
}
