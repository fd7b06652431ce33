/*
 * Holds an image's width, height and identifier as an XMP structure under the xmpGImg prefix, and
 * renders them as XMP elements. The two-int constructor and both size setters reject negative
 * values with ArgumentOutOfRangeException. The no-argument constructor leaves both sizes at zero,
 * and the identifier is never checked. toXmpString writes four tagged lines in a fixed order:
 * format, width, height, image.
 */
package com.aspose.drawing.internal.graphicsimage;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xmpschema.XmpSchema;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.xmpimage.ImageProperties;

/**
 * Image structure with width, height and image data.
 */
public final class GraphicsImage extends XmpSchema
{
	private int width;
	private int height;
	private String imageId;
	
  /**
   * Creates a new instance of the structure.
   */
    public GraphicsImage() { super("xmpGImg", "http://ns.adobe.com/xap/1.0/g/img/");}
   
     /**
     * Creates a new instance of the structure.
     * @param width Image width property.
     * @param height Image height property.
     */
    public GraphicsImage(int width, int height)
    {
        // this() must run first so the prefix and namespace are set; a negative argument then
        // throws before either size field is assigned.
        this();
        if(width < 0) throw new ArgumentOutOfRangeException("width", "Width could not be less than zero");
        if(height < 0) throw new ArgumentOutOfRangeException("height", "Height could not be less than zero");
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int value)
    {
        if(value < 0) throw new ArgumentOutOfRangeException("value", "Width could not be less than zero");
        this.width = value;
    }

    
    public int getHeight()
    {
        return height;
    }

    public void setHeight(int value)
    {
        if(value < 0) throw new ArgumentOutOfRangeException("value", "Height could not be less than zero");
        this.height = value;
    }
    
    
    public String getImageId()
    {
        return imageId;
    }


    public void setImageId(String value)
    {
        this.imageId = value;
    }
    
   
    @Override
    public String toXmpString()
    {
        TextBuilder sb = new TextBuilder();
        // {0} names both the opening and closing tag, {1} is the value and {2} a newline, so a
        // width of 640 becomes the ImageProperties.width element wrapping 640, then a line break.
        String toStringFormat = "<{0}>{1}</{0}>{2}";

        // The format element is written as Jpeg whatever the fields hold.
        sb.append( toStringFormat, ImageProperties.format, "Jpeg", '\n');
        sb.append( toStringFormat, ImageProperties.width, NumberFormatter.format(width), '\n');
        sb.append( toStringFormat, ImageProperties.height, NumberFormatter.format(height), '\n');
        // imageId is passed as it stands, so an identifier that was never set reaches the
        // formatter as null.
        sb.append( toStringFormat,   ImageProperties.image, imageId, '\n');

        return sb.toString();
    }
}
