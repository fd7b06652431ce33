package com.aspose.drawing.internal.collections;

/**
 * A growable list of strings, in the order they were added.
 */
public class StringCollection extends java.util.ArrayList<String> {
    private static final long serialVersionUID = 1L;
}
