package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteSource;
import com.aspose.drawing.internal.fonts.FontSource;
import com.aspose.drawing.internal.postscript2.FontProgramInterpreter;
import com.aspose.drawing.internal.postscript2.TokenCursor;

/**
 * Runs a charstring byte program: numbers go onto the operand stack as doubles, and operators are
 * reported to the font program by name.
 */
public class CharStringInterpreter extends FontProgramInterpreter
{
	private final int charStringType;

	public CharStringInterpreter(int charStringType)
	{
		this.charStringType = charStringType;
	}

	public CharStringInterpreter(FontSource fontSource, int charStringType)
	{
		super(fontSource);

		this.charStringType = charStringType;
	}

	@Override
	protected void executeOperator(TokenCursor cursor)
	{
		CharStringCursor charStringCursor = (CharStringCursor)cursor;

		switch (charStringCursor.operandType())
		{
			case 2:
				operandStack.push(charStringCursor.realOperand());
				break;
			case 1:
				operandStack.push((double)charStringCursor.intOperand());
				break;
			case 0:
			{
				String operatorName = charStringCursor.operatorName();

				if (operatorName == null)
					reportUnsupportedOperator(operatorName);
				else
				{
					getFontProgram().reportOperator(operatorName);

					// The value on top of the operand stack gives the number of mask bytes that follow the operator;
					// read them from the stream and push each one onto the operand stack
					if (("hintmask".equals(operatorName) || "cntrmask".equals(operatorName))
							&& operandStack.count() > 0)
					{
						// The mask length comes off the top of the stack before any mask bytes are
						// pushed, so the bytes replace the count on the stack.
						long count = TypeHelper.toInt64(getOperandStack().popNumber());

						if (count != 0)
							for (int i = 0; i < count; i++)
							{
								// Stops early at the end of the source, so fewer than count bytes
								// may be pushed. The check keeps moveNext inside the source.
								if (charStringCursor.getPosition() + 1 >= charStringCursor.getSource().length())
									break;

								charStringCursor.moveNext();

								operandStack.push((double)charStringCursor.rawByte());
							}

						// This is reported after the mask bytes are on the stack, even when the
						// loop stopped early or count was 0.
						getFontProgram().reportOperator("pickupyourfreakingmask");
					}
				}
			}
		}
	}

	@Override
	protected TokenCursor createCursor(ByteSource source)
	{
		return new CharStringCursor(source, charStringType);
	}
}
