/*
 * Converts RGB pixels, given as byte triples or packed ints, into 4-byte YCCK samples for a JPEG
 * codec. The constructor chains the source and destination ICC profiles into one ColorTransform,
 * with built-in RGB and CMYK profiles passed as fallbacks. For each pixel the transform yields
 * CMYK floats. C, M and Y are clamped and inverted into RGB-like values and converted with the
 * JFIF YCbCr equations. All four outputs, K included, are inverted again before being stored.
 */
package com.aspose.drawing.internal.jpeg.colorspace;

import com.aspose.drawing.internal.color.ColorTransform;
import com.aspose.drawing.internal.color.PixelLengthException;
import com.aspose.drawing.internal.encoding2.MathUtil;
import com.aspose.drawing.internal.geometry2.IccProfiles;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.jpeg2.ImageCodec;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

/*
 * Converts RGB pixels through an ICC colour transform to YCCK bytes.
 */
public class YcckColorConverter extends ImageCodec {
    public static final int LUT_SIZE = 1 << 4;
    /**
     * Built once in the constructor and reused for every pixel of both conversion paths.
     */
    private final com.aspose.drawing.internal.color.ColorTransform transform;

    public YcckColorConverter(ImageRenderer renderer, Stream sourceIcc, Stream destinationIcc) {
        delegate = renderer;
        pixelFormat = ColorModel.ycck();
        transform = new com.aspose.drawing.internal.color.ColorTransform();

        IccProfile srcProfile = new IccProfile(sourceIcc);
        transform.addProfileWithFallback(srcProfile, new IccProfile(Stream.fromJava(IccProfiles.getRgbProfile().getStream())));

        IccProfile destProfile = new IccProfile(destinationIcc);
        transform.addProfileWithFallback(destProfile, new IccProfile(Stream.fromJava(IccProfiles.getCmykProfile().getStream())));
    }

    @Override
    protected byte getBytesPerPixel() {
        // Each output pixel is four bytes: Y, Cb, Cr and K.
        return 4;
    }

    @Override
    protected void transformBytes(byte[] sourceBytes, byte[] result) {
        // Reads three bytes per pixel and writes four, so result must hold 4/3 as many bytes as
        // sourceBytes.
        int srcIndex = 0;
        int resIndex = 0;
        if (sourceBytes.length % 3 != 0 && result.length % 4 != 0) {
            throw new PixelLengthException();
        }

        final float inverter = 255f;

        float[] srcFloats = new float[3];
        float[] resFloats = new float[4];
        while (srcIndex < sourceBytes.length) {
            // Bytes are masked to 0-255 and divided by 255 to give the 0-1 floats that the
            // transform takes.
            srcFloats[0] = (sourceBytes[srcIndex] & 0xFF) / inverter;
            srcFloats[1] = (sourceBytes[srcIndex + 1] & 0xFF) / inverter;
            srcFloats[2] = (sourceBytes[srcIndex + 2] & 0xFF) / inverter;
            transform.transformFloat(srcFloats, resFloats);

            double cyan = resFloats[0] * inverter;
            double magenta = resFloats[1] * inverter;
            double yellow = resFloats[2] * inverter;
            double black = resFloats[3] * inverter;

            // Inverting C, M and Y turns them into additive, RGB-like values for the YCbCr
            // formulas below.
            cyan = inverter - MathUtil.clamp(cyan, 0, inverter);
            magenta = inverter - MathUtil.clamp(magenta, 0, inverter);
            yellow = inverter - MathUtil.clamp(yellow, 0, inverter);

            double y = cyan * 0.299 + magenta * 0.587 + yellow * 0.114;
            double cb = 128 - cyan * 0.16874 - magenta * 0.33126 + yellow * 0.5;
            double cr = 128 + cyan * 0.5 - magenta * 0.41869 - yellow * 0.08131;

            // The final inversion stores complemented YCbCr and K. If the transform yields
            // all-zero CMYK, cyan, magenta and yellow become 255, giving Y 255 and Cb, Cr 128.
            // These are stored as 0, 127 and 127, with K stored as 255.
            result[resIndex] = TypeHelper.castToByte(inverter - MathUtil.clamp(y, 0, inverter));
            result[resIndex + 1] = TypeHelper.castToByte(inverter - MathUtil.clamp(cb, 0, inverter));
            result[resIndex + 2] = TypeHelper.castToByte(inverter - MathUtil.clamp(cr, 0, inverter));
            result[resIndex + 3] = TypeHelper.castToByte(inverter - MathUtil.clamp(black, 0, inverter));
            srcIndex += 3;
            resIndex += 4;
        }
    }

    @Override
    protected void readSamples(int[] data, int position, int count, byte[] result) {
        // Behaves like the five-argument form, writing from the start of result.
        readSamples(data, position, count, result, 0);
    }

    @Override
    protected void readSamples(int[] data, int position, int count, byte[] result, int offset) {
        // Converts count packed pixels starting at data[position] and writes 4*count bytes from
        // result[offset].
        int resIndex = offset;
        final float inverter = 255f;

        float[] srcFloats = new float[3];
        float[] resFloats = new float[4];
        for (int i = position; i < position + count; i++) {
            int pixel = data[i];

            // Red comes from bits 16-23, green from 8-15 and blue from 0-7; the top eight bits are
            // ignored.
            srcFloats[0] = ((pixel >> 16) & 0xFF) / inverter;
            srcFloats[1] = ((pixel >> 8) & 0xFF) / inverter;
            srcFloats[2] = (pixel & 0xFF) / inverter;
            transform.transformFloat(srcFloats, resFloats);

            double cyan = resFloats[0] * inverter;
            double magenta = resFloats[1] * inverter;
            double yellow = resFloats[2] * inverter;
            double black = resFloats[3] * inverter;

            cyan = inverter - MathUtil.clamp(cyan, 0, inverter);
            magenta = inverter - MathUtil.clamp(magenta, 0, inverter);
            yellow = inverter - MathUtil.clamp(yellow, 0, inverter);

            double y = cyan * 0.299 + magenta * 0.587 + yellow * 0.114;
            double cb = 128 - cyan * 0.16874 - magenta * 0.33126 + yellow * 0.5;
            double cr = 128 + cyan * 0.5 - magenta * 0.41869 - yellow * 0.08131;

            // The int cast drops the fraction and the byte cast keeps the low eight bits, so 200.7
            // is stored as the byte pattern of 200.
            result[resIndex] = (byte) (int) (inverter - MathUtil.clamp(y, 0, inverter));
            result[resIndex + 1] = (byte) (int) (inverter - MathUtil.clamp(cb, 0, inverter));
            result[resIndex + 2] = (byte) (int) (inverter - MathUtil.clamp(cr, 0, inverter));
            result[resIndex + 3] = (byte) (int) (inverter - MathUtil.clamp(black, 0, inverter));
            resIndex += 4;
        }
    }
}
