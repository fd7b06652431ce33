/*
 * A plain holder for path geometry and its settings: lists of point paths, segments and integer
 * indices, plus offsets, scales, a tolerance, a count, a closed flag and a name. It has no
 * behaviour of its own; the code that reads it decides what the fields mean.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.List;

public class PathData {
    private List < PointPath > paths;
    private List < PathSegment > segments;
    private List < Integer > indices;
    private double offsetX;
    private double offsetY;
    private double scaleX;
    private double scaleY;
    private double tolerance;
    private int count;
    private boolean closed;
    private String name;

    public PathData() {
        // The three lists start empty, so the getters return a usable list unless a setter later
        // replaces it. The numbers start at 0, including scaleX and scaleY, closed starts false
        // and name starts null.
        setPaths(new List < PointPath > ());
        setSegments(new List < PathSegment > ());
        setIndices(new List < Integer > ());
    }

    public final List < PointPath > getPaths() {
        return this.paths;
    }

    /**
     * Setters store the list reference as given, so later changes made through the caller's list
     * are visible here.
     */
    public final void setPaths(List < PointPath > value) {
        this.paths = value;
    }

    public final List < PathSegment > getSegments() {
        return this.segments;
    }

    public final void setSegments(List < PathSegment > value) {
        this.segments = value;
    }

    public final List < Integer > getIndices() {
        return this.indices;
    }

    public final void setIndices(List < Integer > value) {
        this.indices = value;
    }

    public final double getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(double value) {
        this.offsetX = value;
    }

    public final double getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(double value) {
        this.offsetY = value;
    }

    public final double getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(double value) {
        this.scaleX = value;
    }

    public final double getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(double value) {
        this.scaleY = value;
    }

    public final double getTolerance() {
        return this.tolerance;
    }

    public final void setTolerance(double value) {
        this.tolerance = value;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public final void setClosed(boolean value) {
        this.closed = value;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }
}
