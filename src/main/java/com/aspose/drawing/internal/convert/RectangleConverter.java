/*
 * Converts rectangles both ways between the internal RectangleInt and RectangleFloat and the
 * public Rectangle and RectangleF. Each method builds a new rectangle from the source's position
 * and size and keeps both edges and dimensions as they are.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public final class RectangleConverter
{
    private RectangleConverter()
    {
    }

    public static com.aspose.drawing.Rectangle toRectangle(RectangleInt rect)
    {
        // Internal left and top map to the public X and Y; width and height carry over unchanged.
        return new com.aspose.drawing.Rectangle(rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight());
    }

    public static com.aspose.drawing.RectangleF toRectangleF(RectangleFloat rect)
    {
        return new com.aspose.drawing.RectangleF(rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight());
    }

    public static RectangleInt toInternalRectangle(com.aspose.drawing.Rectangle rectangle)
    {
        return new RectangleInt(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    public static RectangleFloat toInternalRectangleF(com.aspose.drawing.RectangleF rectangleF)
    {
        return new RectangleFloat(rectangleF.getX(), rectangleF.getY(), rectangleF.getWidth(), rectangleF.getHeight());
    }
}
