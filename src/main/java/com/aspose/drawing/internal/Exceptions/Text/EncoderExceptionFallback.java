/*
 * Encoder fallback that makes any unencodable character fail. createFallbackBuffer returns a
 * buffer whose fallback throws, so no replacement output ever exists.
 */
package com.aspose.drawing.internal.Exceptions.Text;

import com.aspose.drawing.internal.encoding3.EncoderFallback;
import com.aspose.drawing.internal.encoding3.EncoderFallbackBuffer;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class EncoderExceptionFallback extends EncoderFallback {
	@Override
	public int getMaxCharCount() {
		// Zero because no substitute characters are emitted.
		return 0;
	}

	@Override
	public EncoderFallbackBuffer createFallbackBuffer() {
		return new EncoderExceptionFallbackBuffer();
	}

	// Equality
	@Override
	public boolean equals(Object value) {
		// Any two instances are interchangeable, so equality is by type and the hash is constant.
		return (value instanceof EncoderExceptionFallback);
	}

	@Override
	public int hashCode() {
		return 0;
	}
}
