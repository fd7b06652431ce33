/*
 * A fixed set of PDF colour spaces, each with its full name, short name and number of colour
 * components per value. The constructor is private, so these five shared instances are the only
 * ones and can be compared by reference.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.StringFormatter;

class ColorSpace
{
    private static final ColorSpace DEVICE_GRAY = new ColorSpace("DeviceGray", "G",1);
    private static final ColorSpace DEVICE_RGB = new ColorSpace("DeviceRGB", "RGB",3);
    private static final ColorSpace DEVICE_CMYK = new ColorSpace("DeviceCMYK", "CMYK",4);
    private static final ColorSpace INDEXED = new ColorSpace("Indexed", "I",1);
    private static final ColorSpace PATTERN = new ColorSpace("Pattern", StringFormatter.PATTERN_NAME,0);
    
    private final String name;
    private final String abbreviation;
    /**
     * Components per colour value: 3 for RGB, 4 for CMYK, 1 for gray and for an indexed palette
     * entry, and 0 for a pattern.
     */
    private final int componentCount;
    
    
    private ColorSpace(String name, String abbreviation, int componentCount)
    {
        this.name = name;
        this.abbreviation = abbreviation;
        this.componentCount = componentCount;
    }

    
    /**
     * Maps a bitmap's colour-space index to an instance: 0 is RGB, 1 is indexed and 2 is gray. Any
     * other index throws InvalidOperationException, so CMYK and pattern are reachable only through
     * their getters.
     */
    static ColorSpace fromIndex(int index)
    {
        switch (index)
        {
            case 0:
                return ColorSpace.DEVICE_RGB;
            case 1:
                return ColorSpace.INDEXED;
            case 2:
                return ColorSpace.DEVICE_GRAY;
            default:
                throw new InvalidOperationException("Unknown bitmap color space.");
        }
    }
    
    
    static ColorSpace getDeviceGray()
    {
        return ColorSpace.DEVICE_GRAY;
    }
    
    
    static ColorSpace getDeviceRgb()
    {
        return ColorSpace.DEVICE_RGB;
    }
    
    
    static ColorSpace getDeviceCmyk()
    {
        return ColorSpace.DEVICE_CMYK;
    }


    static ColorSpace getIndexed()
    {
        return ColorSpace.INDEXED;
    }
    
    
    static ColorSpace getPattern()
    {
        return ColorSpace.PATTERN;
    }


    String getName()
    {
        return name;
    }


    String getAbbreviation()
    {
        return abbreviation;
    }


    int getComponentCount()
    {
        return componentCount;
    }
}
