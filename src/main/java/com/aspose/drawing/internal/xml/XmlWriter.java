package com.aspose.drawing.internal.xml;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.uri.DateTimeValue;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes XML text, in UTF-8, to a file. Element and attribute text is escaped; raw text is
 * written as given.
 */
public class XmlWriter
{
    private Writer output;
    private final Deque<String> openElements = new ArrayDeque<>();
    /**
     * Whether the start tag of the innermost element is still open for attributes.
     */
    private boolean inStartTag;

    XmlWriter(Writer output)
    {
        this.output = output;
    }

    /**
     * @return a writer to the file, made empty.
     */
    public static XmlWriter create(String path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        try
        {
            return new XmlWriter(new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8));
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void writeStartDocument()
    {
        write("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
    }

    public void writeStartElement(String name)
    {
        closeStartTag();
        write("<" + name);
        openElements.push(name);
        inStartTag = true;
    }

    public void writeAttributeString(String name, String value)
    {
        if (!inStartTag)
        {
            throw new InvalidOperationException("Attributes can only be written in a start tag.");
        }
        write(" " + name + "=\"" + escape(value == null ? "" : value).replace("\"", "&quot;") + "\"");
    }

    /**
     * Writes the value as element text: a date and time in the round-trip form, a boolean as
     * "true" or "false", anything else as its text.
     */
    public void writeValue(Object value)
    {
        String text;
        if (value instanceof DateTimeValue)
        {
            text = ((DateTimeValue) value).format("o");
        }
        else if (value instanceof Boolean)
        {
            text = ((Boolean) value) ? "true" : "false";
        }
        else
        {
            text = String.valueOf(value);
        }
        writeString(text);
    }

    public void writeString(String text)
    {
        closeStartTag();
        write(escape(text == null ? "" : text));
    }

    /**
     * Writes the text as it is, without escaping.
     */
    public void writeRaw(String text)
    {
        closeStartTag();
        write(text);
    }

    /**
     * Ends the innermost element: "/&gt;" if it holds nothing, else its end tag.
     */
    public void writeEndElement()
    {
        if (openElements.isEmpty())
        {
            throw new InvalidOperationException("There was no XML start tag open.");
        }
        String name = openElements.pop();
        if (inStartTag)
        {
            write(" />");
            inStartTag = false;
        }
        else
        {
            write("</" + name + ">");
        }
    }

    /**
     * Ends every element still open.
     */
    public void writeEndDocument()
    {
        while (!openElements.isEmpty())
        {
            writeEndElement();
        }
    }

    public void close()
    {
        if (output != null)
        {
            try
            {
                try
                {
                    writeEndDocument();
                }
                finally
                {
                    output.close();
                }
            }
            catch (java.io.IOException e)
            {
                throw new IOException(e.getMessage(), e);
            }
            finally
            {
                output = null;
            }
        }
    }

    private void closeStartTag()
    {
        if (inStartTag)
        {
            write(">");
            inStartTag = false;
        }
    }

    private void write(String text)
    {
        try
        {
            output.write(text);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    private static String escape(String text)
    {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
