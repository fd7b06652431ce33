/*
 * Writes a drop-down choice field built from a text box's lines. The lines become the /Opt list,
 * and one of them is both the value and the text drawn in the appearance. The constructor widens
 * the bounds before building the appearance, because the appearance box and the text position are
 * taken from those bounds.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

class ListBoxField extends FormField
{
    private static final int COMBO_FLAG_BIT = 17;
    private static final int HORIZONTAL_PADDING = 10;
    private static final int VERTICAL_PADDING = 2;
    private final int selectedIndex;
    private final List<String> options;
    private final FontMetrics fontRef;
    private final ArgbColor defaultColor = ArgbColor.DEFAULT_COLOR;
    private FormXObjectWriter appearance;


    ListBoxField(PdfPage page, com.aspose.drawing.internal.pathmodel.TextBox textBox)
    {
        super(page, textBox);
        this.selectedIndex = textBox.getLineCount();
        this.options = textBox.getLines();
        this.fontRef = textBox.getFont();
        computeBounds();
        buildAppearance();
    }
    
    
    @Override
    protected int getFieldType()
    {
        return FieldType.CHOICE;
    }
    
    
    @Override
    protected int getFieldFlags()
    {
        // Combo box field flag
        final int comboFlag = 0x20000;
        // 1 << 17, that is 131072, is the /Ff bit that makes the choice field a combo box; it is
        // OR-ed onto the base flag.
        return comboFlag | super.getFieldFlags();
    }
    
    
    @Override
    protected void writeFieldSpecifics(PdfWriter2 writer)
    {
        writer.writeRaw("/Opt [");
        final int size = this.options.size();
        for(int i = 0; i < size; i++)
        {
            writer.writeUnicodeString(this.options.get_Item(i));
            writer.writeSpace();
        }
        
        writer.writeRaw("]");
        writer.writeStringEntry("/V", this.options.get_Item(this.selectedIndex));
        writer.writeTextEntry(DA_KEY, this.buildDaString(this.fontRef, this.defaultColor), false);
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


    /**
     * Adds 10 units to the right edge and 2 to the bottom edge, each clamped to the page. For
     * example, a box from x 50 to 150 on a 155-wide page ends at 155, not 160. The left and top
     * edges stay where they were.
     */
    private void computeBounds()
    {
        float right = this.getBounds().getRight() + HORIZONTAL_PADDING;
        float bottom = this.getBounds().getBottom() + VERTICAL_PADDING;

        if(bottom > this.page.getHeight())
            bottom = this.page.getHeight();

        if(right > this.page.getWidth())
            right = this.page.getWidth();

        this.setBounds(RectangleConverter.toRectangleF(RectangleFloat.fromLTRB(this.getBounds().getLeft(), this.getBounds().getTop(), right, bottom)));
    }


    private void buildAppearance()
    {
        // The appearance must be assigned before buildStreamContent runs, because that method
        // reads the appearance's bounds for the background box.
        this.appearance = new FormXObjectWriter(context);
        this.appearance.setBoundingBox(new RectangleFloat(0f, 0f, this.getBounds().getWidth(), this.getBounds().getHeight()));
        this.appearance.setBuffer(this.buildStreamContent());
    }


    private MemoryStream buildStreamContent()
    {
        MemoryStream stream = new MemoryStream();
        PdfWriter writer = new PdfWriter(stream);
        FormField.drawBackgroundBox(writer, RectangleConverter.toRectangleF(this.appearance.getBounds()));
        FormField.beginTextBlock(writer);
        FormField.setFillColor(writer, this.defaultColor);
        PdfFont pdfFont = this.writeFontSetting(writer, this.fontRef);
        // With a 22-high field and a 12-point font, the text starts at y 9.
        FormField.setTextMatrix(writer, this.getBounds().getHeight() - this.fontRef.getSize() - 1f);
        FormField.moveTextPosition(writer, 0f, 0f);
        // Only the selected option is drawn, on a single line.
        FormField.writeTextValue(writer, this.options.get_Item(this.selectedIndex), pdfFont);
        FormField.endTextBlock(writer);
        return stream;
    }
}
