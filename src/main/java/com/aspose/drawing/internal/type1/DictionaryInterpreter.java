/*
 * Runs dictionary bytes through DictOperandReader cursors, pushing operands as doubles and passing
 * operator names to the font program. When that program is a FontDataSource, each token's raw
 * bytes are copied into its stream unless a handler marked the token as already written.
 */
package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.postscript2.FontProgramInterpreter;
import com.aspose.drawing.internal.postscript2.TokenCursor;

public class DictionaryInterpreter extends FontProgramInterpreter
{
	@Override
	protected void executeOperator(TokenCursor cursor)
	{
		DictOperandReader dictReader = (DictOperandReader)cursor;

		FontDataSource fontData = TypeHelper.tryCast(getFontProgram(), FontDataSource.class);

		int pos = dictReader.getPosition();

		// Cleared for each token, so only a handler run for this token can suppress the copy
		// below.
		if (fontData != null)
			fontData.setCached(false);

		switch (dictReader.operandType())
		{
			case 2:
				this.operandStack.push(dictReader.realOperand());
				break;
			case 1:
				this.operandStack.push((double)dictReader.intOperand());
				break;
			case 0:
			{
				String operatorName = dictReader.operatorName();

				if (operatorName == null)
					this.reportUnsupportedOperator(operatorName);
				else
					this.getFontProgram().reportOperator(operatorName);
			}
			break;
		}

		int endPos = dictReader.getPosition();

		// Copy the raw token bytes unless the handler has already written its own replacement
		if (fontData != null && !fontData.isCached())
		{
			// The bound is inclusive because the reader leaves position on the token's last byte.
			for (int i = pos; i <= endPos; i++)
			{
				fontData.getStream().writeByte(dictReader.getSource().byteAt(i));
			}
		}
	}

	@Override
	protected TokenCursor createCursor(TokenSource source)
	{
		return new DictOperandReader(source);
	}
}
