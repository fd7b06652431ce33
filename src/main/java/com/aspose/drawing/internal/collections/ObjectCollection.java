package com.aspose.drawing.internal.collections;

/**
 * A growable collection of objects, in the order they were added.
 */
public class ObjectCollection extends java.util.ArrayList<Object> {
    private static final long serialVersionUID = 1L;
}
