package com.aspose.drawing.imaging;

import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.imageformats.FormatIndexEntry;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GuidFormatter;

import java.util.UUID;

/**
 * Encapsulates a parameter associated with an image encoder.
 */
public final class EncoderParameter implements Disposable {
    /**
     * The GUID of the encoder parameter category.
     */
    private final GuidFormatter guid = new GuidFormatter();

    /**
     * Gets or sets the Encoder object associated with this parameter.
     */
    public Encoder getEncoder() {
        // Builds a new Encoder on every call, so two calls return distinct objects holding the
        // same GUID.
        return new Encoder(this.guid);
    }

    public void setEncoder(Encoder value) {
        // The final guid field is filled through copyTo; a null encoder throws
        // NullPointerException.
        value.getGuidStruct().copyTo(this.guid);
    }

    /**
     * The number of values held by this parameter.
     */
    private int numberOfValues;

    /**
     * Gets the number of values held by this parameter.
     */
    public int getNumberOfValues() {
        return this.numberOfValues;
    }

    /**
     * The value of this parameter.
     */
    private int value;

    /**
     * Gets the value of this parameter.
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and an 8-bit unsigned integer.
     */
    public EncoderParameter(Encoder encoder, byte value) {
        // Runs first, so a null encoder throws before value or numberOfValues is set.
        setEncoder(encoder);
        // Masking with 255 reads the byte as unsigned: (byte) -1 becomes 255 and (byte) -128
        // becomes 128.
        this.value = value & 255;
        this.numberOfValues = 1;
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object, an 8-bit value and an undefined flag.
     */
    public EncoderParameter(Encoder encoder, byte value, boolean undefined) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, byte value, bool undefined)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and a 16-bit integer value.
     */
    public EncoderParameter(Encoder encoder, short value) {
        setEncoder(encoder);
        // Unlike the byte constructor, a short is sign-extended: (short) -1 stays -1.
        this.value = value;
        this.numberOfValues = 1;
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and an integer value, stored as 32 bits.
     */
    public EncoderParameter(Encoder encoder, long value) {
        setEncoder(encoder);
        // Only the low 32 bits are kept: 4294967295L becomes -1 and 4294967296L becomes 0.
        this.value = (int) value;
        this.numberOfValues = 1;
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and a rational number.
     */
    public EncoderParameter(Encoder encoder, int numerator, int denominator) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, int numerator, int denominator)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and the range of a long integer.
     */
    public EncoderParameter(Encoder encoder, long rangebegin, long rangeend) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, long rangebegin, long rangeend)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and the range of a rational number.
     */
    public EncoderParameter(Encoder encoder, int numerator1, int demoninator1, int numerator2, int demoninator2) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, int numerator1, int demoninator1, int numerator2, int demoninator2)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and a string.
     */
    public EncoderParameter(Encoder encoder, String value) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, string value)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and an array of unsigned character values.
     */
    public EncoderParameter(Encoder encoder, byte[] value) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, byte[] value)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and an array of unsigned bytes.
     */
    public EncoderParameter(Encoder encoder, byte[] value, boolean undefined) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, byte[] value, bool undefined)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and an array of 16 bit integer values.
     */
    public EncoderParameter(Encoder encoder, short[] value) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, short[] value)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and an array of integer values.
     */
    public EncoderParameter(Encoder encoder, long[] value) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, long[] value)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and an array of rational numbers.
     */
    public EncoderParameter(Encoder encoder, int[] numerator, int[] denominator) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, int[] numerator, int[] denominator)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and an array of ranges of integer values.
     */
    public EncoderParameter(Encoder encoder, long[] rangebegin, long[] rangeend) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, long[] rangebegin, long[] rangeend)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object and an array of ranges of rational numbers.
     */
    public EncoderParameter(Encoder encoder, int[] numerator1, int[] denominator1, int[] numerator2, int[] denominator2) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, int[] numerator1, int[] denominator1, int[] numerator2, int[] denominator2)");
    }

    /**
     * Initializes a new instance of the EncoderParameter class using the specified
     * Encoder object, the number of values, the specified type, and the value.
     */
    public EncoderParameter(Encoder encoder, int numberOfValues, int type, int value) {
        UsageLogger.notImplemented("EncoderParameter(Encoder encoder, int NumberOfValues, int Type, int Value)");
    }

    /**
     * Does nothing; this object holds no resources.
     */
    @Override
    public void dispose() {
    }

    public FormatIndexEntry toNativeParameter() {
        // The GUID goes through its string form to become a UUID. Only the GUID and the single int
        // value are passed on; numberOfValues is not.
        return new FormatIndexEntry(UUID.fromString(this.guid.toString()), this.value);
    }
}
