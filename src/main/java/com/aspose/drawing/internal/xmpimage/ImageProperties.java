/*
 * Holds the qualified XMP property names of thumbnail images, each built by concatenating the
 * "xmpGImg" prefix with a colon and local name, such as "xmpGImg:format".
 */
package com.aspose.drawing.internal.xmpimage;

import com.aspose.drawing.internal.uri.StringExtensions;

/**
 * Qualified XMP property names of thumbnail images.
 */
public final class ImageProperties {
    private ImageProperties() {
    }

    /**
     * The prefix is a literal copy of ImageNamespace.namespace, not a reference to it, so a change
     * there is not picked up here.
     */
    public static final String format = StringExtensions.concat(new String[]{"xmpGImg", ":format"}); 
    public static final String width = StringExtensions.concat(new String[]{"xmpGImg", ":width"});
    public static final String height = StringExtensions.concat(new String[]{"xmpGImg", ":height"});
    public static final String image = StringExtensions.concat(new String[]{"xmpGImg", ":image"});
}
