/*
 * Converts between Bezier path shapes and flat lists of path records, holding no state between
 * calls. toBezierShape turns one group of knot records into a path, taking its points from
 * FigureGrouper.toPoints. toRecords goes the other way: it writes a length record, then one knot
 * record for each three points, after dividing each point by the resolution through PointScaler.
 */
package com.aspose.drawing.internal.pathconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.GeometryBase;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.paths3.BezierPath;
import com.aspose.drawing.internal.pathresource.BezierKnotRecord;
import com.aspose.drawing.internal.pathresource.LengthRecord;
import com.aspose.drawing.internal.pathresource.PathRecord;
import com.aspose.drawing.system.collections.Generic.List;

public final class BezierRecordWriter
{
    private BezierRecordWriter()
    {
    }

    public static GeometryBase toBezierShape(List<BezierKnotRecord> records)
    {
        if (records == null)
        {
            throw new ArgumentNullException("records");
        }
        if (records.size()==0)
        {
            throw new ArgumentException("records empty");
        }
        // Only the first record's closed flag decides whether the whole shape is closed.
        return new BezierPath(FigureGrouper.toPoints(records),
                              records.get_Item(0).isClosed());
    }

    public static List<PathRecord> toRecords(BezierPath shape, Size2 sourceResolution)
    {
        if (shape == null)
        {
            throw new ArgumentNullException("shape");
        }
        FloatPoint[] points = shape.getPoints();
        // knot count kept as an unsigned 16-bit value
        int count = points.length / 3 & 0xffff;
        List<PathRecord> records = new List<PathRecord>();
        // A shape with fewer than three points gives an empty list, with no length record at all.
        if (count == 0)
        {
            return records;
        }
        LengthRecord length = new LengthRecord();
        length.setClosed(shape.isClosed());
        length.setLength(count);
        records.addItem(length);
        // Each pass takes three points in a row as one knot and writes them unscaled into its own
        // record.
        for (int i = 0; i < points.length; i += 3)
        {
            BezierKnotRecord knot = new BezierKnotRecord();
            knot.setClosed(shape.isClosed());
            knot.setKnots(PointScaler.unscalePoints(sourceResolution, points[i], points[i
                                                                                                        + 1], points[i + 2]));
            records.addItem(knot);
        }
        return records;
    }
}
