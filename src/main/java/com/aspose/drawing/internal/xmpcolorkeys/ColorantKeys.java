/*
 * Holds the xmpG-prefixed names under which a Colorant's fields are stored. The nested classes
 * group the component names by color model, so a caller picks the group that matches the
 * colorant's mode. None of these classes can be instantiated.
 */
package com.aspose.drawing.internal.xmpcolorkeys;

/**
 * Qualified names of the fields of the XMP Colorant structure.
 */
public final class ColorantKeys
{
    public static final String COLOR_MODE = "xmpG:mode";

    public static final String LABEL = "xmpG:swatchName";

    public static final String SPACE_TYPE = "xmpG:type";

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private ColorantKeys()
    {
    }

    /**
     * The CMYK components, in percent.
     */
    public static final class Cmyk
    {
        public static final String BLACK = "xmpG:black";

        public static final String CYAN = "xmpG:cyan";

        public static final String MAGENTA = "xmpG:magenta";

        public static final String YELLOW = "xmpG:yellow";

        private Cmyk()
        {
        }
    }

    /**
     * The CIE L*a*b* components.
     */
    public static final class Lab
    {
        public static final String A = "xmpG:A";

        public static final String B = "xmpG:B";

        public static final String L = "xmpG:L";

        private Lab()
        {
        }
    }

    /**
     * The RGB components, 0 to 255.
     */
    public static final class Rgb
    {
        public static final String BLUE = "xmpG:blue";

        public static final String GREEN = "xmpG:green";

        public static final String RED = "xmpG:red";

        private Rgb()
        {
        }
    }
}
