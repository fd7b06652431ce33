package com.aspose.drawing.internal.jpeg.colorspace;

import com.aspose.drawing.internal.color.ColorTransform;
import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.color.PixelLengthException;
import com.aspose.drawing.internal.geometry2.DefaultProfiles;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.jpeg2.ImageCodec;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.Stream;

/**
 * Type: IccCmykConverter Purpose: Converts RGB samples to four-channel CMYK data either
 * via ICC profiles or via a direct formula.
 *
 */
public class IccCmykConverter extends ImageCodec {
    /**
     * Optionally specifies color transform
     */
    private final ColorTransform transform;
    /**
     * Output is always four bytes per pixel, in the order C, M, Y, K, each stored inverted.
     */
    private static final int ComponentCount = 4;
    private static final float SrgbComponentValue = 255F;

    /**
     * Initialize converter either with ICC color transform or with default(non profile-based) transform
     *
     * @param decoder       source decoder
     * @param from          source ICC profile
     * @param to            destination ICC profile
     */
    public IccCmykConverter(ImageRenderer decoder, final Stream from, final Stream to) {
        delegate = decoder;
        pixelFormat = ColorModel.getCmyk();

        // create source and destination color spaces
        ColorTransform tempTransform = null;

        // An ICC transform is built only when both profile streams are given. If either is null,
        // transform stays null and every conversion uses the direct formula.
        if (from != null && to != null) {
            tempTransform = new ColorTransform();
            try {
                // The source profile is loaded before the destination. If loading throws
                // ConversionFallbackException, the built-in source profile is added in its place.
                // Other exceptions propagate.
                tempTransform.loadProfileFromStream(from);
            } catch (ConversionFallbackException ex) {
                tempTransform.addProfile(new IccProfile(DefaultProfiles.getSourceProfile().openStream()));
            }

            try {
                // Same fallback for the destination, using the built-in target profile.
                tempTransform.loadProfileFromStream(to);
            } catch (ConversionFallbackException ex) {
                tempTransform.addProfile(new IccProfile(DefaultProfiles.getDestinationProfile().openStream()));
            }
        }

        transform = tempTransform;
    }

    /**
     * Converts RGB to CMYK using the provided color transform
     *
     * @param bytes    input data
     * @param newBytes output data
     * @param cc       Color transform
     */
    private static void convertRgbToCmykIcc(final byte[] bytes
            , final byte[] newBytes
            , final ColorTransform cc) {
        // Input is packed RGB at 3 bytes per pixel and output is 4 bytes per pixel, so newBytes
        // must hold at least bytes.length / 3 * 4 bytes.
        int n = 0;

        if (bytes.length % 3 == 0 || newBytes.length % ComponentCount == 0) {
            final float[] source = new float[3];
            final float[] destination = new float[ComponentCount];

            for (int i = 0; i < bytes.length; i += 3) {
                // Masking reads each byte as 0..255, and dividing by 255 gives the 0..1 range
                // passed to transformFloat.
                source[0] = (float) (bytes[i] & 0xFF) / SrgbComponentValue;
                source[1] = (float) (bytes[i + 1] & 0xFF) / SrgbComponentValue;
                source[2] = (float) (bytes[i + 2] & 0xFF) / SrgbComponentValue;

                cc.transformFloat(source, destination);

                // Results are stored inverted and clamped: ink 0 becomes 255 and ink 1 becomes 0.
                final float cyan = destination[0];
                final float magenta = destination[1];
                final float yellow = destination[2];
                final float black = destination[3];

                // store inverted values
                newBytes[n++] = (byte) clampToByte(SrgbComponentValue * (1 - cyan));
                newBytes[n++] = (byte) clampToByte(SrgbComponentValue * (1 - magenta));
                newBytes[n++] = (byte) clampToByte(SrgbComponentValue * (1 - yellow));
                newBytes[n++] = (byte) clampToByte(SrgbComponentValue * (1 - black));
            }
        } else {
            throw new PixelLengthException();
        }
    }

    /**
     * Convert RGB to CMYK.
     *
     * @param bytes    input array
     * @param newBytes output array
     */
    private static void convertRgbToCmyk(final byte[] bytes, final byte[] newBytes) {
        int n = 0;
        for (int i = 0; i < bytes.length; i += 3) {
            final double r = (double) (bytes[i] & 0xFF) / 255;
            final double g = (double) (bytes[i + 1] & 0xFF) / 255;
            final double b = (double) (bytes[i + 2] & 0xFF) / 255;

            // Example: R=255, G=128, B=0 gives k=0, c=0, m≈0.498, y=1, stored as 255, 128, 0, 255.
            final double k = 1 - MathUtil.max(b, MathUtil.max(r, g));

            final double y;
            final double m;
            final double c;

            // For a black pixel k is 1 and (1 - k) would be zero, so c, m and y are set to 0.
            // Black is then stored as 255, 255, 255, 0.
            if (MathUtil.abs(k - 1) < 0.001) {
                y = 0;
                m = 0;
                c = 0;
            } else {
                c = (1 - r - k) / (1 - k);
                m = (1 - g - k) / (1 - k);
                y = (1 - b - k) / (1 - k);
            }

            // store inverted values
            newBytes[n++] = (byte) clampToByte(255 * (1 - c));
            newBytes[n++] = (byte) clampToByte(255 * (1 - m));
            newBytes[n++] = (byte) clampToByte(255 * (1 - y));
            newBytes[n++] = (byte) clampToByte(255 * (1 - k));
        }
    }

    /**
     * Convert pixels to CMYK without ICC color profile.
     *
     * @param source  input array
     * @param offset  the offset
     * @param length  number of pixels
     * @param newBytes output array
     */
    protected static void convertPixelsToCmyk(final int[] source, final int offset, final int length, final byte[] newBytes) {
        // Writes from newBytes[0]. length counts pixels, so 4 * length bytes are written.
        convertPixelsToCmykAt(source, offset, length, newBytes, 0);
    }

    /**
     * Convert pixels to CMYK without ICC color profile.
     *
     * @param source  input array
     * @param offset  the offset
     * @param length  the length
     * @param newBytes the new bytes
     * @param initialIndex the offset inside the output array
     */
    private static void convertPixelsToCmykAt(final int[] source, final int offset, final int length, final byte[] newBytes, int initialIndex) {
        int sourceIndex = offset;
        int destinationIndex = initialIndex;
        for (int i = 0; i < length; i++) {
            final int argb = source[sourceIndex++];

            // The byte cast followed by the mask leaves 0..255 unchanged. The alpha byte (bits 24
            // to 31) is never read.
            final double r = (double) ((byte) (argb >> 16 & 0xFF) & 0xFF) / 255d;
            final double g = (double) ((byte) (argb >> 8 & 0xFF) & 0xFF) / 255d;
            final double b = (double) ((byte) (argb & 0xFF) & 0xFF) / 255d;

            final double k = 1 - MathUtil.max(b, MathUtil.max(r, g));

            final double y;
            final double m;
            final double c;

            if (MathUtil.abs(k - 1) < 0.001) {
                y = 0;
                m = 0;
                c = 0;
            } else {
                c = (1 - r - k) / (1 - k);
                m = (1 - g - k) / (1 - k);
                y = (1 - b - k) / (1 - k);
            }

            // store inverted values
            newBytes[destinationIndex++] = (byte) clampToByte(SrgbComponentValue * (1 - c));
            newBytes[destinationIndex++] = (byte) clampToByte(SrgbComponentValue * (1 - m));
            newBytes[destinationIndex++] = (byte) clampToByte(SrgbComponentValue * (1 - y));
            newBytes[destinationIndex++] = (byte) clampToByte(SrgbComponentValue * (1 - k));
        }
    }

    /**
     * Clamp value into byte range.
     */
    private static double clampToByte(final double value) {
        // Limits the result to 0..255. The later (byte) cast truncates, so 127.9 stores 127.
        // Values above 127 become negative bytes with the same bit pattern.
        return value < 0d ? 0d : MathUtil.min(value, 255d);
    }

    @Override
    protected byte getBytesPerPixel() {
        return ComponentCount;
    }

    @Override
    protected void transformBytes(final byte[] bytes, final byte[] newBytes) {
        // Takes the ICC path when a transform was built and the formula path otherwise.
        if (transform != null) {
            convertRgbToCmykIcc(bytes, newBytes, transform);
        } else {
            convertRgbToCmyk(bytes, newBytes);
        }
    }

    @Override
    protected void readSamples(final int[] source, final int offset, final int length, final byte[] newBytes) {
        readSamples(source, offset, length, newBytes, 0);
    }

    @Override
    protected void readSamples(final int[] source, final int offset, final int length
            , final byte[] newBytes, final int initialIndex) {
        // convert colors depending on whether we use ICC color profiles or not
        if (transform != null) {
            convertPixelsIccAt(source, offset, length, newBytes, initialIndex);
        } else {
            // direct conversion without using ICC color profile
            convertPixelsToCmykAt(source, offset, length, newBytes, initialIndex);
        }
    }

    /**
     * Convert pixels to CMYK with ICC color profile.
     *
     * @param source  input array
     * @param offset  the offset
     * @param length  number of pixels
     * @param newBytes output array
     */
    protected final void convertPixelsIcc(final int[] source, final int offset, final int length, final byte[] newBytes) {
        convertPixelsIccAt(source, offset, length, newBytes, 0);
    }

    /**
     * Convert pixels to CMYK with ICC color profile. The resulting CMYK will be copied starting from
     * {@code initialIndex}. The input pixels should be in ARGB 32bpp
     * format.
     *
     * @param source       input array
     * @param offset       the offset
     * @param length       the length
     * @param newBytes       the new bytes
     * @param initialIndex the offset inside the output array
     */
    private void convertPixelsIccAt(final int[] source, final int offset, final int length, final byte[] newBytes, int initialIndex) {
        // Falls back to the formula when no transform exists, so convertPixelsIcc works either
        // way.
        if (transform == null) {
            convertPixelsToCmykAt(source, offset, length, newBytes, initialIndex);

            return;
        }

        int sourceIndex = offset;
        int destinationIndex = initialIndex;

        final float[] inSample = new float[3];
        final float[] outSample = new float[ComponentCount];

        for (int i = 0; i < length; i++) {
            final int px = source[sourceIndex++];

            inSample[0] = (float) (px >> 16 & 0xFF) / SrgbComponentValue;
            inSample[1] = (float) (px >> 8 & 0xFF) / SrgbComponentValue;
            inSample[2] = (float) (px & 0xFF) / SrgbComponentValue;

            transform.transformFloat(inSample, outSample);

            final float c = outSample[0];
            final float m = outSample[1];
            final float y = outSample[2];
            final float k = outSample[3];

            newBytes[destinationIndex++] = (byte) clampToByte(SrgbComponentValue * (1 - c));
            newBytes[destinationIndex++] = (byte) clampToByte(SrgbComponentValue * (1 - m));
            newBytes[destinationIndex++] = (byte) clampToByte(SrgbComponentValue * (1 - y));
            newBytes[destinationIndex++] = (byte) clampToByte(SrgbComponentValue * (1 - k));
        }
    }

}
