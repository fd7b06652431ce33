/*
 * Converts pixel components between normalized Lab and normalized D50 XYZ as a pixel moves from
 * one profile stage to the next, and offers static helpers for the underlying math.
 * ColorTransform.transformFloat drives it: setSpace seeds the starting space and whether rescaling
 * is pending, applyStage runs before each stage to match that stage's input space and then records
 * its output space, and applyTransform converts the last output to the requested end space. The
 * instance fields carry this state between calls, so the calls for one pixel must run in that
 * order without another pixel interleaving. Every array is edited in place.
 */
package com.aspose.drawing.internal.color;

import com.aspose.drawing.internal.colortransform.ColorTransform;
import com.aspose.drawing.internal.uri.MathUtil;

// Color space signatures: 1281450528 is 'Lab ', 1482250784 is 'XYZ ', 1061109567 is unset.
public class LabConverter {
    /**
     * Threshold on XYZ-over-white ratios at which labInverse switches from the cube root to its
     * linear segment.
     */
    private static final float EPSILON = 0.008856452F;
    /**
     * Default D50 white used by labToXyz and xyzToLab, and by the WithWhite variants when they
     * receive null.
     */
    private static final float[] WHITE_POINT = {0.9642f, 1.0f, 0.8249f};
    /**
     * True when the buffered values came from a matrix-based source in Lab (or an XYZ/Lab start
     * with a matrix-based first stage), so scaleUp must run before they go to a consumer that is
     * not a matrix-based Lab input.
     */
    private boolean needsTransform;
    /**
     * Space signature of the values now in the buffer; it stays unset until setSpace is called.
     */
    private long currentSpace;
    public LabConverter() {
        this.currentSpace = 1061109567L;
        this.needsTransform = false;
    }

    /**
     * Starts a new pixel pass: rescaling is pending only if the start space is XYZ or Lab and the
     * first stage, as ColorTransform passes it, is matrix-based.
     */
    public void setSpace(long colorSpace, boolean isMatrixBased) {
        needsTransform = ColorMath.isXyzOrLab(colorSpace) && isMatrixBased;
        currentSpace = colorSpace;
    }

    /**
     * Adapts value from currentSpace to the stage's input space and then records the stage's
     * output space; the caller runs the stage itself afterwards.
     */
    public void applyStage(float[] value, ColorTransform stage) {
        final long target = stage.getInputColorSpace();
        final boolean transformDeclaration = stage.isMatrixBased();
        final boolean isLabOutput = transformDeclaration && target == 1281450528L;
        // Always true, so every conversion made here clamps its results to 0..1.
        final boolean normalize = true;

        final long src = currentSpace;
        final boolean dst = needsTransform;

        // When rescaling is pending and the stage is also a matrix-based Lab input, neither of the
        // first two branches runs and no 257/256 rescaling happens.
        if (dst && !isLabOutput) {
            // Rescale Lab from a matrix-based stage, converting to XYZ if the next stage takes it.
            scaleUp(value, normalize);
            if (target == 1482250784L) {
                labToNormalized(value, normalize);
            }
        } else if (!dst && isLabOutput) {
            // Into a matrix-based stage taking Lab: convert from XYZ if needed, then scale.
            if (src == 1482250784L) {
                normalizedToLab(value, normalize);
            }
            // scaleDown never clamps, so an input of 1.0 leaves here as about 0.9961.
            scaleDown(value, normalize);
        } else if (src == 1482250784L && target == 1281450528L) {
            // XYZ to Lab.
            normalizedToLab(value, normalize);
        } else if (src == 1281450528L && target == 1482250784L) {
            // Lab to XYZ.
            labToNormalized(value, normalize);
        }

        // Updated only after the conversion, so the next applyStage call, or applyTransform,
        // starts from this stage's output.
        currentSpace = stage.getOutputColorSpace();
        needsTransform = transformDeclaration && currentSpace == 1281450528L;
    }

    /**
     * Final step after the last stage: it undoes the pending matrix scaling and converts to XYZ if
     * the target asks for it, otherwise it converts between Lab and XYZ only when the spaces
     * differ; any other pair of spaces leaves the values untouched.
     */
    public void applyTransform(float[] value, long target) {
        if (needsTransform) {
            scaleUp(value, true);
            if (target == 1482250784L) {
                labToNormalized(value, true);
            }
        } else {
            if (currentSpace == 1482250784L && target == 1281450528L) {
                normalizedToLab(value, true);
            } else if (currentSpace == 1281450528L && target == 1482250784L) {
                labToNormalized(value, true);
            }
        }
    }

    // Normalized Lab to normalized CIE XYZ D50 values.
    public static void labToNormalized(float[] value, boolean clamp) {
        denormalizeLab(value); // 0..1 color components to 0..100|-128..127|-128..127 Lab.
        labToXyz(value);       // 0..100|-128..127|-128..127 Lab to CIE XYZ D50 conversion.
        encodeRange(value);    // CIE XYZ D50 0..2 to normalized 0..1.
        if (clamp) {
            ColorMath.clamp01All(value);
        }
    }

    public static void labToNormalizedWithWhite(float[] value, boolean clamp, float[] whitePoint) {
        denormalizeLab(value);
        labToXyzWithWhite(value, whitePoint);
        encodeRange(value);
        if (clamp) {
            ColorMath.clamp01All(value);
        }
    }

    // Normalized CIE XYZ D50 to normalized Lab.
    public static void normalizedToLab(float[] value, boolean clamp) {
        // Clamping before decodeRange keeps decoded XYZ within 0..65535/32768, about 0..2.0; the
        // second clamp is needed because normalized a or b can leave 0..1 once chroma goes past
        // the -128..127 range.
        if (clamp) {
            ColorMath.clamp01All(value);
        }
        decodeRange(value);
        xyzToLab(value);
        normalizeLab(value);
        if (clamp) {
            ColorMath.clamp01All(value);
        }
    }

    public static void normalizedToLabWithWhite(float[] value, boolean clamp, float[] whitePoint) {
        if (clamp) {
            ColorMath.clamp01All(value);
        }
        decodeRange(value);
        xyzToLabWithWhite(value, whitePoint);
        normalizeLab(value);
        if (clamp) {
            ColorMath.clamp01All(value);
        }
    }

    // Rescales by 257/256, then converts normalized Lab to normalized XYZ.
    public static void encodeWithWhite(float[] value, boolean clamp, float[] whitePoint) {
        scaleUp(value, clamp);
        labToNormalizedWithWhite(value, clamp, whitePoint);
    }

    // Rescales by 257/256, then converts normalized Lab to normalized XYZ.
    public static void encodeScaled(float[] value, boolean clamp) {
        scaleUp(value, clamp);
        labToNormalized(value, clamp);
    }

    // Normalized XYZ to normalized Lab, then scales by 256/257.
    public static void decodeWithWhite(float[] value, boolean clamp, float[] illuminant) {
        normalizedToLabWithWhite(value, clamp, illuminant);
        scaleDown(value, clamp);
    }

    // Normalized XYZ to normalized Lab, then scales by 256/257.
    public static void decodeScaled(float[] value, boolean clamp) {
        normalizedToLab(value, clamp);
        scaleDown(value, clamp);
    }

    // Scales components by 257/256.
    public static void scaleUp(float[] value, boolean clamp) {
        // 1.0039062 is about 257/256, so 0.99609375 becomes 1.0; with clamp set, any value pushed
        // above 1 is cut back.
        final float scale = 1.0039062F;
        value[0] *= scale;
        value[1] *= scale;
        value[2] *= scale;
        if (clamp) {
            ColorMath.clamp01All(value);
        }
    }

    // Scales components by 256/257.
    public static void scaleDown(float[] value, boolean clamp) {
        // Ignores the clamp flag, unlike scaleUp; 1.0 becomes about 0.9961.
        final float scale = 0.99610895F;
        value[0] *= scale;
        value[1] *= scale;
        value[2] *= scale;
    }

    /**
     * Maps L 0..100 and a, b -128..127 onto 0..1; for example L=50, a=0, b=0 gives 0.5, about
     * 0.502 and about 0.502.
     */
    public static void normalizeLab(float[] value) {
        value[0] /= 100;
        value[1] = (value[1] + 128) / 255.0f;
        value[2] = (value[2] + 128) / 255.0f;
    }

    /**
     * Inverse of normalizeLab: 1.0 gives L=100 and a or b=127, while 0 gives a or b=-128.
     */
    public static void denormalizeLab(float[] value) {
        value[0] = value[0] * 100;
        value[1] = value[1] * 255.0f - 128;
        value[2] = value[2] * 255.0f - 128;
    }

    /**
     * Chroma is the length of the a/b vector and hue is its angle in degrees; for a=3, b=-4 the
     * chroma is 5 and the angle of about -53.13 is lifted to 306.87. Both results are computed
     * before result is written, so result may be value itself.
     */
    public static float[] labToLch(float[] value, float[] result) {
        final float chroma = (float) MathUtil.sqrt(value[1] * value[1] + value[2] * value[2]);
        float hue = (float) (180 * MathUtil.atan2(value[2], value[1]) / Math.PI);
        while (hue < 0) {
            hue += 360;
        }
        result[0] = value[0];
        result[1] = chroma;
        result[2] = hue;
        return result;
    }

    /**
     * Inverse of labToLch: hue degrees become radians and the chroma is split back into a and b;
     * each input is read before its slot is written, so in-place use also works.
     */
    public static float[] lchToLab(float[] value, float[] result) {
        result[0] = value[0];
        final float c = value[1];
        final double h = value[2] * Math.PI / 180;
        result[1] = (float) (c * MathUtil.cos(h));
        result[2] = (float) (c * MathUtil.sin(h));
        return result;
    }

    /**
     * Maps 0..65535/32768 onto 0..1; for example 1.0 becomes about 0.500008, so XYZ values near
     * 2.0 fit the unit range.
     */
    public static float encodeUnit(float value) {
        return value * 32768.0f / 65535.0f;
    }

    /**
     * Inverse of encodeUnit, so 0.5 returns to about 0.99998.
     */
    public static float decodeUnit(float value) {
        return value * 65535.0f / 32768.0f;
    }

    /**
     * Touches only the first three components, so any extra entries in the array pass through
     * unchanged.
     */
    public static void encodeRange(float[] value) {
        for (int i = 0; i < 3; ++i) {
            value[i] = encodeUnit(value[i]);
        }
    }

    public static void decodeRange(float[] value) {
        for (int i = 0; i < 3; ++i) {
            value[i] = decodeUnit(value[i]);
        }
    }

    /**
     * fy is taken from L first because value[0] is overwritten next; L=100, a=b=0 gives fy=1 and
     * so exactly WHITE_POINT.
     */
    public static void labToXyz(float[] value) {
        final float fy = (value[0] + 16) / 116;
        value[0] = labForward(fy + value[1] / 500) * WHITE_POINT[0];
        value[1] = labForward(fy) * WHITE_POINT[1];
        value[2] = labForward(fy - value[2] / 200) * WHITE_POINT[2];
    }

    /**
     * All three f values are computed before any component is overwritten; the white point itself
     * gives fx=fy=fz=1, and so L=100, a=b=0.
     */
    public static void xyzToLab(float[] value) {
        final float fx = labInverse(value[0] / WHITE_POINT[0]);
        final float fy = labInverse(value[1] / WHITE_POINT[1]);
        final float fz = labInverse(value[2] / WHITE_POINT[2]);
        value[0] = 116 * fy - 16;
        value[1] = 500 * (fx - fy);
        value[2] = 200 * (fy - fz);
    }

    /**
     * A null white falls back to WHITE_POINT; this fallback replaces only the local reference,
     * never the caller's array.
     */
    public static void labToXyzWithWhite(float[] value, float[] whitePoint) {
        if (whitePoint == null) {
            whitePoint = WHITE_POINT;
        }
        final float fy = (value[0] + 16) / 116;
        value[0] = labForward(fy + value[1] / 500) * whitePoint[0];
        value[1] = labForward(fy) * whitePoint[1];
        value[2] = labForward(fy - value[2] / 200) * whitePoint[2];
    }

    public static void xyzToLabWithWhite(float[] value, float[] whitePoint) {
        if (whitePoint == null) {
            whitePoint = WHITE_POINT;
        }
        final float fx = labInverse(value[0] / whitePoint[0]);
        final float fy = labInverse(value[1] / whitePoint[1]);
        final float fz = labInverse(value[2] / whitePoint[2]);
        value[0] = 116 * fy - 16;
        value[1] = 500 * (fx - fy);
        value[2] = 200 * (fy - fz);
    }

    /**
     * Above EPSILON it returns the cube root; below, a linear segment is used, so a ratio of 0
     * gives 0.13793103 and black's L is 116*0.13793103-16, about 0.
     */
    private static float labInverse(float value) {
        if (value > EPSILON) {
            return (float) MathUtil.pow(value, 1.0 / 3);
        }
        return 7.787037F * value + 0.13793103F;
    }

    /**
     * Inverse of labInverse: values above 6/29 (about 0.2069) are cubed, and the rest undo the
     * linear segment, so 0.13793103 maps back to 0.
     */
    private static float labForward(float value) {
        if (value > 6.0F / 29) {
            return value * value * value;
        }
        return (value - 0.13793103F) * 0.12841846F;
    }
}
