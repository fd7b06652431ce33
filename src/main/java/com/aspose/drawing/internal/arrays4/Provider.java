/*
 * Callback interface that supplies a value of type T on demand.
 */
package com.aspose.drawing.internal.arrays4;

public interface Provider<T>
{
    T provide();
}
