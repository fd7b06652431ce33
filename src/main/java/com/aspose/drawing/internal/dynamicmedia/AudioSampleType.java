/*
 * Provides audio sample-format labels as an immutable wrapper around one string, created only
 * through static factories that pass a public constant to the private constructor. toString
 * returns that string unchanged, and DynamicMediaMetadata.setAudioSampleType stores it.
 */
package com.aspose.drawing.internal.dynamicmedia;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * <p>Defines audio sample type</p>
 */
public final class AudioSampleType
{
	/**
	 * int8
	 */
	public static final String INT8 = "8Int";
	/**
	 * int16
	 */
	public static final String INT16 = "16Int";
	/**
	 * int24
	 */
	public static final String INT24 = "24Int";
	/**
	 * int32
	 */
	public static final String INT32 = "32Int";
	/**
	 * float32
	 */
	public static final String FLOAT32 = "32Float";
	/**
	 * compressed
	 */
	public static final String COMPRESSED = "Compressed";
	/**
	 * packed
	 */
	public static final String PACKED = "Packed";
	/**
	 * other
	 */
	public static final String OTHER = "Other";

	/**
	 * Every call allocates a fresh object and equality is not overridden, so compare by toString;
	 * for example, int16().toString() equals INT16, "16Int".
	 */
	public static AudioSampleType int8()
	{
		return new AudioSampleType(INT8);
	}

	public static AudioSampleType int16()
	{
		return new AudioSampleType(INT16);
	}

	public static AudioSampleType int24()
	{
		return new AudioSampleType(INT24);
	}

	public static AudioSampleType int32()
	{
		return new AudioSampleType(INT32);
	}

	public static AudioSampleType float32()
	{
		return new AudioSampleType(FLOAT32);
	}

	public static AudioSampleType compressed()
	{
		return new AudioSampleType(COMPRESSED);
	}

	public static AudioSampleType packed()
	{
		return new AudioSampleType(PACKED);
	}

	private final String type;

	/**
	 * A null or empty label is rejected with ArgumentNullException naming "type"; the factories
	 * pass non-empty constants, so this guard only matters for new callers.
	 */
	private AudioSampleType(String type)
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
