/*
 * Converts rows of pixels between packed formats in two steps: an unpacker turns a source row into
 * 32-bit ARGB ints in a reusable buffer, and a packer writes that buffer out in the target format.
 * The low byte of each format code picks both steps from two parallel static tables, and
 * isSupported reports whether both slots are filled. The constructor resolves the palette once: a
 * palettized source palette is padded with sub-format defaults, and a palettized target with no
 * entries gets the target default. The result yields the transparent index and RGB-to-index map
 * that the indexed packers use. Concurrent convert calls on one instance would share the row
 * buffer.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Color;
import com.aspose.drawing.imaging.ColorPalette;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.io2.Marshal;
import com.aspose.drawing.internal.raster2.Color32;
import com.aspose.drawing.internal.raster2.PaletteDefaults;
import com.aspose.drawing.internal.raster2.SegmentBuffer;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class PixelFormatConverter {
    private static final PackedRowReader[] unpackers;
    private static final PackedRowWriter[] packers;
    private final int sourceFormat;
    private final int targetFormat;
    private final PaletteLookup paletteLookup;
    /**
     * Pixels per row: this sets the row buffer length and the count that every convert call reads
     * and writes.
     */
    private final int pixelCount;
    /**
     * ARGB row that the unpack step writes and the pack step reads in each convert call.
     */
    private final int[] rowBuffer;
    /**
     * The constructor may replace this with a padded or default palette; this resolved palette,
     * not the caller's, reaches the readers and writers.
     */
    private ColorPalette palette;
    /**
     * Maps each palette RGB, with alpha stripped, to its first index; stays null when no palette
     * is resolved.
     */
    private Dictionary<Integer, Integer> colorIndexMap;
    /**
     * Index of the first entry whose ARGB is exactly 0, or -1 when there is none or the palette is
     * a default chosen for the target.
     */
    private int transparentIndex;

    // Indexed by the low byte of the pixel format
    static {
        // Slots 0 and 4 hold no reader, so those formats are unsupported. Slots 5 to 7 share
        // unpack16 and slots 12 to 14 share unpackWide, passing the slot number to select the bit
        // or channel layout; only slots 1 to 3 use the palette argument.
        unpackers = new PackedRowReader[] { null,
                PixelFormatConverter::unpack1Bpp, PixelFormatConverter::unpack4Bpp,
                PixelFormatConverter::unpack8Bpp, null,
                (src, dest, width, pal, lookup) -> unpack16(src, dest, width, 5),
                (src, dest, width, pal, lookup) -> unpack16(src, dest, width, 6),
                (src, dest, width, pal, lookup) -> unpack16(src, dest, width, 7),
                (src, dest, width, pal, lookup) -> unpackRgb24(src, dest, width, lookup),
                (src, dest, width, pal, lookup) -> unpackRgb32(src, dest, width, lookup),
                (src, dest, width, pal, lookup) -> unpackDirect(src, dest, width, lookup),
                (src, dest, width, pal, lookup) -> unpackLinear(src, dest, width, lookup),
                (src, dest, width, pal, lookup) -> unpackWide(src, dest, width, 12),
                (src, dest, width, pal, lookup) -> unpackWide(src, dest, width, 13),
                (src, dest, width, pal, lookup) -> unpackWide(src, dest, width, 14),
                (src, dest, width, pal, lookup) -> unpackFloat(src, dest, width, lookup) };
        // Laid out slot for slot like the reader table, so one index selects a matching reader and
        // writer; only the indexed writers in slots 1 to 3 use the colour map and transparent
        // index.
        packers = new PackedRowWriter[] { null,
                PixelFormatConverter::pack1Bpp, PixelFormatConverter::pack4Bpp,
                PixelFormatConverter::pack8Bpp, null,
                (src, dest, width, pal, map, transIdx, lookup) -> pack16(src, dest, width, 5),
                (src, dest, width, pal, map, transIdx, lookup) -> pack16(src, dest, width, 6),
                (src, dest, width, pal, map, transIdx, lookup) -> pack16(src, dest, width, 7),
                (src, dest, width, pal, map, transIdx, lookup) -> packRgb24(src, dest, width, lookup),
                (src, dest, width, pal, map, transIdx, lookup) -> packRgb32(src, dest, width, lookup),
                (src, dest, width, pal, map, transIdx, lookup) -> packDirect(src, dest, width, lookup),
                (src, dest, width, pal, map, transIdx, lookup) -> packLinear(src, dest, width, lookup),
                (src, dest, width, pal, map, transIdx, lookup) -> packWide(src, dest, width, 12),
                (src, dest, width, pal, map, transIdx, lookup) -> packWide(src, dest, width, 13),
                (src, dest, width, pal, map, transIdx, lookup) -> packWide(src, dest, width, 14),
                (src, dest, width, pal, map, transIdx, lookup) -> packFloat(src, dest, width, lookup) };
    }

    /**
     * Converts the segment buffer palette to a ColorPalette and then runs the same set-up as the
     * other constructor.
     */
    public PixelFormatConverter(int sourceFormat, int targetFormat, SegmentBuffer palette, int pixelCount) {
        this(sourceFormat, targetFormat, PaletteConverter.toColorPalette(palette), pixelCount);
    }

    public PixelFormatConverter(int sourceFormat, int targetFormat, ColorPalette palette, int pixelCount) {
        this.sourceFormat = sourceFormat;
        this.targetFormat = targetFormat;
        this.palette = palette;
        // The lookup receives the caller's palette before the padding below, and resolves its own
        // copy the same way.
        this.paletteLookup = new PaletteLookup(sourceFormat, targetFormat, palette);
        this.pixelCount = pixelCount;
        // A negative pixelCount fails here with NegativeArraySizeException.
        this.rowBuffer = new int[this.pixelCount];

        // A source palette shorter than its sub-format default is written over the start of the
        // default, so indices beyond the caller's entries still resolve; for example, with a
        // 16-entry default and 2 given colours, entries 0 and 1 are the caller's and entries 2 to
        // 15 are the defaults.
        if ((PixelFormatFlags.hasPalette(sourceFormat))) {
            ColorPalette defaultSrcPalette = PaletteConverter
                    .toColorPalette(PaletteDefaults.getDefault(PixelFormatFlags.getSubFormat(sourceFormat)));
            if (this.palette == null) {
                this.palette = defaultSrcPalette;
            } else {
                Color[] srcColors = this.palette.getEntries();
                Color[] defaultColors = defaultSrcPalette.getEntries();
                if (srcColors.length < defaultColors.length) {
                    for (int k = 0; k < srcColors.length; k++) {
                        defaultSrcPalette.setEntries(k, srcColors[k]);
                    }
                    this.palette = defaultSrcPalette;
                }
            }
        }

        boolean isDefaultPalette = false;
        // Indexed packers need entries to match against, so a target with no resolved entries
        // falls back to its sub-format default.
        if ((PixelFormatFlags.hasPalette(targetFormat))) {
            if (this.palette == null || this.palette.getEntries().length == 0) {
                this.palette = PaletteConverter
                        .toColorPalette(PaletteDefaults.getDefault(PixelFormatFlags.getSubFormat(targetFormat)));
                isDefaultPalette = true;
            }
        }

        if (this.palette != null) {
            // With a default palette no transparent index is used, so an ARGB of 0 is matched as
            // black like any other colour.
            this.transparentIndex = isDefaultPalette ? -1 : findTransparentIndex(this.palette);
            this.colorIndexMap = buildColorMap(this.palette, this.transparentIndex);
        }
    }

    /**
     * Tests only the low-byte slots; the palette flag and sub-format do not affect support.
     */
    public static boolean isSupported(int sourceFormat, int targetFormat) {
        return unpackers[PixelFormatFlags.getPixelFormat(sourceFormat)] != null
                && packers[PixelFormatFlags.getPixelFormat(targetFormat)] != null;
    }

    /**
     * Bits are read most significant first, and each bit selects palette entry 0 or 1.
     */
    private static void unpack1Bpp(ByteBuffer2 src, int[] dest, int width, ColorPalette palette,
            PaletteLookup paletteLookup) {
        int srcOffset = 0;
        int destOffset = 0;

        // A row whose width is not a multiple of 8 uses only the top bits of its last byte: width
        // 10 reads all 8 bits of the first byte and the top 2 of the second.
        while (width > 0) {
            int bitsToRead = Math.min(width, 8);
            byte srcByte = (byte) Marshal.readByteAt(src, srcOffset++);

            Color[] colors = palette.getEntries();

            for (int pixelIndex = 0; pixelIndex < bitsToRead; pixelIndex++) {
                // Isolates the top bit as 0 or 1; the left shift below then brings the next
                // pixel's bit to the top.
                int paletteIndex = (((srcByte & 0xFF) & 0x80) >> 7);
                dest[destOffset++] = colors[paletteIndex].toArgb();
                srcByte <<= 1;
            }

            width -= bitsToRead;
        }
    }

    private static void pack1Bpp(int[] src, ByteBuffer2 dest, int width, ColorPalette palette,
            Dictionary<Integer, Integer> colorMap, int transparentIndex, PaletteLookup paletteLookup) {
        int srcOffset = 0;
        int destOffset = 0;

        while (width > 0) {
            int bitsToWrite = Math.min(width, 8);
            byte packedByte = 0;
            // The mask starts at bit 7 and moves right, matching the order in which unpack1Bpp
            // reads.
            byte mask = (byte) 0x80;

            for (int bit = 0; bit < bitsToWrite; bit++) {
                int paletteIndex = findNearestIndex(src[srcOffset++], palette, colorMap, transparentIndex);
                // Only index 1 sets a bit; every other index, including -1 from an empty palette,
                // writes 0, and the unused low bits of a partial final byte stay 0.
                if (paletteIndex == 1) {
                    packedByte = (byte) (((packedByte & 0xFF) | (mask & 0xFF)) & 0xFF);
                }
                mask = (byte) ((mask & 0xFF) >> 1);
            }

            Marshal.writeByteAt(dest, destOffset++, (byte) (packedByte & 0xFF));
            width -= bitsToWrite;
        }
    }

    private static void unpack4Bpp(ByteBuffer2 src, int[] dest, int pixelCount, ColorPalette palette,
            PaletteLookup paletteLookup) {
        int byteIndex = 0;
        int destOffset = 0;
        // Two pixels per byte, high nibble first: byte 0x3A gives entry 3 and then entry 10.
        int fullPairs = pixelCount / 2;
        Color[] colors = palette.getEntries();

        while (fullPairs > 0) {
            byte srcByte = (byte) Marshal.readByteAt(src, byteIndex++);
            Color color1 = colors[((srcByte & 0xFF) >> 4)];
            Color color2 = colors[((srcByte & 0xFF) & 0xF)];
            dest[destOffset++] = color1.toArgb();
            dest[destOffset++] = color2.toArgb();
            fullPairs--;
        }

        // For an odd count, the last byte's high nibble is the final pixel and its low nibble is
        // ignored.
        if ((pixelCount & 1) == 1) {
            byte doubleNibble = (byte) Marshal.readByteAt(src, byteIndex);
            dest[destOffset] = colors[((doubleNibble & 0xFF) >> 4)].toArgb();
        }
    }

    private static void pack4Bpp(int[] src, ByteBuffer2 dest, int pixelCount, ColorPalette palette,
            Dictionary<Integer, Integer> colorMap, int transparentIndex, PaletteLookup paletteLookup) {
        int srcOffset = 0;
        int byteIndex = 0;
        int fullPairs = pixelCount / 2;

        while (fullPairs > 0) {
            int color1 = src[srcOffset++];
            int color2 = src[srcOffset++];
            int index1 = findNearestIndex(color1, palette, colorMap, transparentIndex);
            int index2 = findNearestIndex(color2, palette, colorMap, transparentIndex);
            // The first index fills the high nibble; both indices must be below 16 to stay inside
            // their nibbles.
            byte combinedByte = (byte) ((index1 << 4) | index2);
            Marshal.writeByteAt(dest, byteIndex++, (byte) (combinedByte & 0xFF));
            fullPairs--;
        }

        if ((pixelCount & 1) == 1) {
            int lastColor = src[srcOffset];
            int lastIndex = findNearestIndex(lastColor, palette, colorMap, transparentIndex);
            // An odd final pixel goes in the high nibble with a zero low nibble, as unpack4Bpp
            // expects.
            Marshal.writeByteAt(dest, byteIndex, (byte) (lastIndex << 4));
        }
    }

    private static void unpack8Bpp(ByteBuffer2 src, int[] dest, int width, ColorPalette palette,
            PaletteLookup paletteLookup) {
        Color[] colors = palette.getEntries();

        for (int i = 0; i < width; i++) {
            // Masking reads the byte as unsigned, so indices 128 to 255 stay positive.
            int index = Marshal.readByteAt(src, i) & 0xFF;
            Color color = colors[index];
            dest[i] = color.toArgb();
        }
    }

    private static void pack8Bpp(int[] src, ByteBuffer2 dest, int width, ColorPalette palette,
            Dictionary<Integer, Integer> colorMap, int transparentIndex, PaletteLookup paletteLookup) {
        for (int i = 0; i < width; i++) {
            int index = findNearestIndex(src[i], palette, colorMap, transparentIndex);
            // The cast keeps the low 8 bits, which unpack8Bpp reads back unsigned for indices up
            // to 255.
            Marshal.writeByteAt(dest, i, (byte) index);
        }
    }

    private static void unpackRgb32(ByteBuffer2 src, int[] dest, int width, PaletteLookup paletteLookup) {
        int srcOffset = 0;
        int destOffset = 0;

        while (destOffset < width) {
            int color = Marshal.readIntAt(src, srcOffset);
            // Any stored alpha is replaced by 255, so this format always unpacks as opaque.
            dest[destOffset] = color | 0xFF000000;
            destOffset++;
            srcOffset += 4;
        }
    }

    private static void packRgb32(int[] src, ByteBuffer2 dest, int width, PaletteLookup paletteLookup) {
        int srcOffset = 0;
        int destOffset = 0;

        while (srcOffset < width) {
            int color = src[srcOffset];
            // Alpha is forced to 255 on write as well.
            Marshal.writeIntAt(dest, destOffset, color | 0xFF000000);
            srcOffset++;
            destOffset += 4;
        }
    }

    private static void unpackRgb24(ByteBuffer2 src, int[] dest, int width, PaletteLookup paletteLookup) {
        int srcOffset = 0;
        int destOffset = 0;

        while (destOffset < width) {
            // Bytes are stored in blue, green, red order; bytes 10, 20, 30 unpack to 0xFF1E140A.
            int blue = Marshal.readByteAt(src, srcOffset) & 0xFF;
            int green = (Marshal.readByteAt(src, srcOffset + 1) & 0xFF) << 8;
            int red = (Marshal.readByteAt(src, srcOffset + 2) & 0xFF) << 16;
            dest[destOffset] = (blue | green | red | 0xFF000000);
            destOffset++;
            srcOffset += 3;
        }
    }

    private static void packRgb24(int[] src, ByteBuffer2 dest, int width, PaletteLookup paletteLookup) {
        int srcOffset = 0;
        int destOffset = 0;

        while (srcOffset < width) {
            int color = src[srcOffset];
            // Alpha is dropped, and the channels go out as blue, green, red, the inverse of
            // unpackRgb24.
            Marshal.writeByteAt(dest, destOffset, (byte) (color & 0xFF));
            Marshal.writeByteAt(dest, destOffset + 1, (byte) ((color >> 8) & 0xFF));
            Marshal.writeByteAt(dest, destOffset + 2, (byte) ((color >> 16) & 0xFF));
            srcOffset++;
            destOffset += 3;
        }
    }

    /**
     * Two bytes per pixel, low byte first. Slot 5 holds 5-5-5 bits, slot 6 5-6-5 and slot 7 one
     * alpha bit above 5-5-5. Each channel widens back by repeating its top bits: 5-bit 31 gives 255.
     */
    private static void unpack16(ByteBuffer2 src, int[] dest, int width, int slot) {
        int gBits = slot == 6 ? 6 : 5;
        for (int i = 0; i < width; i++) {
            int v = Marshal.readShortAt(src, i * 2) & 0xFFFF;
            // Slots 5 and 6 have no alpha bit and are always opaque; in slot 7 a clear top bit
            // gives alpha 0.
            int alpha = slot != 7 || (v & 0x8000) != 0 ? 0xFF000000 : 0;
            // Red starts at bit 5 + gBits, so at bit 10 for 5-5-5 and bit 11 for 5-6-5; in slot 6,
            // 0xF800 gives red 31, widened to 255, with green and blue 0, so the result is
            // 0xFFFF0000.
            dest[i] = alpha | widen(v >> (5 + gBits) & 0x1F, 5) << 16 | widen(v >> 5 & ((1 << gBits) - 1), gBits) << 8
                    | widen(v & 0x1F, 5);
        }
    }

    /**
     * Keeps the top bits of each channel. In slot 7 an alpha of 128 or more sets the alpha bit.
     */
    private static void pack16(int[] src, ByteBuffer2 dest, int width, int slot) {
        int gBits = slot == 6 ? 6 : 5;
        for (int i = 0; i < width; i++) {
            int c = src[i];
            // Red takes ARGB bits 19 to 23, green the top gBits of its byte, and blue bits 3 to 7;
            // in slot 6, 0xFFFF0000 packs to 31 << 11, which is 0xF800.
            int v = (c >> 19 & 0x1F) << (5 + gBits) | (c >> (16 - gBits) & ((1 << gBits) - 1)) << 5 | (c >> 3 & 0x1F);
            if (slot == 7 && (c >>> 24) >= 128)
                v |= 0x8000;
            Marshal.writeShortAt(dest, i * 2, (short) v);
        }
    }

    /**
     * Fills the freed low bits with the value's top bits so the maximum maps to 255: 6-bit 63
     * gives 252 | 3. Both shift counts stay non-negative only for bits 4 to 8; the callers pass 5
     * and 6.
     */
    private static int widen(int value, int bits) {
        return value << (8 - bits) | value >> (2 * bits - 8);
    }

    /**
     * Two bytes per channel in B, G, R order (slot 12) or B, G, R, A order (slots 13 and 14), each
     * the 8-bit value times 257. Slot 14 holds premultiplied colors.
     */
    private static void unpackWide(ByteBuffer2 src, int[] dest, int width, int slot) {
        int channels = slot == 12 ? 3 : 4;
        for (int i = 0; i < width; i++) {
            // Slot 12 has no alpha sample and starts opaque; the four-channel slots take alpha
            // from the data.
            int argb = channels == 3 ? 0xFF000000 : 0;
            for (int c = 0; c < channels; c++) {
                // Channel c lands at bit 8*c, so B, G, R, A order builds ARGB directly; the high
                // byte of v*257 is exactly v, and the & 0xFF discards the sign extension from the
                // short read.
                argb |= (Marshal.readShortAt(src, (i * channels + c) * 2) >> 8 & 0xFF) << (8 * c);
            }
            dest[i] = slot == 14 ? Color32.convertToInt(argb) : argb;
        }
    }

    private static void packWide(int[] src, ByteBuffer2 dest, int width, int slot) {
        int channels = slot == 12 ? 3 : 4;
        for (int i = 0; i < width; i++) {
            // Slot 14 converts through Color32.convertFromInt before splitting, the counterpart of
            // convertToInt in unpackWide.
            int argb = slot == 14 ? Color32.convertFromInt(src[i]) : src[i];
            for (int c = 0; c < channels; c++) {
                // Multiplying by 257 spreads 8 bits over 16: 255 becomes 65535 and 128 becomes
                // 32896; in slot 12 the loop stops before alpha.
                Marshal.writeShortAt(dest, (i * channels + c) * 2, (short) ((argb >> (8 * c) & 0xFF) * 257));
            }
        }
    }

    private static void unpackDirect(ByteBuffer2 src, int[] dest, int width, PaletteLookup paletteLookup) {
        // Copies width ints unchanged; the stored values are used as ARGB as they stand.
        Marshal.copyFromPointer(src, dest, 0, width);
    }

    private static void packDirect(int[] src, ByteBuffer2 dest, int pixelCount, PaletteLookup paletteLookup) {
        // Inverse of unpackDirect, writing pixelCount ints without conversion.
        Marshal.copyToPointer(src, 0, dest, pixelCount);
    }

    private static void unpackLinear(ByteBuffer2 src, int[] dest, int width, PaletteLookup paletteLookup) {
        // The lookup enables its palette only when the caller's palette had more than one entry
        // and was not grayscale; in that case the ints are copied raw, otherwise each goes through
        // Color32.convertToInt.
        if (paletteLookup.isPaletteEnabled()) {
            Marshal.copyFromPointer(src, dest, 0, width);
            return;
        }

        int bytePos = 0;
        for (int pixelIndex = 0; pixelIndex < width; pixelIndex++) {
            int pixelValue = Marshal.readIntAt(src, bytePos);
            dest[pixelIndex] = Color32.convertToInt(pixelValue);
            bytePos += 4;
        }
    }

    private static void packLinear(int[] src, ByteBuffer2 dest, int width, PaletteLookup paletteLookup) {
        // Uses the same test as unpackLinear, so one converter either copies raw in both
        // directions or converts in both.
        if (paletteLookup.isPaletteEnabled()) {
            Marshal.copyToPointer(src, 0, dest, width);
            return;
        }

        int srcIndex = 0;
        int destByteOffset = 0;
        while (srcIndex < width) {
            Marshal.writeIntAt(dest, destByteOffset, Color32.convertFromInt(src[srcIndex]));
            srcIndex++;
            destByteOffset += 4;
        }
    }

    private static void unpackFloat(ByteBuffer2 src, int[] dest, int width, PaletteLookup paletteLookup) {
        int bytePos = 0;

        for (int i = 0; i < width; i++) {
            int value = Marshal.readIntAt(src, bytePos);
            // Each 4-byte value is decoded by CmykColor.fromPacked and then expressed as ARGB.
            dest[i] = CmykColor.fromPacked(value).toArgb();
            bytePos += 4;
        }
    }

    private static void packFloat(int[] src, ByteBuffer2 dest, int width, PaletteLookup paletteLookup) {
        int srcIndex = 0;
        int destByteOffset = 0;
        while (srcIndex < width) {
            // Encodes each pixel through CmykColor and stores its packed int at 4-byte steps.
            Marshal.writeIntAt(dest, destByteOffset, CmykColor.fromArgb(src[srcIndex]).getPacked());
            srcIndex++;
            destByteOffset += 4;
        }
    }

    /**
     * Resolves an ARGB colour to a palette index: an ARGB of exactly 0 goes to the transparent
     * index when there is one, an exact RGB match comes from the map, and otherwise the scan picks
     * the smallest squared RGB distance, with ties going to the lower index. Alpha matters only in
     * the zero test. The scan includes the transparent entry, so opaque black with no other black
     * entry returns the transparent index. Returns -1 only for an empty palette.
     */
    private static int findNearestIndex(int argb, ColorPalette palette, Dictionary<Integer, Integer> colorMap,
            int transparentIndex) {
        if (argb == 0 && transparentIndex >= 0) {
            return transparentIndex;
        }

        final int rgb = argb & 0xFFFFFF;
        // tryGetValue reports through its boolean whether the key exists, and stores the index in
        // this one-element array.
        final Integer[] indexOut = {0};
        final boolean found = colorMap.tryGetValue(rgb, indexOut);
        int index = indexOut[0];
        if (found) {
            return index;
        }

        int nearestIndex = -1;
        // Larger than the greatest possible squared RGB distance (3 * 255 * 255)
        int minDistance = 195076;
        int targetR = (argb >> 16) & 0xFF;
        int targetG = (argb >> 8) & 0xFF;
        int targetB = argb & 0xFF;

        for (int i = 0; i < palette.getEntries().length; i++) {
            Color color = palette.getEntries()[i];
            int rDiff = (targetR - (int) ((color.getR()) & 0xFF));
            int gDiff = (targetG - (int) ((color.getG()) & 0xFF));
            int bDiff = (targetB - (int) ((color.getB()) & 0xFF));
            int distance = (rDiff * rDiff) + (gDiff * gDiff) + (bDiff * bDiff);

            if (distance < minDistance) {
                minDistance = distance;
                // A distance of 0 cannot be beaten, so the scan ends at the first exact match.
                if (minDistance == 0) {
                    return i;
                }
                nearestIndex = i;
            }
        }

        return nearestIndex;
    }

    /**
     * Keys are RGB with alpha stripped. A repeated RGB keeps its first index, and the transparent
     * index is skipped, so it is reached only through the zero test or the distance scan.
     */
    private static Dictionary<Integer, Integer> buildColorMap(ColorPalette palette, int transparentIndex) {
        Dictionary<Integer, Integer> colorMap = new Dictionary<Integer, Integer>();
        Color[] colors = palette.getEntries();
        for (int idx = 0; idx < colors.length; idx++) {
            if (idx == transparentIndex) {
                continue;
            }
            int rgb = colors[idx].toArgb() & 0xFFFFFF;
            if (!colorMap.containsKey(rgb)) {
                colorMap.addItem(rgb, idx);
            }
        }
        return colorMap;
    }

    /**
     * Only an entry whose ARGB is exactly 0 counts; transparent entries with other RGB values do
     * not.
     */
    private static int findTransparentIndex(ColorPalette palette) {
        for (int i = 0; i < palette.getEntries().length; i++) {
            if (palette.getEntries()[i].toArgb() == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unpacks pixelCount pixels from srcData into the row buffer, then packs the same row into
     * destData, so each buffer must hold a full row of its format. A format whose slot is null
     * fails with NullPointerException, so check isSupported first.
     */
    public final void convert(ByteBuffer2 srcData, ByteBuffer2 destData) {
        unpackers[PixelFormatFlags.getPixelFormat(sourceFormat)].unpackRow(srcData, rowBuffer, pixelCount, palette,
                paletteLookup);
        packers[PixelFormatFlags.getPixelFormat(targetFormat)].packRow(rowBuffer, destData, pixelCount, palette,
                colorIndexMap, transparentIndex, paletteLookup);
    }

    /**
     * Row reader: fills dest with pixelCount ARGB ints decoded from src.
     */
    private interface PackedRowReader {
        void unpackRow(ByteBuffer2 src, int[] dest, int pixelCount, ColorPalette pal, PaletteLookup lookup);
    }

    /**
     * Row writer: encodes pixelCount ARGB ints from src into dest, using the palette, colour map
     * and transparent index for indexed formats.
     */
    private interface PackedRowWriter {
        void packRow(int[] src, ByteBuffer2 dest, int pixelCount, ColorPalette pal, Dictionary<Integer, Integer> map,
                int transIdx, PaletteLookup lookup);
    }

    /**
     * Holds its own palette resolution, computed the same way as in the outer constructor, plus a
     * palette-enabled flag that the linear formats read and caches for two-colour palettes.
     */
    private static class PaletteLookup {
        private ColorPalette palette;
        private ColorPalette originalPalette;
        private Dictionary<Integer, Integer> colorMap;
        private int defaultIndex;
        private boolean hasPair;
        private int firstColor;
        private int secondColor;
        private int firstIndex;
        private int secondIndex;
        private int firstArgb;
        private int secondArgb;
        private boolean paletteEnabled;

        public final boolean isPaletteEnabled() {
            return paletteEnabled;
        }

        public PaletteLookup(int sourceFormat, int targetFormat, ColorPalette originalPalette) {
            this.colorMap = new Dictionary<Integer, Integer>();
            this.palette = originalPalette;
            // originalPalette keeps the caller's palette unchanged, because paletteEnabled is
            // judged on it rather than on the padded or default palette.
            this.originalPalette = originalPalette;

            if ((PixelFormatFlags.hasPalette(sourceFormat))) {
                ColorPalette defaultSrc = PaletteConverter
                        .toColorPalette(PaletteDefaults.getDefault(PixelFormatFlags.getSubFormat(sourceFormat)));
                if (palette == null) {
                    palette = defaultSrc;
                } else if (palette.getEntries().length < defaultSrc.getEntries().length) {
                    for (int i = 0; i < palette.getEntries().length; i++) {
                        defaultSrc.setEntries(i, palette.getEntries()[i]);
                    }
                    palette = defaultSrc;
                }
            }

            boolean isDefaultPalette = false;
            if ((PixelFormatFlags.hasPalette(targetFormat))) {
                if (palette == null || palette.getEntries().length == 0) {
                    palette = PaletteConverter
                            .toColorPalette(PaletteDefaults.getDefault(PixelFormatFlags.getSubFormat(targetFormat)));
                    isDefaultPalette = true;
                }
            }

            if (palette != null) {
                defaultIndex = isDefaultPalette ? -1 : findTransparentIndex(palette);
                colorMap = buildColorMap(palette, defaultIndex);
            }

            // A default palette picked in this constructor never enables the flag, because only
            // the caller's original is tested.
            paletteEnabled = (originalPalette != null && originalPalette.getEntries().length > 1)
                    && !originalPalette.isGrayScale();

            // With exactly two map entries, the first two in iteration order are cached so
            // findIndex can answer them without a dictionary lookup.
            if ((colorMap != null) && colorMap.size() == 2) {
                hasPair = true;
                int idx = 0;
                Iterator iterator = colorMap.iterator();
                try {
                    while (iterator.hasNext()) {
                        KeyValuePair kvp = (KeyValuePair) iterator.next();
                        if (idx == 0) {
                            firstColor = ((Integer) kvp.getKey());
                            firstIndex = (Integer) kvp.getValue();
                        }
                        if (idx == 1) {
                            secondColor = ((Integer) kvp.getKey());
                            secondIndex = (Integer) kvp.getValue();
                        }
                        idx++;
                    }
                } finally {
                    // The finally block disposes the iterator when it is Disposable, even if the
                    // loop throws.
                    if (TypeHelper.is(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }

            // Entries 0 and 1 are cached for getArgb; with fewer than two entries, both stay 0.
            if (palette != null && palette.getEntries().length > 1) {
                firstArgb = palette.getEntries()[0].toArgb();
                secondArgb = palette.getEntries()[1].toArgb();
            }
        }

        /**
         * Follows the same order as the outer findNearestIndex, with the cached pair compared
         * before the dictionary: an ARGB of 0 goes to the transparent index, then exact RGB
         * matches, then the nearest squared RGB distance.
         */
        public final int findIndex(int argb) {
            if (argb == 0 && defaultIndex >= 0) {
                return defaultIndex;
            }
            int rgb = argb & 0xFFFFFF;
            if (hasPair) {
                if (rgb == firstColor) {
                    return firstIndex;
                }
                if (rgb == secondColor) {
                    return secondIndex;
                }
            }
            Integer[] indexOut = {0};
            boolean found = colorMap.tryGetValue(rgb, indexOut);
            int index = indexOut[0];
            if (found) {
                return index;
            }
            int nearestIndex = -1;
            int minDistance = 195076;
            int targetR = (argb >> 16) & 0xFF;
            int targetG = (argb >> 8) & 0xFF;
            int targetB = argb & 0xFF;

            for (int i = 0; i < palette.getEntries().length; i++) {
                Color color = palette.getEntries()[i];
                int rDiff = targetR - color.getR();
                int gDiff = targetG - color.getG();
                int bDiff = targetB - color.getB();
                int distance = (rDiff * rDiff) + (gDiff * gDiff) + (bDiff * bDiff);
                if (distance < minDistance) {
                    minDistance = distance;
                    if (minDistance == 0) return i;
                    nearestIndex = i;
                }
            }
            return nearestIndex;
        }

        public final int getArgb(int index) {
            // Indices 0 and 1 come from the constructor's cache; any other index reads the palette
            // and must lie within its entries.
            if (index == 0) {
                return firstArgb;
            }
            if (index == 1) {
                return secondArgb;
            }
            return palette.getEntries()[index].toArgb();
        }

        /**
         * Same rule as the outer buildColorMap: RGB keys, first index kept, transparent index
         * skipped.
         */
        private static Dictionary<Integer, Integer> buildColorMap(ColorPalette palette, int transparentIndex) {
            Dictionary<Integer, Integer> colorMap = new Dictionary<Integer, Integer>();
            for (int i = 0; i < palette.getEntries().length; i++) {
                if (i == transparentIndex) {
                    continue;
                }
                int rgb = palette.getEntries()[i].toArgb() & 0xFFFFFF;
                if (!colorMap.containsKey(rgb)) {
                    colorMap.addItem(rgb, i);
                }
            }
            return colorMap;
        }

        /**
         * Same test as the outer version: the first entry whose ARGB is exactly 0, or -1.
         */
        private static int findTransparentIndex(ColorPalette palette) {
            for (int i = 0; i < palette.getEntries().length; i++) {
                if (palette.getEntries()[i].toArgb() == 0) {
                    return i;
                }
            }
            return -1;
        }
    }
}
