package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.df.NamedData;

/**
 * Provides a method for generating entries from arguments.
 */
public interface PaletteBuilder
{
    /**
     * Generates entries.
     * 
     * @param args
     *            Builder arguments.
     * @return Generated entries.
     */
    NamedData[] generate(Object... args);
}
