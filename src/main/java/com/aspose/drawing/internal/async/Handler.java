package com.aspose.drawing.internal.async;

/**
 * This is the action form accepted by AsyncFactory.adapt.
 */
public interface Handler {
    /**
    Handles the given context.

    @param context The context.
    */
    public void handle(Context context);
}
