package com.aspose.drawing.internal.paths;

import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.geometry4.AffineMatrix;
import com.aspose.drawing.internal.geometry4.Point2D;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.TransformContainer;
import com.aspose.drawing.internal.geometry4.Transformable;
import com.aspose.drawing.internal.geometry4.Vector2D;
import com.aspose.drawing.internal.path.CurveSegment;
import com.aspose.drawing.internal.path.PointSegment;
import com.aspose.drawing.internal.path.MoveSegment;
import com.aspose.drawing.internal.path.LineSegment;
import com.aspose.drawing.internal.curves.CompositeCurve;
import com.aspose.drawing.internal.curves.XSegment;
import com.aspose.drawing.internal.curves.YSegment;
import com.aspose.drawing.internal.psrender.PathOptions;
import com.aspose.drawing.internal.pathsegments.PathSegmentList;

import java.util.Iterator;

/**
 * Gathers X and Y segments into a pending list that is handed to the renderer's own renderer on
 * nextGroup or close. Point, arc, curve and size shapes are transformed by whatever the pending
 * list holds at the time of the call.
 */
public class PathBuilder {
    /**
     Path options
    */
    private final PathOptions state;
    
    private final GlyphOutline renderer;
    
    /**
     Segment list
    */
    private PathSegmentList pending = new PathSegmentList();
    
    /**
     Initializing Constructor
     
     @param context GlyphOutline parameter
    */
    public PathBuilder(GlyphOutline context) {
        state = new PathOptions();
        this.renderer = context;
        this.renderer.setRevision(1000);
    }
    
    /**
     Renderer accessor
     
     @return Renderer
    */
    public final GlyphOutline getRenderer() {
        return renderer;
    }
    
    /**
     Sets the start coordinates of the renderer.
     
     @param x X coordinate
     @param y Y coordinate
    */
    public final void moveTo(double x, double y) {
        // The y stored here through setMaxY is what addXSegment and addContours later add to X
        // starts, and the x stored through setMinX is added to Y starts. So moveTo must come
        // before the segments it should offset.
        getRenderer().setMinX(x);
        getRenderer().setMaxY(y);
    }
    
    /**
     Sets the offset coordinates of the renderer.
     
     @param x X coordinate
     @param y Y coordinate
    */
    public final void lineTo(double x, double y) {
        getRenderer().setOffsetX(x);
        getRenderer().setOffsetY(y);
    }
    
    /**
     Closes the path
    */
    public final void close() {
        // After close the pending list is null, so the add and transform methods must not run
        // again on this builder. A second close skips the flush.
        if (pending != null) {
            getRenderer().getRenderer().add(pending);
        }
        
        pending = null;
    }
    
    /**
     Shifts the contours and adds them as a composite curve.
     
     @param xContours X contours
     @param yContours Y contours
    */
    public final void addContours(double[][] xContours,
                                  double[][] yContours) {
        // Only even indices are starts and get shifted; odd indices are lengths and stay as they
        // are. The caller's arrays are changed in place. With getMaxY 100, the row {10, 5, 30, 2}
        // becomes {110, 5, 130, 2}.
        for (int i = 0; i < xContours.length; i++) {
            for (int j = 0; j < xContours[i].length; j++) {
                if (j % 2 == 0) {
                    xContours[i][j] += getRenderer().getMaxY();
                }
            }
        }
        
        for (int i = 0; i < yContours.length; i++) {
            for (int j = 0; j < yContours[i].length; j++) {
                if (j % 2 == 0) {
                    yContours[i][j] += getRenderer().getMinX();
                }
            }
        }
        
        // Each row must have even length, since CompositeCurve reads it as start and length pairs.
        CompositeCurve curve = new CompositeCurve(xContours, yContours);
        pending.add(curve);
    }
    
    /**
     Adds an X segment
     
     @param value1 Start value
     @param value2 Length value
    */
    public final void addXSegment(double value1, double value2) {
        pending.add(new XSegment(value1 + getRenderer().getMaxY(),
                                 value2));
    }
    
    /**
     Adds a Y segment
     
     @param value1 Start value
     @param value2 Length value
    */
    public final void addYSegment(double value1, double value2) {
        pending.add(new YSegment(value1 + getRenderer().getMinX(),
                                 value2));
    }
    
    /**
     Flushes the pending segments and starts a new segment list.
    */
    public final void nextGroup() {
        // The flushed list object goes to the renderer and a new one is started, so later segments
        // do not reach the flushed group.
        getRenderer().getRenderer().add(pending);
        pending = new PathSegmentList();
    }
    
    /**
     Adds a line shape (a vector) transformed by the pending segments.
     
     @param value Value structure
    */
    public final void addVector(LineSegment value) {
        Vector2D pt = new Vector2D(value.getX(), value.getY());
        // Only segments added since the last nextGroup or construction affect the transform.
        pt.transform(pending);
        getRenderer().getShapes().getItems().add(pt);
    }
    
    /**
     Adds the point that closes a contour, transformed by the pending segments.
     
     @param value Value structure
    */
    public final void addPoint(PointSegment value) {
        Point2D arc = new Point2D(value.getX(), value.getY());
        arc.transform(pending);
        getRenderer().getShapes().getItems().add(arc);
    }
    
    /**
     Adds a curve shape transformed by the pending segments.
     
     @param value Value structure
    */
    public final void addCubic(CurveSegment value) {
        AffineMatrix cs =
                new AffineMatrix(value.getX0(), value.getY0(),
                        value.getX1(), value.getY1(),
                        value.getX2(), value.getY2());
        cs.transform(pending);
        getRenderer().getShapes().getItems().add(cs);
    }
    
    /**
     Adds the move that starts a contour (a size shape) transformed by the pending segments.
     
     @param value Value structure
    */
    public final void addMove(MoveSegment value) {
        Size2D sb = new Size2D(value.getX(), value.getY());
        sb.transform(pending);
        getRenderer().getShapes().getItems().add(sb);
    }
    
    /**
     Adds all shapes of the container.
     
     @param value Value structure
    */
    public final void addAll(TransformContainer value) {
        // The container's own items are added without calling copy, unlike addAllOffset.
        for (Transformable shape : (Iterable<Transformable>) value.getItems()) {
            getRenderer().getShapes().getItems().add(shape);
        }
    }
    
    /**
     Adds translated copies of all shapes of the container.
     
     @param value Value structure
     @param offsetX X offset
     @param offsetY Y offset
    */
    public final void addAllOffset(TransformContainer value,
                                   double offsetX, double offsetY) {
        Iterator iterator = value.getItems().iterator();
        while (iterator.hasNext()) {
            // translate is called on the result of copy(), never on the item taken from value
            // itself.
            Transformable copy = ((Transformable) iterator.next()).copy();
            copy.translate(offsetX, offsetY);
            getRenderer().getShapes().getItems().add(copy);
        }
    }
}
