package com.aspose.drawing.internal.interop;

/**
 * Process-wide settings of how the library meets the platform's drawing API. The version selects
 * the behaviour of text measurement: 0 (the default) measures with the font as given; 1 measures
 * with the font scaled up by 1000 and scales the result back, for platforms whose metrics are
 * whole numbers at small sizes.
 */
public final class ApiSettings
{
	private static volatile int version;

	private ApiSettings()
	{
	}

	public static int getVersion()
	{
		return version;
	}

	public static void setVersion(int value)
	{
		version = value;
	}
}
