package com.aspose.drawing.internal.xmpversion;

/**
 * XMP namespace prefix of versions.
 */
public final class VersionNamespace {
    private VersionNamespace() {
    }

    /**
     * Literal repeated in VersionProperties; changing it here alone leaves those names unchanged.
     */
    public static final String namespace = "stVer";
}
