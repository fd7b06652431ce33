package com.aspose.drawing.internal.compression;

import com.aspose.drawing.system.io.MemoryStream;

/**
 * Compresses byte arrays to zlib data and back, for buffers kept compressed in memory.
 */
public final class ByteCompressor
{
	private ByteCompressor()
	{
	}

	public static byte[] compress(byte[] data)
	{
		MemoryStream output = new MemoryStream();
		try
		{
			ZlibStream zlib = new ZlibStream(output, 0, true);
			try
			{
				zlib.write(data, 0, data.length);
			}
			finally
			{
				// Closing the zlib stream writes the end of the deflate data and the checksum.
				zlib.dispose();
			}
			return output.toArray();
		}
		finally
		{
			output.dispose();
		}
	}

	public static byte[] decompress(byte[] data)
	{
		MemoryStream output = new MemoryStream();
		try
		{
			ZlibStream zlib = new ZlibStream(new MemoryStream(data), 1, false);
			try
			{
				byte[] buffer = new byte[8192];
				int read;
				while ((read = zlib.read(buffer, 0, buffer.length)) > 0)
				{
					output.write(buffer, 0, read);
				}
			}
			finally
			{
				zlib.dispose();
			}
			return output.toArray();
		}
		finally
		{
			output.dispose();
		}
	}
}
