package com.aspose.drawing.internal.imaging2;

/**
 * Settings of a deferred shape layout on a vector image: the bounds to lay out in, the detail
 * index (0 to 100) and the optional colour range whose shapes are recoloured.
 */
public class PathState {
    private RectangleFloat bounds;
    private Integer index;
    private ArgbColor startShape;
    private ArgbColor endShape;

    /**
     * @return the layout bounds, or null when none is set
     */
    public RectangleFloat getBounds() {
        return bounds;
    }

    public void setBounds(RectangleFloat value) {
        bounds = value;
    }

    /**
     * @return the detail index, or null for the default
     */
    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer value) {
        index = value;
    }

    /**
     * @return the first colour of the recoloured range, or null
     */
    public ArgbColor getStartShape() {
        return startShape;
    }

    public void setStartShape(ArgbColor value) {
        startShape = value;
    }

    /**
     * @return the last colour of the recoloured range, or null
     */
    public ArgbColor getEndShape() {
        return endShape;
    }

    public void setEndShape(ArgbColor value) {
        endShape = value;
    }

    /**
     * @return a copy of these settings, so a layout can change it freely
     */
    public PathState copy() {
        PathState result = new PathState();
        result.bounds = bounds;
        result.index = index;
        result.startShape = startShape;
        result.endShape = endShape;
        return result;
    }
}
