package com.aspose.drawing.internal.uri;

/**
 * Base of the event data that carries an exception.
 */
public class ExceptionBase extends EventArgs
{
}
