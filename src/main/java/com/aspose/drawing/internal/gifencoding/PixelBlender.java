/*
 * Receives an image's pixels and turns them into palette indices for a GIF frame's LZW encoder,
 * which is given this object as its sink. release makes the source image write a region through a
 * PixelRowWriter built with this object, and ARGB blocks arrive in write. drawImage accepts bytes
 * that are already indices. Under limited display settings each block is encoded as it comes;
 * otherwise indices gather in one buffer sized for the whole area. A count of pixels still
 * expected ends the LZW chunk when it reaches zero.
 */
package com.aspose.drawing.internal.gifencoding;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.arraycache.ArrayCache;
import com.aspose.drawing.internal.arraycache.ArrayCacheBase;
import com.aspose.drawing.internal.codec.LzwEncoder;
import com.aspose.drawing.internal.codec.LzwPaletteWriter;
import com.aspose.drawing.internal.geometry2.IndexUtil;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.geometry2.PixelRowWriter;
import com.aspose.drawing.internal.geometry2.PremultiplyFilter;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.operations.ArraySegment;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.tiff6.GifOptions;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 Converts ARGB pixels into palette indices, blending semi-transparent pixels with the background
 color, and passes the indices to the LZW encoder of a GIF frame.
*/
public class PixelBlender extends DisposableBase implements DataSink, PixelWriter, ImageRenderer, ResourceReleaser 
{
    /**
     * Output stream wrapper that write(byte[], int) appends to.
     */
    private final OffsetStream buffer;
    private final RasterImage source;
    private IndexedPixelSource colorTable;
    private final ColorPalette2 mapper;
    
    private final LzwEncoder encoderState;
    private final RectangleInt region;
    /**
     * Set only under limited display settings; writePixels tests it for null to choose the
     * per-block path, while the other mode uses indexBuffer and colorTable.
     */
    private ArrayCache<Byte> byteStorage;
    
    private ArgbColor header;
    /**
     * True when the options carry a non-empty background color; partly transparent pixels are then
     * blended over header rather than made opaque.
     */
    private final boolean blending;
    private byte[] indexBuffer;
    private int pixelPos;
    /**
     * Pixels still expected for the area; every write path subtracts its block size, and the chunk
     * is closed when this reaches exactly zero.
     */
    private int remaining;
    private PixelRowWriter rowWriter=null;

    
    public PixelBlender( RasterImage sourceImage,  OffsetStream stream,  RectangleInt area,  GifOptions options)
    {
        this.source = sourceImage;
        this.mapper = options.getSourceCopy();
        this.header = options.getPalette();
        this.blending = !options.getPalette().isEmpty();
        this.buffer = new OffsetStream(stream.getStream());
        this.buffer.disposeResources();
        var colorCount = options.getColorCount();
        // A positive frame delay selects LzwPaletteWriter, given the transparent index from the
        // frame's graphic control extension, or -1 when the source is not a GifFrame or has no
        // extension.
        if (options.getFrameDelay() > 0)
        {
            byte backgroundValue = -1;
            if (TypeHelper.isInstanceOf(sourceImage , GifFrame.class))
            {
                var frame = (GifFrame) sourceImage;
                if (frame.getGraphicControlExtension() != null)
                {
                    backgroundValue = frame.getGraphicControlExtension().getTransparentIndex();
                }
            }

            this.encoderState = new LzwPaletteWriter(this, colorCount, options.getFrameDelay(), this.mapper, backgroundValue);
        }
        else
        {
            this.encoderState = new LzwEncoder(this, colorCount);
        }
        
        // The chunk is opened here, before any encode call; endChunk follows once remaining
        // reaches zero.
        this.encoderState.beginChunk();
        this.region = area;
        this.remaining = area.getWidth() * area.getHeight();
        if (sourceImage.getDisplaySettings().isLimited())
        {
            this.byteStorage = ArrayCacheBase.createCache(Byte.class,1);
        }
        else
        {
            // Full-area mode allocates one index byte per pixel up front; a 20 × 10 area gives 200
            // bytes.
            this.indexBuffer = (byte[]) AllocatorFactory.getShared(0).allocate(byte.class, (long) area.getWidth() * area.getHeight());
            this.colorTable = new IndexedPixelSource(this.mapper);
        }

        this.rowWriter = new PixelRowWriter(sourceImage, this.region, this, options, true);
    }

    @Override
    public void write(RectangleInt target, int[] pixels, IntPoint offset, IntPoint size)
    {
        writePixels(target, pixels, offset, size);
    }

    public final void writePixels(RectangleInt target, int[] pixels, IntPoint offset, IntPoint size)
    {
        if (this.byteStorage != null)
        {
            this.writeIndexed(target, pixels);
            return;
        }
        
        this.pixelPos = this.fillPixels(this.indexBuffer, this.pixelPos, pixels, this.colorTable);
        
        this.remaining -= pixels.length;
        if (this.remaining == 0)
        {
            this.disposeCore(false);
        }
    }

    @Override
    public final void drawImage(RectangleInt target, byte[] bytes, IntPoint offset, IntPoint size)
    {
        var copy = new byte[bytes.length];
        SystemArray.copy(bytes, 0, copy, 0, bytes.length);
        this.encoderState.encode(copy, bytes.length);
        this.remaining -= bytes.length;
        if (this.remaining == 0)
        {
            // Index input closes the chunk directly with the area height, without finishing the
            // row writer as disposeCore does.
            this.encoderState.endChunk(this.region.getHeight());
        }
    }

    @Override
    public final void drawImageWithOptions(RectangleInt target, byte[] bytes, IntPoint offset, IntPoint size, RenderContext context)
    {
        throw new NotImplementedException();
    }

    @Override
    public final void write(byte[] bytes, int count)
    {
        this.buffer.write(bytes, 0, count);
    }

    @Override
    public final void flush()
    {
    }

    @Override
    public final void skip(int rows)
    {
    }
    
    @Override
    public final void release(RectangleInt target)
    {
        this.source.writeRegion(target, this.rowWriter);
    }

    public final void disposeCore(boolean disposing)
    {
        // A call with false comes when all pixels have arrived; a call with true does work only
        // while pixels are still outstanding, so after a complete frame the chunk is not ended a
        // second time.
        if (!disposing || (disposing && this.remaining > 0))
        {
            this.rowWriter.finish();
            this.encoderState.encode(this.indexBuffer, this.pixelPos);
            this.encoderState.endChunk(this.region.getHeight());
        }
    }


    /**
     * Each thread gets its own cancellation state, created on first access; fillPixels polls it
     * before every pixel.
     */
    private static final ThreadLocal<DefaultCancellationState> cancellation;
    public static DefaultCancellationState getCancellation() {
        return cancellation.get();
    }
    
    static {
        cancellation = ThreadLocal.withInitial(DefaultCancellationState::new);
    }
    
    private int fillPixels( byte[] bytes, int start, int[] pixels,  ColorPalette2 palette)
    {
        // The batch is limited by free space in bytes and by pixels left; with a 100-byte buffer,
        // start 90 and 30 pixels, 10 are converted now and 20 in the next pass.
        var count = MathUtil.min(bytes.length - start, pixels.length);
        int pixelIndex = 0;
        
        //the nullable is actually index that will be used as transparent color
        byte fillIndex = -1;
        // Zero is the default, so in the GifFrame case only pixels that convert to 0, which are
        // the fully transparent ones, receive fillIndex.
        int transparentColor = 0;
        if (source instanceof GifFrame)
        {
            var frame = (GifFrame)source;
            var idx = frame.getTransparentIndex();
            if (idx != null)
            {
                // With an identical palette the frame's own transparent index is valid; otherwise
                // the index of the frame's default color in the target palette is used.
                if (IndexUtil.contentsEqual(frame.getEffectivePalette(), palette))
                {
                    fillIndex = idx.byteValue();
                }
                else
                {
                    fillIndex = (byte)palette.findIndex(frame.createDefaultColor());
                }
            }
        }
        else if (source.isCompressed())
        {
            // Other compressed sources send pixels equal to their default color to index 0.
            fillIndex = 0;
            transparentColor = source.createDefaultColor().toArgb();
        }

        var cancellationState = getCancellation();
        do
        {
            var blend = this.blending;
            var argb = this.header.toArgb();
            if (fillIndex == -1)
            {
                for (int j = 0; j < count; j++)
                {
                    if (cancellationState != null && cancellationState.isCancelled())
                    {
                        throw new ArraySegment("The operation has been interrupted.");
                    }

                    int val;
                    if (blend)
                    {
                        val = blendPixel(pixels[pixelIndex++], argb);
                    }
                    else
                    {
                        val = toOpaque(pixels[pixelIndex++]);
                    }

                    bytes[start++] = (byte)palette.findIndexOfArgb(val);
                }
            }
            else
            {
                for (int j = 0; j < count; j++)
                {
                    if (cancellationState != null && cancellationState.isCancelled())
                    {
                        throw new ArraySegment("The operation has been interrupted.");
                    }

                    int val;
                    if (blend)
                    {
                        val = blendPixel(pixels[pixelIndex++], argb);
                    }
                    else
                    {
                        val = toOpaque(pixels[pixelIndex++]);
                    }

                    bytes[start++] = val == transparentColor ? (byte)fillIndex : (byte)palette.findIndexOfArgb(val);
                }
            }

            // When the buffer is full its contents are encoded and writing restarts at 0, so the
            // buffer acts as a reusable window.
            if (bytes.length - start == 0)
            {
                this.encoderState.encode(bytes, start);
                start = 0;
            }

            var available = bytes.length - start;
            var requested = pixels.length - pixelIndex;
            // Continuing the example: the full buffer was encoded, so available is 100 and
            // requested 20, giving count 20; after that pass no pixels are left and 20 is returned
            // as the new write position.
            count = MathUtil.min(available, requested);
        } while (count > 0);
        return start;
    }

    @Override
    protected void onDisposed() {
        this.rowWriter.dispose();
        this.buffer.dispose();
        super.onDisposed();
    }

    protected static int toOpaque(int argb)
    {
        // Any alpha of zero gives 0 regardless of color bits; otherwise alpha is forced to 0xff,
        // so 0x80112233 becomes 0xFF112233.
        return (argb == 0) || (argb >> 24 == 0) ? 0 : (int)0xff000000 | argb;
    }

    protected static int blendPixel(int foreground, int background)
    {
        var alpha = ((foreground >> 24) & 0xff);
        // Fully transparent input maps to 0 and fully opaque input passes unchanged; only partial
        // alpha is blended.
        if (foreground == 0 || alpha == 0)
        {
            return 0;
        }

        if (alpha == 255)
        {
            return foreground;
        }

        int red = (foreground >> 16) & 0xff;
        int green = (foreground >> 8) & 0xff;
        int blue = foreground & 0xff;

        red = PremultiplyFilter.multiplyChannel(red, alpha);
        green = PremultiplyFilter.multiplyChannel(green, alpha);
        blue = PremultiplyFilter.multiplyChannel(blue, alpha);

        // The background is weighted by 255 - alpha, so alpha 200 gives it weight 55 against the
        // foreground's 200.
        red += PremultiplyFilter.multiplyChannel((background >> 16) & 0xff, 255 - alpha);
        green += PremultiplyFilter.multiplyChannel((background >> 8) & 0xff, 255 - alpha);
        blue += PremultiplyFilter.multiplyChannel(background & 0xff, 255 - alpha);

        // Output is always opaque.
        return (int)0xff000000 | (red << 16) | (green << 8) | blue;
    }

    private void writeIndexed(RectangleInt target, int[] pixels)
    {
        // Limited mode takes a block-sized buffer from the cache and restarts pixelPos at 0, since
        // each block is encoded on its own.
        this.indexBuffer = (byte[]) this.byteStorage.get(target.getWidth() * target.getHeight());
        this.pixelPos = 0;
        this.pixelPos = this.fillPixels(this.indexBuffer, this.pixelPos, pixels, this.mapper);
        this.remaining -= pixels.length;
        if (this.remaining == 0)
        {
            this.disposeCore(false);
        }
        else
        {
            // Blocks before the last are encoded immediately; the last one goes through
            // disposeCore, which also ends the chunk.
            this.encoderState.encode(this.indexBuffer, this.pixelPos);
        }
    }
}
