/*
 * A point with double coordinates and a boolean flag. setX and setY are private, so after
 * construction only offsetSlightly changes the coordinates.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.uri.MathUtil;

public class Point2 {
    private boolean flag;
    private double xCoord;
    private double yCoord;

    public Point2(boolean flag, double x, double y) {
        setFlag(flag);
        setX(x);
        setY(y);
    }

    public Point2(double x, double y) {
        // The two-argument form leaves the flag false.
        this(false, x, y);
    }

    public final void offsetSlightly() {
        double val1 = 1E-06;
        double val2 = 0.000001;
        // The nudge is applied before MathUtil.round, so the stored value is whatever that
        // rounding makes of the shifted coordinate.
        setX(MathUtil.round(getX() + val1));
        setY(MathUtil.round(getY() + val2));
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public final void setFlag(boolean value) {
        this.flag = value;
    }

    public final double getX() {
        return this.xCoord;
    }

    private void setX(double value) {
        this.xCoord = value;
    }

    public final double getY() {
        return this.yCoord;
    }

    private void setY(double value) {
        this.yCoord = value;
    }
}
