package com.aspose.drawing.internal.events;

/**
 * The RemovedListeners of a collection, told in the order they were added.
 */
public class RemovedListenerCollection extends java.util.ArrayList<RemovedListener> {
    private static final long serialVersionUID = 1L;
}
