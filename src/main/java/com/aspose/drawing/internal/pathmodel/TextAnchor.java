/*
 * Marks a labelled anchor point of a given size as a leaf shape that a visitor reaches through
 * visit only, and only while it is visible.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class TextAnchor extends Marker {
    public TextAnchor(PointF location, String label, float anchorSize) {
        super(location, label, anchorSize);
    }

    public TextAnchor() {
    }

    @Override
    public void accept(ShapeVisitor visitor) {
        if (isVisible()) {
            visitor.visit(this);
        }
    }
}
