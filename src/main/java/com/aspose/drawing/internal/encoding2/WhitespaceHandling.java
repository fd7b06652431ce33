/*
 * Bit-flag constants for which node kinds are handled: text is 1, significant whitespace 2, other
 * whitespace 4. The combined constants are ORs of these bits. The spec extends FlaggedEnum, so a
 * value may be a combination rather than a single constant. The bits match the options mask read
 * by XmlDocumentReader.findElementWithFlags.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * Specifies how white space is handled.
 */
@FlagsAttribute
public final class WhitespaceHandling extends com.aspose.drawing.system.Enum {
    public static final int none = 0;
    public static final int text = 1;
    public static final int significantWhitespace = 2;
    public static final int whitespace = 4;
    /**
     * 3 is text | significantWhitespace, and 7 adds whitespace (4).
     */
    public static final int textAndSignificant = 3;
    public static final int textAndSignificantAndIgnorable = 7;

    private static final class WhitespaceHandlingSpec extends FlaggedEnum {
        public WhitespaceHandlingSpec() {
            super(WhitespaceHandling.class, Integer.class);
            addConstant("None", 0L);
            addConstant("Text", 1L);
            addConstant("SignificantWhitespace", 2L);
            addConstant("Whitespace", 4L);
            addConstant("TextAndSignificant", 3L);
            addConstant("TextAndSignificantAndIgnorable", 7L);
        }
    }

    static {
        register(new WhitespaceHandlingSpec());
    }

    private WhitespaceHandling() {
    }
}
