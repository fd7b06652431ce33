/*
 * Wraps a fixed set of audio channel layout labels in an immutable object whose only output is its
 * label, returned by toString. Instances come only from the static factories, each passing a
 * package constant to the private constructor; DynamicMediaMetadata.setAudioChannelType stores
 * that label.
 */
package com.aspose.drawing.internal.dynamicmedia;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class AudioChannelType
{
	static final String MONO = "Mono";
	static final String STEREO = "Stereo";
	static final String CHANNELS_5_1 = "5.1";
	static final String CHANNELS_7_1 = "7.1";
	static final String CHANNELS_16 = "16 Channel";
	static final String OTHER = "Other";

	/**
	 * Each factory builds a new instance, and equals is not overridden, so mono() and mono() give
	 * objects that compare unequal; only their toString values match.
	 */
	public static AudioChannelType mono()
	{
		return new AudioChannelType(MONO);
	}

	public static AudioChannelType stereo()
	{
		return new AudioChannelType(STEREO);
	}

	public static AudioChannelType fivePointOne()
	{
		return new AudioChannelType(CHANNELS_5_1);
	}

	public static AudioChannelType sevenPointOne()
	{
		return new AudioChannelType(CHANNELS_7_1);
	}

	public static AudioChannelType sixteenChannel()
	{
		return new AudioChannelType(CHANNELS_16);
	}

	public static AudioChannelType other()
	{
		return new AudioChannelType(OTHER);
	}

	private final String type;

	private AudioChannelType(String type)
	{
		if (StringFormatter.isNullOrEmpty(type))
		{
			throw new ArgumentNullException("type");
		}

		this.type = type;
	}

	/**
	 * Returns a string that represents the current object.
	 *
	 * @return A string that represents the current object.
	 */
	@Override
	public String toString()
	{
		return type;
	}
}
