/*
 * Holds integer constants in a class that cannot be instantiated.
 */
package com.aspose.drawing.internal.jpeg.common;

public final class JpegLimits {
    public static final int maxImageBytes = 104857600;

    public static final int bufferSize = 128;

    public static final int maxDimension = 2048;

    public static final int maxDepth = 10;

    public static final int blockSize = 4;

    public static final int sampleCount = 4;

    public static final int maxSample = 255;

    /**
     * Equals 4095, so ANDing a value with it keeps only the low 12 bits.
     */
    public static final int twelveBitMask = (1 << 12) - 1;

    public static final int alignment = 4;

    public static final int precisionBits = 8;

    public static final int blockLength = 64;

    public static final int retryLimit = 10;

    public static final int channelCount = 4;

    public static final int stride = 4;

    public static final int bitDepth = 8;

    public static final int maxByteValue = 255;

    /**
     * The private constructor stops instances from being created, so the members are used only
     * through the class name.
     */
    private JpegLimits() {
    }
}
