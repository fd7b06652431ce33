package com.aspose.drawing.internal.tiff4;

/**
 * Byte order marker of a TIFF file
 */
public final class ByteOrder2 extends com.aspose.drawing.system.Enum
{
	/**
	 * Bytes laid out according to big endian approach
	 */
	public static final int bigEndian = 0x4d4d;
	/**
	 * Bytes laid out according to little endian approach
	 */
	public static final int littleEndian = 0x4949;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(ByteOrder2.class, Integer.class);
			// Both bytes of each value are equal, so the marker reads the same whichever byte
			// order is applied to it.
			addConstant("BigEndian", 0x4d4d);
			addConstant("LittleEndian", 0x4949);
		}
	}

	private ByteOrder2()
	{
	}
}
