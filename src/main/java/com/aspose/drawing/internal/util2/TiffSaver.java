/*
 * Saves bitmaps as a multi-frame TIFF. saveTiff writes the first frame and keeps the image,
 * compression type and encoder parameters. appendFrame adds each later page, and finishTiff ends
 * the sequence. The later two read fields that only saveTiff sets, so it must come first.
 * Compression types 2 to 4 force a threshold conversion unless the pixel format already equals the
 * checked value.
 */
package com.aspose.drawing.internal.util2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Image;
import com.aspose.drawing.imaging.Encoder;
import com.aspose.drawing.imaging.EncoderParameter;
import com.aspose.drawing.imaging.EncoderParameters;
import com.aspose.drawing.imaging.ImageCodecInfo;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.bitmapcodec.EncoderLookup;
import com.aspose.drawing.internal.bitmapcodec.ThresholdConverter;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

public class TiffSaver implements Disposable {
    /**
     * Maps this class's compression codes to encoder compression values: for example, 1 gives 6, 2
     * gives 5 and 5 gives 2, while 3 and 4 map to themselves.
     */
    private static final Hashtable2 compressionMap = new Hashtable2();

    static {
        compressionMap.put(Integer.valueOf(1), Integer.valueOf(6));
        compressionMap.put(Integer.valueOf(2),Integer.valueOf(5));
        compressionMap.put(Integer.valueOf(5), Integer.valueOf(2));
        compressionMap.put(Integer.valueOf(3),Integer.valueOf(3));
        compressionMap.put(Integer.valueOf(4), Integer.valueOf(4));
    }

    private boolean disposed = false;
    private int compressionType;
    private Image image;
    private EncoderParameters encoderParams;
    private boolean ownsImage;

    private static Bitmap convertPixelFormat(Bitmap source, int type) {
        Bitmap target = source;
        switch (type) {
            case 2:
            case 3:
            case 4:
                // A bitmap already in that format is returned unchanged, so target can be the
                // caller's own bitmap.
                if (source.getPixelFormat() != 196865) {
                    target = new ThresholdConverter().threshold(source);
                }
                break;
        }

        return target;
    }

    private static EncoderParameters buildParameters(int compressionType, boolean isFirstPage) {
        EncoderParameter compression = new EncoderParameter(Encoder.COMPRESSION, mapCompression(compressionType));
        if (isFirstPage) {
            // The first page puts the save flag value 18 ahead of the compression. Slot 0 is the
            // one that appendFrame and finishTiff later rewrite, keeping its encoder.
            EncoderParameters parameters = new EncoderParameters(2); // two params
            parameters.getParam()[0] = new EncoderParameter(Encoder.SAVE_FLAG, 18L);
            parameters.getParam()[1] = compression;
            return parameters;
        } else {
            EncoderParameters parameters = new EncoderParameters(); // one param
            parameters.getParam()[0] = compression;
            return parameters;
        }
    }

    private static int mapCompression(int compressionType) {
        return (Integer)compressionMap.get(compressionType);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        // Only a converted copy is owned; the caller's bitmap is never disposed here.
        if (ownsImage && image != null) {
            image.dispose();
            image = null;
        }

        disposed = true;
    }

    public void saveTiff(Bitmap source, Stream output, int compressionType, boolean isFirstPage) {
        this.compressionType = compressionType;

        // image is either the caller's bitmap or a new converted copy, and later frames are added
        // to it.
        image = convertPixelFormat(source, compressionType);
        ImageCodecInfo imageCodec = EncoderLookup.findEncoder(ImageFormat.getTiff());
        encoderParams = buildParameters(compressionType, isFirstPage);
        image.save(output.toOutputStream(), imageCodec, encoderParams);

        ownsImage = image != source; // do not dispose original bitmap on this stage
    }

    public void appendFrame(RasterImage page) {
        // Each page is converted with the compression type stored by saveTiff. A converted copy is
        // disposed after adding, but the page's own bitmap is not.
        Bitmap source = convertPixelFormat(page.getBitmap(), compressionType);
        // change param for new pages
        encoderParams.getParam()[0] = new EncoderParameter(encoderParams.getParam()[0].getEncoder(), 23L);
        try {
            image.saveAdd(source, encoderParams);
        } finally {
            if (source != page.getBitmap()) {
                source.dispose();
            }
        }
    }

    public void finishTiff() {
        // changes the first param before the final call
        encoderParams.getParam()[0] = new EncoderParameter(encoderParams.getParam()[0].getEncoder(), 20L);
        // Adds no frame; only the parameter list carrying value 20 is passed.
        image.saveAdd(encoderParams);
    }
}
