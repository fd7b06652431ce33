/*
 * Writes a text form field. Its widget keys describe either a plain value with a default
 * appearance or a rich-text value, and its appearance stream draws the value line by line. The
 * appearance is built in the constructor from the field's value, font, colour and bounds;
 * writeAppearance only writes that finished stream after the widget.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;

class PdfTextField extends FormField
{
    private static final int NO_FLAGS = 0;
    private static final int DEFAULT_FONT_SIZE = 12;
    private static final int RICH_TEXT_BIT = 25;
    private static final char[] LINE_BREAKS = {'\n', '\r'};
    private final boolean rich;
    private final String plainValue;
    private final FontMetrics fontRef;
    private final ArgbColor textColor;
    private final int maxLength;
    private final String richValue;
    private FormXObjectWriter appearance;


    PdfTextField(PdfPage page, com.aspose.drawing.internal.pathmodel.TextField field)
    {
        super(page, field);
        this.rich = field.isRichText();
        this.plainValue = field.getPlainText();
        this.fontRef = field.getDefaultFont();
        this.textColor = field.getFontColor();
        this.maxLength = field.getMaxLength();
        this.richValue = field.getValue();
        this.buildAppearance();
    }
    
    
    @Override
    protected int getFieldType()
    {
        return FieldType.TEXT;
    }
    
    
    @Override
    protected int getFieldFlags()
    {
        // Shift binds tighter than |, so a rich field adds 1 << 25 (33554432) to the base flag and
        // a plain field adds nothing.
        return PdfTextField.NO_FLAGS
                | (this.rich ? 1 : 0) << 25
                | super.getFieldFlags();
    }
    
    
    @Override
    protected void writeFieldSpecifics(PdfWriter2 writer)
    {
        // 0 means no limit, so /MaxLen is written only for a nonzero length.
        if(this.maxLength != 0)
            writer.writeIntEntry("/MaxLen", this.maxLength);

        // A rich field gets /RV and /DS only when its plain text is not empty. A plain field
        // always gets /DA, and gets /DV only for non-empty text.
        if(this.rich)
        {
            if(!this.plainValue.isEmpty())
            {
                writer.writeStringEntry("/RV", this.plainValue);
                writer.writeStringEntry("/DS", "font: 12pt Arial");
            }
        }
        else
        {
            writer.writeTextEntry(DA_KEY, this.buildDaString(this.fontRef, this.textColor), false);
            if(!this.plainValue.isEmpty())
                writer.writeStringEntry(DV_KEY, this.plainValue);
        }

        writer.writeStringEntry("/V", this.currentValue());
        writer.writeRaw(AP_KEY);
        writer.beginDictionary();
        writer.writeToken(N_KEY);
        writer.writeRaw(this.appearance.getReference());
        writer.endDictionary();
    }

    
    @Override
    protected void writeAppearance(PdfWriter2 writer)
    {
        this.appearance.write(writer);
    }
    
    
    private void buildAppearance()
    {
        this.appearance = new FormXObjectWriter(context);
        this.appearance.setBoundingBox(new RectangleFloat(0f, 0f, this.getBounds().getWidth(), this.getBounds().getHeight()));
        this.appearance.setBuffer(this.buildStreamContent());
    }

    
    private MemoryStream buildStreamContent()
    {
        MemoryStream stream = new MemoryStream();
        PdfWriter writer = new PdfWriter(stream);
        // Unlike the list box, no background box is drawn, so only the text is painted.
        FormField.beginTextBlock(writer);
        FormField.setFillColor(writer, this.textColor);
        PdfFont pdfFont = this.writeFontSetting(writer, this.fontRef);
        float height = this.getBounds().getHeight();
        FormField.setTextMatrix(writer, height - this.fontRef.getSize() - 1f);

        float currentHeight = 0;
        // The drawn text comes from the field value, split at each \n or \r, whether or not the
        // field is rich.
        String[] lines = StringFormatter.split(this.richValue, PdfTextField.LINE_BREAKS);
        // Each step lowers the offset by the font size, blank lines included, and the loop stops
        // once that drop exceeds the field height. With height 30 and size 12, the offsets are 0,
        // -12 and -24, and -36 ends the loop.
        for(int lineIndex = 0; lineIndex < lines.length && !(-currentHeight > height); lineIndex++, currentHeight -= this.fontRef.getSize())
            if(ByteWriter.isNotEmpty(lines[lineIndex]))
            {
                FormField.moveTextPosition(writer, 0, currentHeight);
                FormField.writeTextValue(writer, lines[lineIndex], pdfFont);
            }

        FormField.endTextBlock(writer);
        return stream;
    }

    
    /**
     * The markup value for a rich field, the plain text otherwise.
     */
    private String currentValue()
    {
        return this.rich ? this.richValue : this.plainValue;
    }
}
