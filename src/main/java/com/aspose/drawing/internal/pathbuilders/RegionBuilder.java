/*
 * Builds a Region from styled paths. Entering a styled path pushes the current path, if any, and
 * starts a new one. Leaving it applies its matrix when present, makes the path the region or
 * unions it in, and restores the outer path from the stack. Thus nested paths each add their own
 * shape, and the outer path keeps collecting figures.
 */
package com.aspose.drawing.internal.pathbuilders;

import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.collections.Stack;
import com.aspose.drawing.internal.geometry2.GeometryConverter2;
import com.aspose.drawing.internal.pathmodel.StyledPath;

public class RegionBuilder extends GraphicsPathBuilder {
    // Outer paths saved while a nested styled path is being built.
    private final Stack<GraphicsPath> pendingPaths = new Stack<GraphicsPath>();
    private Region region;

    public Region getRegion() {
        return this.region;
    }

    @Override
    public void visit(StyledPath obj) {
        if (getPath() != null) {
            this.pendingPaths.push(getPath());
        }
        super.visit(obj);
    }

    @Override
    public void endVisit(StyledPath obj) {
        if (obj.getMatrix() != null) {
            getPath().transform(GeometryConverter2.toMatrix(obj.getMatrix()));
        }
        if (this.region == null)
            this.region = new Region(getPath());
        else
            this.region.union(getPath());

        if (this.pendingPaths.size() != 0)
            setPath(this.pendingPaths.pop());
    }
}
