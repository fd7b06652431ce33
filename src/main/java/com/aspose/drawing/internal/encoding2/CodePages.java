/*
 * Maps charset numbers to code pages through a fixed table, and finds text encodings from a
 * byte-order preamble at the start of a buffer. The table is filled once in the static
 * initializer. The preamble arrays and their encoders are parallel arrays, scanned in order, and
 * the first match wins.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.enums2.Hashtable2;

public final class CodePages {
    public static final int CODE_PAGE_SYMBOL = 2;

    public static final int OEM_US = 437;
    public static final int OEM_MULTILINGUAL = 850;
    public static final int UTF_16_LE = 1200;
    public static final int UTF_16_BE = 1201;
    public static final int WINDOWS_1252 = 1252;
    public static final int MAC_ROMAN = 10000;
    public static final int UTF_32_LE = 12000;
    public static final int UTF_32_BE = 12001;
    public static final int UTF_7 = 65000;
    public static final int UTF_8 = 65001;

    /**
     * Keys are charset numbers and values are code pages; after class initialization it is only
     * read.
     */
    private static final Hashtable2 CODE_PAGE_MAP;
    private static final byte[] UTF7_PREAMBLE = new byte[]{(byte) 0x2B, (byte) 0x2F, (byte) 0x76, (byte) 0x38, (byte) 0x2D};
    private static final byte[] UTF8_PREAMBLE = new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
    private static final byte[] UTF16_LE_PREAMBLE = new byte[]{(byte) 0xFF, (byte) 0xFE};
    private static final byte[] UTF16_BE_PREAMBLE = new byte[]{(byte) 0xFE, (byte) 0xFF};

    /**
     * Parallel to PREAMBLE_ENCODINGS by index; the order here sets which encoding is tried first.
     */
    private static final byte[][] PREAMBLES = new byte[][]{UTF8_PREAMBLE, UTF7_PREAMBLE, UTF16_LE_PREAMBLE, UTF16_BE_PREAMBLE};

    private static final ByteEncoder[] PREAMBLE_ENCODINGS = new ByteEncoder[]{
            ByteEncoder.getUtf8(),
            ByteEncoder.getUtf7(),
            ByteEncoder.getUtf16LE(),
            ByteEncoder.getUtf16BE()
    };

    static {
        CODE_PAGE_MAP = new Hashtable2();

        CODE_PAGE_MAP.put(0, 1252);   // ANSI_CHARSET
        CODE_PAGE_MAP.put(1, 1252);   // DEFAULT_CHARSET
        CODE_PAGE_MAP.put(77, 10000);   // MAC_CHARSET
        CODE_PAGE_MAP.put(78, 10001);   // SHIFTJIS_CHARSET
        CODE_PAGE_MAP.put(79, 10003);   // HANGEUL_CHARSET
        CODE_PAGE_MAP.put(80, 10008);   // GB2312_CHARSET
        CODE_PAGE_MAP.put(81, 10002);   // CHINESEBIG5_CHARSET
        CODE_PAGE_MAP.put(83, 10005);   // HEBREW_CHARSET
        CODE_PAGE_MAP.put(84, 10004);   // ARABIC_CHARSET
        CODE_PAGE_MAP.put(85, 10006);   // GREEK_CHARSET
        CODE_PAGE_MAP.put(86, 10081);   // TURKISH_CHARSET
        CODE_PAGE_MAP.put(87, 10021);   // THAI_CHARSET
        CODE_PAGE_MAP.put(88, 10029);   // EE_CHARSET
        CODE_PAGE_MAP.put(89, 10007);   // RUSSIAN_CHARSET
        CODE_PAGE_MAP.put(128, 932);   // SHIFTJIS_CHARSET
        CODE_PAGE_MAP.put(129, 949);   // HANGUL_CHARSET
        CODE_PAGE_MAP.put(130, 1361);   // JOHAB_CHARSET
        CODE_PAGE_MAP.put(134, 936);   // GB2312_CHARSET 
        CODE_PAGE_MAP.put(136, 950);   // CHINESEBIG5_CHARSET
        CODE_PAGE_MAP.put(161, 1253);   // GREEK_CHARSET
        CODE_PAGE_MAP.put(162, 1254);   // TURKISH_CHARSET
        CODE_PAGE_MAP.put(163, 1258);   // VIETNAMESE_CHARSET
        CODE_PAGE_MAP.put(177, 1255);   // HEBREW_CHARSET
        CODE_PAGE_MAP.put(178, 1256);   // ARABIC_CHARSET
        CODE_PAGE_MAP.put(186, 1257);   // BALTIC_CHARSET
        CODE_PAGE_MAP.put(204, 1251);   // RUSSIAN_CHARSET
        CODE_PAGE_MAP.put(222, 874);   // THAI_CHARSET
        CODE_PAGE_MAP.put(238, 1250);   // EASTEUROPE_CHARSET
        CODE_PAGE_MAP.put(254, 437);   // PC437_CHARSET
        CODE_PAGE_MAP.put(255, 850);   // OEM_CHARSET
    }

    private CodePages() {
    }

    /**
     * Example: lookupCodePage(204, 0) returns 1251, while lookupCodePage(2, 42) returns 42 because
     * 2 is not a key.
     */
    public static int lookupCodePage(int charSet, int codePage) {
        Object mapped = CODE_PAGE_MAP.get(charSet);

        if (mapped != null) {
            codePage = TypeHelper.convert(mapped, int.class);
        }

        return codePage;
    }

    /**
     * Finds the encoding whose preamble starts the buffer; output[0] receives the preamble length.
     */
    public static ByteEncoder detectEncoding(byte[] bytes, int count, int[] output) {
        // When no preamble matches, the result is null and output[0] stays 0.
        ByteEncoder encoding = null;

        output[0] = 0;

        for (int i = 0; i < PREAMBLES.length; i++) {
            // Stops after the first match, so later preambles are not checked.
            if (encoding != null) {
                break;
            }

            byte[] preamble = PREAMBLES[i];
            int length = preamble.length;

            // A preamble longer than count cannot match and is skipped, so no byte past count is
            // read.
            if (length > count) {
                continue;
            }

            boolean match = true;

            for (int pos = 0; pos < length; pos++) {
                if ((preamble[pos] & 0xFF) != (bytes[pos] & 0xFF)) {
                    match = false;
                    break;
                }
            }

            if (match) {
                encoding = PREAMBLE_ENCODINGS[i];
                output[0] = length;
            }
        }

        return encoding;
    }

    /**
     * Returns the shared static array itself, so writing to it also changes what detectEncoding
     * matches.
     */
    public static byte[] getUtf7Preamble() {
        return UTF7_PREAMBLE;
    }
}
