package com.aspose.drawing.internal.fontsystem;

import com.aspose.drawing.internal.fontdata.EncodingTable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Font state shared by the whole process: the encodings that loaded Type 1 font programs define,
 * by font name, so that font metrics (AFM) of the same font that name their encoding
 * FontSpecific can take it.
 */
public final class FontEnvironment
{
    private static final FontEnvironment INSTANCE = new FontEnvironment();

    private final EncodingRegistry encodingRegistry = new EncodingRegistry();

    private FontEnvironment()
    {
    }

    public static FontEnvironment getInstance()
    {
        return INSTANCE;
    }

    public EncodingRegistry getEncodingRegistry()
    {
        return encodingRegistry;
    }

    /**
     * The encodings of fonts by their PostScript name.
     */
    public static final class EncodingRegistry
    {
        private final ConcurrentHashMap<String, EncodingTable> tables = new ConcurrentHashMap<String, EncodingTable>();

        private EncodingRegistry()
        {
        }

        /**
         * Keeps the encoding that a font defines; a later one of the same font name replaces it.
         *
         * @param fontName the font's PostScript name; nothing is kept for null
         * @param table the encoding
         */
        public void register(String fontName, EncodingTable table)
        {
            if (fontName != null && table != null)
            {
                tables.put(fontName, table);
            }
        }

        /**
         * Finds the encoding of a font.
         *
         * @param fontName the font's PostScript name
         * @return the encoding, or null when no loaded font of that name defined one
         */
        public EncodingTable find(String fontName)
        {
            return fontName == null ? null : tables.get(fontName);
        }
    }
}
