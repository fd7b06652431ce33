/*
 * Packs and unpacks an 8x8 block of shorts whose only nonzero entries lie in column 0, and trims
 * or copies short arrays. extractFirstColumn and spreadToColumns undo each other on such blocks:
 * one gathers indices 0, 8, ..., 56 into eight values, and the other writes eight values back to
 * those same indices.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.constants.EmptyBytes;
import com.aspose.drawing.internal.errors.TiffReadException;

public final class BlockPacking
{

    private BlockPacking()
    {
    } // pure Static Functions

    public static boolean extractFirstColumn(short[] data, short[][] packedData)
    {
        final int PIXEL_SIZE = 8;
        final int MAX_DATA_LEN = PIXEL_SIZE * PIXEL_SIZE;

        final int column = 0;
        // packedData[0] is cleared first, so it stays null when data has the wrong length. When a
        // nonzero value outside column 0 ends the scan, it keeps a partly filled array.
        packedData[column] = null;

        if (data == null)
        {
            throw new ArgumentNullException("data");
        }

        if (data.length != MAX_DATA_LEN)
        {
            return false;
        }

        // will output PIXEL_SIZE values
        packedData[column] = new short[PIXEL_SIZE];
        for (int index = 0; index < MAX_DATA_LEN; ++index)
        {
            // Index is a multiple of 8 here, which is column 0, and index >> 3 is the row: index
            // 24 goes to slot 3.
            if ((index & (PIXEL_SIZE - 1)) == 0)
            {
                // copy
                packedData[column][index >> 3] = data[index];
            }
            else if (data[index] != 0)
            {
                return false;
            }
        }
        return true;
    }

    public static boolean spreadToColumns(short[] packedData, short[] data)
    {
        final int PIXEL_SIZE = 8;

        if (packedData == null)
        {
            throw new ArgumentNullException("packedData");
        }


        if (packedData.length != PIXEL_SIZE)
        {
            return false;
        }

        for (int index = 0; index < packedData.length; ++index)
        {
            // Only the eight column-0 slots of data are written, and the other entries keep
            // whatever they held. data needs at least 57 elements.
            data[index << 3] = packedData[index];
        }

        return true;
    }

    public static short[] trimTrailingZeros(short[] data)
    {
        if (data == null)
        {
            throw new ArgumentNullException("data");
        }

        // Empty input returns EmptyBytes.EMPTY, and length 1 returns a copy even when its single
        // value is zero.
        short[] ret = EmptyBytes.EMPTY;
        if (data.length < 2)
        {
            if (data.length == 1)
            {
                // preserve data with length 1
                ret = new short[data.length];
                ret[0] = data[0];
            }
            return ret;
        }

        int counter = 0;
        // Counts trailing zeros but stops at index 0, so at least one element survives: {5, 0, 0}
        // gives {5} and {0, 0} gives {0}.
        for(int index = data.length - 1; index != 0 && data[index] == 0; --index, ++counter);
        ret = new short[data.length - counter];
        System.arraycopy(data, 0, ret, 0, ret.length);

        return ret;
    }

    public static void copyInto(short[] data, int unpackedDataLen, short[] unpackedData)
    {
        if (data == null)
        {
            throw new ArgumentNullException("data");
        }

        // The check is against unpackedDataLen rather than unpackedData.length, and entries past
        // data.length are not touched.
        if (data.length > unpackedDataLen)
        {
            throw new TiffReadException("Data length is greater than unpacked length");
        }
        System.arraycopy(data, 0, unpackedData, 0, data.length);
    }
}
