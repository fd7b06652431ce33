/*
 * Builds the XMP media-management schema node on top of XmlNamespacedNode. setAttribute maps known
 * string keys through a StringIndexMap to dedicated setters, and typed setters store values under
 * XmpMediaManagementProperties names. UUID overloads convert to GuidFormatter and delegate.
 * GuidFormatter overloads wrap the id text in a Guid value, and String overloads store the text
 * through addStringAttribute.
 */
package com.aspose.drawing.internal.xmpmm;

public final class XmpMmSchema extends com.aspose.drawing.internal.geometry2.XmlNamespacedNode {
    /**
     * An entry's position in this array is its case number in setAttribute, so reordering entries
     * changes which setter a key reaches.
     */
    private static final com.aspose.drawing.internal.arrays4.StringIndexMap knownNames = new
                                                                                         com.aspose.drawing.internal.arrays4.StringIndexMap(
            new String[]{"xmpMM:DerivedFrom", "", "", "xmpMM:OriginalDocumentID"});

    public XmpMmSchema() {
        super("", "");
    }

    @Override
    public void setAttribute(String key, String value) {
        // Index 0 is refused, 1 stores the text as the instance id, 2 as the document id and 3 as
        // the original document id; any other index goes to the base class.
        switch (knownNames.indexOf(key)) {
            case 0:
                throw new com.aspose.drawing.internal.Exceptions.NotSupportedException(
                        "Use index operator to assign the value.");
            case 1:
                parseXmlFragment(value);
                break;
            case 2:
                setDocumentId(value);
                break;
            case 3:
                setVersionId(value);
                break;
            default:
                super.setAttribute(key, value);
                break;
        }
    }

    /**
     * Goes through the base-class overload that takes a reference object, not through the string
     * switch above.
     */
    public void setDerivedFrom(com.aspose.drawing.internal.resourceref.ResourceRef resourceRef) {
        setAttribute(com.aspose.drawing.internal.xmpmediamanagement.XmpMediaManagementProperties.derivedFrom, resourceRef);
    }

    public void setInstanceId(java.util.UUID id) {
        setInstanceId(com.aspose.drawing.internal.uri.GuidFormatter.fromUuid(id));
    }

    /**
     * The id is rendered with toString and wrapped in a Guid before it is stored.
     */
    public void setInstanceId(com.aspose.drawing.internal.uri.GuidFormatter id) {
        setAttribute(com.aspose.drawing.internal.xmpmediamanagement.XmpMediaManagementProperties.instanceId,
                    new com.aspose.drawing.internal.xmptypes.Guid(id.toString()));
    }

    /**
     * Stores the given text unchanged as the instanceId string attribute; nothing is parsed here.
     */
    public void parseXmlFragment(String xml) {
        addStringAttribute(com.aspose.drawing.internal.xmpmediamanagement.XmpMediaManagementProperties.instanceId, xml);
    }

    public void setDocumentId(java.util.UUID id) {
        setDocumentId(com.aspose.drawing.internal.uri.GuidFormatter.fromUuid(id));
    }

    public void setDocumentId(com.aspose.drawing.internal.uri.GuidFormatter id) {
        setAttribute(com.aspose.drawing.internal.xmpmediamanagement.XmpMediaManagementProperties.documentId,
                    new com.aspose.drawing.internal.xmptypes.Guid(id.toString()));
    }

    /**
     * setAttribute case 2 reaches this String overload, and it uses addStringAttribute, so it
     * never re-enters the switch.
     */
    public void setDocumentId(String documentId) {
        addStringAttribute(com.aspose.drawing.internal.xmpmediamanagement.XmpMediaManagementProperties.documentId, documentId);
    }

    public void setVersionId(java.util.UUID id) {
        setVersionId(com.aspose.drawing.internal.uri.GuidFormatter.fromUuid(id));
    }

    /**
     * Writes originalDocumentId, the same property that setAttribute case 3 reaches with text.
     */
    public void setVersionId(com.aspose.drawing.internal.uri.GuidFormatter id) {
        setAttribute(com.aspose.drawing.internal.xmpmediamanagement.XmpMediaManagementProperties.originalDocumentId,
                    new com.aspose.drawing.internal.xmptypes.Guid(id.toString()));
    }

    public void setVersionId(String versionId) {
        addStringAttribute(com.aspose.drawing.internal.xmpmediamanagement.XmpMediaManagementProperties.originalDocumentId, versionId);
    }
}
