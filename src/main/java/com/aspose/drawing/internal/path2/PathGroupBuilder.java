/*
 * Builds one region from nested styled paths. Each StyledPath gets its own figure, and the figure
 * in progress is pushed onto a stack. When the path ends, its figure is merged into the region by
 * union, and the enclosing figure is popped back so that its remaining closed paths keep adding to
 * it.
 */
package com.aspose.drawing.internal.path2;

import com.aspose.drawing.internal.collections.ArrayFactory;
import com.aspose.drawing.internal.geometry2.GeometryConverter2;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Region2;
import com.aspose.drawing.internal.pathmodel.StyledPath;

public class PathGroupBuilder extends PathBuilder {
    private final ArrayFactory<GraphicsPath2> groupStack = new ArrayFactory<>();
    /**
     * Null until the first StyledPath ends.
     */
    private Region2 pathBuilder;

    public Region2 getPathBuilder() {
        return this.pathBuilder;
    }

    @Override
    public void visit(StyledPath path) {
        if (getFigure() != null) {
            this.groupStack.push(getFigure());
        }
        super.visit(path);
    }

    @Override
    public void endVisit(StyledPath path) {
        // The matrix transforms the figure in place before the union, so the region holds
        // transformed geometry.
        if (path.getMatrix() != null) {
            Matrix2 matrix = GeometryConverter2.toInternalMatrix(path.getMatrix());
            getFigure().transform(matrix);
        }
        if (this.pathBuilder == null) {
            this.pathBuilder = new Region2(getFigure());
        } else {
            this.pathBuilder.union(getFigure());
        }
        // Restore the enclosing figure
        if (this.groupStack.size() != 0) {
            visit(this.groupStack.pop());
        }
    }
}
