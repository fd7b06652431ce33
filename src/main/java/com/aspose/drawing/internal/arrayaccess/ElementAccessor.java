/*
 * Typed get and set for an array passed as plain Object.
 */
package com.aspose.drawing.internal.arrayaccess;

interface ElementAccessor<T>
{
    T get(Object array, int index);

    void set(Object array, int index, T value);
}
