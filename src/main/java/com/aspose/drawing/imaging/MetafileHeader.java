package com.aspose.drawing.imaging;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.geometry2.MetaInfoProvider;

/**
 * Contains information about a metafile: its type, bounds, resolution, size and version.
 */
public final class MetafileHeader
{
    private final MetaInfoProvider info;

    MetafileHeader(MetaInfoProvider info)
    {
        this.info = info;
    }

    /**
     * Gets the type of the metafile.
     * @return One of the {@link MetafileType} values.
     */
    public int getType()
    {
        return info.getType();
    }

    /**
     * Gets the bounds of the metafile.
     * @return The bounds of the metafile.
     */
    public Rectangle getBounds()
    {
        return info.getBounds();
    }

    /**
     * Gets the horizontal resolution of the metafile.
     * @return The horizontal resolution, in dots per inch.
     */
    public float getDpiX()
    {
        return info.getDpiX();
    }

    /**
     * Gets the vertical resolution of the metafile.
     * @return The vertical resolution, in dots per inch.
     */
    public float getDpiY()
    {
        return info.getDpiY();
    }

    /**
     * Gets the WMF header of the metafile.
     * @return The WMF header.
     * @throws com.aspose.drawing.internal.Exceptions.ArgumentException When the metafile is not a WMF.
     */
    public MetaHeader getWmfHeader()
    {
        return info.getWmfHeader();
    }

    /**
     * Gets the size of the metafile.
     * @return The size of the metafile, in bytes.
     */
    public int getMetafileSize()
    {
        return info.getMetafileSize();
    }

    /**
     * Gets the version of the metafile.
     * @return The version of the metafile.
     */
    public int getVersion()
    {
        return info.getVersion();
    }

    /**
     * Returns whether the metafile is a WMF.
     * @return True for a WMF, placeable or not.
     */
    public boolean isWmf()
    {
        return info.isWmf();
    }

    /**
     * Returns whether the metafile is a WMF with a placeable header.
     * @return True for a placeable WMF.
     */
    public boolean isWmfPlaceable()
    {
        return info.isWmfPlaceable();
    }

    /**
     * Returns whether the metafile is an EMF without EMF+ records.
     * @return True for the {@link MetafileType#Emf} type.
     */
    public boolean isEmf()
    {
        return getType() == MetafileType.Emf;
    }

    /**
     * Returns whether the metafile is an EMF+ metafile, dual or EMF+ only.
     * @return True when the metafile has an EMF+ header.
     */
    public boolean isEmfPlus()
    {
        return info.isEmfPlus();
    }

    /**
     * Returns whether the metafile is a dual EMF+ metafile.
     * @return True for the {@link MetafileType#EmfPlusDual} type.
     */
    public boolean isEmfPlusDual()
    {
        return info.isEmfPlusDual();
    }

    /**
     * Returns whether the metafile holds EMF+ records only.
     * @return True for the {@link MetafileType#EmfPlusOnly} type.
     */
    public boolean isEmfPlusOnly()
    {
        return info.isEmfPlusOnly();
    }

    /**
     * Returns whether the metafile is an EMF or an EMF+ metafile.
     * @return True for an EMF-based metafile.
     */
    public boolean isEmfOrEmfPlus()
    {
        return info.isEmfOrEmfPlus();
    }
}
