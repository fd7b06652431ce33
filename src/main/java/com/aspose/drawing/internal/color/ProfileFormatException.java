/*
 * Declares an ApplicationException subtype whose only constructor passes its message to the base.
 */
package com.aspose.drawing.internal.color;

import com.aspose.drawing.internal.Exceptions.ApplicationException;

public class ProfileFormatException extends ApplicationException {
    public ProfileFormatException(String message) {
        super(message);
    }
}
