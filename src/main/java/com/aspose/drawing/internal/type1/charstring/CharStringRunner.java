package com.aspose.drawing.internal.type1.charstring;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.interpreter.InterpreterOptions;
import com.aspose.drawing.internal.postscript2.FontProgramInterpreter;
import com.aspose.drawing.internal.postscript2.TokenCursor;

/** 
 <summary>
 Type 1 Charstring interpreter.
 </summary>
*/
public class CharStringRunner extends FontProgramInterpreter
{
	/** 
	 <summary>
	 Initializes a new instance of the <see cref="CharStringRunner"/> class.
	 </summary>
	*/
	public CharStringRunner()
	{
	}

	/** 
	 <summary>
	 Initializes a new instance of the <see cref="CharStringRunner"/> class.
	 </summary>
	 <param name="options">Interpreter options.</param>
	*/
	public CharStringRunner(InterpreterOptions options)
		{ super(options); }

	/** 
	 <summary>
	 Creates Postscript cursor.
	 </summary>
	 <param name="source">Source.</param>
	 <returns>Cursor.</returns>
	*/
	@Override
	protected TokenCursor createCursor(TokenSource source)
	{
		// Cursors read charstring bytes rather than PostScript text.
		return new CharStringToken(source);
	}

	/** 
	 <summary>
	 Executes operator.
	 </summary>
	 <param name="token">Token for the operator.</param>
	*/
	@Override
	protected void executeOperator(TokenCursor token)
	{
		CharStringToken psToken = (CharStringToken)token;
		switch (psToken.getKind())
		{
			// Lead bytes 0–31 are commands; every other byte starts a number.
			case 0: // command
			{
				final String command = psToken.readCommand();
				if (command == null)
				{
					reportUnsupportedOperator(command);
					break;
				}
				// Unknown codes arrive here as the text "N/A".
				getFontProgram().reportOperator(command);
				break;
			}
			case 1: // integer
				// Integers are pushed as doubles, since the operators pop reals.
				operandStack.push((double)psToken.readNumber());
				break;
			case 2: // real
				operandStack.push(psToken.readReal());
				break;
		}
	}
}
