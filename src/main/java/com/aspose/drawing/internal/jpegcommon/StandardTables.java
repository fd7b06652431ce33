/*
 * Holds constant arrays only, with no methods besides the private constructor; each Huffman table
 * is a counts array and a values array that must be used as a pair, and the counts after index 0
 * add up to the length of the matching values array.
 */
package com.aspose.drawing.internal.jpegcommon;

/**
 * The example tables of the JPEG standard (ITU-T T.81, Annex K): the quantization tables in
 * natural (row-major) order, scaled by the quality, and the Huffman tables as the count of codes
 * of each length 1 to 16 (index 0 unused) with the symbol values in code order.
 */
public final class StandardTables
{
    /**
     * Entry r * 8 + c is the step for row r, column c, so lumaQuant[8] = 12 is row 1, column 0; no
     * entry is above 121, so each keeps its value as a signed byte.
     */
    public static final byte[] lumaQuant = new byte[] {
            16, 11, 10, 16, 24, 40, 51, 61, 12, 12, 14, 19, 26, 58, 60, 55,
            14, 13, 16, 24, 40, 57, 69, 56, 14, 17, 22, 29, 51, 87, 80, 62,
            18, 22, 37, 56, 68, 109, 103, 77, 24, 35, 55, 64, 81, 104, 113, 92,
            49, 64, 78, 87, 103, 121, 120, 101, 72, 92, 95, 98, 112, 100, 103, 99
    };

    /**
     * No entry is above 99, so none turns negative as a byte; rows 4 to 7 are all 99.
     */
    public static final byte[] chromaQuant = new byte[] {
            17, 18, 24, 47, 99, 99, 99, 99, 18, 21, 26, 66, 99, 99, 99, 99,
            24, 26, 56, 99, 99, 99, 99, 99, 47, 66, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99,
            99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99, 99
    };

    /**
     * Seventeen entries, where index n is the count of codes n bits long: 1 + 5 + 6 * 1 = 12
     * codes, matching the twelve entries of dcLumaValues.
     */
    public static final byte[] dcLumaBits = new byte[] {
            0, 0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0,
            0
    };

    /**
     * Read together with dcLumaBits, whose shortest codes are 2 bits long, so the first symbol
     * here, 0, gets the one 2-bit code.
     */
    public static final byte[] dcLumaValues = new byte[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
    };

    /**
     * The counts give 3 + 9 * 1 = 12 codes, and the shortest are 2 bits long.
     */
    public static final byte[] dcChromaBits = new byte[] {
            0, 0, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0,
            0
    };

    /**
     * The same twelve symbols as dcLumaValues; only the code lengths from dcChromaBits differ.
     */
    public static final byte[] dcChromaValues = new byte[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
    };

    /**
     * Index 16 alone holds 125 codes, which still fits a signed byte; the other counts add up to
     * 37, and 37 + 125 = 162 is the length of acLumaValues.
     */
    public static final byte[] acLumaBits = new byte[] {
            0, 0, 2, 1, 3, 3, 2, 4, 3, 5, 5, 4, 4, 0, 0, 1,
            125
    };

    /**
     * Entries written as (byte) 0x.. are above 127 and read back negative, so a reader must mask
     * each symbol with 0xFF before using it as a value.
     */
    public static final byte[] acLumaValues = new byte[] {
            1, 2, 3, 0, 4, 17, 5, 18, 33, 49, 65, 6, 19, 81, 97, 7,
            34, 113, 20, 50, (byte) 0x81, (byte) 0x91, (byte) 0xa1, 8, 35, 66, (byte) 0xb1, (byte) 0xc1, 21, 82, (byte) 0xd1, (byte) 0xf0,
            36, 51, 98, 114, (byte) 0x82, 9, 10, 22, 23, 24, 25, 26, 37, 38, 39, 40,
            41, 42, 52, 53, 54, 55, 56, 57, 58, 67, 68, 69, 70, 71, 72, 73,
            74, 83, 84, 85, 86, 87, 88, 89, 90, 99, 100, 101, 102, 103, 104, 105,
            106, 115, 116, 117, 118, 119, 120, 121, 122, (byte) 0x83, (byte) 0x84, (byte) 0x85, (byte) 0x86, (byte) 0x87, (byte) 0x88, (byte) 0x89,
            (byte) 0x8a, (byte) 0x92, (byte) 0x93, (byte) 0x94, (byte) 0x95, (byte) 0x96, (byte) 0x97, (byte) 0x98, (byte) 0x99, (byte) 0x9a, (byte) 0xa2, (byte) 0xa3, (byte) 0xa4, (byte) 0xa5, (byte) 0xa6, (byte) 0xa7,
            (byte) 0xa8, (byte) 0xa9, (byte) 0xaa, (byte) 0xb2, (byte) 0xb3, (byte) 0xb4, (byte) 0xb5, (byte) 0xb6, (byte) 0xb7, (byte) 0xb8, (byte) 0xb9, (byte) 0xba, (byte) 0xc2, (byte) 0xc3, (byte) 0xc4, (byte) 0xc5,
            (byte) 0xc6, (byte) 0xc7, (byte) 0xc8, (byte) 0xc9, (byte) 0xca, (byte) 0xd2, (byte) 0xd3, (byte) 0xd4, (byte) 0xd5, (byte) 0xd6, (byte) 0xd7, (byte) 0xd8, (byte) 0xd9, (byte) 0xda, (byte) 0xe1, (byte) 0xe2,
            (byte) 0xe3, (byte) 0xe4, (byte) 0xe5, (byte) 0xe6, (byte) 0xe7, (byte) 0xe8, (byte) 0xe9, (byte) 0xea, (byte) 0xf1, (byte) 0xf2, (byte) 0xf3, (byte) 0xf4, (byte) 0xf5, (byte) 0xf6, (byte) 0xf7, (byte) 0xf8,
            (byte) 0xf9, (byte) 0xfa
    };

    /**
     * The counts add up to 43 + 119 = 162, the length of acChromaValues.
     */
    public static final byte[] acChromaBits = new byte[] {
            0, 0, 2, 1, 2, 4, 4, 3, 4, 7, 5, 4, 4, 0, 1, 2,
            119
    };

    /**
     * As in acLumaValues, entries above 127 are stored negative and need masking with 0xFF.
     */
    public static final byte[] acChromaValues = new byte[] {
            0, 1, 2, 3, 17, 4, 5, 33, 49, 6, 18, 65, 81, 7, 97, 113,
            19, 34, 50, (byte) 0x81, 8, 20, 66, (byte) 0x91, (byte) 0xa1, (byte) 0xb1, (byte) 0xc1, 9, 35, 51, 82, (byte) 0xf0,
            21, 98, 114, (byte) 0xd1, 10, 22, 36, 52, (byte) 0xe1, 37, (byte) 0xf1, 23, 24, 25, 26, 38,
            39, 40, 41, 42, 53, 54, 55, 56, 57, 58, 67, 68, 69, 70, 71, 72,
            73, 74, 83, 84, 85, 86, 87, 88, 89, 90, 99, 100, 101, 102, 103, 104,
            105, 106, 115, 116, 117, 118, 119, 120, 121, 122, (byte) 0x82, (byte) 0x83, (byte) 0x84, (byte) 0x85, (byte) 0x86, (byte) 0x87,
            (byte) 0x88, (byte) 0x89, (byte) 0x8a, (byte) 0x92, (byte) 0x93, (byte) 0x94, (byte) 0x95, (byte) 0x96, (byte) 0x97, (byte) 0x98, (byte) 0x99, (byte) 0x9a, (byte) 0xa2, (byte) 0xa3, (byte) 0xa4, (byte) 0xa5,
            (byte) 0xa6, (byte) 0xa7, (byte) 0xa8, (byte) 0xa9, (byte) 0xaa, (byte) 0xb2, (byte) 0xb3, (byte) 0xb4, (byte) 0xb5, (byte) 0xb6, (byte) 0xb7, (byte) 0xb8, (byte) 0xb9, (byte) 0xba, (byte) 0xc2, (byte) 0xc3,
            (byte) 0xc4, (byte) 0xc5, (byte) 0xc6, (byte) 0xc7, (byte) 0xc8, (byte) 0xc9, (byte) 0xca, (byte) 0xd2, (byte) 0xd3, (byte) 0xd4, (byte) 0xd5, (byte) 0xd6, (byte) 0xd7, (byte) 0xd8, (byte) 0xd9, (byte) 0xda,
            (byte) 0xe2, (byte) 0xe3, (byte) 0xe4, (byte) 0xe5, (byte) 0xe6, (byte) 0xe7, (byte) 0xe8, (byte) 0xe9, (byte) 0xea, (byte) 0xf2, (byte) 0xf3, (byte) 0xf4, (byte) 0xf5, (byte) 0xf6, (byte) 0xf7, (byte) 0xf8,
            (byte) 0xf9, (byte) 0xfa
    };

    /**
     * Being private, the constructor keeps the class from being instantiated, so the tables are
     * reached only through the static fields.
     */
    private StandardTables()
    {
    }
}
