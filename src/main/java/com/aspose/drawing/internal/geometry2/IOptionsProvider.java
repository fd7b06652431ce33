package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.util2.TempFontCache;

/**
 * Supplies the font cache that text measurement and font resolution use.
 */
public interface IOptionsProvider
{
    TempFontCache getOptions();
}
