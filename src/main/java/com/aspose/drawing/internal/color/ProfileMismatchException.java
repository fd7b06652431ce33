package com.aspose.drawing.internal.color;

import com.aspose.drawing.internal.Exceptions.ApplicationException;

/**
 * Throw if trying to mix profiles with different color spaces.
 */
public class ProfileMismatchException extends ApplicationException {
}
