package com.aspose.drawing.internal.markup;

/**
 * What a markup reader is given beside the text: the name table, the namespace mappings of the
 * prefixes, the language and the whitespace handling (0 none, 1 default, 2 preserve).
 */
public class ParserContext
{
    private final NamespaceManager namespaceManager;

    /**
     * Only the namespace mappings are kept: the reader reads names as they are written and
     * keeps all whitespace.
     */
    public ParserContext(NameTable nameTable, NamespaceManager namespaceManager, String language, int space)
    {
        this.namespaceManager = namespaceManager != null ? namespaceManager : new NamespaceManager(nameTable);
    }

    public NamespaceManager getNamespaceManager()
    {
        return namespaceManager;
    }
}
