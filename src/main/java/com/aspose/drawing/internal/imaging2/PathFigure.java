package com.aspose.drawing.internal.imaging2;

/**
 * A figure that runs from a start point to an end point and may be closed.
 */
public interface PathFigure
{
    FloatPoint getStartPoint();

    FloatPoint getEndPoint();

    boolean isFigureClosed();

    void setFigureClosed(boolean value);

    /**
     * Reverses the direction of the figure.
     */
    void reverse();
}
