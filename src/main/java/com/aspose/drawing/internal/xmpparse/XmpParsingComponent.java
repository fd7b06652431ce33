package com.aspose.drawing.internal.xmpparse;

/**
 * Base of the XMP packet parsers: reads the pseudo-attributes of processing instructions such as
 * the xpacket header and trailer.
 */
public abstract class XmpParsingComponent
{
    protected final PiAttributeSource piAttributes = new PiAttributeReader();
}
