package com.aspose.drawing.internal.uri;

/**
 * A delegate that takes one argument and returns nothing; the same delegate as {@link Action}.
 *
 * @param <T> the argument type
 */
public abstract class Action1<T> extends Action<T>
{
}
