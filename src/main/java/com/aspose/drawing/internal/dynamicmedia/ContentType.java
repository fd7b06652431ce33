package com.aspose.drawing.internal.dynamicmedia;

/**
 * Describes the general content type of an Xmp Resource.
 */
public final class ContentType extends com.aspose.drawing.system.Enum
{
	/**
	 * Indicates that this resource contains a video sequence with associated audio.
	 */
	public static final int MOVIE = 0;
	/**
	 * Indicates that this resource is a still image
	 */
	public static final int STILL = 1;
	/**
	 * Indicates that this resource is audio only
	 */
	public static final int AUDIO = 2;
	/**
	 * Indicates that this resource does not match any other value
	 */
	public static final int CUSTOM = 3;

	/**
	 * Never instantiated; the type only carries the int constants.
	 */
	private ContentType()
	{
	}

	static
	{
		register(new ContentTypeRegistry());
	}

	/**
	 * Each name is paired with its constant, so names and values must be kept in step when a
	 * member is added.
	 */
	private static final class ContentTypeRegistry extends SimpleEnum
	{
		ContentTypeRegistry()
		{
			super(ContentType.class, Integer.class);
			addConstant("Movie", ContentType.MOVIE);
			addConstant("Still", ContentType.STILL);
			addConstant("Audio", ContentType.AUDIO);
			addConstant("Custom", ContentType.CUSTOM);
		}
	}
}
