package com.aspose.drawing.internal.arrays2;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads text of a known byte length from a stream in an encoding.
 */
public class EncodedStringReader
{
	private final ByteEncoder encoding;

	public EncodedStringReader(ByteEncoder encoding)
	{
		this.encoding = encoding;
	}

	/**
	 * Reads up to count bytes from the stream's position and decodes them; fewer bytes are
	 * decoded when the stream ends first.
	 */
	public String readString(Stream stream, int count)
	{
		byte[] bytes = new byte[Math.max(count, 0)];
		int total = 0;
		while (total < bytes.length)
		{
			int read = stream.read(bytes, total, bytes.length - total);
			if (read <= 0)
			{
				break;
			}
			total += read;
		}
		return encoding.getString(bytes, 0, total);
	}
}
