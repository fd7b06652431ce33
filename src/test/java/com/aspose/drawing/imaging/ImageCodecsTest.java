/*
 * Collects the format descriptions of the listed encoders and decoders into sets. The encoders
 * must include the five common raster formats, and the decoders must give the same set. The PNG
 * encoder's format ID and MIME type must then agree with ImageFormat.getPng.
 */
package com.aspose.drawing.imaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The codecs that the library lists for saving and loading. */
class ImageCodecsTest {

    @Test
    void encodersAndDecodersListTheFormats() {
        Set<String> encoders = Arrays.stream(ImageCodecInfo.getImageEncoders())
                .map(ImageCodecInfo::getFormatDescription).collect(Collectors.toSet());
        assertTrue(encoders.containsAll(Set.of("BMP", "JPEG", "GIF", "TIFF", "PNG")), encoders.toString());
        Set<String> decoders = Arrays.stream(ImageCodecInfo.getImageDecoders())
                .map(ImageCodecInfo::getFormatDescription).collect(Collectors.toSet());
        // Equal sets mean every format that can be saved can also be loaded, and the reverse.
        assertEquals(encoders, decoders);
        ImageCodecInfo png = Arrays.stream(ImageCodecInfo.getImageEncoders())
                .filter(c -> c.getFormatDescription().equals("PNG")).findFirst().get();
        assertEquals(ImageFormat.getPng().getGuid(), png.getFormatID());
        assertEquals("image/png", png.getMimeType());
    }
}
