/*
 * Interpreter exception that FontProgramInterpreter.run throws around any runtime failure; its
 * constructors mirror InterpreterException's and forward to them.
 */
package com.aspose.drawing.internal.postscript.errors;

public class PostScriptException extends InterpreterException
{
	public PostScriptException()
	{
	}

	public PostScriptException(String message)
	{
		super(message);
	}

	public PostScriptException(String message, RuntimeException innerException)
	{
		super(message, innerException);
	}

	public PostScriptException(String message, Exception innerException)
	{
		super(message, innerException);
	}
}
