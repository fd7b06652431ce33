/*
 * Represents a page size in points, with an index and a selected flag, as a composite node whose
 * children are visited between visit and endVisit. The size is kept in a private SizeF that is
 * written by copying and returned as a clone.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class PageSize extends CompositeNode {
    private static final int DEFAULT_INDEX = 0;
    private final SizeF size;
    private final int index;
    private boolean selected;

    public PageSize(float width, float height) {
        this(new SizeF(width, height), DEFAULT_INDEX);
    }

    public PageSize(SizeF size, int index) {
        this.size = SizeF.getEmpty();
        this.selected = false;
        size.CloneTo(this.size);
        this.index = index;
    }

    public SizeF getSize() {
        return size.Clone();
    }

    public void setSize(SizeF size) {
        size.CloneTo(this.size);
    }

    public float getWidth() {
        return size.getWidth();
    }

    public float getHeight() {
        return size.getHeight();
    }

    /**
     * Converts the width from points to whole pixels using UnitConverter's rounding.
     */
    public int getPixelWidth() {
        return UnitConverter.pointsToPixelsRounded(getWidth());
    }

    public int getPixelHeight() {
        return UnitConverter.pointsToPixelsRounded(getHeight());
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void accept(ShapeVisitor visitor) {
        if (isVisible()) {
            visitor.visit(this);
            // If a child throws VisitException, endVisit still runs before the exception is
            // rethrown, so visit and endVisit stay paired; other exceptions skip endVisit.
            try {
                super.accept(visitor);
            } catch (VisitException e) {
                visitor.endVisit(this);
                throw e;
            }
            visitor.endVisit(this);
        }
    }

    @Override
    public String toString() {
        return StringFormatter.format("ApsPage Size = \"{0}\"", new Object[]{size});
    }
}
