/*
 * Holds the fields of a start-of-frame segment and moves them between bytes and objects: read
 * takes the precision, line count, width and, for each component, its id, sampling byte and table
 * byte from a JpegBitReader, and write emits the same fields after the marker to a
 * JpegOutputStream. Byte sizes are derived from precision and component count, and some accessor
 * pairs share one field.
 */
package com.aspose.drawing.internal.jpeg2;

/**
 * Frame header (SOF marker segment).
 */
public class FrameHeader2 {
    /**
     * The decoded components.
     */
    private ComponentInfo[] components;
    /**
     * The frame sample precision in bits.
     */
    private byte precision = 8;
    /**
     * The frame type.
     */
    private byte frameType;
    /**
     * The number of lines.
     */
    private int lines;
    /**
     * The MCU count.
     */
    private int mcuCount;
    /**
     * The restart interval.
     */
    private int restartInterval;

    private int width;
    private int spectralSelection;

    /**
     * Initializes a new instance of the {@link FrameHeader2} class.
     *
     * @param marker     Marker
     * @param components The components.
     */
    public FrameHeader2(byte marker, ComponentInfo[] components) {
        this.frameType = marker;
        this.components = components;
    }

    /**
     * Reads the frame header from the current bitstream position.
     *
     * @param reader The reader.
     * @param marker Marker
     * @return The extracted frame header.
     */
    public static FrameHeader2 read(JpegBitReader reader, byte marker) {
        // segment length
        reader.skipBytes(2);

        // Each reader call fills element 0 of a one-element array, which is then copied to a
        // local.
        final int[] precisionValue = {0};
        reader.readByte(precisionValue);
        final var precision = precisionValue[0];

        final int[] linesValue = {0};
        reader.readShort(linesValue);
        final var lines = linesValue[0];

        final int[] widthValue = {0};
        reader.readShort(widthValue);
        final var width = widthValue[0];

        final int[] componentCountValue = {0};
        reader.readByte(componentCountValue);
        final var componentCount = componentCountValue[0];

        // The count byte sizes the array, so a count of zero yields a frame with no components.
        final var components = new ComponentInfo[componentCount];

        final int[] componentId = {0};
        final int[] samplingFactor = {0};
        final int[] tableId = {0};

        for (var i = 0; i < componentCount; i++) {
            var component = new ComponentInfo();

            // The holders are shared across iterations and zeroed before each read.
            componentId[0] = 0;
            reader.readByte(componentId);
            samplingFactor[0] = 0;
            reader.readByte(samplingFactor);
            tableId[0] = 0;
            reader.readByte(tableId);

            component.setComponentId((byte) componentId[0]);
            // The sampling byte is stored packed, with the horizontal factor in the high nibble
            // and the vertical factor in the low nibble, as ComponentInfo's getters unpack it;
            // 0x21 gives 2 and 1.
            component.samplingFactors = (byte) samplingFactor[0];
            // The third byte of each component entry is kept as the predictor, and write emits it
            // from there in the same position.
            component.setPredictor((byte) tableId[0]);

            components[i] = component;
        }

        var frame = new FrameHeader2(marker, components);
        frame.precision = (byte) precision;
        frame.width = width;
        // The header's line count goes into spectralSelection, which write emits in the same slot,
        // so a frame read here writes its line count back; the lines field stays zero.
        frame.spectralSelection = lines;
        frame.components = components;
        return frame;
    }

    public static void write(JpegOutputStream dst, FrameHeader2 frame) {
        // Writes 0xFF and then the frame type byte, forming the marker that precedes the segment.
        dst.writeByte(-1);
        dst.writeByte(frame.frameType);
        ComponentInfo[] components = frame.getComponents();
        // The segment length counts itself: 2 length bytes, 1 precision byte, 2 line bytes, 2
        // width bytes and 1 count byte, plus 3 bytes per component; three components give 17.
        dst.writeShort(components.length * 3 + 8);
        dst.writeByte(frame.precision);
        dst.writeShort(frame.spectralSelection);
        dst.writeShort(frame.width);
        dst.writeByte((byte) components.length);
        for (var item : components) {
            dst.writeByte(item.getComponentId());
            dst.writeByte(item.samplingFactors);
            dst.writeByte(item.getPredictor());
        }
    }

    public final int getRowStride() {
        // Bytes per image row: for width 640, 8-bit precision and three components, the pixel
        // stride is 3, giving 1920.
        return (width & 0xFFFF) * (((int) this.getPixelStride()) & 0xFF);
    }

    public final byte getPixelStride() {
        return (byte) ((this.getBytesPerSample() & 0xFF) * this.getComponents().length);
    }

    public byte getPrecision() {
        return precision;
    }

    public void setPrecision(byte value) {
        precision = value;
    }

    public final byte getBytesPerSample() {
        // Rounds the precision up to whole bytes: 8 bits give 1, and 12 or 16 bits give 2.
        return (byte) (((precision & 0xFF) + 7) / 8);
    }

    public ComponentInfo[] getComponents() {
        return components;
    }

    public void setComponents(ComponentInfo[] components) {
        this.components = components;
    }

    public byte getFrameType() {
        return frameType;
    }

    public void setFrameType(byte frameType) {
        this.frameType = frameType;
    }

    public int getLines() {
        return lines;
    }

    /**
     * Shares the lines field with setMaxHorizontalSampling, so either setter overwrites the
     * other's value.
     */
    public void setLines(int lines) {
        this.lines = lines;
    }

    /**
     * The largest horizontal sampling factor of the components, the value getLines holds.
     */
    public int getMaxHorizontalSampling() {
        return lines;
    }

    public void setMaxHorizontalSampling(int value) {
        this.lines = value;
    }

    /**
     * The largest vertical sampling factor of the components, the value getRestartInterval holds.
     */
    public int getMaxVerticalSampling() {
        return restartInterval;
    }

    public void setMaxVerticalSampling(int value) {
        this.restartInterval = value;
    }

    public boolean isProgressive() {
        // Frame types 0xC2, 0xC6, 0xCA and 0xCE are the progressive start-of-frame markers of the
        // JPEG standard.
        return frameType == (byte) 0xC2
                || frameType == (byte) 0xC6
                || frameType == (byte) 0xCA
                || frameType == (byte) 0xCE;
    }

    public int getMcuCount() {
        return mcuCount;
    }

    public void setMcuCount(int mcuCount) {
        this.mcuCount = mcuCount;
    }

    public int getRestartInterval() {
        return restartInterval;
    }

    /**
     * Also sets the value that getMaxVerticalSampling returns, because both use restartInterval.
     */
    public void setRestartInterval(int restartInterval) {
        this.restartInterval = restartInterval;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getSpectralSelection() {
        return spectralSelection;
    }

    public void setSpectralSelection(int spectralSelection) {
        this.spectralSelection = spectralSelection;
    }
}
