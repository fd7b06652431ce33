package com.aspose.drawing.internal.markup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * The namespace URIs that prefixes stand for when names in a path or a markup text are resolved.
 */
public class NamespaceManager implements NamespaceContext
{
    private final NameTable nameTable;
    private final Map<String, String> mappings = new HashMap<>();

    public NamespaceManager(NameTable nameTable)
    {
        this.nameTable = nameTable;
    }

    /**
     * Maps the prefix ("" for the default namespace) to the namespace URI.
     */
    public void addMapping(String prefix, String uri)
    {
        mappings.put(nameTable.add(prefix == null ? "" : prefix), nameTable.add(uri));
    }

    /**
     * @return the namespace URI of the prefix, or {@code null} if it is not mapped.
     */
    public String lookupNamespace(String prefix)
    {
        return mappings.get(prefix == null ? "" : prefix);
    }

    @Override
    public String getNamespaceURI(String prefix)
    {
        String uri = lookupNamespace(prefix);
        return uri == null ? XMLConstants.NULL_NS_URI : uri;
    }

    @Override
    public String getPrefix(String namespaceUri)
    {
        for (Map.Entry<String, String> entry : mappings.entrySet())
        {
            if (entry.getValue().equals(namespaceUri))
            {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public Iterator<String> getPrefixes(String namespaceUri)
    {
        String prefix = getPrefix(namespaceUri);
        return prefix == null ? Collections.emptyIterator() : Collections.singletonList(prefix).iterator();
    }
}
