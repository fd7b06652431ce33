package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.imaging.Encoder;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.imageformats.FormatEntry;
import com.aspose.drawing.internal.imageformats.FormatEntryCollection;
import com.aspose.drawing.internal.imageformats.FormatGuids;
import com.aspose.drawing.internal.imageformats.FormatIndexCollection;
import com.aspose.drawing.internal.imageformats.FormatIndexEntry;
import com.aspose.drawing.internal.imageformats.ImageFormatsProvider;
import com.aspose.drawing.internal.imageformats.ImageLoadContext;
import com.aspose.drawing.internal.imageformats.ImageSaveOptions;
import com.aspose.drawing.internal.imageformats.IntValueHolder;
import com.aspose.drawing.internal.bitmap.BmpImage;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.gif4.GifImage;
import com.aspose.drawing.internal.imaging.PixelBufferImage;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.MultiFrameImage;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ResolutionSetting;
import com.aspose.drawing.internal.jpeg2.JpegImage;
import com.aspose.drawing.internal.png.PngImage;
import com.aspose.drawing.internal.raster2.Raster;
import com.aspose.drawing.internal.raster2.Color32;
import com.aspose.drawing.internal.raster2.ColorMath2;
import com.aspose.drawing.internal.raster2.IntRaster2;
import com.aspose.drawing.internal.raster2.PixelOps;
import com.aspose.drawing.internal.raster2.RasterBuffer;
import com.aspose.drawing.internal.raster2.SegmentBuffer;
import com.aspose.drawing.internal.tiff.TiffFrame2;
import com.aspose.drawing.internal.tiff.TiffImage;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff6.FrameOptions;
import com.aspose.drawing.internal.tiff6.GifOptions;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.internal.tiff6.PngOptions;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The codec back end that LicenseInitTask installs into ImageFormats. Files are decoded and
 * encoded by the imaging engine (Image3 and its format images and options); the public Bitmap
 * sees 32-bit ARGB pixels (with the depth and palette of an indexed frame), the format code (1 BMP,
 * 2 JPEG, 3 PNG, 4 GIF, 5 TIFF) and the frame count.
 */
public class DefaultImageFormatProvider implements ImageFormatsProvider
{
    @Override
    public ImageLoadContext load(String fileName, IntValueHolder imageFormat)
    {
        // A file that no codec reads is a bad argument to Bitmap (Image.fromFile reports it as
        // OutOfMemoryException).
        if (!Image3.isLoadableFile(fileName))
        {
            throw new ArgumentException("Parameter is not valid.");
        }
        Image3 image = Image3.open(fileName);
        try
        {
            return toContext(image, imageFormat);
        }
        finally
        {
            image.dispose();
        }
    }

    @Override
    public ImageLoadContext load(InputStream stream, IntValueHolder imageFormat)
    {
        // As for a file; the probe reads the stream, so it goes back to where it began.
        Stream source = Stream.fromJava(stream);
        if (source.canSeek())
        {
            long start = source.getPosition();
            boolean loadable = Image3.isLoadable(source);
            source.setPosition(start);
            if (!loadable)
            {
                throw new ArgumentException("Parameter is not valid.");
            }
        }
        Image3 image = Image3.open(stream);
        try
        {
            return toContext(image, imageFormat);
        }
        finally
        {
            image.dispose();
        }
    }

    @Override
    public void save(Raster image, String fileName, ImageSaveOptions options)
    {
        Stream stream = FileHelper.create(fileName);
        try
        {
            save(image, stream, options);
            stream.flush();
        }
        finally
        {
            stream.dispose();
        }
    }

    @Override
    public void save(Raster image, OutputStream stream, ImageSaveOptions options)
    {
        save(image, Stream.fromJava(stream), options);
    }

    /**
     * Frame mode 1 (getWidth) adds a frame to the file begun by an earlier save, whose frames the
     * tag carries; the whole file is then written again from where it began.
     */
    @Override
    public void save(Raster image, Stream stream, ImageSaveOptions options)
    {
        PixelBufferImage frame = new PixelBufferImage(null, image.getWidth(), image.getHeight());
        int[] pixels = options.getPixels();
        // A 32-bit Bitmap keeps its pixels premultiplied whatever its alpha type (Bitmap.setPixel
        // and getPixel); the codecs take straight ARGB.
        if (image instanceof IntRaster2)
        {
            pixels = pixels.clone();
            for (int i = 0; i < pixels.length; i++)
            {
                pixels[i] = ColorMath2.unpremultiply(pixels[i]);
            }
        }
        frame.readInto(new RectangleInt(0, 0, image.getWidth(), image.getHeight()), pixels);
        SavedFrames saved = options.getWidth() == 1 && options.getTag() instanceof SavedFrames ? (SavedFrames) options.getTag() : null;
        if (saved == null)
        {
            saved = new SavedFrames(stream.canSeek() ? stream.getPosition() : 0);
        }
        else if (stream.canSeek())
        {
            stream.setPosition(saved.start);
            stream.setLength(saved.start);
        }
        saved.frames.add(frame);
        options.setTag(saved);
        ImageOptionsBase saveOptions = createOptions(options.getFormat(), options.getColors(), options.getHeight());
        // A RasterImage keeps no resolution of its own (its setResolution is empty), so the
        // bitmap's goes with the options.
        saveOptions.setResolutionSettings(new ResolutionSetting(options.getDpiX(), options.getDpiY()));
        Image3 target = saved.frames.size() == 1 ? frame : Image3.fromImages(saved.frames.toArray(new Image3[0]), false);
        // The engine seeks in what it writes, so a stream that can't seek gets the bytes afterwards.
        if (stream.canSeek())
        {
            target.exportTo(stream, saveOptions, RectangleInt.empty());
        }
        else
        {
            MemoryStream buffer = new MemoryStream();
            target.exportTo(buffer, saveOptions, RectangleInt.empty());
            byte[] bytes = buffer.toArray();
            stream.write(bytes, 0, bytes.length);
        }
    }

    private static ImageLoadContext toContext(Image3 image, IntValueHolder frameHolder)
    {
        Image3 frame = image;
        int frameCount = 1;
        if (image instanceof MultiFrameImage)
        {
            Image3[] pages = ((MultiFrameImage) image).getPages();
            frameCount = pages.length;
            int index = frameHolder != null && frameHolder.getValue().hasValue() ? frameHolder.getValue().getValue() : 0;
            if (index < 0 || index >= pages.length)
            {
                throw new ArgumentException("The frame index is out of range.");
            }
            if (pages.length > 0)
            {
                frame = pages[index];
            }
        }
        if (!(frame instanceof RasterImage))
        {
            throw new ArgumentException("The image holds no raster data.");
        }
        RasterImage raster = (RasterImage) frame;
        int[] pixels = raster.getIntPixels(raster.getBounds());
        // 32 bits a pixel (24 for any RGB frame, a JPEG's own 32 for CMYK: Bitmap reports these as such),
        // alpha type 3: straight (not premultiplied) ARGB.
        int depth = image instanceof JpegImage || frame.getStride() == 24 ? frame.getStride() : 32;
        // A frame of up to 8 bits with a palette (BMP, GIF, PNG) goes with its palette, which makes
        // the bitmap indexed: 1 or 4 bits, else 8. A transparent entry (a GIF's transparent index,
        // a PNG entry of alpha 0) is ARGB 0, the entry that Bitmap matches transparent pixels to.
        SegmentBuffer palette = null;
        // A GIF frame's own palette comes before the file's.
        ColorPalette2 filePalette = frame.getPalette() != null ? frame.getPalette() : raster.getFallbackSource();
        if (filePalette != null && frame.getStride() <= 8)
        {
            depth = !(image instanceof GifImage) && (frame.getStride() == 1 || frame.getStride() == 4) ? frame.getStride() : 8;
            Integer transparent = frame instanceof GifFrame ? ((GifFrame) frame).getTransparentIndex() : null;
            palette = new SegmentBuffer();
            palette.setSegments(new Color32[filePalette.getCount()]);
            for (int i = 0; i < filePalette.getCount(); i++)
            {
                int argb = transparent != null && transparent == i || filePalette.getArgb(i) >>> 24 == 0 ? 0 : filePalette.getArgb(i);
                palette.getSegments()[i] = new Color32((byte) (argb >>> 24), (byte) (argb >> 16), (byte) (argb >> 8), (byte) argb);
            }
        }
        else
        {
            // Premultiplied, as a 32-bit Bitmap keeps its pixels (see save). An indexed frame's
            // pixels stay as its palette holds them, so that each finds its own entry.
            PixelOps.applyGamma(pixels, raster.getWidth4(), raster.getHeight4());
        }
        FormatEntryCollection metadata = new FormatEntryCollection();
        metadata.getEntries().add(new FormatEntry(FormatGuids.bmpFormatId, Integer.valueOf(formatOf(image))));
        metadata.getEntries().add(new FormatEntry(FormatGuids.jpegFormatId, Integer.valueOf(frameCount)));
        return new ImageLoadContext(pixels, null, metadata, propertyItems(image, frame), raster.getWidth4(), raster.getHeight4(), depth, 3, palette,
                raster.getHorizontalResolution(), raster.getVerticalResolution());
    }

    /**
     * The tags of a TIFF frame, or of a JPEG's EXIF data, as the bitmap's property items: id in
     * the width, type in the depth, byte length in the height, little-endian value in the pixels
     * (see PropertyItemConverter).
     */
    private static List<RasterBuffer> propertyItems(Image3 image, Image3 frame)
    {
        TiffTagEntry[] tags = new TiffTagEntry[0];
        if (frame instanceof TiffFrame2)
        {
            tags = ((TiffFrame2) frame).getIfdSettings().getTags();
        }
        else if (image instanceof JpegImage && ((JpegImage) image).getExifData() != null)
        {
            // The main directory, then the EXIF one.
            ExifData exif = ((JpegImage) image).getExifData();
            List<TiffTagEntry> entries = new ArrayList<TiffTagEntry>();
            for (TiffTagEntry[] directory : new TiffTagEntry[][] {exif.getRawEntries0(), exif.getRawEntries1()})
            {
                if (directory != null)
                {
                    entries.addAll(Arrays.asList(directory));
                }
            }
            tags = entries.toArray(tags);
        }
        List<RasterBuffer> items = new ArrayList<RasterBuffer>();
        for (TiffTagEntry tag : tags)
        {
            // A value of up to 4 bytes is written in the entry, after id, type and count; a longer
            // one apart from it.
            int length = (int) ((tag.getElementSize() & 0xFF) * tag.getCount());
            MemoryStream bytes = new MemoryStream();
            StreamWriter2 writer = new StreamWriter2(new OffsetStream(bytes, true));
            if (length > 4)
            {
                tag.writeValueLength(writer);
            }
            else
            {
                tag.write(writer, 0);
            }
            byte[] written = bytes.toArray();
            RasterBuffer item = new RasterBuffer();
            item.setWidth(tag.getTagId());
            item.setDepth((short) tag.getDataType());
            item.setHeight(length);
            item.setPixels(length > 4 ? written : Arrays.copyOfRange(written, 8, 8 + length));
            items.add(item);
        }
        return items;
    }

    private static int formatOf(Image3 image)
    {
        if (image instanceof BmpImage)
        {
            return 1;
        }
        if (image instanceof JpegImage)
        {
            return 2;
        }
        if (image instanceof PngImage)
        {
            return 3;
        }
        if (image instanceof GifImage)
        {
            return 4;
        }
        if (image instanceof TiffImage)
        {
            return 5;
        }
        return 0;
    }

    /**
     * The engine's save options for an ImageFormat type code; JPEG takes its quality and TIFF its
     * compression from the encoder parameters.
     */
    /**
     * pixelType is the bitmap's encoder pixel type (0 for the 32-bit alpha formats), carried in
     * the options' height.
     */
    private static ImageOptionsBase createOptions(int format, FormatIndexCollection parameters, int pixelType)
    {
        switch (format)
        {
            case 2:
                JpegOptions jpeg = new JpegOptions();
                Integer quality = findParameter(parameters, Encoder.QUALITY.getGuidStruct());
                if (quality != null)
                {
                    jpeg.setQuality(quality);
                }
                return jpeg;
            case 0:
                // A format that no encoder serves (EMF, WMF, icon, EXIF: type code 0) is written as
                // PNG, the format the library falls back on, as Image.save does for a MemoryBmp.
            case 3:
                PngOptions png = new PngOptions();
                if (pixelType == 0)
                {
                    // 6: truecolour with alpha.
                    png.setColorType(6);
                }
                return png;
            case 4:
                return new GifOptions();
            case 5:
                // LZW unless the parameters say otherwise. CCITT3, CCITT4 and RLE (3 to 5) and a
                // colour depth of 1 code black and white; the others keep RGB, with alpha for a
                // depth of 32 or else the 32-bit alpha formats (the engine's layouts 0, 15, 14).
                Integer compression = findParameter(parameters, Encoder.COMPRESSION.getGuidStruct());
                Integer depth = findParameter(parameters, Encoder.COLOR_DEPTH.getGuidStruct());
                int coding = compression != null ? compression : 2;
                boolean alpha = depth != null ? depth == 32 : pixelType == 0;
                TiffTagSet tiff = new TiffTagSet(coding >= 3 && coding <= 5 || depth != null && depth == 1 ? 0 : alpha ? 15 : 14);
                tiff.setCompression(toTiffCompression(coding));
                return tiff;
            case 1:
                // The colour depth sets the bits a pixel (32 unless given); 8 and fewer take the
                // default palette of that depth.
                FrameOptions bmp = new FrameOptions();
                Integer bits = findParameter(parameters, Encoder.COLOR_DEPTH.getGuidStruct());
                if (bits != null)
                {
                    bmp.setBufferBits(bits);
                    if (bits <= 8)
                    {
                        bmp.setSource(PaletteFactory.create(bits));
                    }
                }
                return bmp;
            default:
                throw new ArgumentException("No encoder for image format " + format + ".");
        }
    }

    /**
     * EncoderValue compression (2 LZW, 3 CCITT3, 4 CCITT4, 5 RLE, 6 none) to the TIFF tag value;
     * RLE is the CCITT run-length coding (2) of black and white pages.
     */
    private static int toTiffCompression(int encoderValue)
    {
        switch (encoderValue)
        {
            case 2:
                return 5;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 2;
            default:
                return 1;
        }
    }

    private static Integer findParameter(FormatIndexCollection parameters, GuidFormatter guid)
    {
        if (parameters != null)
        {
            for (FormatIndexEntry entry : parameters.getEntries())
            {
                if (entry != null && GuidFormatter.equalsGuid(entry.getGuid(), guid))
                {
                    return entry.getIndex();
                }
            }
        }
        return null;
    }

    /**
     * The frames written so far to one multi-frame file, and where in the stream it begins.
     */
    private static final class SavedFrames
    {
        private final List<Image3> frames = new ArrayList<Image3>();
        private final long start;

        SavedFrames(long start)
        {
            this.start = start;
        }
    }
}
