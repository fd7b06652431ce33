/*
 * Writes typed values as XML attribute text through the base writer's writeAttributeWithText. Each
 * number is formatted with NumberFormatter, and compound values such as points, rectangles and
 * matrices are joined with commas and no spaces. Colors become a "#" followed by the hex form of
 * their ARGB integer.
 */
package com.aspose.drawing.internal.pdf.appearance;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.encoding2.XmlDocumentWriter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.util2.NumberFormatter;
import com.aspose.drawing.system.io.Stream;

public class AttributeWriter extends XmlDocumentWriter {
    /**
     * ownsStream is passed through to the base writer, together with the explicit encoding.
     */
    public AttributeWriter(Stream stream, ByteEncoder encoding, boolean ownsStream) {
        super(stream, encoding, ownsStream);
    }

    public AttributeWriter(Stream stream, boolean ownsStream) {
        super(stream, ownsStream);
    }

    public void writeDouble(String localName, double value) {
        super.writeAttributeWithText(localName, NumberFormatter.formatDouble(value));
    }

    public void writeFloat(String localName, float value) {
        super.writeAttributeWithText(localName, NumberFormatter.formatFloat(value));
    }

    public void writeColor(String localName, ArgbColor value) {
        // The whole ARGB integer is formatted, so alpha is part of the hex text. Its digit count
        // and case depend on formatHex.
        super.writeAttributeWithText(localName, StringFormatter.format("#{0}", new Object[]{NumberFormatter.formatHex(value.toArgb())}));
    }

    public void writePoint(String localName, float x, float y) {
        super.writeAttributeWithText(localName, StringFormatter.format("{0},{1}", new Object[]{NumberFormatter.formatFloat(x), NumberFormatter.formatFloat(y)}));
    }

    public void writeRectangle(String localName, RectangleF rectangle) {
        // The four values are x, y, width and height, not two corners.
        super.writeAttributeWithText(localName, StringFormatter.format("{0},{1},{2},{3}", new Object[]{NumberFormatter.formatFloat(rectangle.getX()), NumberFormatter.formatFloat(rectangle.getY()), NumberFormatter.formatFloat(rectangle.getWidth()), NumberFormatter.formatFloat(rectangle.getHeight())}));
    }

    public void writeMatrix(String localName, Matrix2 value) {
        // The six components are written in the order a, b, c, d, e, f.
        super.writeAttributeWithText(localName, StringFormatter.format("{0},{1},{2},{3},{4},{5}", new Object[]{NumberFormatter.formatFloat(value.getA()), NumberFormatter.formatFloat(value.getB()), NumberFormatter.formatFloat(value.getC()), NumberFormatter.formatFloat(value.getD()), NumberFormatter.formatFloat(value.getE()), NumberFormatter.formatFloat(value.getF())}));
    }
}
