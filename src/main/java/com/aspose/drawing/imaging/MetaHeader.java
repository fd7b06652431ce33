package com.aspose.drawing.imaging;

/**
 * Contains information about a metafile.
 * 
 */
public final class MetaHeader
{
    /**
     * Plain value holder: the setters store whatever they are given, with no range or consistency
     * check between the fields.
     */
    private short type;
    private short headerSize;
    private short version;
    private int size;
    private short noObjects;
    private int maxRecord;

    /**
     * Gets the type of the metafile.
     * @return The type of the metafile.
     */
    public short getType()
    {
        return type;
    }
    
    public void setType(short value)
    {
        type = value;
    }

    /**
     * Gets the header size.
     * @return The header size.
     */
    public short getHeaderSize()
    {
        return headerSize;
    }
    
    public void setHeaderSize(short value)
    {
        headerSize = value;
    }

    /**
     * Gets the metafile version.
     * @return The metafile version.
     */
    public short getVersion()
    {
        return version;
    }
    
    public void setVersion(short value)
    {
        version = value;
    }

    /**
     * Gets the size.
     * @return The size.
     */
    public int getSize()
    {
        return size;
    }
    
    public void setSize(int value)
    {
        size = value;
    }

    /**
     * Gets the number of objects.
     * @return The number of objects.
     */
    public short getNoObjects()
    {
        return noObjects;
    }
    
    public void setNoObjects(short value)
    {
        noObjects = value;
    }

    /**
     * Gets the maximum record size.
     * @return The maximum record size.
     */
    public int getMaxRecord()
    {
        return maxRecord;
    }
    
    public void setMaxRecord(int value)
    {
        maxRecord = value;
    }

    // The parameter count is not stored; always 0.
    public short getNoParameters()
    {
        return 0;
    }
    
    /**
     * The argument is discarded, so getNoParameters still returns 0 after any call to this setter.
     */
    public void setNoParameters(short value)
    {
    }
}
