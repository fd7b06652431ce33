/*
 * Glyph tag naming a cmap subtable by platform and encoding ID; CharacterMap.findGlyph reads these
 * IDs to pick the subtable it maps a character through.
 */
package com.aspose.drawing.internal.truetype2;

public class CmapKey implements com.aspose.drawing.internal.fonts4.GlyphTag
{
    private int platformId;
    private int encodingId;

    public CmapKey(int platformId, int encodingId)
    {
        setPlatformId(platformId);
        setEncodingId(encodingId);
    }

    public final int getPlatformId()
    {
        return this.platformId;
    }

    public final void setPlatformId(int value)
    {
        this.platformId = value;
    }

    public final int getEncodingId()
    {
        return this.encodingId;
    }

    public final void setEncodingId(int value)
    {
        this.encodingId = value;
    }
}
