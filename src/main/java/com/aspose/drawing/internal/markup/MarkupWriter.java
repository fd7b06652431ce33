package com.aspose.drawing.internal.markup;

import com.aspose.drawing.internal.xml.XmlTextWriter;
import com.aspose.drawing.system.io.StreamWriter;

/**
 * Writes markup through a stream writer, as {@link XmlTextWriter}.
 */
public class MarkupWriter extends XmlTextWriter
{
    public MarkupWriter(StreamWriter writer)
    {
        super(writer);
    }
}
