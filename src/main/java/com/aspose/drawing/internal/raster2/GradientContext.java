/*
 * Supplies the per-row colour generator for a two-point gradient brush: the outer class keeps the
 * gradient data and a pad flag and creates one GradientRaster per set of brush parameters. A
 * GradientRaster maps each row's first pixel into gradient space through a combined matrix and
 * applies the spread mode to the resulting coordinate. A GradientSpanIterator then steps the
 * colour across runs of pixels, which fillSpan writes in blocks of four.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Single;

/**
 * Gradient brush context - context for gradient fills.
 */
public class GradientContext extends BrushBase
{
    /**
     * Gradient rasterizer variant.
     */
    public static class GradientRaster extends BrushContext
    {
        private final GradientData gradientData;
        private final boolean centerPixels;
        private final GradientSegments segments;
        private final boolean useCenter;
        private final Matrix2 matrix;
        private final Matrix2.MatrixCursor invertedMatrix;
        private int flags;

        public GradientRaster(GradientContext builder, BrushParams params, boolean centerPixels)
        {
            super(builder, params);
            this.centerPixels = centerPixels;
            this.gradientData = builder.gradientData;

            this.flags = 0;
            boolean isOpaque = true;

            for (int i = 0; i < gradientData.getStops().length; i++) {
                isOpaque = isOpaque && (gradientData.getStops()[i].getAlpha() & 0xFF) == 0xFF;
            }

            if (isOpaque && (params.color.getAlpha() & 0xFF) == 0xFF) {
                // Bit 0x01 is set only when every stop and the brush colour have alpha 0xFF.
                this.flags |= 0x01;
            }

            this.useCenter = (gradientData.getFlags() & 0x01) == 0x01 || isOpaque;

            Matrix2 myMatrix = new Matrix2();
            // The transform is the product of the stop-point transform and the builder's inverse
            // brush matrix; one cursor over it serves every row.
            builder.computeInverse(params, myMatrix);
            Matrix2 im = computeTransform(gradientData.getPoints());

            this.matrix = new Matrix2();
            this.matrix.multiply(im, myMatrix);
            this.invertedMatrix = this.matrix.createCursor();

            // A negative scale marks the gradient as running backwards; the brush alpha is scaled
            // from 0–255 to 0–1 by 1/255.
            boolean reversed = MathUtil.sign(this.matrix.getScale()) == -1;
            this.segments = new GradientSegments(gradientData, useCenter,
                    (params.color.getAlpha() & 0xFF) * 0.003921569f, reversed);
        }

        /**
         * Modes 0 and 3 pass the coordinate through, 1 wraps it into [0, 1), 2 into [0, 2), and
         * any other mode yields 0.
         */
        private static float applySpread(float fixedValue, int spreadMode)
        {
            float result;

            switch (spreadMode)
            {
                case 0:
                case 3:
                    result = identity(fixedValue);
                    break;
                case 1:
                    result = wrapUnit(fixedValue);
                    break;
                case 2:
                    result = wrapDouble(fixedValue);
                    break;
                default:
                    result = 0;
                    break;
            }

            return result;
        }

        /**
         * Non-finite input becomes 0; a negative fraction is moved up by one, e.g. -0.25 becomes
         * 0.75, and clamped to the largest float below 1.
         */
        private static float wrapUnit(float fixedValue)
        {
            float frac = FixedPoint.isFinite(fixedValue) ?
                    FixedPoint.fractionalPart(fixedValue) : 0;
            if (frac < 0) {
                frac = MathUtil.min(frac + 1.0f, 0.99999994f);
            }
            return frac;
        }

        /**
         * Java's % keeps the dividend's sign, so -0.5 % 2 is -0.5, which the shift turns into 1.5;
         * the clamp keeps the result below 2.
         */
        private static float wrapDouble(float fixedValue)
        {
            float rem = FixedPoint.isFinite(fixedValue) ?
                    fixedValue % 2.0f : 0;
            if (rem < 0) {
                rem = MathUtil.min(rem + 2.0f, 1.9999999f);
            }
            return rem;
        }

        private static float identity(float value)
        {
            return value;
        }

        /**
         * When premultiplying, the lane offset is dropped by returning a zero colour.
         */
        private static FloatColor maskColor(FloatColor color, boolean preMultiplyAlpha)
        {
            return preMultiplyAlpha ? new FloatColor(0.0f) : color;
        }

        /**
         * Writes count pixels of a colour growing by dx per pixel using four running colours one
         * pixel apart, each advanced by 4*dx per block; even pixels get the ny offset and odd
         * pixels my, unless premultiplying. Example: count 7 writes one block, then two pixels,
         * then one.
         */
        private static void fillSpan(FloatColor color, FloatColor dx, int[] buffer, int offset,
                                     int count, FloatColor ny, FloatColor my, boolean preMultiplyAlpha)
        {
            FloatColor colorStep2 = FloatColor.add(dx, dx);
            FloatColor colorStep4 = FloatColor.add(colorStep2, colorStep2);

            FloatColor c0 = FloatColor.add(color, maskColor(ny, preMultiplyAlpha));
            FloatColor c1 = FloatColor.add(FloatColor.add(color, dx), maskColor(my, preMultiplyAlpha));
            FloatColor c2 = FloatColor.add(c0, colorStep2);
            FloatColor c3 = FloatColor.add(c1, colorStep2);

            for (; count >= 4; offset += 4, count -= 4) {
                buffer[offset] = c0.toArgb(preMultiplyAlpha);
                buffer[offset + 1] = c1.toArgb(preMultiplyAlpha);
                buffer[offset + 2] = c2.toArgb(preMultiplyAlpha);
                buffer[offset + 3] = c3.toArgb(preMultiplyAlpha);

                FloatColor.add(c0, colorStep4).copyTo(c0);
                FloatColor.add(c1, colorStep4).copyTo(c1);
                FloatColor.add(c2, colorStep4).copyTo(c2);
                FloatColor.add(c3, colorStep4).copyTo(c3);
            }

            if ((count & 2) > 0) {
                buffer[offset] = c0.toArgb(preMultiplyAlpha);
                buffer[offset + 1] = c1.toArgb(preMultiplyAlpha);
                offset += 2;
                // After the two-pixel tail, c0 moves two steps on, so the last single pixel gets
                // its own position's colour.
                FloatColor.add(c0, colorStep2).copyTo(c0);
            }

            if ((count & 1) > 0) {
                buffer[offset] = c0.toArgb(preMultiplyAlpha);
            }
        }

        /**
         * Coincident points give a zero scale instead of a division by zero.
         */
        private static Matrix2 computeTransform(FloatPoint[] points)
        {
            FloatPoint dir = FloatPoint.subtract(points[1], points[0]);
            float mag = FloatPoint.length(dir.x, dir.y);
            float f = mag != 0 ? 1.0f / mag : 0.0f;
            dir.scale(f);

            Matrix2 matrix = new Matrix2();
            matrix.set(-dir.y, dir.x, points[0].x, points[0].y);
            matrix.translate(-points[0].x, -points[0].y);
            matrix.scale(f, f);

            return matrix;
        }

        @Override
        public int getFlags()
        {
            return this.flags;
        }

        @Override
        public void shadeRow(int x, int y, int[] buffer, int offset, int count)
        {
            float cr = 0.0f;
            float cg = 0.0f;

            // With useCenter both lane offsets are 0.5 and no masking is requested; otherwise both
            // are 0 and the premultiplied path is used.
            if (useCenter) {
                fillRange(x, y, buffer, offset, count, cr + 0.5f, cg + 0.5f, false);
            }
            else {
                fillRange(x, y, buffer, offset, count, cr * 0.003921569f, cg * 0.003921569f, true);
            }
        }

        private void fillRange(int x, int y, int[] buffer, int bufferOff, int length,
                               float c1, float c2, boolean shouldMask)
        {
            FloatPoint point = new FloatPoint();

            // The pixel, shifted to its centre when centerPixels is set, is mapped into gradient
            // space, and only its x coordinate positions the gradient.
            float offset = centerPixels ? 0.5f : 0.0f;

            FloatPoint[] pointArray = new FloatPoint[] { point };
            invertedMatrix.transform(matrix, (float) x + offset, (float) y + offset, pointArray);
            pointArray[0].copyTo(point);

            float pixelPos = applySpread(point.x, gradientData.getSpread());
            float scale = matrix.getScale();

            // When the gradient barely moves across the whole row, the iterator is unbounded and
            // yields a single colour.
            GradientSpanIterator iter = new GradientSpanIterator(
                    gradientData.getSpread(), segments, segments.findSegment(pixelPos), pixelPos, scale,
                    FixedPoint.isNearZero(scale * length));

            FloatColor c1Color = new FloatColor(c1);
            FloatColor c2Color = new FloatColor(c2);

            int index = bufferOff;
            int remaining = length;

            while (remaining > 0) {
                // A span reaches the iterator's next segment boundary; the extra pixel and the
                // rounding turn the fractional distance into a pixel count, and an infinite
                // distance becomes Integer.MAX_VALUE so the row length limits it.
                float sl = iter.getRemaining() + 1.0f;
                int spanLength;

                if (centerPixels) {
                    spanLength = FixedPoint.toIntClamped(sl);
                }
                else if (Single.isPositiveInfinity(sl)) {
                    spanLength = Integer.MAX_VALUE;
                }
                else {
                    spanLength = TypeHelper.castToInt(MathUtil.round((double) sl, (short) 1));
                }

                int thisSpan = MathUtil.minInt(spanLength, remaining);

                // An exhausted iterator has a constant colour, so the span is filled without
                // stepping.
                if (iter.isExhausted()) {
                    for (int i = 0; i < thisSpan; i++) {
                        buffer[index + i] = iter.getColor().toArgb(shouldMask);
                    }
                }
                else {
                    fillSpan(iter.getColor(), iter.getColorStep(), buffer, index, thisSpan,
                            c1Color, c2Color, shouldMask);
                }

                iter.advance(thisSpan);
                remaining -= thisSpan;
                index += thisSpan;
            }
        }
    }

    private final boolean pad;
    private final GradientData gradientData;

    public GradientContext(GradientData gradientData, boolean pad)
    {
        this(gradientData, pad, null);
    }

    public GradientContext(GradientData gradientData, boolean pad, Matrix2 matrix)
    {
        super(matrix);
        this.pad = pad;
        this.gradientData = gradientData;
    }

    @Override
    protected BrushContext createContext(BrushParams params)
    {
        // The pad flag becomes the raster's centerPixels setting.
        return new GradientRaster(this, params, pad);
    }
}
