package com.aspose.drawing.internal.dublincorekeys;

/**
 * Qualified names of the Dublin Core elements used in XMP packets.
 */
public final class DublinCoreElements
{
    public static final String CONTRIBUTOR = "dc:contributor";

    public static final String CREATOR = "dc:creator";

    public static final String DESCRIPTION = "dc:description";

    public static final String PUBLISHER = "dc:publisher";

    public static final String SUBJECT = "dc:subject";

    public static final String TITLE = "dc:title";

    private DublinCoreElements()
    {
    }
}
