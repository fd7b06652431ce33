package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.pathmodel.StyledPath;

/// <summary>
/// A path segment with its paints and points.
/// </summary>
public class Segment extends GradientBase {
    /// <summary>
    /// Gets or sets the source path.
    /// </summary>
    /// <value>The source.</value>
    private StyledPath source = null;

    public StyledPath getSource() {
        return source;
    }

    public void setSource(StyledPath value) {
        source = value;
    }

    /// <summary>
    /// Gets or sets the paint.
    /// </summary>
    /// <value>The paint.</value>
    private ArgbColor paint = null;

    public ArgbColor getPaint() {
        return paint;
    }

    public void setPaint(ArgbColor value) {
        paint = value;
    }

    /// <summary>
    /// Gets or sets the first point.
    /// </summary>
    private final PointF firstPoint = new PointF();

    /// <summary>
    /// Gets the first point.Instance of PointF. 
    /// </summary>  
    public PointF getFirstPoint() {
        // Points are copied in and out, so callers never share the held PointF instances.
        return firstPoint.Clone();
    }

    public void setFirstPoint(PointF point) {
        point.CloneTo(firstPoint);
    }

    /// <summary>
    /// Gets or sets the second point.
    /// </summary>
    private final PointF secondPoint = new PointF();

    /// <summary>
    /// Gets the second point.Instance of PointF. 
    /// </summary>  
    public PointF getSecondPoint() {
        return secondPoint.Clone();
    }

    public void setSecondPoint(PointF point) {
        point.CloneTo(secondPoint);
    }

    /// <summary>
    /// Gets or sets the paints.
    /// </summary>
    /// <value>The paints.</value>
    private ArgbColor[] paints = null;

    /**
     * Returns the stored array itself, so changes made by the caller show in this segment.
     */
    public ArgbColor[] getPaints() {
        return paints;
    }

    public void setPaints(ArgbColor[] value) {
        paints = value;
    }

    /**
     * Only the source and first point are set here. Paint, paints and the second point keep their
     * defaults until set. The path is stored without a null check.
     */
    public Segment(StyledPath path, PointF start) {
        super(4);
        source = path;
        start.CloneTo(firstPoint);
    }
}
