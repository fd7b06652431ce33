package com.aspose.drawing.internal.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element of an XML document.
 */
public class XmlElement extends XmlNode
{
    XmlElement(Element element)
    {
        super(element);
    }

    private Element element()
    {
        return (Element) node;
    }

    public boolean hasAttributes()
    {
        return node.hasAttributes();
    }

    public boolean hasAttribute(String name)
    {
        return element().hasAttribute(name);
    }

    /**
     * @return the value of the attribute, or "" if the element has none of that name.
     */
    public String getAttribute(String name)
    {
        return element().getAttribute(name);
    }

    public XmlNodeList getElementsByTagName(String name)
    {
        return new XmlNodeList(element().getElementsByTagName(name));
    }

    /**
     * Replaces what the element holds with the root element of the XML text.
     */
    public void loadXml(String xml)
    {
        XmlDocument parsed = new XmlDocument();
        parsed.loadXml(xml);
        while (node.getFirstChild() != null)
        {
            node.removeChild(node.getFirstChild());
        }
        Node imported = node.getOwnerDocument().importNode(parsed.getDocumentElement().node, true);
        node.appendChild(imported);
    }

    /**
     * @return the markup of the element; the same as {@link #getOuterXml()}.
     */
    public String toXmlString()
    {
        return getOuterXml();
    }
}
