package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.layout2.LayoutItem;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.SlideObject;

/**
 * Basic element of layout is rectangle which able to render itself.
 */
public abstract class Element2 implements LayoutItem {
    /**
     * These fields are final; setters copy values into them and keep no reference to the caller's
     * objects.
     */
    private final PointF location = PointF.getEmpty();
    private final SizeF size = SizeF.getEmpty();
    private final Margin margin = new Margin();

    public PointF getLocation() {
        // Returns a copy, so changing the result does not move the element.
        return location.Clone();
    }

    public void setLocation(PointF value) {
        value.CloneTo(location);
    }

    public SizeF getSize() {
        return size.Clone();
    }

    public Margin getMargin() {
        return margin;
    }

    public void setMargin(Margin value) {
        // Values are copied, so later changes to the argument do not affect this element.
        value.copyTo(margin);
    }

    /**
     * Bound of the body - it does not include margins.
     */
    public RectangleF getContentBounds() {
        // For example, location (10,20), size 100x50 and margins of 5 give (15,25,90,40). Margins
        // larger than the size give a negative width or height.
        return new RectangleF(getLocation().getX() + margin.getLeft(),
                getLocation().getY() + margin.getTop(),
                getSize().getWidth() - margin.getLeft() - margin.getRight(),
                getSize().getHeight() - margin.getTop() - margin.getBottom());
    }

    public void setPosition(PointF value) {
        value.CloneTo(location);
    }

    public void setLocation(float x, float y) {
        setPosition(new PointF(x, y));
    }

    public void moveDown(float value) {
        setLocation(getLocation().getX(), getLocation().getY() + value);
    }

    public void moveRight(float value) {
        setLocation(getLocation().getX() + value, getLocation().getY());
    }

    /**
     * Leaf returns only drawables, all composites must provide traversing to built result.
     */
    public abstract SlideObject[] getDrawables();

    /**
     * Moves the element to the given location and passes all its drawables to the target.
     */
    public void render(PageSize content, PointF location) {
        // The element is repositioned before its drawables are built, because they read the
        // current location.
        setPosition(location);
        content.addChildren(getDrawables());
    }

    public void render(PageSize content, float x, float y) {
        render(content, new PointF(x, y));
    }
}
