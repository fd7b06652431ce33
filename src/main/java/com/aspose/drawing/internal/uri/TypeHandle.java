package com.aspose.drawing.internal.uri;

/**
 * The handle of a runtime type, as the type lookups by handle take it.
 */
public final class TypeHandle
{
}
