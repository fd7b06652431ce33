/*
 * Precomputes in onInitialize a table that gives, for every possible input byte, tableStride
 * packed output bytes; convertLine then converts a row by copying those entries byte by byte.
 * tableSize selects how the table fields are filled: matching srcMap colours in dstMap, copying
 * the field value, or reading an index map from buildIndexMap. Both maps must be set before
 * onInitialize, and onInitialize must run before convertLine.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Palette converter.
 */
class PaletteConverter extends PixelConverter {
    /**
     * Holds tableStride blocks of 256 bytes; block k holds the k-th output byte for each input
     * byte.
     */
    protected byte[] table;

    private static final int tableSize2 = 256;
    /**
     * Output bytes per input byte, never below 1.
     */
    private int tableStride;
    private int unitsPerByte;

    /**
     * <summary>Prepares the conversion method.</summary>
     */
    @Override
    protected void onInitialize() {
        if (srcMap == null)
            throw new ArgumentNullException("SourcePalette");
        if (dstMap == null)
            throw new ArgumentNullException("DestinationColorPalette");

        int dstColors = 1 << dstBitsPerPixel;
        int dstUnits = 8 / dstBitsPerPixel;
        int dstMask = dstColors - 1;
        int srcColors = 1 << srcBitsPerPixel;
        int srcMask = srcColors - 1;
        int srcUnits = 8 / srcBitsPerPixel;

        // With dstBitsPerPixel 1 and srcBitsPerPixel 4, dstUnits 8 over srcUnits 2 gives
        // tableStride 4, tableUnits 2 and a 1024-byte table.
        tableStride = dstUnits / srcUnits;
        int tableUnits = srcUnits;
        // Integer division gives 0 when dstUnits is less than srcUnits; then one output byte takes
        // all dstUnits fields of the input.
        if (tableStride == 0) {
            tableStride = 1;
            tableUnits = dstUnits;
        }
        this.unitsPerByte = 8 / tableStride;
        table = new byte[this.tableSize2 * tableStride];

        if (tableSize == 1) {
            IndexedPixelSource indexed = new IndexedPixelSource(dstMap);
            int[] indexes = growIndexMap(srcMap, dstBitsPerPixel).getArgbEntries();

            for (int code = 0; code < this.tableSize2; code++) {
                int dstShift = ((8 - dstBitsPerPixel));
                int srcShift = ((8 - srcBitsPerPixel));
                byte pack = 0;
                // Each pass fills block dst/256; dstShift keeps running across passes, so
                // successive blocks take successive input fields, while srcShift restarts at the
                // top bit.
                for (int u = 0, dst = 0; u < dstUnits; u += tableUnits, dst += this.tableSize2) {
                    pack = 0;
                    srcShift = ((8 - srcBitsPerPixel));
                    for (int a = 0; a < tableUnits; a++) {
                        int index = indexed.findIndexOfArgb(indexes[((code >> dstShift) & dstMask)]);
                        // Indexes wider than srcMask are replaced by paletteIndex so they cannot
                        // spill into neighbouring fields.
                        if (index > srcMask)
                            index = paletteIndex;

                        pack = (byte) ((pack & 0xFF) | ((index << srcShift) & 0xFF));

                        dstShift -= dstBitsPerPixel;
                        srcShift -= srcBitsPerPixel;
                    }
                    table[code + dst] = pack;
                }
            }
        } else if (tableSize == 0) {
            for (int code = 0; code < this.tableSize2; code++) {
                int dstShift = ((8 - dstBitsPerPixel));
                int srcShift = ((8 - srcBitsPerPixel));
                byte pack = 0;
                for (int u = 0, dst = 0; u < dstUnits; u += tableUnits, dst += this.tableSize2) {
                    pack = 0;
                    srcShift = ((8 - srcBitsPerPixel));
                    for (int a = 0; a < tableUnits; a++) {
                        // Example with 1-bit input fields and 4-bit output fields: input 0xB0
                        // yields 0x10, 0x11, 0x00 and 0x00 in blocks 0 to 3.
                        int index = (code >> dstShift) & dstMask;
                        if (index > srcMask)
                            index = paletteIndex;

                        pack = (byte) ((pack & 0xFF) | ((index << srcShift) & 0xFF));

                        dstShift -= dstBitsPerPixel;
                        srcShift -= srcBitsPerPixel;
                    }
                    table[code + dst] = pack;
                }
            }
        } else {
            // The map is indexed by an input field value and gives the output index used for that
            // field.
            byte[] indexes = buildIndexMap(indexedConverter, dstPalette, srcPalette, dstColors, srcColors);

            for (int code = 0; code < this.tableSize2; code++) {
                int dstShift = ((8 - dstBitsPerPixel));
                int srcShift = ((8 - srcBitsPerPixel));
                byte pack = 0;
                for (int u = 0, dst = 0; u < dstUnits; u += tableUnits, dst += this.tableSize2) {
                    pack = 0;
                    srcShift = ((8 - srcBitsPerPixel));
                    for (int a = 0; a < tableUnits; a++) {
                        pack = (byte) ((pack & 0xFF) | (((indexes[(code >> dstShift) & dstMask]) & 0xFF) << srcShift) & 0xFF);

                        dstShift -= dstBitsPerPixel;
                        srcShift -= srcBitsPerPixel;
                    }
                    table[code + dst] = pack;
                }
            }
        }
    }

    /**
     * <summary>Converts raw pixels with palette entries.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        int dstCount = pixelCount * dstBitsPerPixel;
        int srcSize = (offset + dstCount - 1) / 8 - offset / 8 + 1;
        // dstOff is where the offset lands in output bytes, dstSize is the number of output bytes
        // to write from there, and shift is the table block where the first input byte starts when
        // offset is not byte-aligned.
        int dstOff = offset * this.tableStride / 8;
        int dstSize = ((dstCount + offset) * this.tableStride - 1) / 8 - dstOff + 1;
        int shift = (offset / this.unitsPerByte) % this.tableStride;

        for (int y = 0; y < rowCount; y++) {
            int src_i = srcOffset + this.srcLineSize * y;
            int dst_i = y * dstStride + dstOffset;
            int data_offset = shift * this.tableSize2;
            int index = 0;
            int offset2 = shift;

            for (int x = 0; x < srcSize; x++) {
                byte data0 = src[src_i++];
                // Output bytes from this input byte: the blocks left from offset2, capped by the
                // bytes still owed to dstSize.
                int offs = MathUtil.min(MathUtil.min(this.tableStride, this.tableStride - offset2), dstSize - index);

                while (offs-- > 0) {
                    byte data1 = table[data_offset + (data0 & 0xFF)];
                    dst[dst_i + (index++)] = data1;
                    data_offset += this.tableSize2;
                }
                // Only the first input byte of a row can start mid-block; later ones start at
                // block 0.
                data_offset = 0;
                offset2 = 0;
            }
        }
    }

}
