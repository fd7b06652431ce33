package com.aspose.drawing.internal.text;

/**
 * Collects one run of characters. The space flag is set once at construction, and appending never
 * changes it.
 */
public class WordBuffer
{
	public WordBuffer(boolean space)
	{
		this.space = space;
	}

	public final void append(char character)
	{
		text.append(character);
	}
	private final boolean space;

	/**
	 
	 Returns <c>true</c> if the word consists of space characters; otherwise <c>false</c>.
	 
	*/
	public final boolean getSpace()
	{
		return space;
	}
	private final com.aspose.drawing.internal.encoding3.TextBuilder text = new
		com.aspose.drawing.internal.encoding3.TextBuilder();

	public final String getText()
	{
		return text.toString();
	}
}
