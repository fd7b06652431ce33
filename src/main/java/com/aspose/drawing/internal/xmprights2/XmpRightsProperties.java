/*
 * Supplies five xmpRights names built from the prefix and a colon-led local name, computed once at
 * class initialization.
 */
package com.aspose.drawing.internal.xmprights2;

import com.aspose.drawing.internal.system.StringExtensions;

public final class XmpRightsProperties {
    public static final String certificate = StringExtensions.concat(new String[]{XmpRightsNamespace.prefix, ":certificate"});
    public static final String marked = StringExtensions.concat(new String[]{XmpRightsNamespace.prefix, ":marked"});
    public static final String owner = StringExtensions.concat(new String[]{XmpRightsNamespace.prefix, ":owner"});
    /**
     * Local names for usageTerms and webStatement are all lower case, ":usageterms" and
     * ":webstatement", unlike their field names.
     */
    public static final String usageTerms = StringExtensions.concat(new String[]{XmpRightsNamespace.prefix, ":usageterms"});
    public static final String webStatement = StringExtensions.concat(new String[]{XmpRightsNamespace.prefix, ":webstatement"});

    private XmpRightsProperties() {
        //not called
    }
}
