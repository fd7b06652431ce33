package com.aspose.drawing.internal.xml;

import org.w3c.dom.Attr;

/**
 * An attribute of an element.
 */
public class XmlAttribute extends XmlNode
{
    XmlAttribute(Attr attribute)
    {
        super(attribute);
    }
}
