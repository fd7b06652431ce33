/*
 * Authentication failure for rejected credentials. Each constructor forwards to
 * AuthenticationException, and the no-argument one supplies its own default text.
 */
package com.aspose.drawing.internal.Exceptions.Security.Authentication;

public class InvalidCredentialException extends AuthenticationException
{
	public InvalidCredentialException()
	{
		super("Invalid credentials exception.");
	}

	public InvalidCredentialException(String message)
	{
		super(message);
	}

	public InvalidCredentialException(String message, Exception innerException)
	{
		super(message, innerException);
	}
}
