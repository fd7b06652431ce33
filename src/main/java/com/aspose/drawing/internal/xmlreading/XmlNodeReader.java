package com.aspose.drawing.internal.xmlreading;

import com.aspose.drawing.internal.xml.XmlReader;
import com.aspose.drawing.system.io.Stream;

/**
 * A forward-only reader of the nodes of an XML text, as {@link XmlReader} reads them, that can
 * hand out a reader of one element and what it holds.
 */
public class XmlNodeReader extends XmlReader
{
    protected XmlNodeReader(Stream stream)
    {
        super(stream);
    }

    private XmlNodeReader(XmlNodeReader parent)
    {
        super(parent);
    }

    /**
     * @return a reader of the element the reader stands on and all that it holds; its first read
     *     gives the element.
     */
    public XmlNodeReader readSubtree()
    {
        return new XmlNodeReader(this);
    }
}
