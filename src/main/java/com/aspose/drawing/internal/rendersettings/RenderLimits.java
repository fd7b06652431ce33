/*
 * Carries a per-instance limit and threshold on a render context. Each new instance takes its
 * limit from a class-wide default, and its threshold starts at 130.
 */
package com.aspose.drawing.internal.rendersettings;

import com.aspose.drawing.internal.imaging2.RenderContext;

public class RenderLimits extends RenderContext {
    /**
     * Shared by all instances and read only when an instance is built, so changing it affects
     * instances created afterwards and leaves existing limits as they are.
     */
    private static int defaultLimit = Integer.MAX_VALUE;
    private int limit = defaultLimit;
    private int threshold = 130;

    public static int getDefaultLimit() {
        return defaultLimit;
    }

    public static void setDefaultLimit(int i) {
        defaultLimit = i;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int i) {
        this.limit = i;
    }

    public final int getThreshold() {
        return threshold;
    }

    public final void setThreshold(int i) {
        this.threshold = i;
    }
}
