/*
 * Runs color values through an ICC LUT tag's stages: the A, B and M curve sets, an optional matrix
 * and a multidimensional CLUT. The constructor keeps the tag as a LutTag and builds a
 * ColorPipeline when an auxiliary tag is given. prepare resets the curves and computes CLUT
 * offsets for transform. transform chooses the stage order from the tag's direction, its 8-bit
 * type, its channel counts and which stages are present, all wrapped in the base class's pre- and
 * post-correction.
 */
package com.aspose.drawing.internal.colortransform;

import com.aspose.drawing.internal.icc.Lut8Tag;
import com.aspose.drawing.internal.icc.LutTag;
import com.aspose.drawing.internal.icc.TagType;
import com.aspose.drawing.internal.icc.ToneCurve;
import com.aspose.drawing.internal.color2.Clut;
import com.aspose.drawing.internal.color2.ColorMatrix2;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class LutTransform extends ColorTransform
{
    /**
     * Null when the tag passed in is not a LutTag; prepare then throws
     * UnsupportedColorSpaceException.
     */
    private final LutTag lut;
    /**
     * Present only when an auxiliary tag was given; transform runs it before any LUT stage.
     */
    private ColorPipeline colorPipeline = null;
    /**
     * The A, B and M curve sets stay null until prepare, and also when the tag lacks them;
     * applyCurves treats null as a skipped stage.
     */
    private ToneCurve[] inputCurves;
    private ToneCurve[] outputCurves;
    private ToneCurve[] clutCurves;

    public LutTransform(TagType lutTag, TagType auxTag)
    {
        this.lut = TypeHelper.as(lutTag, LutTag.class);
        this.inputCurves = null;
        this.outputCurves = null;
        this.clutCurves = null;
        if (auxTag != null) {
            colorPipeline = new ColorPipeline();
        }
    }

    /**
     * Resets each curve in place and returns the same array, or returns null unchanged.
     */
    private static ToneCurve[] prepareCurves(ToneCurve[] curves)
    {
        if (curves != null) {
            for (ToneCurve curve : curves) {
                curve.reset();
            }
        }
        return curves;
    }

    /**
     * length is the tag's channel count, not the array length, so trailing components stay
     * untouched; for example, 3 channels on a 4-element array leave value[3] alone. curves must
     * hold at least length entries, and each result passes through clamp01.
     */
    private static void applyCurves(float[] component, ToneCurve[] curves, int length)
    {
        if (curves != null) {
            for (int i = 0; i < length; i++) {
                component[i] = com.aspose.drawing.internal.color.ColorMath.clamp01(curves[i].evaluate(component[i]));
            }
        }
    }

    /**
     * Missing matrix or CLUT stages are skipped, like missing curve sets.
     */
    private static void applyMatrix(float[] component, ColorMatrix2 matrix)
    {
        if (matrix != null) {
            matrix.apply(component);
        }
    }
    private static void applyClut(float[] component, Clut clut)
    {
        if (clut != null) {
            clut.interpolate(component);
        }
    }

    @Override
    public void prepare()
    {
        // The base adaptation is prepared first, so it runs even when the tag is not a LutTag.
        super.prepare();
        if (lut == null) {
            throw new com.aspose.drawing.internal.color.UnsupportedColorSpaceException();
        }
        inputCurves = prepareCurves(lut.getACurves());
        outputCurves = prepareCurves(lut.getBCurves());
        clutCurves = prepareCurves(lut.getMCurves());
        if (lut.getClut() != null) {
            // Offsets are computed once here, before any interpolation in transform.
            lut.getClut().computeOffsets();
        }
    }

    @Override
    public void transform(float[] value)
    {
        this.preTransform(value);

        if (colorPipeline != null) {
            // The auxiliary pipeline acts after the base pre-correction and before every LUT
            // stage.
            colorPipeline.transform(value);
        }
        LutTag lut = this.lut;
        if (lut.isBToA()) {
            // 8-bit tags in the PCS-to-device direction run matrix, B curves, CLUT, then A curves;
            // the helpers skip absent stages.
            if (lut instanceof Lut8Tag) {
                applyMatrix(value, lut.getMatrix());
                applyCurves(value, outputCurves, lut.getInputChannels() & 0xff);
                applyClut(value, lut.getClut());
                applyCurves(value, inputCurves, lut.getOutputChannels() & 0xff);
            } else if ((lut.getOutputChannels() & 0xff) > 3) {
                // With more than three output channels, only two chains run: the full B, matrix,
                // M, CLUT, A chain, or B, CLUT, A. With neither set of stages present, this block
                // leaves the value unchanged.
                if (outputCurves != null && lut.getMatrix() != null && clutCurves != null && lut.getClut() != null && inputCurves != null) {
                    applyCurves(value, outputCurves, lut.getInputChannels() & 0xff);
                    // The matrix runs only for three output channels or three M curves; in this
                    // branch the outputs exceed three, so only three M curves enable it.
                    if ((lut.getOutputChannels() & 0xff) == 3 || clutCurves.length == 3) applyMatrix(value, lut.getMatrix());
                    applyCurves(value, clutCurves, lut.getInputChannels() & 0xff);
                    applyClut(value, lut.getClut());
                    applyCurves(value, inputCurves, lut.getOutputChannels() & 0xff);
                } else if (outputCurves != null && lut.getClut() != null && inputCurves != null) {
                    applyCurves(value, outputCurves, lut.getInputChannels() & 0xff);
                    applyClut(value, lut.getClut());
                    applyCurves(value, inputCurves, lut.getOutputChannels() & 0xff);
                }
            } else {
                // With three or fewer outputs, two more fallbacks exist: B, matrix, M without a
                // CLUT, or B curves alone.
                if (outputCurves != null && lut.getMatrix() != null && clutCurves != null && lut.getClut() != null && inputCurves != null) {
                    applyCurves(value, outputCurves, lut.getInputChannels() & 0xff);
                    if ((lut.getOutputChannels() & 0xff) == 3 || clutCurves.length == 3) applyMatrix(value, lut.getMatrix());
                    applyCurves(value, clutCurves, lut.getInputChannels() & 0xff);
                    applyClut(value, lut.getClut());
                    applyCurves(value, inputCurves, lut.getOutputChannels() & 0xff);
                } else if (outputCurves != null && lut.getClut() != null && inputCurves != null) {
                    applyCurves(value, outputCurves, lut.getInputChannels() & 0xff);
                    applyClut(value, lut.getClut());
                    applyCurves(value, inputCurves, lut.getOutputChannels() & 0xff);
                } else if (outputCurves != null && lut.getMatrix() != null && clutCurves != null) {
                    applyCurves(value, outputCurves, lut.getInputChannels() & 0xff);
                    if ((lut.getOutputChannels() & 0xff) == 3 || clutCurves.length == 3) applyMatrix(value, lut.getMatrix());
                    // This fallback evaluates the M curves over the output channel count, while
                    // the full chain above uses the input count.
                    applyCurves(value, clutCurves, lut.getOutputChannels() & 0xff);
                } else if (outputCurves != null) {
                    applyCurves(value, outputCurves, lut.getOutputChannels() & 0xff);
                }
            }
        } else {
            // 8-bit tags in the device-to-PCS direction run matrix, A curves, CLUT, then B curves.
            if (lut instanceof Lut8Tag) {
                applyMatrix(value, lut.getMatrix());
                applyCurves(value, inputCurves, lut.getInputChannels() & 0xff);
                applyClut(value, lut.getClut());
                applyCurves(value, outputCurves, lut.getOutputChannels() & 0xff);
            } else if ((lut.getInputChannels() & 0xff) > 3) {
                // With more than three input channels, either the full A, CLUT, M, matrix, B chain
                // runs or A, CLUT, B; the order mirrors the PCS-to-device chain.
                if (outputCurves != null && lut.getMatrix() != null && clutCurves != null && lut.getClut() != null && inputCurves != null) {
                    applyCurves(value, inputCurves, lut.getInputChannels() & 0xff);
                    applyClut(value, lut.getClut());
                    applyCurves(value, clutCurves, lut.getInputChannels() & 0xff);
                    if ((lut.getOutputChannels() & 0xff) == 3 || clutCurves.length == 3) applyMatrix(value, lut.getMatrix());
                    applyCurves(value, outputCurves, lut.getOutputChannels() & 0xff);
                } else if (outputCurves != null && lut.getClut() != null && inputCurves != null) {
                    applyCurves(value, inputCurves, lut.getInputChannels() & 0xff);
                    applyClut(value, lut.getClut());
                    applyCurves(value, outputCurves, lut.getOutputChannels() & 0xff);
                }
            } else {
                // With three or fewer inputs, the CLUT-less fallbacks M, matrix, B and B curves
                // alone are also available.
                if (outputCurves != null && lut.getMatrix() != null && clutCurves != null && lut.getClut() != null && inputCurves != null) {
                    applyCurves(value, inputCurves, lut.getInputChannels() & 0xff);
                    applyClut(value, lut.getClut());
                    applyCurves(value, clutCurves, lut.getInputChannels() & 0xff);
                    if ((lut.getOutputChannels() & 0xff) == 3 || clutCurves.length == 3) applyMatrix(value, lut.getMatrix());
                    applyCurves(value, outputCurves, lut.getOutputChannels() & 0xff);
                } else if (outputCurves != null && lut.getClut() != null && inputCurves != null) {
                    applyCurves(value, inputCurves, lut.getInputChannels() & 0xff);
                    applyClut(value, lut.getClut());
                    applyCurves(value, outputCurves, lut.getOutputChannels() & 0xff);
                } else if (outputCurves != null && lut.getMatrix() != null && clutCurves != null) {
                    applyCurves(value, clutCurves, lut.getInputChannels() & 0xff);
                    if ((lut.getOutputChannels() & 0xff) == 3 || clutCurves.length == 3) applyMatrix(value, lut.getMatrix());
                    applyCurves(value, outputCurves, lut.getOutputChannels() & 0xff);
                } else if (outputCurves != null) {
                    applyCurves(value, outputCurves, lut.getOutputChannels() & 0xff);
                }
            }
        }

        this.postTransform(value);
    }


    @Override
    public boolean isMatrixBased()
    {
        // 16-bit tags report matrix-based, which switches the LabConverter pair the base class
        // uses for Lab values.
        return this.lut.is16Bit();
    }
}
