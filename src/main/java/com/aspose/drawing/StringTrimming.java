package com.aspose.drawing;

/**
 Specifies how to trim characters from a string that does not completely fit into a layout shape.
*/
public final class 
	StringTrimming extends com.aspose.drawing.system.Enum {

	/**
	 Specifies no trimming.
	*/
	public static final int None = (int)0;
	/**
	 Specifies that the string is trimmed to the nearest character.
	*/
	public static final int Character = (int)1;
	/**
	 Specifies that the string is trimmed to the nearest word.
	*/
	public static final int Word = (int)2;
	/**
	 Specifies that the string is trimmed to the nearest character, and an ellipsis
	 is inserted at the end of a trimmed line.
	*/
	public static final int EllipsisCharacter = (int)3;
	/**
	 Specifies that the string is trimmed to the nearest word, and an ellipsis is
	 inserted at the end of a trimmed line.
	*/
	public static final int EllipsisWord = (int)4;
	/**
	 Specifies that the center is removed from trimmed lines and replaced by an
	 ellipsis. The algorithm keeps as much of the last portion of the line as possible.
	*/
	public static final int EllipsisPath = (int)5;

	/**
	 * Registers the constant names when the class is first initialized.
	 */
	static
	{
        com.aspose.drawing.system.Enum.register(new StringTrimmingInfo());
	}
		
	/**
	 * Not instantiable. Trimming modes are plain int values.
	 */
	private StringTrimming()
	{
	}
	  
	/**
	 * StringFormat.setTrimming accepts exactly 0 to 5, so these values must stay contiguous from
	 * None to EllipsisPath.
	 */
	private final static class StringTrimmingInfo extends SimpleEnum
	{
		StringTrimmingInfo()
		{
			super(StringTrimming.class, Integer.class);
		   
			addConstant("None", None);
			addConstant("Character", Character);
			addConstant("Word", Word);
			addConstant("EllipsisCharacter", EllipsisCharacter);
			addConstant("EllipsisWord", EllipsisWord);
			addConstant("EllipsisPath", EllipsisPath);
		}
	 }
}
