/*
 * Holds a device-independent bitmap as a header, an optional color table packed into ints, and raw
 * pixel bytes, and converts it to a Bitmap. toFileBytes first fills in a default palette for 1-bit
 * images, or one built from the given ColorPalette2 for 8-bit images, when none is loaded. It then
 * either writes a full BMP file in memory (file header, DIB header, palette, pixels) or, for
 * 32-bit images when GraphicsHelper asks for a rendering workaround, copies the pixels into a
 * Bitmap and returns PNG bytes. toBitmap decodes those bytes and falls back to a blank Bitmap on
 * failure, and toArgbPixels extracts pixels from that result. Because toFileBytes may call
 * loadPalette, it can change the palette state seen by later calls.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Image;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.buffers.IntByteCopier;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.icon.ColorPalette2;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.palette.GraphicsHelper;
import com.aspose.drawing.internal.pixels.PixelExtractor;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.wmf2.WmfPaletteEntry;
import com.aspose.drawing.internal.wmf2.WmfPaletteEntryReader;
import com.aspose.drawing.system.io.MemoryStream;
import java.util.Arrays;

/**
 Represents a real dib picture object.
*/
public class DibImage extends Record
{

    /**
     * Expected to be a BitmapCoreHeader or a BitmapInfoHeader; getWidth and getHeight throw
     * ArgumentException for any other type.
     */
    private DibHeader header;

    /**
     * Each int packs four bytes of the color table, which is four bytes per entry, and is filled
     * only through loadPalette.
     */
    private int[] palette;

    /**
     * Written unchanged after the palette in the BMP path. In the 32-bit path it is read row by
     * row using the Bitmap's stride.
     */
    private byte[] pixelData;

    public final DibHeader getHeader()
    {
        return header;
    }

    public final void setHeader(DibHeader value)
    {
        header = value;
    }

    public final int getWidth()
    {
        if (TypeHelper.isType(getHeader(), BitmapCoreHeader.class))
        {
            // The mask keeps the result in 0..65535, matching the 16-bit width of the core header.
            return TypeHelper.asType(getHeader(), BitmapCoreHeader.class).getWidth() & 0xFFFF;
        }
        else
        {
            if (TypeHelper.isType(getHeader(), BitmapInfoHeader.class))
            {
                return TypeHelper.asType(getHeader(), BitmapInfoHeader.class).getWidth();
            }
            else
            {
                throw new ArgumentException("Unknown Header type.");
            }
        }
    }

    public final int getHeight()
    {
        if (TypeHelper.isType(getHeader(), BitmapCoreHeader.class))
        {
            return TypeHelper.asType(getHeader(), BitmapCoreHeader.class).getHeight() & 0xFFFF;
        }
        else
        {
            if (TypeHelper.isType(getHeader(), BitmapInfoHeader.class))
            {
                // Returned as stored, so a negative height from an info header passes through
                // unchanged.
                return TypeHelper.asType(getHeader(), BitmapInfoHeader.class).getHeight();
            }
            else
            {
                throw new ArgumentException("Unknown Header type.");
            }
        }
    }

    public final int[] getPalette()
    {
        return palette;
    }

    public final void loadPalette(byte[] buffer)
    {
        // Rounds up to whole ints, so an 8-byte buffer gives 2 entries and a 6-byte buffer also
        // gives 2.
        palette = new int[(buffer.length + 3) / 4];
        IntByteCopier.instance.arrayCopy(buffer, 0, palette, 0, buffer.length);
    }

    public final byte[] getPixelData()
    {
        return pixelData;
    }

    public final void setPixelData(byte[] value)
    {
        pixelData = value;
    }

    public final byte[] toFileBytes(ColorPalette2 colorPalette)
    {
        if (getHeader().getBitCount() == 1 && (getPalette() == null || getPalette().length == 0) && getHeader().getBitCount() == 1)
        {
            // Two entries of four bytes each, black followed by white, used when a 1-bit image has
            // no color table.
            loadPalette(new byte[] {0, 0, 0, 0, (byte)255, (byte)255, (byte)255, 0});
        }

        if (getHeader().getBitCount() == 8 && (getPalette() == null || getPalette().length == 0) && colorPalette != null)
        {
            int cnt = 0;
            // Each palette color takes four bytes in blue, green, red, zero order, so pure red
            // becomes 0, 0, 255, 0.
            byte[] paletteBytes = new byte[colorPalette.getCount() * 4];
            for (int i = 0; i < colorPalette.getCount() * 4; i += 4, cnt++)
            {
                Color currentColor = colorPalette.getColors()[cnt];
                paletteBytes[i] = (byte)currentColor.getB();
                paletteBytes[i + 1] = (byte)currentColor.getG();
                paletteBytes[i + 2] = (byte)currentColor.getR();
                paletteBytes[i + 3] = 0;
            }
            loadPalette(paletteBytes);
        }

        // 32-bit images are rebuilt through a Bitmap with the rows flipped and saved as PNG
        if (GraphicsHelper.needsRenderingWorkaround() && getHeader().getBitCount() == 32)
        {
            // 32 bpp ARGB pixel format
            final Bitmap bmp = new Bitmap(getWidth(), getHeight(), 0x26200A);
            // lock mode 3: read and write
            final BitmapData bd = bmp.lockBits(new Rectangle(0, 0, bmp.getWidth(), bmp.getHeight()), 3, bmp.getPixelFormat());
            // The buffer is sized by stride, so it includes any row padding the Bitmap uses beyond
            // width * 4 bytes.
            byte[] arr = new byte[bd.getStride() * bmp.getHeight()];

            int[] destbuffer = bd.getScan0();
            // Filling arr from the locked bits first keeps padding bytes that the copy loop below
            // never writes.
            IntByteCopier.instance.arrayCopy(destbuffer, 0, arr, 0, arr.length);

            int h = bd.getHeight();

            for (int y = 0; y < h; y++)
            {
                int current_y = y * bd.getStride();
                // Output row y takes source row h - y - 1, so with h = 3 row 0 reads row 2; a
                // bottom-up DIB becomes top-down.
                int invert_y = bd.getStride() * (h - y - 1);
                for (int x = 0; x < bd.getWidth(); x++)
                {
                    arr[current_y + x * 4] = pixelData[invert_y + x * 4];
                    arr[current_y + x * 4 + 1] = pixelData[invert_y + x * 4 + 1];
                    arr[current_y + x * 4 + 2] = pixelData[invert_y + x * 4 + 2];
                    arr[current_y + x * 4 + 3] = pixelData[invert_y + x * 4 + 3];
                }
            }

            // The rows must be copied back into scan0 before unlockBits, or the Bitmap keeps its
            // original contents.
            IntByteCopier.instance.arrayCopy(arr, 0, destbuffer, 0, arr.length);

            bmp.unlockBits(bd);

            MemoryStream ms = new MemoryStream();
            bmp.saveToStream(ms, ImageFormat.getPng().getTypeCode());

            // In this branch the result is PNG data, not BMP, and toBitmap decodes either kind
            // through Image.loadFromStream.
            return ms.toArray();
        }
        else
        {
            // pc is the number of palette bytes written (four per entry), or 0 when there is none.
            int pc = palette != null ? palette.length * 4 : 0;

            // Total length is 14 + header size + palette bytes + pixel bytes. For a 40-byte
            // header, a 256-entry palette and 1000 pixel bytes, that is 14 + 40 + 1024 + 1000 =
            // 2078. The masks keep each partial sum as an unsigned 32-bit value.
            byte[] fileBytes = new byte[(int)(((14 + (header.getSize() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + pc & 0xFFFFFFFFL) + pixelData.length)];

            final MemoryStream ms1 = new MemoryStream(fileBytes);
            try
            {
                final BinaryWriter writer = new BinaryWriter(ms1);
                try
                {
                    BitmapFileHeader fileHeader = new BitmapFileHeader();

                    fileHeader.setSize(fileBytes.length);
                    // Pixel data starts right after the file header, DIB header and palette, for
                    // example 14 + 40 + 1024 = 1078.
                    fileHeader.setOffset(14 + (int)(header.getSize()) + pc);

                    fileHeader.write(writer);

                    // The DIB header writes itself, and its own size field must match the bytes it
                    // emits for the offset above to be right.
                    header.write(writer);

                    if (pc > 0)
                    {
                        byte[] paletteData = new byte[palette.length * 4];
                        IntByteCopier.instance.arrayCopy(palette, 0, paletteData, 0, paletteData.length);
                        writer.write(paletteData);
                    }
                    writer.write(pixelData);
                }
                finally
                {
                    if (writer != null)
                    {
                        writer.dispose();
                    }
                }
            }
            finally
            {
                if (ms1 != null)
                {
                    ms1.dispose();
                }
            }

            return fileBytes;
        }

    }

    /**
     * bitCount here selects how palette ints are read. Case 0 reads WmfPaletteEntry records, case
     * 1 reads 16-bit indexes into dcPalette, and any other value returns null. It also returns
     * null when no palette is loaded.
     */
    private int[] readPalette(int bitCount, ColorTable dcPalette)
    {
        if (palette == null)
        {
            return null;
        }

        byte[] buffer = new byte[palette.length * 4];
        // The packed ints are turned back into bytes so a stream reader can parse the entries in
        // order.
        IntByteCopier.instance.arrayCopy(palette, 0, buffer, 0, palette.length);

        final MemoryStream ms1 = new MemoryStream(buffer);
        try
        {
            BinaryStreamReader reader = new BinaryStreamReader(ms1);
            try
            {
                switch (bitCount)
                {
                    case 0:
                    {
                        int colorCount = palette.length / 4;
                        int[] list = new int[colorCount];
                        for (int i = 0; i < colorCount; i++)
                        {
                            WmfPaletteEntry entry = (WmfPaletteEntry)(new WmfPaletteEntryReader().read(reader));
                            list[i] = Color.fromArgb(entry.getBlue() & 0xFF, entry.getGreen() & 0xFF, entry.getRed() & 0xFF).toArgb();
                        }
                        return list;
                    }
                    case 1:
                    {
                        if (dcPalette == null)
                        {
                            // Index mode cannot resolve colors without the device palette, so it
                            // fails early instead of at the first lookup.
                            throw new ArgumentNullException("dcPalette");
                        }

                        int[] list = new int[palette.length / 2];
                        for (int i = 0; i < list.length; i++)
                        {
                            short index = reader.readInt16();
                            // Each index is used directly as a position in dcPalette's entries, so
                            // it must fall within that array.
                            ColorEntry entry = dcPalette.getEntries()[index];
                            list[i] = Color.fromArgb(entry.getRed() & 0xFF, entry.getGreen() & 0xFF, entry.getBlue() & 0xFF).toArgb();
                        }
                        return list;

                    }
                    default:
                        return null;
                }
            }
            finally
            {
                if (reader != null)
                {
                    reader.dispose();
                }
            }
        }
        finally
        {
            if (ms1 != null)
            {
                ms1.dispose();
            }
        }
    }

    private static int indexOfLowestBit(int mask)
    {
        // Scans from the least significant bit upward and returns the first set position, so mask
        // 0x0000FF00 gives 8.
        for (int i = 0; i < 32; i++)
        {
            if ((mask & (1 << i)) > 0)
            {
                return i;
            }
        }

        // Reached when no bit passes the test, for example mask 0.
        throw new ArgumentException("Invalid mask.");
    }

    protected final boolean equalsFields(DibImage other)
    {
        // Palettes are compared after boxing the ints, and pixel bytes are compared by content.
        // The header is compared with its own equals, which also checks its class.
        return ObjectUtils.areEqual(header, other.header) && GraphicsUtils.equalsObjects(ArrayUtil.boxInts(palette), ArrayUtil.boxInts(other.palette)) && GraphicsUtils.equalsBytes(pixelData, other.pixelData);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectUtils.getClassOf(obj) != ObjectUtils.getClassOf(this))
        {
            return false;
        }

        return equalsFields((DibImage)obj);
    }

    @Override
    public int hashCode()
    {
        // Uses content hashes of the arrays, which agrees with equalsFields comparing them by
        // content.
        return (((header != null ? ((Object)header).hashCode() : 0) * 397 ^ (palette != null ? Arrays.hashCode(palette) : 0)) * 397 ^ (pixelData != null ? Arrays.hashCode(pixelData) : 0));
    }

    /**
     Gets the actual representation of this object structure.
    */
    public final Bitmap toBitmap(ColorPalette2 colorPalette)
    {
        try
        {
            MemoryStream ms = new MemoryStream(toFileBytes(colorPalette));
            return (Bitmap)Image.loadFromStream(ms);
        }
        catch (RuntimeException ex)
        {
            // The failure is only logged; the method then goes on to return a blank image instead
            // of rethrowing.
            Debug.writeLine2("Error:Unable to convert DIB to Bitmap");
        }

        // A BitmapInfoHeader height may be negative, so the fallback passes it through
        // MathUtil.ensurePositive before creating the blank Bitmap.
        return new Bitmap(getWidth(), MathUtil.ensurePositive(getHeight()));
    }

    /**
     Gets all pixels in ARGB format (32 bits per pixel).
    */
    public final int[] toArgbPixels(ColorPalette2 colorPalette)
    {
        // Runs the full conversion, including any palette filling, on every call.
        return PixelExtractor.getArgbPixels(toBitmap(colorPalette));
    }
}
