/*
 * Exception for authentication failures. The no-argument form supplies a fixed default message,
 * and the other forms forward the message and cause to SystemException.
 */
package com.aspose.drawing.internal.Exceptions.Security.Authentication;

import com.aspose.drawing.internal.Exceptions.SystemException;

public class AuthenticationException extends SystemException
{
	public AuthenticationException()
	{
		super("Authentication exception.");
	}

	public AuthenticationException(String message)
	{
		super(message);
	}

	public AuthenticationException(String message, Exception innerException)
	{
		super(message, innerException);
	}
}
