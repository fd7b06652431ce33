package com.aspose.drawing;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * Specifies style information applied to text.
 */
@FlagsAttribute
public final class FontStyle extends com.aspose.drawing.system.Enum {
	/**
	 * Holds constants only and is never instantiated.
	 */
	private FontStyle() {
	}

    /**
     * Normal text.
     */
    public static final int Regular = 0;
    /**
     * Bold text.
     */
    public static final int Bold = 1;
    /**
     * Italic text.
     */
    public static final int Italic = 2;
    /**
     * Underlined text.
     */
    public static final int Underline = 4;
    /**
     * Text with a line through the middle.
     */
    public static final int Strikeout = 8;

    /**
     * Flag metadata, so values combine bitwise. For example, Bold | Italic is 3, which is the Bold
     * + Italic case in FontFamily.
     */
    private static final class FontStyleInfo extends FlaggedEnum {
		FontStyleInfo() {
			super(FontStyle.class, Integer.class);
			addConstant("Regular", 0L);
			addConstant("Bold", 1L);
			addConstant("Italic", 2L);
			addConstant("Underline", 4L);
			addConstant("Strikeout", 8L);

		}
	}


	static {
        // Registers the metadata when the class loads, so values can be turned into names.
        register(new FontStyleInfo());
	}
}
