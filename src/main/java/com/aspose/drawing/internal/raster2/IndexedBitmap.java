package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.io2.Marshal;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.Dictionary;

public class IndexedBitmap extends Raster
{
	/// <summary>
    /// The default color of the out of palette bounds.
    /// </summary>
    private static final Color32 defaultColor = new Color32((byte)-1,(byte)0,(byte)0,(byte)0);
    /// <summary>
    /// Bits per pixel.
    /// </summary>
    private final int bitsPerPixel;
    /// <summary>
    /// Stride (aligned width).
    /// </summary>
    private final int stride;
    /// <summary>
    /// Pixel data.
    /// </summary>
    private byte[]pixelData;
    /// <summary>
    /// The palette.
    /// </summary>
    private SegmentBuffer palette;
    /// <summary>
    /// Transparent color (mask).
    /// </summary>
    private Color32 backColor = new Color32((byte)0,(byte)0,(byte)0,(byte)0);
    
    /// <summary>
    /// Initializes a new instance of the <see cref="IndexedBitmap"/> class.
    /// </summary>
    /// <param name="width">The width.</param>
    /// <param name="height">The height.</param>
    /// <param name="bitsPerPixel">The bits per pixel.</param>
    public IndexedBitmap(int width, int height, int bitsPerPixel)
    {
        super(width, height);
        checkBitsPerPixel(bitsPerPixel);
        this.bitsPerPixel = bitsPerPixel;
        // stride must be set before setPixelData, which checks the array length against stride *
        // height.
        this.stride = PaletteDefaults.strideFor( this.bitsPerPixel, getWidth());
        setPixelData(new byte[stride * getHeight()]);
        setPalette( createDefaultPalette(bitsPerPixel));
    }
    
    /// <summary>
    /// Initializes a new instance of the <see cref="IndexedBitmap"/> class.
    /// </summary>
    /// <param name="width">The width.</param>
    /// <param name="height">The height.</param>
    /// <param name="bitsPerPixel">The bits per pixel.</param>
    /// <param name="pixels">The pixel data in native format.</param>
    /// <param name="palette">The palette.</param>
    public IndexedBitmap(int width, int height, int bitsPerPixel, byte[] pixels, SegmentBuffer palette)
            
    {
        super(width, height);
        checkBitsPerPixel(bitsPerPixel);
        this.bitsPerPixel = bitsPerPixel;
        this.stride =  PaletteDefaults.strideFor( this.bitsPerPixel, getWidth());
        setPixelData(pixels);
        setPalette(palette);
    }
    
    /// <summary>
    /// Initializes a new instance of the <see cref="IndexedBitmap"/> class.
    /// </summary>
    /// <param name="width">The width.</param>
    /// <param name="height">The height.</param>
    /// <param name="bitsPerPixel">The bits per pixel.</param>
    /// <param name="stride">The stride.</param>
    /// <param name="pixels">The pixel data in native format.</param>
    /// <param name="palette">The palette.</param>
    /// <param name="backColor">The background (mask) color.</param>
    public IndexedBitmap(int width, int height, int bitsPerPixel, int stride, byte[] pixels, SegmentBuffer palette, Color32 backColor)
    {
        super(width, height);
        checkBitsPerPixel(bitsPerPixel);
        this.bitsPerPixel = bitsPerPixel;
        // The caller's stride is taken as given; setPixelData still rejects an array shorter than
        // stride * height.
        this.stride = stride;
        this.setBackColor(backColor);
        setPixelData(pixels);
        setPalette(palette);
    }
    
    /// <summary>
    /// Gets the stride (aligned width which is arranged for every scanline).
    /// </summary>
    public final int getStride(){return stride;}
    
    /// <summary>
    /// Gets the bits per pixel.
    /// </summary>
    public final int getBitsPerPixel(){return bitsPerPixel;}
    
    /// <summary>
    /// Gets the native pixel data.
    /// </summary>
    public final byte[] getPixelData(){return pixelData;}
    
    /// <summary>
    /// Gets or sets the mask (background) color.
    /// </summary>
    public final Color32 getBackColor(){return backColor;}public final void setBackColor(Color32 value){backColor=value != null ? value : new Color32((byte)0,(byte)0,(byte)0,(byte)0);}

    /// <summary>
    /// Fills the whole image with the palette index of the specified color,
    /// if the color is present in the palette.
    /// </summary>
    /// <param name="alpha">The alpha.</param>
    /// <param name="red">The red.</param>
    /// <param name="green">The green.</param>
    /// <param name="blue">The blue.</param>
    @Override
    public void writePixel(byte alpha, byte red, byte green, byte blue)
    {
        
        // Only an exact ARGB match fills the image. If no palette entry matches, the pixels are
        // left unchanged.
        int index = findPaletteIndex(ColorMath.packArgb(alpha,red,green,blue));
        if (index != -1)
            for (int y = 0; y < getHeight(); ++y)
                for (int x = 0; x < getWidth(); ++x)
                    writeIndex(x, y, (byte)index);
    }
    
    /// <summary>
    /// Reads the color of a single pixel into a Color32.
    /// </summary>
    /// <param name="x">The x.</param>
    /// <param name="y">The y.</param>
    /// <param name="c">The color receiving the pixel value.</param>
    @Override
    public void writeRow(final int x, final int y, final Color32 c)
    {
        // readIndex does no bounds check, so without these checks an out-of-range x would read
        // stride padding or a neighbouring row.
        if (x < 0 || x >= getWidth())
            throw new ArgumentOutOfRangeException("x","Parameter must be positive and < Width");
        if (y < 0 || y >= getHeight())
            throw new ArgumentOutOfRangeException("y","Parameter must be positive and < Height");
        c.setArgb(getPaletteEntry(readIndex(x, y)).toArgb());
    }
    
    @Override
    public void readRow(final int x, final int y, final Color32 c)
    {
        throw new NotImplementedException();
    }
    
    /// <summary>
    /// Rotates the image.
    /// </summary>
    /// <param name="rotateFlipType">Type of the rotate flip.</param>
    /// <returns>
    /// Rotated image.
    /// </returns>
    @Override
    public Raster sliceRows(int rotateFlipType)
    {
        return ImageTransform.rotate(this,rotateFlipType);
    }
    
    /// <summary>
    /// Flips the image.
    /// </summary>
    /// <param name="rotateFlipType">Type of the rotate flip.</param>
    /// <returns>
    /// Flipped image.
    /// </returns>
    @Override
    public Raster sliceColumns(int rotateFlipType)
    {
       return  ImageTransform.flip(this,rotateFlipType);
    }
    
    /// <summary>
    /// Copies the pixels to an argb array
    /// </summary>
    /// <param name="pixels">result argb array</param>
    @Override
    public void getPixels(int[] pixels)
    {
        int width = getWidth();
        int height = getHeight();
        // Only the first width * height elements are written, row by row; any extra elements are
        // left untouched.
        if (pixels.length < width * height)
            throw new ArgumentException("pixels");
        int pixelsi = 0;
        for (int y = 0; y < height; ++y)
        {
            for (int x = 0; x < width; ++x)
            {
                Color32 c= getPaletteEntry(readIndex(x, y));
                pixels[pixelsi++] = c.toArgb();
            }
        }
    }
    
    /// <summary>
    /// Copies the pixels from an argb array. New palette is created using a dictionary
    /// </summary>
    /// <param name="pixels">result array</param>
    @Override
    public void setPixels(int[] pixels)
    {
        int width = getWidth();
        int height = getHeight();
        if (pixels.length < width * height)
            throw new ArgumentException("pixels");
        // Palette slots are assigned in first-seen order, scanning rows top to bottom. The
        // dictionary maps each ARGB value to its slot.
        Dictionary<Integer,Byte> colors2indices = new Dictionary<Integer,Byte>();
        // The fresh default palette fixes how many slots this bit depth gets; its entries are
        // overwritten from slot 0 onward.
        final SegmentBuffer segmentBuffer = createDefaultPalette(bitsPerPixel);
        int unusedIndex = 0;
        byte index=0;
        int pixelsi = 0;
        for (int y = 0; y < height; ++y)
        {
            for (int x = 0; x < width; ++x)
            {
                int c = pixels[pixelsi++];
                {
                    Byte[] storedIndex=new Byte[1];
                    boolean isNewColor=false;
                    // use comparison with stored value from dictionary,no need in exists
                    storedIndex[0]=(byte)0;
                    isNewColor = !colors2indices.tryGetValue( (int)(c == 0 ? backColor.toArgb() : c), storedIndex);
                    index=storedIndex[0];if (isNewColor)
                    {
                        // A zero ARGB value is entered into the palette and the dictionary as
                        // backColor instead.
                        if (c == 0)
                            c=backColor.toArgb();
                        // Once every slot is taken, new colors are not added and map to the last
                        // slot.
                        if (unusedIndex < segmentBuffer.getSegments().length)
                        {
                            // Slot 255 casts to byte -1, but readIndex masks with 0xFF, so it
                            // reads back as 255.
                            index = (byte)unusedIndex;
                            colors2indices.addItem( (int)c, (byte)index);
                            Color32 p1 = new Color32();
                            p1.setArgb(c);
                            segmentBuffer.getSegments()[unusedIndex++]=p1;
                        }
                        else
                            index = (byte)(segmentBuffer.getSegments().length - 1);
                    }
                }                
                writeIndex(x, y, index);
            }
        }
        if (unusedIndex < segmentBuffer.getSegments().length)
        {
            // Runs only when fewer colors than slots were seen. The segments array goes through a
            // one-element holder so the call, given the used count, can replace it, and the result
            // is stored back.
            Color32[][]segmentsHolder=new Color32[1][];segmentsHolder[0]=segmentBuffer.getSegments();SystemArray.setElementAt(segmentsHolder,unusedIndex);segmentBuffer.setSegments(segmentsHolder[0]);
        }
        // The palette is replaced only after all indices are written; setPalette recomputes the
        // flags.
        setPalette(segmentBuffer);
    }
    
    
    /// <summary>
    /// Gets or sets the palette. Setting the palette will update 
    /// the palette flags indicating presence of transparency and
    /// grayscale colors.
    /// </summary>
    /// <value>
    /// The palette.
    /// </value>
    public final SegmentBuffer getPalette()
    {
        SegmentBuffer result;
        // Creates and keeps the default palette on first access if none is set.
        result=this.palette!=null?this.palette:(this.palette=createDefaultPalette(bitsPerPixel));    
        return result;
    }public final void setPalette(SegmentBuffer value)
    {
        // A null palette or segments array is rejected instead of falling back to the default.
        if (value == null || value.getSegments() == null)
            throw new ArgumentNullException("palette");
        // 256 is the most entries an 8-bit index can address. A palette shorter than the index
        // range is accepted, and indices past its end read as defaultColor.
        if (value.getSegments().length > 256)
            throw new ArgumentOutOfRangeException("palette", "palette is too big.");
        this.palette = value;
        updatePaletteFlags();
    }
    
    /// <summary>
    /// Updates the palette flags.
    /// </summary>
    private void updatePaletteFlags()
    {
        // The count field holds the flag bits. It is cleared first so flags of a previous palette
        // never survive, and an empty palette leaves both flags off.
        palette.setCount(0);
        if(( palette.getSegments() == null) || (palette.getSegments().length == 0))
            return;
        // flag 1: the palette has entries that are not fully opaque
        if (SystemArray.exists(palette.getSegments(),new Predicate<Color32 >() { @Override public boolean invoke(Color32 x){return ((int)(((int)x.getAlpha()) & 0xff)) != ((int)(((int)(byte) - 1) & 0xff));}} ))
            palette.setCount(palette.getCount() | (1));
        // flag 2: the palette contains only gray colors
        if (bitsPerPixel != 1 && palette.getSegments().length != 2 && !SystemArray.exists(palette.getSegments(),new Predicate<Color32>() { @Override public boolean invoke(Color32 x){return ((int)(((int)x.getRed()) & 0xff)) != ((int)(((int)x.getGreen()) & 0xff)) || ((int)(((int)x.getRed()) & 0xff)) != ((int)(((int)x.getBlue()) & 0xff)) || ((int)(((int)x.getGreen()) & 0xff)) != ((int)(((int)x.getBlue()) & 0xff));}}))
        {
            // Set only when every entry has equal red, green and blue; 1-bit images and two-entry
            // palettes never get this flag.
            palette.setCount(palette.getCount() | (2));
        }
    }

    @Override
    public void copyStrideFromUnmanaged(int destinationX, int destinationY, int count, ByteBuffer2 src, int offset)
    {
        if (destinationX >= getWidth() || destinationX < 0)
            throw new ArgumentException("x");
        if (destinationY >= getHeight() || destinationY < 0)
            throw new ArgumentException("y");

        // A run must end within the row, so it never reaches padding bytes or the next scanline.
        if (destinationX + count > getWidth())
            throw new ArgumentException("width");

        switch (bitsPerPixel)
        {
            case 1:
            {
                int dstOffset = stride * destinationY + destinationX / 8;

                int fullBytesCount = count / 8;
                boolean aligned = (destinationX & 7) == 0;

                int extraBits = count - fullBytesCount * 8;

                if (aligned)
                {
                    if (fullBytesCount > 0)
                    {
                        // The copy call takes no source offset, so a buffer starting at address +
                        // offset is built instead.
                        ByteBuffer2 src2 = new ByteBuffer2(src.getAddress() + offset);
                        Marshal.copyFromPointer(src2,pixelData,dstOffset, fullBytesCount);
                    }
                    if (extraBits > 0)
                    {
                        // Keeps the low 8 - extraBits bits of the destination, so pixels after the
                        // copied run are preserved. With extraBits 3, destination & 0x1F is
                        // combined with source & 0xE0.
                        pixelData[dstOffset + fullBytesCount] = (byte)(extractBits(pixelData[dstOffset + fullBytesCount], 0, 8 - extraBits) & 0xFF |
                                                                       extractBits(Marshal.readByteAt(src,offset+fullBytesCount), 8 - extraBits, extraBits) & 0xFF);
                    }
                }
                else
                {
                    // Each source byte straddles two destination bytes. With destinationX = 3,
                    // dstBitOffset is 3 and rightShift is 5. The source byte's top 5 bits go into
                    // the low 5 bits of byte i, which keeps its top 3 bits (pixels left of the
                    // run). Its low 3 bits go into the top of byte i + 1.
                    int dstBitOffset = destinationX & 7;
                    int rightShift = 8 - dstBitOffset;
                    for (int i = 0; i < fullBytesCount; i++)
                    {
                        byte b = Marshal.readByteAt(src,i+offset);
                        pixelData[dstOffset + i] = (byte)(extractBits(pixelData[dstOffset + i], 8 - dstBitOffset, dstBitOffset) & 0xFF |
                                                          (extractBits(b, 8 - rightShift, rightShift) & 0xFF) >> dstBitOffset);
                        // Byte i + 1 is written here and read back on the next iteration, which
                        // keeps the top dstBitOffset bits it has just received. These two writes
                        // must stay in this order.
                        pixelData[dstOffset + i + 1] = (byte)(extractBits(pixelData[dstOffset + i + 1], 0, rightShift) & 0xFF |
                                                              (extractBits(b, 0, dstBitOffset) & 0xFF) << rightShift);
                    }
                    if (extraBits > 0)
                    {
                        byte b = Marshal.readByteAt(src,fullBytesCount+offset);
                        // The tail may spill past the current byte: up to rightShift bits fit into
                        // it, and the rest go to the top of the next byte.
                        int bitsToMove = Math.min(extraBits, rightShift);
                        
                        pixelData[dstOffset + fullBytesCount] = (byte)(extractBits(pixelData[dstOffset + fullBytesCount], 8 - dstBitOffset, dstBitOffset) & 0xFF |
                                                                       (extractBits(b, 8 - bitsToMove, bitsToMove) & 0xFF) >> dstBitOffset | extractBits(pixelData[dstOffset + fullBytesCount], 0, 8 - bitsToMove - dstBitOffset) & 0xFF);
                        bitsToMove = extraBits - bitsToMove;
                        if (bitsToMove > 0)
                            pixelData[dstOffset + fullBytesCount + 1] = (byte)(extractBits(pixelData[dstOffset + fullBytesCount + 1], 0, 8 - bitsToMove) & 0xFF |
                                                                               (extractBits(b, 8 - rightShift - bitsToMove, bitsToMove) & 0xFF) << rightShift);
                    }
                }
            }
            break;
            case 4:
            {
                NibbleReader reader = new NibbleReader(src,offset);
                NibbleWriter writer = new NibbleWriter(pixelData, destinationY * stride);

                // An even destinationX starts on a byte boundary, so whole bytes are copied
                // directly. An odd start shifts every nibble by half a byte and needs the
                // per-nibble loop.
                if (destinationX % 2 == 0)
                {
                    int bytes2Copy = count / 2;
                    if (bytes2Copy > 0)
                    {
                        Marshal.copyFromPointer(reader.offsetBuffer(),pixelData, writer.getNibbleByteIndex(destinationX), bytes2Copy);
                    }
                    if (count % 2 != 0)
                    {
                        // With an odd count the last nibble has the even index count - 1. It is
                        // therefore the high nibble of source byte count / 2, and it lands in the
                        // high nibble of the destination byte, leaving that byte's low nibble
                        // intact.
                        int index = count - 1;
                        writer.setNibble(destinationX + index, reader.getNibble(index));
                    }
                }
                else
                {
                    for (int i = 0; i < count; i++)
                        writer.setNibble(destinationX + i, reader.getNibble(i));
                }
            }
            break;
            case 8:
            {
                int dstIndex = stride * destinationY + destinationX;
                if (count > 0)
                {
                    ByteBuffer2 src2 = new ByteBuffer2(src.getAddress() + offset);

                    Marshal.copyFromPointer(src2,pixelData, dstIndex, count);
                }
            }
            break;
        }
    }

    @Override
    public void copyStrideToUnmanaged(int sourceX, int sourceY, int count, ByteBuffer2 dst, int offset)
    {
        if (sourceX >= getWidth() || sourceX < 0)
            throw new ArgumentException("x");
        if (sourceY >= getHeight() || sourceY < 0)
            throw new ArgumentException("y");

        if (sourceX + count > getWidth())
            throw new ArgumentException("width");

        switch (bitsPerPixel)
        {
            case 1:
            {
                int srcOffset = stride * sourceY + sourceX / 8;

                int fullBytesCount = count / 8;
                boolean aligned = (sourceX & 7) == 0;
                int extraBits = count - fullBytesCount * 8;

                if (aligned)
                {
                    if (fullBytesCount > 0)
                    {
                        ByteBuffer2 dst2 = new ByteBuffer2(dst.getAddress() + offset);

                        Marshal.copyToPointer(pixelData, srcOffset,dst2, fullBytesCount);
                    }
                    if (extraBits > 0)
                        Marshal.writeByteAt(dst,fullBytesCount+offset, extractBits(pixelData[srcOffset + fullBytesCount], 8 - extraBits, extraBits));
                }
                else
                {
                    // Mirror of the unaligned write. With sourceX = 3, each output byte takes the
                    // low 5 bits of byte i shifted up by 3 and the top 3 bits of byte i + 1
                    // shifted down by 5. Byte i + 1 always holds pixels of the run, because an
                    // unaligned run of 8 pixels spans two bytes.
                    int srcBitOffset = sourceX & 7;
                    int leftShift = 8 - srcBitOffset;
                    for (int i = 0; i < fullBytesCount; i++)
                    {
                        Marshal.writeByteAt(dst,i+offset,(byte)((byte)((extractBits(pixelData[srcOffset + i], 0, leftShift) & 0xFF) << srcBitOffset) & 0xFF |
                                                        (byte)((extractBits(pixelData[srcOffset + i + 1], leftShift, srcBitOffset) & 0xFF) >> leftShift) & 0xFF));
                    }
                    if (extraBits > 0)
                    {
                        // The tail takes up to leftShift bits from the current byte and the rest
                        // from the top of the next one. Unused low bits of the output byte are
                        // zero.
                        int bitsToMove = Math.min(extraBits, leftShift);
                        byte part1 = (byte)((extractBits(pixelData[srcOffset + fullBytesCount], leftShift - bitsToMove, bitsToMove) & 0xFF) << srcBitOffset);
                        bitsToMove = extraBits - bitsToMove; 
                        byte part2 = 0;
                        if (bitsToMove > 0)
                            part2 = (byte)((extractBits(pixelData[srcOffset + fullBytesCount + 1], 8 - bitsToMove, bitsToMove) & 0xFF) >> leftShift);
                        Marshal.writeByteAt(dst,fullBytesCount+offset , (byte)(part1 & 0xFF | part2 & 0xFF));
                    }
                }
            }
            break;
            case 4:
            {
                int srcOffset = stride * sourceY + sourceX / 2;
                int fullBytesCount = count / 2;
                boolean aligned = (sourceX & 1) == 0;
                boolean extraNibble = (count & 1) != 0;
                if (aligned)
                {
                    if (fullBytesCount > 0)
                    {
                        ByteBuffer2 dst2 = new ByteBuffer2(dst.getAddress() + offset);

                        Marshal.copyToPointer(pixelData, srcOffset,dst2, fullBytesCount);
                    }

                    if (extraNibble)
                        Marshal.writeByteAt(dst,fullBytesCount+offset, (byte)(pixelData[srcOffset + fullBytesCount] & 0xFF & 0xF0));
                }
                else
                {
                    // For odd sourceX, each output byte pairs the low nibble of byte i, moved up,
                    // with the high nibble of byte i + 1, moved down.
                    for (int i = 0; i < fullBytesCount; i++)
                        Marshal.writeByteAt(dst,i+offset , (byte)((pixelData[srcOffset + i] & 0xFF & 0x0F) << 4 |
                                                                  (pixelData[srcOffset + i + 1] & 0xFF & 0xF0) >> 4));
                    if (extraNibble)
                        Marshal.writeByteAt(dst,fullBytesCount+offset,(byte)((pixelData[srcOffset + fullBytesCount] & 0xFF & 0x0F) << 4));
                }
            }
            break;
            case 8:
            {
                int srcIndex = stride * sourceY + sourceX;
                if (count > 0)
                {
                    ByteBuffer2 dst2 = new ByteBuffer2(dst.getAddress() + offset);

                    Marshal.copyToPointer(pixelData, srcIndex,dst2, count);
                }
            }
            break;
        }
    }
    
    /// <summary>
    /// Gets the offset of the pixel in the <see cref="#pixelData" /> array.
    /// </summary>
    /// <param name="x">The x.</param>
    /// <param name="y">The y.</param>
    @Override
    public int getPixelIndex(int x, int y)
    {
        switch (bitsPerPixel)
        {
            case 1:
                // For 1 and 4 bits this is the byte holding the pixel; the bit or nibble position
                // within that byte is not included.
                return y * stride + x / 8;
            case 4:
                return y * stride + x / 2;
            case 8:
                return y * stride + x;
        }
        throw new NotImplementedException();
    }
    
    /// <summary>
    /// Checks whether bitsPerPixel value is acceptable for bitonal and paletted images.
    /// </summary>
    /// <param name="bitsPerPixel">The bits per pixel.</param>
    private static void checkBitsPerPixel(int bitsPerPixel)
    {
        // Only 1, 2, 4 and 8 pass these checks; n & (n - 1) is zero only for powers of two.
        if (bitsPerPixel > 8)
            throw new ArgumentOutOfRangeException("bitsPerPixel","value of bits per pixel can't exceed eight.");
        if (bitsPerPixel <= 0)
            throw new ArgumentOutOfRangeException("bitsPerPixel","value of bits per pixel must be greater than zero.");
        if ((bitsPerPixel & (bitsPerPixel - 1)) != 0)
            throw new ArgumentOutOfRangeException("bitsPerPixel","value of bits per pixel must be power of two.");
    }
    
    private void setPixelData(byte[] pixels)
    {
        if (pixels == null)
            throw new ArgumentNullException("pixels");
        if (pixels.length < stride * getHeight())
            throw new ArgumentException("indexes array length is too small.");
        // The caller's array is kept, not copied, so pixel writes here and changes by the caller
        // are seen by both.
        this.pixelData = pixels;
    }
    
    /// <summary>
    /// Gets the color from the palette.
    /// </summary>
    /// <param name="index">The index.</param>
    private Color32 getPaletteEntry(int index)
    {
        SegmentBuffer table=getPalette();
        // Indices past the end of a short palette, and -1 from readIndex, read as defaultColor.
        if (index >= 0 && index < table.getSegments().length)
            return table.getSegments()[index];
        else
            return defaultColor;
    }
    
    /// <summary>
    /// Searches the entire palette for a color that matches the specified argb value.
    /// </summary>
    /// <param name="argb">The argb value of the color.</param>
    /// <returns>The zero-based index of the matching palette entry, or -1 if there is none.</returns>
    private int findPaletteIndex(final int argb)
    {
        return SystemArray.findIndex(palette.getSegments(),new Predicate<Color32>() { @Override public boolean invoke(final Color32 p){return p.toArgb() == argb;}} );
    }
    
    /// <summary>
    /// Read index value from the native pixel data.
    /// </summary>
    /// <param name="x">The x.</param>
    /// <param name="y">The y.</param>
    private int readIndex(final int x, final int y)
    {
        int index=-1;
        switch (bitsPerPixel)
        {
            case 8:
                index = (pixelData[y * stride + x] & 0xff);
                break;
            case 4:
                // Even x lives in the high nibble and odd x in the low one. x = 4 masks 0xF0 and
                // shifts right by 4; x = 5 masks 0x0F and shifts by 0.
                index = (pixelData[y * stride + x / 2] & 0xff) & (0xf0 >> ((x & 1) << 2));
                index = index >> (1 - (x & 1) << 2);
                break;
            case 1:
                // Pixels are packed most significant bit first. x = 13 reads byte 13 / 8 = 1 with
                // mask 0x80 >> 5 = 0x04, then shifts right by 2 to yield 0 or 1.
                index = (pixelData[y * stride + x / 8] & 0xff) & (0x80 >> (x & 7));
                index = index >> (7 - (x & 7));
                break;
        }
        return index;
    }
    
    /// <summary>
    /// Write index value into the <see cref="#pixelData" /> native pixel data.
    /// </summary>
    /// <param name="x">The x.</param>
    /// <param name="y">The y.</param>
    /// <param name="index">The index.</param>
    private void writeIndex(final int x, final int y, final byte index)
    {
        switch (bitsPerPixel)
        {
            case 8:
                pixelData[y * stride + x] = index;
                break;
            case 4:
            {
                Debug.assertTrue(((int)(((int)index) & 0xff)) <= 0x0F);
                byte bs = pixelData[y * stride + x / 2];

                // Operator precedence makes this (1 - (x & 1)) << 2. Even x gets shift 4 (high
                // nibble), odd x gets shift 0 (low nibble), and the other nibble of the byte is
                // kept.
                byte nibbleShift = (byte)(1 - (x & 1) << 2);
                Debug.assertTrue(((int)(((int)nibbleShift) & 0xff)) == 0 || ((int)(((int)nibbleShift) & 0xff)) == 4);
                pixelData[y * stride + x / 2] = (byte)(((int)(((int)bs) & 0xff)) & ~(0x0F << ((int)(((int)nibbleShift) & 0xff))) | (((int)(((int)index) & 0xff)) << ((int)(((int)nibbleShift) & 0xff))));
            }
            break;
            case 1:
            {
                Debug.assertTrue(((int)(((int)index) & 0xff)) == 0x00 || ((int)(((int)index) & 0xff)) == 0x01);
                byte bs = pixelData[y * stride + x / 8];
                // Branch-free bit set: -index is 0 or all ones, so (-index ^ bs) & mask picks the
                // bit where bs differs from the wanted value, and the XOR flips only that bit. For
                // example, x = 2, index 1 and bs = 0x00 give mask 0x20 and result 0x20; index 0 on
                // bs 0x20 gives 0x00.
                pixelData[y * stride + x / 8] = (byte)(((int)(((int)bs) & 0xff)) ^ ((byte)((-((int)(((int)index) & 0xff)) ^ ((int)(((int)bs) & 0xff)))) & (1 << (7 - (x & 7)))));
            }
            break;
        }
    }
    
    /// <summary>
    /// Creates the default palette from the pre-generated palette.
    /// </summary>
    /// <param name="bitsPerPixel">The bits per pixel.</param>
    private static SegmentBuffer createDefaultPalette(int bitsPerPixel)
    {
        switch (bitsPerPixel)
        {
            case 8:
                return PaletteDefaults.createPalette8();
            case 4:
                return PaletteDefaults.createPalette4();
            case 1:
                return PaletteDefaults.createPalette1();
            default:
                throw new ArgumentException("Unexpected value","bitsPerPixel");
        }
    }
    
    /// <summary>
    /// Extracts the bits from the byte.
    /// </summary>
    /// <param name="b">The byte.</param>
    /// <param name="offset">Offset in the byte from which bits should be extracted.</param>
    /// <param name="bitsCount">Number of bits to extract.</param>
    /// <returns>
    /// The extracted bits, kept at their original positions in the result byte.
    /// </returns>
    private static byte extractBits(byte b, int offset, int bitsCount)
    {
        // Offset counts from the least significant bit, and the bits stay in place. Offset 5,
        // count 3 gives mask (255 >> 0) & (255 << 5) = 0xE0; offset 0, count 3 gives 0x07. Because
        // pixels are MSB first, (8 - n, n) selects the leftmost n pixels of a byte. offset +
        // bitsCount must not exceed 8.
        return (byte)(((int)(((int)b) & 0xff)) & ((255 >> (8 - offset - bitsCount)) & (255 << offset)));   
    }
    private static class NibbleOps
    {
        public static byte highNibble(byte value)
        // Extracts the high nibble from the specified value.
        {
            // Masking with 0xF0 before the shift discards the sign extension of the byte, so
            // (byte)0xA5 yields 0x0A.
            return (byte)((((int)value) & 0xF0) >> 4);
        }
        
        public static byte lowNibble(byte value)
        // Extracts the low nibble from the specified value.
        {
            return (byte) (((int)(((int)value) & 0xff)) & 0x0F);
        }
        
        public static byte combineLow(byte value, byte v)
        // Composes low nibble value and the specified high nibble value to byte
        {
            // v must be 0 to 15; its higher bits are lost in the shift and the byte cast.
            return (byte)((((int)v) << 4) + (((int)(((int)value) & 0xff)) & 0x0F));
        }
        
        public static byte combineHigh(byte value, byte v)
        // Composes high nibble value and the specified low nibble value to byte
        {
            // v must be 0 to 15. It is added without a mask, so a larger value would spill into
            // the high nibble.
            return (byte)(((int)v) + (((int)(((int)value) & 0xff)) & 0xF0));
        }
    
        }
        private static class NibbleReader
    {
        private int offset;
        private ByteBuffer2 buffer;
        
        public NibbleReader(ByteBuffer2 buffer,int offset)
        {
            this.buffer=buffer;
            this.offset=offset;
        }
        
        public final byte getNibble(int index)
        {
            byte b =Marshal.readByteAt(buffer,offset + index / 2);
            return (index & 1) == 0 
                ? NibbleOps.highNibble(b)
                : NibbleOps.lowNibble(b); 
        }
        
        public final ByteBuffer2 offsetBuffer()
        // Returns the buffer with the offset.
        {
            return new ByteBuffer2(buffer.getAddress()+offset);
        }
        
        }
        private static class NibbleWriter
    {
        private int offset;
        private byte[]pixels;
        public NibbleWriter(byte[]pixels,int offset)
        {
            this.pixels=pixels;
            this.offset=offset;
        }
        
        /// <summary>
/// Sets the nibble at the specified index to the value.
/// </summary>
/// <param name="index">The index.</param>
/// <param name="value">The value.</param>
        public final void setNibble(int index,byte value)
        {
            int byteOffset=offset+ index / 2;
            byte b =pixels[byteOffset];
            // An even index writes the high nibble and keeps the low one; an odd index writes the
            // low nibble. This matches readIndex and NibbleReader.getNibble.
            pixels[byteOffset]=((index & 1) == 0 
                    ? NibbleOps.combineLow(b,value)
                    : NibbleOps.combineHigh(b,value)); 
        }
        
        public final int getNibbleByteIndex(int index)
        // Returns the byte index in the specified buffer where to find specified nibble.
        {
            // Only even nibble indices start a byte, and the whole-byte copy depends on this.
            Debug.assertTrue(index % 2 == 0);
            return offset + index / 2;
        }
    
        }
}
