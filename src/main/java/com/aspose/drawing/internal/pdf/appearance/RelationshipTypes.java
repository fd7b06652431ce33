/*
 * Holds package relationship-type URI strings as constants for core properties, the
 * digital-signature signature, certificate and origin, and the thumbnail. The private constructor
 * keeps it from being instantiated, and package-private access limits its use to this package.
 */
package com.aspose.drawing.internal.pdf.appearance;

final class RelationshipTypes
{
    public static final String corePropertiesRelationship = "http://schemas.openxmlformats.org/package/2006/relationships/meta data/core-properties";
    public static final String digitalSignatureSignatureRelationship = "http://schemas.openxmlformats.org/package/2006/relationships/digit al-signature/signature";
    public static final String digitalSignatureCertificateRelationship = "http://schemas.openxmlformats.org/package/2006/relationships/digit al-signature/certificate";
    public static final String digitalSignatureOriginRelationship = "http://schemas.openxmlformats.org/package/2006/relationships/digit al-signature/origin";
    public static final String thumbnailRelationship = "http://schemas.openxmlformats.org/package/2006/relationships/meta data/thumbnail";

    // Hide implicit public constructor.
    private RelationshipTypes()
    {
    }

}
