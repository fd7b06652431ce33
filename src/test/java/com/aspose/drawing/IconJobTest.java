/*
 * Builds an .ico in memory with a 16 x 16 32-bit DIB entry and a 32 x 32 PNG entry. The test then
 * checks that Icon loads it from a stream and from a file, picks an entry by size and converts it
 * to a bitmap with the right transparency and row order, that a clone saves back to the identical
 * bytes, and that random bytes are refused. The builder runs twice: once with the left half made
 * transparent by alpha and once by the AND mask alone.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

public class IconJobTest {
    /** An .ico of a 16x16 32-bit DIB, its left half transparent by its alpha or (alpha all zero) by its AND mask, and a 32x32 PNG. */
    static byte[] ico(boolean alpha) throws Exception {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(5, 7, 0xFF00FF00);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // A 40-byte header, 16 x 16 pixels of 4 bytes each, and a 1-bit AND mask of 16 rows, each
        // padded to 4 bytes.
        int dibSize = 40 + 16 * 16 * 4 + 16 * 4;
        ByteBuffer b = ByteBuffer.allocate(6 + 32 + dibSize + png.size()).order(ByteOrder.LITTLE_ENDIAN);
        // Reserved 0, type 1 for an icon, two directory entries.
        b.putShort((short) 0).putShort((short) 1).putShort((short) 2);
        // 16 x 16, no palette, 1 plane, 32 bits, then the DIB size and its offset 6 + 2 * 16 = 38.
        b.put((byte) 16).put((byte) 16).putShort((short) 0).putShort((short) 1).putShort((short) 32).putInt(dibSize).putInt(38);
        // The PNG entry starts right after the DIB, at 38 + dibSize.
        b.put((byte) 32).put((byte) 32).putShort((short) 0).putShort((short) 1).putShort((short) 32).putInt(png.size()).putInt(38 + dibSize);
        // The header height 32 is twice the 16 rows, since an icon DIB counts the AND mask in its
        // height.
        b.putInt(40).putInt(16).putInt(32).putShort((short) 1).putShort((short) 32).putInt(0).putInt(dibSize - 40).putLong(0).putLong(0);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                // The left 8 pixels are zero; the rest carry y in the red byte and x << 4 in the
                // green byte, with alpha 0xFF only in the alpha variant.
                b.putInt(x < 8 ? 0 : (alpha ? 0xFF000000 : 0) | y << 16 | x << 4);
            }
        }
        for (int y = 0; y < 16; y++) {
            b.putInt(alpha ? 0 : 0xFF); // the mask's bits of a row, left 8 pixels first
        }
        return b.put(png.toByteArray()).array();
    }

    @Test
    public void anIconLoadsGivesItsPixelsAndSavesItsBytes() throws Exception {
        for (boolean alpha : new boolean[] {true, false}) {
            byte[] data = ico(alpha);
            File file = File.createTempFile("icon", ".ico");
            file.deleteOnExit();
            Files.write(file.toPath(), data);
            // Asking the stream for 16 x 16 selects the DIB entry.
            Icon small = new Icon(new ByteArrayInputStream(data), 16, 16);
            Icon large = new Icon(file.getPath());
            // A request for 20 x 18, which no entry matches, still yields the 16 x 16 entry.
            assertEquals(new Size(16, 16), new Icon(file.getPath(), new Size(20, 18)).getSize());
            assertEquals(new Size(32, 32), large.getSize());
            Bitmap bitmap = small.toBitmap();
            assertEquals(16, bitmap.getWidth());
            // (3, 0) is in the left half, which is transparent in both variants.
            assertEquals(0, bitmap.getPixel(3, 0).getA());
            // Row 0 of the bitmap is the last row of the bottom-up DIB.
            assertEquals(0xFF << 24 | 15 << 16 | 12 << 4, bitmap.getPixel(12, 0).toArgb());
            assertEquals(0xFF00FF00, large.toBitmap().getPixel(5, 7).toArgb());
            // The PNG is transparent everywhere except (5, 7).
            assertEquals(0, large.toBitmap().getPixel(6, 7).getA());
            ByteArrayOutputStream saved = new ByteArrayOutputStream();
            ((Icon) small.deepClone()).save(saved);
            assertArrayEquals(data, saved.toByteArray());
        }
        byte[] noise = new byte[300];
        new Random(1).nextBytes(noise);
        // 300 bytes from a generator seeded with 1 are refused with ArgumentException.
        assertThrows(ArgumentException.class, () -> new Icon(new ByteArrayInputStream(noise)));
    }
}
