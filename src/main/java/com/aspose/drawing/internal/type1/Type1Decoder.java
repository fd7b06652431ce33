package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.postscript.context.ForwardingContext;
import com.aspose.drawing.internal.postscript2.FontProgramInterpreter;
import com.aspose.drawing.internal.postscript2.TokenCursor;

/**
 * Decodes a glyph's charstring of the given charstring type (1 or 2), pushing operands and
 * reporting operators to the charstring interpreter that draws the glyph.
 */
public class Type1Decoder extends FontProgramInterpreter
{
	private final int charStringType;

	/**
	 * @param charStringType the font's charstring type, 1 or 2
	 */
	public Type1Decoder(int charStringType)
	{
		this.charStringType = charStringType;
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

	@Override
	protected TokenCursor createCursor(TokenSource source)
	{
		return new CharStringCursor(source, charStringType);
	}

	@Override
	protected void executeOperator(TokenCursor cursor)
	{
		CharStringCursor reader = (CharStringCursor) cursor;
		switch (reader.operandType())
		{
			case 2:
				this.operandStack.push(reader.realOperand());
				break;
			case 1:
				this.operandStack.push((double) reader.intOperand());
				break;
			default:
			{
				String operatorName = reader.operatorName();
				if (operatorName == null)
					this.reportUnsupportedOperator(operatorName);
				else
					this.getFontProgram().reportOperator(operatorName);
			}
			break;
		}
	}
}
