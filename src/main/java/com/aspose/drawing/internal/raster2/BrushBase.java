package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.MulticastDelegate;

/**
 * Base class of the brushes that give the colors of a fill pixel by pixel. A brush holds an
 * optional local transform; for each fill it creates a BrushContext that shades device rows.
 */
public abstract class BrushBase {
    private final Matrix2 localMatrix;

    /**
     * @param localMatrix Transform from brush space to the space of the fill, or null for none.
     */
    protected BrushBase(Matrix2 localMatrix) {
        this.localMatrix = localMatrix == null ? null : new Matrix2(localMatrix);
    }

    /**
     * Creates a brush that tiles an image.
     *
     * @param raster Image to tile.
     * @param tileModeX Tile mode along x.
     * @param tileModeY Tile mode along y.
     * @param matrix Transform of the image, or null.
     * @return The brush.
     */
    public static BrushBase createTexture(Raster raster, int tileModeX, int tileModeY, Matrix2 matrix) {
        return ResampleFilter.create(raster, tileModeX, tileModeY, matrix);
    }

    /**
     * Creates a brush that draws an image; same as createTexture.
     */
    public static BrushBase fromRaster(Raster raster, int tileModeX, int tileModeY, Matrix2 matrix) {
        return createTexture(raster, tileModeX, tileModeY, matrix);
    }

    /**
     * Creates the context that shades one fill, or null when the brush cannot be drawn with
     * these parameters.
     */
    protected abstract BrushContext createContext(BrushParams params);

    /**
     * Computes the transform from device space back to brush space: the inverse of the fill
     * transform applied after the local transform.
     *
     * @return false when that transform cannot be inverted.
     */
    protected final boolean computeInverse(BrushParams params, Matrix2 inverse) {
        Matrix2 total = new Matrix2(params.transform);
        if (localMatrix != null) {
            total.multiply(params.transform, localMatrix);
        }
        return total.tryInvert(inverse);
    }

    /**
     * What a fill hands to the brush: the target image, the fill style, its color and its
     * transform.
     */
    public static final class BrushParams {
        public final Raster bitmap;
        public final FillStyle settings;
        public final Color32 color;
        public final Matrix2 transform;

        public BrushParams(Raster bitmap, FillStyle settings, Matrix2 transform) {
            this.bitmap = bitmap;
            this.settings = settings;
            this.color = settings.copyColor();
            this.transform = transform == null ? new Matrix2() : transform;
        }

        public Matrix2 getTransform() {
            return transform;
        }
    }

    /**
     * Shades the rows of one fill.
     */
    public abstract static class BrushContext {
        private final BrushBase brush;
        private final Matrix2 transform;
        private final int alpha;

        protected BrushContext(BrushBase brush, BrushParams params) {
            this.brush = brush;
            this.transform = params.transform;
            this.alpha = params.color.getAlpha() & 0xFF;
        }

        protected BrushContext(BrushBase brush, Matrix2 transform) {
            this.brush = brush;
            this.transform = transform;
            this.alpha = 0xFF;
        }

        /**
         * Alpha of the fill color, 0 to 255.
         */
        public int getAlpha() {
            return alpha;
        }

        /**
         * Flags of the shaded colors: 1 when every color is opaque, 8 when every row gets the
         * same colors. None by default.
         */
        public int getFlags() {
            return 0;
        }

        /**
         * Writes count premultiplied ARGB colors of row y, from x on, into buffer at index.
         */
        public abstract void shadeRow(int x, int y, int[] buffer, int index, int count);

        /**
         * Gives the procedure that shades whole spans at once, and its context in state[0], or
         * null when there is none.
         */
        public FilterState getState(Object[] state) {
            state[0] = null;
            return null;
        }

        /**
         * A procedure that shades a span with the context given by getState.
         */
        public abstract static class FilterState extends MulticastDelegate {
            public abstract void apply(Object context, int x, int y, int[] dest, int destOffset, int count);
        }
    }
}
