/*
 * Relays one image-initialized callback to every handler in the owning event's invocation list,
 * passing the same long argument to each.
 */
package com.aspose.drawing;

import java.util.Iterator;

class BitmapEventRelay extends Bitmap.ImageInitializedHandler {

    BitmapEventRelay(ImageInitializedEvent owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(long obj) {
        // Handlers run in list order; an exception from one stops the rest.
        for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();) {
            Bitmap.ImageInitializedHandler callback = (Bitmap.ImageInitializedHandler) iterator.next();
            callback.invoke(obj);
        }

    }

    final ImageInitializedEvent owner;
}
