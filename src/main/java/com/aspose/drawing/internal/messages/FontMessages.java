/*
 * Holds the fixed message texts for failures in font loading, saving, subsetting and PostScript
 * font program execution. Entries containing {0} are templates that take one formatted argument.
 * The others are complete sentences used as they stand.
 */
package com.aspose.drawing.internal.messages;

public class FontMessages {

    // Error messages
    public static final String unexpectedParsingError = "Unexpected font parsing exception";
    public static final String fontNotFound = "Font creation error. Could not find the font.";
    public static final String fontFileBroken = "Font creation error. Font file is broken.";
    /**
     * The single {0} placeholder means this text has to be formatted with one argument before it
     * is shown.
     */
    public static final String fontSourceOpenFailed = "Font source could not be opened: {0}";
    public static final String subsetOnlySaving = "Font saving error. Subsets only saving is supported.";
    public static final String saveFormatUnsupported = "Font saving error. Saving of requested font type is not supported.";
    public static final String subsettingUnsupported = "Requested font type subsetting is not supported.";
    /**
     * The quotes around {0} stay in the final message and wrap the substituted operator name.
     */
    public static final String unsupportedOperator = "PostScript error. Operator \"{0}\" is not supported.";
    /**
     * The two literals join into one constant string; they are split only to keep the line short.
     */
    public static final String wrongOperands = "PostScript error. Wrong operands for operator (see a stack for " +
            "operator name).";
    public static final String programRunFailed = "Could not run font program";
    public static final String unexpectedPsType = "Unexpected PS object type in PS program.";

    public static final String stringGlyphIdUnsupported = "string name Glyph ID is not supported for this font type.";
    public static final String integerGlyphIdUnsupported = "Integer Glyph ID is not supported for this font type.";
}
