package com.aspose.drawing.internal.xml;

import com.aspose.drawing.internal.Exceptions.Xml.XmlException;

import java.io.StringWriter;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * A node of an XML document, over a node of the Java runtime's DOM. The node types are numbered
 * 1 element, 2 attribute, 3 text, 4 CDATA, 7 processing instruction, 8 comment, 9 document.
 */
public class XmlNode
{
    final Node node;

    XmlNode(Node node)
    {
        this.node = node;
    }

    /**
     * @return the node of the type that fits the DOM node, or {@code null} for {@code null}.
     */
    static XmlNode wrap(Node node)
    {
        if (node == null)
        {
            return null;
        }
        if (node instanceof Element)
        {
            return new XmlElement((Element) node);
        }
        if (node instanceof Attr)
        {
            return new XmlAttribute((Attr) node);
        }
        if (node instanceof ProcessingInstruction)
        {
            return new XmlProcessingInstruction((ProcessingInstruction) node);
        }
        if (node instanceof Document)
        {
            return new XmlDocument((Document) node);
        }
        return new XmlNode(node);
    }

    /**
     * @return the qualified name: "prefix:local" for an element or attribute, the target of a
     *     processing instruction, "#text" for text.
     */
    public String getName()
    {
        return node.getNodeName();
    }

    /**
     * @return the prefix of the name, or "" if it has none.
     */
    public String getPrefix()
    {
        return node.getPrefix() == null ? "" : node.getPrefix();
    }

    /**
     * @return the namespace of the name, or "" if it has none.
     */
    public String getNamespaceUri()
    {
        return node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
    }

    public int getNodeType()
    {
        return node.getNodeType();
    }

    /**
     * @return the value of an attribute, text or processing instruction; {@code null} for an
     *     element or document.
     */
    public String getValue()
    {
        return node.getNodeValue();
    }

    /**
     * @return the text of the node and all that it holds.
     */
    public String getInnerText()
    {
        return node.getTextContent();
    }

    public XmlNode getFirstChild()
    {
        return wrap(node.getFirstChild());
    }

    public XmlNode getLastChild()
    {
        return wrap(node.getLastChild());
    }

    public XmlNodeList getChildNodes()
    {
        return new XmlNodeList(node.getChildNodes());
    }

    /**
     * @return the attributes of an element, or {@code null} for another node.
     */
    public XmlAttributeCollection getAttributes()
    {
        return node.getAttributes() == null ? null : new XmlAttributeCollection(node.getAttributes());
    }

    public XmlDocument getOwnerDocument()
    {
        Document owner = node.getOwnerDocument();
        return owner == null ? null : new XmlDocument(owner);
    }

    /**
     * @return the markup of the node and all that it holds.
     */
    public String getOuterXml()
    {
        return serialize(node);
    }

    /**
     * @return the markup of what the node holds, without the node itself.
     */
    public String getInnerXml()
    {
        StringBuilder xml = new StringBuilder();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        {
            xml.append(serialize(child));
        }
        return xml.toString();
    }

    @Override
    public boolean equals(Object value)
    {
        return value instanceof XmlNode && ((XmlNode) value).node == node;
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(node);
    }

    static String serialize(Node node)
    {
        if (node.getNodeType() == Node.TEXT_NODE)
        {
            return escape(node.getNodeValue());
        }
        try
        {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter text = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(text));
            return text.toString();
        }
        catch (TransformerException e)
        {
            throw new XmlException(e.getMessage());
        }
    }

    private static String escape(String text)
    {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
