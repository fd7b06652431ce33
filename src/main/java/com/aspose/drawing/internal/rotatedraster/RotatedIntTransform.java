/*
 * Rotates blocks of a 32-bit image into a destination raster by nearest-neighbour lookup, without
 * resampling. create fixes the destination size: either the source size or the rounded bounding
 * box of the rotated source. The constructor builds a forward and an inverse mapping between the
 * two centres. For each block, writeInts maps the block corners forward to get a destination box
 * and clips it to the raster. It then maps every destination pixel in the box back to the source
 * and copies it when it falls inside the block. Output goes to the native int image when one
 * exists, otherwise to the byte stream.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Transformer of int buffer. Rotates buffer on angle.
 * While rotating transformer does not resamples image, just takes pixel values.
 * To be used for buffers with integer image data.
 */
public class RotatedIntTransform extends Raster32 {
    private final IntRotationMapping inverseMapping;
    private final IntRotationMapping forwardMapping;

    /**
     * Creates transformer for raster 32 format.
     *
     * @param source      source size
     * @param destination destination size
     * @param angle       angle in degree
     */
    private RotatedIntTransform(Size2 source, Size2 destination, double angle, int defaultColor) {
        super(destination, defaultColor);

        // Callers pass degrees, but both mappings need radians; for example, 90 becomes π/2.
        angle = (angle * Math.PI) / 180.0;

        this.forwardMapping = new IntForwardMapping(source, destination, angle);
        this.inverseMapping = new IntInverseMapping(source, destination, angle);
    }

    /**
     * Creates new rotated buffer based on buffer orientation
     *
     * @param width       source width
     * @param height      source height
     * @param angle       angle in degrees
     * @param expandImage expand image or just crop
     */
    public static RotatedIntTransform create(int width, int height, float angle, boolean expandImage, int defaultColor) {
        Size2 originalSize = new Size2(width, height);
        if (expandImage) {
            // Only the size calculation uses the normalized angle; the raw angle goes to the
            // constructor. Sine and cosine repeat every 360°, so 450 produces the same mapping and
            // size as 90.
            Size2 destination = rotatedBounds(width, height, normalizeAngle(angle));
            return new RotatedIntTransform(originalSize, destination, angle, defaultColor);
        }

        return new RotatedIntTransform(originalSize, originalSize, angle, defaultColor);
    }

    /**
     * Adds or subtracts whole turns until the angle lies in [0, 360): −30 becomes 330 and 725
     * becomes 5.
     */
    public static float normalizeAngle(float angle) {
        if (angle < 0) {
            do {
                angle += 360;
            } while (angle < 0);
        } else {
            while (angle >= 360) {
                angle -= 360;
            }
        }

        return angle;
    }

    /**
     * Folds [0, 360) onto [0, 90] while keeping |sin| and |cos|, and therefore the bounding size:
     * 300 → 60, 120 → 60, and 200 → 160 → 20.
     */
    private static float foldAngle(float angle) {
        angle = (angle <= 180.0f) ? angle : 360.0f - angle;
        angle = (angle <= 90.0f) ? angle : 180.0f - angle;

        return angle;
    }

    /**
     * Bounding size of a width × height rectangle turned by the folded angle: width round(w·cos +
     * h·sin) and height round(w·sin + h·cos). Example 100 × 50 at 45°: both become round(150 ·
     * 0.7071) = 106; at 90° the result is 50 × 100.
     */
    private static Size2 rotatedBounds(int width, int height, float angle) {
        angle = (float) ((foldAngle(angle) * Math.PI) / 180);
        int dy = TypeHelper.toInt32((double) Math.round(MathUtil.abs(width * Math.sin(angle) + height * Math.cos(angle))));
        int dx = TypeHelper.toInt32((double) Math.round(MathUtil.abs(width * Math.cos(angle) + height * Math.sin(angle))));

        return new Size2(dx, dy);
    }

    /**
     * Row start offsets for a row-major block: entry y is y · width, so width 4 and height 3 give
     * {0, 4, 8}.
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

    @Override
    public void writeInts(RectangleInt view, int[] buffer, IntPoint point, IntPoint offset) {
        int[] yPositions = createBuffer(view.getWidth(), view.getHeight());

        // The choice between native image and stream is made once, so the per-pixel loop only
        // calls through the setter.
        final IntPixelSetter setter;
        if (getNativeImage() != null) {
            setter = new IntPixelSetter() {
                @Override
                public void setPixel(int x, int y, int value) {
                    RotatedIntTransform.this.setPixel(x, y, value);
                }
            };
        } else {
            setter = new IntPixelSetter() {
                @Override
                public void setPixel(int x, int y, int value) {
                    RotatedIntTransform.this.writePixel(x, y, value);
                }
            };
        }

        // Rotating the block corners forward gives the only destination area this block can touch.
        // Intersecting it with the raster keeps every loop index inside the destination.
        RectangleInt destinationRect = RectangleInt.intersect(
                new RectangleInt(IntPoint.empty(), getBounds()),
                this.forwardMapping.boundsOf(view));

        // One-element arrays act as out-parameters for map and are reused for every pixel, so the
        // loop allocates nothing.
        int[] sourceX = new int[]{0};
        int[] sourceY = new int[]{0};

        int toY = destinationRect.getBottom();
        int toX = destinationRect.getRight();
        int fromX = destinationRect.getLeftEdge();

        int yOffset = view.getTopEdge();
        int xOffset = view.getLeftEdge();

        // Both loops are half-open at the bottom and right edges of the clipped box.
        for (int destY = destinationRect.getTopEdge(); destY < toY; destY++) {
            for (int destX = fromX; destX < toX; destX++) {
                // Pulling each destination pixel from the source through the inverse mapping
                // visits every pixel of the box exactly once, instead of pushing source pixels
                // forward.
                this.inverseMapping.map(destX, destY, sourceX, sourceY);
                // Destination pixels whose source falls outside this block are not touched here.
                // They are left to calls that write the block containing their source, or keep
                // their current content.
                if (!view.contains(sourceX[0], sourceY[0])) {
                    continue;
                }

                // Converts the source point to a block index. Example with a block of width 4 at
                // left 2, top 3: source (5, 4) gives yPositions[1] + 3 = 4 + 3 = 7.
                setter.setPixel(destX, destY, buffer[yPositions[sourceY[0] - yOffset] + sourceX[0] - xOffset]);
            }
        }
    }

    /**
     * Row-major index into the native destination image, using the destination width as the row
     * length.
     */
    private void setPixel(int x, int y, int value) {
        int destinationWidth = getBounds().getWidth();
        int index = y * destinationWidth + x;
        this.getNativeImage().setAt(index, value);
    }

    private void writePixel(int x, int y, int value) {
        int destinationWidth = getBounds().getWidth();
        int index = y * destinationWidth + x;

        OffsetStream stream = this.getBuffer();
        // The index is widened to long before the shift by 2 (× 4 bytes per pixel). This path
        // seeks for every pixel.
        stream.seek(((long) index << 2), 0);
        stream.write(ByteConverter.getBytesInt32(value), 0, 4);
    }

    /*
        x = source width
        y = source height
        x’ = forward width
        y’ = forward height

        x’ = cos(a)*(x-x/2) - sin(a)*(y-y/2) + x’/2
        y’ = sin(a)*(x-x/2) + cos(a)*(y-y/2) + y’/2
     */
    private static final class IntForwardMapping extends IntRotationMapping {
        private final double sinA;
        private final double cosA;

        public IntForwardMapping(Size2 source, Size2 destination, double angle) {
            super(source, destination);
            this.sinA = MathUtil.sin(angle);
            this.cosA = MathUtil.cos(angle);
        }

        @Override
        public void map(int sourceX, int sourceY, int[] x, int[] y) {
            // No half-pixel shift is applied here, because this mapping only feeds boundsOf. With
            // a 4 × 4 source and destination at 0°, every point maps to itself.
            double dx = sourceX - this.halfSrcWidth;
            double dy = sourceY - this.halfSrcHeight;
            x[0] = TypeHelper.toInt32(MathUtil.round(this.cosA * dx - this.sinA * dy + this.halfDstWidth));
            y[0] = TypeHelper.toInt32(MathUtil.round(this.sinA * dx + this.cosA * dy + this.halfDstHeight));
        }
    }

    /*
        x = source width
        y = source height
        x’ = destination width
        y’ = destination height

        x = cos(-a)*(x’-x’/2) - sin(-a)*(y’-y’/2) + x/2
        y = sin(-a)*(x’-x’/2) + cos(-a)*(y’-y’/2) + y/2
     */
    private static final class IntInverseMapping extends IntRotationMapping {
        private final double sinA;
        private final double cosA;

        public IntInverseMapping(Size2 source, Size2 destination, double angle) {
            super(source, destination);
            this.sinA = MathUtil.sin(-angle);
            this.cosA = MathUtil.cos(-angle);
        }

        @Override
        public void map(int destinationX, int destinationY, int[] x, int[] y) {
            // The ±0.5 terms rotate pixel centres rather than pixel corners. With a 4 × 4 source
            // and destination at 90°, destination (0, 0) gives dx = dy = −1.5, x = −1.5 + 2 − 0.5
            // = 0 and y = 1.5 + 2 − 0.5 = 3, so it takes source pixel (0, 3).
            double dx = destinationX - this.halfDstWidth + 0.5;
            double dy = destinationY - this.halfDstHeight + 0.5;
            x[0] = TypeHelper.toInt32(MathUtil.round(this.cosA * dx - this.sinA * dy + this.halfSrcWidth - 0.5));
            y[0] = TypeHelper.toInt32(MathUtil.round(this.sinA * dx + this.cosA * dy + this.halfSrcHeight - 0.5));
        }
    }

    /**
     * Half sizes are kept as doubles so odd sizes keep a fractional centre; width 5 gives 2.5.
     */
    private abstract static class IntRotationMapping {
        protected final double halfSrcWidth;
        protected final double halfSrcHeight;
        protected final double halfDstWidth;
        protected final double halfDstHeight;

        protected IntRotationMapping(Size2 source, Size2 destination) {
            this.halfSrcWidth = source.getWidth() / 2.0;
            this.halfSrcHeight = source.getHeight() / 2.0;

            this.halfDstWidth = destination.getWidth() / 2.0;
            this.halfDstHeight = destination.getHeight() / 2.0;
        }

        public abstract void map(int sourceX, int sourceY, int[] x, int[] y);

        /**
         * Maps the four corners through map and returns the smallest rectangle holding them, whose
         * width is maxX − minX. The rotated shape can have any corner as its extreme, which is why
         * all four are compared.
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
     * Lets writeInts pick the output target once and then write every pixel the same way.
     */
    private interface IntPixelSetter {
        void setPixel(int x, int y, int value);
    }
}
