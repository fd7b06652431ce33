package com.aspose.drawing.internal.uri;

/**
 * A delegate that takes one argument and returns nothing; a kind of {@link Callback}.
 *
 * @param <T> the argument type
 */
public abstract class Action<T> extends Callback<T>
{
}
