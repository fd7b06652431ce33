/*
 * Parses and writes the JFIF APP0 segment: version, density units, X and Y density, and an
 * optional uncompressed RGB thumbnail. read returns a filled header only for the JFIF identifier,
 * skips a JFXX segment and returns null for any other identifier. write checks the thumbnail size,
 * then emits the marker, the computed length and the fields in the order read expects.
 * setThumbnail applies the same size limits as write.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.imageerrors.ImageException;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * APP0 header flag. Version, thumbnail, density data.
 */

public final class JfifHeader {
    static final byte[] JFIF_ID = new byte[]{'J', 'F', 'I', 'F', 0};
    private short version;
    private byte densityUnits;

    private short xDensity;
    private short yDensity;

    private RasterImage thumbnail;


    /**
     * Defaults to version 0x0102, with the major version in the high byte, and to no thumbnail;
     * the density fields start at 0.
     */
    public JfifHeader() {
        version = 0x0102;
        thumbnail = null;
    }


    /**
     * All 5 identifier bytes are read before branching, but only the first 4 are decoded and
     * compared.
     */
    public static JfifHeader read(JpegBitReader y) {
        JfifHeader header = null;
        int[] lengthIn = new int[]{0};
        y.readShort(lengthIn);

        int length = lengthIn[0];

        byte[] idBs = new byte[5];
        y.read(idBs, 0, 5);
        String id = ByteEncoder.getAscii().decode(idBs, 0, 4);
        if (StringFormatter.areEqual(id, "JFIF")) {
            header = new JfifHeader();

            int version = 0;

            int[] versionIn = new int[]{0};
            int[] densityUnitsIn = new int[]{0};
            int[] xDensityIn = new int[]{0};

            int[] yDensityIn = new int[]{0};
            int[] thumbnailWidthIn = new int[]{0};
            int[] thumbnailHeightIn = new int[]{0};
            y.readShort(versionIn);
            version = versionIn[0];

            y.readByte(densityUnitsIn);
            header.densityUnits = (byte) densityUnitsIn[0];

            y.readShort(xDensityIn);
            int xDensity = xDensityIn[0];
            y.readShort(yDensityIn);
            int yDensity = yDensityIn[0];

            header.xDensity = (short) xDensity;
            header.yDensity = (short) yDensity;

            y.readByte(thumbnailWidthIn);
            int thumbnailWidth = thumbnailWidthIn[0];
            y.readByte(thumbnailHeightIn);
            int thumbnailHeight = thumbnailHeightIn[0];

            // A thumbnail follows only when both of its dimensions are nonzero; its data is width
            // * height RGB triples of 3 bytes each.
            if (thumbnailHeight != 0 && thumbnailWidth != 0) {
                int[] pixels = new int[thumbnailWidth * thumbnailHeight];

                for (int i = 0; i < pixels.length; i++) {
                    int red = 0;
                    int[] redIn = new int[]{0};
                    y.readByte(redIn);
                    red = redIn[0];

                    int green = 0;
                    int[] greenIn = new int[]{0};
                    y.readByte(greenIn);
                    green = greenIn[0];

                    int blue = 0;
                    int[] blueIn = new int[]{0};
                    y.readByte(blueIn);
                    blue = blueIn[0];
                    // Packs the triple as 0xRRGGBB with no alpha bits; 255, 128, 0 becomes
                    // 0xFF8000.
                    int value = (red << 16) + (green << 8) + blue;
                    pixels[i] = value;
                }

                int width = thumbnailWidth;
                int height = thumbnailHeight;
                header.thumbnail = new JpegImage(width, height);

                RectangleInt rect = new RectangleInt(0, 0, width, height);
                header.thumbnail.readInto(rect, pixels);
            }

            header.version = (short) version;
        } else if (id.startsWith("JFXX")) {
            // Skips the rest of the segment; its length counts the 2 length bytes and the 5
            // identifier bytes already read, hence length - 7.
            y.skipBytes(length - 7);
        }

        return header;
    }


    /**
     * The segment length is 16 fixed bytes (2 length, 5 identifier, 2 version, 1 units, 4 density,
     * 2 thumbnail size) plus 3 bytes per thumbnail pixel.
     */
    public static void write(JfifHeader header, JpegOutputStream out) {
        if (header.thumbnail != null) {
            if (header.thumbnail.getHeight() > 255 || header.thumbnail.getWidth() > 255) {
                throw new ImageException("Thumbnail width or height cannot be over 255 pixels.");
            }

            // Each axis fits in one byte, but the length field must also fit in 16 bits, and
            // (65535 - 16) / 3 allows at most 21839 pixels; a 255 x 255 thumbnail is rejected,
            // while 100 x 50 gives a length of 15016.
            if (header.thumbnail.getWidth() * header.thumbnail.getHeight() * 3 + 16 > 0xffff) {
                throw new ImageException("Thumbnail data cannot be over 21839 bytes long. Please, consider smaller thumbnail image.");
            }
        }

        out.writeByte((byte) 0xff);
        out.writeByte((byte) 0xe0);

        // The & 0xffff applies to the whole sum, because + binds tighter than &.
        out.writeShort((short) (16
            + (header.thumbnail != null ? header.thumbnail.getWidth() * header.thumbnail.getHeight() * 3 : 0) & 0xffff));
        out.writeByte((byte) 'J');
        out.writeByte((byte) 'F');
        out.writeByte((byte) 'I');
        out.writeByte((byte) 'F');
        out.writeByte((byte) 0);
        out.writeByte((byte) ((header.version >> 8) & 0xff));
        out.writeByte((byte) (header.version & 0xff));
        out.writeByte(header.densityUnits);

        out.writeShort(header.xDensity & 0xffff);
        out.writeShort(header.yDensity & 0xffff);

        if (header.thumbnail != null) {
            out.writeByte((byte) header.thumbnail.getWidth());
            out.writeByte((byte) header.thumbnail.getHeight());

            // Only the low 24 bits of each pixel are written, red first, so alpha is dropped.
            int[] thumbnail = header.thumbnail
                .getIntPixels(new RectangleInt(0, 0, header.thumbnail.getWidth(), header.thumbnail.getHeight()));
            for (int thumbnailItem : thumbnail) {
                out.writeByte((byte) ((thumbnailItem >> 16) & 0xff));
                out.writeByte((byte) ((thumbnailItem >> 8) & 0xff));
                out.writeByte((byte) (thumbnailItem & 0xff));
            }
        } else {
            out.writeByte((byte) 0);
            out.writeByte((byte) 0);
        }
    }


    public byte getDensityUnits() {
        return densityUnits;
    }

    public void setDensityUnits(byte densityUnits) {
        this.densityUnits = densityUnits;
    }

    public RasterImage getThumbnail() {
        return thumbnail;
    }

    /**
     * The current thumbnail is disposed and cleared before the new image is checked, so a rejected
     * image leaves the header with no thumbnail.
     */
    public void setThumbnail(RasterImage image) {
        if (thumbnail != null) {
            thumbnail.dispose();
            thumbnail = null;
        }

        if (image != null) {
            if (image.getHeight() > 255 || image.getWidth() > 255) {
                throw new ImageException("Thumbnail width or height cannot be over 255 pixels.");
            }

            if (image.getWidth() * image.getHeight() * 3 + 16 > 0xffff) {
                throw new ImageException("Thumbnail data cannot be over 21839 pixels. Please, consider smaller thumbnail image.");
            }
        }

        this.thumbnail = image;

    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public short getXDensity() {
        return xDensity;
    }

    public void setXDensity(short xDensity) {
        this.xDensity = xDensity;
    }

    public short getYDensity() {
        return yDensity;
    }

    public void setYDensity(short yDensity) {
        this.yDensity = yDensity;
    }
}
