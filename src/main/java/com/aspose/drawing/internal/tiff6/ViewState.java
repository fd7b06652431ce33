/*
 * Holds a view's placement, appearance and ordering state, plus an optional string property map,
 * and copies that state between instances. No setter stores the caller's colour object; colour
 * values are copied into the view's own brush objects. The property map is the exception to full
 * copying: the copy constructor clones it, but copyTo shares it. fitSize is a standalone helper
 * that fills a missing source dimension from the container's aspect ratio.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.FloatSize;

import java.util.HashMap;

public class ViewState {

    private float offsetX;

    private float offsetY;

    private boolean locked;

    private float height;

    private float width;

    /**
     * This object is only ever overwritten by value, so a reference obtained from getFillBrush
     * keeps tracking this view.
     */
    private ArgbColor fillBrush = ArgbColor.knownColor164();

    private ArgbColor strokeBrush = ArgbColor.knownColor35();

    private int zOrder = 0;

    private int pageIndex = 0;

    private int rotation = 1;

    /**
     * Stays null until it is set or copied, so getProperties can return null.
     */
    private HashMap<String, String> properties;

    public ViewState() {
    }

    /**
     * Brush colours are copied into this view's own colour objects. The properties map is cloned, so later puts on one
     * view do not show in the other.
     */
    public ViewState(ViewState source) {
        this.offsetX = source.offsetX;
        this.offsetY = source.offsetY;
        this.locked = source.locked;
        this.height = source.height;
        this.width = source.width;
        // The field initializers have already created this view's brush objects, so the source
        // colours are copied into them.
        source.fillBrush.copyTo(this.fillBrush);
        source.strokeBrush.copyTo(this.strokeBrush);
        this.zOrder = source.zOrder;
        this.pageIndex = source.pageIndex;
        this.rotation = source.rotation;
        if (source.properties != null) {
            // The clone is shallow, but keys and values are immutable strings, so the two maps
            // share no mutable state.
            this.properties = (HashMap) source.properties.clone();
        }
    }

    public static FloatSize fitSize(FloatSize sourceSize, FloatSize containerSize) {
        // Only the container is validated here; a container with zero or negative width or height
        // throws before the source is examined.
        if (containerSize.getWidth() <= 0.0f || containerSize.getHeight() <= 0.0f) {
            throw new ArgumentOutOfRangeException("sourceSize", "Size is empty or negative.");
        }
        FloatSize result = sourceSize.copy();
        float width = sourceSize.getWidth();
        float height = sourceSize.getHeight();
        // A negative or NaN source dimension falls back to the container size.
        if (!(width >= 0.0f) || !(height >= 0.0f)) {
            containerSize.copyTo(result);
        } else if (sourceSize.isEmpty()) {
            containerSize.copyTo(result);
        } else if (width != 0.0f && height != 0.0f) {
            return result;
        } else {
            // At least one dimension is zero here, and it is rebuilt from the container's aspect
            // ratio. In a 200x100 container, source 80x0 gives 80x40 and source 0x50 gives 100x50.
            if (width > height) {
                result = new FloatSize(width, width / containerSize.getWidth() * containerSize.getHeight());
            } else {
                result = new FloatSize(height / containerSize.getHeight() * containerSize.getWidth(), height);
            }
        }
        return result;
    }

    public static <T extends ViewState> T createCopy(Class<T> cls, ViewState source) {
        try {
            // Needs an accessible no-argument constructor of cls. Failing to create the instance
            // or to access the constructor is rethrown as UnsupportedOperationException.
            T result = cls.newInstance();
            // A null source yields an instance in its default state.
            if (source != null) {
                source.copyTo(result);
            }
            return result;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final void setPageIndex(int value) {
        this.pageIndex = value;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public void setOffsetX(float value) {
        this.offsetX = value;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetY(float value) {
        this.offsetY = value;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float value) {
        this.height = value;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float value) {
        this.width = value;
    }

    /**
     * Returns a new FloatSize on each call, so changing it leaves this view untouched; setSize
     * writes the values back.
     */
    public FloatSize getSize() {
        return new FloatSize(this.width, this.height);
    }

    public void setSize(FloatSize value) {
        this.height = value.getHeight();
        this.width = value.getWidth();
    }

    /**
     * Returns the live colour object, so changes to it change this view.
     */
    public ArgbColor getFillBrush() {
        return this.fillBrush;
    }

    /**
     * Copies the values into this view's own colour, so the argument stays independent.
     */
    public void copyFillBrush(ArgbColor brush) {
        brush.copyTo(this.fillBrush);
    }

    public ArgbColor getStrokeBrush() {
        return this.strokeBrush;
    }

    public void copyStrokeBrush(ArgbColor brush) {
        brush.copyTo(this.strokeBrush);
    }

    public final int getZOrder() {
        return this.zOrder;
    }

    public final void setZOrder(int value) {
        this.zOrder = value;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final void setRotation(int value) {
        this.rotation = value;
    }

    /**
     * Returns the map itself rather than a copy, or null if none was set.
     */
    public final HashMap<String, String> getProperties() {
        return this.properties;
    }

    public final void setProperties(HashMap<String, String> value) {
        this.properties = value;
    }

    /**
     * Copies every field by value except the property map, whose reference is shared, so a put
     * through either view shows in both. The copy constructor clones the map instead.
     */
    public void copyTo(ViewState target) {
        target.setSize(getSize());
        target.pageIndex = this.pageIndex;
        target.zOrder = this.zOrder;
        target.copyFillBrush(this.fillBrush);
        target.offsetX = this.offsetX;
        target.offsetY = this.offsetY;
        target.locked = this.locked;
        target.copyStrokeBrush(this.strokeBrush);
        target.rotation = this.rotation;
        target.properties = this.properties;
    }

    /**
     * copy returns whatever this method produces, cast to ViewState. Here that is a plain
     * ViewState built by the copy constructor, so a subclass instance copies as a plain ViewState
     * unless it overrides this method.
     */
    protected Object cloneInternal() {
        return new ViewState(this);
    }

    public ViewState copy() {
        return (ViewState) cloneInternal();
    }
}
