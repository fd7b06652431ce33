/*
 * Integer arithmetic on packed 32-bit ARGB colors, with one byte per channel and scales given in
 * 256ths. toMultiplier turns a 0..255 weight into a 1..256 multiplier that scaleChannel,
 * lerpChannel and lerpColor consume. blendColor, sourceOver and blendWithCoverage build on these
 * and on scaleArgb, which scales two channels with a single multiply. Expected ranges are stated
 * through Debug.assertTrue calls.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;

public final class ColorMath {

    public static byte[] intToBytes(int v) {
        return ByteConverter.getBytesInt32(v);
    }

    public static int packArgb(byte a, byte r, byte g, byte b) {
        return (int) (((a & 0xff) << 24) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff));
    }

    public static boolean isAllZero(byte[] members) {
        Debug.assertTrue(members.length == 4, "Invalid array length.");
        return ((members[0] & 0xff) == 0) && ((members[1] & 0xff) == 0) && ((members[2] & 0xff) == 0) && ((members[3] & 0xff) == 0);
    }

    // Множитель для канала: (a & 0xff) + 1
    public static int toMultiplier(int a) {
        // Example: 255 gives 256 and 0 gives 1, so a full weight leaves a channel unchanged after
        // the >> 8 in scaleChannel.
        return (int) ((a & 0xff) + 1);
    }

    // Умножение байтового канала = v * m / 256
    public static int scaleChannel(int v, int m) {
        Debug.assertTrue((v >= -255) && (v <= 255), "value is out of range.");
        Debug.assertTrue((m >= 0) && (m <= 256), "scale256 is out of range.");
        // Example: v = 200 and m = 128 give 25600 >> 8 = 100. The negative v that lerpChannel can
        // pass shifts arithmetically, so -200 gives -100.
        return (v * m) >> 8;
    }

    // Линейная интерполяция канала между a и b, t в пределах 0..256
    public static int lerpChannel(int a, int b, int t) {
        Debug.assertTrue((t >= 0) && (t <= 256), "scale256 is out of range.");
        // t is the weight of a: t = 256 returns a and t = 0 returns b. Example: a = 200, b = 100,
        // t = 128 gives 100 + 50 = 150.
        return b + scaleChannel(a - b, t);
    }

    // Покомпонентная интерполяция цвета между i1 и i0 с весом t для i0
    public static int lerpColor(int i0, int i1, int t) {
        Debug.assertTrue((t >= 0) && (t <= 256), "scale256 is out of range.");
        // Each channel is read unsigned through the long mask, interpolated on its own and shifted
        // back into place. Alpha needs no & 0xff because the unsigned shift by 24 already leaves
        // 0..255.
        return (lerpChannel((int) ((i0 & 0xffffffffL) >> (3 * 8)), (int) ((i1 & 0xffffffffL) >> (3 * 8)), t) << (3 * 8)) |
                (lerpChannel((int) (((i0 & 0xffffffffL) >> (2 * 8)) & 0xff), (int) (((i1 & 0xffffffffL) >> (2 * 8)) & 0xff), t) << (2 * 8)) |
                (lerpChannel((int) (((i0 & 0xffffffffL) >> (1 * 8)) & 0xff), (int) (((i1 & 0xffffffffL) >> (1 * 8)) & 0xff), t) << (1 * 8)) |
                (lerpChannel((i0 & 0xff), (i1 & 0xff), t));
    }

    public static int blendColor(int src, int dst, int b) {
        Debug.assertTrue((b >= 0) && (b <= 255), "srcWeight is out of range.");
        // toMultiplier maps b to 1..256, so b = 255 returns src and b = 0 leaves dst with only a
        // 1/256 share of src.
        return lerpColor(src, dst, toMultiplier((byte) b));
    }

    public static void scalePixel(byte[] src, int pos, int stride, byte[] dst, int dpos) {
        Debug.assertTrue((stride >= 0) && (stride <= 256), "scale is out of range.");
        byte c0 = src[pos];
        byte c1 = src[pos + 1];
        byte c2 = src[pos + 2];
        byte c3 = src[pos + 3];
        int v = 0;
        // Each channel is scaled by stride in 256ths. The product is at most 255 * 256 = 65280, so
        // it fits in the 16-bit mask.
        c0 = (byte) ((((c0 & 0xff) * stride) & 0xFFFF) >> 8);
        c1 = (byte) ((((c1 & 0xff) * stride) & 0xFFFF) >> 8);
        c2 = (byte) ((((c2 & 0xff) * stride) & 0xFFFF) >> 8);
        c3 = (byte) ((((c3 & 0xff) * stride) & 0xFFFF) >> 8);
        dst[dpos] = c0;
        dst[dpos + 1] = c1;
        dst[dpos + 2] = c2;
        dst[dpos + 3] = c3;
    }

    public static long scaleArgb(long x, long t) {
        Debug.assertTrue(((t & 0xFFFFFFFFL) <= 256), "Invalid scale value.");
        // (x & 0x00ff00ff) * t / 256 | ((x >> 8) & 0x00ff00ff) * t & 0xff00ff00
        return ((((((x & 0xff00ff) & 0xffffffffL) * (t & 0xffffffffL)) & 0xffffffffL) >> 8) & 0xffffffffL & 0xff00ffL) |
                ((((((x >> 8) & 0xff00ff) & 0xffffffffL) * (t & 0xffffffffL)) & 0xffffffffL) & (~(0xff00ffL & 0xffffffffL) & 0xffffffffL));
    }

    public static int sourceOver(int src, int dst) {
        // dst is scaled by 256 minus src alpha, in 256ths, and added to src. An opaque src gives
        // multiplier 1, so every dst channel rounds down to 0 and src comes back unchanged.
        return (int) ((src & 0xffffffffL) + scaleArgb(dst & 0xffffffffL, toMultiplier((byte) (255 - (src >>> 24)))));
    }

    public static int blendWithCoverage(int src, int dst, int b) {
        Debug.assertTrue(((b & 0xffffffffL) <= 255), "Invalid aa value.");
        long aa10 = toMultiplier((byte) b) & 0xffffffffL;
        // aa10 is the coverage multiplier for src. aa01 is 256 minus src alpha after coverage is
        // applied, so the sum works like sourceOver with src faded by coverage first.
        long aa01 = toMultiplier((byte) (255 - scaleChannel((int) ((src & 0xffffffffL) >> (3 * 8)), (int) aa10))) & 0xffffffffL;
        return (int) ((scaleArgb(src & 0xffffffffL, aa10) & 0xffffffffL) + (scaleArgb(dst & 0xffffffffL, aa01) & 0xffffffffL));
    }

    public static int premultiply(int c) {
        int a = ((c) >> 24) & 0xFF;
        int r = (c >> 16) & 0xFF;
        int g = (c >> 8) & 0xFF;
        int b = c & 0xFF;
        // Opaque colors keep their channels without calling mulBytes.
        if (a != 255) {
            r = FixedPoint.mulBytes(r, a);
            g = FixedPoint.mulBytes(g, a);
            b = FixedPoint.mulBytes(b, a);
        }
        return (int) ((a << 24) | (r << 16) | (g << 8) | b);
    }

    public static int colorToAlpha(int argb) {
        byte r = (byte) ((argb >> 16) & 0xff);
        byte g = (byte) ((argb >> 8) & 0xff);
        byte b = (byte) ((argb) & 0xff);
        int newMaxChannel = MathUtil.min(MathUtil.min(255 - (b & 0xff), 255 - (g & 0xff)), 255 - (r & 0xff)); // min(255 - r, 255 - g, 255 - b)
        // Example: r = 0, g = 128, b = 255 inverts to 255, 127, 0, so newMaxChannel is 0 and the
        // result has alpha 0, 127 in bits 8..15 and 255 in the low byte. Inverted red goes to the
        // low byte and inverted blue to bits 16..23. All-black input gives 255 and takes the else
        // branch.
        if (newMaxChannel < 255) {
            int newR = (255 * (255 - (r & 0xff) - newMaxChannel)) / (255 - newMaxChannel);
            int newG = (255 * (255 - (g & 0xff) - newMaxChannel)) / (255 - newMaxChannel);
            int newB = (255 * (255 - (b & 0xff) - newMaxChannel)) / (255 - newMaxChannel);
            return (int) ((newMaxChannel << 24) | (newB << 16) | (newG << 8) | newR);
        } else {
            return (newMaxChannel << 24);
        }
    }

    public static int fromAlphaMask(int argb) {
        byte a = (byte) ((argb) >> 24);
        byte r = (byte) ((argb >> 16) & 0xff);
        byte g = (byte) ((argb >> 8) & 0xff);
        byte b = (byte) ((argb) & 0xff);
        // Each channel is inverted and scaled by the inverted alpha, with integer division
        // truncating. The result is always opaque, and blue goes to bits 16..23 and red to the low
        // byte, as in colorToAlpha.
        r = (byte) ((255 - (r & 0xff)) * (255 - (a & 0xff)) / 255);
        g = (byte) ((255 - (g & 0xff)) * (255 - (a & 0xff)) / 255);
        b = (byte) ((255 - (b & 0xff)) * (255 - (a & 0xff)) / 255);
        return (255 << 24) | ((b & 0xff) << 16) | ((g & 0xff) << 8) | (r & 0xff);
    }

    private static boolean isPremultiplied(int argb) {
        // Channels are read unsigned. The check fails as soon as any color channel exceeds alpha.
        byte a = (byte) (((int) (((argb & 0xffffffffL) >> (3 * 8)) & 0xffffffffL)) & 0xff);
        int v = (int) (((argb & 0xffffffffL) >> (2 * 8)) & 0xff);
        if (v > (a & 0xff)) return false;

        v = (int) (((argb & 0xffffffffL) >> (1 * 8)) & 0xff);
        if (v > (a & 0xff)) return false;

        v = (int) ((argb & 0xffffffffL) & 0xff);
        if (v > (a & 0xff)) return false;

        return true;
    }

    private static void requirePremultiplied(int argb) {
        if (!isPremultiplied(argb)) {
            throw new LayoutException("The color is not a valid premultiplied color.");
        }
    }
}
