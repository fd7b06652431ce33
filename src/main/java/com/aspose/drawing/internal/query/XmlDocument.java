package com.aspose.drawing.internal.query;

/**
 * An XML document that paths of element names select nodes from; a path starts at the root
 * element, as in "fontconfig/include".
 */
public class XmlDocument extends XmlNode
{
    public XmlDocument()
    {
        super(new com.aspose.drawing.internal.xml.XmlDocument());
    }

    /**
     * Loads the document from the file; external DTDs are not read.
     */
    public void load(String path)
    {
        ((com.aspose.drawing.internal.xml.XmlDocument) node).load(path);
    }
}
