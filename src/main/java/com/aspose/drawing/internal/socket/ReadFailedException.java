package com.aspose.drawing.internal.socket;

/**
 * ReadFailedException
 *
 * <p>
 *
 * 	Represents a read operation exception
 *
 */
public class ReadFailedException extends IllegalStateException {
}
