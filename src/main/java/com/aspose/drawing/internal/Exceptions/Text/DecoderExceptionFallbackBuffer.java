/*
 * Fallback buffer that never yields characters. The fallback method throws
 * DecoderFallbackException carrying the unknown bytes and index, so the remaining-count,
 * next-character and move-back queries report nothing queued.
 */
package com.aspose.drawing.internal.Exceptions.Text;

import com.aspose.drawing.internal.encoding3.DecoderFallbackBuffer;

public final class DecoderExceptionFallbackBuffer extends DecoderFallbackBuffer
{
	// Fallback Methods
	@Override
	public int getRemaining()
	{
		return 0;
	}

	@Override
	public boolean fallback(byte[] bytesUnknown, int index)
	{
		throw new DecoderFallbackException(null, bytesUnknown, index);
	}

	// Get next character
	@Override
	public char getNextChar()
	{
		return (char)0;
	}

	// Back up a character
	@Override
	public boolean movePrevious()
	{
		return false;
	}
}
