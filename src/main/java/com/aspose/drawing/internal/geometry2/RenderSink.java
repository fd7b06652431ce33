package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Renderer Sink
 */
public interface RenderSink {

    /**
     * Writes a byte.
     *
     * @param byteValue the byte value.
     */
    void writeByte(int byteValue);

    /**
     * Writes a record.
     *
     * @param a
     *            first value.
     * @param b
     *            second value.
     * @param c
     *            third value.
     */
    void writeRecord(int a, int b, int c);

    /**
     * Writes a curve.
     *
     * @param x first value.
     * @param y second value.
     * @param depthFlag
     *            depth flag.
     */
    void writeCurve(double x, double y, int depthFlag);

    /**
     * Writes an attribute.
     *
     * @param offsetX
     *            float value.
     * @param offsetY
     *            boolean flag.
     * @param c
     *            color.
     */
    void writeAttribute(float offsetX, boolean offsetY, ArgbColor c);

    /**
     * Writes an element.
     *
     * @param rectangle the rectangle.
     */
    void writeElement(RectangleInt rectangle);
}
