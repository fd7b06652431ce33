/*
 * Holds the xmp-prefixed names under which XmpPackage stores basic schema properties; the private
 * constructor keeps the class from being instantiated.
 */
package com.aspose.drawing.internal.xmpkeys;

/**
 * Qualified names of the XMP basic schema properties.
 */
public final class XmpBasicKeys
{
    public static final String CREATE_DATE = "xmp:CreateDate";

    public static final String DESCRIPTION = "xmp:Description";

    public static final String IDENTIFIER = "xmp:Identifier";

    public static final String KEYWORDS = "xmp:Keywords";

    public static final String METADATA_DATE = "xmp:MetadataDate";

    public static final String MODIFY_DATE = "xmp:ModifyDate";

    /**
     * XmpPackage.setRating stores a LongValue from 0 to 5 under this name.
     */
    public static final String RATING = "xmp:Rating";

    private XmpBasicKeys()
    {
    }
}
