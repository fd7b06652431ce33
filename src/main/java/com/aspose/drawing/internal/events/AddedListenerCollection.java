package com.aspose.drawing.internal.events;

/**
 * The AddedListeners of a collection, told in the order they were added.
 */
public class AddedListenerCollection extends java.util.ArrayList<AddedListener> {
    private static final long serialVersionUID = 1L;
}
