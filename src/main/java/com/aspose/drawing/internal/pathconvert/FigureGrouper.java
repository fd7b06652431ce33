/*
 * Splits a stream of path records into figures and flattens knot records into a point array. Runs
 * of consecutive knot records form groups, and any other record closes the current run. toPoints
 * then joins a group's knots into one point list for building a path.
 */
package com.aspose.drawing.internal.pathconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.pathresource.BezierKnotRecord;
import com.aspose.drawing.internal.pathresource.PathRecord;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class FigureGrouper
{
    private FigureGrouper()
    {
    }

    public static List<List<BezierKnotRecord>> groupFigures(IGenericEnumerable<PathRecord> records)
    {
        if (records == null)
        {
            throw new ArgumentNullException("records");
        }
        // For example, [L, K, K, L, L, K] groups as [[K, K], [K]], because a run is only closed
        // when it is non-empty and non-knot records are never stored.
        List<List<BezierKnotRecord>> groups = new List();
        List<BezierKnotRecord> current = new List();
        Iterator<PathRecord> iterator = records.iterator();
        try
        {
            while (iterator.hasNext())
            {
                PathRecord record = iterator.next();
                BezierKnotRecord bezier = TypeHelper.tryCast(record, BezierKnotRecord.class);
                if (bezier != null)
                {
                    current.addItem(bezier);
                }
                else if (current.size() > 0)
                {
                    groups.addItem(current);
                    current = new List<BezierKnotRecord>();
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        // A run still open at the end of the stream has no closing record, so it is added here.
        if (current.size() > 0)
        {
            groups.addItem(current);
        }
        return groups;
    }

    public static FloatPoint[] toPoints(IGenericEnumerable<BezierKnotRecord> records)
    {
        if (records == null)
        {
            throw new ArgumentNullException("records");
        }
        List<FloatPoint> list = new List();
        Iterator<BezierKnotRecord> iterator = records.iterator();
        try
        {
            while (iterator.hasNext())
            {
                list.addRange(iterator.next().getKnots());
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        // Prepend copies of the last two points
        if (list.size() > 1)
        {
            list.insertItem(0,
                            list.get_Item(list.size() - 1));
            list.insertItem(0,
                            list.get_Item(list.size() - 2));
        }
        return list.toArray(new FloatPoint[0]);
    }
}
