/*
 * Converts between RGB and XYZ using the profile's colorant columns and per-channel tone curves.
 * prepare loads the 3x3 matrix from 'rXYZ', 'gXYZ' and 'bXYZ' and the 'rTRC', 'gTRC' and 'bTRC'
 * curves. For the forward direction it inverts the matrix and replaces the curves with tabulated
 * inverses, so transform runs the same two steps in reverse order and needs prepare first.
 */
package com.aspose.drawing.internal.colortransform;

import com.aspose.drawing.internal.color.LabConverter;
import com.aspose.drawing.internal.color.ProfileChainException;
import com.aspose.drawing.internal.color.ProfileMismatchException;
import com.aspose.drawing.internal.icc.ToneCurve;
import com.aspose.drawing.internal.icc.XyzTag;
import com.aspose.drawing.internal.icc2.XyzValue;

class MatrixTrcTransform extends ColorTransform
{
    /**
     * Row-major 3x3 at index 3*row+column, with each colorant's XYZ in one column.
     */
    private final float[] matrix = new float[9];
    private final ToneCurve[] curves = new ToneCurve[3];

    @Override
    public void prepare()
    {
        // Checked before super.prepare, so a non-XYZ PCS throws ProfileMismatchException before
        // any adaptation or compensation work.
        if (this.getProfile().getHeader().getPcs() != 1482250784L) { // 'XYZ '
            throw new ProfileMismatchException();
        }
        super.prepare();
        // Red fills indices 0, 3 and 6, which is column 0, so each row times (r, g, b) gives one
        // XYZ component.
        this.loadColumn(1918392666, (byte) 0, (byte) 3, (byte) 6); // 'rXYZ'
        this.loadColumn(1733843290, (byte) 1, (byte) 4, (byte) 7); // 'gXYZ'
        this.loadColumn(1649957210, (byte) 2, (byte) 5, (byte) 8); // 'bXYZ'
        if (this.isInverse()) {
            curves[0] = getCurve(1918128707); // 'rTRC'
            curves[1] = getCurve(1733579331); // 'gTRC'
            curves[2] = getCurve(1649693251); // 'bTRC'
        } else {
            curves[0] = buildCurveTable(1918128707);
            curves[1] = buildCurveTable(1733579331);
            curves[2] = buildCurveTable(1649693251);
            // Inverted in place only after all three columns are loaded; a singular matrix throws
            // ConversionFallbackException.
            if (!com.aspose.drawing.internal.color.ColorMath.invert3x3(matrix)) {
                throw new com.aspose.drawing.internal.color.ConversionFallbackException();
            }
        }
        curves[0].reset();
        curves[1].reset();
        curves[2].reset();
    }

    @Override
    public void transform(float[] value)
    {
        this.preTransform(value);

        if (this.isInverse()) {
            // Profile ==> PCS
            float r = curves[0].evaluate(value[0]);
            float g = curves[1].evaluate(value[1]);
            float b = curves[2].evaluate(value[2]);

            // Values are linearized through the curves, then multiplied by the matrix; for r = g =
            // b = 1, X is the sum of the three colorants' X values. Each result goes through
            // LabConverter.encodeUnit, which decodeUnit reverses on the forward path.
            value[0] = LabConverter.encodeUnit(matrix[0] * r + matrix[1] * g + matrix[2] * b);
            value[1] = LabConverter.encodeUnit(matrix[3] * r + matrix[4] * g + matrix[5] * b);
            value[2] = LabConverter.encodeUnit(matrix[6] * r + matrix[7] * g + matrix[8] * b);
        } else {
            // PCS ==> Profile
            float r = LabConverter.decodeUnit(value[0]);
            float g = LabConverter.decodeUnit(value[1]);
            float b = LabConverter.decodeUnit(value[2]);

            // After the inverse matrix, each channel is clamped with clamp01 before lookup in the
            // 2048-entry inverse table.
            value[0] = curves[0].evaluate(com.aspose.drawing.internal.color.ColorMath.clamp01(matrix[0] * r + matrix[1] * g + matrix[2] * b));
            value[1] = curves[1].evaluate(com.aspose.drawing.internal.color.ColorMath.clamp01(matrix[3] * r + matrix[4] * g + matrix[5] * b));
            value[2] = curves[2].evaluate(com.aspose.drawing.internal.color.ColorMath.clamp01(matrix[6] * r + matrix[7] * g + matrix[8] * b));
        }

        this.postTransform(value);
    }

    private void loadColumn(int signature, byte c0, byte c1, byte c2)
    {
        // The cast requires an XYZ tag, and a missing tag throws ProfileChainException.
        XyzTag tag = (XyzTag)getProfile().getTag(signature);
        if (tag == null) {
            throw new ProfileChainException();
        }
        XyzValue xyz = tag.getXyz();
        matrix[c0 & 0xFF] = xyz.getX();
        matrix[c1 & 0xFF] = xyz.getY();
        matrix[c2 & 0xFF] = xyz.getZ();
    }
}
