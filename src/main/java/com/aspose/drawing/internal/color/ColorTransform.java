package com.aspose.drawing.internal.color;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

import java.util.ArrayList;

/**
 * Performs color conversion by chaining ICC profiles through PCS space.
 */
public class ColorTransform {
    private final LabConverter labConverter = new LabConverter();

    /**
     * Whether the next profile is applied in its device-to-PCS direction.
     */
    private boolean expectInput;

    /**
     * Intent of the last appended profile. It is reused when a PCS-to-device profile is appended
     * without an explicit intent.
     */
    private int renderingIntent;
    private final boolean preserveBlack;
    private final boolean clampOutput;
    final private ArrayList<com.aspose.drawing.internal.colortransform.ColorTransform> profiles;

    /**
     * Holds the pixel while it passes through the chain. It is kept at least as long as the input
     * and output channel counts so each stage can work in place.
     */
    private float[] workBuffer;
    /**
     * The lengths of srcLab and dstLab define the pixel lengths the transform methods accept: the
     * chain's first source space and the last target space.
     */
    private float[] srcLab;
    private float[] dstLab;

    private long startSpace;
    private long endSpace;
    /**
     * When this is unset, endSpace follows the output space of each newly appended profile.
     */
    private final long defaultEndSpace;
    private long currentSpace;

    /**
     * Returns whether the next profile is applied in its device-to-PCS direction.
     */
    public boolean isExpectInput() {
        return expectInput;
    }

    public ColorTransform() {
        // The first profile is applied device-to-PCS, and intent and spaces stay unset until
        // profiles are added.
        this(true, 1061109567, false, false, 1061109567L, 1061109567L);
    }

    public ColorTransform(boolean expectInput) {
        this(expectInput, 1061109567, false, false, 1061109567L, 1061109567L);
    }

    public ColorTransform(boolean expectInput, long startColorSpace, long endColorSpace) {
        this(expectInput, 1061109567, false, false, startColorSpace, endColorSpace);
    }

    public ColorTransform(boolean expectInput, int renderingIntent) {
        this(expectInput, renderingIntent, false, false, 1061109567L, 1061109567L);
    }

    public ColorTransform(boolean expectInput, boolean preserveBlack, boolean clampOutput) {
        this(expectInput, 1061109567, preserveBlack, clampOutput, 1061109567L, 1061109567L);
    }

    public ColorTransform(boolean expectInput, boolean preserveBlack, boolean clampOutput, long startColorSpace, long endColorSpace) {
        this(expectInput, 1061109567, preserveBlack, clampOutput, startColorSpace, endColorSpace);
    }

    // 1061109567 ('????') marks an unset rendering intent or color space.
    private ColorTransform(boolean expectInput, int renderingIntent, boolean preserveBlack, boolean clampOutput, long startColorSpace, long endColorSpace) {
        this.expectInput = expectInput;
        profiles = new ArrayList<com.aspose.drawing.internal.colortransform.ColorTransform>();
        this.workBuffer = new float[3];
        this.srcLab = new float[3];
        this.dstLab = new float[3];

        this.renderingIntent = renderingIntent;
        this.preserveBlack = preserveBlack;
        this.clampOutput = clampOutput;
        this.startSpace = startColorSpace;
        this.defaultEndSpace = endColorSpace;
        this.endSpace = endColorSpace;
        this.currentSpace = startColorSpace;
    }

    /**
     * Creates and configures instance from source and destination profile streams.
     *
     * @param sourceProfile      Source ICC profile.
     * @param destinationProfile Destination ICC profile.
     */
    public ColorTransform(Stream sourceProfile, Stream destinationProfile) {
        this(true, 1061109567, false, false, 1061109567L, 1061109567L);
        loadProfileFromStream(sourceProfile);
        loadProfileFromStream(destinationProfile);
    }

    /**
     * Creates and configures instance from file paths.
     *
     * @param sourceProfilePath      Source ICC profile path.
     * @param destinationProfilePath Destination ICC profile path.
     */
    public ColorTransform(String sourceProfilePath, String destinationProfilePath) {
        this(true, 1061109567, false, false, 1061109567L, 1061109567L);
        loadProfileFromPath(sourceProfilePath);
        loadProfileFromPath(destinationProfilePath);
    }

    /**
     * Loads and adds ICC profile from file path.
     *
     * @param profilePath Profile path.
     */
    public void loadProfileFromPath(String profilePath) {
        // The stream is disposed even if load or append throws.
        final FileStream profileStream = FileHelper.openRead(profilePath);
        try {
            final IccProfile profile = new IccProfile();
            profile.load(profileStream);
            addProfileDefault(profile);
        } finally {
            profileStream.dispose();
        }
    }

    /**
     * Loads and adds ICC profile from stream.
     *
     * @param profileStream Profile stream.
     */
    public void loadProfileFromStream(Stream profileStream) {
        if (profileStream == null) {
            throw new ArgumentNullException("stream");
        }
        final IccProfile profile = new IccProfile();
        profile.load(profileStream);
        addProfileDefault(profile);
    }

    /**
     * Appends ICC profile to transform chain using ICC-specified defaults.
     *
     * @param iccProfile ICC profile.
     */
    public final void addProfile(IccProfile iccProfile) {
        addProfileWithFallback(iccProfile, null);
    }

    /**
     * Appends profile with fallback if default configuration fails.
     *
     * @param iccProfile       ICC profile.
     * @param fallbackiccProfile Fallback profile if provided configuration is invalid.
     */
    public final void addProfileWithFallback(IccProfile iccProfile, IccProfile fallbackiccProfile) {
        // Only ConversionFallbackException triggers the fallback. Without a fallback it is
        // rethrown, and other exceptions pass through untouched.
        try {
            addProfileDefault(iccProfile);
        } catch (ConversionFallbackException ex) {
            if (fallbackiccProfile != null) {
                addProfileDefault(fallbackiccProfile);
            } else {
                throw ex;
            }
        }
    }

    /**
     * Transforms one double pixel through configured profiles.
     * Input and output array lengths must match configured space.
     *
     * @param sourcePixel Source double array.
     * @param targetPixel Target double array.
     */
    public void transformDouble(final double[] sourcePixel, double[] targetPixel) {
        if (sourcePixel == null) {
            throw new ArgumentNullException("srcPixel");
        }
        if (targetPixel == null) {
            throw new ArgumentNullException("dstPixel");
        }
        // With no profiles this is a plain copy of sourcePixel.length values, and lengths aren't
        // checked against the configured spaces.
        if (profiles.isEmpty()) {
            System.arraycopy(sourcePixel, 0, targetPixel, 0, sourcePixel.length);
            return;
        }
        if (sourcePixel.length != srcLab.length) {
            throw new PixelLengthException();
        }
        if (targetPixel.length != dstLab.length) {
            throw new PixelLengthException();
        }
        // Values are narrowed to float and go through transformFloat, so precision is float's.
        for (int i = 0; i < sourcePixel.length; i++) {
            srcLab[i] = (float) sourcePixel[i];
        }

        // srcLab and dstLab double as per-call scratch arrays, so the instance holds state during
        // a call.
        transformFloat(srcLab, dstLab);

        for (int i = 0; i < targetPixel.length; i++) {
            targetPixel[i] = dstLab[i];
        }
    }

    void addProfileDefault(IccProfile iccProfile) {
        // The unset intent is resolved in appendProfile from the header or the previous profile.
        appendProfile(iccProfile, 1061109567, preserveBlack, clampOutput);
    }

    /**
     * Appends and prepares ICC profile with rendering intent.
     *
     * @param iccProfile      ICC profile.
     * @param renderingIntent Rendering intent.
     * @param preserveBlack   Flag passed to the profile transform.
     * @param clampOutput     Flag passed to the profile transform.
     * @throws ProfileMismatchException If the profile's color space doesn't
     *                                  match the chain.
     * @throws NotSupportedException    If the profile class isn't supported.
     */
    public void appendProfile(IccProfile iccProfile, int renderingIntent, boolean preserveBlack, boolean clampOutput) {
        if (iccProfile == null) {
            throw new ArgumentNullException("profile");
        }

        final long profileClass = iccProfile.getHeader().getDeviceClass();
        // Accepted classes: 'scnr', 'mntr', 'prtr' and 'spac'.
        if (profileClass != 1935896178L &&
                profileClass != 1835955314L &&
                profileClass != 1886549106L &&
                profileClass != 1936744803L) {
            throw new NotSupportedException(
                    StringFormatter.format("Type of profile {0} is not supported", new Object[]{ColorMath.profileClassName(profileClass)}));
        }

        final long sourceSpace;
        final long targetSpace;
        // The direction alternates: device-to-PCS reads colorSpace then pcs, and PCS-to-device
        // reads them the other way round.
        if (expectInput) {
            sourceSpace = iccProfile.getHeader().getColorSpace();
            targetSpace = iccProfile.getHeader().getPcs();
        } else {
            sourceSpace = iccProfile.getHeader().getPcs();
            targetSpace = iccProfile.getHeader().getColorSpace();
            // 'link'
            if (iccProfile.getHeader().getDeviceClass() == 1633842036L) {
                expectInput = true;
                renderingIntent = 0;
            }
        }

        // An unset intent is taken from the profile header in the input direction, or from the
        // previous profile in the output direction. If it is still unset, it falls back to 0.
        if (renderingIntent == 1061109567) {
            renderingIntent = expectInput ? iccProfile.getHeader().getRenderingIntent() : this.renderingIntent;
            if (renderingIntent == 1061109567) {
                renderingIntent = 0;
            }
        }

        // The first profile fixes the start space, or must match a start space given at
        // construction. Each later profile must accept the space the previous one produced.
        if (profiles.isEmpty()) {
            if (startSpace != 1061109567L && !ColorMath.isSameColorSpace(startSpace, sourceSpace)) {
                throw new ProfileMismatchException();
            }
        } else if (!ColorMath.isSameColorSpace(currentSpace, sourceSpace)) {
            throw new ProfileMismatchException();
        }

        // If create or prepare throws, the profile isn't added and expectInput and currentSpace
        // stay unchanged.
        final com.aspose.drawing.internal.colortransform.ColorTransform transform =
                com.aspose.drawing.internal.colortransform.ColorTransform.create(iccProfile, expectInput,
                        renderingIntent, preserveBlack, clampOutput);
        transform.prepare();
        if (profiles.isEmpty() && startSpace == 1061109567L) {
            startSpace = sourceSpace;
        }

        // srcLab is sized only by the first profile, while dstLab follows each profile's output.
        if (profiles.isEmpty()
                && srcLab.length != (ColorMath.channelCount(sourceSpace) & 0xFF)) {
            srcLab = new float[ColorMath.channelCount(sourceSpace)];
        }
        if (dstLab.length != (ColorMath.channelCount(targetSpace) & 0xFF)) {
            dstLab = new float[ColorMath.channelCount(targetSpace)];
        }
        // workBuffer only grows, never shrinks.
        if (workBuffer.length < MathUtil.max(srcLab.length, dstLab.length)) {
            workBuffer = new float[MathUtil.max(srcLab.length, dstLab.length)];
        }
        profiles.add(transform);

        // Flipping the direction makes a source profile followed by a destination profile run
        // device to PCS, then PCS to device.
        expectInput = !expectInput;
        this.renderingIntent = renderingIntent;
        this.currentSpace = targetSpace;
        // endSpace tracks the last output space unless a fixed end space was given at
        // construction.
        if (this.defaultEndSpace == 1061109567L) {
            endSpace = this.currentSpace;
        }
    }

    /**
     * Transforms one pixel through configured profiles.
     * Input and output array lengths must match configured space.
     *
     * @param sourcePixel Source array.
     * @param targetPixel Target array.
     */
    public void transformFloat(final float[] sourcePixel, float[] targetPixel) {
        if (sourcePixel == null) {
            throw new ArgumentNullException("srcPixel");
        }
        if (targetPixel == null) {
            throw new ArgumentNullException("dstPixel");
        }
        if (profiles.isEmpty()) {
            System.arraycopy(sourcePixel, 0, targetPixel, 0, sourcePixel.length);
            return;
        }
        if (sourcePixel.length != srcLab.length) {
            throw new PixelLengthException();
        }
        if (targetPixel.length != dstLab.length) {
            throw new PixelLengthException();
        }
        // Copying into workBuffer leaves the caller's array untouched while the stages work in
        // place.
        System.arraycopy(sourcePixel, 0, workBuffer, 0, sourcePixel.length);

        // The converter is reset on every call, so a previous pixel's PCS state never carries
        // over.
        labConverter.setSpace(startSpace, profiles.get(0).isMatrixBased());
        for (com.aspose.drawing.internal.colortransform.ColorTransform colorTransform : profiles) {
            // Re-encodes the PCS value into the form the next stage expects before that stage
            // runs.
            labConverter.applyStage(workBuffer, colorTransform);
            colorTransform.transform(workBuffer);
        }
        // Converts the last stage's PCS output into endSpace where the two differ.
        labConverter.applyTransform(workBuffer, endSpace);

        // Only targetPixel.length values are copied, which equals the output channel count.
        System.arraycopy(workBuffer, 0, targetPixel, 0, targetPixel.length);
    }


}
