/*
 * Wraps a jagged array of float point paths and returns that same array reference.
 */
package com.aspose.drawing.internal.encode;

import com.aspose.drawing.PointF;

public class PointFGrid {

    private final PointF[][] paths;

    public PointFGrid(PointF[][] paths) {
        this.paths = paths;
    }

    public final PointF[][] getPaths() {
        return this.paths;
    }
}
