package com.aspose.drawing.internal.xml;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.Xml.XmlException;
import com.aspose.drawing.internal.filesystem.TextReader;
import com.aspose.drawing.internal.uri.DateTimeValue;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A forward-only reader of the nodes of an XML text. The node types are numbered 1 element,
 * 3 text, 4 CDATA, 7 processing instruction, 8 comment, 13 whitespace, 15 end element; an element
 * with no content is read as one empty element, without an end element. The namespace
 * declarations of an element are among its attributes.
 */
public class XmlReader
{
    private final List<Node> nodes;
    private int index = -1;
    /**
     * The attribute the reader stands on, or -1 when it stands on the node itself.
     */
    private int attributeIndex = -1;
    /**
     * The depth of the next element while the text is parsed.
     */
    private int depth;

    XmlReader(String text, XmlReaderSettings settings)
    {
        nodes = new ArrayList<>();
        parse(text, settings == null ? new XmlReaderSettings() : settings);
    }

    /**
     * Makes a reader of the XML text in the stream, from its position to its end.
     */
    protected XmlReader(com.aspose.drawing.system.io.Stream stream)
    {
        this(readText(stream), null);
    }

    /**
     * Makes a reader of the element that the given reader stands on and all that it holds.
     */
    protected XmlReader(XmlReader parent)
    {
        int start = Math.max(parent.index, 0);
        nodes = parent.nodes.subList(start, Math.min(parent.endOf(start) + 1, parent.nodes.size()));
    }

    /**
     * @return a reader of the XML file.
     */
    public static XmlReader create(String path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        try (InputStream input = new FileInputStream(path))
        {
            return create(input, null);
        }
        catch (IOException e)
        {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    /**
     * @return a reader of the XML text that the text reader gives.
     */
    public static XmlReader create(TextReader input)
    {
        return create(input, null);
    }

    /**
     * @return a reader of the XML text that the text reader gives.
     */
    public static XmlReader create(TextReader input, XmlReaderSettings settings)
    {
        if (input == null)
        {
            throw new ArgumentNullException("input");
        }
        return new XmlReader(input.readToEnd(), settings);
    }

    private static XmlReader create(InputStream input, XmlReaderSettings settings) throws IOException
    {
        byte[] bytes = input.readAllBytes();
        String encoding = detectEncoding(bytes);
        return new XmlReader(new String(bytes, java.nio.charset.Charset.forName(encoding)), settings);
    }

    /**
     * Moves to the next node.
     *
     * @return {@code false} at the end of the text.
     */
    public boolean read()
    {
        attributeIndex = -1;
        if (index < nodes.size())
        {
            index++;
        }
        return index < nodes.size();
    }

    public int getNodeType()
    {
        if (attributeIndex >= 0)
        {
            return 2;
        }
        Node node = current();
        return node == null ? 0 : node.type;
    }

    /**
     * @return the qualified name of the element or attribute, or the target of the processing
     *     instruction; "" for text.
     */
    public String getName()
    {
        if (attributeIndex >= 0)
        {
            return current().attributes.get(attributeIndex).name;
        }
        Node node = current();
        return node == null ? "" : node.name;
    }

    public String getNamespaceUri()
    {
        if (attributeIndex >= 0)
        {
            return current().attributes.get(attributeIndex).namespace;
        }
        Node node = current();
        return node == null ? "" : node.namespace;
    }

    /**
     * @return the value of the attribute, text or processing instruction; "" for an element.
     */
    public String getValue()
    {
        if (attributeIndex >= 0)
        {
            return current().attributes.get(attributeIndex).value;
        }
        Node node = current();
        return node == null ? "" : node.value;
    }

    public boolean hasAttributes()
    {
        return getAttributeCount() > 0;
    }

    public int getAttributeCount()
    {
        Node node = current();
        return node == null || node.attributes == null ? 0 : node.attributes.size();
    }

    /**
     * @return the value of the attribute of the qualified name, or {@code null} if there is none.
     */
    public String getAttribute(String name)
    {
        for (int i = 0; i < getAttributeCount(); i++)
        {
            Node attribute = current().attributes.get(i);
            if (attribute.name.equals(name))
            {
                return attribute.value;
            }
        }
        return null;
    }

    /**
     * Moves to the attribute at the index.
     */
    public void moveToAttribute(int i)
    {
        if (i < 0 || i >= getAttributeCount())
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("i");
        }
        attributeIndex = i;
    }

    /**
     * @return the name without its prefix.
     */
    public String getLocalName()
    {
        String name = getName();
        return name.substring(name.indexOf(':') + 1);
    }

    /**
     * @return whether the reader stands on an element written as {@code <name/>}.
     */
    public boolean isEmptyElement()
    {
        Node node = current();
        return attributeIndex < 0 && node != null && node.empty;
    }

    /**
     * Moves to the attribute of the qualified name.
     *
     * @return {@code false}, the reader not moved, if the node has no such attribute.
     */
    public boolean moveToAttribute(String name)
    {
        for (int i = 0; i < getAttributeCount(); i++)
        {
            if (current().attributes.get(i).name.equals(name))
            {
                attributeIndex = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Moves to the next attribute of the element.
     *
     * @return {@code false} after the last one.
     */
    public boolean moveToNextAttribute()
    {
        if (attributeIndex + 1 < getAttributeCount())
        {
            attributeIndex++;
            return true;
        }
        return false;
    }

    /**
     * Moves from an attribute back to its element.
     *
     * @return {@code true} if the reader stood on an attribute.
     */
    public boolean moveToElement()
    {
        boolean moved = attributeIndex >= 0;
        attributeIndex = -1;
        return moved;
    }

    /**
     * Passes over comments, processing instructions and whitespace, then tells whether the reader
     * stands on an element of the qualified name.
     */
    public boolean isStartElement(String name)
    {
        attributeIndex = -1;
        if (index < 0)
        {
            read();
        }
        while (current() != null && (current().type == 7 || current().type == 8 || current().type == 13))
        {
            read();
        }
        return current() != null && current().type == 1 && current().name.equals(name);
    }

    /**
     * Moves past the element the reader stands on, with all that it holds, to the node after it;
     * from any other node, moves to the next node.
     */
    public void skip()
    {
        attributeIndex = -1;
        if (index >= 0 && index < nodes.size())
        {
            index = endOf(index) + 1;
        }
        else
        {
            read();
        }
    }

    /**
     * @return the processing instruction the reader stands on, in a document of its own.
     */
    public XmlProcessingInstruction getCurrentPi()
    {
        Node node = current();
        if (node == null || node.type != 7)
        {
            return null;
        }
        XmlDocument owner = new XmlDocument();
        org.w3c.dom.Document document = (org.w3c.dom.Document) owner.node;
        return new XmlProcessingInstruction(document.createProcessingInstruction(node.name, node.value));
    }

    /**
     * Reads the text of the element the reader stands on as a date and time, and moves past the
     * element.
     */
    public DateTimeValue readElementContentAsDateTime()
    {
        Node element = current();
        StringBuilder text = new StringBuilder();
        if (element != null && !element.empty)
        {
            while (read() && current().type != 15)
            {
                text.append(current().value);
            }
        }
        read();
        try
        {
            return DateTimeValue.parse(text.toString());
        }
        catch (RuntimeException e)
        {
            throw new XmlException(e.getMessage());
        }
    }

    /**
     * Ends the reading: {@link #read()} gives {@code false} from now on.
     */
    public void close()
    {
        attributeIndex = -1;
        index = nodes.size();
    }

    /**
     * @return the element the reader stands on, with its attributes, made in the document.
     */
    XmlNode readElement(XmlDocument document)
    {
        if (index < 0)
        {
            read();
        }
        Node node = current();
        if (node == null || node.type != 1)
        {
            return null;
        }
        org.w3c.dom.Document target = (org.w3c.dom.Document) document.node;
        org.w3c.dom.Element element = node.namespace.isEmpty()
                ? target.createElement(node.name)
                : target.createElementNS(node.namespace, node.name);
        for (Node attribute : node.attributes)
        {
            if (attribute.name.equals("xmlns") || attribute.name.startsWith("xmlns:"))
            {
                element.setAttributeNS("http://www.w3.org/2000/xmlns/", attribute.name, attribute.value);
            }
            else if (attribute.namespace.isEmpty())
            {
                element.setAttribute(attribute.name, attribute.value);
            }
            else
            {
                element.setAttributeNS(attribute.namespace, attribute.name, attribute.value);
            }
        }
        read();
        return XmlNode.wrap(element);
    }

    /**
     * @return the index of the end of the element at the index: its end element, or itself if it
     *     is empty or not an element.
     */
    private int endOf(int start)
    {
        Node node = nodes.get(start);
        if (node.type != 1 || node.empty)
        {
            return start;
        }
        for (int i = start + 1; i < nodes.size(); i++)
        {
            if (nodes.get(i).type == 15 && nodes.get(i).depth == node.depth)
            {
                return i;
            }
        }
        return nodes.size() - 1;
    }

    private static String readText(com.aspose.drawing.system.io.Stream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        try
        {
            byte[] bytes = stream.toInputStream().readAllBytes();
            return new String(bytes, java.nio.charset.Charset.forName(detectEncoding(bytes)));
        }
        catch (IOException e)
        {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    private Node current()
    {
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    private void parse(String text, XmlReaderSettings settings)
    {
        if (text.startsWith("\uFEFF"))
        {
            text = text.substring(1);
        }
        if (!settings.getCheckCharacters())
        {
            text = dropInvalidChars(text);
        }
        try
        {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            factory.setProperty(XMLInputFactory.IS_COALESCING, true);
            XMLStreamReader stream = factory.createXMLStreamReader(new StringReader(text));
            while (stream.hasNext())
            {
                int event = stream.next();
                Node node = toNode(stream, event);
                if (node == null || skipped(node, settings))
                {
                    continue;
                }
                Node previous = nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
                if (node.type == 15 && previous != null && previous.type == 1 && previous.name.equals(node.name)
                        && !previous.empty && previous.depth == node.depth)
                {
                    previous.empty = true;
                    continue;
                }
                nodes.add(node);
            }
            stream.close();
        }
        catch (XMLStreamException e)
        {
            throw new XmlException(e.getMessage());
        }
    }

    private Node toNode(XMLStreamReader stream, int event)
    {
        switch (event)
        {
            case XMLStreamConstants.START_ELEMENT:
            {
                Node node = new Node(1, qualifiedName(stream.getPrefix(), stream.getLocalName()), "",
                        nullToEmpty(stream.getNamespaceURI()));
                node.depth = depth++;
                node.attributes = new ArrayList<>();
                for (int i = 0; i < stream.getNamespaceCount(); i++)
                {
                    String prefix = stream.getNamespacePrefix(i);
                    node.attributes.add(new Node(2, prefix == null || prefix.isEmpty() ? "xmlns" : "xmlns:" + prefix,
                            nullToEmpty(stream.getNamespaceURI(i)), "http://www.w3.org/2000/xmlns/"));
                }
                for (int i = 0; i < stream.getAttributeCount(); i++)
                {
                    node.attributes.add(new Node(2, qualifiedName(stream.getAttributePrefix(i), stream.getAttributeLocalName(i)),
                            stream.getAttributeValue(i), nullToEmpty(stream.getAttributeNamespace(i))));
                }
                return node;
            }
            case XMLStreamConstants.END_ELEMENT:
            {
                Node node = new Node(15, qualifiedName(stream.getPrefix(), stream.getLocalName()), "",
                        nullToEmpty(stream.getNamespaceURI()));
                node.depth = --depth;
                return node;
            }
            case XMLStreamConstants.CHARACTERS:
            case XMLStreamConstants.SPACE:
                return new Node(stream.isWhiteSpace() ? 13 : 3, "", stream.getText(), "");
            case XMLStreamConstants.CDATA:
                return new Node(4, "", stream.getText(), "");
            case XMLStreamConstants.COMMENT:
                return new Node(8, "", stream.getText(), "");
            case XMLStreamConstants.PROCESSING_INSTRUCTION:
                return new Node(7, stream.getPITarget(), nullToEmpty(stream.getPIData()), "");
            default:
                return null;
        }
    }

    private static boolean skipped(Node node, XmlReaderSettings settings)
    {
        return node.type == 8 && settings.getIgnoreComments()
                || node.type == 13 && settings.getIgnoreWhitespace()
                || node.type == 7 && settings.getIgnoreProcessingInstructions();
    }

    private static String qualifiedName(String prefix, String localName)
    {
        return prefix == null || prefix.isEmpty() ? localName : prefix + ":" + localName;
    }

    private static String nullToEmpty(String text)
    {
        return text == null ? "" : text;
    }

    private static String dropInvalidChars(String text)
    {
        StringBuilder valid = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r')
            {
                valid.append(c);
            }
        }
        return valid.toString();
    }

    /**
     * @return the name of the encoding that a byte order mark or the XML declaration gives;
     *     UTF-8 if none.
     */
    private static String detectEncoding(byte[] bytes)
    {
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE)
        {
            return "UTF-16LE";
        }
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF)
        {
            return "UTF-16BE";
        }
        String head = new String(bytes, 0, Math.min(bytes.length, 200), java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("encoding=[\"']([A-Za-z0-9._-]+)[\"']").matcher(head);
        if (m.find() && java.nio.charset.Charset.isSupported(m.group(1)))
        {
            return m.group(1);
        }
        return "UTF-8";
    }

    /**
     * One node of the text.
     */
    private static final class Node
    {
        final int type;
        final String name;
        final String value;
        final String namespace;
        int depth;
        boolean empty;
        List<Node> attributes;

        Node(int type, String name, String value, String namespace)
        {
            this.type = type;
            this.name = name;
            this.value = value;
            this.namespace = namespace;
        }
    }
}
