package com.aspose.drawing.internal.emf3;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Base handler for a specific EMF+ record type. Encapsulates the
 * rendering logic for a record family.
 */
public abstract class RecordHandler
{
    /**
     * Converts PointSourceData to PointF.
     */
    public static PointF[] toPointFArray(PointSourceData[] points)
    {
        if (points == null)
            return null;

        PointF[] result = (PointF[]) SystemArray.setValueAt(SystemArray.createArray(TypeHelper.toType(PointF.class), points.length));
        for (int i = 0; i < points.length; i++)
        {
            points[i].getStartPoint().CloneTo(result[i]);
        }
        return result;
    }

    /**
     * Converts an array of BoundsData to RectangleF array.
     */
    protected static RectangleF[] toRectangleFArray(BoundsData[] bounds)
    {
        if (bounds == null)
            return null;

        RectangleF[] result = (RectangleF[]) SystemArray.setValueAt(SystemArray.createArray(TypeHelper.toType(RectangleF.class), bounds.length));
        for (int i = 0; i < bounds.length; i++)
        {
            bounds[i].getBounds().CloneTo(result[i]);
        }
        return result;
    }

    /**
     * Executes handler logic for a record.
     */
    public final void handle(EmfPlusRecord record, RenderContext context)
    {
        dispatch(record, context);
    }

    /**
     * Performs handler-specific rendering operations.
     */
    protected abstract void dispatch(EmfPlusRecord record, RenderContext context);
}
