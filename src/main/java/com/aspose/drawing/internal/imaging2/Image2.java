/*
 * Size, bounds, width and height of an image.
 */
package com.aspose.drawing.internal.imaging2;

public interface Image2
{

    // Gets image size.
    public Size2 getSize();
    
    public RectangleInt getBounds();
    
	public int getWidth();	
	
	public int getHeight();	
}
