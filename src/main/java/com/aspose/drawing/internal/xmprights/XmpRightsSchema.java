/*
 * Builds the rights-management schema node under the xmpRights prefix and its namespace URI.
 * setAttribute turns text for the marked key into a BooleanValue and passes other keys to the base
 * class. The typed setters wrap their arguments in BooleanValue, StringValue, XmpArray or
 * LangAlternative and store them under XmpRightsProperties names.
 */
package com.aspose.drawing.internal.xmprights;

public final class XmpRightsSchema extends com.aspose.drawing.internal.geometry2.XmlNamespacedNode {
    private static final com.aspose.drawing.internal.arrays4.StringIndexMap knownNames = new
                                                                                         com.aspose.drawing.internal.arrays4.StringIndexMap(
            new String[]{"xmpRights:marked", "xmpRights:usageterms"});

    public XmpRightsSchema() {
        super("xmpRights", "http://ns.adobe.com/xap/1.0/rights/");
    }

    @Override
    public void setAttribute(String key, String value) {
        // A null or empty key is refused before any lookup.
        if (com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(key)) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("key",
                                                                                   "Key should be provided for XMP Rights Management namespace");
        }

        // The key is lowercased for the lookup only, and the key as given is what gets stored.
        // Index 0 parses the text, so null or empty text throws from the BooleanValue constructor.
        if (knownNames.indexOf(com.aspose.drawing.internal.uri.StringFormatter.toLowerInvariant(key)) == 0) {
            setAttribute(key, new com.aspose.drawing.internal.basictypes.BooleanValue(value));
        } else {
            super.setAttribute(key, value);
        }
    }

    /**
     * Wraps the text in a StringValue and stores it under the certificate property without parsing
     * it.
     */
    public void parseXmlFragment(String xml) {
        setAttribute(com.aspose.drawing.internal.xmprights2.XmpRightsProperties.certificate,
                    new com.aspose.drawing.internal.basictypes.StringValue(xml));
    }

    public void setMarked(boolean flag) {
        setAttribute(com.aspose.drawing.internal.xmprights2.XmpRightsProperties.marked,
                    new com.aspose.drawing.internal.basictypes.BooleanValue(flag));
    }

    public void setOwners(String[] owners) {
        // The owners array is wrapped in an XmpArray before it is stored under the owner property.
        com.aspose.drawing.internal.xmp.XmpArray array = new com.aspose.drawing.internal.xmp.XmpArray(0, owners);
        setAttribute(com.aspose.drawing.internal.xmprights2.XmpRightsProperties.owner, array);
    }

    public void setUsageTerms(com.aspose.drawing.internal.xmp.LangAlternative usageTerms) {
        // A null argument is refused here, while setWebStatement accepts null text inside its
        // StringValue.
        if (usageTerms == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("usageTerms");
        }

        setAttribute(com.aspose.drawing.internal.xmprights2.XmpRightsProperties.usageTerms, usageTerms);
    }

    public void setWebStatement(String webStatement) {
        setAttribute(com.aspose.drawing.internal.xmprights2.XmpRightsProperties.webStatement,
                    new com.aspose.drawing.internal.basictypes.StringValue(webStatement));
    }
}
