/*
 * Holds the qualified names of dynamic media properties as string constants, each the "xmpDM:"
 * prefix plus a local name; the class keeps no state and cannot be instantiated, so callers only
 * read these fields.
 */
package com.aspose.drawing.internal.mediakeys;

/**
 * The qualified names of the dynamic media (xmpDM) properties and fields that the metadata
 * writes.
 */
public final class DynamicMediaKeys {
    /**
     * The local name is the shortened altTrackDescription, unlike the constant's name.
     */
    public static final String ALTERNATE_TRACK_DESCRIPTION = "xmpDM:altTrackDescription";
    public static final String AUDIO_CHANNELS = "xmpDM:audioChannels";
    public static final String AUDIO_CHANNEL_TYPE = "xmpDM:audioChannelType";
    public static final String AUDIO_SAMPLE_TYPE = "xmpDM:audioSampleType";
    public static final String BIT_DEPTH = "xmpDM:bitDepth";
    public static final String CAMERA_ANGLE = "xmpDM:cameraAngle";
    public static final String CAMERA_LABEL = "xmpDM:cameraLabel";
    public static final String CAMERA_MODEL = "xmpDM:cameraModel";
    public static final String COMMENT = "xmpDM:comment";
    public static final String COMPOSER = "xmpDM:composer";
    public static final String DIRECTOR = "xmpDM:director";
    public static final String ENGINEER = "xmpDM:engineer";
    public static final String GENRE = "xmpDM:genre";
    public static final String GOOD = "xmpDM:good";
    public static final String INSTRUMENT = "xmpDM:instrument";
    public static final String LAYOUT = "xmpDM:layout";
    /**
     * The property is shotLocation, not location; a lookup by local name must use the former.
     */
    public static final String LOCATION = "xmpDM:shotLocation";
    public static final String REEL_NAME = "xmpDM:reelName";
    /**
     * The local name is audioSampleRate, though the constant drops the audio part.
     */
    public static final String SAMPLE_RATE = "xmpDM:audioSampleRate";
    public static final String SCENE = "xmpDM:scene";
    public static final String SHOT_DATE = "xmpDM:shotDate";
    public static final String SHOT_NAME = "xmpDM:shotName";
    public static final String START_TIMECODE = "xmpDM:startTimecode";
    /**
     * The local names are takeNumber and tapeName; the constant names drop their second word.
     */
    public static final String TAKE = "xmpDM:takeNumber";
    public static final String TAPE = "xmpDM:tapeName";
    /**
     * Both timecode keys use local names starting with time, timeFormat and timeValue, not
     * timecode.
     */
    public static final String TIMECODE_FORMAT = "xmpDM:timeFormat";
    public static final String TIMECODE_VALUE = "xmpDM:timeValue";
    public static final String TRACK_DESCRIPTION = "xmpDM:trackDescription";
    public static final String XML_FRAGMENT = "xmpDM:xmlFragment";

    /**
     * Private, so the class only groups constants and is never instantiated.
     */
    private DynamicMediaKeys() {
    }
}
