/*
 * Validates a binary clip-data header and returns its trailing payload, or null when any check
 * fails. extractData reads a fixed prefix (total length, payload size, method code, flags), then
 * steps over fixed and length-prefixed fields whose layout depends on the version that toVersion
 * derives. It requires the payload to run exactly to the end of the buffer, reads it, and undoes
 * the XOR mask with xorDecode when the flag asks for it.
 */
package com.aspose.drawing.internal.embedded;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.palette.BitUtils;
import com.aspose.drawing.system.io.MemoryStream;

public class EmbeddedDataExtractor
{
	private static final int FLAG_PRESERVE = 0x00000004;
	private static final int FLAG_OBFUSCATED = 0x10000000;
	private static final short ZIP_SIGNATURE = 0x504C;

	private static final int METHOD_STORED = 0x10000;
	private static final int METHOD_DEFLATE = 0x20001;
	private static final int METHOD_IMPLODE = 0x20002;

	private static final byte XOR_KEY = (byte) 0x50;

	public static byte[] extractData(byte[] embeddedClipData)
	{
		if (embeddedClipData == null || embeddedClipData.length == 0)
		{
			return null;
		}

		MemoryStream ms = new MemoryStream(embeddedClipData);
		try
		{
			BinaryStreamReader s = new BinaryStreamReader(ms);
			try
			{
				// The first int32 must equal the whole buffer length, so a buffer with missing or
				// extra bytes is rejected.
				int v = s.readInt32();
				if (v != s.getBaseStream().getLength())
				{
					return null;
				}

				int size = s.readInt32();

				int version = toVersion(s.readInt32());
				if (version == FormatVersion.UNKNOWN)
				{
					return null;
				}

				int flags = s.readInt32();

				s.getBaseStream().setPosition(s.getBaseStream().getPosition() + 18);

				v = s.readInt16();
				if (v != ZIP_SIGNATURE)
				{
					return null;
				}

				s.getBaseStream().setPosition(s.getBaseStream().getPosition() + 46);
				// Each of these three fields is a 16-bit length followed by that many bytes plus 2
				// fixed bytes; the fourth field below has no trailing 2.
				v = s.readInt16();
				s.getBaseStream().setPosition(s.getBaseStream().getPosition() + v + 2);
				v = s.readInt16();
				s.getBaseStream().setPosition(s.getBaseStream().getPosition() + v + 2);
				v = s.readInt16();
				s.getBaseStream().setPosition(s.getBaseStream().getPosition() + v + 2);

				v = s.readInt16();
				s.getBaseStream().setPosition(s.getBaseStream().getPosition() + v);

				// Only the VERSION_21 and VERSION_22 layouts carry further length-prefixed fields;
				// VERSION_10 goes straight to the size check.
				if (version == FormatVersion.VERSION_21 || version == FormatVersion.VERSION_22)
				{
					s.getBaseStream().setPosition(s.getBaseStream().getPosition() + 2);
					v = s.readInt16();
					s.getBaseStream().setPosition(s.getBaseStream().getPosition() + v);
					if (version == FormatVersion.VERSION_22)
					{
						s.getBaseStream().setPosition(s.getBaseStream().getPosition() + 10);
						v = s.readInt16();
						s.getBaseStream().setPosition(s.getBaseStream().getPosition() + v);
						s.getBaseStream().setPosition(s.getBaseStream().getPosition() + 4);
						int extraLength = s.readInt32();
						s.getBaseStream().setPosition(s.getBaseStream().getPosition() + extraLength);
					}
				}

				// The payload must end exactly at the buffer end: position 120 with size 80 needs
				// a 200-byte buffer.
				if (s.getBaseStream().getPosition() + size != s.getBaseStream().getLength())
				{
					return null;
				}

				if (BitUtils.hasBits(flags, FLAG_PRESERVE))
				{
					return null;
				}

				byte[] dataBody = s.readBytes(size);
				if (BitUtils.hasBits(flags, FLAG_OBFUSCATED))
				{
					xorDecode(dataBody);
				}

				return dataBody;
			}
			finally
			{
				if (s != null)
				{
					s.dispose();
				}
			}
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	/**
	 * Maps the third header int32 to a FormatVersion value: 0x10000 gives VERSION_10, 0x20001
	 * gives VERSION_21 and 0x20002 gives VERSION_22; anything else gives UNKNOWN, which makes
	 * extractData return null.
	 */
	private static int toVersion(int methodCode)
	{
		switch (methodCode)
		{
			case METHOD_STORED:
				return 1;

			case METHOD_DEFLATE:
				return 2;

			case METHOD_IMPLODE:
				return 3;

			default:
				return 0;
		}
	}

	private static void xorDecode(byte[] data)
	{
		for (int i = 0; i < data.length; i++)
		{
			// Because & binds tighter than ^, each byte is first masked to 0..255 and then XORed
			// with XOR_KEY, in place; applying this twice restores the input.
			data[i] = (byte) (0xFF & data[i] ^ XOR_KEY);
		}
	}
}
