package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * A node of an XML document that paths of element names, such as "fontconfig/alias", select
 * from. The kinds are numbered 1 element, 3 text, 9 document.
 */
public class XmlNode
{
    final com.aspose.drawing.internal.xml.XmlNode node;

    XmlNode(com.aspose.drawing.internal.xml.XmlNode node)
    {
        this.node = node;
    }

    public int getKind()
    {
        return node.getNodeType();
    }

    /**
     * @return the text of a text node, or all the text that an element holds.
     */
    public String getText()
    {
        return node.getInnerText();
    }

    /**
     * @return whether the node holds a first child, its value.
     */
    public boolean hasValue()
    {
        return node.getFirstChild() != null;
    }

    /**
     * @return the first child of the node, its value, or {@code null}.
     */
    public XmlNode getValueNode()
    {
        com.aspose.drawing.internal.xml.XmlNode child = node.getFirstChild();
        return child == null ? null : new XmlNode(child);
    }

    /**
     * @return the text that the node holds, or {@code null} if it holds nothing.
     */
    public String getValue()
    {
        return hasValue() ? getText() : null;
    }

    /**
     * @return the first node that the path selects, or {@code null}.
     */
    public XmlNode selectSingleNode(String path)
    {
        for (XmlNode selected : selectNodes(path))
        {
            return selected;
        }
        return null;
    }

    /**
     * @return the elements that the path of element names, separated by '/', selects below this
     *     node, in document order.
     */
    public List<XmlNode> selectNodes(String path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        List<XmlNode> current = new List<XmlNode>();
        current.addItem(this);
        for (String step : path.split("/"))
        {
            List<XmlNode> next = new List<XmlNode>();
            for (XmlNode parent : current)
            {
                for (com.aspose.drawing.internal.xml.XmlNode child : parent.node.getChildNodes())
                {
                    if (child.getNodeType() == 1 && child.getName().equals(step))
                    {
                        next.addItem(new XmlNode(child));
                    }
                }
            }
            current = next;
        }
        return current;
    }
}
