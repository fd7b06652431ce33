/*
 * Declares an ApplicationException subtype that adds no fields or constructors of its own.
 */
package com.aspose.drawing.internal.color;

import com.aspose.drawing.internal.Exceptions.ApplicationException;

public class ProfileChainException extends ApplicationException {
}
