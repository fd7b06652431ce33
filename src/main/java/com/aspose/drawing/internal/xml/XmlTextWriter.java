package com.aspose.drawing.internal.xml;

import com.aspose.drawing.system.io.StreamWriter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes XML text through a stream writer, in the writer's encoding. With formatting 1
 * (indented), each element that does not stand in mixed content begins a new line indented by
 * its depth; an element that holds child elements and no text ends on a line of its own.
 */
public class XmlTextWriter extends XmlWriter
{
    private final StreamWriter target;
    /**
     * One entry per open element: whether it holds a child element, whether it holds text.
     */
    private final Deque<boolean[]> levels = new ArrayDeque<>();
    private boolean namespaces = true;
    private int formatting;
    private int indentation = 2;
    private char indentChar = ' ';
    private boolean started;

    public XmlTextWriter(StreamWriter writer)
    {
        super(new java.io.Writer()
        {
            @Override
            public void write(char[] buffer, int offset, int count)
            {
                writer.write(buffer, offset, count);
            }

            @Override
            public void flush()
            {
                writer.flush();
            }

            @Override
            public void close()
            {
                writer.close();
            }
        });
        this.target = writer;
    }

    /**
     * Sets whether names may carry namespace prefixes; without namespaces a name is written as
     * given.
     */
    public void setNamespaces(boolean value)
    {
        namespaces = value;
    }

    public boolean getNamespaces()
    {
        return namespaces;
    }

    /**
     * Sets the formatting: 0 none, 1 indented.
     */
    public void setFormatting(int value)
    {
        formatting = value;
    }

    /**
     * Sets how many indent characters each level of nesting adds.
     */
    public void setIndentation(int value)
    {
        indentation = value;
    }

    public void setIndentChar(char value)
    {
        indentChar = value;
    }

    /**
     * Writes the XML declaration with the writer's encoding and the standalone attribute.
     */
    public void writeStartDocument(boolean standalone)
    {
        writeRaw("<?xml version=\"1.0\" encoding=\"" + target.getEncoding().getName() + "\" standalone=\""
                + (standalone ? "yes" : "no") + "\"?>");
        started = true;
    }

    @Override
    public void writeStartDocument()
    {
        super.writeStartDocument();
        started = true;
    }

    @Override
    public void writeStartElement(String name)
    {
        indent(true);
        super.writeStartElement(name);
        levels.push(new boolean[2]);
    }

    @Override
    public void writeString(String text)
    {
        markText();
        super.writeString(text);
    }

    @Override
    public void writeRaw(String text)
    {
        markText();
        super.writeRaw(text);
    }

    /**
     * Writes a comment on a line of its own when indenting.
     */
    public void writeComment(String text)
    {
        indent(true);
        super.writeRaw("<!--" + (text == null ? "" : text) + "-->");
    }

    /**
     * Ends the innermost element: "/&gt;" if it holds nothing, else its end tag.
     */
    @Override
    public void writeEndElement()
    {
        endLevel();
        super.writeEndElement();
    }

    /**
     * Ends the innermost element with an end tag, even if it holds nothing.
     */
    public void writeFullEndElement()
    {
        endLevel();
        super.writeRaw("");
        super.writeEndElement();
    }

    /**
     * Writes out what the stream writer holds.
     */
    public void flush()
    {
        target.flush();
    }

    private void markText()
    {
        if (!levels.isEmpty())
        {
            levels.peek()[1] = true;
        }
    }

    private void endLevel()
    {
        boolean[] level = levels.isEmpty() ? null : levels.pop();
        if (level != null && level[0] && !level[1])
        {
            newLine(levels.size());
        }
    }

    /**
     * Begins a new indented line for a child node unless its parent holds text.
     */
    private void indent(boolean child)
    {
        boolean[] parent = levels.peek();
        if (parent != null)
        {
            parent[0] = child;
            if (parent[1])
            {
                return;
            }
        }
        if (parent != null || started)
        {
            newLine(levels.size());
        }
    }

    private void newLine(int depth)
    {
        if (formatting != 1)
        {
            return;
        }
        StringBuilder line = new StringBuilder(target.getNewLine());
        for (int i = 0; i < depth * indentation; i++)
        {
            line.append(indentChar);
        }
        super.writeRaw(line.toString());
    }
}
