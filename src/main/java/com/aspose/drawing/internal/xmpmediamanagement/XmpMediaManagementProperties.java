/*
 * Supplies six xmpMM names built from the xmpMM prefix and a local name, all computed once when
 * the class initializes.
 */
package com.aspose.drawing.internal.xmpmediamanagement;

import com.aspose.drawing.internal.system.StringExtensions;

public final class XmpMediaManagementProperties {
    /**
     * Local names here start with an upper-case letter and write ID fully capitalized; for
     * example, documentId becomes ":DocumentID". The suffix, not the field name, sets the case of
     * the name.
     */
    public static final String derivedFrom = StringExtensions.concat(new String[]{XmpMediaManagementNamespace.prefix, ":DerivedFrom"});
    public static final String documentId = StringExtensions.concat(new String[]{XmpMediaManagementNamespace.prefix, ":DocumentID"});
    public static final String instanceId = StringExtensions.concat(new String[]{XmpMediaManagementNamespace.prefix, ":InstanceID"});
    public static final String originalDocumentId = StringExtensions.concat(new String[]{XmpMediaManagementNamespace.prefix, ":OriginalDocumentID"});
    public static final String renditionClass = StringExtensions.concat(new String[]{XmpMediaManagementNamespace.prefix, ":RenditionClass"});
    public static final String renditionParams = StringExtensions.concat(new String[]{XmpMediaManagementNamespace.prefix, ":RenditionParams"});

    private XmpMediaManagementProperties() {
        //not called
    }
}
