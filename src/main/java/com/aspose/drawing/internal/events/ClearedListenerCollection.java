package com.aspose.drawing.internal.events;

/**
 * The ClearedListeners of a collection, told in the order they were added.
 */
public class ClearedListenerCollection extends java.util.ArrayList<ClearedListener> {
    private static final long serialVersionUID = 1L;
}
