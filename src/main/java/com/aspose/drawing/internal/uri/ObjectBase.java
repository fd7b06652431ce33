package com.aspose.drawing.internal.uri;

/**
 * Base of the classes that carry the data of an event.
 */
public class ObjectBase extends EventArgs
{
}
