package com.aspose.drawing.internal.curves;

import com.aspose.drawing.internal.psrender.RenderSettings;
import com.aspose.drawing.internal.pathsegments.DoubleFunction;

/**
 X segment
 
 {@link DoubleFunction}
*/
public class XSegment implements DoubleFunction {
    /**
     Start value
    */
    private final double start;
    
    /**
     Length value
    */
    private final double length;
    
    /**
     Current start value
    */
    private double currentStart;
    
    /**
     Limit value
    */
    private double limit;
    
    /**
     Shift value
    */
    private double shift;
    
    /**
     Initializing Constructor
     
     @param start Start value
     @param length Length value
    */
    public XSegment(double start, double length) {
        this.start = start;
        this.length = length;
        currentStart = start;
        limit = length;
    }
    
    /**
     Start value
     
     @return Double
    */
    public final double getStart() {
        return start;
    }
    
    /**
     Length value
     
     @return Double
    */
    public final double getLength() {
        return length;
    }
    
    /**
     Current start value
     
     @return Double
    */
    public final double getCurrentStart() {
        return currentStart;
    }
    
    public final void setCurrentStart(double value) {
        currentStart = value;
    }
    
    /**
     Shift value
     
     @return Double
    */
    public final double getShift() {
        return shift;
    }
    
    public final void setShift(double value) {
        shift = value;
    }
    
    /**
     Limit value
     
     @return Double
    */
    public final double getLimit() {
        return limit;
    }
    
    public final void setLimit(double value) {
        limit = value;
    }
    
    /**
     Determines if inside
     
     @param value Value to test
     @return True if is inside
    */
    @Override
    public final boolean isInside(double value) {
        // The first range covers a non-negative length widened by the miter limit m on both ends.
        // A negative length empties it, so the second test covers that case: with start 10, length
        // -4 and m 1 it accepts values from 5 to 11.
        if (value >= start -
                     RenderSettings.getInstance().getMiterLimit() &&
            value <= start + length +
                     RenderSettings.getInstance().getMiterLimit()) {
            return true;
        }
        
        return value <=
               start + RenderSettings.getInstance().getMiterLimit() &&
               value >=
               start + length - RenderSettings.getInstance().getMiterLimit();
    }
    
    /**
     Evaluates the given value
     
     @param value Value to be evaluated
     @return The evaluated Value
    */
    @Override
    public final double evaluate(double value) {
        // Clamping uses currentStart and limit, which setters may change, while isInside keeps to
        // the final start and length. With a positive limit, a value past either end is pulled
        // inside by the tolerance t. With currentStart 10 and limit 5, a shifted value of 17 gives
        // 15 - t and 8 gives 10 + t. Values on the bounds are kept.
        double v = value + shift;
        if (limit > 0) {
            if (v > currentStart + limit) {
                v = currentStart + limit -
                    RenderSettings.getInstance().getTolerance();
            } else if (v < currentStart) {
                v = currentStart +
                    RenderSettings.getInstance().getTolerance();
            }
        } else {
            // A negative limit puts the range below currentStart. With limit zero and a positive
            // tolerance, any value other than currentStart ends at currentStart - t, since the
            // second test overrides the first.
            if (v < currentStart + limit) {
                v = currentStart + limit + RenderSettings.getInstance().getTolerance();
            }
            
            if (v > currentStart) {
                v = currentStart - RenderSettings.getInstance().getTolerance();
            }
        }
        
        return v;
    }
}
