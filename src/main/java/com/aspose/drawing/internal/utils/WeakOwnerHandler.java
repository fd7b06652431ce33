/*
 * Implements an event handler that holds its owner only weakly, so subscribing does not keep the
 * owner alive; once the owner is collected, invoke does nothing instead of calling handle.
 */
package com.aspose.drawing.internal.utils;

import com.aspose.drawing.internal.uri.EventArgs;
import com.aspose.drawing.internal.uri.EventHandler;

import java.lang.ref.WeakReference;

public abstract class WeakOwnerHandler<Owner, Arg extends EventArgs> extends EventHandler<Arg> {

    private final WeakReference<Owner> ownerRef;

    public WeakOwnerHandler(Owner owner) {
        this.ownerRef = new WeakReference<Owner>(owner);
    }

    @Override
    public void invoke(Object sender, Arg args) {
        final Object ownerInst = ownerRef.get();
        if (ownerInst != null) {
            this.handle((Owner) ownerInst, sender, args);
        }
    }

    protected abstract void handle(Owner owner, Object sender, Arg args);

}
