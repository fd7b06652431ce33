/*
 * Keeps the list of element codecs, taken from a CodecRegistry shared by all registries, and
 * answers which codec handles a given object or element name. Each lookup returns the first match
 * in list order, or null when nothing matches. Each registry also owns a ResourceTable built with
 * a reference to itself, and a fixed en-US culture.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.system.collections.Generic.IGenericList;

public class ElementRegistry
{
    private static final CodecRegistry factory = CodecRegistry.create();

    public final Culture culture = new Culture("en-US");
    private final ResourceTable resourceTable = new ResourceTable(this);
    // Loaded from the codec registry on first use
    private IGenericList<ElementCodec> handlers;

    protected ElementRegistry()
    {
    }

    /**
     * Fetches the codec list on the first call and caches it in handlers; later calls return that
     * same list.
     */
    private IGenericList<ElementCodec> loadHandlers()
    {
        if (handlers == null)
            handlers = factory.getCodecs();

        return handlers;
    }

    public ResourceTable getResourceTable()
    {
        return resourceTable;
    }

    /**
     * The first match wins, so when several codecs accept the same object, the order of the codec
     * list decides which one is returned.
     */
    public ElementCodec findHandler(SlideObject slideObject)
    {
        // Iterate through all handlers and find the correct one
        for (ElementCodec handler : loadHandlers())
        {
            if (handler.matches(slideObject))
                return handler;
        }

        return null;
    }

    public ElementCodec findHandlerByName(String elementName)
    {
        // Iterate through all handlers and find the correct one
        for (ElementCodec handler : loadHandlers())
        {
            if (handler.matchesName(elementName))
                return handler;
        }

        return null;
    }
}
