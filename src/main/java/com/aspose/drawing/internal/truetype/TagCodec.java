package com.aspose.drawing.internal.truetype;

/**
 * Converts the four-byte tags of font tables.
 */
public final class TagCodec {
    private TagCodec() {
    }

    /**
     * Decodes a tag read as a big-endian 32-bit value into its four characters, e.g. 0x676C7966 to
     * "glyf".
     *
     * @param tag The tag value.
     * @return The tag text.
     */
    public static String decode(long tag) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            chars[i] = (char) ((tag >> (24 - 8 * i)) & 0xFF);
        }
        return new String(chars);
    }
}
