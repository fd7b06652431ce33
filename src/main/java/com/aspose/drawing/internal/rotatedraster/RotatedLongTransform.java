/*
 * Rotates blocks of a 64-bit image into a destination raster by nearest-neighbour lookup, without
 * resampling. create chooses the destination size: the source size, or the rounded bounding box of
 * the rotated source. renderBlocks maps the block corners forward to find a clipped destination
 * box. It then maps each box pixel back through the inverse mapping and copies the source value
 * when it lies inside the block. writeInts throws NotSupportedException, so callers must use
 * renderBlocks with long data.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Transformer of long buffer. Rotates buffer on angle.
 * While rotating transformer does not resamples image, just takes pixel values.
 * To be used for buffers with long image data.
 */
public class RotatedLongTransform extends Raster64 {
    private final LongRotationMapping forwardMapping;

    private final LongRotationMapping inverseMapping;

    /**
     * Creates transformer for raster 64 format.
     *
     * @param source      source size
     * @param destination destination size
     * @param angle       angle in degree
     */
    private RotatedLongTransform(Size2 source, Size2 destination, double angle, long defaultColor) {
        super(destination, defaultColor);

        // The degrees passed in are converted to radians for both mappings; for example, 180
        // becomes π.
        angle = (angle * Math.PI) / 180.0;

        this.forwardMapping = new LongForwardMapping(source, destination, angle);
        this.inverseMapping = new LongInverseMapping(source, destination, angle);
    }

    /**
     * Creates new rotated buffer based on buffer orientation
     *
     * @param width       source width
     * @param height      source height
     * @param angle       angle in degrees
     * @param expandImage expand image or just crop
     */
    public static RotatedLongTransform create(int width, int height, float angle, boolean expandImage, long defaultColor) {
        Size2 originalSize = new Size2(width, height);

        if (expandImage) {
            // Sizing reuses RotatedIntTransform.normalizeAngle, so −90 sizes like 270. The raw
            // angle still goes to the constructor, which is fine because sine and cosine repeat
            // every 360°.
            Size2 destination = rotatedBounds(width, height, RotatedIntTransform.normalizeAngle(angle));
            return new RotatedLongTransform(originalSize, destination, angle, defaultColor);
        }

        return new RotatedLongTransform(originalSize, originalSize, angle, defaultColor);
    }

    /**
     * Folds [0, 360) onto [0, 90] without changing |sin| or |cos|: 240 → 120 → 60.
     */
    private static float foldAngle(float angle) {
        angle = (angle <= 180.0f) ? angle : 360.0f - angle;
        angle = (angle <= 90.0f) ? angle : 180.0f - angle;

        return angle;
    }

    /**
     * Rounded bounding size of the turned rectangle. Example 40 × 20 at 30°: width round(40 ·
     * 0.866 + 20 · 0.5) = 45 and height round(40 · 0.5 + 20 · 0.866) = 37.
     */
    private static Size2 rotatedBounds(int width, int height, float angle) {
        angle = (float) ((foldAngle(angle) * Math.PI) / 180.0);
        int dy = TypeHelper.toInt32(MathUtil.round(MathUtil.abs(width * MathUtil.sin(angle) + height * MathUtil.cos(angle))));
        int dx = TypeHelper.toInt32(MathUtil.round(MathUtil.abs(width * MathUtil.cos(angle) + height * MathUtil.sin(angle))));

        return new Size2(dx, dy);
    }

    /**
     * Start offset of each block row: entry y is y · width, so width 3 and height 2 give {0, 3}.
     */
    private static int[] createBuffer(int width, int height) {
        int[] yPositions = new int[height];
        int currentPosition = 0;
        for (int y = 0; y < yPositions.length; y++) {
            yPositions[y] = currentPosition;
            currentPosition += width;
        }

        return yPositions;
    }

    /**
     * Int data is rejected; this raster accepts only long pixels through renderBlocks.
     */
    @Override
    public void writeInts(RectangleInt x, int[] values, IntPoint offset, IntPoint destinationOffset) {
        throw new NotSupportedException();
    }

    @Override
    public void renderBlocks(RectangleInt view, long[] buffer, IntPoint point, IntPoint offset) {
        int[] yPositions = createBuffer(view.getWidth(), view.getHeight());

        // A non-null native long image sends pixels to the in-memory buffer, otherwise they go
        // to the byte stream. The choice is made once per call.
        final LongPixelSetter setter;
        if (this.getNativeLongImage() != null) {
            setter = new LongPixelSetter() {
                @Override
                public void setPixel(int x, int y, long value) {
                    RotatedLongTransform.this.setPixel(x, y, value);
                }
            };
        } else {
            setter = new LongPixelSetter() {
                @Override
                public void setPixel(int x, int y, long value) {
                    RotatedLongTransform.this.writePixel(x, y, value);
                }
            };
        }

        // The forward-mapped corners bound the area this block can reach. Clipping that area to
        // the raster keeps every destination index valid.
        RectangleInt destinationRect = RectangleInt.intersect(
                new RectangleInt(IntPoint.empty(), getBounds()),
                this.forwardMapping.boundsOf(view));

        // One-element out-parameter arrays shared by every map call in the loop.
        int[] sourceX = new int[]{0};
        int[] sourceY = new int[]{0};

        int yOffset = view.getTopEdge();
        int xOffset = view.getLeftEdge();

        int toY = destinationRect.getBottom();
        int toX = destinationRect.getRight();
        int fromX = destinationRect.getLeftEdge();
        // The top and left edges of the clipped box are included and the bottom and right edges
        // are excluded.
        for (int destY = destinationRect.getTopEdge(); destY < toY; destY++) {
            for (int destX = fromX; destX < toX; destX++) {
                // Each destination pixel looks up its source through the inverse mapping, so no
                // pixel inside the box is skipped or written twice.
                this.inverseMapping.map(destX, destY, sourceX, sourceY);
                // Sources outside this block are left for the call that renders the block holding
                // them.
                if (!view.contains(sourceX[0], sourceY[0])) {
                    continue;
                }

                // Row-major index into the block. Example with a block of width 3 at left 1, top
                // 2: source (2, 3) gives yPositions[1] + 1 = 3 + 1 = 4.
                setter.setPixel(destX, destY, buffer[yPositions[sourceY[0] - yOffset] + sourceX[0] - xOffset]);
            }
        }
    }

    /**
     * Stores the value at row-major index y · destinationWidth + x of the native long image.
     */
    private void setPixel(int x, int y, long value) {
        int destinationWidth = getBounds().getWidth();
        int index = y * destinationWidth + x;
        this.getNativeLongImage().setAt(index, value);
    }

    /**
     * Within one destination row, consecutive destX values are 8 bytes apart. If a write leaves
     * the position just past its 8 bytes, the next pixel in the row needs no seek.
     */
    private void writePixel(int x, int y, long value) {
        int destinationWidth = getBounds().getWidth();
        int index = y * destinationWidth + x;

        OffsetStream stream = this.getBuffer();
        // The shift by 3 multiplies by the 8-byte pixel size in long arithmetic; index 5 becomes
        // offset 40.
        long offset = (long)index << 3L;
        if(stream.getPosition() != offset) {
            stream.seek(offset, 0);
        }

        stream.write(ByteConverter.getBytesInt64(value), 0, 8);
    }

    private static final class LongForwardMapping extends LongRotationMapping {
        private final double sinA;
        private final double cosA;

        public LongForwardMapping(Size2 source, Size2 destination, double angle) {
            super(source, destination);
            this.sinA = MathUtil.sin(angle);
            this.cosA = MathUtil.cos(angle);
        }

        @Override
        public void map(int sourceX, int sourceY, int[] x, int[] y) {
            // No half-pixel shift is applied here; these rounded corner positions are used only by
            // boundsOf.
            double dx = sourceX - this.halfSrcWidth;
            double dy = sourceY - this.halfSrcHeight;
            x[0] = TypeHelper.toInt32(MathUtil.round(this.cosA * dx - this.sinA * dy + this.halfDstWidth));
            y[0] = TypeHelper.toInt32(MathUtil.round(this.sinA * dx + this.cosA * dy + this.halfDstHeight));
        }
    }

    private static final class LongInverseMapping extends LongRotationMapping {
        private final double sinA;
        private final double cosA;

        public LongInverseMapping(Size2 source, Size2 destination, double angle) {
            super(source, destination);
            this.sinA = MathUtil.sin(-angle);
            this.cosA = MathUtil.cos(-angle);
        }

        @Override
        public void map(int destinationX, int destinationY, int[] x, int[] y) {
            // The ±0.5 terms rotate pixel centres. With a 4 × 2 source and 2 × 4 destination at
            // 90°, destination (0, 0) gives dx = −0.5 and dy = −1.5. Then x = −1.5 + 2 − 0.5 = 0
            // and y = 0.5 + 1 − 0.5 = 1, so it reads source pixel (0, 1).
            double dx = destinationX - this.halfDstWidth + 0.5d;
            double dy = destinationY - this.halfDstHeight + 0.5d;
            x[0] = TypeHelper.toInt32(MathUtil.round(this.cosA * dx - this.sinA * dy + this.halfSrcWidth - 0.5d));
            y[0] = TypeHelper.toInt32(MathUtil.round(this.sinA * dx + this.cosA * dy + this.halfSrcHeight - 0.5d));
        }
    }

    /**
     * Stores both half sizes as doubles so an odd size keeps its .5 centre; height 3 gives 1.5.
     */
    private abstract static class LongRotationMapping {
        protected final double halfSrcWidth;
        protected final double halfSrcHeight;
        protected final double halfDstWidth;
        protected final double halfDstHeight;

        protected LongRotationMapping(Size2 source, Size2 destination) {
            this.halfSrcWidth = source.getWidth() / 2.0;
            this.halfSrcHeight = source.getHeight() / 2.0;

            this.halfDstWidth = destination.getWidth() / 2.0;
            this.halfDstHeight = destination.getHeight() / 2.0;
        }

        public abstract void map(int sourceX, int sourceY, int[] x, int[] y);

        /**
         * Maps all four corners and keeps their minimum and maximum, since after rotation any
         * corner can be the extreme. The width and height are the spans maxX − minX and maxY −
         * minY.
         */
        public final RectangleInt boundsOf(RectangleInt inputRect) {
            int[] x = new int[4];
            int[] y = new int[4];

            int[] mappedX = new int[]{0};
            int[] mappedY = new int[]{0};

            this.map(inputRect.getLeftEdge(), inputRect.getTopEdge(), mappedX, mappedY);
            x[0] = mappedX[0];
            y[0] = mappedY[0];

            this.map(inputRect.getRight(), inputRect.getTopEdge(), mappedX, mappedY);
            x[1] = mappedX[0];
            y[1] = mappedY[0];

            this.map(inputRect.getRight(), inputRect.getBottom(), mappedX, mappedY);
            x[2] = mappedX[0];
            y[2] = mappedY[0];

            this.map(inputRect.getLeftEdge(), inputRect.getBottom(), mappedX, mappedY);
            x[3] = mappedX[0];
            y[3] = mappedY[0];

            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;
            for (int idx = 0; idx < 4; idx++) {
                if (minX > x[idx]) minX = x[idx];
                if (minY > y[idx]) minY = y[idx];

                if (maxX < x[idx]) maxX = x[idx];
                if (maxY < y[idx]) maxY = y[idx];
            }

            return new RectangleInt(minX, minY, maxX - minX, maxY - minY);
        }
    }

    /**
     * Output target chosen once per renderBlocks call, so the pixel loop does not branch per
     * pixel.
     */
    private interface LongPixelSetter {
        void setPixel(int x, int y, long value);
    }
}
