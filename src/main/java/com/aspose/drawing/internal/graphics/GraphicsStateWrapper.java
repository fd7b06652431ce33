/*
 * Extends GraphicsSnapshot with bounds, visible bounds, a nesting level and, when built from a
 * GraphicsContainer, that container. The Graphics constructor goes through the snapshot base and
 * leaves container null; the container constructor uses the base's no-argument constructor.
 * Equality and hashing look only at the two rectangles and the level.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.GraphicsContainer;
import com.aspose.drawing.internal.idmap.GraphicsSnapshot;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class GraphicsStateWrapper extends GraphicsSnapshot
{
    /**
     * These are final instances: the setters write into them with CloneTo, and the getters hand
     * out Clone results rather than these objects.
     */
    private final RectangleF bounds = new RectangleF();
    private final RectangleF visibleBounds = new RectangleF();
    private int level;
    private GraphicsContainer container;

    public GraphicsStateWrapper(GraphicsContainer container)
    {
        this.container = container;
    }

    public GraphicsStateWrapper(Graphics graphics) {
        super(graphics);
    }

    public final GraphicsContainer getContainer() { return this.container; }

    public final RectangleF getBounds() {
        return this.bounds.Clone();
    }

    public final void setBounds(RectangleF value) {
        value.CloneTo(this.bounds);
    }

    public final RectangleF getVisibleBounds() {
        return this.visibleBounds.Clone();
    }

    public final void setVisibleBounds(RectangleF value) {
        value.CloneTo(this.visibleBounds);
    }

    public final int getLevel() { return this.level; }

    public final void setLevel(int value) { this.level = value; }

    protected final boolean equalsState(GraphicsStateWrapper other)
    {
        // The container and any state held by GraphicsSnapshot are not compared, so two wrappers
        // for different containers can be equal.
        return this.bounds.equals(other.bounds) && this.visibleBounds.equals(other.visibleBounds) && this.level == other.level;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals((Object)this, obj))
        {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return this.equalsState((GraphicsStateWrapper)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = 0;
        hashCode = (hashCode * 397) ^ bounds.hashCode();
        hashCode = (hashCode * 397) ^ visibleBounds.hashCode();
        // Uses the same multiply-by-397-and-XOR chain as the cap wrappers, over exactly the fields
        // that equalsState compares.
        hashCode = (hashCode * 397) ^ level;
        return hashCode;
    }
}
