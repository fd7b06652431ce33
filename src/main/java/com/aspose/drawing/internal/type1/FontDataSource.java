package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.enums2.GlyphList;
import com.aspose.drawing.system.io.MemoryStream;

/// <summary>
/// Represents source of PostScript font program
/// </summary>
public interface FontDataSource {
    public MemoryStream getStream();

    public GlyphList getGlyphList();


    /**
     * Only the flag is declared here; its meaning is left to implementations.
     */
    public boolean isCached();

    public void setCached(boolean value);
}
