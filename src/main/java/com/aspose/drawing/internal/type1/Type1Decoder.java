package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.postscript.context.ForwardingContext;

/**
 * Decodes a glyph's charstring of the given charstring type (1 or 2), pushing operands and
 * reporting operators to the charstring interpreter that draws the glyph; the mask bytes that
 * follow a hintmask or cntrmask are read as the interpreter's runner reads them.
 */
public class Type1Decoder extends CharStringInterpreter.Runner
{
	/**
	 * @param charStringType the font's charstring type, 1 or 2
	 */
	public Type1Decoder(int charStringType)
	{
		super(charStringType);
	}

	/**
	 * Sets the interpreter that the charstring's operators are reported to.
	 *
	 * @param interpreter the charstring interpreter
	 */
	public final void setInterpreter(ForwardingContext interpreter)
	{
		this.setFontProgram(interpreter);
	}

	/**
	 * Decodes a charstring: each operator is reported to the interpreter as it is reached.
	 *
	 * @param source the charstring bytes
	 */
	public final void setDataSource(TokenSource source)
	{
		this.run(source);
	}
}
