/*
 * Decodes an encrypted data block that opens on "RD" or "-|" and ends at an "NP", "|" or "noaccess
 * put" variant. Each byte of the block goes through a Type1Cipher and is appended to a
 * ByteBuilder. When the block ends, notifyEnd copies the decoded bytes, minus a leading run, into
 * the array attachChildren returns. The MatchCounter count and limit map onto the offset and
 * blockLength fields, and the limit is passed to the builder created in notifyStart.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.type1.crypto.Type1Cipher;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.matching.ByteBuilder;
import com.aspose.drawing.internal.matching.MatchCounter;
import com.aspose.drawing.internal.uri.SystemArray;

/// <summary>
/// Encrypted Section Parser
/// </summary>
public class EncryptedSection extends ParserBase implements MatchCounter
{
	private byte[] decryptedData;
	private ByteBuilder decrypter;
	private Type1Cipher cipherState;
	private int blockLength;
	private int offset;

	public EncryptedSection(ParseContext context, ParserBase parent)
	{
		super(context, parent);
		setEndInclusive(true);
		startMarkers = new byte[][] { ByteEncoder.getInstance().getBytes("RD "), ByteEncoder.getInstance().getBytes("-| "), ByteEncoder.getInstance().getBytes("RD"), ByteEncoder.getInstance().getBytes("-|") };
		endMarkers = new byte[][] { ByteEncoder.getInstance().getBytes(" NP\n"), ByteEncoder.getInstance().getBytes(" NP\r"), ByteEncoder.getInstance().getBytes(" |\n"), ByteEncoder.getInstance().getBytes(" |\r"), ByteEncoder.getInstance().getBytes("NP\n"), ByteEncoder.getInstance().getBytes("NP\r"), ByteEncoder.getInstance().getBytes("|\n"), ByteEncoder.getInstance().getBytes("|\r"), ByteEncoder.getInstance().getBytes(" noaccess put"), ByteEncoder.getInstance().getBytes("noaccess put") };
	}

	public final byte[] attachChildren()
	{
		return decryptedData;
	}

	@Override
	public final int getCount()
	{
		return offset;
	}

	@Override
	public final void setCount( int value)
	{
		offset = value;
	}

	@Override
	public final int getLimit()
	{
		return blockLength;
	}

	@Override
	public final void setLimit( int value)
	{
		this.blockLength = value;
	}

	@Override
	public void reset()
	{
		this.decryptedData = null;
		// The builder is cleared here and only rebuilt in notifyStart, so advance must not run
		// between a reset and notifyStart; a new cipher on each reset starts every block from the
		// same state.
		this.decrypter = null;
		this.cipherState = new Type1Cipher(1);
		super.reset();
	}

	@Override
	protected void advance(int inputPosition)
	{
		byte decoded = cipherState.encrypt(input[inputPosition]);
		decrypter.append(decoded);
		super.advance(inputPosition);
	}

	@Override
	protected void notifyStart()
	{
		super.notifyStart();
		decrypter = new ByteBuilder(getLimit());
	}

	@Override
	protected void notifyEnd()
	{
		// Drops the leading bytes of the decoded buffer
		decryptedData = new byte [ decrypter.getSize() - detachChildren().getSize() ];
		// For example, with 10 decoded bytes and a detachChildren().getSize() of 4, a 6-byte array
		// is filled from decoded indices 4 through 9.
		SystemArray.copy(decrypter.getBytes(), detachChildren().getSize(), decryptedData, 0, decrypter.getSize() - detachChildren().getSize());
		super.notifyEnd();
	}
}
