/*
 * Holds the qualified XMP property names of versions, each built by concatenating the "stVer"
 * prefix with a colon and local name, such as "stVer:modifyDate".
 */
package com.aspose.drawing.internal.xmpversion;

import com.aspose.drawing.internal.uri.StringExtensions;

/**
 * Qualified XMP property names of versions.
 */
public final class VersionProperties {
    private VersionProperties() {
    }

    /**
     * The prefix literal duplicates VersionNamespace.namespace instead of referencing it, so both
     * must change together.
     */
    public static final String comments = StringExtensions.concat(new String[]{"stVer", ":comments"});
    public static final String event = StringExtensions.concat(new String[]{"stVer", ":event"});
    public static final String modifier = StringExtensions.concat(new String[]{"stVer", ":modifier"});
    public static final String modifyDate = StringExtensions.concat(new String[]{"stVer", ":modifyDate"});
    public static final String version = StringExtensions.concat(new String[]{"stVer", ":version"});
}
