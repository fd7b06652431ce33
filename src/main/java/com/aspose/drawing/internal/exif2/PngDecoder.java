/*
 * Decodes a PNG stream into an Image3. decode checks the eight-byte signature, wraps the stream in
 * a BigEndianStream and walks it chunk by chunk. Chunks without a registered reader are skipped.
 * Chunks that are read go through applyChunk, which copies header, palette, transparency,
 * background, resolution, XMP and time data into one PngImageInfo. applyChunk reads the color type
 * already stored in that info, so a header chunk met earlier decides how a later transparency
 * chunk is read. Chunks applyChunk does not recognise are either collected as compressed data or,
 * for the end chunk, trigger building the PngImage.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.allocation.DefaultContextHolder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.formatexceptions.CorruptDataException;
import com.aspose.drawing.internal.imageexceptions.ImageException;
import com.aspose.drawing.internal.errors.ImageLoadException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.png.BigEndianStream;
import com.aspose.drawing.internal.png.PngImage;
import com.aspose.drawing.internal.png.PngImageInfo;
import com.aspose.drawing.internal.png2.ChunkReader;
import com.aspose.drawing.internal.png2.ChunkReaderRegistry;
import com.aspose.drawing.internal.png3.PngSignature;
import com.aspose.drawing.internal.png.chunks.CompressedDataChunk;
import com.aspose.drawing.internal.png.chunks.EndChunk;
import com.aspose.drawing.internal.png.chunks.HeaderChunk;
import com.aspose.drawing.internal.png.chunks.InternationalTextChunk;
import com.aspose.drawing.internal.png.chunks.PaletteChunk;
import com.aspose.drawing.internal.png.chunks.PhysicalDimensionsChunk;
import com.aspose.drawing.internal.png.chunks.PngChunk;
import com.aspose.drawing.internal.png.chunks.RgbBackgroundChunk;
import com.aspose.drawing.internal.png.chunks.TimeChunk;
import com.aspose.drawing.internal.png.chunks.TransparencyChunk;
import com.aspose.drawing.internal.pngutil.AlphaApplier;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmpparse.XmpPacketParser;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Obtains PNG image and exposes API
 */
public class PngDecoder extends DefaultContextHolder implements LoadedImage
{
    /**
     * Reads eight bytes at the stream's current position and compares them with PngSignature,
     * stopping at the first mismatch. The stream is not moved back afterwards.
     */
    public static boolean hasPngSignature( OffsetStream loadStream)
    {
        final boolean[] result = { true };
        final byte[] signature = new byte[8];

        loadStream.read( signature, 0, signature.length);
        final byte[] standardSig = PngSignature.getSignature();
        for (int i = 0; i < 8; i++)
        {
            if (signature[i] != standardSig[i])
            {
                result[0] = false;
                break;
            }
        }
        return result[0];
    }

    /**
     * A synchronization object used to guarantee thread safety for chunk readers.
     */
    public static final Object SYNC_LOCK = new Object();

    /**
     * Apply png chunk
     * @param chunk The chunk
     * @param info The image info
     * @return true, if chunk recognized and applied
     */
    public static boolean applyChunk( PngChunk chunk, PngImageInfo info)
    {
        // A null chunk returns false. In decode it then matches neither the data type nor the end
        // type and is dropped.
        if (chunk == null)
        {
            return false;
        }
        if (chunk instanceof HeaderChunk)
        {
            HeaderChunk header = (HeaderChunk) chunk;
            // The color type stored here is what the transparency branch below consults, so the
            // interpretation of a transparency chunk depends on a header having been applied
            // first.
            info.setColorType(header.getColorType());
            info.setBitDepth(header.getBitDepth());
            info.setHeight(header.getHeight());
            info.setWidth(header.getWidth());
            info.setCompressionMethod(header.getInterlaceMethod());
        }
        else if (chunk instanceof PaletteChunk)
        {
            info.setColorSpace(((PaletteChunk)chunk).getPalette());
        }
        else if (chunk instanceof TransparencyChunk)
        {
            TransparencyChunk transparency = (TransparencyChunk) chunk;
            // color type 3: indexed colors
            if (info.getColorType() == 3)
            {
                // Scans every alpha byte for one below fully opaque. For example, data {0xFF,
                // 0x80} finds one at the second entry, while {0xFF, 0xFF} finds none.
                boolean haveAlpha = false;
                for (int alpha : transparency.getData())
                {
                    if ((alpha & 0xFF) != 0xFF)
                    {
                        haveAlpha = true;
                        break;
                    }
                }
                // The palette is rewritten only when some entry is translucent. Indexed images
                // return true here without setting the transparent flag.
                if (haveAlpha)
                {
                    info.setColorSpace(AlphaApplier.applyAlpha(info.getColorSpace(), transparency.getData()));
                }
                return true;
            }
            // color types 0 and 2: grayscale and truecolor
            if (info.getColorType() == 0 || info.getColorType() == 2)
            {
                // Only grayscale and truecolor reach this point. Other non-indexed types, such as
                // 4 and 6, skip the whole block and end up returning true with info unchanged.
                info.setTransparent(true);
                switch (info.getColorType())
                {
                    case 0:
                    {
                        byte[] transparencyData = transparency.getData();
                        // A grayscale key must be exactly one 16-bit sample; any other length is
                        // rejected as corrupt rather than read partially.
                        if (transparencyData.length != 2)
                        {
                            throw new ImageException(StringFormatter.EMPTY, new CorruptDataException("Corrupt transparency chunk."));
                        }
                        // The two bytes form a big-endian value, e.g. 0x01, 0x2C gives 300. The
                        // same value is then used for red, green and blue.
                        short gray = (short) ((transparencyData[0] & 0xFF) << 8 | (transparencyData[1] & 0xFF));
                        info.copyAncillaryChunksTo(ArgbColor.fromRgb(gray, gray, gray));
                        break;
                    }
                    case 2:
                    {
                        byte[] transparencyData = transparency.getData();
                        // A truecolor key must be three 16-bit samples, six bytes in all.
                        if (transparencyData.length != 6)
                        {
                            throw new ImageException(StringFormatter.EMPTY, new CorruptDataException("Corrupt transparency chunk."));
                        }
                        // Only the low byte of each sample is kept, so bytes 00 FF 00 80 00 00
                        // give red 255, green 128 and blue 0.
                        info.copyAncillaryChunksTo(ArgbColor.fromRgb( transparencyData[1] & 0xFF, transparencyData[3] & 0xFF, transparencyData[5] & 0xFF));
                        break;
                    }
                    default:
                        throw new ArgumentOutOfRangeException();
                }
            }
        }
        else if (chunk instanceof RgbBackgroundChunk)
        {
            RgbBackgroundChunk background = (RgbBackgroundChunk) chunk;
            info.setInterlaced(true);
            // The chunk's color value is converted through ArgbColor.fromArgb and stored as the
            // background color.
            info.setBackgroundColor(ArgbColor.fromArgb(background.getColor()));
        }
        else if (chunk instanceof PhysicalDimensionsChunk)
        {
            PhysicalDimensionsChunk physical = (PhysicalDimensionsChunk) chunk;
            info.setPhysicalDimensionsSet(true);
            // Pixels per meter are divided by inches per meter and rounded. For example, 3780
            // divided by 39.3701 is about 96.01, which rounds to 96.
            info.setPixelsPerUnitX(MathUtil.round(physical.getPixelsPerUnitX() / METERS_TO_INCHES));
            info.setPixelsPerUnitY(MathUtil.round(physical.getPixelsPerUnitY() / METERS_TO_INCHES));
        }
        else if (chunk instanceof InternationalTextChunk)
        {
            InternationalTextChunk text = (InternationalTextChunk) chunk;
            if (!StringFormatter.isNullOrEmpty(text.getText()))
            {
                try
                {
                    // Non-empty text is parsed as an XMP packet. A RuntimeException from parsing
                    // is only logged, and the chunk still counts as applied.
                    info.setMetadata( new XmpPacketParser(text.getText()).getXmpMeta());
                }
                catch (RuntimeException e)
                {
                    Debug.writeLine3("Failed to read XMP data");
                }
            }
        }
        else
        {
            // Every type not handled above, except the time chunk, returns false; this lets decode
            // check the chunk for compressed data or the end marker.
            if (!(chunk instanceof TimeChunk))
            {
                return false;
            }
            TimeChunk timeChunk = (TimeChunk)chunk;
            // The time value is formatted with the "G" pattern and stored as the image
            // description.
            info.setDescription( timeChunk.getTime().toString("G"));
        }
        return true;
    }

    @Override
    public Image3 load(OffsetStream loadStream, RenderContext context)
    {
        // Loading is the same operation as decode.
        return decode(loadStream, context);
    }

    public Image3 decode(OffsetStream loadStream, RenderContext context)
    {
        loadStream.disposeResources();

        // A failed signature check throws instead of returning null; the null result is kept for
        // streams without any data chunk.
        if (!hasPngSignature(loadStream))
        {
            throw new ImageLoadException("Not a valid png image.");
        }

        BigEndianStream reader = new BigEndianStream(loadStream.getStream(),  false);

        try
        {
            // Collect compressed data chunks
            List<CompressedDataChunk> dataChunks = new List<CompressedDataChunk>();

            PngImageInfo info = new PngImageInfo();
            PngChunk chunk;
            boolean hasDataChunk = false;

            // Reading continues while the stream position is below its length. An end chunk can
            // stop it earlier.
            while (loadStream.getPosition() < loadStream.getLength())
            {
                ChunkReader chunkReader;

                // SYNC_LOCK is held only for the registry lookup; readChunk and applyChunk run
                // outside it.
                synchronized (SYNC_LOCK)
                {
                    chunkReader = ChunkReaderRegistry.findReader(reader);
                }
                // With no reader, the 32-bit chunk length is read and the seek offset is that
                // length plus 8. A chunk with 13 data bytes, for example, gives an offset of 21.
                // Such chunks never reach applyChunk.
                if (chunkReader == null)
                {
                    // skipping chunk
                    // skip data length + type + checksum
                    reader.seek( reader.readInt32() + 8L, 1);
                }
                else
                {
                    chunk = chunkReader.readChunk(reader, context);
                    // Chunks that applyChunk consumed are finished here; only the ones it rejects
                    // are checked for data or end types.
                    if (!applyChunk(chunk, info))
                    {
                        if (TypeHelper.isInstanceOf(chunk, CompressedDataChunk.class))
                        {
                            // The flag becomes true with the first collected data chunk, so it
                            // matches dataChunks being non-empty.
                            if (!hasDataChunk)
                            {
                                hasDataChunk = true;
                            }
                            // Data chunks are kept in stream order and handed to the pixel decoder
                            // together.
                            dataChunks.addItem((CompressedDataChunk) chunk);
                        }
                        else if (TypeHelper.isInstanceOf(chunk, EndChunk.class))
                        {
                            // The end chunk finishes decoding at once, and any bytes after it are
                            // not read. The image and its pixel decoder share the same info object
                            // and data chunk list.
                            PngImage image =  PngImage.createFromInfo(info, new com.aspose.drawing.internal.pngdecoder.PngDecoder(info, dataChunks, context, getContext()));
                            image.setImageInfo(info);
                            return image;
                        }
                    }
                }
            }

            // If we're here, we've loaded the whole file
            if (hasDataChunk)
            {
                // The stream ran out without an end chunk. The image is still built as long as at
                // least one data chunk was seen.
                PngImage image = PngImage.createFromInfo(info, new com.aspose.drawing.internal.pngdecoder.PngDecoder(info, dataChunks, context, getContext()));
                image.setImageInfo(info);
                return image;
            }
            // A stream with a valid signature but no data chunks yields null.
            return null;
        }
        finally
        {
            // The reader is closed on every exit, including the early return and exceptions.
            reader.close();
        }
    }

    /**
     * Inches per meter, used to turn the pHYs pixels-per-meter values into pixels per inch.
     */
    private static final double METERS_TO_INCHES = 39.3701;
}
