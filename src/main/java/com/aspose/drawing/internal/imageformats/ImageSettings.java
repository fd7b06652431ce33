/*
 * Mutable holder for two flags, enabled and locked, and three edge positions: left, top and right.
 * Setters store values without checks, and every field starts as false or 0. Nothing here ties the
 * positions to each other, so right may be less than left.
 */
package com.aspose.drawing.internal.imageformats;

public class ImageSettings {
    private boolean enabled;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    private boolean locked;

    public final boolean getLocked() {
        return locked;
    }

    public final void setLocked(boolean value) {
        locked = value;
    }

    private int left;

    public final int getLeft() {
        return left;
    }

    public final void setLeft(int value) {
        left = value;
    }

    private int top;

    public final int getTop() {
        return top;
    }

    public final void setTop(int value) {
        top = value;
    }

    private int right;

    public final int getRight() {
        return right;
    }

    public final void setRight(int value) {
        right = value;
    }

}
