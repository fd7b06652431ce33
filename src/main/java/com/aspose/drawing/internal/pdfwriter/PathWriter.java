/*
 * Turns path-model shapes into PDF path operators on a content stream: "m" starts a figure, "l"
 * adds straight points, "c" adds Bézier curves and "h" closes. One flag carries across visits, so
 * calls must run in order: a figure's visit, then its segments, then endVisit.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.pathmodel.BezierPoints;
import com.aspose.drawing.internal.pathmodel.BezierSegment;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.ShapeVisitor;
import com.aspose.drawing.system.collections.Generic.List;

public class PathWriter extends ShapeVisitor 
{

    private final ContentStream content;
    
    /**
     * Set when a figure begins and cleared by its first written point, so that point becomes a
     * move-to.
     */
    private boolean needsMoveTo;

    public PathWriter(ContentStream content)
    {
        this.content = content;
    }

    @Override
    public void visit(ClosedPath shape)
    {
        this.needsMoveTo = true;
    }
    
    @Override
    public void endVisit(ClosedPath path)
    {
        // A figure that wrote no point still has the flag set, so no "h" is emitted.
        if (!this.needsMoveTo && path.isClosed()) 
        {
            content.writeOperator("h");
        }
    }

    @Override
    public void visit(PolyLineSegment segment) 
    {
        List<PointF> path = segment.getPoints();

        int length = path.size();
        
        if (length <= 0)
            return;

        for (int i = 0; i < length; ++i) 
        {
            // In a new figure, index 0 becomes the move-to and later points become line-to;
            // otherwise every point, index 0 included, gets a line-to.
            if (needsMoveTo) 
            {
                writeMoveTo(path.get_Item(0));
                this.needsMoveTo = false;
            } else
                writeLineTo(path.get_Item(i));
        }
    }

    @Override
    public void visit(BezierSegment shape) 
    {
        BezierPoints curve = shape.getCurve();
        
        if (needsMoveTo) 
        {
            writeMoveTo(curve.getStart());
            this.needsMoveTo = false;
        } 
        else
        {
            // Joins the current point to the curve's start, so that "c" begins where the curve
            // does.
            writeLineTo(curve.getStart());
        }
    
        writeCurveTo(new PointF[]{ curve.getControl1(), curve.getControl2(), curve.getEnd() });
    }

    private void writeMoveTo(PointF point) 
    {
        content.writePoint(point);
        content.writeRaw(" m ");
    }

    private void writeLineTo(PointF point) 
    {
        content.writePoint(point);
        content.writeRaw(" l ");
    }

    private void writeCurveTo(PointF[] points)
    {
        for (int i = 0; i < points.length; ++i)
        {
            content.writePoint(points[i]);
            if (i < points.length - 1)
            {
                content.writeRaw(" ");
            }
        }
        content.writeRaw(" c ");
    }
    
}
