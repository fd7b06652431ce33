package com.aspose.drawing.internal.pathmodel;

/**
 * Raised while a visitor walks the slide tree to stop the walk; containers still close the
 * node being visited before it propagates.
 */
public class VisitException extends com.aspose.drawing.internal.exceptions.DrawingException
{
	/**
	 * Creates the exception with a message that tells why the walk stopped.
	 *
	 * @param message the message
	 */
	public VisitException(String message)
	{
		super(message);
	}
}
