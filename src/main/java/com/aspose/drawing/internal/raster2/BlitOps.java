package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * Contains implementations of methods to blend pixels of several various formats.
 */
public final class BlitOps {

    /**
     * GLOBAL_ALPHA | SRC_PIXEL_ALPHA | NO_BLEND = 1 | 2 | 4 = 7. Masking keeps any flags value,
     * even a negative one, inside the 8 entries of BLIT_PROCS.
     */
    private static final int FLAGS_MASK = BlendFlags.GLOBAL_ALPHA | BlendFlags.SRC_PIXEL_ALPHA | BlendFlags.NO_BLEND;
    /**
     * Indexed by the flag bits, so the entry order must follow their values. For example, 5 =
     * GLOBAL_ALPHA | NO_BLEND selects the scaled alpha copy. The byte passed to invoke is the
     * alpha value, not these flags.
     */
    private static final BlitProc[] BLIT_PROCS = new BlitProc[]{
            //  0 = not supported, throws
            new BlitProc() { @Override public void invoke(int[] dst, int dstOffset, int[] src, int srcOffset, int count, byte flags) { blitUnsupported(dst, dstOffset, src, srcOffset, count, flags); }},
            //  1 = blit with global alpha
            new BlitProc() { @Override public void invoke(int[] dst, int dstOffset, int[] src, int srcOffset, int count, byte flags) { blitGlobalAlpha(dst, dstOffset, src, srcOffset, count, flags); }},
            //  2 = opaque over
            new BlitProc() { @Override public void invoke(int[] dst, int dstOffset, int[] src, int srcOffset, int count, byte flags) { blitOpaqueOver (dst, dstOffset, src, srcOffset, count, flags); }},
            //  3 = blend with coverage
            new BlitProc() { @Override public void invoke(int[] dst, int dstOffset, int[] src, int srcOffset, int count, byte flags) { blitPixelAlpha(dst, dstOffset, src, srcOffset, count, flags); }},
            //  4 = opaque copy
            new BlitProc() { @Override public void invoke(int[] dst, int dstOffset, int[] src, int srcOffset, int count, byte flags) { blitCopy(dst, dstOffset, src, srcOffset, count, flags); }},
            //  5 = scaled alpha copy
            new BlitProc() { @Override public void invoke(int[] dst, int dstOffset, int[] src, int srcOffset, int count, byte flags) { blitScaledAlpha(dst, dstOffset, src, srcOffset, count, flags); }},
            //  6 = like (4)
            new BlitProc() { @Override public void invoke(int[] dst, int dstOffset, int[] src, int srcOffset, int count, byte flags) { blitCopy(dst, dstOffset, src, srcOffset, count, flags); }},
            //  7 = like (5)
            new BlitProc() { @Override public void invoke(int[] dst, int dstOffset, int[] src, int srcOffset, int count, byte flags) { blitScaledAlpha(dst, dstOffset, src, srcOffset, count, flags); }},
    };

    /**
     * Chooses the BlitProc to copy pixels.
     *
     * @param flags The byte of flags to choose.
     * @return An object of {@link BlitProc} class.
     *
     * @see BlendFlags
     */
    public static BlitProc selectBlitProc(final int flags) {
        // The mask below keeps the index in range even when this assertion is not enforced.
        Debug.assertTrue(flags < BLIT_PROCS.length, "Probably invalid flags value.");

        final BlitProc p = BLIT_PROCS[flags & FLAGS_MASK];
        Debug.assertTrue(p != null, "Failed to choose proc.");
        return p;
    }

    /**
     * Blends a premultiplied color with a premultiplied bytes of the row and places the result to row in the BGRA format.
     *
     * @param src               The pixels in BGRA format.
     * @param srcOffset         The offset of {@code src} pixels.
     * @param dst               The pixels to change.
     * @param dstOffset         The offset of {@code dst} pixels.
     * @param count             The number of pixels to change.
     * @param premultipliedColor The color in BGRA order.
     */
    public static void blendPremultipliedRow(final byte[] src, final int srcOffset, final byte[] dst, final int dstOffset,
                                             final int count, final byte[] premultipliedColor) {
        // Offsets and counts are in pixels of 4 bytes each. Only the destination range is checked;
        // src must hold count * 4 bytes from srcOffset.
        if (dstOffset + count * 4 > dst.length) {
            throw new ArgumentException("dstOffset + count goes out of range.");
        }
        if (dstOffset < 0) {
            throw new ArgumentOutOfRangeException("dstOffset");
        }
        if ( premultipliedColor.length != 4) {
            throw new ArgumentException("Invalid length of premultipliedColor array.");
        }
        // Range checks run first, so a zero or negative count returns only after the offsets are
        // validated.
        if (count <= 0) {
            return;
        }
        // A fully transparent colour leaves the row unchanged only when src and dst are the same
        // array; otherwise this throws.
        if (ColorMath.isAllZero(premultipliedColor)) {
            if (ObjectUtils.referenceEquals(src, dst))
                return;

            throw new NotImplementedException();
        }

        final byte alpha = premultipliedColor[3];
        // A fully opaque colour hides the source, so the colour is written directly.
        if ((alpha & 0xff) == 255) {
            final byte b = premultipliedColor[0];
            final byte g = premultipliedColor[1];
            final byte r = premultipliedColor[2];
            final byte a = premultipliedColor[3];
            for (int i = 0; i < count; i++) {
                dst[dstOffset + i * 4] = b;
                dst[dstOffset + i * 4 + 1] = g;
                dst[dstOffset + i * 4 + 2] = r;
                dst[dstOffset + i * 4 + 3] = a;
            }
        }
        else {
            // 256 - alpha, as in ColorMath.sourceOver, so alpha 64 scales the source by 192 / 256
            // before the colour is added, and an opaque source stays opaque.
            final byte sa = (byte) (256 - (alpha & 0xff));
            for (int i = 0; i < count; i++) {
                BlitOps.blendPixelBytes(src, srcOffset + i * 4, dst, dstOffset + i * 4, premultipliedColor, sa);
            }
        }

    }

    /**
     * Blends a color with a row and places the result to row in the ARGB format.
     *
     * @param src       The pixels in ARGB format.
     * @param srcOffset The offset of {@code src} pixels.
     * @param dst       The pixels to change.
     * @param dstOffset The offset of {@code dst} pixels.
     * @param count     The number of pixels to change.
     * @param color     The argb color.
     */
    public static void blendArgbRow(final int[] src, final int srcOffset, final int[] dst, final int dstOffset, final int count, final int color)
    {
        // Offsets and counts here are in int pixels, one per array element.
        if (srcOffset + count > src.length)
        {
            throw new ArgumentException("srcOffset + count goes out of range.");
        }

        if (srcOffset < 0)
        {
            throw new ArgumentOutOfRangeException("srcOffset");
        }

        if (dstOffset + count > dst.length)
        {
            throw new ArgumentException("dstOffset + count goes out of range.");
        }

        if (dstOffset < 0)
        {
            throw new ArgumentOutOfRangeException("dstOffset");
        }

        if (count <= 0)
        {
            return;
        }

        // A colour of 0 leaves the row unchanged only when src and dst are the same array;
        // otherwise this throws.
        if (color == 0)
        {
            if (ObjectUtils.referenceEquals(src, dst))
            {
                return;
            }
            throw new NotImplementedException();
        }

        final int c = color;
        final byte alpha = (byte) (color >> 24);

        if ((alpha & 0xff) == 255)
        {
            for (int i = 0; i < count; i++)
            {
                dst[dstOffset + i] = c;
            }
        }
        else
        {
            // 256 - alpha, as in ColorMath.sourceOver, the weight for the source pixel. Each result
            // is the colour plus the scaled source as an unsigned sum, truncated to 32 bits.
            final byte sa = (byte) (256 - (alpha & 0xff));
            for (int i = 0; i < count; i++) {
                dst[dstOffset + i] = (int) ((c & 0xffffffffL) + (ColorMath.scaleArgb(src[srcOffset + i] & 0xffffffffL, sa & 0xffL) & 0xffffffffL));
            }
        }
    }

    /**
     * Fills the specified array of bytes with the specified color.
     *
     * @param dst               The pixels to change.
     * @param offset            The offset of pixels.
     * @param count             The number of pixels to change.
     * @param premultipliedColor The color in BGRA order.
     */
    public static void fillPremultipliedBytes(final byte[] dst, final int offset, final int count, final byte[] premultipliedColor) {
        // count * 4 bytes are written starting at offset, in BGRA order.
        if (offset + count * 4 > dst.length) {
            throw new ArgumentException("dstOffset + count goes out of range.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("dstOffset");
        }
        if ( premultipliedColor.length != 4) {
            throw new ArgumentException("Invalid length of premultipliedColor array.");
        }

        if (count <= 0) {
            return;
        }

        final byte b = premultipliedColor[0];
        final byte g = premultipliedColor[1];
        final byte r = premultipliedColor[2];
        final byte a = premultipliedColor[3];

        for (int i = 0; i < count; i++) {
                dst[offset + i * 4] = b;
                dst[offset + i * 4 + 1] = g;
                dst[offset + i * 4 + 2] = r;
                dst[offset + i * 4 + 3] = a;
        }
    }

    /**
     * Fills the specified array of pixels with the specified color.
     *
     * @param dst               The pixels to change.
     * @param offset            The offset of pixels.
     * @param count             The number of pixels to change.
     * @param argb The color in ARGB order.
     */
    public static void fillArgb(final int[] dst, final int offset, final int count, final int argb) {
        // One int per pixel, so count elements are written starting at offset.
        if (offset + count > dst.length) {
            throw new ArgumentException("dstOffset + count goes out of range.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("dstOffset");
        }

        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            dst[offset + i] = argb;
        }
    }

    /**
     * Blends two colors of bytes and saves result to the array in the BGRA order.
     *
     * @param src        The pixels in BGRA order.
     * @param srcOffset  The offset of {@code src} pixels.
     * @param dst        The pixels to change.
     * @param dstOffset  The offset of {@code dst} pixels.
     * @param addend     The color in BGRA format used as addend.
     * @param alpha      The alpha for scaling the pixel color before add the colors.
     */
    public static void blendPixelBytes(final byte[] src, final int srcOffset, final byte[] dst, final int dstOffset,
                                       final byte[] addend, final byte alpha) {
        final byte sb = src[srcOffset];
        final byte sg = src[srcOffset + 1];
        final byte sr = src[srcOffset + 2];
        final byte sa = src[srcOffset + 3];
        final int sRgb = 0;

        // Each channel is addend + (source * alpha >> 8), wrapped to a byte. For example, addend
        // 100, source 200 and alpha 191 give 100 + (38200 >> 8) = 100 + 149 = 249. The product is
        // at most 65025, so the 16-bit mask never changes it.
        final byte db = (byte) ((addend[0] & 0xff) + (((sb & 0xff) * (alpha & 0xff) & 65535 & 0xffff) >> 8));
        final byte dg = (byte) ((addend[1] & 0xff) + (((sg & 0xff) * (alpha & 0xff) & 65535 & 0xffff) >> 8));
        final byte dr = (byte) ((addend[2] & 0xff) + (((sr & 0xff) * (alpha & 0xff) & 65535 & 0xffff) >> 8));
        final byte da = (byte) ((addend[3] & 0xff) + (((sa & 0xff) * (alpha & 0xff) & 65535 & 0xffff) >> 8));

        dst[dstOffset] = db;
        dst[dstOffset + 1] = dg;
        dst[dstOffset + 2] = dr;
        dst[dstOffset + 3] = da;
    }

    /**
     * Not supported; always throws.
     *
     * @param dst           The pixels in BRGA format.
     * @param dstOffset     The offset int {@code dst}.
     * @param src           The source pixels.
     * @param srcOffset     The offset int {@code src}.
     * @param count         The number of pixels to change.
     * @param flags         The special flags.
     */
    private static void blitUnsupported(final int[] dst, int dstOffset, final int[] src, int srcOffset, int count, final byte flags) {
        throw new NotImplementedException();
    }

    /**
     * Blends pixels using a global alpha.
     *
     * @param dst           The pixels in BRGA format.
     * @param dstOffset     The offset int {@code dst}.
     * @param src           The pixels in BRGA format.
     * @param srcOffset     The offset int {@code src}.
     * @param count         The number of pixels to change.
     * @param alpha         The transparency weight.
     */
    private static void blitGlobalAlpha(final int[] dst, int dstOffset, final int[] src, int srcOffset, int count, final byte alpha) {
        // The two weights always sum to 256, so the source and destination are mixed in proportion
        // m0 : m1.
        final long m0 = ColorMath.toMultiplier(alpha) & 0xffffffffL;
        final long m1 = (256L - m0) & 0xffffffffL;

        if (count > 0) {
            do {
                dst[dstOffset] = (int) ((ColorMath.scaleArgb(src[srcOffset] & 0xffffffffL, m0) & 0xffffffffL) + (ColorMath.scaleArgb(dst[dstOffset] & 0xffffffffL, m1) & 0xffffffffL));
                srcOffset++;
                dstOffset++;
            } while (--count > 0);
        }
    }

    private static void blitOpaqueOver(final int[] dst, int dstOffset, final int[] src, int srcOffset, int count, final byte flags) {
        // Only valid for a global alpha of 255.
        Debug.assertTrue(255 == (flags & 0xff), "Illegal use of opaque blit method.");

        if (count > 0) {
            do {
                dst[dstOffset] = ColorMath.sourceOver(src[srcOffset], dst[dstOffset]);
                srcOffset++;
                dstOffset++;
            } while (--count > 0);
        }
    }

    /**
     * Blends pixels with ColorMath#blendWithCoverage(int, int, int) method.
     *
     * @param dst           The pixels to change.
     * @param dstOffset     The offset int {@code dst}.
     * @param src           The pixels of argb.
     * @param srcOffset     The offset int {@code src}.
     * @param count int     The amount of pixels.
     * @param coverage      The byte of global alpha.
     */
    private static void blitPixelAlpha(final int[] dst, int dstOffset, final int[] src, int srcOffset, int count, final byte coverage) {
        if (count > 0) {
            do {
                // The & 255 turns the signed byte into a coverage value from 0 to 255.
                dst[dstOffset] = ColorMath.blendWithCoverage(src[srcOffset], dst[dstOffset], coverage & 255);
                srcOffset++;
                dstOffset++;
            } while (--count > 0);
        }
    }

    /**
     * Copies the source pixels into the raster but without blending with previous.
     *
     * @param dst           The pixels to change.
     * @param dstOffset     The offset int {@code dst}.
     * @param src           The pixels of argb format.
     * @param srcOffset     The offset int {@code src}.
     * @param count         The amount of pixels.
     * @param flags         The global alpha; must be 255.
     */
    private static void blitCopy(final int[] dst, int dstOffset, final int[] src, int srcOffset, int count, final byte flags) {
        // The flags byte is only checked, never used in the copy.
        Debug.assertTrue(255 == (flags & 0xff), "Illegal use of opaque blit method.");

        if (count > 0) {
            do {
                dst[dstOffset] = src[srcOffset];
                srcOffset++;
                dstOffset++;
            } while (--count > 0);
        }
    }

    /**
     * Copies the source pixels scaled by the global alpha into the raster without blending with previous.
     *
     * @param dst           The pixels to change.
     * @param dstOffset     The offset int {@code dst}.
     * @param src           The pixels of argb format.
     * @param srcOffset     The offset int {@code src}.
     * @param count         The amount of pixels.
     * @param flags         The global alpha.
     */
    private static void blitScaledAlpha(final int[] dst, int dstOffset, final int[] src, int srcOffset, int count, final byte flags) {
        if (count > 0) {
            do {
                // The multiplier is alpha + 1, in the range 1 to 256, so alpha 255 gives 256 and
                // alpha 127 gives 128.
                dst[dstOffset] = (int) ColorMath.scaleArgb(src[srcOffset] & 0xffffffffL, ((flags & 0xff) + 1) & 0xffffffffL);
                srcOffset++;
                dstOffset++;
            } while (--count > 0);
        }
    }

    /**
     * Flags that control blending.
     */
    @FlagsAttribute
    public static final class BlendFlags extends Enum {
        private BlendFlags() {
        }

        /**
         * The opacity value is specified by a global alpha.
         */
        public static final int GLOBAL_ALPHA = 1;
        /**
         * The opacity value is specified by the alpha channel of each source pixel.
         */
        public static final int SRC_PIXEL_ALPHA = GLOBAL_ALPHA << 1;
        /**
         * The blend of the source and the destination colour is not needed because the source colour either occludes the
         * destination colour or is merged with the pixel seed.
         */
        public static final int NO_BLEND = SRC_PIXEL_ALPHA << 1;

        /**
         * Registers the constant names with Enum when the class is initialised.
         */
        static
        {
            Enum.register(new BlendFlagsRegistrar());
        }

        private static final class BlendFlagsRegistrar extends FlaggedEnum
        {
            BlendFlagsRegistrar()
            {
                super(BlendFlags.class, Integer.class);

                this.addConstant("GlobalAlpha", GLOBAL_ALPHA);
                this.addConstant("SrcPixelAlpha", SRC_PIXEL_ALPHA);
                this.addConstant("NoBlend", NO_BLEND);
            }
        }

    }

    /**
     * Represents copy procedures according to various format of pixels.
     */
    public static abstract class BlitProc extends MulticastDelegate {
        public abstract void invoke(final int[] dst, int dstOffset, final int[] src, int srcOffset, int count, final byte flags);

        /**
         * Runs invoke through AsyncHelper. The arrays are captured by reference, so they must not
         * be reused until the operation completes.
         */
        public final IAsyncResult beginInvoke(final int[] dst, final int dstOffset, final int[] src, final int srcOffset, final int count, final byte flags, final AsyncCallback callBack, final Object asyncState) {
            return AsyncHelper.beginInvoke(new AsyncOperation(this, callBack, asyncState) {
                @Override
                public void execute() {
                    BlitProc.this.invoke(dst, dstOffset, src, srcOffset, count, flags);
                }
            });
        }

        public final void endInvoke(final IAsyncResult result) {
            // Pairs with beginInvoke on the same result.
            AsyncHelper.endInvoke(this, result);
        }
    }
}
