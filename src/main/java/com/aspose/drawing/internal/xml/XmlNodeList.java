package com.aspose.drawing.internal.xml;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.w3c.dom.NodeList;

/**
 * A live list of nodes.
 */
public class XmlNodeList implements Iterable<XmlNode>
{
    private final NodeList nodes;

    XmlNodeList(NodeList nodes)
    {
        this.nodes = nodes;
    }

    public int getCount()
    {
        return nodes.getLength();
    }

    /**
     * @return the node at the index, or {@code null} past the end.
     */
    public XmlNode item(int index)
    {
        return XmlNode.wrap(nodes.item(index));
    }

    @Override
    public Iterator<XmlNode> iterator()
    {
        return new Iterator<XmlNode>()
        {
            private int index;

            @Override
            public boolean hasNext()
            {
                return index < nodes.getLength();
            }

            @Override
            public XmlNode next()
            {
                if (!hasNext())
                {
                    throw new NoSuchElementException();
                }
                return item(index++);
            }
        };
    }
}
