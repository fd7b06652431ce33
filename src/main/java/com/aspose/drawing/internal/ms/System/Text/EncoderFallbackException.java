package com.aspose.drawing.internal.ms.System.Text;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Thrown when a character, or a surrogate pair, can't be encoded; the message names it and its
 * index in the text.
 */
@SerializableAttribute
public final class EncoderFallbackException extends ArgumentException {
	/**
	 * @param message the message; null gives a default text
	 * @param charUnknown the character that can't be encoded
	 * @param index its index in the text
	 */
	public EncoderFallbackException(String message, char charUnknown, int index) {
		super(message == null ? "Unable to translate Unicode character \\u" + String.format("%04X", (int)charUnknown)
				+ " at index " + index + " to specified code page." : message);
	}

	/**
	 * @param message the message; null gives a default text
	 * @param charUnknownHigh the high surrogate that can't be encoded
	 * @param charUnknownLow the low surrogate that can't be encoded
	 * @param index the index of the pair in the text
	 */
	public EncoderFallbackException(String message, char charUnknownHigh, char charUnknownLow, int index) {
		super(message == null ? "Unable to translate Unicode character \\u" + String.format("%04X", (int)charUnknownHigh)
				+ "\\u" + String.format("%04X", (int)charUnknownLow) + " at index " + index + " to specified code page." : message);
	}
}
