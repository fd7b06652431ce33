package com.aspose.drawing.internal.jpeg3;

import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.jpeg2.ComponentResampler;
import com.aspose.drawing.internal.jpeg2.EncodingParams;
import com.aspose.drawing.internal.jpeg2.JpegBitReader;
import com.aspose.drawing.internal.jpeg2.JpegDecoder;

/**
 * This decoder extracts the frame image from a JPEG stream.
 */
public final class PngFrameEncoder extends DecoderBase implements ContextHolder
{
    private ByteBuffer2 image;

    private int width;

    private MemoryScope bufferFactory;

    private int components;

    private final Size2 settings = new Size2();

    private int depth;

    /**
     * Sets the number of components.
     *
     */
    public void setComponents(int components) {
        this.components = components;
    }

    /**
     * Gets the depth.
     *
     */
    public int getDepth() {
        return this.depth;
    }

    /**
     * Copies decoder settings
     *
     * @param settings The settings
     */
    private void copySettings(Size2 settings) {
        settings.copyTo(this.settings);
    }

    /**
     * Gets the intermediate image.
     *
     * @return An array of bytes representing the image.
     */
    public ByteBuffer2 getImage() {
        return this.image;
    }

    /**
     * Gets image width.
     *
     * @return An integer value representing the image width.
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Gets the context.
     *
     * @return The object that contains the buffers.
     */
    @Override
    public MemoryScope getContext() {
        return bufferFactory;
    }

    /**
     * Sets the context.
     *
     * @param context The object that contains the buffers.
     */
    @Override
    public void setContext(MemoryScope context) {
        bufferFactory = context;
    }

    /**
     * Extracts frames from an image.
     *
     * @param reader The JpegBitStream reference.
     * @param currentRegion The current region.
     */
    public void process(JpegBitReader reader, RectangleInt currentRegion) {
        OffsetStream stream = reader.getSource();
        stream.setPosition(0);
        JpegDecoder decoder = new JpegDecoder();

        decoder.copyRegionFrom(currentRegion);
        decoder.setContext(bufferFactory);

        ByteBuffer2[] channelData = decoder.decodeScans(stream);

        EncodingParams params = decoder.getState();
        ComponentResampler parser = new ComponentResampler();
        parser.setContext(bufferFactory);

        // mergeComponents sets this flag, which decides whether the decoded channel buffers are
        // closed below; otherwise they are left open.
        boolean[] outChannelData = { false };
        this.image = (ByteBuffer2) parser.mergeComponents(channelData, params, decoder.getRegion(), outChannelData);
        if (outChannelData[0]) {
            ByteBuffer2[] array = channelData;
            for (ByteBuffer2 element : array) {
                element.close();
            }
        }
        this.width = params.getComponentCount();

        // specify the number of components to write and the depth
        this.components = params.getRowByteCount();
        this.depth = params.getRowBits() <= 8 ? 8 : 16;

        // copy decoder settings
        this.copySettings(params.getBounds().getSize());

        // adjust image to fit it into 8-bit range
        adjustLevels(params.getRowBits());
    }

    /**
     * Stretches samples of fewer than 8 bits to 0..255 in place and leaves 8 or more unchanged.
     * Because the division truncates, with 4 bits 15 becomes 255 and 7 becomes 119. The image must
     * already be set.
     */
    private void adjustLevels(int rowBits) {
        if (rowBits < 8) {
            int altMaxValue = (1 << rowBits) - 1;
            int maxValue = 255;

            ByteStreamCollection buffer = this.image.computeChunkSize();

            int count = buffer.size();
            for (int i = 0; i < count; i++) {
                // The byte is read as unsigned before scaling, so values above 127 are not treated
                // as negative.
                buffer.setAt(i, (byte) ((buffer.getAt(i) & 0xFF) * maxValue / altMaxValue));
            }
        }
    }

    public int getComponents() {
        return components;
    }

    public Size2 getSettings() {
        return settings;
    }
}
