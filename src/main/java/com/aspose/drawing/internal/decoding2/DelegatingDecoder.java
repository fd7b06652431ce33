package com.aspose.drawing.internal.decoding2;

/**
 * Forwards every decode and reset call to a wrapped Decoder, which holds all pending bytes and
 * decoding state.
 */
public abstract class DelegatingDecoder extends com.aspose.drawing.internal.encoding3.Decoder
{
	/**
	 * The Decoder.
	 */
	private Decoder delegate;

	/**
	 * Protected constructor.
	 *
	 * @param d The base decoder that will do the decoding.
	 */
	protected DelegatingDecoder( Decoder d )
	{
		delegate = d;
	}

	/**
	 * @param byteBuffer Byte buffer .
	 * @param index      Position of the first byte to decode.
	 * @param count      Number of bytes to decode.
	 *
	 * @return The number of chars that the specified bytes would decode to.
	 */
	@Override
	public int decode( byte[] byteBuffer, int index, int count )
	{
		// Count-only overloads return whatever the delegate reports for the same range.
		return delegate.decode( byteBuffer, index, count );
	}

	/**
	 * @param byteBuffer Byte buffer .
	 * @param index      Position of the first byte to decode.
	 * @param count      Number of bytes to decode.
	 * @param flush      Indicates whether to flush the decoder or not.
	 *
	 * @return The number of chars that the specified bytes would decode to.
	 */
	@Override
	public int decode( byte[] byteBuffer, int index, int count, boolean flush )
	{
		return delegate.decode( byteBuffer, index, count, flush );
	}

	/**
	 * @param bytes     The byte array to decode.
	 * @param byteIndex The starting index.
	 * @param byteCount The number of bytes to convert.
	 * @param chars     The character array to contain the resulting set of characters.
	 * @param charIndex The character array index at which to start writing the resulting set of characters.
	 *
	 * @return The actual number of characters written into chars.
	 */
	@Override
	public int decode( byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex )
	{
		// This form always passes flush as false, so an incomplete trailing sequence stays pending
		// in the delegate instead of reaching its fallback.
		return delegate.decode( bytes, byteIndex, byteCount, chars, charIndex, false );
	}

	/**
	 * @param bytes     The byte array to decode.
	 * @param byteIndex The starting index.
	 * @param byteCount The number of bytes to convert.
	 * @param chars     The character array to contain the resulting set of characters.
	 * @param charIndex The character array index at which to start writing the resulting set of characters.
	 * @param flush     Indicates whether the state of the decoder should be flushed or not.
	 *
	 * @return The actual number of characters written into chars.
	 */
	@Override
	public int decode( byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush )
	{
		return delegate.decode( bytes, byteIndex, byteCount, chars, charIndex, flush );
	}

	/**
	 * Reset the internal state of this decoder.
	 */
	@Override
	public void reset( )
	{
		// Both this object's state and the delegate's are reset; resetting only one would let the
		// delegate join old pending bytes into the next call.
		super.reset( );
		delegate.reset( );
	}
}
