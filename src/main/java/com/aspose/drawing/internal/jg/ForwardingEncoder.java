package com.aspose.drawing.internal.jg;

import com.aspose.drawing.internal.encoding3.Encoder2;

/**
 * Encoder that forwards all operations to another encoder.
 *
 */
public abstract class ForwardingEncoder extends Encoder2 {
    /**
     * The encoder every encode call and reset is handed to; the encode overloads forward to it
     * without checking or changing the arguments or the result.
     */
    private com.aspose.drawing.internal.jg.Encoder2 encoder;

    /**
     * Base class constructor
     *
     * @param encoder the encoder to which all operations are to be forwarded
     */
    protected ForwardingEncoder(com.aspose.drawing.internal.jg.Encoder2 encoder) {
        this.encoder = encoder;
    }

    /**
     * @see com.aspose.drawing.internal.jg.Encoder2#encode(char[], int, int, boolean)
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount, boolean flush) {
        return encoder.encode(chars, charIndex, charCount, flush);
    }

    /**
     * @see com.aspose.drawing.internal.jg.Encoder2#encode(char[], int, int, byte[], int, boolean)
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return encoder.encode(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    /* (non-Javadoc)
     * @see com.aspose.drawing.internal.jg.Encoder2#reset()
     */
    @Override
    public void reset() {
        // Reset clears this object's own state first and then the wrapped encoder's, so neither
        // keeps state from an earlier stream.
        super.reset();
        encoder.reset();
    }
}
