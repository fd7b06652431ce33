package com.aspose.drawing.internal.curves;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 Contour data
*/
public class ContourData {
    /**
     Indicates whether closed or not
    */
    private boolean closed = false;
    
    /**
     Array of x contours
    */
    private double[][] xContours;
    
    /**
     Array of y contours
    */
    private double[][] yContours;
    
    /**
     X remaining
    */
    private int xRemaining;
    
    /**
     Y remaining
    */
    private int yRemaining;
    
    /**
     Index
    */
    private int index;
    
    /**
     Checks if this instance is closed.
     
     @return True if this instance is closed
    */
    public final boolean isClosed() {
        return closed;
    }
    
    /**
     Array of y contours
     
     @return An of double[][]
    */
    public final double[][] getYContours() {
        return yContours;
    }
    
    /**
     Array of x contours
     
     @return An of double[][]
    */
    public final double[][] getXContours() {
        return xContours;
    }
    
    /**
     Closes this instance.
    */
    public final void close() {
        // Clearing both arrays makes the next addValue read a new X count, whether or not reopen
        // is called.
        closed = true;
        xContours = (double[][]) null;
        yContours = (double[][]) null;
    }
    
    /**
     Reopens this instance.
    */
    public final void reopen() {
        closed = false;
    }
    
    /**
     Adds the value
     
     @param value Value of double
    */
    public final void addValue(double value) {
        // Values arrive as a stream: an X contour count, the X values, a Y contour count, then the
        // Y values. A negative value is stored and then ends the current contour. Once all Y
        // contours end, further values are ignored. closed is not consulted here.
        double d = value;
        if (xContours == null) {
            // A negative or zero count yields no X contours, so the next value is read as the Y
            // count.
            xRemaining = Math.max(0, TypeHelper.toInt(d));
            xContours = new double[xRemaining][];
            index = 0;
        } else if (xRemaining > 0) {
            // Rows are counted from the front. With 3 contours and xRemaining 3 the write goes to
            // row 0, and after the first negative value it goes to row 1.
            int row = xContours.length - xRemaining;
            xContours[row] = storeValue(xContours[row], index++, MathUtil.round(d));
            if (d < 0) {
                xRemaining--;
                index = 0;
            }
        } else if (yContours == null) {
            yRemaining = Math.max(0, TypeHelper.toInt(d));
            yContours = new double[yRemaining][];
        } else if (yRemaining > 0) {
            int row = yContours.length - yRemaining;
            yContours[row] = storeValue(yContours[row], index++, MathUtil.round(d));
            if (d < 0) {
                yRemaining--;
                index = 0;
            }
        }
    }

    private static double[] storeValue(double[] row, int i, double v) {
        if (row == null || i >= row.length) {
            double[] grown = new double[i + 1];
            if (row != null) {
                System.arraycopy(row, 0, grown, 0, row.length);
            }
            row = grown;
        }
        row[i] = v;
        return row;
    }
}
