package com.aspose.drawing.internal.imaging2;

/**
 * One piece of a figure's outline, from its start point to its end point.
 */
public abstract class Segment
{
    public abstract FloatPoint getStart();

    public abstract FloatPoint getEnd();
}
