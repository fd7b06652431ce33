package com.aspose.drawing.internal.cff;

/**
 Provides curve data.
 */
public class CurveData {

    /// Number of contours
    private int contourCount;

    /// Total number of points in simple glyph
    private int pointCount;

    /// Ending point for contour
    private int[] endPoints;

    /// X coordinate for each point
    private double[] xCoords;

    /// Y coordinate for each point
    private double[] yCoords;

    /**
     Gets number of contours.
     @return Number of contours
     */
    public final int getContourCount() {
        return this.contourCount;
    }

    /**
     Sets number of contours.
     @param contourCount Number of contours
     */
    public final void setContourCount(int contourCount) {
        // Stored unchecked; it is not compared with the length of endPoints.
        this.contourCount = contourCount;
    }

    /**
     Gets total number of points.
     @return Total number of points.
     */
    public final int getPointCount() {
        return this.pointCount;
    }

    /**
     Sets total number of points.
     @param pointCount Total number of points
     */
    public final void setPointCount(int pointCount) {
        // Not checked against the lengths of the coordinate arrays.
        this.pointCount = pointCount;
    }

    /**
     Gets ending point for contour.
     @return Ending point for contour
     */
    public final int[] getEndPoints() {
        // Returns the stored array itself, so changes made by the caller affect this object.
        return this.endPoints;
    }

    /**
     Sets ending point for contour.
     @param endPoints Ending point for contour
     */
    public final void setEndPoints(int[] endPoints) {
        // The array is kept by reference, not copied, and its length is not checked against
        // contourCount.
        this.endPoints = endPoints;
    }

    /**
     Gets x coordinate for each point.
     @return X coordinate for each point
     */
    public final double[] getXCoords() {
        return this.xCoords;
    }

    /**
     Sets x coordinate for each point.
     @param xCoords X coordinate for each point
     */
    public final void setXCoords(double[] xCoords) {
        // Kept by reference; its length is not checked against pointCount or yCoords.
        this.xCoords = xCoords;
    }

    /**
     Gets y coordinate for each point.
     @return Y coordinate for each point
     */
    public final double[] getYCoords() {
        return this.yCoords;
    }

    /**
     Sets y coordinate for each point.
     @param yCoords Y coordinate for each point
     */
    public final void setYCoords(double[] yCoords) {
        // Kept by reference; its length is not checked against pointCount or xCoords.
        this.yCoords = yCoords;
    }
}
