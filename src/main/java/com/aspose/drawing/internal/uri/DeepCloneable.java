package com.aspose.drawing.internal.uri;

/**
 * An object that can make a copy of itself with copies of the objects that it holds.
 */
public interface DeepCloneable
{
    /**
     * @return a deep copy of the object
     */
    Object deepClone();
}
