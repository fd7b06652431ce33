/*
 * Pairs a Graphics with a GraphicsState, and each public constructor sets only one of the two;
 * setGraphics can replace the graphics later. Two snapshots are equal when their runtime types
 * match and both fields compare equal through ObjectUtils.areEqual.
 */
package com.aspose.drawing.internal.idmap;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class GraphicsSnapshot {

    private GraphicsState graphicsState;
    private Graphics graphics;

    public GraphicsSnapshot(Graphics graphics) {
        this.graphics = graphics;
    }

    public GraphicsSnapshot(GraphicsState graphicsState) {
        this.graphicsState = graphicsState;
    }

    protected GraphicsSnapshot() {
        this.graphicsState = null;
    }

    public final Graphics getGraphics() {
        return this.graphics;
    }

    public final void setGraphics(Graphics value) {
        this.graphics = value;
    }

    public final GraphicsState getGraphicsState() {
        return this.graphicsState;
    }

    /**
     * Compares the state first and then the graphics; the argument must be non-null, which equals
     * ensures before calling.
     */
    protected final boolean equalsSnapshot(GraphicsSnapshot obj) {
        return ObjectUtils.areEqual(this.graphicsState, obj.graphicsState) && ObjectUtils.areEqual(this.graphics, obj.graphics);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        // Requiring the exact same runtime type keeps a subclass instance from being equal to a
        // base-class instance.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return this.equalsSnapshot((GraphicsSnapshot) obj);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, and the state hash is multiplied by 397 before being XORed
        // with the graphics hash.
        int num = (graphicsState != null ? graphicsState.hashCode() : 0);
        num = (num * 397) ^ (graphics != null ? graphics.hashCode() : 0);
        return num;
    }

}
