/*
 * Exception type for the async package; its one constructor passes the message to its base class.
 */
package com.aspose.drawing.internal.async;

/// <summary>
/// Async exception
/// </summary>
@SuppressWarnings("serial")
public class AsyncException extends com.aspose.drawing.internal.Exceptions.Exception {
    public AsyncException(String message) {
        super(message);
    }
}
