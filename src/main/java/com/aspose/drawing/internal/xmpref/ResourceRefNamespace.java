package com.aspose.drawing.internal.xmpref;

/**
 * XMP namespace prefix of resource references.
 */
public final class ResourceRefNamespace {
    private ResourceRefNamespace() {
    }

    /**
     * Literal repeated in ResourceRefProperties; changing it here alone leaves those names
     * unchanged.
     */
    public static final String namespace = "stRef";
}
