/*
 * Holds the qualified XMP property names of resource references as static string constants, each
 * built by concatenating the "stRef" prefix with a colon and local name, such as
 * "stRef:documentID".
 */
package com.aspose.drawing.internal.xmpref;

import com.aspose.drawing.internal.uri.StringExtensions;

/**
 * Qualified XMP property names of resource references.
 */
public final class ResourceRefProperties {
    private ResourceRefProperties() {
    }

    /**
     * Each prefix is a literal matching ResourceRefNamespace.namespace rather than a reference to
     * it, so renaming the namespace requires editing all six constants here.
     */
    public static final String alternatePaths = StringExtensions.concat(new String[]{"stRef", ":alternatePaths"});
    public static final String documentId = StringExtensions.concat(new String[]{"stRef", ":documentID"});
    public static final String filePath = StringExtensions.concat(new String[]{"stRef", ":filePath"});
    public static final String fromPart = StringExtensions.concat(new String[]{"stRef", ":fromPart"});
    public static final String instanceId = StringExtensions.concat(new String[]{"stRef", ":instanceID"});
    public static final String versionId = StringExtensions.concat(new String[]{"stRef", ":versionID"});
}
