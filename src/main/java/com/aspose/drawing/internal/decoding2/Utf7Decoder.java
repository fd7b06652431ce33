package com.aspose.drawing.internal.decoding2;

/**
 * bits, bitCount and inBase64 carry over between calls. bitCount -1 means direct mode; 0 or more
 * means inside a base64 run.
 */
public class Utf7Decoder extends AbstractDecoder
{
	/**
	 * The alphabet table
	 */
	private byte[] alphabet;

	/**
	 * The decoder table
	 */
	private byte[] decodeTable;

	/**
	 * BitBuffer.
	 */
	private int bits = 0;

	/**
	 * Bits count.
	 */
	private int bitCount = -1;

	/**
	 * True right after '+' until the first base64 character.
	 */
	private boolean inBase64 = false;


	/**
	 * Basic constructor.
	 */
	public Utf7Decoder( com.aspose.drawing.internal.encoding3.DecoderFallback fallback )
	{
		super( fallback );
		initTables( );
	}

	/**
	 * @return The number of characters needed to decode the bytes.
	 */
	@Override
	public int getCharCount( int byteCount )
	{
		// One char per byte, with a minimum of one.
		return byteCount == 0 ? 1 : byteCount;
	}

	/**
	 * Resets the decoder.
	 */
	@Override
	public void reset( )
	{
		super.reset( );
		bits = 0;
		bitCount = -1;
		inBase64 = false;
	}

	/**
	 * Decodes a single step( character or set of characters) at a time based on the current state.
	 */
	@Override
	protected void decodeStep( DecodeState state )
	{
		byte b = state.bytes[state.bytePos++];
		if ( bitCount >= 0 )
		{
			decodeBase64Byte( state, b );
		}
		else if ( b == 0x2b )
		{
			bitCount = 0;
			inBase64 = true;
		}
		else if ( ( b & 0xff ) < 0x7f )
		{
			state.putChar( (char) b );
		}
		else
		{
			decodeInvalid( state, new byte[] { b }, state.bytePos - 1 );
		}
	}

	/**
	 * Appends the decoded value if it is valid.
	 */
	private void appendIfValid( DecodeState state, int value )
	{
		if ( value >= 0 )
		{
			state.putChar( (char) value );
		}
	}

	/**
	 * Handles the base64 bytes.
	 */
	private void decodeBase64Byte( DecodeState state, byte b )
	{
		if ( ( b & 0xff ) < 0x80 && decodeTable[b & 0xff] >= 0 )
		{
			inBase64 = false;
			// b is known to be below 0x80 here, so it indexes the table the same as b & 0xff.
			bits = ( bits << 6 ) | decodeTable[b];
			bitCount += 6;
			// Each base64 char adds 6 bits; every 16 bits yield one UTF-16 unit. Example: after
			// three chars bitCount is 18, the top 16 bits are emitted and 2 bits remain.
			if ( bitCount >= 16 )
			{
				appendIfValid( state, ( bits >> ( bitCount - 16 ) ) & 0xffff );
				bitCount -= 16;
			}
		}
		else
		{
			// Any non-base64 byte ends the run; leftover bits are ignored because bitCount
			// restarts at 0 on the next '+'.
			bitCount = -1;
			// A terminating '-' is absorbed, while any other terminator is handled as a direct
			// character.
			if ( ( b & 0xff ) != 0x2d )
			{
				if ( ( b & 0xff ) < 0x7f )
				{
					state.putChar( (char) b );
				}
				else
				{
					decodeInvalid( state, new byte[] { b }, state.bytePos - 1 );
				}
			}
			// a '-' directly after '+' stands for a literal '+'.
			else if ( inBase64 )
			{
				appendIfValid( state, '+' );
			}
		}
	}

	/**
	 * Initialized the utf-7 tables
	 */
	private void initTables( )
	{
		alphabet = new byte[64];
		for ( int i = 0; i < 64; i++ )
		{
			alphabet[i] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt( i );
		}

		decodeTable = new byte[128];
		for ( int i = 0; i < 128; i++ )
		{
			decodeTable[i] = -1;
		}

		for ( int i = 0; i < 64; i++ )
		{
			// Maps each ASCII base64 char to 0..63; every other entry stays -1.
			decodeTable[alphabet[i]] = (byte) i;
		}
	}
}
