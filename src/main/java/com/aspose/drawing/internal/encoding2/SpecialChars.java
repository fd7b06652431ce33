/*
 * Collects shared constants for special Unicode characters, mostly as one-character strings. The
 * degree sign and bullet operator are also kept as chars, with string copies built from them.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.CharacterUtils;

public final class SpecialChars {
    /**
     * These three code points lie in the Unicode Private Use Area.
     */
    public static final String SYMBOL_CHAR_F022 = "\uF022";
    public static final String SYMBOL_CHAR_F038 = "\uF038";
    public static final String SYMBOL_CHAR_F02A = "\uF02A";

    public static final String CURRENCY_SIGN = "\u00A4";
    public static final String PILCROW = "\u00B6"; // Paragraph
    public static final String NON_BREAKING_HYPHEN = "\u2011";

    public static final String UNIT_SEPARATOR = "\u001F";

    public static final String EM_DASH = "\u2014";
    public static final String EN_DASH = "\u2013";

    public static final String EM_SPACE = "\u2003";
    public static final String EN_SPACE = "\u2002";
    public static final String FOUR_PER_EM_SPACE = "\u2005";
    public static final String NON_BREAKING_SPACE = "\u00A0";

    public static final String ZERO_WIDTH_JOINER = "\u200D";
    public static final String ZERO_WIDTH_NON_JOINER = "\u200C";

    public static final char DEGREE_SIGN = '\u00B0';

    public static final char BULLET_OPERATOR = '\u2219';
    /**
     * One-character string copies of the char constants above, built once when the class is
     * initialized.
     */
    public static final String BULLET_TEXT = CharacterUtils.toStringChar(BULLET_OPERATOR);
    public static final String DEGREE_TEXT = CharacterUtils.toStringChar(DEGREE_SIGN);

    private SpecialChars() {
    }
}
