package com.aspose.drawing.internal.uri;

/**
 * The object that raises a callback, handed to the callback first.
 */
public class Sender
{
}
