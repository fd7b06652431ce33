/*
 * Checks small imaging rules, one per test: colour model sizes, the rgb alias, point and
 * page-range conversion, rectangle union, cropping and margin filling on a GifFrame, 16-bit
 * blending, block-wise BMP encoding under a memory limit, and overlay compositing. Each test
 * builds its own frames and pixel arrays, so no state is shared between tests.
 */
package com.aspose.drawing.internal.imaging2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.blend.AlphaBlend64;
import com.aspose.drawing.internal.encode.ImageStreams;
import com.aspose.drawing.internal.geometry2.OverlayWriter;
import com.aspose.drawing.internal.geometry2.RectangleUtils;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.imaging.MarginFiller;
import com.aspose.drawing.system.io.MemoryStream;
import java.util.Arrays;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class ImagingRulesTest {
    @Test
    void pixelSizesRoundPartialBytesUp() {
        // A model narrower than a byte still reports one whole byte per pixel.
        assertEquals(1, ColorModel.getIndexed1().getBytesPerPixel());
        assertEquals(1, ColorModel.getIndexed4().getBytesPerPixel());
        assertEquals(2, ColorModel.getRgb16_555().getBytesPerPixel());
        assertEquals(3, ColorModel.getRgb24().getBytesPerPixel());
        assertEquals(4, ColorModel.getDefault().getBytesPerPixel());
        // create takes one bit width per channel, so three channels of 12 bits give 12 bits per
        // channel.
        assertEquals(12, ColorModel.create(new int[] { 12, 12, 12 }, 2).getBitsPerChannel());
    }

    @Test
    void theRgbAliasGivesTheRgbOrderedModel() {
        assertEquals(ColorModel.rgb(8), ColorModel.rgb());
        assertEquals(ColorModel.rgb24(), ColorModel.rgb());
    }

    @Test
    void aFloatPointKeepsItsFractionsAsAPointF() {
        assertEquals(new PointF(2.9f, -1.5f), new FloatPoint(2.9f, -1.5f).toPointF());
    }

    @Test
    void pageRangeListsEveryPageAndRejectsAReversedRange() {
        assertArrayEquals(new int[] { 2, 3, 4 }, new PageRange(2, 4).getPages());
        assertArrayEquals(new int[] { 7 }, new PageRange(7, 7).getPages());
        assertThrows(ArgumentOutOfRangeException.class, () -> new PageRange(4, 2));
    }

    @Test
    void boundsOfSeveralFiguresAreTheirUnion() {
        // The null entry is skipped. The union spans x from 0 to 20 + 5 = 25 and y from 0 to 5 +
        // 15 = 20.
        RectangleFloat union = RectangleUtils.union(Arrays.asList(
                new RectangleFloat(0, 0, 10, 10), null, new RectangleFloat(20, 5, 5, 15)));
        assertEquals(0f, union.getLeft());
        assertEquals(0f, union.getTop());
        assertEquals(25f, union.getWidth());
        assertEquals(20f, union.getHeight());
        // An empty list yields an empty rectangle rather than an exception.
        assertTrue(RectangleUtils.union(Collections.<RectangleFloat>emptyList()).isEmpty());
    }

    @Test
    void cropTakesTheRectangleSize() {
        GifFrame frame = new GifFrame(8, 6);
        // Cropping the 8 by 6 frame at (1, 2) leaves a frame of the rectangle's own 5 by 3 size.
        frame.crop(new RectangleInt(1, 2, 5, 3));
        assertEquals(5, frame.getWidth4());
        assertEquals(3, frame.getHeight4());
    }

    @Test
    void aMarginFillerMovesTheRectangleUpByOffsetX() {
        GifFrame frame = new GifFrame(8, 6);
        int[] pixels = new int[8 * 6];
        Arrays.fill(pixels, 0xFF0000FF);
        // Index 2 * 8 + 2 is row 2, column 2 of the 8-wide frame, marked red on a blue background.
        pixels[2 * 8 + 2] = 0xFFFF0000;
        frame.readInto(frame.getBounds(), pixels);
        new MarginFiller(frame, 0xFF0000FF, 1, 0).release(new RectangleInt(2, 1, 4, 3));
        // Index 8 + 2 is row 1, column 2. The red pixel from row 2 now sits one row higher.
        assertEquals(0xFFFF0000, frame.getIntPixels(frame.getBounds())[8 + 2]);
    }

    @Test
    void wideBlendOverAColorScalesItsChannelsToSixteenBits() {
        long[] blocks = { 0L };
        // The writer lambda does nothing, so the result can only come from the blend into blocks.
        new AlphaBlend64(0xFF80FF00, (rect, pixels, offset, size) -> { })
                .renderBlocks(new RectangleInt(0, 0, 1, 1), blocks, new IntPoint(0, 0), new IntPoint(1, 1));
        // Each 8-bit channel x becomes x * 257: 0xFF gives 0xFFFF, 0x80 gives 0x8080 and 0x00
        // gives 0x0000, packed in the order A, R, G, B.
        assertEquals(0xFFFF8080FFFF0000L, blocks[0]);
    }

    @Test
    void encodingKeepsEachRenderedBlockInItsPlace() {
        GifFrame frame = new GifFrame(600, 600);
        int[] pixels = new int[600 * 600];
        Arrays.fill(pixels, 0, 600 * 300, 0xFFFF0000);
        // The top 300 rows are red and the bottom 300 are blue, one colour per expected block.
        Arrays.fill(pixels, 600 * 300, pixels.length, 0xFF0000FF);
        frame.readInto(frame.getBounds(), pixels);
        // A 1 MB limit makes the frame render in two blocks of 300 rows.
        frame.setDisplaySettings(MemoryScope.rootScope.createScope(), true);
        frame.setMemoryLimit(1);
        MemoryStream stream = ImageStreams.encode(frame, frame.getBounds(), ImageFormat.getBmp());
        // The stream is rewound so that fromStream reads the BMP from its first byte.
        stream.setPosition(0);
        Bitmap bitmap = (Bitmap) Image.fromStream(stream.toInputStream());
        // Row 0 lies in the first block and row 599 in the second, so a misplaced block would swap
        // or repeat the colours.
        assertEquals(0xFFFF0000, bitmap.getPixel(599, 0).toArgb());
        assertEquals(0xFF0000FF, bitmap.getPixel(599, 599).toArgb());
    }

    @Test
    void overlayCompositesTheTargetPixelsUnderEachBlock() {
        GifFrame target = new GifFrame(1, 2);
        // The target holds red above blue, and the overlay starts with no pixels written.
        target.readInto(target.getBounds(), new int[] { 0xFFFF0000, 0xFF0000FF });
        GifFrame overlay = new GifFrame(1, 2);
        RectangleInt lower = new RectangleInt(0, 1, 1, 1);
        // Only the lower 1 by 1 block is written, with a zero source pixel.
        new OverlayWriter(target, target.getBounds(), overlay)
                .write(lower, new int[1], lower.getLocation(), lower.getBottomRight());
        // The overlay now holds the target's blue pixel, the one under that block.
        assertEquals(0xFF0000FF, overlay.getIntPixels(lower)[0]);
    }
}
