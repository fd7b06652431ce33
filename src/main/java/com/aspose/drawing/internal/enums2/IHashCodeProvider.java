package com.aspose.drawing.internal.enums2;

/**
 * Supplies the hash codes of keys.
 */
public interface IHashCodeProvider {
    /**
     * The hash code of the object.
     */
    int hashOf(Object obj);
}
