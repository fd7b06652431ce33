package com.aspose.drawing.internal.uri;

/**
 * A delegate that writes content into the stream it is given.
 *
 * @param <T> the stream type
 */
public abstract class StreamSupplier<T> extends Callback<T>
{
}
