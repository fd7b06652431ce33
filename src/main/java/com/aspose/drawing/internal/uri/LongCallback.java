package com.aspose.drawing.internal.uri;

/**
 * A delegate that is told a value, such as an offset once it is known; a {@link Callback}.
 *
 * @param <T> the value type
 */
public abstract class LongCallback<T> extends Callback<T>
{
}
