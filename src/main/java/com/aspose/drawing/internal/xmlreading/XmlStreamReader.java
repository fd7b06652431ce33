package com.aspose.drawing.internal.xmlreading;

import com.aspose.drawing.system.io.Stream;

/**
 * A reader of the XML text in a stream, from the stream's position to its end. The encoding is
 * taken from a byte order mark or the XML declaration, UTF-8 if neither gives one.
 */
public class XmlStreamReader extends XmlNodeReader
{
    public XmlStreamReader(Stream stream)
    {
        super(stream);
    }
}
