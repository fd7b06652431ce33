/*
 * Contract for an interpreter's shared state: graphics, path and stack state, operand stack, error
 * dictionary, error logger and options, plus run to execute a token source. FontProgramInterpreter
 * owns such state, and ForwardingContext relays to another implementation.
 */
package com.aspose.drawing.internal.postscript.context;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.interpreter.InterpreterOptions;
import com.aspose.drawing.internal.psstack.PsArray;
import com.aspose.drawing.internal.psstack.PsDictionary;
import com.aspose.drawing.internal.psstack.PsExecutionContext;
import com.aspose.drawing.internal.psstack.PsOperandStack;
import com.aspose.drawing.internal.psstack.PsProcedure;
import com.aspose.drawing.internal.diagnostics.ErrorSink;

public interface InterpreterContext
{
	PsArray getGraphicsState();

	PsProcedure getPathState();

	PsExecutionContext getStackState();

	PsOperandStack getOperandStack();

	PsDictionary getErrorState();

	ErrorSink getLogger();

	InterpreterOptions getOptions();

	void run(TokenSource fontFile);
}
