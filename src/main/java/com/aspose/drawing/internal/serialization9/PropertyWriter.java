/*
 * Writes an object's properties as XML through an XmlDocumentWriter on the given stream. Methods
 * for compound values call openElement with a key, write nested name/value pairs or text, and
 * finish with closeElement, so each open must be matched by exactly one close. Scalar helpers add
 * a single name/value pair to whatever element is currently open, and numbers are formatted with
 * the "r" format in the ContentWriter's culture. Binary payloads such as font data and resources
 * are not written inline: they are registered in the context's resource table and only the
 * returned integer id is written.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.FontStyle;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.drawing2d.DashCap;
import com.aspose.drawing.drawing2d.DashStyle;
import com.aspose.drawing.drawing2d.LineCap;
import com.aspose.drawing.drawing2d.LineJoin;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmapcodec.ColorRange;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.brushes2.Alignment;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.Capitalization;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.conversion.HexFormatter;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.XmlDocumentWriter;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.NamedValueCollection;
import com.aspose.drawing.internal.pathmodel.PropertyEntry;
import com.aspose.drawing.internal.pathmodel.SlideJump;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.uri.BooleanUtils;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.primitives.NumberFormatter;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

class PropertyWriter
{
    private static final String widthKey = "Width";
    private static final String xKey = "X";
    private static final String yKey = "Y";

    private final XmlDocumentWriter writer;
    /**
     * Provides the culture for number formatting, the resource table, nested writers for objects
     * and brushes, and the attribute writer used for ResourceId values.
     */
    private final ContentWriter context;

    public PropertyWriter(ContentWriter context, Stream stream)
    {
        writer = new XmlDocumentWriter(stream, true);
        this.context = context;
    }

    /**
     * Paired with closeElement; each write method that builds a nested element calls these two
     * around its contents.
     */
    public void openElement(String name)
    {
        writer.writeName(name);
    }

    public void openAttribute(String name)
    {
        writer.writeStartElement(name);
    }

    public void closeElement()
    {
        writer.writeEndElement();
    }

    public void closeAttribute()
    {
        writer.writeEndDocument();
    }

    /**
     * Writes the number as the text content of its own element, unlike writeIntAttribute, which
     * adds a pair to the element already open.
     */
    public void writeIntProperty(String key, int value)
    {
        openElement(key);
        writeText(NumberFormatter.format(value, context.culture));
        closeElement();
    }

    /**
     * Writes six numbers separated by single spaces, in the order M11, M12, M21, M22, OffsetX,
     * OffsetY, as the element's text.
     */
    public void writeMatrixProperty(String key, Matrix2 value)
    {
        openElement(key);

        writeText(StringFormatter.format("{0} {1} {2} {3} {4} {5}", new Object[] {Single.format(value.getM11(), "r", context.culture), Single.format(value.getM12(), "r", context.culture), Single.format(value.getM21(), "r", context.culture), Single.format(value.getM22(), "r", context.culture), Single.format(value.getOffsetX(), "r", context.culture), Single.format(value.getOffsetY(), "r", context.culture)}));
        closeElement();
    }

    public void writeColorRangeProperty(String key, ColorRange value)
    {
        openElement(key);

        writeColorProperty("HighColor", value.getHigh());
        writeColorProperty("LowColor", value.getLow());
        closeElement();
    }

    public void writeCropProperty(String key, RelativeMargins value)
    {
        openElement(key);

        writeDoubleProperty("CropLeft", value.getLeft());
        writeDoubleProperty("CropRight", value.getRight());
        writeDoubleProperty("CropTop", value.getTop());
        writeDoubleProperty("CropBottom", value.getBottom());
        closeElement();
    }

    /**
     * The object is written by an element writer obtained from context.beginElement and is nested
     * inside the key element.
     */
    public void writeObjectProperty(String key, SlideObject value)
    {
        openElement(key);
        context.beginElement().writeNode(value);
        closeElement();
    }

    /**
     * Hands the brush body to a new BrushWriter over the same context, nested inside the key
     * element.
     */
    public void writeBrushProperty(String key, Brush2 value)
    {
        openElement(key);
        new BrushWriter(context).write(value);
        closeElement();
    }

    public void writeEnumProperty(String key, Class enumType, int value)
    {
        openElement(key);
        writeText(EnumHelper.formatEnum(enumType, value));
        closeElement();
    }

    /**
     * A space is appended only after an item that is not the last one, so three values give two
     * spaces and an empty array gives empty text.
     */
    public void writeFloatArrayProperty(String key, float[] value)
    {
        openElement(key);

        TextBuilder sb = new TextBuilder();

        for (int i = 0; i < value.length;)
        {
            sb.append(Single.format(value[i], "r", context.culture));

            if (++i != value.length)
                sb.append(" ");
        }

        writeText(sb.toString());
        closeElement();
    }

    /**
     * JumpType and ActiveRect are always written. Page is left out when the index is -1, and
     * Target is left out when it is null or empty.
     */
    public void writeLinkProperty(String key, Hyperlink value)
    {
        openElement(key);
        writeEnumAttribute("JumpType", SlideJump.class, value.getMask());

        if (value.getIndex() != -1)
            writeIntAttribute("Page", value.getIndex());

        if (!StringFormatter.isNullOrEmpty(value.getTarget()))
            writeStringAttribute("Target", value.getTarget());

        writeRectangleProperty("ActiveRect", value.getBounds());
        closeElement();
    }

    public void writeRectangleProperty(String key, RectangleF value)
    {
        openElement(key);

        writeFloatProperty(xKey, value.getX());
        writeFloatProperty(yKey, value.getY());
        writeFloatProperty(widthKey, value.getWidth());
        writeFloatProperty("Height", value.getHeight());
        closeElement();
    }

    public void writePointProperty(String key, PointF value)
    {
        openElement(key);

        writeFloatProperty(xKey, value.getX());
        writeFloatProperty(yKey, value.getY());
        closeElement();
    }

    public void writeSizeProperty(String key, SizeF value)
    {
        openElement(key);

        writeFloatProperty(widthKey, value.getWidth());
        writeFloatProperty("Height", value.getHeight());
        closeElement();
    }

    /**
     * CompoundArray and DashPattern are left out when they are null or empty, so their absence
     * stands for no array. The brush is written last, as a nested element.
     */
    public void writePenProperty(String key, Pen2 value)
    {
        openElement(key);

        writeEnumAttribute("Alignment", Alignment.class, value.getKind());

        if (value.getCompoundArray() != null && value.getCompoundArray().length != 0)
            writeFloatArrayAttribute("CompoundArray", value.getCompoundArray());

        writeEnumAttribute("DashCap", DashCap.class, value.getDashCap());
        writeFloatProperty("DashOffset", value.getDashScale());

        if (value.getDashPattern() != null && value.getDashPattern().length != 0)
            writeFloatArrayAttribute("DashPattern", value.getDashPattern());

        writeEnumAttribute("DashStyle", DashStyle.class, value.getDashStyle());
        writeEnumAttribute("EndCap", LineCap.class, value.getEndCap());
        writeEnumAttribute("LineJoin", LineJoin.class, value.getLineJoin());
        writeFloatProperty("MiterLimit", value.getMiterLimit());
        writeEnumAttribute("StartCap", LineCap.class, value.getStartCap());
        writeFloatProperty(widthKey, value.getWidth());
        writeBrushProperty("Brush", value.getBrush());
        closeElement();
    }

    /**
     * Size, style, family name and capitalization are always written. The font's binary data is
     * embedded only when context.loadHandlers() returns true.
     */
    public void writeFontProperty(String key, FontMetrics value)
    {
        openElement(key);

        writeFloatProperty("SizePoints", value.getSize());
        writeEnumAttribute("Style", FontStyle.class, value.getStyle());
        writeStringAttribute("FamilyName", value.getFamilyName());
        writeEnumAttribute("Capitals", Capitalization.class, value.getKind());

        if (context.loadHandlers())
        {
            Stream stream = value.getFont().getMetrics().openStream();

            try
            {
                // rewind to the start of the font data
                stream.seek(0L, 0);

                byte[] data = null;
                // A MemoryStream's contents are taken directly with toArray; any other stream is
                // read to its end with readAllBytes.
                MemoryStream memory = TypeHelper.cast(stream, MemoryStream.class);

                if (memory != null)
                    data = memory.toArray();
                else
                    data = ByteWriter.readAllBytes(stream);

                // The bytes are registered in the resource table and only the returned id is
                // written, through the context's attribute writer.
                int resourceId = context.getResourceTable().registerData(data);
                context.getAttributeWriter().writeIntAttribute("ResourceId", resourceId);
            }
            finally
            {
                // Disposing in finally releases the font stream even if reading or registering the
                // data throws.
                stream.dispose();
            }
        }

        closeElement();
    }

    public void writeResourceProperty(String key, byte[] value)
    {
        openElement(key);

        int resourceId = context.getResourceTable().registerData(value);
        context.getAttributeWriter().writeIntAttribute("ResourceId", resourceId);
        closeElement();
    }

    public void writeStringProperty(String key, String value)
    {
        openElement(key);
        writeText(value);
        closeElement();
    }

    /**
     * Each string becomes its own Item element holding the string as text, in array order.
     */
    public void writeStringArrayProperty(String key, String[] value)
    {
        openElement(key);

        for (String val : value)
        {
            writeStringProperty("Item", val);
        }

        closeElement();
    }

    /**
     * Writes nothing at all, not even the Attributes element, when the collection is empty.
     * Otherwise each entry becomes an Attribute element carrying Name and Value.
     */
    public void writeAttributes(NamedValueCollection value)
    {
        if (value.getCount() == 0)
            return;

        openElement("Attributes");

        Iterator iterator = value.iterator();
        try
        {
            while (iterator.hasNext())
            {
                PropertyEntry pair = (PropertyEntry)iterator.next();
                openElement("Attribute");
                writeStringAttribute("Name", pair.getName());
                writeStringAttribute("Value", pair.getValue());
                closeElement();
            }
        }
        finally
        {
            // The iterator is disposed only if it implements Disposable, and this runs even when
            // writing an entry throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }

        closeElement();
    }

    /**
     * Like the other scalar helpers below, this adds a name/value pair to the element already open
     * and does not open an element of its own.
     */
    public void writeDoubleProperty(String name, double value)
    {
        writeStringAttribute(name, Double.format(value, "r", context.culture));
    }

    public void writeFloatProperty(String name, float value)
    {
        writeStringAttribute(name, Single.format(value, "r", context.culture));
    }

    public void writeIntAttribute(String name, int value)
    {
        writeStringAttribute(name, NumberFormatter.format(value, context.culture));
    }

    public void writeBoolProperty(String name, boolean value)
    {
        writeStringAttribute(name, BooleanUtils.booleanToStringWithProvider(value, context.culture));
    }

    public void writeStringAttribute(String name, String value)
    {
        writer.writeAttributeWithText(name, value);
    }

    public void writeMatrixAttribute(String name, Matrix2 value)
    {
        writeStringAttribute(name, StringFormatter.format("{0} {1} {2} {3} {4} {5}", new Object[] {Single.format(value.getM11(), "r", context.culture), Single.format(value.getM12(), "r", context.culture), Single.format(value.getM21(), "r", context.culture), Single.format(value.getM22(), "r", context.culture), Single.format(value.getOffsetX(), "r", context.culture), Single.format(value.getOffsetY(), "r", context.culture)}));
    }

    public void writeEnumAttribute(String name, Class enumType, int value)
    {
        writeStringAttribute(name, EnumHelper.formatEnum(enumType, value));
    }

    /**
     * Writes "#" followed by the hex form of the packed ARGB integer returned by toArgb.
     */
    public void writeColorProperty(String name, ArgbColor value)
    {
        writeStringAttribute(name, StringFormatter.format("#{0}", new Object[] {HexFormatter.toHex(value.toArgb())}));
    }

    /**
     * Uses the same space-separated layout as writeFloatArrayProperty, but stores the result as
     * one attribute value instead of element text.
     */
    public void writeFloatArrayAttribute(String name, float[] values)
    {
        TextBuilder builder = new TextBuilder();

        for (int i = 0; i < values.length;)
        {
            builder.append(Single.format(values[i], "r", context.culture));

            if (++i != values.length)
                builder.append(" ");
        }

        writeStringAttribute(name, builder.toString());
    }

    public void writeText(String text)
    {
        writer.writeText(text);
    }
}
