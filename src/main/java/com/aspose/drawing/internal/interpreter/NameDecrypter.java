package com.aspose.drawing.internal.interpreter;

import com.aspose.drawing.internal.type1.StandardEncoding;

/**
 * Turns the character codes of a charstring's seac operator, given as number text, into the glyph
 * names that the standard encoding gives them.
 */
public class NameDecrypter extends StandardEncoding
{
	/**
	 * Fills the standard encoding's table.
	 */
	public final void initialize()
	{
		load();
	}

	/**
	 * @param code a character code as number text, such as "65"
	 * @return its glyph name, or .notdef for a code that the encoding leaves out
	 */
	public final String decrypt(String code)
	{
		return getName((int) Double.parseDouble(code));
	}
}
