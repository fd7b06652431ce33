/*
 * Converts Lab pixels to opaque ARGB like LabConverter, but takes each pixel's bytes from a
 * TileCodec rather than reading the buffer directly. The codec holds per-row state: onRowStart
 * resets it, fillRows hands pixels left of the clip region to writeTile so the codec stays in
 * step, and convertRow asks encodeTile for each visible pixel's entry. The conversion math is a
 * private copy of LabConverter's, with xyz passing labToXyz's result to xyzToRgb.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.TileCodec;
import com.aspose.drawing.internal.uri.MathUtil;

public class LabSourceConverter extends PixelRowConverter {
    /**
     * Supplies per-pixel entries; set once by the constructor and used for every row.
     */
    private final TileCodec labSource;
    private double[] xyz;

    public LabSourceConverter(int bitsPerSample, int width, int height, RectangleInt selection, TileCodec codec) {
        super(bitsPerSample, width, height, selection);
        labSource = codec;
    }

    @Override
    protected void convertRow(Object colors, int[] offset, ByteStreamCollection src, int srcMin, int bitOffset, int elementNumber) {
        int[] c = TypeHelper.castTo(colors, int[].class);
        int[] col = offset;

        for (int i = 0; i < elementNumber; ++i) {
            // encodeTile reports how far it read through a one-element array; copying that back
            // into srcMin makes the next pixel start after it, so no fixed pixel size is added
            // here.
            int[] srcRef = new int[]{srcMin};
            byte[] entry = labSource.encodeTile(src, srcRef);
            srcMin = srcRef[0];
            // Only the returned entry is rescaled, from 0..255 to 0..100, with 0.5 added before
            // the byte conversion.
            entry[0] = TypeHelper.toByte(0.5D + 100.0D * (entry[0] & 255) / 255.0D);
            // entry[1] and entry[2] widen as signed bytes, so a and b cover -128..127.
            int argb = labToRgb(entry[0], entry[1], entry[2]);
            c[col[0]++] = argb;
        }
    }

    @Override
    protected void onRowStart() {
        labSource.reset();
    }

    @Override
    protected void fillRows(ByteStreamCollection src, int srcMin, int bitOffset, int elementNumber) {
        labSource.writeTile(src, srcMin, bitOffset, elementNumber);
    }

    private int labToRgb(double l, double a, double b) {
        labToXyz(l, a, b);
        return xyzToRgb(xyz[0], xyz[1], xyz[2]);
    }

    private void labToXyz(double l, double a, double b) {
        double y = (l + 16) / 116;
        double x = a / 500 + y;
        double z = y - b / 200;
        double y2 = MathUtil.pow(y, 3.0D) > 0.008856D ? MathUtil.pow(y, 3.0D) : (y - 16.0D / 116) / 7.787D;
        double x2 = MathUtil.pow(x, 3.0D) > 0.008856D ? MathUtil.pow(x, 3.0D) : (x - 16.0D / 116) / 7.787D;
        double z2 = MathUtil.pow(z, 3.0D) > 0.008856D ? MathUtil.pow(z, 3.0D) : (z - 16.0D / 116) / 7.787D;
        xyz = new double[]{95.047D * x2, 100 * y2, 108.883D * z2};
    }

    private int xyzToRgb(double x, double y, double z) {
        x /= 100;
        y /= 100;
        z /= 100;
        double r = 3.2406D * x + -1.5372D * y + -0.4986D * z;
        double g = -0.9689D * x + 1.8758D * y + 0.0415D * z;
        double b = 0.0557D * x + -0.204D * y + 1.057D * z;
        // Same sRGB step as LabConverter: exponent 1/2.4 above 0.0031308, slope 12.92 at or below,
        // then scaling to 0..255 and clamping.
        r = r > 0.0031308D ? 1.055D * MathUtil.pow(r, 0.4166666666666667D) - 0.055D : 12.92D * r;
        g = g > 0.0031308D ? 1.055D * MathUtil.pow(g, 0.4166666666666667D) - 0.055D : 12.92D * g;
        b = b > 0.0031308D ? 1.055D * MathUtil.pow(b, 0.4166666666666667D) - 0.055D : 12.92D * b;
        r *= 255;
        g *= 255;
        b *= 255;
        r = r >= 255 ? 255 : r;
        g = g >= 255 ? 255 : g;
        b = b >= 255 ? 255 : b;
        r = r < 0 ? 0 : r;
        g = g < 0 ? 0 : g;
        b = b < 0 ? 0 : b;
        return 0xff000000 | TypeHelper.toInt(r) << 16 | TypeHelper.toInt(g) << 8 | TypeHelper.toInt(b);
    }
}
