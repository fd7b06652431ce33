package com.aspose.drawing.internal.socket;

/**
 * WriteFailedException
 *
 * <p>
 *
 * 	Represents a write operation exception
 *
 */
public class WriteFailedException extends IllegalStateException {
}
