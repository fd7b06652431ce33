/*
 * Target that reports readiness, exposes paint options, and renders rectangles through an image
 * renderer.
 */
package com.aspose.drawing.internal.imaging2;

public interface RenderSurface {
    boolean isReady();

    ImageCreateOptions getPaint();

    void render(RectangleInt rect, ImageCreateOptions params,
                ImageRenderer renderer);
}
