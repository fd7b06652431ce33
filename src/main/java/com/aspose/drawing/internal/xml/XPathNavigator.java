package com.aspose.drawing.internal.xml;

/**
 * A cursor over the nodes of an XML document, as the stylesheet errors name it.
 */
public abstract class XPathNavigator
{
    /**
     * @return the URI of the document the cursor is in.
     */
    public abstract String getUri();
}
