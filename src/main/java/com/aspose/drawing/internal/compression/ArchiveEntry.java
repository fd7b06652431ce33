package com.aspose.drawing.internal.compression;

import com.aspose.drawing.system.io.Stream;

/**
 * One entry of a zip archive: its name, its uncompressed bytes and the compression method it is
 * stored with (8 deflate, 0 stored).
 */
public class ArchiveEntry
{
	private final String name;
	private final String comment;
	private final byte[] data;
	private short compressionMethod = 8;

	ArchiveEntry(String name, String comment, byte[] data)
	{
		this.name = name;
		this.comment = comment;
		this.data = data;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * @return the uncompressed size in bytes.
	 */
	public long getSize()
	{
		return data.length;
	}

	/**
	 * Writes the uncompressed bytes of the entry to the stream.
	 */
	public void extractTo(Stream target)
	{
		target.write(data, 0, data.length);
	}

	/**
	 * @param method 0 to store the entry as it is, 8 to deflate it.
	 */
	public void setCompressionMethod(short method)
	{
		this.compressionMethod = method;
	}

	short getCompressionMethod()
	{
		return compressionMethod;
	}

	String getComment()
	{
		return comment;
	}

	byte[] getData()
	{
		return data;
	}
}
