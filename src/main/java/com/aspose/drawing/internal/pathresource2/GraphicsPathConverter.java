/*
 * Converts between arrays of path resources and a GraphicsPath. Reading adds one figure per
 * resource and then scales the whole path by the resolution with a single transform. Writing turns
 * each figure of the path into a resource with a numbered index and name. Because FigureConverter
 * divides points by the resolution, the two directions undo each other's scaling.
 */
package com.aspose.drawing.internal.pathresource2;

import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.PathSegmentList;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.pathconvert.FigureConverter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

public final class GraphicsPathConverter
{
    private GraphicsPathConverter()
    {
    }

    public static GraphicsPath toGraphicsPath(PathResource[] pathResources, Size2 sourceResolution)
    {
        if (pathResources == null)
        {
            throw new ArgumentNullException("pathResources");
        }
        GraphicsPath path = new GraphicsPath();
        appendResources(path, SystemArray.<PathResource>setValueAt(pathResources));
        // The scaling matrix is applied once, after every figure is added, so it affects all
        // figures alike.
        path.transform(new Matrix(sourceResolution.getWidth(), 0, 0, sourceResolution
                                                                             .getHeight(), 0, 0));
        return path;
    }

    public static PathResource[] toPathResources(GraphicsPath graphicsPath, Size2 sourceResolution)
    {
        if (graphicsPath == null)
        {
            throw new ArgumentNullException("graphicsPath");
        }
        PathSegmentList[] figures = graphicsPath.getFigures();
        PathResource[] pathResources = new PathResource[figures.length];
        for (int i = 0; i < figures.length; i++)
        {
            PathResource resource = FigureConverter.toPathResource(figures[i],
                                                                   sourceResolution);
            // Indexes start at the base, so the third figure, i = 2, gets 2002.
            resource.setIndex((short)(BASE_INDEX + i));
            // Names are numbered from one, so figure i = 0 is named "Path 1".
            resource.setName(StringFormatter.format("Path {0}", new Object[] {i + 1}));
            pathResources[i] = resource;
        }
        return pathResources;
    }

    private static void appendResources(GraphicsPath graphicsPath,
                                        IGenericEnumerable<PathResource> resources)
    {
        Iterator<PathResource> iterator = resources.iterator();
        try
        {
            while (iterator.hasNext())
            {
                PathResource resource = iterator.next();
                // A resource with no record list is skipped, so no empty figure is added for it.
                if (resource.getRecords() != null)
                {
                    graphicsPath.addFigure(FigureConverter.toFigure(resource));
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
    }

    /**
     * First index given to resources written by toPathResources.
     */
    private static final short BASE_INDEX = 2000;
}
