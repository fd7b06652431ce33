/*
 * Builds 256-entry arrays of glyph names, indexed by character code, for the two predefined CFF
 * encodings. The standard array is copied code by code from a newly loaded StandardEncoding. The
 * expert array is first filled with ".notdef" and then overwritten from the code and name pairs in
 * EXPERT. Neither result is cached, so a caller may change the array it gets without affecting
 * later calls.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.type1.StandardEncoding;

/**
 * The predefined encodings of CFF fonts (encoding offsets 0 and 1 of a Top DICT), as the glyph
 * name of each of the 256 codes; codes that an encoding leaves out are ".notdef".
 */
public final class ArrayFactory
{
    /** Expert encoding: code and glyph name pairs (CFF specification, appendix B). */
    private static final Object[][] EXPERT = {
        { 32, "space" }, { 33, "exclamsmall" }, { 34, "Hungarumlautsmall" }, { 36, "dollaroldstyle" },
        { 37, "dollarsuperior" }, { 38, "ampersandsmall" }, { 39, "Acutesmall" }, { 40, "parenleftsuperior" },
        { 41, "parenrightsuperior" }, { 42, "twodotenleader" }, { 43, "onedotenleader" }, { 44, "comma" },
        { 45, "hyphen" }, { 46, "period" }, { 47, "fraction" }, { 48, "zerooldstyle" }, { 49, "oneoldstyle" },
        { 50, "twooldstyle" }, { 51, "threeoldstyle" }, { 52, "fouroldstyle" }, { 53, "fiveoldstyle" },
        { 54, "sixoldstyle" }, { 55, "sevenoldstyle" }, { 56, "eightoldstyle" }, { 57, "nineoldstyle" },
        { 58, "colon" }, { 59, "semicolon" }, { 60, "commasuperior" }, { 61, "threequartersemdash" },
        { 62, "periodsuperior" }, { 63, "questionsmall" }, { 65, "asuperior" }, { 66, "bsuperior" },
        { 67, "centsuperior" }, { 68, "dsuperior" }, { 69, "esuperior" }, { 73, "isuperior" }, { 76, "lsuperior" },
        { 77, "msuperior" }, { 78, "nsuperior" }, { 79, "osuperior" }, { 82, "rsuperior" }, { 83, "ssuperior" },
        { 84, "tsuperior" }, { 86, "ff" }, { 87, "fi" }, { 88, "fl" }, { 89, "ffi" }, { 90, "ffl" },
        { 91, "parenleftinferior" }, { 93, "parenrightinferior" }, { 94, "Circumflexsmall" },
        { 95, "hyphensuperior" }, { 96, "Gravesmall" }, { 97, "Asmall" }, { 98, "Bsmall" }, { 99, "Csmall" },
        { 100, "Dsmall" }, { 101, "Esmall" }, { 102, "Fsmall" }, { 103, "Gsmall" }, { 104, "Hsmall" },
        { 105, "Ismall" }, { 106, "Jsmall" }, { 107, "Ksmall" }, { 108, "Lsmall" }, { 109, "Msmall" },
        { 110, "Nsmall" }, { 111, "Osmall" }, { 112, "Psmall" }, { 113, "Qsmall" }, { 114, "Rsmall" },
        { 115, "Ssmall" }, { 116, "Tsmall" }, { 117, "Usmall" }, { 118, "Vsmall" }, { 119, "Wsmall" },
        { 120, "Xsmall" }, { 121, "Ysmall" }, { 122, "Zsmall" }, { 123, "colonmonetary" }, { 124, "onefitted" },
        { 125, "rupiah" }, { 126, "Tildesmall" }, { 161, "exclamdownsmall" }, { 162, "centoldstyle" },
        { 163, "Lslashsmall" }, { 166, "Scaronsmall" }, { 167, "Zcaronsmall" }, { 168, "Dieresissmall" },
        { 169, "Brevesmall" }, { 170, "Caronsmall" }, { 172, "Dotaccentsmall" }, { 175, "Macronsmall" },
        { 178, "figuredash" }, { 179, "hypheninferior" }, { 182, "Ogoneksmall" }, { 183, "Ringsmall" },
        { 184, "Cedillasmall" }, { 188, "onequarter" }, { 189, "onehalf" }, { 190, "threequarters" },
        { 191, "questiondownsmall" }, { 192, "oneeighth" }, { 193, "threeeighths" }, { 194, "fiveeighths" },
        { 195, "seveneighths" }, { 196, "onethird" }, { 197, "twothirds" }, { 200, "zerosuperior" },
        { 201, "onesuperior" }, { 202, "twosuperior" }, { 203, "threesuperior" }, { 204, "foursuperior" },
        { 205, "fivesuperior" }, { 206, "sixsuperior" }, { 207, "sevensuperior" }, { 208, "eightsuperior" },
        { 209, "ninesuperior" }, { 210, "zeroinferior" }, { 211, "oneinferior" }, { 212, "twoinferior" },
        { 213, "threeinferior" }, { 214, "fourinferior" }, { 215, "fiveinferior" }, { 216, "sixinferior" },
        { 217, "seveninferior" }, { 218, "eightinferior" }, { 219, "nineinferior" }, { 220, "centinferior" },
        { 221, "dollarinferior" }, { 222, "periodinferior" }, { 223, "commainferior" }, { 224, "Agravesmall" },
        { 225, "Aacutesmall" }, { 226, "Acircumflexsmall" }, { 227, "Atildesmall" }, { 228, "Adieresissmall" },
        { 229, "Aringsmall" }, { 230, "AEsmall" }, { 231, "Ccedillasmall" }, { 232, "Egravesmall" },
        { 233, "Eacutesmall" }, { 234, "Ecircumflexsmall" }, { 235, "Edieresissmall" }, { 236, "Igravesmall" },
        { 237, "Iacutesmall" }, { 238, "Icircumflexsmall" }, { 239, "Idieresissmall" }, { 240, "Ethsmall" },
        { 241, "Ntildesmall" }, { 242, "Ogravesmall" }, { 243, "Oacutesmall" }, { 244, "Ocircumflexsmall" },
        { 245, "Otildesmall" }, { 246, "Odieresissmall" }, { 247, "OEsmall" }, { 248, "Oslashsmall" },
        { 249, "Ugravesmall" }, { 250, "Uacutesmall" }, { 251, "Ucircumflexsmall" }, { 252, "Udieresissmall" },
        { 253, "Yacutesmall" }, { 254, "Thornsmall" }, { 255, "Ydieresissmall" },
    };

    private ArrayFactory()
    {
    }

    /**
     * Gets the standard encoding (encoding offset 0): the glyph name of each code.
     *
     * @return 256 glyph names
     */
    public static String[] getStandardEncoding()
    {
        // A new StandardEncoding is built and loaded on each call, so these names come from that
        // object and not from the EXPERT table.
        StandardEncoding encoding = new StandardEncoding();
        encoding.load();
        // The array has 256 slots, so the loop asks the encoding for codes 0 to 255, and each slot
        // holds whatever getName returns for its code.
        String[] names = new String[256];
        for (int code = 0; code < names.length; code++)
        {
            names[code] = encoding.getName(code);
        }
        return names;
    }

    /**
     * Gets the expert encoding (encoding offset 1): the glyph name of each code.
     *
     * @return 256 glyph names
     */
    public static String[] getExpertEncoding()
    {
        String[] names = new String[256];
        // The fill must come first. Codes that no pair names, such as 35 or 64, keep ".notdef",
        // while a pair like { 36, "dollaroldstyle" } then replaces slot 36.
        java.util.Arrays.fill(names, ".notdef");
        for (Object[] entry : EXPERT)
        {
            // The codes are boxed int literals, so the Integer cast unboxes them to array indices.
            // A code outside 0 to 255 would throw ArrayIndexOutOfBoundsException, and a code
            // listed twice would take the name from its later pair.
            names[(Integer) entry[0]] = (String) entry[1];
        }
        // Slots 0 to 31 always stay ".notdef", because the lowest code in EXPERT is 32.
        return names;
    }
}
