package com.aspose.drawing.internal.Exceptions.Text;

import com.aspose.drawing.internal.encoding3.EncoderFallbackBuffer;
import com.aspose.drawing.internal.ms.System.Text.EncoderFallbackException;

public final class EncoderExceptionFallbackBuffer extends EncoderFallbackBuffer {
    // Responses
    @Override
    public int getRemaining() {
        // Always zero, since no fallback output is ever queued.
        return 0;
    }

    /**
     * Both fallback overloads always throw, so their boolean result is never returned.
     */
    @Override
    public boolean fallback(char charUnknown, int index) {
        // Fall back our char
        throw new EncoderFallbackException(null, charUnknown, index);
    }

    /**
     * Surrogate-pair form: the high and low halves are reported together with the index of the
     * pair.
     */
    @Override
    public boolean fallback(char charUnknownHigh, char charUnknownLow, int index) {
        // Fall back our char
        throw new EncoderFallbackException(null, charUnknownHigh, charUnknownLow, index);
    }

    // Get next character
    @Override
    public char getNextChar() {
        // There's never any fallback output already calculated
        return (char) 0;
    }

    // Back up a character
    @Override
    public boolean movePrevious() {
        // There is never anything to step back over.
        return false;
    }
}
