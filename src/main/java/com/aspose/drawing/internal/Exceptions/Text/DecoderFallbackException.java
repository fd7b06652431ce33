package com.aspose.drawing.internal.Exceptions.Text;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Provides an  Exception object that is thrown on a decoding error.
 */
@SerializableAttribute
public final class DecoderFallbackException extends ArgumentException {
	/**
	 * Initializes a new instance of the DecoderFallbackException class.
	 */
	public DecoderFallbackException() {
		// Uses a fixed default text.
		this("Value does not fall within the expected range.");
	}

	/**
	 * Initializes a new instance of the DecoderFallbackException class.
	 *
	 * @param message the message.
	 */
	public DecoderFallbackException(String message)
	{
		super(message);
	}

	/**
	 * Initializes a new instance of the DecoderFallbackException class.
	 *
	 * @param message the message.
	 * @param innerException the inner exception.
	 */
	public DecoderFallbackException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	/**
	 * Initializes a new instance of the DecoderFallbackException class
	 *
	 * @param message the message.
	 * @param bytesUnknown the bytes unknown.
	 * @param index the index.
	 */
	public DecoderFallbackException(String message, byte[] bytesUnknown, int index)
	{
		super(message);

		// The array is stored as given, not copied, so later changes by the caller show through
		// getBytesUnknown.
		this.bytesUnknown = bytesUnknown;
		this.index = index;
	}

	/**
	 * Gets the bytes unknown.
	 *
	 * @return the bytes unknown
	 */
	public byte[] getBytesUnknown()
	{
		// Null unless this object was built by the three-argument constructor.
		return this.bytesUnknown;
	}

	/**
	 * Gets the index.
	 *
	 * @return the index
	 */
	public int getIndex()
	{
		// Stays -1 unless the three-argument constructor set it, so -1 means no position was
		// given.
		return this.index;
	}

	/**
	 * The bytes unknown.
	 *
	 */
	private byte[] bytesUnknown;

	/**
	 * The index.
	 *
	 */
	private int index = -1;
}
