package com.aspose.drawing.internal.socket;

/**
 * ShutdownFailedException
 *
 * <p>
 *
 * 	Represents a shutdown operation exception
 *
 */
public class ShutdownFailedException extends IllegalStateException {
}
