package com.aspose.drawing.internal.uri;

/**
 * Marks a value type whose state can be copied into another instance with CloneTo, or into a new
 * one with Clone (both declared by {@link CloneableBase}).
 *
 * @param <T> the value type
 */
public interface CloneableTo<T>
{
}
