/*
 * Rotates images by quarter turns and mirrors them, for two kinds of raster: PaletteRaster, whose
 * pixels are ints, and IndexedBitmap, whose rows pack 1, 4 or 8 bits per pixel. Each public method
 * copies the image's width, height, stride and boxed pixel array into a PixelBuffer. It then picks
 * a private kernel by bit depth and by the integer mode, and builds a new image from the buffer
 * the kernel returns. Kernels write only into a freshly allocated array. Quarter turns swap width
 * and height and compute a new stride, while flips and half turns keep the source stride. Sub-byte
 * kernels hand row mirroring to copyRows helpers, which reverse the byte order and the pixels
 * inside each byte.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.system.EnumExtensions;

/**
 * Holds only static methods; every entry point takes an image and an int mode and returns a new
 * image object built from a kernel's output.
 */
public final class ImageTransform {
    /**
     * Mode 0 is served by rotate90Int, 1 by rotate180Int and 2 by rotate270Int. Any other value
     * throws ArgumentException, with the value named through RotateAngle.
     */
    public static PaletteRaster rotate(PaletteRaster image, int rotate) {
        PixelBuffer<Integer> source = new PixelBuffer<>();
        source.setWidth(image.getWidth());
        source.setHeight(image.getHeight());
        // getDepth() is used as the row pitch in int elements: the kernels step by it between rows
        // and read the first getWidth() elements of each row as pixels.
        source.setStride(image.getDepth());
        source.setData(ArrayUtil.boxInts(image.getPalette()));
        PixelBuffer<Integer> target;
        switch (rotate) {
            case 1:
                target = rotate180Int(source);
                break;
            case 2:
                target = rotate270Int(source);
                break;
            case 0:
                target = rotate90Int(source);
                break;
            default:
                throw new ArgumentException(StringExtensions.concat(new String[]{"Unknown rotation value ", EnumExtensions.toString(RotateAngle.class, rotate)}));
        }

        // After a quarter turn the width and height passed here are the source's swapped, and the
        // stride is the recomputed one.
        return image.withPalette(target.getWidth(), target.getHeight(), target.getStride(), ArrayUtil.unboxInts(target.getData()));
    }

    /**
     * Chooses a kernel first by bits per pixel (1, 4 or 8), then by mode, with the same 0/1/2
     * mapping as the int overload. Other depths throw NotImplementedException before the mode is
     * looked at, so an image of an unsupported depth reports the depth even when the mode is also
     * invalid.
     */
    public static IndexedBitmap rotate(IndexedBitmap image, int rotate) {
        PixelBuffer<Byte> source = new PixelBuffer<>();
        source.setWidth(image.getWidth());
        source.setHeight(image.getHeight());
        // The stride is in bytes and includes any padding at the end of a row; kernels use it to
        // find the start of each source row.
        source.setStride(image.getStride());
        source.setData(ArrayUtil.boxBytes(image.getPixelData()));
        PixelBuffer<Byte> target;
        switch (image.getBitsPerPixel()) {
            case 1:
                switch (rotate) {
                    case 1:
                        target = rotate180Bit(source);
                        break;
                    case 2:
                        target = rotate270Bit(source);
                        break;
                    case 0:
                        target = rotate90Bit(source);
                        break;
                    default:
                        throw new ArgumentException(StringExtensions.concat(new String[]{"Unknown rotation value ", EnumExtensions.toString(RotateAngle.class, rotate)}));
                }
                break;
            case 4:
                switch (rotate) {
                    case 1:
                        target = rotate180Nibble(source);
                        break;
                    case 2:
                        target = rotate270Nibble(source);
                        break;
                    case 0:
                        target = rotate90Nibble(source);
                        break;
                    default:
                        throw new ArgumentException(StringExtensions.concat(new String[]{"Unknown rotation value ", EnumExtensions.toString(RotateAngle.class, rotate)}));
                }
                break;
            case 8:
                switch (rotate) {
                    case 1:
                        target = rotate180Byte(source);
                        break;
                    case 2:
                        target = rotate270Byte(source);
                        break;
                    case 0:
                        target = rotate90Byte(source);
                        break;
                    default:
                        throw new ArgumentException(StringExtensions.concat(new String[]{"Unknown rotation value ", EnumExtensions.toString(RotateAngle.class, rotate)}));
                }
                break;
            default:
                throw new NotImplementedException(StringExtensions.concat(new String[]{"Unsupported bitness of image for rotate: ", NumberFormatter.format(image.getBitsPerPixel())}));
        }

        // The result keeps the source depth and back color and gets its own palette array from
        // copyPalette. Only the pixel layout changes.
        return new IndexedBitmap(target.getWidth(), target.getHeight(), image.getBitsPerPixel(), target.getStride(), ArrayUtil.unboxBytes(target.getData()), copyPalette(image.getPalette()), image.getBackColor());
    }

    /**
     * Mode 0 mirrors left to right and 1 top to bottom. Mode 2 does both at once, which is a half
     * turn, so it reuses rotate180Int. Other values throw ArgumentException. No mode changes the
     * width, height or stride.
     */
    public static PaletteRaster flip(PaletteRaster image, int flip) {
        PixelBuffer<Integer> source = new PixelBuffer<>();
        source.setWidth(image.getWidth());
        source.setHeight(image.getHeight());
        source.setStride(image.getDepth());
        source.setData(ArrayUtil.boxInts(image.getPalette()));
        PixelBuffer<Integer> target;
        switch (flip) {
            case 0:
                target = flipIntHorizontal(source);
                break;
            case 1:
                target = flipIntVertical(source);
                break;
            case 2:
                target = rotate180Int(source);
                break;
            default:
                throw new ArgumentException(StringExtensions.concat(new String[]{"Unknown flip value ", EnumExtensions.toString(FlipMode.class, flip)}));
        }

        return image.withPalette(target.getWidth(), target.getHeight(), target.getStride(), ArrayUtil.unboxInts(target.getData()));
    }

    /**
     * The vertical case uses flipBytesVertical at every depth, because each row starts on a byte
     * boundary and whole rows can be moved without looking at pixels. The horizontal and both-axes
     * cases need depth-specific kernels, since the pixels inside each byte must also be reordered.
     */
    public static IndexedBitmap flip(IndexedBitmap image, int flip) {
        PixelBuffer<Byte> source = new PixelBuffer<>();
        source.setWidth(image.getWidth());
        source.setHeight(image.getHeight());
        source.setStride(image.getStride());
        source.setData(ArrayUtil.boxBytes(image.getPixelData()));
        PixelBuffer<Byte> target;
        switch (image.getBitsPerPixel()) {
            case 1:
                switch (flip) {
                    case 0:
                        target = flipBitHorizontal(source);
                        break;
                    case 1:
                        target = flipBytesVertical(source);
                        break;
                    case 2:
                        target = rotate180Bit(source);
                        break;
                    default:
                        throw new ArgumentException(StringExtensions.concat(new String[]{"Unknown flip value ", EnumExtensions.toString(FlipMode.class, flip)}));
                }
                break;
            case 4:
                switch (flip) {
                    case 0:
                        target = flipNibbleHorizontal(source);
                        break;
                    case 1:
                        target = flipBytesVertical(source);
                        break;
                    case 2:
                        target = rotate180Nibble(source);
                        break;
                    default:
                        throw new ArgumentException(StringExtensions.concat(new String[]{"Unknown flip value ", EnumExtensions.toString(FlipMode.class, flip)}));
                }
                break;
            case 8:
                switch (flip) {
                    case 0:
                        target = flipByteHorizontal(source);
                        break;
                    case 1:
                        target = flipBytesVertical(source);
                        break;
                    case 2:
                        target = rotate180Byte(source);
                        break;
                    default:
                        throw new ArgumentException(StringExtensions.concat(new String[]{"Unknown flip value ", EnumExtensions.toString(FlipMode.class, flip)}));
                }
                break;
            default:
                throw new NotImplementedException(StringExtensions.concat(new String[]{"Unsupported bitness of image for flip: ", NumberFormatter.format(image.getBitsPerPixel())}));
        }

        return new IndexedBitmap(target.getWidth(), target.getHeight(), image.getBitsPerPixel(), target.getStride(), ArrayUtil.unboxBytes(target.getData()), copyPalette(image.getPalette()), image.getBackColor());
    }

    /**
     * Maps source pixel (row r, column c) to target (row c, column H-1-r), where H is the source
     * height. Source rows are walked from the bottom, so the i-th row visited becomes target
     * column i: byte i/8 of every target row, at bit 7 - i%8 counted from the most significant
     * bit. Each pixel along the source row then moves down one target row.
     */
    private static PixelBuffer<Byte> rotate90Bit(PixelBuffer<Byte> source) {
        int targetWidth = source.getHeight();
        int targetHeight = source.getWidth();
        // A target row holds source-height pixels, so the stride is computed afresh for 1 bit per
        // pixel instead of being reused.
        int targetStride = PaletteDefaults.computeStride(1, targetWidth);
        // The array starts zero-filled, and pixels are ORed into it. Every target bit that is
        // never written, including row padding, therefore stays 0.
        byte[] data = new byte[targetStride * targetHeight];
        byte[] sourceData = ArrayUtil.unboxBytes(source.getData());
        // n is the number of whole source bytes per row and m the number of pixels in a final
        // partial byte; a width of 10 gives n = 1 and m = 2.
        int n = source.getWidth() / 8;
        int m = source.getWidth() % 8;
        // Starts at the first byte of the last source row.
        int sourceI = source.getStride() * (source.getHeight() - 1);
        for (int i = 0; i < source.getHeight(); ++i) {
            // offset is the bit slot inside the target byte, and targetI starts at that byte's
            // index in target row 0.
            int offset = i % 8;
            int targetI = i / 8;
            for (int j = 0; j < n; ++j) {
                byte pixels = sourceData[sourceI + j];
                // Example: pixels = 0xA0 with offset 2. The mask gives 0x80, >> 7 gives 1 and << 5
                // gives 0x20, so that bit is set in the target byte. The shift count is 7 - offset
                // because subtraction binds tighter than the shift. The & 0xFF works on the value
                // as an unsigned byte.
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x80)) >> 7 << 7 - offset);
                // The next pixel of the same source byte belongs one target row further down.
                targetI += targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x40)) >> 6 << 7 - offset);
                targetI += targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x20)) >> 5 << 7 - offset);
                targetI += targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x10)) >> 4 << 7 - offset);
                targetI += targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x08)) >> 3 << 7 - offset);
                targetI += targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x04)) >> 2 << 7 - offset);
                targetI += targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x02)) >> 1 << 7 - offset);
                targetI += targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x01)) >> 0 << 7 - offset);
                targetI += targetStride;
            }

            // In the partial byte only the top m bits are pixels. Shifting pixels left once per
            // step brings the next pixel into bit 0x80, and the padding bits are never read.
            if (m != 0) {
                byte pixels = sourceData[sourceI + n];
                for (int j = 0; j < m; ++j) {
                    data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x80)) >> 7 << 7 - offset);
                    pixels <<= 1;
                    targetI += targetStride;
                }
            }

            // Moves up one source row; targetI is recomputed from i at the top of the next pass.
            sourceI -= source.getStride();
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * Uses the same mapping as rotate90Bit for 4-bit pixels. Source rows are read bottom-up, and
     * the i-th row visited becomes target column i, held in byte i/2. Even columns take the high
     * nibble and odd columns the low nibble. Each source byte holds two pixels, which land in two
     * consecutive target rows.
     */
    private static PixelBuffer<Byte> rotate90Nibble(PixelBuffer<Byte> source) {
        int targetWidth = source.getHeight();
        int targetHeight = source.getWidth();
        int targetStride = PaletteDefaults.computeStride(4, targetWidth);
        byte[] data = new byte[targetStride * targetHeight];
        byte[] sourceData = ArrayUtil.unboxBytes(source.getData());
        // n counts whole source bytes. When the width is odd, one more byte holds a single pixel
        // in its high nibble.
        int n = source.getWidth() / 2;
        boolean oddWidth = source.getWidth() % 2 == 1;
        int sourceI = source.getStride() * (source.getHeight() - 1);
        // After one source byte has been placed, the target index must skip two rows, one per
        // pixel.
        int lag = targetStride * 2;
        for (int i = 0; i < source.getHeight(); ++i) {
            int targetI = i / 2;
            boolean even = i % 2 == 0;
            for (int j = 0; j < n; ++j) {
                byte pixels = sourceData[sourceI + j];
                if (even) {
                    // highNibble leaves the pixel in bits 4 to 7, which is already the high slot
                    // of the target byte; the low pixel has to be shifted up by 4 to reach it.
                    data[targetI] |= highNibble(pixels);
                    data[targetI + targetStride] |= (byte) (lowNibble(pixels) << 4);
                } else {
                    // For odd columns the high pixel is moved down into bits 0 to 3 and the low
                    // pixel stays put. For example, source byte 0x3C puts 0x03 into row targetI
                    // and 0x0C into the row below.
                    data[targetI] |= (byte) ((highNibble(pixels) & 0xFF) >> 4);
                    data[targetI + targetStride] |= lowNibble(pixels);
                }

                targetI += lag;
            }
            // The trailing pixel belongs in target row 2n, which is where targetI already points
            // after the loop.
            if (oddWidth) {
                byte pixel = sourceData[sourceI + n];
                if (even) {
                    data[targetI] |= highNibble(pixel);
                } else {
                    data[targetI] |= (byte) ((highNibble(pixel) & 0xFF) >> 4);
                }
            }

            sourceI -= source.getStride();
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * Uses the same mapping as rotate90Bit with one byte per pixel, so plain element copies do the
     * work. Rows are walked top-down, and source row i fills target column targetWidth - i - 1, so
     * row 0 lands in the rightmost column. Target padding bytes stay 0.
     */
    private static PixelBuffer<Byte> rotate90Byte(PixelBuffer<Byte> source) {
        int targetWidth = source.getHeight();
        int targetHeight = source.getWidth();
        int targetStride = PaletteDefaults.computeStride(8, targetWidth);
        byte[] data = new byte[targetStride * targetHeight];
        for (int i = 0; i < source.getHeight(); ++i) {
            // sourceI is rebuilt from i for every row, so padding at the end of source rows is
            // skipped without any extra step.
            int sourceI = i * source.getStride();
            int targetI = targetWidth - i - 1;
            int sourceStep = 1;
            int targetStep = targetStride;
            for (int j = 0; j < source.getWidth(); ++j) {
                data[targetI] = source.getData()[sourceI];
                sourceI += sourceStep;
                targetI += targetStep;
            }
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * The int counterpart of rotate90Byte: source row i fills target column targetWidth - i - 1,
     * with the stride counted in ints.
     */
    private static PixelBuffer<Integer> rotate90Int(PixelBuffer<Integer> source) {
        int targetWidth = source.getHeight();
        int targetHeight = source.getWidth();
        // stride in bytes divided by the element size gives the stride in ints
        int targetStride = PaletteDefaults.computeStride(32, targetWidth) / TypeHelper.sizeOf(9);
        int[] data = new int[targetStride * targetHeight];
        for (int i = 0; i < source.getHeight(); ++i) {
            int sourceI = i * source.getStride();
            int targetI = targetWidth - i - 1;
            int sourceStep = 1;
            int targetStep = targetStride;
            for (int j = 0; j < source.getWidth(); ++j) {
                data[targetI] = source.getData()[sourceI];
                sourceI += sourceStep;
                targetI += targetStep;
            }
        }

        PixelBuffer<Integer> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxInts(data));
        return result;
    }

    /**
     * Maps source pixel (row r, column c) to target (row W-1-c, column r), where W is the source
     * width. Source rows are read top-down, and row i becomes target column i (byte i/8, bit 7 -
     * i%8). Its pixels are written starting on the last target row and moving upward.
     */
    private static PixelBuffer<Byte> rotate270Bit(PixelBuffer<Byte> source) {
        int targetWidth = source.getHeight();
        int targetHeight = source.getWidth();
        int targetStride = PaletteDefaults.computeStride(1, targetWidth);
        byte[] data = new byte[targetStride * targetHeight];
        int n = source.getWidth() / 8;
        int m = source.getWidth() % 8;
        int sourceI = 0;
        for (int i = 0; i < source.getHeight(); ++i) {
            int offset = i % 8;
            // Starts at the byte for column i in the last target row; for a source width of 10
            // that is target row 9.
            int targetI = i / 8 + (targetHeight - 1) * targetStride;
            for (int j = 0; j < n; ++j) {
                byte pixels = source.getData()[sourceI + j];
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x80)) >> 7 << 7 - offset);
                targetI -= targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x40)) >> 6 << 7 - offset);
                targetI -= targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x20)) >> 5 << 7 - offset);
                targetI -= targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x10)) >> 4 << 7 - offset);
                targetI -= targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x08)) >> 3 << 7 - offset);
                targetI -= targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x04)) >> 2 << 7 - offset);
                targetI -= targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x02)) >> 1 << 7 - offset);
                targetI -= targetStride;
                data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x01)) >> 0 << 7 - offset);
                targetI -= targetStride;
            }

            // The partial last byte is read bit by bit as in rotate90Bit, but here each pixel goes
            // one row up.
            if (m != 0) {
                byte pixels = source.getData()[sourceI + n];
                for (int j = 0; j < m; ++j) {
                    data[targetI] |= (byte) ((pixels & 0xFF & ((byte) 0x80)) >> 7 << 7 - offset);
                    pixels <<= 1;
                    targetI -= targetStride;
                }
            }

            // Advances by the full stride, so padding bytes never feed the next row.
            sourceI += source.getStride();
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * Uses the same mapping as rotate270Bit for 4-bit pixels. The rightmost source pixel must
     * reach target row 0, so each source row is read right to left: any odd trailing pixel first,
     * then bytes from n-1 down, with the low nibble before the high nibble.
     */
    private static PixelBuffer<Byte> rotate270Nibble(PixelBuffer<Byte> source) {
        int targetWidth = source.getHeight();
        int targetHeight = source.getWidth();
        int targetStride = PaletteDefaults.computeStride(4, targetWidth);
        byte[] data = new byte[targetStride * targetHeight];
        int n = source.getWidth() / 2;
        boolean oddWidth = source.getWidth() % 2 == 1;
        int sourceI = 0;
        int lag = 2 * targetStride;
        for (int i = 0; i < source.getHeight(); ++i) {
            int targetI = i / 2;
            boolean even = i % 2 == 0;
            // When the width is odd, the lone pixel in the high nibble of byte n is column W-1. It
            // fills target row 0, and the pair loop then starts one row lower.
            if (oddWidth) {
                byte pixel = source.getData()[sourceI + n];
                if (even) {
                    data[targetI] |= highNibble(pixel);
                } else {
                    data[targetI] |= (byte) ((highNibble(pixel) & 0xFF) >> 4);
                }

                targetI += targetStride;
            }

            // Within a byte, the low nibble is the right-hand pixel (column 2j+1), so it takes the
            // upper of the two target rows. With width 4, byte 1 sends column 3 to row 0 and
            // column 2 to row 1.
            for (int j = n - 1; j >= 0; --j) {
                byte pixels = source.getData()[sourceI + j];
                if (even) {
                    // Even target columns use the high nibble, so the low source pixel is shifted
                    // up; odd columns get it unchanged.
                    data[targetI] |= (byte) (lowNibble(pixels) << 4);
                    data[targetI + targetStride] |= highNibble(pixels);
                } else {
                    data[targetI] |= lowNibble(pixels);
                    data[targetI + targetStride] |= (byte) ((highNibble(pixels) & 0xFF) >> 4);
                }

                targetI += lag;
            }

            sourceI += source.getStride();
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * The byte version of the 270-degree mapping: source row i becomes target column i, written
     * from the last target row upward.
     */
    private static PixelBuffer<Byte> rotate270Byte(PixelBuffer<Byte> source) {
        int targetWidth = source.getHeight();
        int targetHeight = source.getWidth();
        int targetStride = PaletteDefaults.computeStride(8, targetWidth);
        byte[] data = new byte[targetStride * targetHeight];
        int sourceI = 0;
        int sourceStep = 1;
        int targetStep = -targetStride;
        for (int i = 0; i < source.getHeight(); ++i) {
            // data.length - targetStride is the first byte of the last target row, and adding i
            // selects column i. With stride 4, height 3 and i = 1, that is 12 - 4 + 1 = 9.
            int targetI = data.length - targetStride + i;
            for (int j = 0; j < source.getWidth(); ++j) {
                data[targetI] = source.getData()[sourceI];
                sourceI += sourceStep;
                targetI += targetStep;
            }

            // The inner loop has moved sourceI on by the width, so adding stride - width skips the
            // row padding; width 5 with stride 8 adds 3.
            sourceI += source.getStride() - source.getWidth();
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * The int counterpart of rotate270Byte, with the stride in ints computed as in rotate90Int.
     */
    private static PixelBuffer<Integer> rotate270Int(PixelBuffer<Integer> source) {
        int targetWidth = source.getHeight();
        int targetHeight = source.getWidth();
        int targetStride = PaletteDefaults.computeStride(32, targetWidth) / TypeHelper.sizeOf(9);
        int[] data = new int[targetStride * targetHeight];
        int sourceI = 0;
        for (int i = 0; i < source.getHeight(); ++i) {
            int targetI = data.length - targetStride + i;
            int sourceStep = 1;
            int targetStep = -targetStride;
            for (int j = 0; j < source.getWidth(); ++j) {
                data[targetI] = source.getData()[sourceI];
                sourceI += sourceStep;
                targetI += targetStep;
            }

            // Skips the padding at the end of the source row, as in rotate270Byte.
            sourceI += source.getStride() - source.getWidth();
        }

        PixelBuffer<Integer> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxInts(data));
        return result;
    }

    /**
     * Mirrors each 1-bit row left to right. Rows keep their order and the source stride.
     */
    private static PixelBuffer<Byte> flipBitHorizontal(PixelBuffer<Byte> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        byte[] sourceData = ArrayUtil.unboxBytes(source.getData());
        byte[] data = new byte[targetStride * targetHeight];
        // When the width is a multiple of 8, whole bytes reverse cleanly. Otherwise the padding
        // bits of the partial last byte would end up at the start of the row, so the shifted copy
        // is used instead.
        boolean aligned = source.getWidth() % 8 == 0;
        // At 1 bit per pixel, the number of bits in a row equals the width.
        int bits = source.getWidth();
        int sI = 0;
        int dI = 0;
        if (aligned) {
            for (int i = 0; i < targetHeight; ++i) {
                copyRowsReversedBits(sourceData, sI, data, dI, bits);
                sI += source.getStride();
                dI += source.getStride();
            }
        } else {
            for (int i = 0; i < targetHeight; ++i) {
                copyRowsShiftedBits(sourceData, sI, data, dI, bits);
                sI += source.getStride();
                dI += source.getStride();
            }
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * Mirrors each 4-bit row left to right, keeping the row order and the stride. An odd width
     * leaves a 4-bit remainder, so those rows use the shifted copy.
     */
    private static PixelBuffer<Byte> flipNibbleHorizontal(PixelBuffer<Byte> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        byte[] sourceData = ArrayUtil.unboxBytes(source.getData());
        byte[] data = new byte[targetStride * targetHeight];
        boolean aligned = source.getWidth() % 2 == 0;
        int bits = source.getWidth() * 4;
        int sI = 0;
        int dI = 0;
        if (aligned) {
            for (int i = 0; i < targetHeight; ++i) {
                copyRowsReversedNibbles(sourceData, sI, data, dI, bits);
                sI += source.getStride();
                dI += source.getStride();
            }
        } else {
            for (int i = 0; i < targetHeight; ++i) {
                copyRowsShiftedNibbles(sourceData, sI, data, dI, bits);
                sI += source.getStride();
                dI += source.getStride();
            }
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * Mirrors rows of one-byte pixels. bits is always a multiple of 8 here, so the assertion in
     * copyRowsReversed holds.
     */
    private static PixelBuffer<Byte> flipByteHorizontal(PixelBuffer<Byte> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        byte[] sourceData = ArrayUtil.unboxBytes(source.getData());
        byte[] data = new byte[targetStride * targetHeight];
        int bits = source.getWidth() * 8;
        int sI = 0;
        int dI = 0;
        for (int i = 0; i < targetHeight; ++i) {
            copyRowsReversed(sourceData, sI, data, dI, bits);
            sI += source.getStride();
            dI += source.getStride();
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * Element j of each target row receives element width-1-j of the same source row. Elements
     * past the width in a row stay 0.
     */
    private static PixelBuffer<Integer> flipIntHorizontal(PixelBuffer<Integer> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        int[] sourceData = ArrayUtil.unboxInts(source.getData());
        int[] data = new int[targetStride * targetHeight];
        int sI = 0;
        int dI = 0;
        for (int i = 0; i < targetHeight; ++i) {
            for (int j = 0; j < targetWidth; ++j) {
                data[dI + j] = sourceData[sI + (targetWidth - j - 1)];
            }

            sI += source.getStride();
            dI += source.getStride();
        }

        PixelBuffer<Integer> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxInts(data));
        return result;
    }

    /**
     * Copies whole rows of stride bytes, putting source row i into target row height-1-i. Pixels
     * are never inspected, so this works for 1, 4 and 8 bits per pixel, and padding bytes are
     * carried along as they are.
     */
    private static PixelBuffer<Byte> flipBytesVertical(PixelBuffer<Byte> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        byte[] sourceData = ArrayUtil.unboxBytes(source.getData());
        byte[] data = new byte[targetStride * targetHeight];
        int sI = 0;
        // Starts at the first byte of the last target row.
        int dI = data.length - targetStride;
        for (int i = 0; i < targetHeight; ++i) {
            // Requires the source array to hold at least stride * height bytes; otherwise
            // System.arraycopy throws.
            System.arraycopy(sourceData, sI, data, dI, targetStride);
            sI += targetStride;
            dI -= targetStride;
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * The int counterpart of flipBytesVertical: whole rows of stride ints are copied in reverse
     * row order.
     */
    private static PixelBuffer<Integer> flipIntVertical(PixelBuffer<Integer> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        int[] sourceData = ArrayUtil.unboxInts(source.getData());
        int[] data = new int[targetStride * targetHeight];
        int sI = 0;
        int dI = data.length - targetStride;
        for (int i = 0; i < targetHeight; ++i) {
            System.arraycopy(sourceData, sI, data, dI, targetStride);
            sI += targetStride;
            dI -= targetStride;
        }

        PixelBuffer<Integer> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxInts(data));
        return result;
    }

    /**
     * A half turn is a horizontal and a vertical flip together. Each row is mirrored as in
     * flipBitHorizontal, but the rows are written bottom-up.
     */
    private static PixelBuffer<Byte> rotate180Bit(PixelBuffer<Byte> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        byte[] sourceData = ArrayUtil.unboxBytes(source.getData());
        byte[] data = new byte[targetStride * targetHeight];
        boolean aligned = source.getWidth() % 8 == 0;
        int bits = source.getWidth();
        int sI = 0;
        // The first source row goes into the last target row, and dI then drops by one stride per
        // row.
        int dI = data.length - targetStride;
        if (aligned) {
            for (int i = 0; i < targetHeight; ++i) {
                copyRowsReversedBits(sourceData, sI, data, dI, bits);
                sI += source.getStride();
                dI -= source.getStride();
            }
        } else {
            for (int i = 0; i < targetHeight; ++i) {
                copyRowsShiftedBits(sourceData, sI, data, dI, bits);
                sI += source.getStride();
                dI -= source.getStride();
            }
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * The 4-bit half turn: rows are mirrored as in flipNibbleHorizontal and written bottom-up.
     */
    private static PixelBuffer<Byte> rotate180Nibble(PixelBuffer<Byte> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        byte[] sourceData = ArrayUtil.unboxBytes(source.getData());
        byte[] data = new byte[targetStride * targetHeight];
        boolean aligned = source.getWidth() % 2 == 0;
        int bits = source.getWidth() * 4;
        int sI = 0;
        int dI = data.length - targetStride;
        if (aligned) {
            for (int i = 0; i < targetHeight; ++i) {
                copyRowsReversedNibbles(sourceData, sI, data, dI, bits);
                sI += source.getStride();
                dI -= source.getStride();
            }
        } else {
            for (int i = 0; i < targetHeight; ++i) {
                copyRowsShiftedNibbles(sourceData, sI, data, dI, bits);
                sI += source.getStride();
                dI -= source.getStride();
            }
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * The one-byte-per-pixel half turn: each row is reversed byte by byte and written bottom-up.
     */
    private static PixelBuffer<Byte> rotate180Byte(PixelBuffer<Byte> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        byte[] sourceData = ArrayUtil.unboxBytes(source.getData());
        byte[] data = new byte[targetStride * targetHeight];
        int bits = source.getWidth() * 8;
        int sI = 0;
        int dI = data.length - targetStride;
        for (int i = 0; i < targetHeight; ++i) {
            copyRowsReversed(sourceData, sI, data, dI, bits);
            sI += source.getStride();
            dI -= source.getStride();
        }

        PixelBuffer<Byte> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxBytes(data));
        return result;
    }

    /**
     * Element j of target row height-1-i receives element width-1-j of source row i.
     */
    private static PixelBuffer<Integer> rotate180Int(PixelBuffer<Integer> source) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        int targetStride = source.getStride();
        int[] sourceData = ArrayUtil.unboxInts(source.getData());
        int[] data = new int[targetStride * targetHeight];
        int sI = 0;
        int dI = data.length - targetStride;
        for (int i = 0; i < targetHeight; ++i) {
            for (int j = 0; j < targetWidth; ++j) {
                data[dI + j] = sourceData[sI + (targetWidth - j - 1)];
            }

            sI += source.getStride();
            dI -= source.getStride();
        }

        PixelBuffer<Integer> result = new PixelBuffer<>();
        result.setWidth(targetWidth);
        result.setHeight(targetHeight);
        result.setStride(targetStride);
        result.setData(ArrayUtil.boxInts(data));
        return result;
    }

    /**
     * Returns null when the palette or its segments are null. Otherwise it returns a new
     * SegmentBuffer with a cloned segments array and the same count. Array clone is shallow, so
     * the Color32 references inside are shared.
     */
    private static /* @Nullable */ SegmentBuffer copyPalette(/* @Nullable */ SegmentBuffer palette) {
        if (palette != null && palette.getSegments() != null) {
            SegmentBuffer result = new SegmentBuffer();
            result.setSegments((Color32[]) palette.getSegments().clone());
            result.setCount(palette.getCount());
            return result;
        }

        return null;
    }

    /**
     * Reverses the byte order of one row. With bits 24, target[0] gets source[2] and target[2]
     * gets source[0]. The assertion expects a whole number of bytes.
     */
    private static void copyRowsReversed(byte[] source, int sourceOffset, byte[] target, int targetOffset, int bits) {
        int bytes = bits / 8;
        Debug.assertTrue(bits - bytes * 8 == 0);
        for (int i = 0; i < bytes; ++i) {
            target[targetOffset + i] = source[sourceOffset + bytes - i - 1];
        }
    }

    /**
     * Reverses the byte order and swaps the nibbles of each byte, which reverses a row of 4-bit
     * pixels; 0x12 0x34 becomes 0x43 0x21.
     */
    private static void copyRowsReversedNibbles(byte[] source, int sourceOffset, byte[] target, int targetOffset, int bits) {
        int bytes = bits / 8;
        Debug.assertTrue(bits - bytes * 8 == 0);
        for (int i = 0; i < bytes; ++i) {
            target[targetOffset + i] = swapNibbles(source[sourceOffset + bytes - i - 1]);
        }
    }

    /**
     * Used for rows with an odd pixel count. Example with width 3 (bits 12): bytes AB, Cx give a
     * carry of C, then (B << 4 | C) swapped is CB. The carry becomes A, and the final byte is A0,
     * so the row reads C B A with zero padding.
     */
    private static void copyRowsShiftedNibbles(byte[] source, int sourceOffset, byte[] target, int targetOffset, int bits) {
        int bytes = bits / 8;
        int more = bits - bytes * 8;
        // The callers pass a multiple of 4 bits, so the remainder can only be 0 or 4.
        Debug.assertTrue(more == 0 || more == 4);
        if (more == 0) {
            copyRowsReversedNibbles(source, sourceOffset, target, targetOffset, bits);
            return;
        }

        // carry the trailing half byte into the next reversed byte
        byte rotation = (byte) ((source[sourceOffset + bytes] & 0xFF) >> 4);
        // Each pass pairs the low nibble of the current source byte with the carried nibble, swaps
        // them into the right order, and carries the byte's high nibble onward.
        for (int i = 0; i < bytes; ++i) {
            byte src = source[sourceOffset + bytes - i - 1];
            target[targetOffset + i] = swapNibbles((byte) ((0x000000FF & (src << 4)) | (rotation & 0xFF)));
            rotation = (byte) ((src & 0xFF) >> 4);
        }

        // The last carry is the row's first source pixel; swapping puts it in the high nibble and
        // leaves the padding nibble 0.
        target[targetOffset + bytes] = swapNibbles(rotation);
    }

    /**
     * Reverses the byte order and the bit order inside each byte, which mirrors a row of 1-bit
     * pixels whose width is a multiple of 8.
     */
    private static void copyRowsReversedBits(byte[] source, int sourceOffset, byte[] target, int targetOffset, int bits) {
        int bytes = bits / 8;
        Debug.assertTrue(bits - bytes * 8 == 0);
        for (int i = 0; i < bytes; ++i) {
            target[targetOffset + i] = reverseBits(source[sourceOffset + bytes - i - 1]);
        }
    }

    /**
     * Example with width 10 (bytes 1, more 2): byte0 = p0..p7 and byte1 = p8 p9 plus padding. The
     * carry is p8 p9 in the low bits. (byte0 << 2) | carry = p2..p9, reversed to p9..p2. The new
     * carry is p0 p1, reversed to p1 p0 plus six zero bits.
     */
    private static void copyRowsShiftedBits(byte[] source, int sourceOffset, byte[] target, int targetOffset, int bits) {
        int bytes = bits / 8;
        int more = bits - bytes * 8;
        if (more == 0) {
            copyRowsReversedBits(source, sourceOffset, target, targetOffset, bits);
            return;
        }

        // carry the trailing partial byte into the next reversed byte
        byte rotation = (byte) ((source[sourceOffset + bytes] & 0xFF) >> 8 - more);
        // Each target byte is built from the lower 8 - more bits of the current source byte
        // shifted up, plus the carried bits, and then reversed.
        for (int i = 0; i < bytes; ++i) {
            byte src = source[sourceOffset + bytes - i - 1];
            target[targetOffset + i] = reverseBits((byte) ((0x000000FF & (src << more)) | (rotation & 0xFF)));
            rotation = (byte) ((src & 0xFF) >> 8 - more);
        }

        // The leftover carry holds the first `more` source pixels. Reversing moves them into the
        // top bits of the final byte, and the rest stay 0.
        target[targetOffset + bytes] = reverseBits(rotation);
    }

    /**
     * Returns bits 0 to 3 of the byte, so 0xAB gives 0x0B.
     */
    private static byte lowNibble(byte octet) {
        return (byte) (octet & 0xFF & ((byte) 0x0F));
    }

    /**
     * Keeps bits 4 to 7 in place rather than shifting them down, so 0xAB gives 0xA0; callers shift
     * as needed.
     */
    private static byte highNibble(byte octet) {
        return (byte) (octet & 0xFF & ((byte) 0xF0));
    }

    // reverses the order of the eight bits by swapping nibbles, then pairs, then single bits
    private static byte reverseBits(byte octet) {
        // Example: 0x01 becomes 0x10 after the nibble swap, 0x40 after the pair swap and 0x80
        // after the bit swap. Likewise 0xC0 becomes 0x03.
        byte rev = (byte) ((octet & 0xFF & ((byte) 0xF0)) >> 4 | (octet & 0xFF & ((byte) 0x0F)) << 4);
        rev = (byte) ((rev & 0xFF & ((byte) 0xCC)) >> 2 | (rev & 0xFF & ((byte) 0x33)) << 2);
        rev = (byte) ((rev & 0xFF & ((byte) 0xAA)) >> 1 | (rev & 0xFF & ((byte) 0x55)) << 1);
        return rev;
    }

    /**
     * Exchanges the two halves of the byte, so 0xAB becomes 0xBA.
     */
    private static byte swapNibbles(byte octet) {
        return (byte) ((octet & 0xFF & ((byte) 0x0F)) << 4 | (octet & 0xFF & ((byte) 0xF0)) >> 4);
    }

    // pixel rows of an image together with their width, height and row stride
    private static class PixelBuffer<T> {
        /**
         * Row k occupies elements k*stride through k*stride + stride - 1. The kernels expect at
         * least stride * height elements.
         */
        private T[] data;

        public final T[] getData() {
            return this.data;
        }

        public final void setData(T[] value) {
            this.data = value;
        }

        /**
         * The width in pixels. For packed byte buffers this differs from the number of elements a
         * row uses.
         */
        private int width;

        public final int getWidth() {
            return this.width;
        }

        public final void setWidth(int value) {
            this.width = value;
        }

        private int height;

        public final int getHeight() {
            return this.height;
        }

        public final void setHeight(int value) {
            this.height = value;
        }

        /**
         * Elements per row: bytes in Byte buffers, ints in Integer buffers. The kernels assume it
         * covers the row's pixels.
         */
        private int stride;

        public final int getStride() {
            return this.stride;
        }

        public final void setStride(int value) {
            this.stride = value;
        }
    }
}
