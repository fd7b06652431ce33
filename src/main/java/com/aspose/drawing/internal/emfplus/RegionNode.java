/*
 * Holds one region node: a type code in flags and an optional child holding that node's data. Its
 * size is a fixed 4 bytes plus the child's own size. Equality needs the same runtime class, then
 * an equal child and an equal type code.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.gdiplus.RegionNodeDataType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class RegionNode extends GraphicsData
{
    private GraphicsData child;

    public final GraphicsData getChild() {
        return child;
    }

    public final void setChild(GraphicsData value) {
        child = value;
    }

    private long flags;

    public final long getFlags() {
        return flags;
    }

    public final void setFlags(long value) {
        flags = value;
    }

    protected final boolean matchesNode(RegionNode other) {
        return ObjectUtils.areEqual(child, other.child) && (flags == other.flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return matchesNode((RegionNode)obj);
    }

    @Override
    public int hashCode() {
        // flags is cast to int, so its high 32 bits do not reach the hash.
        return (child != null ? child.hashCode() : 0) * 397 ^ (int) flags;
    }

    @Override
    public int byteSize() {
        // With no child the node is just 4 bytes. A child adds its own byteSize, so a child that
        // is itself a RegionNode brings its own child's size along.
        int size = 4;

        if (child != null) {
            size += child.byteSize();
        }
        return size;
    }

    @Override
    public String toString() {
        // The placeholders run out of order: {1} is the type name, taken from flags through
        // RegionNodeDataType, and {0} is the child.
        return StringFormatter.format("[Type: {1}, RegionNodeData: {0}]", child, EnumExtensions.toString(RegionNodeDataType.class, flags));
    }
}
