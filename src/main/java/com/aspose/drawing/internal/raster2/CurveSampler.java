package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Provides the data about a sample point of a curve.
 */
public class CurveSampler
{
    /**
     * Places the sampler on the target edge at the given parameter.
     * @param targetCurve - The edge, which is sampled.
     * @param parameter - The blend parameter between the edge and the next one.
     * @return 0 if the first component of the derivative is smaller in magnitude
     * than the second, otherwise 1.
     */
    public final int locate(Edge2 targetCurve, double parameter)
    {
        // Clears any parent left over from an earlier locate, because this sampler is reused.
        parent = null;
        source = targetCurve;
        // Blends linearly between this edge and the next. Parameter 0 gives this edge's position
        // and 1 the next one's; positions 2 and 4 at 0.25 give 2.5.
        position = targetCurve.getPosition() * (1 - parameter) + targetCurve.getNext().getPosition() * parameter;
        Contour2 curve = targetCurve.getContour();
        range = curve.derivativeAt(position);
        Point2 pointPair = curve.valueAt(position);
        pointPair.toFloatPoint().copyTo(point);
        valid = true;

        // Equal magnitudes return 1.
        return MathUtil.abs(range.getFirst()) < MathUtil.abs(range.getSecond()) ? 0 : 1;
    }
    /** A point position.
     */
    public FloatPoint point = new FloatPoint();
    /** Parameter value.
     */
    public double position;
    /** Derivative at the parameter.
     */
    public DoublePair range;
    /** Reference curve.
     */
    public Edge2 source;
    /** Curve sampler parent.
     */
    public CurveSampler parent;
    /** Validity assertion.
     */
    public boolean valid;
}
