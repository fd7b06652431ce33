package com.aspose.drawing.imaging;

/**
 * Specifies the attributes of a bitmap image.
 */
public final class BitmapData {
    /**
     * The Width
     */
    private int width;

    /**
     * Gets or sets the pixel width of the Bitmap object.
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Width is stored as given; nothing checks it against stride, height or the data length.
     */
    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * The Height
     */
    private int height;

    /**
     * Gets or sets the pixel height of the Bitmap object.
     */
    public int getHeight() {
        return this.height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * The Stride
     */
    private int stride;

    /**
     * Gets or sets the stride width (also called scan width) of the Bitmap object.
     */
    public int getStride() {
        return this.stride;
    }

    /**
     * Stride is not validated or derived from width and pixel format.
     */
    public void setStride(int value) {
        this.stride = value;
    }

    /**
     * The PixelFormat
     */
    private int pixelFormat;

    /**
     * Gets or sets the pixel format for the data. The pixel format specifies the color depth of the Bitmap object.
     */
    public int getPixelFormat() {
        return this.pixelFormat;
    }

    /**
     * The format is a plain int code and is not checked against any known set.
     */
    public void setPixelFormat(int value) {
        this.pixelFormat = value;
    }

    /**
     * The Scan0
     */
    private int[] scan0;

    /**
     * Gets or sets the pixel data of the bitmap, starting at the first scan line.
     */
    public int[] getScan0() {
        return this.scan0;
    }

    /**
     * The array is kept by reference, so later changes by the caller show through getScan0.
     */
    public void setScan0(int[] value) {
        this.scan0 = value;
    }
}
