/*
 * Supplies seven basic xmp names, each built from XmpNamespace.prefix and a colon-led local name.
 * Reading that prefix does not initialize XmpNamespace, because a static final String set to a
 * literal is inlined by the compiler. The names themselves are computed once when this class
 * initializes.
 */
package com.aspose.drawing.internal.xmp3;

import com.aspose.drawing.internal.system.StringExtensions;

public final class XmpBasicProperties {
    public static final String createDate = StringExtensions.concat(new String[]{XmpNamespace.prefix, ":createdate"});
    public static final String creatorTool = StringExtensions.concat(new String[]{XmpNamespace.prefix, ":creatortool"});
    public static final String identifier = StringExtensions.concat(new String[]{XmpNamespace.prefix, ":identifier"});
    public static final String label = StringExtensions.concat(new String[]{XmpNamespace.prefix, ":label"});
    public static final String metadataDate = StringExtensions.concat(new String[]{XmpNamespace.prefix, ":metadatadate"});
    /**
     * Unlike the other local names here, ":modifyDate" keeps an upper-case D, and the resulting
     * name carries that case.
     */
    public static final String modifyDate = StringExtensions.concat(new String[]{XmpNamespace.prefix, ":modifyDate"});
    public static final String rating = StringExtensions.concat(new String[]{XmpNamespace.prefix, ":rating"});

    private XmpBasicProperties() {
        //not called
    }
}
