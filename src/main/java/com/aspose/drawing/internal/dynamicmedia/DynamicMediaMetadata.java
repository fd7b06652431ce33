/*
 * Collects dynamic-media properties for one XMP node bound to the xmpDM prefix and its namespace
 * URI. Typed setters turn each value into an XMP value object and store it with setAttributeObject
 * under a key from DynamicMediaKeys: strings go into StringValue, integers into LongValue and
 * booleans into BooleanValue, while Timecode, TrackDescription and Fraction objects pass through
 * unchanged. Raw key-value pairs go through setAttribute instead, which routes two listed keys to
 * special handlers and everything else to the base node.
 */
package com.aspose.drawing.internal.dynamicmedia;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.geometry2.XmlNamespacedNode;
import com.aspose.drawing.internal.mediakeys.DynamicMediaKeys;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmptypes.Fraction;
import com.aspose.drawing.internal.basictypes.BooleanValue;
import com.aspose.drawing.internal.basictypes.LongValue;
import com.aspose.drawing.internal.basictypes.StringValue;

public final class DynamicMediaMetadata extends XmlNamespacedNode
{
	/**
	 * Index order matters: setAttribute maps position 0 to the URI handler and position 1 to the
	 * format handler, so reordering or inserting names here changes which handler a key reaches.
	 */
	private static final StringIndexMap supportedKeys = new StringIndexMap("xmpDM:audioSampleRate", "xmpDM:good");

	public DynamicMediaMetadata()
	{
		super("xmpDM", "http://ns.adobe.com/xmp/1.0/DynamicMedia/");
	}

	@Override
	public void setAttribute(String key, String value)
	{
		// Null or empty keys are refused before normalization, so the lookup below never sees
		// them.
		if (StringFormatter.isNullOrEmpty(key))
		{
			throw new ArgumentNullException("key", "DynamicMedia property could not be null");
		}

		// Only the lookup uses the normalized key; every branch passes the caller's original key
		// string on.
		switch (supportedKeys.indexOf(StringFormatter.normalize(key)))
		{
			case 0:
				addUriAttribute(key, value);
				break;
			case 1:
				addFormatAttribute(key, value);
				break;
			// Any key not found in supportedKeys, including other xmpDM names, falls back to the
			// base node's handling.
			default:
				super.setAttribute(key, value);
				break;
		}
	}

	/**
	 * Stores the given text as a plain StringValue without parsing it.
	 */
	public void parseXmlFragment(String value)
	{
		setAttributeObject(DynamicMediaKeys.XML_FRAGMENT, new StringValue(value));
	}

	public void setShotName(String value)
	{
		setAttributeObject(DynamicMediaKeys.SHOT_NAME, new StringValue(value));
	}

	public void setShotDate(String value)
	{
		setAttributeObject(DynamicMediaKeys.SHOT_DATE, new StringValue(value));
	}

	public void setStartTimecode(Timecode timecode)
	{
		setAttributeObject(DynamicMediaKeys.START_TIMECODE, timecode);
	}

	public void setReelName(String value)
	{
		setAttributeObject(DynamicMediaKeys.REEL_NAME, new StringValue(value));
	}

	public void setAudioChannelType(AudioChannelType audioChannelType)
	{
		// The channel type is stored as its label string, so a null argument fails with
		// NullPointerException at toString.
		setAttributeObject(DynamicMediaKeys.AUDIO_CHANNEL_TYPE, new StringValue(audioChannelType.toString()));
	}

	public void setAudioChannels(int channels)
	{
		// The int is widened into a LongValue; zero or negative counts are not checked here.
		setAttributeObject(DynamicMediaKeys.AUDIO_CHANNELS, new LongValue(channels));
	}

	public void setAudioSampleType(AudioSampleType audioSampleType)
	{
		setAttributeObject(DynamicMediaKeys.AUDIO_SAMPLE_TYPE, new StringValue(audioSampleType.toString()));
	}

	public void unwrapValue(Object value)
	{
		throw new NotImplementedException();
	}

	public void setCameraModel(String value)
	{
		setAttributeObject(DynamicMediaKeys.CAMERA_MODEL, new StringValue(value));
	}

	public void setCameraAngle(String value)
	{
		setAttributeObject(DynamicMediaKeys.CAMERA_ANGLE, new StringValue(value));
	}

	public void setCameraLabel(String value)
	{
		setAttributeObject(DynamicMediaKeys.CAMERA_LABEL, new StringValue(value));
	}

	public void setComposer(String value)
	{
		setAttributeObject(DynamicMediaKeys.COMPOSER, new StringValue(value));
	}

	public void setDirector(String value)
	{
		setAttributeObject(DynamicMediaKeys.DIRECTOR, new StringValue(value));
	}

	public void setEngineer(String value)
	{
		setAttributeObject(DynamicMediaKeys.ENGINEER, new StringValue(value));
	}

	public void setUnsupportedObject(Object value)
	{
		throw new NotImplementedException();
	}

	public void setGenre(String value)
	{
		setAttributeObject(DynamicMediaKeys.GENRE, new StringValue(value));
	}

	public void setInstrument(String value)
	{
		setAttributeObject(DynamicMediaKeys.INSTRUMENT, new StringValue(value));
	}

	public void setTrackDescription(TrackDescription trackDescription)
	{
		setAttributeObject(DynamicMediaKeys.TRACK_DESCRIPTION, trackDescription);
	}

	public void setComment(String value)
	{
		setAttributeObject(DynamicMediaKeys.COMMENT, new StringValue(value));
	}

	public void setSampleRate(Fraction sampleRate)
	{
		setAttributeObject(DynamicMediaKeys.SAMPLE_RATE, sampleRate);
	}

	public void setLocation(String value)
	{
		setAttributeObject(DynamicMediaKeys.LOCATION, new StringValue(value));
	}

	public void setGood(boolean good)
	{
		// Stored as a BooleanValue object, unlike the raw-string path in setAttribute, where
		// xmpDM:good goes through addFormatAttribute.
		setAttributeObject(DynamicMediaKeys.GOOD, new BooleanValue(good));
	}

	public void setScene(String value)
	{
		setAttributeObject(DynamicMediaKeys.SCENE, new StringValue(value));
	}

	public void setAlternateTrackDescription(TrackDescription trackDescription)
	{
		setAttributeObject(DynamicMediaKeys.ALTERNATE_TRACK_DESCRIPTION, trackDescription);
	}

	public void setTake(String value)
	{
		setAttributeObject(DynamicMediaKeys.TAKE, new StringValue(value));
	}

	public void setTape(String value)
	{
		setAttributeObject(DynamicMediaKeys.TAPE, new StringValue(value));
	}
}
