/*
 * Integer constants name the PDF stream filters, and a SimpleEnum table maps each value to the
 * filter's PDF name without its leading slash. The static block registers that table once, when
 * the class is first loaded. The private constructor prevents instances, so callers use the
 * constants as plain ints.
 */
package com.aspose.drawing.internal.pdfwriter;

final class FilterName extends com.aspose.drawing.system.Enum
{
    // Filters:
    public static final int NONE = 0;
    public static final int ASCII_HEX_DECODE = 1;
    public static final int ASCII85_DECODE = 2;
    public static final int LZW_DECODE = 3;
    public static final int FLATE_DECODE = 4;
    public static final int RUN_LENGTH_DECODE = 5;
    public static final int CCITT_FAX_DECODE = 6;
    public static final int JBIG2_DECODE = 7;
    public static final int DCT_DECODE = 8;
    public static final int JPX_DECODE = 9;
    public static final int CRYPT = 10;

    private FilterName()
    {
    }

    /**
     * Registers each constant under its PDF name, e.g. FLATE_DECODE under FlateDecode and CRYPT
     * under Crypt.
     */
    private static final class FilterNameInfo extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        FilterNameInfo()
        {
            super(FilterName.class, Integer.class);
            addConstant("None", NONE);
            addConstant("ASCIIHexDecode", ASCII_HEX_DECODE);
            addConstant("ASCII85Decode", ASCII85_DECODE);
            addConstant("LZWDecode", LZW_DECODE);
            addConstant("FlateDecode", FLATE_DECODE);
            addConstant("RunLengthDecode", RUN_LENGTH_DECODE);
            addConstant("CCITTFaxDecode", CCITT_FAX_DECODE);
            addConstant("JBIG2Decode", JBIG2_DECODE);
            addConstant("DCTDecode", DCT_DECODE);
            addConstant("JPXDecode", JPX_DECODE);
            addConstant("Crypt", CRYPT);
        }
    }

    static
    {
        com.aspose.drawing.system.Enum.register(new FilterNameInfo());
    }
}
