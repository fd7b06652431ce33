/*
 * Decodes the eexec section that follows "currentfile eexec" and a line break, up to a run of
 * zeros. When the context is active, input is read as hex digit pairs. Otherwise it is binary,
 * made of segments that each start with a six-byte header: 0x80, a type byte of 1 or 2, and a
 * four-byte little-endian length. Every data byte goes through the cipher into output, and
 * notifyEnd copies output into decrypted.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.type1.crypto.Type1Cipher;
import com.aspose.drawing.internal.matching.ByteBuilder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.type12.FontParseConstants;
import com.aspose.drawing.internal.uri.SystemArray;

public class EexecParser extends ParserBase
{
	/**
	 * Holds the two nibbles of a hex byte between calls to advance; hexIndex says how many are
	 * filled.
	 */
	private final byte[] hexPair = new byte[2];

	/**
	 * Collects header bytes until EEXEC_HEADER_SIZE have arrived, or until the first two show that
	 * there is no header.
	 */
	private final ObjectList pendingBytes;

	private Type1Cipher decoder;

	private ByteBuilder output;

	private byte[] decrypted;

	/**
	 * Data bytes left in the current binary segment; when it reaches zero or less, the next byte
	 * is read as the start of a header.
	 */
	private int remainingSkip;

	private int hexIndex;

	public EexecParser(ParseContext source, ParserBase parent)
	{
		super(source, parent);

		this.startMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("currentfile eexec\n"), ByteEncoder.getInstance().getBytes("currentfile eexec\r\n"), ByteEncoder.getInstance().getBytes("currentfile eexec\r")};

		this.endMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("0000000000000000000")};
		this.pendingBytes = new ObjectList(FontParseConstants.EEXEC_HEADER_SIZE);
	}

	/**
	 * Turns an ASCII hex digit of either case into its value 0 to 15 in decoded[0] and returns
	 * true; for any other byte it returns false and leaves the raw byte there.
	 */
	private static boolean decodeHexDigit(byte value, byte[] decoded)
	{
		decoded[0] = value;
		if ((decoded[0] & 0xff) >= '0' && (decoded[0] & 0xff) <= '9')
		{
			(decoded[0])  = (byte)((decoded[0] & 0xFF) - '0');
			return true;
		}
		else if ((decoded[0] & 0xff) >= 'A' && (decoded[0] & 0xff) <= 'F')
		{
			(decoded[0])  = (byte)((decoded[0] & 0xFF) - 'A' + 0x0A);
			return true;
		}
		else if ((decoded[0] & 0xff) >= 'a' && (decoded[0] & 0xff) <= 'f')
		{
			(decoded[0])  = (byte)((decoded[0] & 0xFF) - 'a' + 0x0A);
			return true;
		}

		return false;
	}

	public final byte[] attachChildren()
	{
		return this.decrypted;
	}

	@Override
	public void reset()
	{
		// A new cipher per reset restarts decryption for each section; remainingSkip of 0 makes
		// the first binary byte be read as a header.
		this.decoder = new Type1Cipher(0);
		this.remainingSkip = 0;
		this.output = null;
		super.reset();
	}

	@Override
	protected void notifyEnd()
	{
		// Output is trimmed to its used size; with no advance call at all, output would still be
		// null here.
		this.decrypted = new byte[this.output.getSize()];
		SystemArray.copy(this.output.getBytes(), 0, this.decrypted, 0, this.output.getSize());
		this.output = null;
		super.notifyEnd();
	}

	@Override
	protected void advance(int pos)
	{
		boolean emit = false;
		byte value = this.input[pos];
		// Output is made lazily on the first byte, sized from the input left after this position.
		if (this.output == null)
		{
			if (detachChildren().isActive())
			{
				this.output = new ByteBuilder(this.input.length - pos / 2);
			}
			else
			{
				this.output = new ByteBuilder(this.input.length - pos);
			}
		}

		// Active means hex text: any byte that is not a hex digit, such as whitespace, is skipped
		// without output.
		if (detachChildren().isActive())
		{
			/*
			If active then parse as hex content          
			*/
			byte[] hexVal = {0x00};
			boolean isValid = decodeHexDigit(this.input[pos], hexVal);
			value = hexVal[0];
			if (isValid)
			{
				hexPair[hexIndex++] = value;
				if (hexIndex >= 2)
				{
					// Two nibbles form one byte, high nibble first. For example, "A3" gives
					// 10*16+3 = 163.
					value = (byte)((hexPair[0] & 0xff) * 0x10 + (hexPair[1] & 0xff));
					emit = true;
					hexIndex = 0;
				}
			}
		}
		else if (this.remainingSkip <= 0)
		{
			/*
			Binary mode: collect the segment header, whose last four bytes hold the segment length.
			Without a valid header the rest of the input is taken as data.
			*/
			if (this.pendingBytes.size() == 0 && (this.input[pos] & 0xff) != 0x80 || this.pendingBytes.size() == 1 && ((this.input[pos] & 0xff) != 0x02 && (this.input[pos] & 0xff) != 0x01))
			{
				this.remainingSkip = Integer.MAX_VALUE;
				emit = true;
				if (this.pendingBytes.size() == 1)
				{
					this.output.append(this.decoder.encrypt(((Byte) this.pendingBytes.getItem(0)).byteValue()));
				}
			}

			this.pendingBytes.addItem(Byte.valueOf(this.input[pos]));
			// With all six bytes in, bytes 2 to 5 give the segment length, least significant
			// first. For example, 80 02 10 00 00 00 gives 16.
			if (this.pendingBytes.size() == FontParseConstants.EEXEC_HEADER_SIZE)
			{
				this.remainingSkip = (TypeHelper.unbox(this.pendingBytes.getItem(5), byte.class).byteValue() & 0xff) << 24;
				this.remainingSkip += (TypeHelper.unbox(this.pendingBytes.getItem(4), byte.class).byteValue() & 0xff) << 16;
				this.remainingSkip += (TypeHelper.unbox(this.pendingBytes.getItem(3), byte.class).byteValue() & 0xff) << 8;
				this.remainingSkip += ((Byte) this.pendingBytes.getItem(2)).byteValue() & 0xff;

				this.pendingBytes.clear();
			}
		}
		else
		{
			// Inside a segment, every byte is data.
			emit = true;
		}

		if (emit)
		{
			this.output.append(this.decoder.encrypt(value));
			// Only binary mode counts down the segment; hex mode has no segments.
			if (!detachChildren().isActive())
			{
				this.remainingSkip--;
			}
		}

		super.advance(pos);
	}
}
