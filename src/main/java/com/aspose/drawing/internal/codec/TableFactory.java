/*
 * Builds the starting code tables, an 8-bit byte table and a 12-bit short table. Each array holds
 * an identity run beginning at the table size, then a run of the largest code value, then zeros.
 */
package com.aspose.drawing.internal.codec;

import java.util.Arrays;

public final class TableFactory {
    private TableFactory() {
    }

    public static CodeTable createByteTable() {
        CodeTable table = new CodeTable();
        byte[] bytes = new byte[1408];
        // Set start table value
        int tableSize = 256;
        int arrayIndex = tableSize;

        table.setCount(tableSize); // 8(bits) => 256 items.

        // Writes identity values to bytes 256 to 511, while indices 0 to 255 stay zero.
        for (int i = 0; i <= 255; i++) {
            bytes[arrayIndex + i] = (byte) i;
        }

        arrayIndex += tableSize / 2;
        tableSize *= 2;
        // arrayIndex is 384 and tableSize is 512 here, so i from 128 to 511 writes 0xFF to bytes
        // 512 to 895.
        for (int i = tableSize / 4; i < tableSize; i++) {
            bytes[arrayIndex + i] = (byte) 0xFF;
        }

        arrayIndex += tableSize;

        // Fills bytes 896 to 1279; bytes 1280 to 1407 are never written and stay zero.
        Arrays.fill(bytes, arrayIndex, (arrayIndex + tableSize - tableSize / 4), (byte) 0);

        table.setBytes(bytes);
        table.setShorts((short[])null);
        return table;
    }

    public static CodeTable createShortTable() {
        CodeTable table = new CodeTable();
        table.setCount(4096); // 12(bits) => 4096 items.

        // Set start table value
        int table_start = 4096;
        short[] shorts = new short[22528];
        int arrayIndex = table_start;

        for (int i = 0; i <= 4095; i++) {
            shorts[arrayIndex + i] = (short) i;
        }

        arrayIndex += table_start / 2;
        // Same layout scaled up: identity at 4096 to 8191, then 4095 at 8192 to 14335, then zeros
        // from 14336 to 20479.
        for (int i = table_start / 2; i < table_start * 2; i++) {
            shorts[arrayIndex + i] = 4095;
        }

        arrayIndex += table_start * 2;

        Arrays.fill(shorts, arrayIndex, (arrayIndex + table_start * 2 - table_start / 2), (short) 0);

        table.setBytes((byte[])null);
        table.setShorts(shorts);
        return table;
    }
}
