/*
 * Static helpers that write images through the platform's registered encoders. saveJpeg writes one
 * JPEG at a given quality, while saveTiff, addFrame and flushFrame write a TIFF and must be called
 * in that order for a multi-page file. saveTiff returns a TiffFrame holding the image it saved,
 * its compression code and its parameter set. addFrame and flushFrame then overwrite the first
 * parameter of that shared set with a new save-flag value before each saveAdd.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Image;
import com.aspose.drawing.imaging.Encoder;
import com.aspose.drawing.imaging.EncoderParameter;
import com.aspose.drawing.imaging.EncoderParameters;
import com.aspose.drawing.imaging.EncoderValue;
import com.aspose.drawing.imaging.ImageCodecInfo;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

public final class TiffEncoder
{

    // Maps TiffCompression values to the encoder's compression values.
    private static final Hashtable2 compressionMap;

    static
    {
        compressionMap = new Hashtable2();
        compressionMap.addItem(Integer.valueOf(TiffCompression.none), Integer.valueOf(EncoderValue.CompressionNone));
        compressionMap.addItem(Integer.valueOf(TiffCompression.rle), Integer.valueOf(EncoderValue.CompressionRle));
        compressionMap.addItem(Integer.valueOf(TiffCompression.lzw), Integer.valueOf(EncoderValue.CompressionLZW));
        compressionMap.addItem(Integer.valueOf(TiffCompression.ccitt3), Integer.valueOf(EncoderValue.CompressionCCITT3));
        compressionMap.addItem(Integer.valueOf(TiffCompression.ccitt4), Integer.valueOf(EncoderValue.CompressionCCITT4));
    }

    private TiffEncoder()
    {

    }

    public static void saveJpeg(Image image, Stream stream, int quality)
    {
        ImageCodecInfo info = findCodec(ImageFormat.getJpeg());
        EncoderParameters parameters = new EncoderParameters();
        parameters.getParam()[0] = new EncoderParameter(Encoder.QUALITY, quality);
        try
        {
            image.save(stream.toOutputStream(), info, parameters);
            return;
        }
        catch (Throwable ex)
        {
            // Retry with a plain bitmap copy of the image.
            stream.setPosition(0L);
            Bitmap copy = new Bitmap(image);
            try
            {
                copy.save(stream.toOutputStream(), info, parameters);
            }
            finally
            {
                copy.dispose();
            }

        }
    }

    public static TiffFrame saveTiff(Image image, Stream stream, int compression, boolean append)
    {
        Image source = image;
        // Compression codes 2, 3 and 4 are rle, ccitt3 and ccitt4. For those, an image in any
        // other pixel format is cast to Bitmap and thresholded, so the caller must pass a Bitmap
        // in that case.
        if (isColorPhotometric(compression) && source.getPixelFormat() != PixelFormat.Format1bppIndexed)
        {
            ThresholdConverter converter = new ThresholdConverter();
            source = converter.threshold((Bitmap) source);
        }

        EncoderParameters parameters = buildParameters(compression, append);
        ImageCodecInfo info = findCodec(ImageFormat.getTiff());
        source.save(stream.toOutputStream(), info, parameters);
        TiffFrame frame = new TiffFrame();
        frame.setImage(source);
        // The compression code is kept in the photometric slot, which addFrame later tests with
        // the same check. The thresholded bitmap, if one was made, becomes the frame's image and
        // is not disposed here.
        frame.setPhotometric(compression);
        frame.setParameters(parameters);
        return frame;
    }

    public static void addFrame(Image image, TiffFrame frame)
    {
        Image source = image;
        if (isColorPhotometric(frame.getPhotometric()) && source.getPixelFormat() != PixelFormat.Format1bppIndexed)
        {
            ThresholdConverter converter = new ThresholdConverter();
            source = converter.threshold((Bitmap) source);
        }

        // 23 adds a new page.
        frame.getParameters().getParam()[0] = new EncoderParameter(frame.getParameters().getParam()[0].getEncoder(), 23L);
        try
        {
            frame.getImage().saveAdd(source, frame.getParameters());
        }
        finally
        {
            // Only the thresholded copy made here is disposed; the caller's image stays open.
            if (source != image)
            {
                source.dispose();
            }
        }
    }

    public static void flushFrame(TiffFrame frame)
    {
        // 20 flushes the multi-frame file.
        frame.getParameters().getParam()[0] = new EncoderParameter(frame.getParameters().getParam()[0].getEncoder(), 20L);
        // Must come after saveTiff with append and any addFrame calls. It writes through the
        // frame's first image and passes no new image.
        frame.getImage().saveAdd(frame.getParameters());
    }

    private static EncoderParameters buildParameters(int compression, boolean append)
    {
        EncoderParameter compressionParameter = new EncoderParameter(Encoder.COMPRESSION, mapCompression(compression));
        EncoderParameters parameters;
        if (append)
        {
            // 18 starts a multi-frame file.
            parameters = new EncoderParameters(2);
            // The save flag sits at index 0 because addFrame and flushFrame overwrite that slot.
            parameters.getParam()[0] = new EncoderParameter(Encoder.SAVE_FLAG, 18L);
            parameters.getParam()[1] = compressionParameter;
        }
        else
        {
            parameters = new EncoderParameters();
            parameters.getParam()[0] = compressionParameter;
        }

        return parameters;
    }

    private static int mapCompression(int compression)
    {
        return ((Integer) compressionMap.getItem(Integer.valueOf(compression))).intValue();
    }

    private static ImageCodecInfo findCodec(ImageFormat format)
    {
        for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders())
        {
            // Matches on the raw format GUID; if no encoder matches, an ArgumentException naming
            // the format is thrown.
            if (GuidFormatter.areEqual(codec.getFormatIdRaw(), format.getGuidData()))
            {
                return codec;
            }
        }

        throw new ArgumentException(StringFormatter.concat(new Object[]{"Cannot find a codec for ", format, "."}));
    }

    private static boolean isColorPhotometric(int photometric)
    {
        switch (photometric)
        {
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }
}
