package com.aspose.drawing.internal.df;

/**
 * Keeps both arguments as given. getData returns that same array, so edits to it reach every
 * reader.
 */
public class NamedData
{
	/**
	 * Initializes a new instance of the NamedData class.
	 *
	 * @param fileName The file name.
	 * @param data     The data.
	 */
	public NamedData(String fileName, byte[] data)
	{
		this.setName(fileName);
		this.setData(data);
	}

	public final String getName()
	{
		return name;
	}

	private void setName(String value)
	{
		name = value;
	}

	private String name;

	/**
	 * Gets the data.
	 */
	public final byte[] getData()
	{
		return data;
	}

	private void setData(byte[] value)
	{
		data = value;
	}

	private byte[] data;
}
