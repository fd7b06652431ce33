package com.aspose.drawing;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 Specifies the display and layout information for text strings.
*/
@FlagsAttribute
public final class 
	StringFormatFlags extends com.aspose.drawing.system.Enum {

	/**
	 Text is displayed from right to left.
	*/
	public static final int DirectionRightToLeft = (int)1;
	/**
	 Text is vertically aligned.
	*/
	public static final int DirectionVertical = (int)2;
	/**
	 * Values are distinct powers of two so they can be combined with OR. Bits 8, 16 and 64 through
	 * 512 are unassigned here.
	 */
	public static final int FitBlackBox = (int)4;
	public static final int DisplayFormatControl = (int)32;
	/**
	 Prevents the use of a fallback font when a glyph is missing in the specified font.
	*/
	public static final int NoFontFallback = (int)1024;
	/**
	 Includes any trailing space characters when the string is measured. By default, the trailing space characters at the end of each line, in strings, and in label controls are ignored.
	*/
	public static final int MeasureTrailingSpaces = (int)2048;
	/**
	 Disables wrapping of text between lines when formatting within a rectangle.
	*/
	public static final int NoWrap = (int)4096;
	/**
	 Causes only entire lines to be written and does not display a partially visible last line.
	*/
	public static final int LineLimit = (int)8192;
	/**
	 Allows text to extend outside the layout rectangle.
	*/
	public static final int NoClip = (int)16384;
	/**
	 * ExactAlignment does not appear among the names registered below.
	 */
	public static final int ExactAlignment = (int)32768;
	
	static
	{
	    com.aspose.drawing.system.Enum.register(new StringFormatFlagsInfo());
	}
	
	private StringFormatFlags()
	{
	}
	    
	/**
	 * Registered as a flagged enum because format flags combine bitwise, unlike the single-valued
	 * alignment and trimming enums.
	 */
	private final static class StringFormatFlagsInfo extends FlaggedEnum
	{
	    StringFormatFlagsInfo()
	    {
	        super(StringFormatFlags.class,Integer.class);
	    	
	        addConstant("DirectionRightToLeft", DirectionRightToLeft);
	        addConstant("DirectionVertical", DirectionVertical);
	        addConstant("FitBlackBox", FitBlackBox);
	        addConstant("DisplayFormatControl", DisplayFormatControl);
	        addConstant("NoFontFallback", NoFontFallback);
	        addConstant("MeasureTrailingSpaces", MeasureTrailingSpaces);
	        addConstant("NoWrap", NoWrap);
	        addConstant("LineLimit", LineLimit);
	        addConstant("NoClip", NoClip);
	    }
	}
}
