/*
 * Reads and writes TextField elements for the base ControlSerializer. matches accepts only
 * TextField objects, createShape supplies a new TextField, and the read and write hooks map its
 * properties to named values. Reading handles all nine properties in one method. Writing splits
 * them: writeSpecific writes five scalar pairs, and writeDefaults writes Size, Value, PlainText
 * and DefaultFont as nested elements or text.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.pathmodel.LayoutElement;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TextField;

class TextFieldHandler extends ControlSerializer
{
    @Override
    protected String elementName()
    {
        return "TextField";
    }

    @Override
    public boolean matches(SlideObject element)
    {
        return TypeHelper.isInstance(element, TextField.class);
    }

    /**
     * Every property is optional. Each value is read into a single-element array and passed to its
     * setter only when the read returns true, so an absent value leaves the TextField's current
     * setting unchanged.
     */
    @Override
    protected void readSpecific(LayoutElement element, AttributeReader reader)
    {
        TextField textField = TypeHelper.<TextField>cast(element, TextField.class);
        boolean[] IsRichText = new boolean[] {false};
        boolean b_IsRichText = reader.readBoolean("IsRichText", IsRichText);
        if (b_IsRichText) textField.setRichText(IsRichText[0]);
        int[] MaxLength = new int[] {0};
        boolean b_MaxLength = reader.readInt("MaxLength", MaxLength);
        if (b_MaxLength) textField.setMaxLength(MaxLength[0]);
        ArgbColor[] FontColor = new ArgbColor[] {null};
        boolean b_FontColor = reader.readColor("FontColor", FontColor);
        if (b_FontColor) textField.setFontColor(FontColor[0]);
        boolean[] IsMultiline = new boolean[] {false};
        boolean b_IsMultiline = reader.readBoolean("IsMultiline", IsMultiline);
        if (b_IsMultiline) textField.setMultiline(IsMultiline[0]);
        float[] LineHeight = new float[] {0};
        boolean b_LineHeight = reader.readFloat("LineHeight", LineHeight);
        if (b_LineHeight) textField.setLineHeight(LineHeight[0]);
        SizeF Size = new SizeF();
        SizeF[] SizeRef = new SizeF[] {Size};
        boolean b_Size = reader.readSizeF("Size", SizeRef);
        // The reader may put a different SizeF into the slot, so the slot's value is copied into
        // the local before setSize uses it.
        SizeRef[0].CloneTo(Size);
        if (b_Size) textField.setSize(Size);
        String[] Value = new String[] {null};
        // Value and PlainText are read back with readName; writeDefaults writes them with
        // writeStringProperty.
        boolean b_Value = reader.readName("Value", Value);
        if (b_Value) textField.setValue(Value[0]);
        String[] PlainText = new String[] {null};
        boolean b_PlainText = reader.readName("PlainText", PlainText);
        if (b_PlainText) textField.setPlainText(PlainText[0]);
        FontMetrics[] DefaultFont = new FontMetrics[] {null};
        // DefaultFont is read as a whole FontMetrics. On the write side, writeFontProperty may
        // also embed the font's bytes as a resource.
        boolean b_DefaultFont = reader.readFont("DefaultFont", DefaultFont);
        if (b_DefaultFont) textField.setDefaultFont(DefaultFont[0]);
    }

    @Override
    protected void writeSpecific(LayoutElement element, ContentWriter writer)
    {
        // Each scalar is written as a name/value pair on the element already open, through the
        // context's attribute writer. FontColor is written as a "#" hex ARGB string.
        TextField textField = TypeHelper.<TextField>cast(element, TextField.class);
        writer.getAttributeWriter().writeBoolProperty("IsRichText", textField.isRichText());
        writer.getAttributeWriter().writeIntAttribute("MaxLength", textField.getMaxLength());
        writer.getAttributeWriter().writeColorProperty("FontColor", textField.getFontColor());
        writer.getAttributeWriter().writeBoolProperty("IsMultiline", textField.isMultiline());
        writer.getAttributeWriter().writeFloatProperty("LineHeight", textField.getLineHeight());
    }

    @Override
    protected void writeDefaults(LayoutElement element, ContentWriter writer)
    {
        TextField textField = TypeHelper.<TextField>cast(element, TextField.class);
        writer.getAttributeWriter().writeSizeProperty("Size", textField.getSize());
        writer.getAttributeWriter().writeStringProperty("Value", textField.getValue());
        writer.getAttributeWriter().writeStringProperty("PlainText", textField.getPlainText());
        writer.getAttributeWriter().writeFontProperty("DefaultFont", textField.getDefaultFont());
    }

    @Override
    protected LayoutElement createShape()
    {
        return new TextField();
    }
}
