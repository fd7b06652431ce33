/*
 * Decorator for InterpreterContext: every getter and run pass straight to the wrapped context, so
 * state reads and writes land in the inner interpreter, while subclasses supply only
 * reportOperator. The forwarding methods are final, so a subclass cannot reroute them, and the
 * inner context is fixed at construction.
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

public abstract class ForwardingContext implements InterpreterContext
{
	private final InterpreterContext inner;

	public ForwardingContext(InterpreterContext inner)
	{
		this.inner = inner;
	}

	/**
	 * The only behaviour a subclass adds; nothing in this class calls it, so callers decide when
	 * an operator is reported.
	 */
	public abstract void reportOperator(String operator);

	@Override
	public final PsArray getGraphicsState()
	{
		return inner.getGraphicsState();
	}

	@Override
	public final PsProcedure getPathState()
	{
		return inner.getPathState();
	}

	@Override
	public final PsExecutionContext getStackState()
	{
		return inner.getStackState();
	}

	@Override
	public final PsOperandStack getOperandStack()
	{
		return inner.getOperandStack();
	}

	@Override
	public final PsDictionary getErrorState()
	{
		return inner.getErrorState();
	}

	@Override
	public final ErrorSink getLogger()
	{
		return inner.getLogger();
	}

	@Override
	public final InterpreterOptions getOptions()
	{
		return inner.getOptions();
	}

	@Override
	public final void run(TokenSource fontFile)
	{
		inner.run(fontFile);
	}
}
