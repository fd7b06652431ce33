package com.aspose.drawing.internal.xmpevent;

/**
 * XMP namespace prefix of resource events.
 */
public final class EventNamespace {
    private EventNamespace() {
    }

    /**
     * Literal repeated in EventProperties; changing it here alone leaves those names unchanged.
     */
    public static final String namespace = "stEvt";
}
