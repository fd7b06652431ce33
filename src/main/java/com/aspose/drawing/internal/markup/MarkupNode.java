package com.aspose.drawing.internal.markup;

import org.w3c.dom.Node;

/**
 * A node of a markup document, over a node of the Java runtime's DOM.
 */
public class MarkupNode
{
    /**
     * The DOM node; a document replaces it when it loads new content.
     */
    protected Node node;

    protected MarkupNode(Node node)
    {
        this.node = node;
    }

    /**
     * @return the node of the type that fits the DOM node: a container for an element or a
     *     document, else a plain node.
     */
    static MarkupNode wrap(Node node)
    {
        return node.getNodeType() == Node.ELEMENT_NODE || node.getNodeType() == Node.DOCUMENT_NODE
                ? new MarkupContainer(node) : new MarkupNode(node);
    }

    /**
     * @return the qualified name of the node.
     */
    public String getName()
    {
        return node.getNodeName();
    }

    /**
     * @return the text of the node and all it holds.
     */
    public String getInnerText()
    {
        String text = node.getTextContent();
        return text == null ? "" : text;
    }
}
