/*
 * Defines the two JPEG process codes, baseline 0 and extended 1, and registers their names with
 * the shared Enum base.
 */
package com.aspose.drawing.internal.tiff4;

/**
 * Jpeg process type
 */
public final class JpegProcess extends com.aspose.drawing.system.Enum
{
	/**
	 * Baseline process
	 */
	public static final int baseline = 0;
	/**
	 * Extended process
	 */
	public static final int extended = 1;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(JpegProcess.class, Integer.class);
			addConstant("Baseline", 0);
			addConstant("Extended", 1);
		}
	}

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private JpegProcess()
	{
	}
}
