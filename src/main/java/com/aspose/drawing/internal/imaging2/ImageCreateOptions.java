/*
 * Mutable holder for the parameters used to create an image: size, depth, pixel format, palette,
 * compression and colour model, each with a plain getter and setter.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

/**
 * Image options
 */
public class ImageCreateOptions 
{
	private ColorPalette2 pixelFormat;
    public ColorModel getFilter() {
		return filter;
	}
	public void setFilter(ColorModel filter) {
        // Only the colour model setter rejects null; the other reference setters accept it. Until
        // set, the int properties read 0 and the references read null.
        if (filter == null)
            throw new ArgumentNullException("value");
		this.filter = filter;
	}

	/**
     * Pixel format of image
     */
    public ColorPalette2 getPixelFormat() {
        return pixelFormat; 
    }

    public void setPixelFormat(ColorPalette2 value) {
        pixelFormat = value;
    }

    private int width;

    /**
     * Image width
     */
    public int getWidth() {
        return width; 
    }

    public void setWidth(int value) {
        width = value;
    }

    private int height;

    /**
     * Image height
     */
    public int getHeight() {
        return height; 
    }
	
    public void setHeight(int value) {
        height = value;
    }

    private ColorPalette3 colorPalette;

    /**
     * Image color palette
     */
    public ColorPalette3 getColorPalette() {
        return colorPalette; 
    }

    public void setColorPalette(ColorPalette3 value) {
    	colorPalette = value;
    }

    private Compression compression;

    /**
     * Image compression sort
     */
    public Compression getCompression() {
        return compression; 
    }

    public void setCompression(Compression value) {
    	compression = value;
    }

    private int depth;

    /**
     * Image depth
     */
    public int getDepth() {
        return depth; 
    }

    public void setDepth(int value) {
        depth = value;
    }

    /**
     * Read by getFilter. It stays null until setFilter is called, and the setter never stores
     * null.
     */
    private ColorModel filter; 

}
