package com.aspose.drawing.internal.socket;

/**
 * AcceptFailedException
 *
 * <p>
 *
 * 	Represents an accept operation exception
 *
 */
public class AcceptFailedException extends IllegalStateException {
}
