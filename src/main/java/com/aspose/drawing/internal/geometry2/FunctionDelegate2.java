package com.aspose.drawing.internal.geometry2;

/**
 * A function of two arguments, as the sequence helpers take it for their selectors.
 */
public abstract class FunctionDelegate2<T1, T2, TResult>
{
    public abstract TResult invoke(T1 first, T2 second);
}
