/*
 * Relays one ImageSaved-style callback to every handler held in the owning event's invocation
 * list, passing the same long argument.
 */
package com.aspose.drawing;

import java.util.Iterator;

class BitmapCallbackRelay extends Bitmap.ImageSavedHandler {

    BitmapCallbackRelay(com.aspose.drawing.ImageSavedEvent owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(long obj) {
        // Reads the owner's list at each call; an exception from one handler skips the remaining
        // handlers.
        for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();) {
            Bitmap.ImageSavedHandler handler = (Bitmap.ImageSavedHandler) iterator.next();
            handler.invoke(obj);
        }

    }

    final com.aspose.drawing.ImageSavedEvent owner;
}
