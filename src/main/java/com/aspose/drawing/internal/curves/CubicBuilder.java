package com.aspose.drawing.internal.curves;

import com.aspose.drawing.internal.path.CurveSegment;
import com.aspose.drawing.internal.path.PathOperators;
import com.aspose.drawing.internal.postscript.context.InterpreterContext;

/**
 Cubic builder
*/
public class CubicBuilder {
    /**
     Interpreter context
    */
    private final InterpreterContext transform;
    
    /**
     Building or not
    */
    private boolean building = false;
    
    /**
     Cubic curve segments
    */
    private CurveSegment[] curves;
    
    /**
     Point index
    */
    private int pointIndex;
    
    /**
     First curve values
    */
    private double[] firstCurveY;
    
    /**
     First curve values
    */
    private double[] firstCurveX;
    
    /**
     Second curve values
    */
    private double[] secondCurveY;
    
    /**
     Second curve values
    */
    private double[] secondCurveX;
    
    /**
     Start value Y
    */
    private double startY;
    
    /**
     Start value X
    */
    private double startX;
    
    /**
     Initializing Constructor
     
     @param context Interpreter context
    */
    public CubicBuilder(InterpreterContext context) {
        transform = context;
    }
    
    /**
     Building or not
     
     @return True if this instance is building
    */
    public final boolean isBuilding() {
        return building;
    }
    
    /**
     Cubic curve segments
     
     @return An of CurveSegment[]
    */
    public final CurveSegment[] getCurves() {
        return curves;
    }
    
    /**
     Begins this instance.
    */
    public final void begin() {
        // begin must precede addPoint and finish, which write to and read from the arrays created
        // here. Each call discards the previous curves.
        building = true;
        pointIndex = 0;
        curves = new CurveSegment[2];
        firstCurveY = new double[3];
        firstCurveX = new double[3];
        secondCurveY = new double[3];
        secondCurveX = new double[3];
    }
    
    /**
     Finishes this instance.
    */
    public final void finish() {
        // Entries not set by addPoint stay at 0.0 when the curves are built.
        curves[0] =
                PathOperators.relativeCurveTo(transform, firstCurveX[0], firstCurveY[0],
                                          firstCurveX[1], firstCurveY[1],
                                          firstCurveX[2], firstCurveY[2]);
        curves[1] =
                PathOperators.relativeCurveTo(transform, secondCurveX[0], secondCurveY[0],
                        secondCurveX[1], secondCurveY[1],
                        secondCurveX[2], secondCurveY[2]);
        building = false;
    }
    
    /**
     Adds the point specified by value X and value Y
     
     @param valueX X value
     @param valueY Y value
    */
    public final void addPoint(double valueX, double valueY) {
        // Points 0 to 6 form two quadratic curves of three points each. Point 0 is only the start.
        // Point 1 is relative to it and stored absolute, while points 2 and 3 are absolute. With
        // start (10, 20), point 1 at (3, 4) is stored as (13, 24). Points 4 to 6 fill the second
        // curve, and later points are dropped though pointIndex still grows.
        double x = valueX;
        double y = valueY;
        switch (pointIndex) {
            case 0:
                startX = x;
                startY = y;
                break;
            case 1:
                firstCurveX[pointIndex - 1] = x + startX;
                firstCurveY[pointIndex - 1] = y + startY;
                break;
            case 2:
            case 3:
                firstCurveX[pointIndex - 1] = x;
                firstCurveY[pointIndex - 1] = y;
                break;
            case 4:
            case 5:
            case 6:
                secondCurveX[pointIndex - 4] = x;
                secondCurveY[pointIndex - 4] = y;
                break;
        }
        
        pointIndex++;
    }
}
