/*
 * Builds and runs conversions between a profile's device color space and its PCS. create picks a
 * concrete subclass from the profile's LUT tags and header color spaces, then initializes it with
 * the profile, direction and rendering intent. Subclasses load their curves and matrices in
 * prepare, and transform relies on them. prepare also derives a per-channel scale and offset that
 * preTransform and postTransform apply on the PCS side of each conversion; a black point
 * compensator may receive these values once. applyAdaptation is a separate 'chad'-based Bradford
 * adaptation of XYZ or Lab values.
 */
package com.aspose.drawing.internal.colortransform;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.blackpoint.BlackPointCompensator;
import com.aspose.drawing.internal.blackpoint.BlackPointSource;
import com.aspose.drawing.internal.color.ColorMath;
import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.color.LabConverter;
import com.aspose.drawing.internal.color.ProfileChainException;
import com.aspose.drawing.internal.icc.CurveTag;
import com.aspose.drawing.internal.icc.MatrixTag;
import com.aspose.drawing.internal.icc.TagType;
import com.aspose.drawing.internal.icc.ToneCurve;
import com.aspose.drawing.internal.icc.XyzTag;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.internal.icc2.ProfileHeader;
import com.aspose.drawing.internal.icc2.XyzValue;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 Class for transformation of color data in profile color space to PCS.
 */
public abstract class ColorTransform
{
    /**
     Default gamma correction
     */
    protected static final float GAMMA_CORRECTOFFS_R = 0.00336f;

    /**
     Default gamma correction
     */
    protected static final float GAMMA_CORRECTOFFS_G = 0.00347310f;

    /**
     Default gamma correction
     */
    protected static final float GAMMA_CORRECTOFFS_B = 0.00287f;

    /**
     Default white point X
     */
    protected static final float WHITEPOINT_X = 0.9642f;
    /**
     Default white point Y
     */
    protected static final float WHITEPOINT_Y = 1.0f;
    /**
     Default white point Z
     */
    protected static final float WHITEPOINT_Z = 0.8249f;

    /**
     Gamma correction scales.
     */
    private final float[] adaptationScale = new float[3];
    /**
     Gamma correction offsets.
     */
    private final float[] adaptationOffset = new float[3];

    /**
     * Receives the useBPC argument in initialize; when true, a BlackPointCompensator is created
     * and later handed the adaptation arrays by prepare.
     */
    protected boolean cached = true;
    /**
     White point
     */
    protected float[] whitePoint = new float[3];

    private IccProfile profile;
    /**
     * True for device-to-PCS conversion: create then reads 'A2B' tables, and getInputColorSpace
     * reports the device color space. False reads 'B2A' tables.
     */
    private boolean inverse;
    /**
     * Holds the intent exactly as passed to create. Intent 3 therefore stays 3 here even though
     * its tables were looked up as intent 1. prepare acts only on 0 and 3.
     */
    private int renderingIntent;
    /**
     * Set once prepare has filled the adaptation arrays; preTransform and postTransform do nothing
     * while it is false.
     */
    private boolean prepared = false;
    /**
     * Filled with the default white point in initialize and used as the white for every Lab
     * conversion in this class and in GrayTrcTransform.
     */
    private float[] illuminant = null;
    /**
     * Created in initialize when black point compensation is requested; prepare hands it the
     * adaptation arrays once and then drops it.
     */
    private BlackPointSource lutBuilder;

    //region Factory

    /**
     Creates the transformation.

     @param profile          Profile to use for transformation.
     @param renderingIntent  Rendering intent.
     @param useBPC           Apply black point compensation.
     @param useAuxTag        Whether the 'rig0' tag is looked up to add a color pipeline.
     @return Color transformation instance.
     */
    public static ColorTransform create(IccProfile profile, boolean inverse, int renderingIntent, boolean useBPC, boolean useAuxTag)
    {
        // Every path below either assigns a transform or throws, so result is set by the time
        // initialize is called.
        ColorTransform result = null;
        // The remapped intent only selects tables; initialize stores the original renderingIntent.
        int intent = renderingIntent;
        int key;
        // absolute colorimetric uses the relative colorimetric tables
        if (intent == 3) {
            intent = 1;
        }

        // Only LutTransform uses the auxiliary tag, building a ColorPipeline when it is non-null;
        // the factory ignores it for the matrix and gray types.
        TagType auxTag = useAuxTag ? profile.getTag(1919510320) : null; // 'rig0'
        TagType mainTag = null;
        if (inverse) {
            // The intent offsets the last signature byte, so intent 1 (including remapped intent
            // 3) looks up 'A2B1'. When that tag is missing, the intent-0 table is used.
            key = 1093812784 + (intent & 0xFFFFFFFF); // 'A2B0' + intent
            mainTag = profile.getTag(key);
            if (mainTag == null) {
                mainTag = profile.getTag(1093812784); // 'A2B0'
            }
            if (mainTag != null) {
                // Device spaces listed with three components get LUT_3D and the two four-component
                // ones get LUT_4D. Both become a LutTransform, and any other space with an 'A2B'
                // table throws NotSupportedException.
                long colorSpace = profile.getHeader().getColorSpace();
                switch ((int) colorSpace) {
                    case 860048466:  // '3CLR'
                    case 1129142560: // 'CMY '
                    case 1212961568: // 'HLS '
                    case 1213421088: // 'HSV '
                    case 1281450528: // 'Lab '
                    case 1282766368: // 'Luv '
                    case 1380401696: // 'RGB '
                    case 1482250784: // 'XYZ '
                    case 1497588338: // 'YCbr'
                    case 1501067552: // 'Yxy '
                        result = ColorTransformFactory.create(TransformType.LUT_3D, mainTag, auxTag);
                        break;
                    case 876825682:  // '4CLR'
                    case 1129142603: // 'CMYK'
                        result = ColorTransformFactory.create(TransformType.LUT_4D, mainTag, auxTag);
                        break;

                    default:
                        throw new NotSupportedException(StringFormatter.format("Not supported ColorSpace: {0}", new Object[]{Long.valueOf(colorSpace)}));
                }
            }
        } else {
            // The PCS-to-device direction reads 'B2A' tables the same way but accepts only an XYZ
            // or Lab PCS.
            key = 1110589744 + (intent & 0xFFFFFFFF); // 'B2A0' + intent
            mainTag = profile.getTag(key);
            if (mainTag == null) {
                mainTag = profile.getTag(1110589744); // 'B2A0'
            }
            if (mainTag != null) {
                long pcs = profile.getHeader().getPcs();
                switch ((int) pcs) {
                    case 1281450528: // 'Lab '
                    case 1482250784: // 'XYZ '
                        result = ColorTransformFactory.create(TransformType.LUT_3D, mainTag, auxTag);
                        break;

                    default:
                        throw new NotSupportedException(StringFormatter.format("Wrong ColorSpace: {0}", new Object[]{Long.valueOf(pcs)}));
                }
            }
        }
        // Without a LUT table, gray profiles fall back to the single-curve transform and RGB
        // profiles to the matrix/curve transform. Every other color space throws
        // ConversionFallbackException.
        if (mainTag == null) {
            long colorSpace = profile.getHeader().getColorSpace();
            switch ((int) colorSpace) {
                case 1196573017: // 'GRAY'
                    result = ColorTransformFactory.create(TransformType.MONOCHROME, null, auxTag);
                    break;
                case 1380401696: // 'RGB '
                    result = ColorTransformFactory.create(TransformType.MATRIX_TRC, null, auxTag);
                    break;

                default:
                    throw new ConversionFallbackException();
            }
        }
        // useBPC arrives as the cached flag, which decides whether a black point compensator is
        // attached.
        result.initialize(profile, inverse, renderingIntent, useBPC);
        return result;
    }

    //endregion

    //region Adaptation

    /**
     Calculates gamma correction parameters.
     */
    public void prepare()
    {
        IccProfile profile = this.profile;
        ProfileHeader header = profile.getHeader();
        // Intents other than 0 and 3 leave both arrays at zero and prepared false, unless the
        // compensator step below runs.
        switch (this.renderingIntent) {
            case 0:
                // profiles older than version 4 that are not abstract ('abst')
                if ((header.getVersion() & 0xFFFFFFFFL) < 0x04000000 && ColorMath.isXyzOrLab(header.getPcs()) && header.getDeviceClass() != 1633842036L) {
                    this.prepared = true;
                    // These values form the mapping scale*x + offset, used as-is for the
                    // device-to-PCS direction.
                    this.adaptationScale[0] = 0.9965153f;
                    this.adaptationScale[1] = 0.9965269f;
                    this.adaptationScale[2] = 0.9965208f;
                    this.adaptationOffset[0] = 0.0016800256f;
                    this.adaptationOffset[1] = 0.0017365766f;
                    this.adaptationOffset[2] = 0.0014350219f;
                    // The forward direction needs the reverse of y = s*x + o, which is x = y/s -
                    // o/s. The scale is inverted first because the offset lines read the already
                    // inverted scale. For channel 0, 1/0.9965153 ≈ 1.0035, and the offset becomes
                    // about -0.001686.
                    if (!this.inverse) {
                        this.adaptationScale[0] = 1.0f / this.adaptationScale[0];
                        this.adaptationScale[1] = 1.0f / this.adaptationScale[1];
                        this.adaptationScale[2] = 1.0f / this.adaptationScale[2];
                        this.adaptationOffset[0] = -this.adaptationOffset[0] * this.adaptationScale[0];
                        this.adaptationOffset[1] = -this.adaptationOffset[1] * this.adaptationScale[1];
                        this.adaptationOffset[2] = -this.adaptationOffset[2] * this.adaptationScale[2];
                    }
                }
                break;
            case 3:
                // Intent 3 requires an XYZ 'wtpt' tag; without one, prepare throws
                // ProfileChainException whatever the PCS is.
                TagType tag = profile.getTag(2004119668); // 'wtpt'
                if (tag != null && TypeHelper.is(tag, XyzTag.class)) {
                    XyzTag xyzTag = (XyzTag) tag;
                    XyzValue illuminant = header.getIlluminant();
                    XyzValue xyzValue = xyzTag.getXyz();
                    // When the media white differs from the header illuminant, each channel is
                    // scaled by their ratio. For example, a white X of 0.95 over an illuminant X
                    // of 0.9642 gives about 0.9853, inverted to about 1.0149 for the forward
                    // direction.
                    if (XyzValue.areNotEqual(xyzValue, illuminant) && ColorMath.isXyzOrLab(header.getPcs())) {
                        this.prepared = true;
                        this.adaptationScale[0] = xyzValue.getX() / illuminant.getX();
                        this.adaptationScale[1] = xyzValue.getY() / illuminant.getY();
                        this.adaptationScale[2] = xyzValue.getZ() / illuminant.getZ();
                        if (!this.inverse) {
                            this.adaptationScale[0] = 1.0f / this.adaptationScale[0];
                            this.adaptationScale[1] = 1.0f / this.adaptationScale[1];
                            this.adaptationScale[2] = 1.0f / this.adaptationScale[2];
                        }
                        // Offsets are zeroed so this correction is a pure per-channel scaling.
                        this.adaptationOffset[0] = 0.0f;
                        this.adaptationOffset[1] = 0.0f;
                        this.adaptationOffset[2] = 0.0f;
                    }
                } else {
                    throw new ProfileChainException();
                }
                break;
        }
        // Runs after the intent-specific setup, so the compensator receives those values. Clearing
        // the field makes later prepare calls skip compensation, and prepared is forced on so the
        // arrays are applied.
        if (this.lutBuilder != null) {
            this.lutBuilder.compensate(this.adaptationScale, this.adaptationOffset);
            lutBuilder = null;
            this.prepared = true;
        }
    }

    //endregion

    //region Transformation

    /**
     Transform the color from source color space to PCS.

     @param value The color components.
     */
    public abstract void transform(float[] value);

    /**
     Applies the chromatic adaptation when this transformation is inverted.

     @param value The color components.
     */
    public void applyInverseOnly(float[] value)
    {
        // Together with applyForwardOnly, lets callers tie the 'chad' adaptation to one direction
        // of the transform.
        if (this.inverse) {
            applyAdaptation(value);
        }
    }

    /**
     Applies the chromatic adaptation when this transformation is not inverted.

     @param value The color components.
     */
    public void applyForwardOnly(float[] value)
    {
        if (!this.inverse) {
            applyAdaptation(value);
        }
    }

    /**
     * Leaves value untouched when the profile has no 'chad' tag. Otherwise it undoes the 'chad'
     * matrix, then applies a Bradford adaptation from the media white point to the header
     * illuminant. For a Lab PCS, the value is converted before the matrix steps and converted back
     * after them.
     */
    public void applyAdaptation(float[] value)
    {
        TagType tag = profile.getTag(1667785060); // 'chad'
        if (tag != null) {
            // The 'chad' tag must be a MatrixTag; any other tag type makes this cast throw
            // ClassCastException.
            MatrixTag matrixTag = (MatrixTag) tag;
            // Matrices here fill only indices 1 to 3 in both dimensions. Row and column 0 stay
            // zero, and the explicit products below read only indices 1 to 3.
            float[][] matrix = new float[4][4];
            float[] storage = matrixTag.getMatrix();
            matrix[1][1] = storage[0];
            matrix[1][2] = storage[1];
            matrix[1][3] = storage[2];
            matrix[2][1] = storage[3];
            matrix[2][2] = storage[4];
            matrix[2][3] = storage[5];
            matrix[3][1] = storage[6];
            matrix[3][2] = storage[7];
            matrix[3][3] = storage[8];
            // The inverted 'chad' matrix is applied to value and is also used to derive the media
            // white when 'wtpt' is absent.
            matrix = ColorMath.invert4x4(matrix);


            // Computed before value changes: it is the 'wtpt' XYZ if present, otherwise the header
            // illuminant run through the inverted matrix.
            float[] whitePoint = getMediaWhitePoint(matrix);
            float[] illuminant = new float[]{profile.getHeader().getIlluminant().getX(), profile.getHeader().getIlluminant().getY(), profile.getHeader().getIlluminant().getZ()};


            if (profile.getHeader().getPcs() == 1281450528L) { // 'Lab '
                boolean scaled = false;
                if (this.isMatrixBased()) {
                    // scaled is false here, unlike in applyCurveCorrection. isMatrixBased picks
                    // which LabConverter pair is used, and the same pair reverses this step at the
                    // end.
                    LabConverter.encodeWithWhite(value, scaled, this.getIlluminant());
                } else {
                    LabConverter.labToNormalizedWithWhite(value, scaled, this.getIlluminant());
                }
            }


            // Products go to temporaries first because each row reads all three original
            // components.
            float x = matrix[1][1] * value[0] + matrix[1][2] * value[1] + matrix[1][3] * value[2];
            float y = matrix[2][1] * value[0] + matrix[2][2] * value[1] + matrix[2][3] * value[2];
            float z = matrix[3][1] * value[0] + matrix[3][2] * value[1] + matrix[3][3] * value[2];
            value[0] = x;
            value[1] = y;
            value[2] = z;


            float[][] bradford = getBradfordMatrix();
            float[][] bradfordInverse = ColorMath.invert4x4(bradford);
            // Projects the media white (source) and the header illuminant (destination) into
            // Bradford space.
            float rsrc = bradford[1][1] * whitePoint[0] + bradford[1][2] * whitePoint[1] + bradford[1][3] * whitePoint[2];
            float gsrc = bradford[2][1] * whitePoint[0] + bradford[2][2] * whitePoint[1] + bradford[2][3] * whitePoint[2];
            float bsrc = bradford[3][1] * whitePoint[0] + bradford[3][2] * whitePoint[1] + bradford[3][3] * whitePoint[2];
            float rdst = bradford[1][1] * illuminant[0] + bradford[1][2] * illuminant[1] + bradford[1][3] * illuminant[2];
            float gdst = bradford[2][1] * illuminant[0] + bradford[2][2] * illuminant[1] + bradford[2][3] * illuminant[2];
            float bdst = bradford[3][1] * illuminant[0] + bradford[3][2] * illuminant[1] + bradford[3][3] * illuminant[2];
            float[][] fix = new float[4][4];
            // The diagonal ratios, placed between the inverse Bradford matrix and the Bradford
            // matrix, form the adaptation. When the media white equals the illuminant, every ratio
            // is 1, so adaptor reduces to the identity in its 1-to-3 block and value keeps its
            // post-'chad' coordinates.
            fix[1][1] = rdst / rsrc;
            fix[2][2] = gdst / gsrc;
            fix[3][3] = bdst / bsrc;
            float[][] adaptor = ColorMath.multiply4x4(ColorMath.multiply4x4(bradfordInverse, fix), bradford);
            x = adaptor[1][1] * value[0] + adaptor[1][2] * value[1] + adaptor[1][3] * value[2];
            y = adaptor[2][1] * value[0] + adaptor[2][2] * value[1] + adaptor[2][3] * value[2];
            z = adaptor[3][1] * value[0] + adaptor[3][2] * value[1] + adaptor[3][3] * value[2];
            value[0] = x;
            value[1] = y;
            value[2] = z;

            // Converts back with the same LabConverter pair chosen by isMatrixBased.
            if (profile.getHeader().getPcs() == 1281450528L) { // 'Lab '
                boolean scaled = false;
                if (this.isMatrixBased()) {
                    LabConverter.decodeWithWhite(value, scaled, this.getIlluminant());
                } else {
                    LabConverter.normalizedToLabWithWhite(value, scaled, this.getIlluminant());
                }
            }
        }
    }


    /**
     Gets the encoding color space.
     */
    public long getInputColorSpace()
    {
        // Inverse transforms read device values and write PCS values, so the header field chosen
        // swaps with the inverse flag; getOutputColorSpace is the mirror image.
        return this.inverse ? this.profile.getHeader().getColorSpace() : this.profile.getHeader().getPcs();
    }

    /**
     Gets the decoding color space.
     */
    public long getOutputColorSpace()
    {
        return this.inverse ? this.profile.getHeader().getPcs() : this.profile.getHeader().getColorSpace();
    }

    /**
     Gets the curve for specified tag.

     @param tagSignature The tag signature.
     @return ToneCurve instance for specified tag.
     */
    public ToneCurve getCurve(int tagSignature)
    {
        // Never returns null: a missing tag, or one that is not a ToneCurve, throws
        // ProfileChainException.
        TagType tag = this.profile.getTag(tagSignature);
        if (tag != null && TypeHelper.is(tag, ToneCurve.class)) {
            return (ToneCurve) tag;
        }
        throw new ProfileChainException();
    }

    /**
     Builds the quantized curve for specified tag.

     @param tagSignature The tag signature.
     @return ToneCurve instance for specified tag.
     */
    public ToneCurve buildCurveTable(int tagSignature)
    {
        ToneCurve curve = getCurve(tagSignature);
        // The source curve is reset before sampling, as the subclasses reset curves before using
        // them.
        curve.reset();
        CurveTag table = new CurveTag();
        // Tabulates the curve's inverse at 2048 evenly spaced inputs i/2047. These run from 0 at
        // i=0 to 1.0 at i=2047, and i=1024 samples about 0.5002. The gray and matrix transforms
        // use this table for the PCS-to-device direction.
        float[] values = new float[2048];
        table.setValues(values);
        for (int i = 0; i < 2048; ++i) {
            values[i] = curve.inverse(i / 2047.0f);
        }
        return table;
    }

    //endregion

    //region Support

    /**
     Initializes this transformation instance.
     */
    private void initialize(IccProfile profile, boolean inverse, int renderingIntent, boolean cached)
    {
        // Called only from create, after the factory builds the instance; cached receives useBPC.
        this.profile = profile;
        this.inverse = inverse;
        this.renderingIntent = renderingIntent;
        this.cached = cached;
        // The illuminant always starts at the WHITEPOINT constants, not at the profile header's
        // illuminant.
        this.illuminant = defaultIlluminant(profile);
        if (cached) {
            // The compensator is given the profile and this transform; prepare consumes and clears
            // it.
            this.lutBuilder = new BlackPointCompensator(this.profile, this);
        }
    }

    /**
     * Prefers the profile's XYZ 'wtpt' tag; otherwise it maps the header illuminant through the
     * given matrix using its 1-to-3 indices.
     */
    private float[] getMediaWhitePoint(float[][] matrix)
    {
        float[] whitePoint = new float[]{profile.getHeader().getIlluminant().getX(), profile.getHeader().getIlluminant().getY(), profile.getHeader().getIlluminant().getZ()};
        TagType tag = profile.getTag(2004119668); // 'wtpt'
        if (tag != null && TypeHelper.is(tag, XyzTag.class)) {
            XyzTag xyzTag = (XyzTag) tag;
            whitePoint[0] = xyzTag.getXyz().getX();
            whitePoint[1] = xyzTag.getXyz().getY();
            whitePoint[2] = xyzTag.getXyz().getZ();
        } else {
            float x = matrix[1][1] * whitePoint[0] + matrix[1][2] * whitePoint[1] + matrix[1][3] * whitePoint[2];
            float y = matrix[2][1] * whitePoint[0] + matrix[2][2] * whitePoint[1] + matrix[2][3] * whitePoint[2];
            float z = matrix[3][1] * whitePoint[0] + matrix[3][2] * whitePoint[1] + matrix[3][3] * whitePoint[2];
            whitePoint[0] = x;
            whitePoint[1] = y;
            whitePoint[2] = z;
        }
        return whitePoint;
    }

    /**
     Applies the gamma correction to the color value.

     @param value    The value to correct.
     */
    private void applyCurveCorrection(float[] value)
    {
        // scaled is true here, whereas applyAdaptation converts Lab values with scaled false.
        boolean scaled = true;
        IccProfile profile = this.profile;
        long pcs = profile.getHeader().getPcs();
        boolean matrixBased = this.isMatrixBased();
        // For a Lab PCS, the per-channel correction acts on converted values, so the value is
        // converted before the correction and converted back after it.
        if (pcs == 1281450528L) { // 'Lab '
            if (matrixBased) {
                LabConverter.encodeWithWhite(value, scaled, this.getIlluminant());
            } else {
                LabConverter.labToNormalizedWithWhite(value, scaled, this.getIlluminant());
            }
        }
        // Applies scale*x + offset per channel and passes each result through clampNonNegative.
        // For example, with the forward intent-0 values (about 1.0035 and -0.001686), an input of
        // 0.5 becomes about 0.50006.
        value[0] = ColorMath.clampNonNegative(value[0] * this.adaptationScale[0] + this.adaptationOffset[0]);
        value[1] = ColorMath.clampNonNegative(value[1] * this.adaptationScale[1] + this.adaptationOffset[1]);
        value[2] = ColorMath.clampNonNegative(value[2] * this.adaptationScale[2] + this.adaptationOffset[2]);
        if (pcs == 1281450528L) { // 'Lab '
            if (matrixBased) {
                LabConverter.decodeWithWhite(value, scaled, this.getIlluminant());
            } else {
                LabConverter.normalizedToLabWithWhite(value, scaled, this.getIlluminant());
            }
        }
    }

    private static float[] defaultIlluminant(IccProfile profile)
    {
        // Each call builds a new array from the WHITEPOINT constants.
        float[] whitePoint = new float[3];
        whitePoint[0] = WHITEPOINT_X;
        whitePoint[1] = WHITEPOINT_Y;
        whitePoint[2] = WHITEPOINT_Z;
        return whitePoint;
    }

    /**
     * Forward transforms take PCS input, so the correction runs before the subclass mapping.
     * postTransform covers the inverse direction after the mapping, so the correction always acts
     * on PCS values.
     */
    protected void preTransform(float[] value)
    {
        if (this.prepared && !this.inverse) {
            applyCurveCorrection(value);
        }
    }

    protected void postTransform(float[] value)
    {
        if (this.prepared && this.inverse) {
            applyCurveCorrection(value);
        }
    }

    //endregion

    //region Properties

    /**
     Gets the color profile.
     */
    public IccProfile getProfile()
    {
        return profile;
    }

    /**
     Gets a value indicating whether this transformation is inverted.
     */
    public boolean isInverse()
    {
        return this.inverse;
    }

    /**
     Gets the rendering intent.
     */
    public int getRenderingIntent()
    {
        return this.renderingIntent;
    }

    /**
     Gets the white point.
     */
    public float[] getIlluminant()
    {
        // Returns the stored array itself, so any change a caller makes affects every later Lab
        // conversion of this transform.
        return illuminant;
    }

    /**
     * The base class reports false. LutTransform reports true for 16-bit tables, which switches
     * the LabConverter pair used in adaptation and curve correction.
     */
    public boolean isMatrixBased()
    {
        return false;
    }

    //endregion


    //region Constants

    /**
     Gets the white point.
     */
    public float[] getWhitePoint()
    {
        return this.whitePoint;
    }

    /**
     * Builds a new matrix on each call, indexed 1 to 3 like the 'chad' matrix, so both share the
     * same row products and ColorMath helpers.
     */
    private static float[][] getBradfordMatrix()
    {
        float[][] bradfordMatrixStorage = new float[4][4];
        bradfordMatrixStorage[1][1] = 0.8951f;
        bradfordMatrixStorage[1][2] = 0.2664f;
        bradfordMatrixStorage[1][3] = -0.1614f;
        bradfordMatrixStorage[2][1] = -0.7502f;
        bradfordMatrixStorage[2][2] = 1.7135f;
        bradfordMatrixStorage[2][3] = 0.0367f;
        bradfordMatrixStorage[3][1] = 0.0389f;
        bradfordMatrixStorage[3][2] = -0.0685f;
        bradfordMatrixStorage[3][3] = 1.0296f;
        return bradfordMatrixStorage;
    }

    //endregion
}
