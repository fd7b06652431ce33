/*
 * Resamples the stored 200x200 image to a target size with a box-average filter, for use when the
 * watermark text cannot be drawn. The constructor sets up the target surface and filter inside a
 * child memory scope; render fills the surface once and then releases that scope.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.Size;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.geometry2.IntPixelLoader;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.resample.BoxAverageFilter;
import com.aspose.drawing.internal.uri.Disposable;

public class MaskRenderer implements Disposable {

    private final MemoryScope engine = MemoryScope.rootScope.createChildScope();

    private final IntPixelLoader surface;

    private final BoxAverageFilter renderer;

    /**
     * The two parameters serve as the target width and height of the surface and filter.
     */
    public MaskRenderer(int alliasing, int quality) {
        surface = new IntPixelLoader(new RectangleInt(0, 0, alliasing, quality));

        Size size = EvaluationWatermark.DEFAULT_SIZE.Clone();
        renderer = new BoxAverageFilter(size.getWidth(), size.getHeight(), alliasing, quality, surface, engine);
    }

    public final int[] render() {

        IntPixelLoader surface = this.surface;
        // Pixels already present on the surface are returned directly, so repeated calls do not
        // resample again.
        if (surface.getPixels() != null) {
            return surface.getPixels();
        }

        RectangleInt[] arsBounds = new RectangleInt[1];
        int _h = EvaluationWatermark.DEFAULT_SIZE.getWidth(), _w = EvaluationWatermark.DEFAULT_SIZE.getHeight();

        RectangleInt bounds = new RectangleInt(0, 0, _h, _w);
        // Source pixels for the full 200x200 bounds come from ImageScaler and are fed to the
        // filter below.
        int[] pixels = ImageScaler.scalePixels(bounds, arsBounds);

        renderer.resample(bounds, pixels, IntPoint.empty(), IntPoint.empty());
        // The memory scope is released right after resampling, before the surface pixels are
        // returned.
        dispose();

        return surface.getPixels();
    }

    @Override
    public final void dispose() {
        if (engine != null) {
            engine.dispose();
        }
    }
}
