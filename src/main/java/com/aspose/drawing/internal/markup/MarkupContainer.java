package com.aspose.drawing.internal.markup;

import com.aspose.drawing.internal.Exceptions.Xml.XPathException;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A markup node that holds other nodes (an element or a document) and selects them by an XPath
 * expression.
 */
public class MarkupContainer extends MarkupNode
{
    MarkupContainer(Node node)
    {
        super(node);
    }

    /**
     * @return the nodes that the path selects from this node.
     */
    public MarkupNodeList select(String path)
    {
        return selectWithMappings(path, null);
    }

    /**
     * @return the nodes that the path selects from this node, its prefixes resolved through the
     *     mappings.
     */
    public MarkupNodeList selectWithMappings(String path, NamespaceManager mappings)
    {
        XPath xpath = XPathFactory.newInstance().newXPath();
        if (mappings != null)
        {
            xpath.setNamespaceContext(mappings);
        }
        try
        {
            return new MarkupNodeList((NodeList) xpath.evaluate(path, node, XPathConstants.NODESET));
        }
        catch (XPathExpressionException e)
        {
            throw new XPathException(e.getMessage());
        }
    }
}
