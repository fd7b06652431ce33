/*
 * Presents a DOM NodeList as an iterable of markup nodes: each step of the iterator wraps the next
 * DOM node through MarkupNode.wrap, so elements and documents come back as containers and other
 * nodes as plain nodes.
 */
package com.aspose.drawing.internal.markup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.w3c.dom.NodeList;

/**
 * The nodes that a path selects, in document order.
 */
public class MarkupNodeList implements Iterable<MarkupNode>
{
    private final NodeList nodes;

    MarkupNodeList(NodeList nodes)
    {
        this.nodes = nodes;
    }

    public int getCount()
    {
        return nodes.getLength();
    }

    @Override
    public Iterator<MarkupNode> iterator()
    {
        return new Iterator<MarkupNode>()
        {
            private int index;

            @Override
            public boolean hasNext()
            {
                return index < nodes.getLength();
            }

            @Override
            public MarkupNode next()
            {
                if (!hasNext())
                {
                    throw new NoSuchElementException();
                }
                // Each call makes a new wrapper, so two passes over the list give distinct objects
                // for the same DOM node.
                return MarkupNode.wrap(nodes.item(index++));
            }
        };
    }
}
