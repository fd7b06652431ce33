package com.aspose.drawing.internal.color;

import com.aspose.drawing.internal.Exceptions.ApplicationException;

/**
 * Throw if mismatched pixel component count with profile were detected.
 */
public class PixelLengthException extends ApplicationException {
}
