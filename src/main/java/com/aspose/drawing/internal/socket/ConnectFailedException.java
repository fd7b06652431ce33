package com.aspose.drawing.internal.socket;

/**
 * ConnectFailedException
 *
 * <p>
 *
 * 	Represents a connection operation exception
 *
 */
public class ConnectFailedException extends IllegalStateException {
}
