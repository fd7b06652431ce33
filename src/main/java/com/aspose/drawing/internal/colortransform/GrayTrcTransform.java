/*
 * Converts between one gray channel and three PCS components using the profile's 'kTRC' curve and
 * a white scale. prepare picks the curve or its tabulated inverse by direction and rescales the
 * white for transform to use.
 */
package com.aspose.drawing.internal.colortransform;

import com.aspose.drawing.internal.color.LabConverter;
import com.aspose.drawing.internal.icc.ToneCurve;

class GrayTrcTransform extends ColorTransform
{
    /**
     * Starts as the default white. prepare passes it through LabConverter.encodeRange and, for a
     * Lab PCS, a Lab conversion.
     */
    private final float[] whiteScale = new float[] {
        com.aspose.drawing.internal.colortransform.ColorTransform.WHITEPOINT_X,
        com.aspose.drawing.internal.colortransform.ColorTransform.WHITEPOINT_Y,
        com.aspose.drawing.internal.colortransform.ColorTransform.WHITEPOINT_Z };
    private ToneCurve curve = null;

    @Override
    public void prepare()
    {
        super.prepare();
        if (this.isInverse()) {
            curve = getCurve(1800688195); // 'kTRC'
        } else {
            curve = buildCurveTable(1800688195);
        }
        curve.reset();
        // An identity curve is dropped, so transform skips evaluating it.
        if (curve.isIdentity()) {
            curve = null;
        }
        LabConverter.encodeRange(whiteScale);

        if (getProfile().getHeader().getPcs() == 1281450528L) { // 'Lab '
            LabConverter.normalizedToLabWithWhite(whiteScale, false, this.getIlluminant());
        }
    }

    @Override
    public void transform(float[] value)
    {
        this.preTransform(value);

        if (this.isInverse()) {
            // Gray ==> PCS
            float gray = value[0];
            if (curve != null) {
                gray = curve.evaluate(gray);
            }
            // Each PCS component is gray times the matching white component; gray 0.5 gives half
            // of each.
            value[0] = gray * whiteScale[0];
            value[1] = gray * whiteScale[1];
            value[2] = gray * whiteScale[2];
        } else {
            // PCS ==> Gray
            if (getProfile().getHeader().getPcs() == 1281450528L) {
                //Lab
                value[0] = value[0] / whiteScale[0];
            } else {
                //Xyz
                value[0] = value[1] / whiteScale[1];
            }

            // Gray comes from L (component 0) for a Lab PCS or from Y (component 1) for XYZ,
            // divided by that white component. It then goes through the tabulated inverse curve
            // when one is kept.
            if (curve != null) {
                value[0] = curve.evaluate(value[0]);
            }
        }

        this.postTransform(value);
    }
}
