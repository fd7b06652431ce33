package com.aspose.drawing.internal.xml;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.w3c.dom.NamedNodeMap;

/**
 * The attributes of an element.
 */
public class XmlAttributeCollection implements Iterable<XmlAttribute>
{
    private final NamedNodeMap attributes;

    XmlAttributeCollection(NamedNodeMap attributes)
    {
        this.attributes = attributes;
    }

    public int getCount()
    {
        return attributes.getLength();
    }

    public XmlAttribute item(int index)
    {
        return (XmlAttribute) XmlNode.wrap(attributes.item(index));
    }

    /**
     * @return the attribute of the qualified name, or {@code null} if there is none.
     */
    public XmlAttribute getNamedItem(String name)
    {
        return (XmlAttribute) XmlNode.wrap(attributes.getNamedItem(name));
    }

    @Override
    public Iterator<XmlAttribute> iterator()
    {
        return new Iterator<XmlAttribute>()
        {
            private int index;

            @Override
            public boolean hasNext()
            {
                return index < attributes.getLength();
            }

            @Override
            public XmlAttribute next()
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
