package com.aspose.drawing.internal.uri;

/**
 * A flags type: None is 0, with no flag set, and RemoveEmptyEntries is bit 1.
 */
@FlagsAttribute
public final class StringSplitOptions extends com.aspose.drawing.system.Enum
{
	/// <summary>
	/// The return value includes array elements that contain an empty string.
	/// </summary>
	public final static short None = 0;

	/// <summary>
	/// The return value does not include array elements that contain an empty string.
	/// </summary>
	public final static short RemoveEmptyEntries = 1;

	static
	{
		// Both constants must be registered for lookup by name or value.
		register(new SimpleEnum(StringSplitOptions.class, java.lang.Short.class) {{
			addConstant("None", None);
			addConstant("RemoveEmptyEntries", RemoveEmptyEntries);
		}});
	}
}
