/*
 * Recolors pixels with a 5x4 color matrix. Rows 0..3 weight the input red, green, blue and alpha,
 * and row 4 adds an offset scaled by 255. The gray mode uses GrayHandling's values to decide what
 * happens to pixels with equal red, green and blue: they get the main matrix, are left unchanged,
 * or get the alternate matrix.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class MatrixFilter extends PixelFilter {
    private final float[][] _matrix;
    private final float[][] _altMatrix;
    private final int _grayMode;

    public MatrixFilter(float[][] matrix, float[][] altMatrix, int grayMode) {
        this._matrix = matrix;
        this._altMatrix = altMatrix;
        this._grayMode = grayMode;
    }

    private static Color32 applyMatrix(Color32 p, float[][] filterMatrix) {
        // Get input
        float pixelR = p.getRed() & 0xff;
        float pixelG = p.getGreen() & 0xff;
        float pixelB = p.getBlue() & 0xff;
        float pixelA = p.getAlpha() & 0xff;

        // Column j produces output channel j in the order red, green, blue, alpha. An identity
        // matrix returns the input unchanged, and filterMatrix[4][0] = 0.5 adds 127.5 to red
        // before clamping.
        float newR = filterMatrix[0][0] * pixelR + filterMatrix[1][0] * pixelG + filterMatrix[2][0] * pixelB
                + filterMatrix[3][0] * pixelA + filterMatrix[4][0] * 255;

        float newG = filterMatrix[0][1] * pixelR + filterMatrix[1][1] * pixelG + filterMatrix[2][1] * pixelB
                + filterMatrix[3][1] * pixelA + filterMatrix[4][1] * 255;

        float newB = filterMatrix[0][2] * pixelR + filterMatrix[1][2] * pixelG + filterMatrix[2][2] * pixelB
                + filterMatrix[3][2] * pixelA + filterMatrix[4][2] * 255;

        float newA = filterMatrix[0][3] * pixelR + filterMatrix[1][3] * pixelG + filterMatrix[2][3] * pixelB
                + filterMatrix[3][3] * pixelA + filterMatrix[4][3] * 255;

        return new Color32(clampToByte(newA), clampToByte(newR), clampToByte(newG), clampToByte(newB));
    }

    private static boolean isGray(Color32 p) {
        return p.getGreen() == p.getBlue() && p.getGreen() == p.getRed();
    }

    private static byte clampToByte(float v) {
        // Values are clamped to 0..255 before rounding, so the byte cast cannot wrap.
        return TypeHelper.castToByte(MathUtil.round(FixedPoint.clampToRange(v, 0f, 255f)));
    }

    @Override
    protected Color32 transformPixel(Color32 p) {
        // The alternate matrix is read only in mode 2, so modes 0 and 1 never touch it. Any other
        // mode returns null.
        switch (this._grayMode) {
            case 0:
                return applyMatrix(p, this._matrix);
            case 1:
                if (isGray(p)) {
                    return p;
                }
                return applyMatrix(p, this._matrix);
            case 2:
                if (isGray(p)) {
                    return applyMatrix(p, this._altMatrix);
                }
                return applyMatrix(p, this._matrix);
            default:
                return null;
        }
    }
}
