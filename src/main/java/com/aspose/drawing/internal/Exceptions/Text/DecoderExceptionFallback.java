/*
 * Decoder fallback that makes any undecodable byte sequence fail. The buffer it creates throws
 * DecoderFallbackException instead of producing replacement characters.
 */
package com.aspose.drawing.internal.Exceptions.Text;

import com.aspose.drawing.internal.encoding3.DecoderFallback;
import com.aspose.drawing.internal.encoding3.DecoderFallbackBuffer;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class DecoderExceptionFallback extends DecoderFallback
{
	@Override
	public int getMaxCharCount()
	{
		// Zero because no substitute characters are ever emitted.
		return 0;
	}

	@Override
	public DecoderFallbackBuffer createFallbackBuffer()
	{
		return new DecoderExceptionFallbackBuffer();
	}

	// Equality
	@Override
	public boolean equals(Object value)
	{
		// All instances behave alike, so equality is by type and the constant hash code agrees
		// with it.
		return (value instanceof DecoderExceptionFallback);
	}

	@Override
	public int hashCode()
	{
		return 0;
	}
}
