package com.aspose.drawing.internal.collections;

/**
 * A growable list of keys, in the order they were added.
 */
public class KeyList extends java.util.ArrayList<Object> {
    private static final long serialVersionUID = 1L;
}
