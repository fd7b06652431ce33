/*
 * Declares three kind constants, valued 0 to 2, and registers them under their display names as a
 * SimpleEnum.
 */
package com.aspose.drawing.internal.uri;

public final class DateTimeKind extends com.aspose.drawing.system.Enum
{
	public static final long UNSPECIFIED = 0;
	public static final long UTC = 1;
	public static final long LOCAL = 2;

	static
	{
		com.aspose.drawing.system.Enum.register(new SimpleEnum(DateTimeKind.class, Long.class)
		{
			{
				addConstant("Unspecified", UNSPECIFIED);
				addConstant("Utc", UTC);
				addConstant("Local", LOCAL);
			}
		});
	}
}
