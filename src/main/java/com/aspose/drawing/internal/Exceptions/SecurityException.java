/*
 * SystemException for a security error, with a fixed message when none is given.
 */
package com.aspose.drawing.internal.Exceptions;

public class SecurityException extends SystemException {
    public SecurityException() {
        super("Security error.");
    }

    public SecurityException(String message) {
        super(message);
    }
}
