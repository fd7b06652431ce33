/*
 * Saves small bitmaps through the encoder picked by MIME type, with one encoder parameter each,
 * then reads the files back to see what the parameter changed. For TIFF compression and BMP colour
 * depth it checks bit depth and colours. For GIF it checks the frame count and frame selection of
 * a multi-frame file built with saveAdd. For TIFF tags it checks the raw bytes exposed as property
 * items. Each test writes to its own temporary file from temp, so no two tests share a file.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.imaging.Encoder;
import com.aspose.drawing.imaging.EncoderParameter;
import com.aspose.drawing.imaging.EncoderParameters;
import com.aspose.drawing.imaging.EncoderValue;
import com.aspose.drawing.imaging.FrameDimension;
import com.aspose.drawing.imaging.ImageCodecInfo;
import com.aspose.drawing.imaging.PropertyItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** The encoder parameters, multi-frame files and property items that image files rest on. */
class ImageFilesRulesTest {

    /** A temporary file, deleted when the tests end. */
    private static File temp(String suffix) throws IOException {
        File file = File.createTempFile("image-files", suffix);
        file.deleteOnExit();
        return file;
    }

    /**
     * Saves once for every installed encoder whose MIME type equals mimeType, each save writing to
     * the same path. If none matches, nothing is written and the returned file is still the empty
     * temporary file.
     */
    private static File save(Bitmap bitmap, File file, String mimeType, Encoder encoder, long value) {
        for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders())
            if (codec.getMimeType().equals(mimeType)) {
                EncoderParameters parameters = new EncoderParameters(1);
                parameters.getParam()[0] = new EncoderParameter(encoder, value);
                bitmap.save(file.getPath(), codec, parameters);
            }
        return file;
    }

    @Test
    void encoderParametersChooseTheCodingAndDepth() throws Exception {
        Bitmap bitmap = new Bitmap(16, 8);
        for (int x = 0; x < 16; x++)
            for (int y = 0; y < 8; y++)
                bitmap.setPixel(x, y, x < 8 ? Color.fromArgb(255, 200, 30, 40) : Color.getWhite());

        // CCITT group 4 codes black and white, and such a file loads back.
        File fax = save(bitmap, temp(".tif"), "image/tiff", Encoder.COMPRESSION, EncoderValue.CompressionCCITT4);
        assertEquals(1, ImageIO.read(fax).getColorModel().getPixelSize());
        Bitmap loaded = new Bitmap(fax.getPath());
        // The red left half, columns 0 to 7, comes back black, and the white right half comes back
        // white.
        assertEquals(0xFF000000, loaded.getPixel(3, 3).toArgb());
        assertEquals(0xFFFFFFFF, loaded.getPixel(12, 3).toArgb());

        // A colour depth of 24 writes 24-bit rows with the same colours.
        File bmp = save(bitmap, temp(".bmp"), "image/bmp", Encoder.COLOR_DEPTH, 24);
        // Offset 28 is the bits-per-pixel field of the BMP header: 14 bytes of file header plus 14
        // bytes into the info header. 0xFFC81E28 is the drawn colour (200, 30, 40) unchanged: C8 =
        // 200, 1E = 30, 28 = 40.
        assertEquals(24, Files.readAllBytes(bmp.toPath())[28]);
        assertEquals(0xFFC81E28, new Bitmap(bmp.getPath()).getPixel(3, 3).toArgb());
    }

    @Test
    void gifFramesAddedInTimeAreSelectedFromAStream() throws Exception {
        Bitmap first = new Bitmap(8, 6);
        Bitmap second = new Bitmap(8, 6);
        second.setPixel(2, 2, Color.getRed());
        // The first save opens a multi-frame GIF, each saveAdd with FrameDimensionTime appends a
        // frame to it, and the Flush flag finishes it. The file is complete only after that last
        // call.
        File file = save(first, temp(".gif"), "image/gif", Encoder.SAVE_FLAG, EncoderValue.MultiFrame);
        EncoderParameters flag = new EncoderParameters(1);
        flag.getParam()[0] = new EncoderParameter(Encoder.SAVE_FLAG, EncoderValue.FrameDimensionTime);
        first.saveAdd(second, flag);
        flag.getParam()[0] = new EncoderParameter(Encoder.SAVE_FLAG, EncoderValue.Flush);
        first.saveAdd(flag);

        try (FileInputStream in = new FileInputStream(file)) {
            // Loading from a stream must keep both frames; frame 1 is the second bitmap, whose red
            // pixel sits at (2, 2).
            Bitmap loaded = (Bitmap) Image.fromStream(in);
            assertEquals(2, loaded.getFrameCount(FrameDimension.getTime()));
            loaded.selectActiveFrame(FrameDimension.getTime(), 1);
            assertEquals(0xFFFF0000, loaded.getPixel(2, 2).toArgb());
        }
    }

    @Test
    void tagsOfALoadedFileAreItsPropertyItems() throws Exception {
        Bitmap bitmap = new Bitmap(8, 6);
        bitmap.setResolution(120, 60);
        File file = save(bitmap, temp(".tif"), "image/tiff", Encoder.COMPRESSION, EncoderValue.CompressionLZW);
        Bitmap loaded = new Bitmap(file.getPath());
        // ImageWidth (256) is a SHORT, XResolution (282) the RATIONAL 120/1, little-endian.
        assertArrayEquals(new byte[] {8, 0}, loaded.getPropertyItem(256).getValue());
        PropertyItem resolution = loaded.getPropertyItem(282);
        // Type 5 is the TIFF RATIONAL type: two 4-byte unsigned integers, numerator then
        // denominator.
        assertEquals(5, resolution.getType());
        assertArrayEquals(new byte[] {120, 0, 0, 0, 1, 0, 0, 0}, resolution.getValue());
    }
}
