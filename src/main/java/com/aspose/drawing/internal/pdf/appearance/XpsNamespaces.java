/*
 * Holds namespace URI strings for package and XPS markup as constants: content types, core
 * properties, digital signatures, relationships, discard control, document structure, print schema
 * framework and keywords, resource-dictionary keys and signature definitions. It cannot be
 * instantiated and is visible only within this package.
 */
package com.aspose.drawing.internal.pdf.appearance;

final class XpsNamespaces
{
    public static final String contentTypesNamespace = "http://schemas.openxmlformats.org/package/2006/content-types";
    public static final String corePropertiesNamespace = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
    public static final String digitalSignatureNamespace = "http://schemas.openxmlformats.org/package/2006/digital-signature";
    public static final String relationshipsNamespace = "http://schemas.openxmlformats.org/package/2006/relationships";
    public static final String discardControlNamespace = "http://schemas.microsoft.com/xps/2005/06/discard-control";
    public static final String documentStructureNamespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure";
    public static final String xpsSchemaNamespace = "http://schemas.microsoft.com/xps/2005/06";
    /**
     * xpsSchemaNamespace, xpsSchemaNamespaceB and xpsSchemaNamespaceC hold the same string, so a
     * comparison against any one of them gives the same result.
     */
    public static final String xpsSchemaNamespaceB = "http://schemas.microsoft.com/xps/2005/06";
    public static final String xpsSchemaNamespaceC = "http://schemas.microsoft.com/xps/2005/06";
    public static final String printSchemaFramework = "http://schemas.microsoft.com/windows/2003/08/printing/printsche maframework";
    public static final String printSchemaKeywords = "http://schemas.microsoft.com/windows/2003/08/printing/printsche makeywords";
    public static final String resourceDictionaryKeyNamespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key";
    public static final String signatureDefinitionsNamespace = "http://schemas.microsoft.com/xps/2005/06/signature-definitions";
    /**
     * Holds the same string as documentStructureNamespace, so the two are interchangeable in
     * comparisons.
     */
    public static final String documentStructureSecondaryNamespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure";

    // Hide implicit public constructor.
    private XpsNamespaces()
    {
    }

}
