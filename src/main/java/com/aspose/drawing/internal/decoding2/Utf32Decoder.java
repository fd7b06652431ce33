/*
 * Decodes UTF-32 four bytes at a time in the chosen byte order. It writes one char for a BMP value
 * and a surrogate pair for a supplementary one, while surrogate-range and out-of-range values pass
 * their four bytes to the fallback.
 */
package com.aspose.drawing.internal.decoding2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.CharacterUtils;

public class Utf32Decoder extends AbstractUnitDecoder
{
	public Utf32Decoder( boolean bigEndian, com.aspose.drawing.internal.encoding3.DecoderFallback fallback )
	{
		super( bigEndian, fallback );
	}

	@Override
	public int getCharCount( int byteCount )
	{
		if ( byteCount < 0 )
		{
			throw new ArgumentOutOfRangeException( "byteCount", "Non-negative number required." );
		}
		// Half the byte count plus two; 8 bytes reserve 6 chars.
		return ( byteCount / 2 ) + 2;
	}

	@Override
	protected boolean hasFullUnit( DecodeState state )
	{
		// True when at least four bytes remain before byteLimit.
		return state.bytePos < state.byteLimit - 3;
	}

	@Override
	protected int[] readUnit( DecodeState state )
	{
		int b0 = state.bytes[state.bytePos++] & 0xff;
		int b1 = state.bytes[state.bytePos++] & 0xff;
		int b2 = state.bytes[state.bytePos++] & 0xff;
		int b3 = state.bytes[state.bytePos++] & 0xff;
		return new int[] { b0, b1, b2, b3 };
	}

	@Override
	protected int combineUnit( int[] buf )
	{
		int b0 = buf[0];
		int b1 = buf[1];
		int b2 = buf[2];
		int b3 = buf[3];
		if ( bigEndian )
		{
			return ( b0 << 24 ) | ( b1 << 16 ) | ( b2 << 8 ) | b3;
		}
		// Little-endian treats the last byte as most significant: 00 F6 01 00 gives 0x0001F600.
		return ( b3 << 24 ) | ( b2 << 16 ) | ( b1 << 8 ) | b0;
	}

	@Override
	protected void emitUnit( DecodeState state, int value )
	{
		if ( isBmpCodePoint( value ) )
		{
			if ( CharacterUtils.isSurrogate( (char) value ) )
			{
				decodeInvalid( state, new byte[] {
					state.bytes[state.bytePos - 4],
					state.bytes[state.bytePos - 3],
					state.bytes[state.bytePos - 2],
					state.bytes[state.bytePos - 1] }, state.bytePos - 4 );
			}
			else
			{
				appendChar( state, (char) value );
			}
		}
		else if ( Character.isSupplementaryCodePoint( value ) )
		{
			// For 0x1F600 this writes 0xD83D and then 0xDE00.
			appendChar( state, highSurrogateOf( value ) );
			appendChar( state, lowSurrogateOf( value ) );
		}
		else
		{
			// Values above 0x10FFFF, and negative values, fail both the BMP and the supplementary
			// checks and land here.
			decodeInvalid( state, new byte[] {
				state.bytes[state.bytePos - 4],
				state.bytes[state.bytePos - 3],
				state.bytes[state.bytePos - 2],
				state.bytes[state.bytePos - 1] }, state.bytePos - 4 );
		}
	}
}
