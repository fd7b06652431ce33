/*
 * Decodes a BMP stream. It parses the file and info headers and reads the colour table that sits
 * between the headers and the pixel data. It then builds a BmpImage around a decoder created from
 * a new BitmapFile based on the header and a palette derived from that table. The decoder gets the
 * image as its owner only after the image exists, and a background colour is taken from the render
 * context when one is set.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.bitmap.BitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapDecoderFactory;
import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.bitmap.InfoHeader;
import com.aspose.drawing.internal.bitmap.BmpImage;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class PaletteImageDecoder implements LoadedImage {
    @Override
    public Image3 load(OffsetStream stream, RenderContext context) {
        BitmapFile file = new BitmapFile();
        file.readFrom(stream);

        // readPalette runs before the decoder is created because, for 1-bit images, it can move
        // the data offset that the decoder then reads.
        ArgbPalette originalPalette = readPalette(stream, file);
        BitmapDecoder decoder = BitmapDecoderFactory.create(stream,
                new BitmapFile(file), ArgbPalette.ofPalette(originalPalette), context);
        BmpImage image = BmpImage.create(file, originalPalette, decoder);
        decoder.setOwner(image);

        if (context != null && context.getState() != null) {
            image.setBackgroundColor((ArgbColor) context.getState());
        }

        return image;
    }

    private static ArgbPalette readPalette(OffsetStream stream, BitmapFile file) {
        InfoHeader infoHeader = file.getInfoHeader();
        // 827611204 is the FourCC "DXT1"
        if (infoHeader.getColorsUsed() == 0 && infoHeader.getCompression() != 827611204L) {
            int colorCount = infoHeader.getBitsPerPixel();
            if (colorCount == 0 || colorCount > 8) {
                return null;
            }
        }

        ArgbPalette palette = null;
        // Header sizes and the data offset are treated as unsigned 32-bit values by masking with
        // 0xffffffffL.
        int paletteStart = 14 + file.getFileHeader().getHeaderSize() + (int) (infoHeader.getHeaderSize() & 0xffffffffL);
        // A 12-byte core header stores RGB triples, the others RGBQUADs
        int paletteEntrySize = (infoHeader.getHeaderSize() & 0xffffffffL) == 12 ? 3 : 4;
        // Example: if paletteStart is 54 and the data offset is 1078, then (1078 - 54) / 4 = 256
        // entries.
        int paletteEntryCount = (int) (((int) (file.getDataOffset() & 0xffffffffL) - paletteStart) & 0xffffffffL) /
                paletteEntrySize;

        // A 1-bit image with no room for a table is given two entries, and the data offset is
        // pushed past them, so pixel reading starts after those bytes.
        if (file.getBitsPerPixel() == 1 && paletteEntryCount <= 0) {
            paletteEntryCount = 2;
            file.setDataOffset(file.getDataOffset() + paletteEntrySize * paletteEntryCount);
        }

        // Clamps the count to what the stream can hold; if paletteStart lies past the end,
        // availableEntries is negative and the count becomes 0.
        long availableEntries = (stream.getLength() - paletteStart) / paletteEntrySize;
        if (paletteEntryCount > availableEntries) {
            paletteEntryCount = (int) Math.max(0L, availableEntries);
        }

        if (paletteEntryCount > 0) {
            int[] argbValues = new int[paletteEntryCount];
            stream.seek(paletteStart, 0);

            byte[] entry = new byte[paletteEntrySize];
            for (int i = 0; i < paletteEntryCount; i++) {
                stream.readBytes(entry);
                // Entries are stored blue, green, red, and any fourth byte is ignored; each is
                // packed as opaque ARGB. Example: bytes 10, 20, 30 become 0xFF1E140A.
                argbValues[i] = (255 << 24) | ((entry[2] & 255) << 16) | ((entry[1] & 255) << 8) | (entry[0] & 255);
            }

            palette = new ArgbPalette(argbValues);
        }

        return palette;
    }
}
