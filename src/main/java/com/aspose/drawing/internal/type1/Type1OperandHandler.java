package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.postscript2.FontProgramInterpreter;
import com.aspose.drawing.internal.postscript2.TokenCursor;

/**
 * Decodes operands and operators of a PostScript font program.
 */
public class Type1OperandHandler extends FontProgramInterpreter {
    /// <summary>
    /// PostScript interpreter realization for operands and operators
    /// </summary>
    @Override
    protected void executeOperator(TokenCursor cursor) {
        // The cast expects the reader built by createCursor below; any other TokenCursor fails
        // here.
        CharStringOperandReader reader = (CharStringOperandReader) cursor;

        // Type codes come from getOperandType: 0 is an operator, 1 an integer, 2 a real. Integers
        // are widened to double so the stack holds one numeric type.
        switch (reader.getOperandType()) {
            case 0:
                String operName = reader.getOperatorName();
                if (operName == null) {
                    reportUnsupportedOperator(operName);
                    break;
                }

                // Unrecognised codes arrive as "N/A" and are recorded like any other name.
                getFontProgram().reportOperator(operName);
                break;
            case 1:
                operandStack.push((double) reader.getIntOperand());
                break;
            case 2:
                double d = reader.getRealOperand();
                operandStack.push(d);
                break;
        }
    }

    /// <summary>
    /// Factory method for creating the operand reader.
    /// </summary>
    @Override
    protected TokenCursor createCursor(TokenSource source) {
        return new CharStringOperandReader(source);
    }
}
