package com.aspose.drawing.internal.palette;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.io2.Marshal;
import com.aspose.drawing.internal.raster2.PaletteDefaults;
import com.aspose.drawing.internal.raster2.PaletteRaster;
import com.aspose.drawing.internal.raster2.Raster;
import com.aspose.drawing.internal.raster2.SegmentBuffer;
import com.aspose.drawing.internal.uri.ByteBuffer2;

/**
 * Codecs for palette images.
 * Pixel formats are given by their numeric codes: 196865 (1 bpp indexed),
 * 197634 (4 bpp indexed) and 198659 (8 bpp indexed).
 */
public class PaletteCodec
{
    
    /**
     * Initializes a new instance of the PaletteCodec class.
     * @param surface The data source.
     * @param pixelFormat The pixel format.
     */
    public PaletteCodec(Raster surface, int pixelFormat)
    {
        // The pixel format code selects the bits per pixel used for packing, unpacking and table
        // lookups; any code other than the three listed throws NotImplementedException on first
        // use.
        this.surface = surface;
        this.pixelFormat = pixelFormat;
        // The surface must be a PaletteRaster. Its palette array is indexed by the surface pixel
        // index n, one ARGB int per pixel.
        this.palette = TypeHelper.castTo(surface, PaletteRaster.class).getPalette();
    }
    
    /**
     * Writes the pixels.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param count The count of pixels.
     * @param dataSrc The source data.
     */
    public final void writePixels(int x, int y, int count, ByteBuffer2 dataSrc)
    {
        // n starts at the surface index of (x, y) and advances with x. dataSrc holds the row from
        // column x on, so it is addressed by i.
        int n = surface.getPixelIndex(x, y);
        for (int i = 0; i < count; i++, x++, n++)
        {
            // For 4 bpp, i = 5 reads byte 2, and unpackPixel takes its low nibble.
            byte color = Marshal.readByteAt(dataSrc, getByteOffset(pixelFormat, i));
            int ndx = unpackPixel(pixelFormat, color, i);
            palette[n] = PaletteTables.lookupEntry(pixelFormat, ndx);
        }
    }
    
    /**
     * Reads the pixels.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param count The count of pixels.
     * @param dataSrc The destination data.
     */
    public final void readPixels(int x, int y, int count, ByteBuffer2 dataSrc)
    {
        int n = surface.getPixelIndex(x, y);
        for (int i = 0; i < count; i++, x++, n++)
        {
            // Alpha is unpremultiplied before quantizing; quantize and the table ignore alpha.
            int color = PixelFormatConverter.unpremultiply(palette[n]);
            // The table stores indices as signed bytes, so & 0xff restores 0..255 (for example,
            // byte -1 becomes 255).
            int clrNdx = getPixelIndex(color) & 0xff;
            int ofs = getByteOffset(pixelFormat, i);
            // Read-modify-write keeps the other pixels packed into the same byte at 1 and 4 bpp.
            byte color2 = Marshal.readByteAt(dataSrc, ofs);
            color2 = packPixel(pixelFormat, color2, i, (byte)clrNdx);
            Marshal.writeByteAt(dataSrc, ofs, color2);
        }
    }
    
    /**
     * Get the pixel index.
     * @param color The color.
     * @return byte
     */
    private byte getPixelIndex(int color)
    {
        // Maps the color to one of 4096 cells. The table gives the nearest palette entry for that
        // cell's centre.
        int ndx = quantize(color);
        switch (this.pixelFormat)
        {
            case 196865:
                return getLookupTable(196865)[ndx];
            case 197634:
                return getLookupTable(197634)[ndx];
            case 198659:
                return getLookupTable(198659)[ndx];
            default:
                throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
        }
    }
    
    /**
     * Packs the pixel.
     * @param pixelFormat The pixel format.
     * @param current The current state.
     * @param x The x coordinate.
     * @param color The color index.
     * @return byte
     */
    private static byte packPixel(int pixelFormat, byte current, int x, byte color)
    {
        // For 1 bpp with color 0 or 1: -(color) is 0 or all ones. XOR with current, masked to bit
        // 7-(x&7), keeps that bit only where it differs. XOR-ing it back then sets the bit to
        // color. Example: color 1, current 0x00, x = 2 gives mask 0x20, result 0x20.
        int r = (-(color & 0xff) ^ current & 0xff) & (1 << (7 - (x & 7)));
        switch (pixelFormat)
        {
            case 196865:
                return (byte)(current & 0xff ^ (byte)r);
            case 197634:
                // Even x uses the high nibble (shift 4), odd x the low nibble (shift 0). color
                // must be below 16, or it spills into the other nibble.
                int sh = (1 - (x & 1)) << 2;
                return (byte)((current & 0xff) & ~(0xf << sh) | (color & 0xff) << sh);
            case 198659:
                return color;
            default:
                throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
        }
    }
    
    /**
     * Quantizes the color to the 12-bit color space.
     * @param color The color.
     * @return int
     */
    private static int quantize(int color)
    {
        // 4 bits per channel, R in the high nibble. Example: 0xFF8040 gives 15*256 + 8*16 + 4 =
        // 3972 (0xF84). Alpha is dropped.
        return (color >> 16 & 0xff) / 16 * 256 + (color >> 8 & 0xff) / 16 * 16 + (color & 0xff) / 16;
    }
    
    /**
     * Loads the palette.
     * @param pixelFormat The pixel format.
     * @return int[]
     */
    private static int[] loadPalette(int pixelFormat)
    {
        SegmentBuffer p = null;
        switch (pixelFormat)
        {
            case 196865:
                p = PaletteDefaults.getPaletteA();
                break;
            case 197634:
                p = PaletteDefaults.getPaletteB();
                break;
            case 198659:
                p = PaletteDefaults.getPaletteC();
                break;
            default:
                throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
        }
        // Same conversion as PaletteTables.toIntArray, over the same default palettes, so read
        // indices refer to the entries that writes look up.
        int[] convRow = new int[p.getSegments().length];
        for (int i = 0; i < convRow.length; i++)
        {
            convRow[i] = p.getSegments()[i].toArgb();
        }
        return convRow;
    }
    
    /**
     * Gets the lookup table.
     * @param pixelFormat The pixel format.
     * @return byte[]
     */
    private static byte[] getLookupTable(int pixelFormat)
    {
        // Each table is built on first use for its format and then cached in a static field shared
        // by all instances.
        switch (pixelFormat)
        {
            case 196865:
                if (PaletteCodec.lookupTableA == null)
                {
                    PaletteCodec.lookupTableA = buildLookupTable(pixelFormat);
                }
                return PaletteCodec.lookupTableA;
            case 197634:
                if (PaletteCodec.lookupTableB == null)
                {
                    PaletteCodec.lookupTableB = buildLookupTable(pixelFormat);
                }
                return PaletteCodec.lookupTableB;
            case 198659:
                if (PaletteCodec.lookupTableC == null)
                {
                    PaletteCodec.lookupTableC = buildLookupTable(pixelFormat);
                }
                return PaletteCodec.lookupTableC;
            default:
                throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
        }
    }
    
    /**
     * Builds the lookup table by matching palette components to the quantized color components.
     * @param pixelFormat The pixel format.
     * @return byte[]
     */
    private static byte[] buildLookupTable(int pixelFormat)
    {
        int[] palette = loadPalette(pixelFormat);
        // 16*16*16 cells, indexed exactly as quantize produces them.
        byte[] lookupTable = new byte[4096];
        for (int r = 0; r < 16; r++)
        {
            // Cell centre: r = 15 covers 240..255 and is measured from 248.
            int rc = r * 16 + 8;
            for (int g = 0; g < 16; g++)
            {
                int gc = g * 16 + 8;
                for (int b = 0; b < 16; b++)
                {
                    int bc = b * 16 + 8;
                    int lutNdx = r * 256 + g * 16 + b;
                    long min = Long.MAX_VALUE;
                    for (int pc = 0; pc < palette.length; pc++)
                    {
                        int cpc = palette[pc];
                        int dr = rc - (cpc >>> 16 & 0xff);
                        int dg = gc - (cpc >>> 8 & 0xff);
                        int db = bc - (cpc & 0xff);
                        // Squared RGB distance; alpha is ignored. The largest value is 3*255*255.
                        long d = (long)dr * dr + (long)dg * dg + (long)db * db;
                        // Strict < keeps the lowest palette index on ties. With an empty palette,
                        // every entry stays 0.
                        if (d < min)
                        {
                            min = d;
                            lookupTable[lutNdx] = (byte)(pc & 0xff);
                            if (d == 0)
                            {
                                break; // exact match
                            }
                        }
                    }
                }
            }
        }
        return lookupTable;
    }
    
    /**
     * Gets the byte offset.
     * @param pixelFormat The pixel format.
     * @param x The zero-based offset of "x" coordinate.
     * @return int
     */
    private static int getByteOffset(int pixelFormat, int x)
    {
        switch (pixelFormat)
        {
            case 196865:
                // 8 pixels per byte: x = 13 is in byte 1.
                return x / 8;
            case 197634:
                return x / 2;
            case 198659:
                return x;
            default:
                throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
        }
    }
    
    /**
     * Unpacks the pixel.
     * @param pixelFormat The pixel format.
     * @param current The current state.
     * @param x The x coordinate.
     * @return int
     */
    private static int unpackPixel(int pixelFormat, byte current, int x)
    {
        switch (pixelFormat)
        {
            case 196865:
                // Most significant bit first: x&7 = 0 reads bit 7. Example: byte 0x80, x = 0 gives
                // 1.
                return (current & 0xff & (128 >> (x & 7))) >> (7 - (x & 7));
            case 197634:
                // Even x uses mask 0xF0 >> 4, odd x uses mask 0x0F. Example: byte 0xA5, x = 1
                // gives 5.
                return (current & 0xff & (240 >> ((x & 1) << 2))) >> ((1 - (x & 1)) << 2);
            case 198659:
                return current & 0xff;
            default:
                throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
        }
    }
    
    /**
     * The surface
     */
    private Raster surface;
    
    /**
     * The pixel format
     */
    private int pixelFormat;
    
    /**
     * The palette
     */
    private final int[] palette;
    
    /**
     * The lookup table A.
     */
    private static byte[] lookupTableA;
    
    /**
     * The lookup table B.
     */
    private static byte[] lookupTableB;
    
    /**
     * The lookup table C.
     */
    private static byte[] lookupTableC;
}
