package com.aspose.drawing.drawing2d;

// <summary>Contains the information that describes a <see cref="T:com.aspose.drawing.Region" /> object.</summary>
public final class RegionData
{
	private byte[] data;
	
	/**
	 * Private, so fromData is the only way to create an instance. The array is kept without
	 * copying.
	 */
	private RegionData(byte[] data)
	{
		this.data = data;
	}
	
	public static RegionData fromData(byte[] data)
	{
		return new RegionData(data);
	}
	
	// <summary>Gets or sets an array of bytes that represent the <see cref="T:com.aspose.drawing.Region" /> object.</summary>
	// <value>An array of bytes that represent the <see cref="T:com.aspose.drawing.Region" /> object.</value>
	public byte[] getData()
	{
		return this.data;
	}
	
	/**
	 * Replaces the stored array with the one given, without copying it.
	 */
	public void setData(byte[] value)
	{
		this.data = value;
	}
}
