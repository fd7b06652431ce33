package com.aspose.drawing.internal.curves;

import com.aspose.drawing.internal.psrender.RenderSettings;
import com.aspose.drawing.internal.pathsegments.DoubleFunction;

/**
 Y segment
 
 {@link DoubleFunction}
*/
public class YSegment implements DoubleFunction {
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
    public YSegment(double start, double length) {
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
     Determines the condition if inside
     
     @param value Value to test
     @return True if is inside
    */
    @Override
    public final boolean isInside(double value) {
        // For a non-negative length the range runs from start to start + length, widened by the
        // miter limit m. For a negative length that range is empty and the second test applies
        // instead. Start 10, length -4 and m 1 accept 5 through 11.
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
        // shift is added before clamping. Only currentStart and limit bound the result, so the
        // setters change evaluate but not isInside, which reads the final start and length. For a
        // positive limit, take currentStart 0, limit 8 and tolerance t: a shifted 9 becomes 8 - t
        // and -1 becomes t.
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
            // A negative limit keeps results between currentStart + limit and currentStart. A zero
            // limit falls here too. With a positive tolerance t, every value except currentStart
            // becomes currentStart - t, as the second test runs after the first.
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
