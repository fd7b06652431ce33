package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.system.SerializableAttribute;

/**
 * Specifies whether to search the current directory or all subdirectories.
 */
@SerializableAttribute
public final class SearchOption extends com.aspose.drawing.system.Enum
{
	/**
	 * Includes the current directory and all its subdirectories in a search operation.
	 */
	public static final int AllDirectories = 1;

	/**
	 * Includes only the current directory in a search operation.
	 */
	public static final int TopDirectoryOnly = 0;

	/**
	 * A simple enum, not a set of flags: exactly one value applies, so values are not combined.
	 */
	static
	{
		register(new com.aspose.drawing.system.Enum.SimpleEnum(SearchOption.class, Integer.class)
		{
			{
				/**
				 * Includes only the current directory in a search operation.
				 */
				addConstant("TopDirectoryOnly", TopDirectoryOnly);
				/**
				 * Includes the current directory and all its subdirectories in a search operation.
				 */
				addConstant("AllDirectories", AllDirectories);
			}
		});
	}

}
