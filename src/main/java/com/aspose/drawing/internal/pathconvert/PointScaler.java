/*
 * Maps points between normalised coordinates and resolution units by multiplying or dividing each
 * axis by the resolution's width and height.
 */
package com.aspose.drawing.internal.pathconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.Size2;

public final class PointScaler
{
    private PointScaler()
    {
    }

    /**
     * With resolution 200×100, (0.5, 0.25) becomes (100, 25).
     */
    public static FloatPoint scalePoint(FloatPoint point, Size2 sourceResolution)
    {
        return new FloatPoint(point.getX() * sourceResolution.getWidth(), point.getY()
                                                                                  * sourceResolution.getHeight());
    }

    /**
     * Returns a new array of the same length and leaves the inputs unchanged.
     */
    public static FloatPoint[] unscalePoints(Size2 sourceResolution, FloatPoint... coordinates)
    {
        if (coordinates == null)
        {
            throw new ArgumentNullException("coordinates");
        }
        FloatPoint[] points = new FloatPoint[coordinates.length];
        for (int i = 0; i < coordinates.length; i++)
        {
            points[i] = unscalePoint(coordinates[i], sourceResolution);
        }
        return points;
    }

    /**
     * This reverses scalePoint, so (100, 25) at 200×100 becomes (0.5, 0.25) again.
     */
    private static FloatPoint unscalePoint(FloatPoint point, Size2 sourceResolution)
    {
        return new FloatPoint(point.getX() / sourceResolution.getWidth(), point.getY()
                                                                                  / sourceResolution.getHeight());
    }
}
