package com.aspose.drawing.internal.psrender;

/**
 * Constants for standard PostScript font dimensions.
 */
public class FontConstants {

    /// Standard PostScript point scale
    public static final int DEFAULT_DPI = 72;

}
