package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

/// <summary>
/// Represents a path.
/// </summary>
public class Path extends GradientBase {
    /// <summary>
    /// Gets or sets the bounds.
    /// </summary>
    private final RectangleF bounds = RectangleF.getEmpty();

    /// <summary>
    /// Gets the bounds.Instance of RectangleF. 
    /// </summary>  
    public RectangleF getBounds() {
        // Returns a copy, so changing the result does not move this path's bounds.
        return bounds.Clone();
    }

    public void setBounds(RectangleF rect) {
        // Copies the fields of rect into the held instance, so the caller keeps its own rect. A
        // null rect throws here.
        rect.CloneTo(bounds);
    }

    /// <summary>
    /// Gets or sets the fill color.
    /// </summary>
    private ArgbColor fill = null;

    public ArgbColor getFill() {
        return fill;
    }

    /**
     * Null is rejected, so every constructor leaves fill and stroke non-null.
     */
    public void setFill(ArgbColor value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        fill = value;
    }

    /// <summary>
    /// Gets or sets the stroke.
    /// </summary>
    /// <value>The stroke.</value>
    private ArgbColor stroke = null;

    public ArgbColor getStroke() {
        return stroke;
    }

    public void setStroke(ArgbColor value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        stroke = value;
    }

    /// <summary>
    /// Gets or sets whether the path is closed.
    /// </summary>
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean value) {
        closed = value;
    }

    /// <summary>
    /// Gets or sets the tension.
    /// </summary>
    /// <value>The tension.</value>
    private double tension;

    public double getTension() {
        return tension;
    }

    public void setTension(double value) {
        tension = value;
    }

    /// <summary>
    /// Gets or sets the start point.
    /// </summary>
    private final PointF startPoint = PointF.getEmpty();

    /// <summary>
    /// Gets the start point.Instance of PointF. 
    /// </summary>  
    public PointF getStartPoint() {
        return startPoint.Clone();
    }

    public void setStartPoint(PointF point) {
        point.CloneTo(startPoint);
    }

    /// <summary>
    /// Gets or sets the end point.
    /// </summary>
    private final PointF endPoint = PointF.getEmpty();

    /// <summary>
    /// Gets the end point.Instance of PointF. 
    /// </summary>  
    public PointF getEndPoint() {
        return endPoint.Clone();
    }

    public void setEndPoint(PointF point) {
        point.CloneTo(endPoint);
    }

    public Path(RectangleF rect, ArgbColor fc, ArgbColor sc) {
        super(3);
        setBounds(rect);
        setFill(fc);
        setStroke(sc);
    }

    /**
     * This form leaves bounds empty and sets the two points instead. The points are copied, not
     * kept.
     */
    public Path(PointF start, PointF end, ArgbColor fc, ArgbColor sc) {
        super(3);
        setFill(fc);
        setStroke(sc);
        start.CloneTo(startPoint);
        end.CloneTo(endPoint);
    }

    /**
     * Fill and stroke use ArgbColor.getEmpty() rather than null because the chained constructor
     * rejects null.
     */
    public Path(RectangleF rect, double tension, boolean closed) {
        this(rect, ArgbColor.getEmpty(), ArgbColor.getEmpty());
        this.tension = tension;
        this.closed = closed;
    }
}
