/*
 * Base interpreter exception; the constructors pass an optional message and cause to
 * ApplicationException, with separate overloads for RuntimeException and general Exception causes.
 */
package com.aspose.drawing.internal.postscript.errors;

import com.aspose.drawing.internal.Exceptions.ApplicationException;

public class InterpreterException extends ApplicationException
{
	public InterpreterException()
	{
	}

	public InterpreterException(String message)
	{
		super(message);
	}

	public InterpreterException(String message, RuntimeException innerException)
	{
		super(message, innerException);
	}

	public InterpreterException(String message, Exception innerException)
	{
		super(message, innerException);
	}
}
