/*
 * Holds a triple of code, bits and base. It is built by fixed factories or read from a flat int
 * table in which row i occupies indices 3i to 3i+2.
 */
package com.aspose.drawing.internal.tiff2;

public class CodeEntry
{
    private int code;
    private int bits;
    private int base;

    /**
     * Seven rows of three ints, laid out for fromTable.
     */
    private final static int[] table = new int[21];

    static
    {
        table[0] = 7;
        table[1] = 3;
        table[2] = 0;
        table[3] = 6;
        table[4] = 3;
        table[5] = 0;
        table[6] = 3;
        table[7] = 3;
        table[8] = 0;
        table[9] = 1;
        table[10] = 1;
        table[11] = 0;
        table[12] = 3;
        table[13] = 2;
        table[14] = 0;
        table[15] = 6;
        table[16] = 2;
        table[17] = 0;
        table[18] = 7;
        table[19] = 2;
        table[20] = 0;
    }

    public static CodeEntry literalEntry()
    {
        CodeEntry entry = new CodeEntry();
        entry.code = 3;
        entry.bits = 1;
        entry.base = 0;
        return entry;
    }

    public static CodeEntry distanceEntry()
    {
        CodeEntry entry = new CodeEntry();
        entry.code = 4;
        entry.bits = 1;
        entry.base = 0;
        return entry;
    }

    public static CodeEntry fromIndex(int i)
    {
        // Rows 0 to 2 are skipped, so i must be 0 to 3. fromIndex(0) reads indices 9 to 11 and
        // gives code 1, bits 1, base 0, while i = 4 runs past the 21 entries.
        return fromTable(table, i + 3);
    }

    public static CodeEntry fromTable(int[] table, int i)
    {
        // The table must hold at least 3i+3 entries.
        int idx = i * 3;
        CodeEntry entry = new CodeEntry();
        entry.setCode(table[idx]);
        entry.setBits(table[idx + 1]);
        entry.setBase(table[idx + 2]);
        return entry;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int value)
    {
        code = value;
    }

    public int getBits()
    {
        return bits;
    }

    public void setBits(int value)
    {
        bits = value;
    }

    public int getBase()
    {
        return base;
    }

    public void setBase(int value)
    {
        base = value;
    }
}
