/*
 * Holds a brush type code and its type-specific payload, and builds a drawing Brush from them.
 * createBrush switches on the type and casts the payload to the matching data class. For texture
 * and gradient brushes it then applies the optional transform, blend factors, preset colors and
 * focus scales that flags in the payload select. Blend and color tables are sized by blendCount,
 * which clips the declared position count to the arrays actually present, and byteSize adds 8
 * bytes to the payload's size.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.drawing2d.Blend;
import com.aspose.drawing.drawing2d.ColorBlend;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.drawing2d.LinearGradientBrush;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.PathGradientBrush;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.gdiplus.BrushDataFlags;
import com.aspose.drawing.internal.gdiplus.BrushType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 * BrushData
 */
public final class EmfPlusBrushData extends VersionedRecord {
    /**
     * Type-specific payload; createBrush casts it to the class matching brushType, so the two must
     * agree or the cast throws ClassCastException.
     */
    private BrushData data;
    /**
     * Type code kept in a long; createBrush narrows it to int and accepts only 0 through 4.
     */
    private long brushType;

    /**
     * Gets the Data.
     *
     * @property
     */
    public BrushData getData() {
        return data;
    }

    /**
     * Sets the Data.
     *
     * @property
     */
    public void setData(BrushData value) {
        data = value;
    }

    /**
     * Gets the BrushType.
     *
     * @property
     */
    public long getBrushType() {
        return brushType;
    }

    /**
     * Sets the BrushType.
     *
     * @property
     */
    public void setBrushType(long value) {
        brushType = value;
    }

    @Override
    public String toString() {
        return
                StringFormatter.format("{0}, BrushData: {1}, Type: {2}",
                        new Object[]{super.toString(),
                                data,
                                EnumExtensions.toString(BrushType.class, brushType)});
    }

    private boolean isSameBrush(EmfPlusBrushData other) {
        return
                ObjectUtils.areEqual(data, other.data) &&
                        brushType == other.brushType;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        return com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(obj, EmfPlusBrushData.class) && isSameBrush((EmfPlusBrushData) (obj));
    }

    @Override
    public int hashCode() {
        // Payload hash times 397, XOR the low 32 bits of the type.
        return (data != null ? data.hashCode() : 0) * 397 ^ (int) brushType;
    }

    @Override
    public int byteSize() {
        // 8 fixed bytes plus the payload's size; data must be non-null.
        return 8 + data.byteSize();
    }

    /**
     * Creates a brush from parsed structure.
     *
     * @return Brush
     */
    public Brush createBrush() {
        Brush br = null;
        // Each case casts the payload to its own data class; any type outside 0 to 4 reaches the
        // default and throws ArgumentException.
        switch ((int) this.getBrushType()) {
            case 0: //Solid
            {
                SolidBrushData sbd = ((SolidBrushData) this.getData());
                br = new SolidBrush(sbd.getColor().toColor());
                break;
            }
            case 1: //Hatch
            {
                HatchBrushData hatch = (HatchBrushData) this.getData();
                // Hatch style is narrowed to int and passed with the foreground and background
                // colors.
                br = new HatchBrush((int) hatch.getHatchStyle(), hatch.getForeColor().toColor(), hatch.getBackColor().toColor());
                break;
            }
            case 2: //Texture
            {
                TextureBrushData txBrush = (TextureBrushData) this.getData();
                int wrapMode = (int) txBrush.getWrapMode();
                TextureBrush textureBrush = null;
                // Stays the identity matrix unless the payload's flags carry a transform.
                Matrix matrix = new Matrix();
                // Without optional image data there is no bitmap to tile, so the method throws.
                if (txBrush.getOptionalData() != null) {
                    TransformedImageData imgData = txBrush.getOptionalData();
                    // When the transform flag is set but no transform was parsed,
                    // ArgumentException is thrown rather than falling back to identity.
                    if ((txBrush.getBrushDataFlags() & BrushDataFlags.BrushDataTransform) > 0) {
                        if (imgData.getTransform() != null) {
                            matrix = imgData.getTransform().toMatrix();
                        } else
                            throw new ArgumentException("Transformation info is missed");
                    }
                    // The bitmap comes from the image content's getBitmap, which for an
                    // EmfPlusBitmapData decodes the stored pixels into a new Bitmap.
                    Bitmap bmp = imgData.getImageObject().getImageContent().getBitmap();
                    textureBrush = new TextureBrush(bmp, wrapMode);
                    textureBrush.setTransform(matrix);
                } else
                    throw new ArgumentException("Bitmap data is missed");
                br = textureBrush;
                break;
            }
            case 3: //Path gradient
            {
                PathGradientBrushData pg = (PathGradientBrushData) this.getData();
                EmfPlusAbstractPayload bd = pg.getBoundaryData();

                PathGradientBrush pathGrBrush = null;
                // The boundary is either a full path, converted to a GraphicsPath, or a bare point
                // list.
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(bd, EmfPlusBoundaryPathData.class)) {
                    GraphicsPath boundary = com.aspose.drawing.internal.arrays4.TypeHelper.cast(bd, EmfPlusBoundaryPathData.class).getBoundaryPath().toGraphicsPath();
                    pathGrBrush = new PathGradientBrush(boundary);
                } else {
                    EmfPlusPathPoints bpth = com.aspose.drawing.internal.arrays4.TypeHelper.cast(bd, EmfPlusPathPoints.class);
                    // Uses no more points than both the declared count and the array hold, and
                    // never fewer than zero; count 5 with a 3-element array yields 3 points, and a
                    // null array yields none.
                    int pointCount = Math.max(0, Math.min(bpth.getCount(), bpth.getPoints() != null ? bpth.getPoints().length : 0));
                    PointF[] ps = (PointF[]) com.aspose.drawing.internal.uri.SystemArray.setValueAt(com.aspose.drawing.internal.uri.SystemArray.createArray(com.aspose.drawing.internal.arrays4.TypeHelper.elementType(PointF.class), pointCount));
                    for (int k = 0; k < ps.length; ++k)
                        bpth.getPoints()[k].getStartPoint().CloneTo(ps[k]);
                    pathGrBrush = new PathGradientBrush(ps);
                }
                pathGrBrush.setWrapMode((int) pg.getWrapMode());
                pathGrBrush.setCenterColor(pg.getCenterColor().toColor());
                pathGrBrush.setCenterPoint(pg.getCenterPoint().getStartPoint());

                // Surrounding colors are set only when the unsigned count is positive; the whole
                // colors array is then copied, whatever that count says.
                if ((pg.getSurroundingColorCount() & 0xffffffffL) > 0) {
                    ArgbColor[] colors = pg.getSurroundingColors();
                    Color[] col = (Color[]) com.aspose.drawing.internal.uri.SystemArray.setValueAt(com.aspose.drawing.internal.uri.SystemArray.createArray(com.aspose.drawing.internal.arrays4.TypeHelper.elementType(Color.class), colors.length));
                    for (int k = 0; k < colors.length; ++k)
                        colors[k].toColor().CloneTo(col[k]);
                    pathGrBrush.setSurroundColors(col);
                }
                // Without the transform flag the brush gets an identity matrix.
                if ((pg.getBrushDataFlags() & BrushDataFlags.BrushDataTransform) > 0)
                    pathGrBrush.setTransform(pg.getOptionalData().getTransformMatrix().toMatrix());
                else
                    pathGrBrush.setTransform(new Matrix());

                if ((pg.getBrushDataFlags() & BrushDataFlags.BrushDataPresetColors) > 0) {
                    // Preset colors and blend factors both read getBlendPattern, cast to the class
                    // each flag expects.
                    EmfPlusBlendColors ptb = (EmfPlusBlendColors) pg.getOptionalData().getBlendPattern();
                    // The entry count is the smallest of the position count, the positions length
                    // and the colors length.
                    int count = blendCount(ptb, ptb.getBlendColors() != null ? ptb.getBlendColors().length : 0);
                    ColorBlend b = new ColorBlend(count);
                    Color[] col = (Color[]) com.aspose.drawing.internal.uri.SystemArray.setValueAt(com.aspose.drawing.internal.uri.SystemArray.createArray(com.aspose.drawing.internal.arrays4.TypeHelper.elementType(Color.class), count));
                    float[] p = new float[count];
                    for (int k = 0; k < count; k++) {
                        ptb.getBlendColors()[k].toColor().CloneTo(col[k]);
                        p[k] = ptb.getBlendPositions()[k];
                    }
                    b.setColors(col);
                    b.setPositions(p);
                    pathGrBrush.setInterpolationColors(b);
                }
                if ((pg.getBrushDataFlags() & BrushDataFlags.BrushDataBlendFactorsH) > 0) {
                    EmfPlusBlendFactors bFactors = (EmfPlusBlendFactors) pg.getOptionalData().getBlendPattern();
                    int count = blendCount(bFactors, bFactors.getBlendFactors() != null ? bFactors.getBlendFactors().length : 0);
                    Blend b = new Blend(count);
                    float[] ps = new float[count];
                    float[] pos = new float[count];
                    for (int j = 0; j < count; j++) {
                        ps[j] = bFactors.getBlendFactors()[j];
                        pos[j] = bFactors.getBlendPositions()[j];
                    }
                    b.setFactors(ps);
                    b.setPositions(pos);
                    pathGrBrush.setBlend(b);
                }
                if ((pg.getBrushDataFlags() & BrushDataFlags.BrushDataFocusScales) > 0) {
                    FocusScales fs = pg.getOptionalData().getFocusScaleData();
                    // Focus scales are passed as an (x, y) point.
                    pathGrBrush.setFocusScales(new PointF(fs.getFocusScaleX(), fs.getFocusScaleY()));
                }
                br = pathGrBrush;
                break;
            }
            case 4: //Linear Gradient
            {
                GradientBrushData gr = (GradientBrushData) this.getData();
                LinearGradientBrush grBrush = null;
                // The gradient runs from the rectangle's top-left corner to its bottom-right; a
                // rect at (10, 20) sized 100 by 50 gives an end point of (110, 70).
                RectangleF rect = gr.getRectF().getBounds();

                PointF start = rect.getLocation();
                PointF end = new PointF(start.getX() + rect.getWidth(), start.getY() + rect.getHeight());

                grBrush = new LinearGradientBrush(start, end, gr.getStartColor().toColor(), gr.getEndColor().toColor());
                grBrush.setWrapMode((int) gr.getWrapMode());

                if ((gr.getBrushDataFlags() & BrushDataFlags.BrushDataIsGammaCorrected) > 0)
                    grBrush.setGammaCorrection(true);
                if ((gr.getBrushDataFlags() & BrushDataFlags.BrushDataTransform) > 0)
                    grBrush.setTransform(gr.getOptionalData().getTransformMatrix().toMatrix());
                else
                    grBrush.setTransform(new Matrix());
                // Linear gradients carry an array of blend patterns; only the first non-null entry
                // is applied, and the loop then stops.
                if ((gr.getBrushDataFlags() & BrushDataFlags.BrushDataBlendFactorsH) > 0) {
                    EmfPlusBlendPositions[] blendArray = gr.getOptionalData().getBlendPattern();
                    for (int k = 0; k < blendArray.length; k++)
                        if (blendArray[k] != null) {
                            EmfPlusBlendFactors bFactors = (EmfPlusBlendFactors) blendArray[k];
                            int count = blendCount(bFactors, bFactors.getBlendFactors() != null ? bFactors.getBlendFactors().length : 0);
                            Blend b = new Blend(count);
                            float[] ps = new float[count];
                            float[] pos = new float[count];
                            for (int j = 0; j < count; j++) {
                                ps[j] = bFactors.getBlendFactors()[j];
                                pos[j] = bFactors.getBlendPositions()[j];
                            }
                            b.setFactors(ps);
                            b.setPositions(pos);
                            grBrush.setBlend(b);
                            break;
                        }
                }
                if ((gr.getBrushDataFlags() & BrushDataFlags.BrushDataPresetColors) > 0) {
                    // Preset colors always come from the first blend pattern entry, read again
                    // through getData.
                    EmfPlusBlendColors blendColors = (EmfPlusBlendColors) ((GradientBrushData) this.getData()).getOptionalData().getBlendPattern()[0];
                    int count = blendCount(blendColors, blendColors.getBlendColors() != null ? blendColors.getBlendColors().length : 0);
                    ColorBlend b = new ColorBlend(count);
                    Color[] col = (Color[]) com.aspose.drawing.internal.uri.SystemArray.setValueAt(com.aspose.drawing.internal.uri.SystemArray.createArray(com.aspose.drawing.internal.arrays4.TypeHelper.elementType(Color.class), count));
                    float[] p = new float[count];
                    for (int k = 0; k < count; k++) {
                        blendColors.getBlendColors()[k].toColor().CloneTo(col[k]);
                        p[k] = blendColors.getBlendPositions()[k];
                    }
                    b.setColors(col);
                    b.setPositions(p);
                    grBrush.setInterpolationColors(b);
                }

                br = grBrush;
                break;
            }
            default:
                throw new ArgumentException("unknown brush type");
        }
        return br;
    }

    /**
     * Clips the unsigned position count to the positions length and the values length, so loops
     * over both arrays stay in bounds; count 8 with 4 positions and 6 values gives 4, and a null
     * positions array counts as 0.
     */
    private static int blendCount(EmfPlusBlendPositions blend, int valuesLength) {
        long count = blend.getPositionCount() & 0xffffffffL;
        float[] positions = blend.getBlendPositions();
        int positionsLength = positions != null ? positions.length : 0;
        return (int) Math.min(count, Math.min(positionsLength, valuesLength));
    }
}
