/*
 * Checks image files written and read through Bitmap and Image: round trips of BMP, PNG, GIF,
 * TIFF, icon and JPEG; indexed BMP, GIF and PNG files keeping their pixel format and palette; GIF
 * frames with their own palettes; multi-page TIFFs built with save and saveAdd; the encoder list
 * and the refusal of random bytes; progressive JPEGs with restart markers and JFIF density; and
 * RLE BMPs and PackBits TIFFs. Many test files are written with ImageIO or assembled byte by byte.
 * Helpers make tiled sample bitmaps, wrap a BMP as an icon, find an encoder by MIME type and
 * compare pixels within a tolerance.
 */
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
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Random;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/** Image files. */
class ImageFilesJobTest {

    /** A temporary file, deleted when the tests end. */
    private static File temp(String suffix) throws IOException {
        File file = File.createTempFile("image-files", suffix);
        file.deleteOnExit();
        return file;
    }

    // Red and blue differ in each, so a swap of the two changes every pixel.
    private static final int[] COLORS = {0xFFFF0000, 0xFF0000FF, 0xFFFF8000, 0xFF00FF80, 0xFF8000FF, 0xFFC04020};

    /**
     * Fills 8 x 8 tiles that step diagonally through COLORS; shift moves the cycle along, so pixel
     * (1, 1) is COLORS[shift] and multi-frame samples differ.
     */
    private static Bitmap sample(int width, int height, int shift) {
        Bitmap bitmap = new Bitmap(width, height);
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                bitmap.setPixel(x, y, Color.fromArgb(COLORS[(x / 8 + y / 8 + shift) % COLORS.length]));
        return bitmap;
    }

    /** An icon of a 20 x 10 BMP's pixels: its header (the height doubled) and bits, then an AND mask that makes the left 8 transparent. */
    private static Bitmap icon(File bmpFile, int bits) throws IOException {
        byte[] bmp = Files.readAllBytes(bmpFile.toPath());
        // 22 bytes hold the 6-byte header and one 16-byte directory entry; the BMP's 14-byte file
        // header is dropped and 40 bytes are left for the AND mask, 10 rows of 4.
        ByteBuffer ico = ByteBuffer.allocate(22 + bmp.length - 14 + 40).order(ByteOrder.LITTLE_ENDIAN);
        // One icon, 20 x 10, no palette count, 1 plane, the given bits, the size and offset 22;
        // the absolute putInt at 22 + 8 then overwrites the DIB height with 20, twice the rows,
        // since an icon DIB counts the mask.
        ico.putShort((short) 0).putShort((short) 1).putShort((short) 1).put((byte) 20).put((byte) 10).putShort((short) 0).putShort((short) 1)
                .putShort((short) bits).putInt(bmp.length - 14 + 40).putInt(22).put(bmp, 14, bmp.length - 14).putInt(22 + 8, 20);
        // Each mask row gets 0xFF as a little-endian int, which sets only its first byte, whose
        // bits cover the leftmost 8 pixels and make them transparent.
        while (ico.hasRemaining())
            ico.putInt(0xFF);
        return new Icon(new ByteArrayInputStream(ico.array())).toBitmap();
    }

    /**
     * Returns the first encoder whose MIME type matches exactly, and fails the test if none does.
     */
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
                // All four 8-bit channels, alpha included, must each be within tolerance.
                for (int shift = 0; shift < 32; shift += 8)
                    close &= Math.abs((a >>> shift & 255) - (b >>> shift & 255)) <= tolerance;
                same += close ? 1 : 0;
            }
        // More than three fifths of the pixels must pass, done in integers: for 64 x 48 = 3072
        // pixels that means at least 1844.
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
            // Tolerance 0 holds even for GIF, since the sample uses only six colours.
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
        // JPEG is lossy, so each channel may drift by up to 24.
        assertPixels(bitmap, Image.fromFile(jpeg.getPath()), 24);
        // Another decoder reads the same colours, so neither side swaps channels.
        java.awt.image.BufferedImage read = ImageIO.read(jpeg);
        // (3, 3) is in the first tile, which is red, so red must be near 255 and blue under 24.
        assertTrue(Math.abs((read.getRGB(3, 3) >> 16 & 255) - 255) < 24 && (read.getRGB(3, 3) & 255) < 24);
    }

    @Test
    void palettedFilesLoadIndexedWithTheirPaletteAndSaveBack() throws Exception {
        // Format, bits, palette entries, loaded format; the GIF's entries (and its last one, transparent) are fewer than its depth holds.
        Object[][] files = {{"bmp", 1, 2, PixelFormat.Format1bppIndexed}, {"bmp", 4, 16, PixelFormat.Format4bppIndexed},
                {"bmp", 8, 256, PixelFormat.Format8bppIndexed}, {"gif", 4, 16, PixelFormat.Format8bppIndexed}, {"png", 8, 256, PixelFormat.Format8bppIndexed}};
        for (Object[] f : files) {
            // bits is the depth written and size the number of palette entries filled.
            int bits = (Integer) f[1], size = (Integer) f[2];
            byte[] r = new byte[size], g = new byte[size], b = new byte[size];
            for (int i = 0; i < size; i++) {
                r[i] = (byte) (i * 37);
                g[i] = (byte) (255 - i * 11);
                b[i] = (byte) (i * 5 + 3);
            }
            // For GIF the last entry is marked as the transparent index.
            IndexColorModel model = f[0].equals("gif") ? new IndexColorModel(bits, size, r, g, b, size - 1) : new IndexColorModel(bits, size, r, g, b);
            // 8-bit images use the byte-indexed type and smaller depths use the packed binary
            // type, both with the same palette.
            BufferedImage image = new BufferedImage(20, 10, bits == 8 ? BufferedImage.TYPE_BYTE_INDEXED : BufferedImage.TYPE_BYTE_BINARY, model);
            for (int y = 0; y < 10; y++)
                for (int x = 0; x < 20; x++)
                    image.getRaster().setSample(x, y, 0, (x + 3 * y) % size);
            File file = temp("." + f[0]);
            ImageIO.write(image, (String) f[0], file);

            Bitmap loaded = new Bitmap(file.getPath());
            assertEquals(f[3], loaded.getPixelFormat(), file.getName());
            Color[] palette = loaded.getPalette().getEntries();
            // The palette keeps exactly the entries written, even where the loaded depth could
            // hold more.
            assertEquals(size, palette.length);
            File saved = temp("." + f[0]);
            // Saves in the format it was loaded from.
            loaded.save(saved.getPath(), loaded.getRawFormat().getTypeCode());
            Bitmap back = new Bitmap(saved.getPath());
            // A 32bpp ARGB copy of the whole image resolves indices into colours.
            Bitmap copy = loaded.deepClone(new Rectangle(0, 0, 20, 10), PixelFormat.Format32bppArgb);
            // Only the BMPs are wrapped as icons, and the mask hides their left 8 pixels.
            Bitmap icon = f[0].equals("bmp") ? icon(file, bits) : null;
            for (int y = 0; y < 10; y++)
                for (int x = 0; x < 20; x++) {
                    // A transparent entry is ARGB 0.
                    int index = (x + 3 * y) % size, argb = model.getAlpha(index) == 0 ? 0 : model.getRGB(index);
                    assertEquals(argb, palette[index].toArgb());
                    assertEquals(argb, loaded.getPixel(x, y).toArgb());
                    assertEquals(argb, copy.getPixel(x, y).toArgb());
                    if (icon != null)
                        assertEquals(x < 8 ? 0 : argb, icon.getPixel(x, y).toArgb());
                    assertEquals(argb, back.getPixel(x, y).toArgb());
                }
        }
    }

    @Test
    void gifFramesTakeTheirOwnPalettes() throws Exception {
        File file = temp(".gif");
        // Writes a two-frame GIF with the first GIF writer ImageIO offers.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int frame = 0; frame < 2; frame++) {
                // Each frame has its own two-entry palette; in frame 1, entry 0 is (100, 2, 3) and
                // entry 1 is (1, 57, 4), the colours the checks below expect.
                byte[] red = {(byte) (frame * 100), 1}, green = {2, (byte) (frame * 50 + 7)}, blue = {3, 4};
                BufferedImage image = new BufferedImage(6, 6, BufferedImage.TYPE_BYTE_BINARY, new IndexColorModel(1, 2, red, green, blue));
                // Only (1, 1) uses entry 1, and every other pixel stays on entry 0.
                image.getRaster().setSample(1, 1, 0, 1);
                writer.writeToSequence(new IIOImage(image, null, null), null);
            }
            writer.endWriteSequence();
        }
        Bitmap loaded = new Bitmap(file.getPath());
        // Selecting frame 1 by the time dimension must bring in that frame's palette, not the
        // first frame's.
        loaded.selectActiveFrame(FrameDimension.getTime(), 1);
        assertEquals(0xFF640203, loaded.getPixel(0, 0).toArgb());
        assertEquals(0xFF013904, loaded.getPixel(1, 1).toArgb());
    }

    @Test
    void tiffFramesAddedWithSaveAddAreCountedAndSelected() throws Exception {
        File file = temp(".tif");
        Bitmap first = sample(16, 8, 0);
        EncoderParameters flag = new EncoderParameters(1);
        // MultiFrame on the first save starts a multi-page file, each FrameDimensionPage saveAdd
        // appends a page, and Flush ends the sequence.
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
            // Page n was made with shift n, so its pixel (1, 1) is COLORS[n].
            assertEquals(COLORS[frame], loaded.getPixel(1, 1).toArgb());
        }
    }

    @Test
    void encodersAreListedAndRandomBytesAreRefused() throws Exception {
        StringBuilder types = new StringBuilder();
        // All MIME types are joined into one string, which is then searched for each required
        // type.
        for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders())
            types.append(codec.getMimeType()).append(' ');
        for (String type : new String[] {"image/bmp", "image/jpeg", "image/gif", "image/tiff", "image/png"})
            assertTrue(types.indexOf(type) >= 0, types.toString());

        byte[] noise = new byte[256];
        new Random(6).nextBytes(noise);
        File file = temp(".bin");
        Files.write(file.toPath(), noise);
        // The same noise, seeded with 6, gives OutOfMemoryException when loaded by path and
        // ArgumentException when loaded by stream.
        assertThrows(OutOfMemoryException.class, () -> Image.fromFile(file.getPath()));
        try (FileInputStream in = new FileInputStream(file)) {
            assertThrows(ArgumentException.class, () -> Image.fromStream(in));
        }
    }

    @Test
    void progressiveJpegsWithRestartMarkersLoadWithTheirJfifDensity() throws Exception {
        BufferedImage image = new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 32; x++)
                image.setRGB(x, y, x * 8 << 16 | y * 16 << 8 | 128);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        // MODE_DEFAULT turns progressive encoding on with the writer's default scans.
        param.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
        IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param);
        Element tree = (Element) metadata.getAsTree("javax_imageio_jpeg_image_1.0");
        Element jfif = (Element) tree.getElementsByTagName("app0JFIF").item(0);
        // resUnits 1 means dots per inch, so the densities should load as 300 x 200 dpi.
        jfif.setAttribute("resUnits", "1");
        jfif.setAttribute("Xdensity", "300");
        jfif.setAttribute("Ydensity", "200");
        // A restart marker after every MCU of every scan.
        IIOMetadataNode restart = new IIOMetadataNode("dri");
        restart.setAttribute("interval", "1");
        Element markers = (Element) tree.getElementsByTagName("markerSequence").item(0);
        // The dri node is placed at the head of the marker sequence.
        markers.insertBefore(restart, markers.getFirstChild());
        metadata.setFromTree("javax_imageio_jpeg_image_1.0", tree);
        File file = temp(".jpg");
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, metadata), param);
        }

        Bitmap loaded = new Bitmap(file.getPath());
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 32; x++)
                for (int shift = 0; shift < 24; shift += 8)
                    assertTrue(Math.abs((image.getRGB(x, y) >> shift & 255) - (loaded.getPixel(x, y).toArgb() >> shift & 255)) <= 24, x + ", " + y);
        assertEquals(300f, loaded.getHorizontalResolution());
        assertEquals(200f, loaded.getVerticalResolution());
    }

    /** A bottom-up RLE BMP, RLE8 at 8 bits and RLE4 at 4, two rows high; palette black, red (1) and blue (2). */
    private static byte[] rleBmp(int width, int bits, int... data) {
        // The palette of 2^bits four-byte entries follows the 14-byte file header and the 40-byte
        // info header; 4 << bits is 1024 at 8 bits and 64 at 4.
        int offset = 14 + 40 + (4 << bits);
        ByteBuffer bmp = ByteBuffer.allocate(offset + data.length).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(offset);
        // Compression 1 is RLE8 and 2 is RLE4; the height of 2 is positive, so rows run bottom-up.
        bmp.putInt(40).putInt(width).putInt(2).putShort((short) 1).putShort((short) bits).putInt(bits == 8 ? 1 : 2).putInt(data.length)
                .putLong(0).putInt(1 << bits).putInt(0);
        // Only entries 0 to 2 are written, and position skips to the pixel data so the rest stay
        // zero; as little-endian BGRX, 0xFF0000 is red and 0x0000FF is blue.
        bmp.putInt(0).putInt(0xFF0000).putInt(0x0000FF).position(offset);
        for (int value : data)
            bmp.put((byte) value);
        return bmp.array();
    }

    @Test
    void rleBitmapsOfOddWidthOrWithoutEndMarkersDecode() {
        // A run of 3 pixels from nibbles 1, 1 (red), end of line, a run of 3 from nibbles 2, 2
        // (blue), end of line, end of bitmap, at an odd width of 3.
        Bitmap rle4 = new Bitmap(new ByteArrayInputStream(rleBmp(3, 4, 3, 0x11, 0, 0, 3, 0x22, 0, 0, 0, 1)));
        // The last row ends with the data, with no end-of-line or end-of-bitmap marker.
        Bitmap rle8 = new Bitmap(new ByteArrayInputStream(rleBmp(4, 8, 4, 1, 0, 0, 4, 2)));
        // Rows are bottom-up, so the red row decoded first is y 1 and the blue row is y 0.
        for (Bitmap bitmap : new Bitmap[] {rle4, rle8})
            for (int x = 0; x < bitmap.getWidth(); x++) {
                assertEquals(0xFF0000FF, bitmap.getPixel(x, 0).toArgb());
                assertEquals(0xFFFF0000, bitmap.getPixel(x, 1).toArgb());
            }
    }

    @Test
    void packBitsTiffsSkipTheNoOpHeader() {
        // A 4 x 2 grey TIFF in one PackBits strip; each row is a no-op header (-128), a literal 7, 9 and a run of two 5s.
        byte[] strip = {-128, 1, 7, 9, -1, 5, 1, 7, 9, -1, 5};
        // An 8-byte header, a 2-byte entry count, nine 12-byte entries and a 4-byte next-IFD
        // offset, followed by the strip.
        ByteBuffer tiff = ByteBuffer.allocate(8 + 2 + 9 * 12 + 4 + strip.length).order(ByteOrder.LITTLE_ENDIAN);
        // II marks little-endian, 42 is the TIFF magic number, the first IFD is at offset 8, and
        // it holds nine entries.
        tiff.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8).putShort((short) 9);
        // Width 4, height 2, 8 bits, compression 32773 (PackBits), BlackIsZero, strip offset, 1
        // sample per pixel, 2 rows per strip, and the strip byte count.
        int[][] entries = {{256, 3, 4}, {257, 3, 2}, {258, 3, 8}, {259, 3, 32773}, {262, 3, 1}, {273, 4, tiff.capacity() - strip.length},
                {277, 3, 1}, {278, 3, 2}, {279, 4, strip.length}};
        for (int[] entry : entries)
            tiff.putShort((short) entry[0]).putShort((short) entry[1]).putInt(1).putInt(entry[2]);
        // A next-IFD offset of 0 ends the chain.
        tiff.putInt(0).put(strip);
        Bitmap bitmap = new Bitmap(new ByteArrayInputStream(tiff.array()));
        // Each grey level v must read back as opaque 0xFFvvvvvv.
        for (int y = 0; y < 2; y++)
            for (int x = 0; x < 4; x++)
                assertEquals(0xFF000000 | 0x010101 * new int[] {7, 9, 5, 5}[x], bitmap.getPixel(x, y).toArgb());
    }
}
