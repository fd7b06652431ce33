/*
 * Holds five integer settings for a compression pass (level, strategy, flush mode, window bits and
 * dictionary size), set through constructors or setters with no range checks. Every public
 * constructor passes its values to the package-private five-argument one.
 */
package com.aspose.drawing.internal.imaging2;

public class CompressionParameters
{
	private int dictionarySize;
	private int level;
	private int strategy;
	private int flushMode;
	private int windowBits;

	public CompressionParameters()
	{
		// These defaults differ from the other constructors: level 9, strategy 2, flush mode 1,
		// window bits 0 and dictionary size 256. The 256 lands in dictionarySize, not windowBits.
		this(9, 2, 1, 0, 256);
	}

	public CompressionParameters(int compressionLevel)
	{
		// Every setting not passed here is 0, so new CompressionParameters(6) gives level 6 with
		// strategy, flush, window bits and dictionary size all 0, unlike the no-argument defaults.
		this(compressionLevel, 0, 0, 0, 0);
	}

	public CompressionParameters(int compressionLevel, int compressionStrategy)
	{
		this(compressionLevel, compressionStrategy, 0, 0, 0);
	}

	public CompressionParameters(int compressionLevel, int compressionStrategy, int flush)
	{
		this(compressionLevel, compressionStrategy, flush, 0, 0);
	}

	public CompressionParameters(int compressionLevel, int compressionStrategy, int flush, int windowBits)
	{
		this(compressionLevel, compressionStrategy, flush, windowBits, 0);
	}

	/**
	 * Package-private, so only code in this package can set dictionarySize at construction; other
	 * callers use setDictionarySize.
	 */
	CompressionParameters(int compressionLevel, int compressionStrategy, int flush, int windowBits, int dictionarySize)
	{
		this.level = compressionLevel;
		this.strategy = compressionStrategy;
		this.flushMode = flush;
		this.windowBits = windowBits;
		this.dictionarySize = dictionarySize;
	}

	public int getDictionarySize()
	{
		return dictionarySize;
	}

	public void setDictionarySize(int dictionarySize)
	{
		this.dictionarySize = dictionarySize;
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public int getStrategy()
	{
		return strategy;
	}

	public void setStrategy(int strategy)
	{
		this.strategy = strategy;
	}

	public int getFlushMode()
	{
		return flushMode;
	}

	public void setFlushMode(int flushMode)
	{
		this.flushMode = flushMode;
	}

	public int getWindowBits()
	{
		return windowBits;
	}

	public void setWindowBits(int windowBits)
	{
		this.windowBits = windowBits;
	}
}
