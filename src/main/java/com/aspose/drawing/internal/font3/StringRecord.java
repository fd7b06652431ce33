/*
 * A font source whose data is held as text. Every openStream call decodes the text with
 * Base64Encoder.toBytes into a new MemoryStream.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class StringRecord extends FontSource
{

    private String text;
    private String label;

    public String getText()
    {
        return this.text;
    }

    public void setText(String value)
    {
        this.text = value;
    }

    public String getLabel()
    {
        return this.label;
    }

    public void setLabel(String value)
    {
        this.label = value;
    }

    @Override
    public Stream openStream()
    {
        byte[] fontData = Base64Encoder.toBytes(this.text);
        return new MemoryStream(fontData);
    }

    @Override
    public int getIndex()
    {
        // The index is the text length, so text must be set before this is called.
        return this.text.length();
    }

    @Override
    public boolean isCollection()
    {
        return !StringFormatter.isNullOrEmpty(this.text);
    }
}
