/*
 * Holds one JPEG Huffman table in its stored form, which is 16 code-length counts plus the symbol
 * values in code order, together with tables derived from it for decoding and encoding. readTables
 * parses every table in a DHT segment, and writeTables serializes tables into one segment.
 * buildTables must run after the stored form changes, because it derives, in order, the sorted
 * code sizes, the canonical codes, per-length limits, the value-to-code maps and an 8-bit lookup.
 * The tableInfo byte packs the class in its high nibble and the id in its low nibble.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.geometry2.ObjectCloner;
import com.aspose.drawing.internal.imageerrors.ImageException;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Arrays;

/**
 * Represents Huffman table
 * <p>
 * HuffmanTable contains both data and info necessary for conversion from compressed data to image data.
 */
@SerializableAttribute
public class HuffmanTable {
    /**
     * Total number of codes, set by buildSizes as the sum of codeLengths[1..16].
     */
    private int codeCount;

    /**
     * Table class in the high nibble and table id in the low nibble, read and written as one byte
     * of the DHT segment.
     */
    private byte tableInfo;

    // internal data
    private byte[] codeLengths;
    private int[] valueCodes; /* Huffman code indexed by output value */
    private int[] valueSizes; /* length of Huffman code for each value */
    private int[] huffCodes; /* The Huffman codes */
    private byte[] huffSizes; /* Huffman codesizes in order of codesize */
    private byte[] huffValues; /* The actual values as an array in order of code size */
    private int[] lookupLengths;  /* Actual bit length for given table entry */
    private int[] lookupValues;  /* Actual byte value for given table entry */
    private int[] maxCodes; /* largest code of length k (-1 if none) */
    /* if code is <= maxCode[k] it is one of the valid codes, otherwise we need to read more bits */
    private int[] valPointers; /* offset from a code of length k to its huffValues[] index */
    private short[] shortCodes;

    /**
     * Set by writeTables once the table has been serialized.
     */
    private boolean written;

    /**
     * Index 0 of codeLengths is unused; entries 1..16 hold how many codes have each bit length.
     * huffCodes, huffSizes, maxCodes, valPointers and shortCodes stay null until buildTables runs.
     */
    public HuffmanTable() {
        this.codeLengths = new byte[17];
        this.valueCodes = new int[256];
        this.valueSizes = new int[256];

        this.huffValues = new byte[256];

        this.lookupLengths = new int[0x100];
        this.lookupValues = new int[0x100];
    }

    /**
     * Stores the given arrays without building the derived tables, so buildTables must be called
     * before this instance is used for decoding or encoding.
     */
    public HuffmanTable(byte[] codeLengths, byte[] huffValues) {
        this();
        this.codeLengths = codeLengths;
        this.huffValues = huffValues;
    }

    /**
     * Sets class and id through the nibble setters, starting from a tableInfo of 0, then builds
     * all derived tables, so invalid code lengths throw here.
     */
    public HuffmanTable(byte tableId, byte tableClass, byte[] codeLengths, byte[] huffValues) {
        this();
        this.setTableId(tableId);
        this.setTableClass(tableClass);
        this.codeLengths = codeLengths;
        this.huffValues = huffValues;

        this.buildTables();
    }

    /**
     * After the 16-bit length, each table takes 1 info byte, 16 count bytes and as many value
     * bytes as the counts add up to; one table with 12 codes gives a length of 2 + 1 + 16 + 12 =
     * 31.
     */
    public static HuffmanTable[] readTables(JpegBitReader y) {
        List<HuffmanTable> tables = new List<>();
        int bytes = 0;
        int[] lengthIn = new int[]{0};

        y.readShort(lengthIn);

        int length = lengthIn[0];
        // The length includes its own two bytes; each table is read whole, and the loop condition
        // is checked only before a table starts.
        while (bytes < length - 2) {
            HuffmanTable table = new HuffmanTable();
            int codeCount = 0;
            int[] dataIn1 = new int[]{0};
            int[] dataIn2 = new int[]{0};
            int[] dataIn3 = new int[]{0};

            y.readByte(dataIn1);

            table.tableInfo = (byte) dataIn1[0];     // info class 0=DC, 1=AC, ID
            bytes++;

            for (int i = 1; i <= 16; ++i) {

                y.readByte(dataIn2);
                int data = dataIn2[0];
                table.codeLengths[i] = (byte) data;
                codeCount += table.codeLengths[i] & 0xff;
            }
            bytes += 16;

            // After the default constructor huffValues has 256 entries, so counts adding up to
            // more than 256 are rejected before any value is read.
            if (codeCount > table.huffValues.length) {
                throw new ImageException("Invalid Huffman table: too many codes.");
            }

            for (int i = 0; i < codeCount; ++i) {
                y.readByte(dataIn3);
                int data = dataIn3[0];
                table.huffValues[i] = (byte) data;
            }
            bytes += codeCount;

            // Building here makes oversubscribed code lengths throw while the segment is being
            // read.
            table.buildTables();

            tables.addItem(table);
        }

        return tables.toArray(new HuffmanTable[]{});
    }

    /**
     * Emits one DHT segment for all given tables; the payload is buffered first because its 16-bit
     * length has to be written before it.
     */
    public static void writeTables(JpegOutputStream out, HuffmanTable[] tables) {
        MemoryStream ms = new MemoryStream();
        try {
            out.writeByte((byte) 0xff);
            out.writeByte((byte) 0xc4);

            for (HuffmanTable table : tables) {
                ms.writeByte(table.tableInfo);  // info class 0=DC, 1=AC, ID
                int codeCount = 0;
                for (int i = 1; i <= 16; ++i) {
                    ms.writeByte(table.codeLengths[i]);
                    codeCount += table.codeLengths[i] & 0xff;
                }

                for (int i = 0; i < codeCount; ++i) {
                    ms.writeByte(table.huffValues[i]);
                }

                table.written = true;
            }

            // The length field counts itself, hence the extra 2.
            out.writeShort((int) (ms.getLength() + 2));
            out.writeBytes(ms.toArray());
        } finally {
            ms.dispose();
        }
    }


    public int getTableInfoInt() {
        return tableInfo & 0xff;
    }

    public byte getTableInfo() {
        return tableInfo;
    }

    public byte[] getCodeLengths() {
        return codeLengths;
    }

    public void setCodeLengths(byte[] codeLengths) {
        this.codeLengths = codeLengths;
    }

    public byte getTableId() {
        // Low nibble of tableInfo; 0x11 gives id 1.
        return (byte) ((tableInfo & 0xff) & 0x0f);
    }

    public void setTableId(byte tableId) {
        // Keeps the class nibble and ORs in tableId unmasked, so only ids 0..15 leave the class
        // intact.
        tableInfo = (byte) ((tableInfo & 0xff) & 0xf0 | (tableId & 0xff));
    }

    public int[] getValueCodes() {
        return valueCodes;
    }

    public void setValueCodes(int[] valueCodes) {
        this.valueCodes = valueCodes;
    }

    public int[] getValueSizes() {
        return valueSizes;
    }

    public void setValueSizes(int[] valueSizes) {
        this.valueSizes = valueSizes;
    }

    public int[] getHuffCodes() {
        return huffCodes;
    }

    public void setHuffCodes(int[] huffCodes) {
        this.huffCodes = huffCodes;
    }

    public byte[] getHuffSizes() {
        return huffSizes;
    }

    public void setHuffSizes(byte[] huffSizes) {
        this.huffSizes = huffSizes;
    }

    public byte[] getHuffValues() {
        return huffValues;
    }

    public void setHuffValues(byte[] huffValues) {
        this.huffValues = huffValues;
    }

    public int getCodeCount() {
        return codeCount;
    }

    public void setCodeCount(int codeCount) {
        this.codeCount = codeCount;
    }

    public int[] getLookupLengths() {
        return lookupLengths;
    }

    public void setLookupLengths(int[] lookupLengths) {
        this.lookupLengths = lookupLengths;
    }

    public int[] getLookupValues() {
        return lookupValues;
    }

    public void setLookupValues(int[] lookupValues) {
        this.lookupValues = lookupValues;
    }

    public int[] getMaxCodes() {
        return maxCodes;
    }

    public void setMaxCodes(int[] maxCodes) {
        this.maxCodes = maxCodes;
    }

    public short[] getShortCodes() {
        return shortCodes;
    }

    public void setShortCodes(short[] shortCodes) {
        this.shortCodes = shortCodes;
    }

    public boolean isWritten() {
        return written;
    }

    public void setWritten(boolean written) {
        this.written = written;
    }

    public byte getTableClass() {
        // High nibble of tableInfo; 0x11 gives class 1.
        return (byte) ((tableInfo & 0xff) >> 4);
    }

    public void setTableClass(byte tableClass) {
        // Keeps the low id nibble and shifts the class into the high nibble.
        tableInfo = (byte) ((tableInfo & 0xff) & 0x0f | (tableClass & 0xff) << 4);
    }

    public int[] getValPointers() {
        return valPointers;
    }

    public void setValPointers(int[] valPointers) {
        this.valPointers = valPointers;
    }


    public HuffmanTable copy() {
        return (HuffmanTable) ObjectCloner.deepCopy(this);
    }

    /**
     * Copies every array into a new instance. The derived arrays must already exist, as they do
     * after buildTables; otherwise a getter returns null and reading its length throws.
     */
    public Object deepCopy() {
        byte[] newCodeLengths = new byte[getCodeLengths().length];
        System.arraycopy(getCodeLengths(), 0, newCodeLengths, 0, newCodeLengths.length);
        int[] newValueCodes = new int[getValueCodes().length];
        System.arraycopy(getValueCodes(), 0, newValueCodes, 0, newValueCodes.length);
        int[] newValueSizes = new int[getValueSizes().length];
        System.arraycopy(getValueSizes(), 0, newValueSizes, 0, newValueSizes.length);
        int[] newHuffCodes = new int[getHuffCodes().length];
        System.arraycopy(getHuffCodes(), 0, newHuffCodes, 0, newHuffCodes.length);
        byte[] newHuffSizes = new byte[getHuffSizes().length];
        System.arraycopy(getHuffSizes(), 0, newHuffSizes, 0, newHuffSizes.length);
        byte[] newHuffValues = new byte[getHuffValues().length];
        System.arraycopy(getHuffValues(), 0, newHuffValues, 0, newHuffValues.length);
        int[] newLookupLengths = new int[getLookupLengths().length];
        System.arraycopy(getLookupLengths(), 0, newLookupLengths, 0, newLookupLengths.length);
        int[] newLookupValues = new int[getLookupValues().length];
        System.arraycopy(getLookupValues(), 0, newLookupValues, 0, newLookupValues.length);
        int[] newMaxCodes = new int[getMaxCodes().length];
        System.arraycopy(getMaxCodes(), 0, newMaxCodes, 0, newMaxCodes.length);
        short[] newShortCodes = new short[getShortCodes().length];
        System.arraycopy(getShortCodes(), 0, newShortCodes, 0, newShortCodes.length);
        int[] newValPointers = new int[getValPointers().length];
        System.arraycopy(getValPointers(), 0, newValPointers, 0, newValPointers.length);

        HuffmanTable instance = new HuffmanTable();
        instance.tableInfo = tableInfo;
        instance.codeCount = codeCount;
        instance.written = written;

        instance.codeLengths = newCodeLengths;
        instance.valueCodes = newValueCodes;
        instance.valueSizes = newValueSizes;
        instance.huffCodes = newHuffCodes;
        instance.huffSizes = newHuffSizes;
        instance.huffValues = newHuffValues;
        instance.lookupLengths = newLookupLengths;
        instance.lookupValues = newLookupValues;
        instance.maxCodes = newMaxCodes;
        instance.shortCodes = newShortCodes;
        instance.valPointers = newValPointers;

        return instance;
    }

    /**
     * buildSizes produces huffSizes and codeCount, buildCodes reads huffSizes, buildLimits and
     * buildLookup read huffCodes, and buildValueTables needs both sizes and codes.
     */
    public void buildTables() {

        buildSizes();
        buildCodes();
        buildLimits();

        buildValueTables();
        buildLookup();
    }

    /**
     * Assigns canonical codes: within one length the codes count up by 1, and moving to the next
     * length doubles the running code. For one 2-bit code and five 3-bit codes the sizes are
     * 2,3,3,3,3,3 and the codes are 00, then 010, 011, 100, 101 and 110.
     */
    private void buildCodes() {
        huffCodes = new int[0x101];

        int code = 0;
        // Despite its name this holds the current code length, starting at the shortest length
        // present; the outer loop stops at the 0 terminator that buildSizes places after the last
        // size.
        int tableId = huffSizes[0] & 0xff;

        int idx = 0;

        byte[] sizes = huffSizes;
        int[] codes = getHuffCodes();
        while (sizes[idx] != 0) {
            while ((sizes[idx] & 0xff) == tableId) {
                codes[idx++] = code++;
            }
            // After the codes of length n are assigned the running code may be at most 2^n; in the
            // example above it ends at 7 after length 3, within the limit of 8.
            if (code > (1 << tableId)) {
                throw new ImageException("Invalid Huffman table: code lengths are oversubscribed.");
            }
            code <<= 1;
            tableId++;
        }
    }

    /**
     * Fills a 256-entry table indexed by the next 8 input bits, so codes of up to 8 bits resolve
     * in one step; because of the fill at the start, indexes not covered by such a code keep
     * length 0.
     */
    private void buildLookup() {
        Arrays.fill(lookupLengths, 0);

        int p = 0;

        int[] hCodes = huffCodes;
        int[] lengths = lookupLengths;
        int[] values = lookupValues;
        byte[] valueBytes = huffValues;

        for (int length = 1; length <= 8; length++) {
            for (int i = 1; i <= (codeLengths[length] & 0xff); i++, ++p) {
                // Shift binds looser than subtraction, so this is code << (8 - length); a 2-bit
                // code 01 covers indexes 64..127, which are all 64 entries with that bit prefix.
                int limit = hCodes[p] << 8 - length;
                int cnt = 1 << 8 - length;

                for (int k = cnt; k > 0; k--) {
                    lengths[limit] = (short) length;
                    values[limit] = valueBytes[p] & 0xff;
                    limit++;
                }
            }
        }
    }

    /**
     * Expands the per-length counts into one size per code in code order, followed by a 0
     * terminator that buildCodes relies on.
     */
    private void buildSizes() {
        byte[] huffSize = new byte[257];
        int p = 0;

        for (int l = 1; l <= 16; l++) {
            int i = codeLengths[l] & 0xff;
            // At most 256 codes fit, which leaves the last slot of the 257-entry array for the
            // terminator.
            if (p + i > huffSize.length - 1) {
                throw new ImageException("Invalid Huffman table: too many codes.");
            }
            for (int j = 1; j <= i; j++) {
                huffSize[p++] = (byte) l;
            }

        }
        huffSize[p] = 0;

        codeCount = p;
        huffSizes = huffSize;
    }

    /**
     * For each length l, maxCodes[l] is the largest code of that length, or -1 if there is none,
     * and adding valPointers[l] to a code of length l gives its index in huffValues. shortCodes is
     * replaced here with a zeroed 18-entry array.
     */
    private void buildLimits() {
        shortCodes = new short[18];
        int[] maxCodesTbl = new int[18];
        int[] valPointersTbl = new int[18];

        int j = 0;
        int[] codes = huffCodes;
        byte[] bits = codeLengths;

        for (int l = 1; l <= 16; l++) {
            if (bits[l] != 0) {
                // j is the index of the first code of this length. In the example above, length 3
                // starts at index 1 with code 2, which gives -1, so code 4 maps to index 3.
                valPointersTbl[l] = j - codes[j];
                j += bits[l] & 0xff;
                maxCodesTbl[l] = codes[j - 1];
            } else {
                maxCodesTbl[l] = -1;
            }
        }

        // Slot 17 is a sentinel larger than any code.
        maxCodesTbl[17] = Integer.MAX_VALUE;
        maxCodes = maxCodesTbl;
        valPointers = valPointersTbl;
    }

    /**
     * Builds the encoding direction, the code and code length for each symbol value; if a value is
     * listed twice its last entry wins, and values never listed stay 0.
     */
    private void buildValueTables() {
        valueCodes = new int[0x101];
        valueSizes = new int[0x101];

        byte[] size = huffSizes;
        int[] codes = huffCodes;

        for (int i = 0; i < codeCount; i++) {
            int vals = huffValues[i] & 0xff;
            valueCodes[vals] = codes[i];
            valueSizes[vals] = size[i] & 0xff;
        }
    }


}
