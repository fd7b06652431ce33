/*
 * Moves runs of pixels between a raster's int array and unmanaged buffers, converting between a
 * managed and an unmanaged format code. The constructor fixes the pair once. Pairs whose managed
 * code is 2498570 or 925707 and whose unmanaged code is 196865, 197634 or 198659 go to a
 * PaletteCodec. For every pair, initConversionSteps also picks one write step and one read step,
 * which convertFromManaged and convertToManaged run through the array taken from a PaletteRaster
 * source. The static helpers premultiply, unpremultiply and makeOpaque rewrite single ARGB ints
 * and are shared by those steps.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.imaging.ColorPalette;
import com.aspose.drawing.internal.cache2.CacheKey;
import com.aspose.drawing.internal.io2.Marshal;
import com.aspose.drawing.internal.raster2.PaletteRaster;
import com.aspose.drawing.internal.raster2.Raster;
import com.aspose.drawing.internal.uri.ByteBuffer2;

import java.util.Arrays;

/**
 * Converts pixels between managed and unmanaged pixel formats.
 */
public class PixelFormatConverter {
    /**
     * Marker format code: canConvertDirectly accepts a pair using it only when both sides are it,
     * and initConversionSteps gives a pair with just one side set to it steps that throw.
     */
    public static final int UNDEFINED = 8207;
    private final Raster source;
    private final int managedFormat;
    private final int unmanagedFormat;
    /**
     * Set only when the format pair is a packed pair and left null otherwise, so it may be used
     * only when usesPackedConverter() is true.
     */
    private PaletteCodec packedConverter;
    // Pixel data of the source raster, or null when the source is not a PaletteRaster
    private final int[] pixels;
    /**
     * Chosen once by initConversionSteps; the anonymous subclass decides which private write
     * method runs.
     */
    private ConversionStep fromManagedStep;
    private ConversionStep toManagedStep;

    /**
     * One direction of a conversion: index is the first slot in the pixel array, count is the
     * number of pixels, and dst is the key that the concrete method wraps in a ByteBuffer2.
     */
    private abstract static class ConversionStep {
        public abstract void convert(int index, int count, CacheKey dst);
    }

    public PixelFormatConverter(Raster source, int managedFormat, int unmanagedFormat, ColorPalette palette) {
        this.source = source;
        this.managedFormat = managedFormat;
        this.unmanagedFormat = unmanagedFormat;
        // For packed pairs initConversionSteps still falls through to its final default, so the
        // null checks in the convert methods pass before the codec is used.
        if (usesPackedConverter())
            packedConverter = new PaletteCodec(source, unmanagedFormat);
        if (source instanceof PaletteRaster)
            pixels = ((PaletteRaster) source).getPalette();
        else
            pixels = null;
        // The step chosen depends only on managedFormat and unmanagedFormat, which are already
        // stored at this point.
        initConversionSteps();
    }

    /**
     * Reports whether a converter for this pair does real work. Equal UNDEFINED codes pass, and
     * packed pairs pass for any raster. Otherwise the source must be a PaletteRaster and both
     * codes must appear in knownFormats, so (PaletteRaster, 925707, 139273) gives true while the
     * same codes with a non-palette raster give false.
     */
    public static boolean canConvertDirectly(Raster source, int managedFormat, int unmanagedFormat) {
        // No conversion needed for unspecified formats
        if (managedFormat == UNDEFINED || unmanagedFormat == UNDEFINED)
            return managedFormat == unmanagedFormat;

        // Pairs handled by the packed converter
        if (isPackedFormatPair(managedFormat, unmanagedFormat))
            return true;
        if (source instanceof PaletteRaster)
            return isKnownFormat(managedFormat) && isKnownFormat(unmanagedFormat);
        return false;

    }

    private static final int ALPHA_MASK = 0xFF000000;

    /**
     * Scales R, G and B by alpha/255 through multiplyAlpha and keeps alpha. Example: 0x80FF4000
     * has alpha 128, so R 255 becomes 128, G 64 becomes 32 and B stays 0, giving 0x80802000.
     */
    public static int premultiply(int pixel) {
        // Masking into a long stops the top alpha bit from sign-extending, so the shifts below
        // always see values from 0 to 255.
        long argb = pixel & 0xFFFFFFFFL;
        long alpha = (argb >> 24) & 0xFF;
        if (alpha == 0)
            return 0; // Fully transparent: whole pixel becomes zero
        if (alpha == 255)
            return pixel; // Fully opaque: no change needed
        return (int) ((argb & ALPHA_MASK) |
                (multiplyAlpha((argb >> 16) & 0xFF, alpha) << 16) |
                (multiplyAlpha((argb >> 8) & 0xFF, alpha) << 8) |
                multiplyAlpha(argb & 0xFF, alpha));
    }


    /**
     * Reverses premultiply with a 16.16 fixed-point factor of 255*65536/alpha and clamps each
     * channel to 255. With alpha 128 the factor is 130560, so a channel of 128 maps back to 255
     * and 32 maps to 63. A channel above alpha, such as 200, would give 398 and is clamped to 255.
     */
    public static int unpremultiply(int pixel) {
        long argb = pixel & 0xFFFFFFFFL;
        long alpha = (argb >> 24) & 0xFF;
        // Fully transparent or fully opaque: no change needed
        if (alpha == 0 || alpha == 255)
            return pixel;
        long r = (argb >> 16) & 0xFF;
        long g = (argb >> 8) & 0xFF;
        long b = argb & 0xFF;
        // Un-premultiply: color / (alpha / 255) = color * 255 / alpha
        long scale = (255L << 16) / alpha;
        // Alpha is rebuilt from the extracted byte, and the whole value is cut from long back to
        // int at the end.
        return (int) ((alpha << 24) |
                (Math.min(255, (r * scale) >> 16) << 16) |
                (Math.min(255, (g * scale) >> 16) << 8) |
                Math.min(255, (b * scale) >> 16));
    }

    /**
     * Forces alpha to 0xFF and leaves R, G and B untouched, so 0x00123456 becomes 0xFF123456.
     */
    public static int makeOpaque(int pixel) {
        return pixel | ALPHA_MASK;
    }

    /**
     * Converts pixels from managed format to unmanaged format.
     */
    public final void convertFromManaged(int srcIndex, int dstIndex, int count, ByteBuffer2 dst) {
        if (fromManagedStep == null) {
            throw new IllegalStateException("FromManaged converter is not initialized. This indicates a bug in selectTransformations().");
        }
        if (usesPackedConverter()) {
            // Packed pairs bypass the steps and pass the raw indices and buffer straight to the
            // codec.
            packedConverter.readPixels(srcIndex, dstIndex, count, dst);
        } else {
            // The raster turns the two index arguments into one offset into the pixel array, which
            // the chosen step uses as its start.
            fromManagedStep.convert(source.getPixelIndex(srcIndex, dstIndex), count, dst.getKey());
        }
    }

    /**
     * Converts pixels from unmanaged format to managed format.
     */
    public final void convertToManaged(int dstIndex, int srcIndex, int count, ByteBuffer2 src) {
        if (toManagedStep == null) {
            throw new IllegalStateException("ToManaged converter is not initialized. This indicates a bug in selectTransformations().");
        }
        if (usesPackedConverter()) {
            packedConverter.writePixels(dstIndex, srcIndex, count, src);
        } else {
            // Uses the same offset mapping as convertFromManaged, but the buffer is read instead
            // of written.
            toManagedStep.convert(source.getPixelIndex(dstIndex, srcIndex), count, src.getKey());
        }
    }

    /**
     * Checks pairs in a fixed order and returns at the first match, so earlier rules win. For
     * example, every pair with unmanaged 137224 is taken by the three 137224 rules before the
     * 139273 and 925707 rules are reached.
     */
    private void initConversionSteps() {
        // If either format is UNDEFINED: both undefined copies data directly,
        // only one undefined is not allowed
        if (managedFormat == UNDEFINED || unmanagedFormat == UNDEFINED) {
            // Exactly one side is UNDEFINED here, so both directions throw on first use rather
            // than at construction.
            if (managedFormat != UNDEFINED || unmanagedFormat != UNDEFINED) {
                this.fromManagedStep = new ConversionStep() {
                    @Override
                    public void convert(int srcIndex, int count, CacheKey dst) {
                        unsupportedConversion(srcIndex, count, dst);
                    }
                };
                this.toManagedStep = new ConversionStep() {
                    @Override
                    public void convert(int srcIndex, int count, CacheKey dst) {
                        unsupportedConversion(srcIndex, count, dst);
                    }
                };
            } else {
                // Both sides are UNDEFINED, so raw ints are copied unchanged in each direction.
                this.fromManagedStep = new ConversionStep() {
                    @Override
                    public void convert(int srcIndex, int count, CacheKey dst) {
                        writeDirect(srcIndex, count, dst);
                    }
                };
                this.toManagedStep = new ConversionStep() {
                    @Override
                    public void convert(int srcIndex, int count, CacheKey dst) {
                        readDirect(srcIndex, count, dst);
                    }
                };
            }
            return;
        }

        // 3-byte unmanaged format from straight-alpha managed pixels
        if (managedFormat == 2498570 && unmanagedFormat == 137224) {
            fromManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    writeRgb24Unpremultiplied(srcIndex, count, dst);
                }
            };
            toManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    readRgb24(srcIndex, count, dst);
                }
            };
            return;
        }

        // With managed 925707 the write keeps the stored colour bytes as they are, with no alpha
        // processing.
        if (managedFormat == 925707 && unmanagedFormat == 137224) {
            fromManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    writeRgb24(srcIndex, count, dst);
                }
            };
            toManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    readRgb24(srcIndex, count, dst);
                }
            };
            return;
        }

        // Any other managed format with the 3-byte unmanaged format
        if (unmanagedFormat == 137224) {
            fromManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    writeRgb24(srcIndex, count, dst);
                }
            };
            toManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    readRgb24(srcIndex, count, dst);
                }
            };
            return;
        }

        // Writes unpremultiplied ints, but reading back sets alpha to 0xFF instead of
        // premultiplying.
        if (managedFormat == 2498570 && unmanagedFormat == 139273) {
            fromManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    writeUnpremultipliedPalette(srcIndex, count, dst);
                }
            };
            toManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    readOpaque(srcIndex, count, dst);
                }
            };
            return;
        }

        // These pairs copy ints unchanged in both directions.
        if ((managedFormat == 2498570 || managedFormat == 925707) && unmanagedFormat == 925707) {
            fromManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    writeDirect(srcIndex, count, dst);
                }
            };
            toManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    readDirect(srcIndex, count, dst);
                }
            };
            return;
        }

        // The write unpremultiplies and the read premultiplies, so a round trip returns a value
        // that differs from the stored one only by rounding.
        if ((managedFormat == 2498570 || managedFormat == 925707) && unmanagedFormat == 2498570) {
            fromManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    writeUnpremultipliedPalette(srcIndex, count, dst);
                }
            };
            toManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    readPremultiplied(srcIndex, count, dst);
                }
            };
            return;
        }

        // The write forces alpha to 0xFF, while the read copies ints unchanged and keeps whatever
        // alpha the buffer holds.
        if (managedFormat == 139273 && unmanagedFormat == 925707) {
            fromManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    writeOpaquePalette(srcIndex, count, dst);
                }
            };
            toManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    readDirect(srcIndex, count, dst);
                }
            };
            return;
        }

        // Alpha is forced to 0xFF in both directions.
        if (managedFormat == 139273 && unmanagedFormat == 2498570) {
            fromManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    writeOpaquePalette(srcIndex, count, dst);
                }
            };
            toManagedStep = new ConversionStep() {
                @Override
                public void convert(int srcIndex, int count, CacheKey dst) {
                    readOpaque(srcIndex, count, dst);
                }
            };
            return;
        }

        // Fallback: direct write, read with alpha forced to 0xFF
        fromManagedStep = new ConversionStep() {
            @Override
            public void convert(int srcIndex, int count, CacheKey dst) {
                writeDirect(srcIndex, count, dst);
            }
        };
        toManagedStep = new ConversionStep() {
            @Override
            public void convert(int srcIndex, int count, CacheKey dst) {
                readOpaque(srcIndex, count, dst);
            }
        };

        // Validate initialization
        if (fromManagedStep == null || toManagedStep == null) {
            throw new IllegalStateException("Failed to initialize converters: " +
                    "FromManaged=" + (fromManagedStep != null) +
                    ", ToManaged=" + (toManagedStep != null));
        }
    }

    /**
     * Used by both steps of a half-UNDEFINED pair; the arguments are ignored and the message names
     * the two codes.
     */
    private void unsupportedConversion(int srcIndex, int count, CacheKey dst) {
        throw new IllegalArgumentException("The conversion between managedFormat=" + managedFormat +
                " and unmanagedFormat=" + unmanagedFormat + " is not allowed.");
    }

    /**
     * Takes count ints from srcIndex, unpremultiplies each into a temporary array, sends that
     * array to the buffer, then zeroes it.
     */
    private void writeUnpremultipliedPalette(int srcIndex, int count, CacheKey dst) {
        if (pixels == null)
            return;
        // Building a new array leaves the pixel array unchanged, and a count of 0 yields an empty
        // copy.
        int[] buf = new int[count];
        int pi = srcIndex;
        for (int i = 0; i < count; i++) {
            buf[i] = unpremultiply(pixels[pi]);
            pi++;
        }
        Marshal.copyToPointer(buf, 0, new ByteBuffer2(dst), count);
        Arrays.fill(buf, 0);
    }

    /**
     * Follows the same path as writeUnpremultipliedPalette, with makeOpaque in place of
     * unpremultiply.
     */
    private void writeOpaquePalette(int srcIndex, int count, CacheKey dst) {
        if (pixels == null)
            return;
        int[] buf = new int[count];
        int pi = srcIndex;
        for (int i = 0; i < count; i++) {
            buf[i] = makeOpaque(pixels[pi]);
            pi++;
        }
        Marshal.copyToPointer(buf, 0, new ByteBuffer2(dst), count);
        Arrays.fill(buf, 0);
    }

    // Direct conversion methods
    private void writeDirect(int srcIndex, int count, CacheKey dst) {
        if (pixels == null)
            return;
        // No per-pixel work is done: count ints starting at srcIndex go straight to the buffer.
        Marshal.copyToPointer(pixels, srcIndex, new ByteBuffer2(dst), count);
    }

    // Write ARGB pixels as 3 bytes per pixel in B, G, R order
    private void writeRgb24(int srcIndex, int count, CacheKey dst) {
        if (pixels == null || count == 0)
            return;

        // Uses three bytes per pixel, so a run of 4 pixels fills 12 bytes.
        byte[] buf = new byte[count * 3];
        int pi = srcIndex;
        int bi = 0;
        // The loop stops one pixel early and the last pixel is written after it. Count 0 returns
        // above, because it would index an empty array.
        for (int i = 0; i < count - 1; i++) {
            int argb = pixels[pi];
            buf[bi] = (byte) (argb & 0xFF); // B
            buf[bi + 1] = (byte) ((argb >> 8) & 0xFF); // G
            buf[bi + 2] = (byte) ((argb >> 16) & 0xFF); // R
            byte alpha = (byte) ((argb >> 24) & 0xFF);
            // The alpha byte lands in the next pixel's blue slot, which the next write of B
            // overwrites, so only B, G and R reach the buffer.
            if (bi + 3 < buf.length)
                buf[bi + 3] = alpha; // Alpha

            bi += 3;
            pi++;

        }

        // After the loop, pi and bi point at the last pixel; for count 1 the loop is skipped and
        // only this block runs.
        int argb = pixels[pi];
        buf[bi] = (byte) (argb & 0xFF); // B
        buf[bi + 1] = (byte) ((argb >> 8) & 0xFF); // G
        buf[bi + 2] = (byte) ((argb >> 16) & 0xFF); // R

        Marshal.copyToPointer(buf, 0, new ByteBuffer2(dst), count * 3);
    }

    /**
     * Unlike writeRgb24, every pixel is handled in one loop and unpremultiplied first, after which
     * only its B, G and R bytes are kept.
     */
    private void writeRgb24Unpremultiplied(int srcIndex, int count, CacheKey dst) {
        if (pixels == null)
            return;
        byte[] buf = new byte[count * 3];
        int pi = srcIndex;
        for (int i = 0; i < count; i++) {
            int argb = unpremultiply(pixels[pi]);
            buf[i * 3] = (byte) (argb & 0xFF); // B
            buf[i * 3 + 1] = (byte) ((argb >> 8) & 0xFF); // G
            buf[i * 3 + 2] = (byte) ((argb >> 16) & 0xFF); // R
            pi++;
        }
        Marshal.copyToPointer(buf, 0, new ByteBuffer2(dst), count * 3);
        java.util.Arrays.fill(buf, (byte) 0);
    }

    /**
     * Mirrors writeRgb24Unpremultiplied, but premultiplies each pixel before its alpha is dropped.
     */
    private void writeRgb24Premultiplied(int srcIndex, int count, CacheKey dst) {
        if (pixels == null)
            return;
        byte[] buf = new byte[count * 3];
        int pi = srcIndex;
        for (int i = 0; i < count; i++) {
            int pixel = premultiply(pixels[pi]);
            buf[i * 3] = (byte) (pixel & 0xFF); // B
            buf[i * 3 + 1] = (byte) ((pixel >> 8) & 0xFF); // G
            buf[i * 3 + 2] = (byte) ((pixel >> 16) & 0xFF); // R

            pi++;

        }

        Marshal.copyToPointer(buf, 0, new ByteBuffer2(dst), count * 3);
        java.util.Arrays.fill(buf, (byte) 0);
    }

    /**
     * Pulls count ints from the buffer into a temporary array, premultiplies each one, and stores
     * it from dstIndex onward in the pixel array.
     */
    private void readPremultiplied(int dstIndex, int count, CacheKey src) {
        if (pixels == null)
            return;
        int[] buf = new int[count];
        Marshal.copyFromPointer(new ByteBuffer2(src), buf, 0, count);
        int bi = 0;
        int di = dstIndex;
        for (int i = 0; i < count; i++) {
            pixels[di++] = premultiply(buf[bi++]);
        }
        java.util.Arrays.fill(buf, 0);
    }

    /**
     * Works like readPremultiplied, but the only change is that alpha is replaced with 0xFF.
     */
    private void readOpaque(int dstIndex, int count, CacheKey src) {
        if (pixels == null)
            return;
        int[] buf = new int[count];
        Marshal.copyFromPointer(new ByteBuffer2(src), buf, 0, count);
        int bi = 0;
        int di = dstIndex;
        for (int i = 0; i < count; i++) {
            pixels[di++] = makeOpaque(buf[bi++]);
        }
        java.util.Arrays.fill(buf, 0);
    }

    private void readDirect(int dstIndex, int count, CacheKey src) {
        if (pixels == null)
            return;
        // Buffer ints overwrite pixels from dstIndex to dstIndex+count-1 unchanged.
        Marshal.copyFromPointer(new ByteBuffer2(src), pixels, dstIndex, count);
    }

    // Read 3-byte B, G, R data back into ARGB pixels with alpha forced to 0xFF
    private void readRgb24(int dstIndex, int count, CacheKey src) {
        if (pixels == null || count == 0)
            return;

        // Reads count*3 bytes; for 2 pixels that is 6 bytes laid out as B0 G0 R0 B1 G1 R1.
        byte[] buf = new byte[count * 3];
        Marshal.copyFromPointer(new ByteBuffer2(src), buf, 0, count * 3);
        int pi = dstIndex;
        int bi = 0;
        for (int i = 0; i < count - 1; i++) {
            int b = buf[bi] & 0xFF;
            int g = buf[bi + 1] & 0xFF;
            int r = buf[bi + 2] & 0xFF;
            // This byte is the next pixel's blue value, but OR-ing 0xFF000000 below overrides it,
            // so each stored pixel ends with alpha 0xFF.
            int alpha = buf[bi + 3] & 0xFF;
            int argb = b | (g << 8) | (r << 16) | (alpha << 24);

            pixels[pi] = 0xFF000000 | argb;

            bi += 3;
            pi++;

        }

        // Last pixel: only the three colour bytes are read

        int b = buf[bi] & 0xFF;
        int g = buf[bi + 1] & 0xFF;
        int r = buf[bi + 2] & 0xFF;
        // Matches the loop body without the fourth byte, which would lie past the end of buf for
        // the last pixel.
        pixels[pi] = 0xFF000000 | (r << 16) | (g << 8) | b;
        // Clear intermediate buffer
        java.util.Arrays.fill(buf, (byte) 0);
    }

    /**
     * Codes that canConvertDirectly accepts for a PaletteRaster source; isKnownFormat scans them
     * linearly, so their order does not matter.
     */
    private static final int[] knownFormats = {
            925707,
            2498570,
            139273,
            137224,
            UNDEFINED,
    };

    /**
     * Recomputed on each call from the final format fields, so it always matches the decision made
     * in the constructor.
     */
    private boolean usesPackedConverter() {
        return isPackedFormatPair(managedFormat, unmanagedFormat);
    }

    // Format pairs whose conversion is delegated to the packed converter
    private static boolean isPackedFormatPair(int managedFormat, int unmanagedFormat) {
        // Both conditions must hold: managed 2498570 with unmanaged 197634 is a packed pair, while
        // managed 139273 with the same unmanaged code is not.
        return (managedFormat == 2498570 || managedFormat == 925707) &&
                (unmanagedFormat == 196865 || unmanagedFormat == 197634 || unmanagedFormat == 198659);

    }

    private static boolean isKnownFormat(int format) {
        for (int value : knownFormats) {
            if (value == format)
                return true;
        }

        return false;
    }

    /**
     * Rounds value*alpha/255 without dividing: add 128, then add that sum shifted right by 8, and
     * shift right by 8 again. For 255*255 the first step gives 65153 and (65153+254)>>8 gives 255.
     * For 64*128 it gives 8320 and (8320+32)>>8 gives 32.
     */
    private static long multiplyAlpha(long value, long alpha) {
        long scaled = value * alpha + 128;
        return (scaled + (scaled >> 8)) >> 8;
    }
}
