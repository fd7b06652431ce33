package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.system.SerializableAttribute;

/**
 * Specifies the position in a stream to use for seeking.
 */
@SerializableAttribute
public final class SeekOrigin extends com.aspose.drawing.system.Enum
{
	/**
	 * Specifies the beginning of a stream.
	 */
	public static final int Begin = 0;

	/**
	 * Specifies the current position within a stream.
	 */
	public static final int Current = 1;

	/**
	 * Specifies the end of a stream.
	 */
	public static final int End = 2;

	/**
	 * A simple enum, not a set of flags: a seek uses exactly one origin.
	 */
	static
	{
		register(new com.aspose.drawing.system.Enum.SimpleEnum(SeekOrigin.class, Integer.class)
		{
			{
				/**
				 * Specifies the beginning of a stream.
				 */
				addConstant("Begin", Begin);
				/**
				 * Specifies the current position within a stream.
				 */
				addConstant("Current", Current);
				/**
				 * Specifies the end of a stream.
				 */
				addConstant("End", End);
			}
		});
	}

}
