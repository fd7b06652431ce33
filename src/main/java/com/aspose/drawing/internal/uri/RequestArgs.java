package com.aspose.drawing.internal.uri;

/**
 * The data of a request event.
 */
public class RequestArgs extends EventArgs
{
}
