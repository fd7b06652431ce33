/*
 * Converts a single figure in both directions between a path resource and a segment list. Reading
 * groups the resource's records with FigureGrouper and adds one Bezier shape per group. Writing
 * requires every segment to be a BezierPath and joins the record lists that BezierRecordWriter
 * makes for them, in order.
 */
package com.aspose.drawing.internal.pathconvert;

import com.aspose.drawing.internal.Exceptions.ApplicationException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.GeometryBase;
import com.aspose.drawing.internal.imaging2.PathSegmentList;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.paths3.BezierPath;
import com.aspose.drawing.internal.pathresource.BezierKnotRecord;
import com.aspose.drawing.internal.pathresource.PathRecord;
import com.aspose.drawing.internal.pathresource2.PathResource;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class FigureConverter
{
    private FigureConverter()
    {
    }

    public static PathSegmentList toFigure(PathResource pathResource)
    {
        if (pathResource == null)
        {
            throw new ArgumentNullException("pathResource");
        }
        PathSegmentList figure = new PathSegmentList();
        appendFigure(figure, pathResource);
        return figure;
    }

    public static PathResource toPathResource(PathSegmentList figure,
                                              Size2 sourceResolution)
    {
        if (figure == null)
        {
            throw new ArgumentNullException("figure");
        }
        PathResource pathResource = new PathResource();
        pathResource.setRecords(toRecords(figure, sourceResolution));
        return pathResource;
    }

    private static void appendFigure(PathSegmentList figure, PathResource pathResource)
    {
        // Each group is one run of consecutive knot records, so a resource with several runs
        // becomes one figure that holds several segments.
        Iterator<List<BezierKnotRecord>> iterator = FigureGrouper.groupFigures(pathResource.getRecords()).iterator();
        try
        {
            while (iterator.hasNext())
            {
                figure.addSegment(BezierRecordWriter.toBezierShape(iterator.next()));
            }
        }
        finally
        {
            // The iterator is disposed only if it implements Disposable, and the finally block
            // runs even when building a shape throws.
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
    }

    private static List<PathRecord> toRecords(PathSegmentList figure, Size2 sourceResolution)
    {
        List<PathRecord> records = new List<PathRecord>();
        for (GeometryBase bezierShape : figure.getSegments())
        {
            // Any segment that is not a Bezier path stops the whole conversion, so no part of the
            // list is returned.
            if (!TypeHelper.isAssignable(bezierShape, BezierPath.class))
            {
                throw new ApplicationException(
                                                                                                                                                                                        "Only Bezier shapes are supported");
            }
            BezierPath bezier = (BezierPath)bezierShape;
            // Each shape adds its own length record in front of its knot records, so the sub-paths
            // stay apart when read back.
            records.addRange(BezierRecordWriter.toRecords(bezier, sourceResolution));
        }
        return records;
    }
}
