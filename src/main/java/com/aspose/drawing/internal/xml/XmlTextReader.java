package com.aspose.drawing.internal.xml;

import com.aspose.drawing.internal.Exceptions.Xml.XmlException;
import com.aspose.drawing.system.io.Stream;

/**
 * A reader of the nodes of an XML text that also reads the text content of elements.
 */
public class XmlTextReader extends XmlReader
{
    /**
     * Makes a reader of the XML text in the stream, from its position to its end.
     */
    public XmlTextReader(Stream stream)
    {
        super(stream);
    }

    /**
     * Passes over processing instructions, comments and whitespace (and moves from an attribute
     * to its element) to the next content node: an element, text, CDATA or end element.
     *
     * @return the type of the node reached; 0 at the end of the text.
     */
    public int moveToContent()
    {
        moveToElement();
        if (getNodeType() == 0 && !read())
        {
            return 0;
        }
        while (isSkippable(getNodeType()))
        {
            if (!read())
            {
                return 0;
            }
        }
        return getNodeType();
    }

    /**
     * Reads the text of the element the reader stands on (text, CDATA and whitespace, joined) and
     * moves past its end element.
     *
     * @return the text; "" for an empty element.
     */
    public String readElementString()
    {
        if (moveToContent() != 1)
        {
            throw new XmlException("The reader does not stand on an element: " + getName());
        }
        if (isEmptyElement())
        {
            read();
            return "";
        }
        read();
        String text = readText();
        if (getNodeType() != 15)
        {
            throw new XmlException("The element holds more than text: " + getName());
        }
        read();
        return text;
    }

    /**
     * Reads the text that follows: from an element, the text at the start of its content; from a
     * text node, that text and the text nodes after it. The reader stops on the first node that is
     * not text.
     *
     * @return the text; "" if none.
     */
    public String readString()
    {
        moveToElement();
        if (getNodeType() == 1)
        {
            if (isEmptyElement())
            {
                return "";
            }
            read();
        }
        return readText();
    }

    /**
     * @return the value of the node the reader stands on, as {@link #getValue()}.
     */
    public String getNodeValue()
    {
        return getValue();
    }

    private String readText()
    {
        StringBuilder text = new StringBuilder();
        while (isText(getNodeType()))
        {
            text.append(getValue());
            if (!read())
            {
                break;
            }
        }
        return text.toString();
    }

    private static boolean isText(int type)
    {
        return type == 3 || type == 4 || type == 13 || type == 14;
    }

    private static boolean isSkippable(int type)
    {
        return type == 7 || type == 8 || type == 10 || type == 13 || type == 14;
    }
}
