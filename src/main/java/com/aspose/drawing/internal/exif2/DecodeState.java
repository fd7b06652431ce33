/*
 * Mutable holder for values passed between decoding steps: dimensions, bit depth, data and mask
 * streams, header, palette, transform, metadata, name, raw bytes, a byte-keyed frame map, a
 * transparency flag and a frame index. Each accessor reads or assigns its field directly, with no
 * validation or copying. Arrays and objects are therefore shared with every caller, and unset
 * fields read as 0, false or null.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.collections.ByteKeyedMap;
import com.aspose.drawing.internal.jpeg2.ImageEncoder;
import com.aspose.drawing.internal.jpeg2.JfifHeader;
import com.aspose.drawing.internal.sources2.StreamSource;
import com.aspose.drawing.internal.styles.StyleSet;
import com.aspose.drawing.internal.xmp.XmpMetadata;

public class DecodeState {
    private int width;
    private int height;
    private int bitDepth;
    private ImageEncoder header;
    private StreamSource dataStream;
    private StreamSource maskStream;
    private JfifHeader palette;
    private ExifData transform;
    private XmpMetadata metadata;
    private String name;
    /**
     * Stored and returned by reference, so a caller that changes the array changes it for every
     * other holder of this state.
     */
    private byte[] data;
    private ByteKeyedMap<StyleSet> frames;
    private boolean transparent;
    /**
     * Starts at 0 like the other int fields; nothing here ties it to the size of frames.
     */
    private int frameIndex;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final int getBitDepth() {
        return bitDepth;
    }

    public final void setBitDepth(int value) {
        bitDepth = value;
    }

    public final ImageEncoder getHeader() {
        return header;
    }

    public final void setHeader(ImageEncoder value) {
        header = value;
    }

    public final StreamSource getDataStream() {
        return dataStream;
    }

    public final void setDataStream(StreamSource value) {
        dataStream = value;
    }

    public final StreamSource getMaskStream() {
        return maskStream;
    }

    public final void setMaskStream(StreamSource value) {
        maskStream = value;
    }

    public final JfifHeader getPalette() {
        return palette;
    }

    public final void setPalette(JfifHeader value) {
        palette = value;
    }

    public final ExifData getTransform() {
        return transform;
    }

    public final void setTransform(ExifData value) {
        transform = value;
    }

    public final XmpMetadata getMetadata() {
        return metadata;
    }

    public final void setMetadata(XmpMetadata value) {
        metadata = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    /**
     * getFrames and setFrames are the only accessors not declared final, so a subclass can
     * override them.
     */
    public ByteKeyedMap<StyleSet> getFrames() {
        return frames;
    }

    public void setFrames(ByteKeyedMap<StyleSet> value) {
        frames = value;
    }

    public final boolean isTransparent() {
        return transparent;
    }

    public final void setTransparent(boolean value) {
        transparent = value;
    }

    public final int getFrameIndex() {
        return frameIndex;
    }

    public final void setFrameIndex(int value) {
        frameIndex = value;
    }
}
