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

    /**
     * Encodes a four-character tag into its big-endian 32-bit value, e.g. "glyf" to 0x676C7966.
     * A shorter tag is padded with spaces.
     *
     * @param tag The tag text.
     * @return The tag value.
     */
    public static long encode(String tag) {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            char c = i < tag.length() ? tag.charAt(i) : ' ';
            value = (value << 8) | (c & 0xFF);
        }
        return value;
    }
}
