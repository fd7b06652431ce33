package com.aspose.drawing.internal.arrays2;

import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.random.RandomGenerator;

/**
 * Random numbers and temporary files.
 */
public final class ArrayFactory
{
	private ArrayFactory()
	{
	}

	/**
	 * A random integer from min (included) to max (excluded).
	 */
	public static int randomInt(int min, int max, RandomGenerator random)
	{
		return min + random.nextInt(max - min);
	}

	/**
	 * Creates an empty temporary file and returns its path.
	 *
	 * @throws IOException when the file can't be created
	 */
	public static String getTempPath()
	{
		try
		{
			return java.io.File.createTempFile("tmp", ".tmp").getPath();
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage());
		}
	}
}
