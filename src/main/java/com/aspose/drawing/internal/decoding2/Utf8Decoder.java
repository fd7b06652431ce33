/*
 * Decodes UTF-8 one sequence per step. It classifies the lead byte, checks each continuation byte,
 * and writes one char or a surrogate pair. On a malformed sequence, holdBack passes the bytes read
 * so far to the fallback and leaves the offending byte to be decoded next. A sequence cut off by
 * byteLimit rewinds to its lead byte so that decodeRemaining can send it to the fallback or keep
 * it pending.
 */
package com.aspose.drawing.internal.decoding2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

public class Utf8Decoder extends AbstractDecoder
{
	/**
	 * Default Constructor.
	 *
	 * @param fallback The fallback that will be used for unknown bytes.
	 */
	public Utf8Decoder( com.aspose.drawing.internal.encoding3.DecoderFallback fallback )
	{
		super( fallback );
	}

	@Override
	public int getCharCount( int byteCount )
	{
		if ( byteCount < 0 )
		{
			throw new ArgumentOutOfRangeException( "byteCount", "Non-negative number required." );
		}
		// One char slot per byte plus one; a four-byte sequence yields two chars, which still fits
		// in its four slots.
		return byteCount + 1;
	}

	/**
	 * Decodes a single step only( character or set of characters).
	 */
	@Override
	protected void decodeStep( DecodeState state )
	{
		// Bytes stay signed here, so the lead-byte tests compare shifted negative values.
		int b = state.bytes[state.bytePos++];
		if ( isAsciiByte( b ) )
		{
			emitAscii( state, b );
		}
		else if ( isLeadTwoByte( b ) )
		{
			decodeTwoByte( state, b );
		}
		else if ( isLeadThreeByte( b ) )
		{
			decodeThreeByte( state, b );
		}
		else if ( isLeadFourByte( b ) )
		{
			decodeFourByte( state, b );
		}
		else
		{
			// Stray continuation bytes, 0xC0, 0xC1 and 0xF5 to 0xFF reach this point, and the
			// single byte goes to the fallback.
			holdBack( state, 1 );
		}
	}

	/**
	 * Emits a single ASCII byte.
	 */
	private void emitAscii( DecodeState state, int b )
	{
		appendChar( state, (char) b );
	}

	private void decodeTwoByte( DecodeState state, int b1 )
	{
		if ( state.bytePos <= state.byteLimit - 1 )
		{
			int b2 = state.bytes[state.bytePos];
			if ( ( b2 & 0xc0 ) != 0x80 )
			{
				// Only the lead byte goes to the fallback; bytePos still points at b2, so b2 is
				// decoded again on the next step.
				holdBack( state, 1 );
			}
			else
			{
				// The sign bits cancel in the XOR: C3 A9 gives 0x00E9.
				appendChar( state, (char) ( ( b1 << 6 ) ^ b2 ^ (int) 0x0f80 ) );
				state.bytePos++;
			}
		}
		else
		{
			// Rewinding to the lead byte lets decodeRemaining handle the whole truncated sequence,
			// either through the fallback or as pending bytes for the next call.
			state.bytePos--;
			decodeRemaining( state );
		}
	}

	private void decodeThreeByte( DecodeState state, int b1 )
	{
		if ( state.bytePos <= state.byteLimit - 1 )
		{
			int b2 = state.bytes[state.bytePos];
			if ( ( b2 & 0xc0 ) != 0x80 )
			{
				holdBack( state, 1 );
			}
			else if ( b1 == -32 && ( b2 & 0xe0 ) == 0x80 )
			{
				// 0xE0 followed by 0x80 to 0x9F is an overlong form, so both bytes go to the
				// fallback.
				state.bytePos++;
				holdBack( state, 2 );
			}
			else
			{
				state.bytePos++;
				if ( state.bytePos <= state.byteLimit - 1 )
				{
					int b3 = state.bytes[state.bytePos];
					if ( ( b3 & 0xc0 ) != 0x80 )
					{
						holdBack( state, 2 );
					}
					else
					{
						// E2 82 AC gives 0x20AC.
						char ch = (char) ( ( b1 << 12 ) ^ ( b2 << 6 ) ^ ( b3 ^ (int) 0xfffe1f80 ) );
						if ( acceptsChar( ch ) )
						{
							// A surrogate result passes the first two bytes to the fallback and
							// leaves b3 for the next step.
							holdBack( state, 2 );
						}
						else
						{
							appendChar( state, ch );
							state.bytePos++;
						}
					}
				}
				else
				{
					state.bytePos -= 2;
					decodeRemaining( state );
				}
			}
		}
		else
		{
			state.bytePos--;
			decodeRemaining( state );
		}
	}

	private void decodeFourByte( DecodeState state, int b1 )
	{
		if ( state.bytePos <= state.byteLimit - 1 )
		{
			int b2 = state.bytes[state.bytePos];
			if ( ( b2 & 0xc0 ) != 0x80 )
			{
				holdBack( state, 1 );
			}
			else
			{
				// Bits 4 to 8 of octet1 hold code point bits 16 to 20, so accepting only 0x10 to
				// 0x100 limits the result to 0x10000 to 0x10FFFF; F4 90 gives 0x110 and is
				// rejected.
				int octet1 = ( b1 << 6 ) | ( b2 & 0x3f );
				octet1 = octet1 & 0x01f0;
				if ( octet1 < 0x0010 || octet1 > 0x0100 )
				{
					state.bytePos++;
					holdBack( state, 2 );
				}
				else
				{
					state.bytePos++;
					if ( state.bytePos <= state.byteLimit - 1 )
					{
						int b3 = state.bytes[state.bytePos];
						if ( ( b3 & 0xc0 ) != 0x80 )
						{
							holdBack( state, 2 );
						}
						else
						{
							state.bytePos++;
							if ( state.bytePos <= state.byteLimit - 1 )
							{
								int b4 = state.bytes[state.bytePos];
								if ( ( b4 & 0xc0 ) != 0x80 )
								{
									holdBack( state, 3 );
								}
								else
								{
									// F0 9F 98 80 gives 0x1F600, which is written as 0xD83D
									// 0xDE00.
									int codePoint = ( b1 << 18 ) ^ ( b2 << 12 ) ^ ( b3 << 6 ) ^ ( b4 ^ (int) 0x381f80 );
									appendChar( state, highSurrogateOf( codePoint ) );
									appendChar( state, lowSurrogateOf( codePoint ) );
									state.bytePos++;
								}
							}
							else
							{
								state.bytePos -= 3;
								decodeRemaining( state );
							}
						}
					}
					else
					{
						state.bytePos -= 2;
						decodeRemaining( state );
					}
				}
			}
		}
		else
		{
			state.bytePos--;
			decodeRemaining( state );
		}
	}

	private boolean isAsciiByte( int b )
	{
		return b >= 0;
	}

	private boolean isLeadTwoByte( int b )
	{
		// Matches 0xC2 to 0xDF, because the mask test excludes 0xC0 and 0xC1.
		return ( b >> 5 ) == -2 && ( b & 0x1e ) != 0;
	}

	private boolean isLeadThreeByte( int b )
	{
		return ( b >> 4 ) == -2;
	}

	private boolean isLeadFourByte( int b )
	{
		// Matches 0xF0 to 0xF4.
		return ( b >> 3 ) == -2 && ( b & 0x0f ) <= 0x04;
	}

	private static boolean isInvalidTwoByte( int b1, int b2 )
	{
		return ( ( b1 & 0x1e ) == 0 || ( b2 & 0xc0 ) != 0x80 );
	}

	private static boolean isInvalidThreeByte( int b1, int b2, int b3 )
	{
		return ( b1 == -32 && ( b2 & 0xe0 ) == 0x80 )
				|| ( ( b2 & 0xc0 ) != 0x80 || ( b3 & 0xc0 ) != 0x80 );
	}

	private static boolean isInvalidFourByte( int b1, int b2, int b3 )
	{
		return ( ( b1 & 0xc0 ) != 0x80 || ( b2 & 0xc0 ) != 0x80 || ( b3 & 0xc0 ) != 0x80 );
	}
}
