/*
 * Static entry points that reject a null array and hand it to a new Decompressor or Compressor on
 * each call, so no coder state is shared between calls.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

public class BrotliCodec
{
	public static byte[] decompress(byte[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}

		Decompressor brotli = new Decompressor();
		return brotli.decompress(data);
	}

	public static byte[] compress(byte[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}

		Compressor brotli = new Compressor();
		return brotli.compress(data);
	}

	/**
	 * maxCopyDistance caps how far back a match may start; values below 1 are rejected here,
	 * before the Compressor sees them.
	 */
	public static byte[] compress(byte[] data, int maxCopyDistance)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}

		if (maxCopyDistance < 1)
		{
			throw new ArgumentException("Max copy distance must be at least 1", "maxCopyDistance");
		}

		Compressor brotli = new Compressor(maxCopyDistance);
		return brotli.compress(data);
	}
}
