package com.aspose.drawing.internal.curves;

import com.aspose.drawing.internal.pathsegments.DoubleFunction;
import com.aspose.drawing.internal.pathsegments.PathSegmentList;

import java.util.Iterator;

/**
 Composite curve
 
 {@link DoubleFunction}
*/
public class CompositeCurve implements DoubleFunction {
    /**
     Array of x segments
    */
    private final PathSegmentList[] xSegments;
    
    /**
     Array of y segments
    */
    private final PathSegmentList[] ySegments;
    
    /**
     Initializing Constructor
     
     @param xContours X contours
     @param yContours Y contours
    */
    public CompositeCurve(double[][] xContours,
                          double[][] yContours) {
        // Every row is read as (start, length) pairs: the j++ inside the call takes the length,
        // and the loop's j++ moves to the next start. The row {110, 5, 130, 2} gives segments
        // (110, 5) and (130, 2). An odd-length row makes the last read go past the end and throws
        // ArrayIndexOutOfBoundsException.
        xSegments = new PathSegmentList[xContours.length];
        ySegments = new PathSegmentList[yContours.length];
        for (int i = 0; i < xContours.length; i++) {
            xSegments[i] = new PathSegmentList();
            for (int j = 0; j < xContours[i].length; j++) {
                xSegments[i].add(new XSegment(xContours[i][j++],
                                              xContours[i][j]));
            }
        }
        
        for (int i = 0; i < yContours.length; i++) {
            ySegments[i] = new PathSegmentList();
            for (int j = 0; j < yContours[i].length; j++) {
                ySegments[i].add(new YSegment(yContours[i][j++],
                                              yContours[i][j]));
            }
        }
    }
    
    /**
     Array of x segments
     
     @return An of PathSegmentList[]
    */
    public final PathSegmentList[] getXSegments() {
        return xSegments;
    }
    
    /**
     Array of y segments
     
     @return An of PathSegmentList[]
    */
    public final PathSegmentList[] getYSegments() {
        return ySegments;
    }
    
    /**
     Determines if inside
     
     @param value Value to test
     @return True if is inside
    */
    @Override
    public final boolean isInside(double value) {
        // X lists are searched before Y lists, and any matching segment is enough.
        for (PathSegmentList xSegment : xSegments) {
            Iterator iterator = xSegment.iterator();
            while (iterator.hasNext()) {
                if (((XSegment) iterator.next()).isInside(value)) {
                    return true;
                }
            }
        }
        
        for (PathSegmentList ySegment : ySegments) {
            Iterator iterator = ySegment.iterator();
            while (iterator.hasNext()) {
                if (((YSegment) iterator.next()).isInside(value)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     Evaluates the given value
     
     @param value Value to be evaluated
     @return The evaluated Value
    */
    @Override
    public final double evaluate(double value) {
        // The first segment whose isInside accepts the value evaluates it, all X lists before any
        // Y list, so overlapping segments resolve by order. Each segment's range is widened by the
        // miter limit. Without a match the value is returned unchanged.
        for (PathSegmentList xSegment : xSegments) {
            for (Iterator iterator = xSegment.iterator(); iterator.hasNext();) {
                XSegment segment = (XSegment) iterator.next();
                if (segment.isInside(value)) {
                    return segment.evaluate(value);
                }
            }
        }
        
        for (PathSegmentList ySegment : ySegments) {
            for (Iterator iterator = ySegment.iterator(); iterator.hasNext();) {
                YSegment segment = (YSegment) iterator.next();
                if (segment.isInside(value)) {
                    return segment.evaluate(value);
                }
            }
        }
        
        return value;
    }
}
