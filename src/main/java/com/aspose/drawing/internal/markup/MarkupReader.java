package com.aspose.drawing.internal.markup;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.xml.XmlTextReader;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the nodes of a markup text, as {@link XmlTextReader}; a reader of a file may be given a
 * parser context whose namespace mappings serve the prefixes that the text does not declare.
 */
public class MarkupReader extends XmlTextReader
{
    private final ParserContext context;

    public MarkupReader(Stream stream)
    {
        super(stream);
        context = null;
    }

    /**
     * Makes a reader of the markup file.
     *
     * @param path the file
     * @param fragmentType the type of node the text forms (9: a whole document)
     * @param context the namespace mappings, or {@code null}
     */
    public MarkupReader(String path, int fragmentType, ParserContext context)
    {
        super(open(path));
        this.context = context;
    }

    /**
     * Sets the resolver of external resources; none is ever loaded (see {@link MarkupResolver}).
     */
    public void setResolver(MarkupResolver resolver)
    {
        // external resources are never loaded
    }

    /**
     * @return the namespace URI of the prefix: the one the element the reader stands on declares,
     *     else the context's, else {@code null}.
     */
    public String lookupNamespace(String prefix)
    {
        String declared = getAttribute(prefix == null || prefix.isEmpty() ? "xmlns" : "xmlns:" + prefix);
        if (declared != null)
        {
            return declared;
        }
        return context == null ? null : context.getNamespaceManager().lookupNamespace(prefix);
    }

    private static Stream open(String path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        try
        {
            return new MemoryStream(Files.readAllBytes(Paths.get(path)));
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }
}
