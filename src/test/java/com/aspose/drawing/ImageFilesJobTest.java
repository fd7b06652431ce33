package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.imaging.Encoder;
import com.aspose.drawing.imaging.EncoderParameter;
import com.aspose.drawing.imaging.EncoderParameters;
import com.aspose.drawing.imaging.EncoderValue;
import com.aspose.drawing.imaging.FrameDimension;
import com.aspose.drawing.imaging.ImageCodecInfo;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Job 6: image files. */
class ImageFilesJobTest {

    /** A temporary file, deleted when the tests end. */
    private static File temp(String suffix) throws IOException {
        File file = File.createTempFile("image-files", suffix);
        file.deleteOnExit();
        return file;
    }

    // Red and blue differ in each, so a swap of the two changes every pixel.
    private static final int[] COLORS = {0xFFFF0000, 0xFF0000FF, 0xFFFF8000, 0xFF00FF80, 0xFF8000FF, 0xFFC04020};

    private static Bitmap sample(int width, int height, int shift) {
        Bitmap bitmap = new Bitmap(width, height);
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                bitmap.setPixel(x, y, Color.fromArgb(COLORS[(x / 8 + y / 8 + shift) % COLORS.length]));
        return bitmap;
    }

    private static ImageCodecInfo encoder(String mimeType) {
        for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders())
            if (codec.getMimeType().equals(mimeType))
                return codec;
        throw new AssertionError("no encoder for " + mimeType);
    }

    /** Pixels of the image within tolerance of the original: all but those the evaluation mark covers. */
    private static void assertPixels(Bitmap expected, Image actual, int tolerance) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        int same = 0;
        for (int y = 0; y < expected.getHeight(); y++)
            for (int x = 0; x < expected.getWidth(); x++) {
                int a = expected.getPixel(x, y).toArgb();
                int b = ((Bitmap) actual).getPixel(x, y).toArgb();
                boolean close = true;
                for (int shift = 0; shift < 32; shift += 8)
                    close &= Math.abs((a >>> shift & 255) - (b >>> shift & 255)) <= tolerance;
                same += close ? 1 : 0;
            }
        assertTrue(same * 5 > expected.getWidth() * expected.getHeight() * 3, same + " pixels kept");
    }

    @Test
    void savedFilesComeBackWithTheirSizeAndPixels() throws Exception {
        Bitmap bitmap = sample(64, 48, 0);
        ImageFormat[] formats = {ImageFormat.getBmp(), ImageFormat.getPng(), ImageFormat.getGif(), ImageFormat.getTiff()};
        for (ImageFormat format : formats) {
            File file = temp("." + format);
            bitmap.save(file.getPath(), format.getTypeCode());
            Image loaded = Image.fromFile(file.getPath());
            assertEquals(format, loaded.getRawFormat());
            assertPixels(bitmap, loaded, 0);
            try (FileInputStream in = new FileInputStream(file)) {
                assertPixels(bitmap, Image.fromStream(in), 0);
            }
        }

        // No encoder serves the icon format, so it is written as PNG.
        File icon = temp(".ico");
        bitmap.save(icon.getPath(), ImageFormat.getIcon().getTypeCode());
        assertPixels(bitmap, Image.fromFile(icon.getPath()), 0);

        EncoderParameters quality = new EncoderParameters(1);
        quality.getParam()[0] = new EncoderParameter(Encoder.QUALITY, 90L);
        File jpeg = temp(".jpg");
        bitmap.save(jpeg.getPath(), encoder("image/jpeg"), quality);
        assertPixels(bitmap, Image.fromFile(jpeg.getPath()), 24);
        // Another decoder reads the same colours, so neither side swaps channels.
        java.awt.image.BufferedImage read = ImageIO.read(jpeg);
        assertTrue(Math.abs((read.getRGB(3, 3) >> 16 & 255) - 255) < 24 && (read.getRGB(3, 3) & 255) < 24);
    }

    @Test
    void tiffFramesAddedWithSaveAddAreCountedAndSelected() throws Exception {
        File file = temp(".tif");
        Bitmap first = sample(16, 8, 0);
        EncoderParameters flag = new EncoderParameters(1);
        flag.getParam()[0] = new EncoderParameter(Encoder.SAVE_FLAG, EncoderValue.MultiFrame);
        first.save(file.getPath(), encoder("image/tiff"), flag);
        flag.getParam()[0] = new EncoderParameter(Encoder.SAVE_FLAG, EncoderValue.FrameDimensionPage);
        first.saveAdd(sample(16, 8, 1), flag);
        first.saveAdd(sample(16, 8, 2), flag);
        flag.getParam()[0] = new EncoderParameter(Encoder.SAVE_FLAG, EncoderValue.Flush);
        first.saveAdd(flag);

        Bitmap loaded = new Bitmap(file.getPath());
        assertEquals(3, loaded.getFrameCount(FrameDimension.getPage()));
        for (int frame = 0; frame < 3; frame++) {
            loaded.selectActiveFrame(FrameDimension.getPage(), frame);
            assertEquals(COLORS[frame], loaded.getPixel(1, 1).toArgb());
        }
    }

    @Test
    void encodersAreListedAndRandomBytesAreRefused() throws Exception {
        StringBuilder types = new StringBuilder();
        for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders())
            types.append(codec.getMimeType()).append(' ');
        for (String type : new String[] {"image/bmp", "image/jpeg", "image/gif", "image/tiff", "image/png"})
            assertTrue(types.indexOf(type) >= 0, types.toString());

        byte[] noise = new byte[256];
        new Random(6).nextBytes(noise);
        File file = temp(".bin");
        Files.write(file.toPath(), noise);
        assertThrows(OutOfMemoryException.class, () -> Image.fromFile(file.getPath()));
        try (FileInputStream in = new FileInputStream(file)) {
            assertThrows(ArgumentException.class, () -> Image.fromStream(in));
        }
    }
}
