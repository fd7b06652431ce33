/*
 * Base class for font program interpreters that owns the interpreter state and drives execution:
 * run asks the subclass for a TokenCursor over the token source, then calls executeOperator once
 * per step of the cursor until it is exhausted. Subclasses implement cursor creation and operator
 * dispatch and may call reportUnsupportedOperator, which logs each unsupported operator once per
 * concrete interpreter class across all instances. OperatorCallback wraps a parameterless operator
 * as a delegate that can also run asynchronously.
 */
package com.aspose.drawing.internal.postscript2;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.interpreter.InterpreterOptions;
import com.aspose.drawing.internal.psstack.PsArray;
import com.aspose.drawing.internal.psstack.PsDictionary;
import com.aspose.drawing.internal.psstack.PsExecutionContext;
import com.aspose.drawing.internal.psstack.PsOperandStack;
import com.aspose.drawing.internal.psstack.PsProcedure;
import com.aspose.drawing.internal.fontconfig.DiagnosticsConfig;
import com.aspose.drawing.internal.diagnostics.ErrorSink;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.postscript.context.ForwardingContext;
import com.aspose.drawing.internal.postscript.context.InterpreterContext;
import com.aspose.drawing.internal.postscript.errors.PostScriptException;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class FontProgramInterpreter implements InterpreterContext
{
	/**
	 * Static, so it is shared by every interpreter instance and subclass; keys join the full type
	 * name and the operator with no separator, so class a.Parser reporting op stores the key
	 * a.Parserop.
	 */
	private static final Hashtable2 reportedOperators = new Hashtable2();

	private final Object lock = new Object();

	protected PsArray graphicsState;

	protected PsProcedure pathState;

	protected PsExecutionContext stackState;

	/**
	 * Created at declaration, unlike the other state objects, which the options constructor
	 * creates.
	 */
	protected PsOperandStack operandStack = new PsOperandStack();

	protected PsDictionary errorState;

	protected InterpreterOptions options;

	protected ErrorSink logger;

	public FontProgramInterpreter()
	{
		this(new InterpreterOptions());
	}

	public FontProgramInterpreter(InterpreterOptions options)
	{
		graphicsState = new PsArray();
		pathState = new PsProcedure();
		stackState = new PsExecutionContext();
		errorState = new PsDictionary();
		this.options = options;
		// The logger comes from the shared DiagnosticsConfig instance, not from the options.
		logger = DiagnosticsConfig.getInstance().getLoggerFactory().getReporter();
	}

	@Override
	public final PsArray getGraphicsState()
	{
		return graphicsState;
	}

	@Override
	public final PsProcedure getPathState()
	{
		return pathState;
	}

	@Override
	public final PsExecutionContext getStackState()
	{
		return stackState;
	}

	@Override
	public final PsOperandStack getOperandStack()
	{
		return operandStack;
	}

	@Override
	public final PsDictionary getErrorState()
	{
		return errorState;
	}

	@Override
	public final ErrorSink getLogger()
	{
		return logger;
	}

	@Override
	public final InterpreterOptions getOptions()
	{
		return options;
	}

	private ForwardingContext fontProgram;

	public final ForwardingContext getFontProgram()
	{
		return this.fontProgram;
	}

	public final void setFontProgram(ForwardingContext value)
	{
		this.fontProgram = value;
	}

	@Override
	public final void run(TokenSource fontFile)
	{
		// Any RuntimeException from cursor creation or execution is rethrown as a
		// PostScriptException carrying it as the cause, and the run stops at that token.
		try
		{
			TokenCursor c = createCursor(fontFile);
			while (c.moveNext())
			{
				executeOperator(c);
			}
		}
		catch (RuntimeException ex)
		{
			throw new PostScriptException("Could not run font program", ex);
		}
	}

	protected abstract TokenCursor createCursor(TokenSource fontFile);

	protected abstract void executeOperator(TokenCursor cursor);

	protected final void reportUnsupportedOperator(String operator)
	{
		// Each operator is logged only once per interpreter type
		String reportKey = StringFormatter.concat(new String[] { ObjectUtils.getType(this).getFullName(), operator });
		// The first check avoids locking once a key is known; the second, inside the lock, keeps
		// two threads that both missed it from logging the same operator twice.
		if (!reportedOperators.containsKey(reportKey))
		{
			synchronized (reportedOperators)
			{
				if (!reportedOperators.containsKey(reportKey))
				{
					reportedOperators.add(reportKey, operator);
					logger.logError(
							StringFormatter.format("PostScript error. Operator \"{0}\" is not supported.", new Object[] { operator }));
				}
			}
		}
	}

	public abstract static class OperatorCallback extends MulticastDelegate
	{
		public abstract void invoke();

		/**
		 * Runs invoke through AsyncHelper and returns the handle that endInvoke later takes to
		 * finish the call.
		 */
		public final IAsyncResult beginInvoke(AsyncCallback callback, Object object)
		{
			return AsyncHelper.begin(new AsyncOperation(this, callback, object)
			{
				@Override
				public void execute()
				{
					OperatorCallback.this.invoke();
				}
			});
		}

		public final void endInvoke(IAsyncResult result)
		{
			AsyncHelper.end(this, result);
		}
	}
}
