package com.aspose.drawing.internal.icon2;

/**
 * The byte fields are read as unsigned. A width byte of -1 prints as 255.
 */
class IconDirEntry 
{
    public byte width; /* Width, in pixels, of the image	*/
    public byte height; /* Height, in pixels, of the image			*/
    public byte colorCount; /* Number of colors in image	*/
    public byte reserved; /* Reserved					*/
    public short planes; /* Color Planes							*/
    public short bitCount; /* Bits per pixel							*/
    public int size; /* Size of the image data in bytes		*/
    public int offset; /* Offset of the image data		*/
    public byte[] imageData; /* Image data			*/

    @Override
    public String toString()
    {
        // The & 0xff masks undo Java's signed byte so the sizes show as 0..255.
        return("ICONDIRENTRY (" + (width & 0xff) + "x" + (height & 0xff) + " " + bitCount + " bpp)");
    }
}
