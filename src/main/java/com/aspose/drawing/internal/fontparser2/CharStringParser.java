/*
 * Reads one Type 1 charstring that starts after "RD" or "-|" and ends before "ND", "|-" or
 * "noaccess def". Every byte in between is passed through a fresh cipher and added to a buffer.
 * When the span ends, the first bytes are dropped, as many as the context size, and the rest is
 * kept as the charstring. The buffer is made in notifyStart, so advance depends on notifyStart
 * having run first.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.type1.crypto.Type1Cipher;
import com.aspose.drawing.internal.matching.ByteBuilder;
import com.aspose.drawing.internal.matching.MatchCounter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.SystemArray;

public class CharStringParser extends ParserBase implements MatchCounter
{
	/**
	 * Result of the last parse; reset clears it to null until notifyEnd fills it.
	 */
	private byte[] charString;

	/**
	 * Exposed as the limit; notifyStart uses it as the starting capacity of the byte buffer.
	 */
	private int count;

	/**
	 * Exposed as the count through MatchCounter.
	 */
	private int length;

	private ByteBuilder buffer;

	private Type1Cipher decoder;

	public CharStringParser(ParseContext source, ParserBase parent)
	{
		super(source, parent);
		this.setEndInclusive(true);

		this.startMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("RD "), ByteEncoder.getInstance().getBytes("-| "), ByteEncoder.getInstance().getBytes("RD"), ByteEncoder.getInstance().getBytes("-|")};

		this.endMarkers = new byte[][]{ByteEncoder.getInstance().getBytes(" ND\r"), ByteEncoder.getInstance().getBytes(" ND\n"), ByteEncoder.getInstance().getBytes(" |-\r"), ByteEncoder.getInstance().getBytes(" |-\n"), ByteEncoder.getInstance().getBytes("ND\r"), ByteEncoder.getInstance().getBytes("ND\n"), ByteEncoder.getInstance().getBytes("|-\r"), ByteEncoder.getInstance().getBytes("|-\n"), ByteEncoder.getInstance().getBytes(" noaccess def"), ByteEncoder.getInstance().getBytes("noaccess def")};
	}

	public final byte[] attachChildren()
	{
		return this.charString;
	}

	@Override
	public final int getCount()
	{
		return this.length;
	}

	@Override
	public final void setCount(int value)
	{
		this.length = value;
	}

	@Override
	public final int getLimit()
	{
		return this.count;
	}

	@Override
	public final void setLimit(int value)
	{
		this.count = value;
	}

	@Override
	public void reset()
	{
		this.charString = null;
		this.buffer = null;
		// A new cipher on each reset restarts its running state, so each charstring is decoded
		// independently.
		this.decoder = new Type1Cipher(1);
		super.reset();
	}

	@Override
	protected void advance(int pos)
	{
		// Each byte is transformed by the cipher in input order; the cipher keeps state, so
		// skipping or reordering bytes would change all later output.
		byte value = this.decoder.encrypt(this.input[pos]);
		this.buffer.append(value);

		super.advance(pos);
	}

	@Override
	protected void notifyStart()
	{
		super.notifyStart();
		// The buffer exists only from the start marker on; advance before this point would find it
		// null.
		this.buffer = new ByteBuilder(this.getLimit());
	}

	@Override
	protected void notifyEnd()
	{
		// The number of leading bytes dropped is the context size, limited to the range 0 to
		// buffer size. For example, size 4 with 10 bytes keeps 6, size 4 with 2 bytes keeps none,
		// and a negative size keeps all.
		int skip = Math.max(0, Math.min(this.detachChildren().getSize(), this.buffer.getSize()));
		this.charString = new byte[this.buffer.getSize() - skip];
		SystemArray.copy(this.buffer.getBytes(), skip, this.charString, 0, this.buffer.getSize() - skip);

		super.notifyEnd();
	}
}
