/*
 * Holds a point with an index and a label as a leaf shape; the location lives in a private PointF
 * that is written by copying and read as a clone, so callers never share it.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class LabeledPoint extends SlideObject {
    private final PointF location;
    private final int index;
    private final String label;

    public LabeledPoint(PointF location, int index, String label) {
        this.location = PointF.getEmpty();
        location.CloneTo(this.location);
        this.index = index;
        this.label = label;
    }

    @Override
    public void accept(ShapeVisitor visitor) {
        // As a leaf it receives only visit, with no endVisit, and nothing at all while hidden.
        if (isVisible()) {
            visitor.visit(this);
        }
    }

    public PointF getLocation() {
        return location.Clone();
    }

    public void setLocation(PointF location) {
        location.CloneTo(this.location);
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }
}
