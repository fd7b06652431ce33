/*
 * Supplies forty xmpDM property names, each built by StringExtensions.concat from the xmpDM prefix
 * and a camel-case local name. All the fields are computed together the first time the class is
 * initialized, so one access builds every string. Two of them carry @Deprecated, which affects
 * only compiler warnings, not their values.
 */
package com.aspose.drawing.internal.xmpdynamicmedia;

import com.aspose.drawing.internal.system.StringExtensions;

/**
 * Final with a private constructor. The fields are not compile-time constants, so they cannot be
 * switch case labels, and callers read them at run time rather than inlining them.
 */
public final class XmpDynamicMediaProperties {
    /**
     * Each local name matches its field name, including case; for example,
     * ":absPeakAudioFilePath".
     */
    public static final String absPeakAudioFilePath = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":absPeakAudioFilePath"});
    public static final String album = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":album"});
    public static final String altTapeName = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":altTapeName"});
    public static final String altTimecode = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":altTimecode"});
    public static final String artist = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":artist"});
    /**
     * Marked deprecated, so uses outside this class draw a compiler warning; the field is still
     * initialized and usable like the rest.
     */
    @Deprecated
    public static final String audioModDate = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":audioModDate"});
    /**
     * Declaration order only fixes the order in which these initializers run. That order is
     * harmless, since no initializer reads another field of this class.
     */
    public static final String audioChannelType = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":audioChannelType"});
    public static final String audioCompressor = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":audioCompressor"});
    public static final String audioSampleRate = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":audioSampleRate"});
    public static final String audioSampleType = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":audioSampleType"});
    public static final String beatSpliceParams = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":beatSpliceParams"});
    public static final String cameraAngle = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":cameraAngle"});
    public static final String cameraLabel = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":cameraLabel"});
    public static final String cameraMove = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":cameraMove"});
    public static final String client = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":client"});
    public static final String comment = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":comment"});
    public static final String composer = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":composer"});
    public static final String contributedMedia = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":contributedMedia"});
    /**
     * Also deprecated; its value is still built at class initialization like every other field.
     */
    @Deprecated
    public static final String copyright = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":copyright"});
    public static final String director = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":director"});
    public static final String directorPhotography = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":directorPhotography"});
    public static final String duration = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":duration"});
    public static final String engineer = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":engineer"});
    public static final String fileDataRate = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":fileDataRate"});
    public static final String genre = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":genre"});
    public static final String good = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":good"});
    public static final String instrument = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":instrument"});
    public static final String introTime = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":introTime"});
    public static final String key = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":key"});
    public static final String logComment = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":logComment"});
    public static final String loop = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":loop"});
    /**
     * numberOfBeats sits before markers, so the fields are not in alphabetical order; search by
     * name rather than by position.
     */
    public static final String numberOfBeats = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":numberOfBeats"});
    public static final String markers = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":markers"});
    public static final String outCue = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":outCue"});
    public static final String projectName = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":projectName"});
    public static final String projectRef = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":projectRef"});
    public static final String timeFormat = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":timeFormat"});
    public static final String timeValue = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":timeValue"});
    public static final String scale = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":scale"});
    /**
     * The local name ":value" is generic; the xmpDM prefix is what sets this name apart from
     * same-named entries under other prefixes.
     */
    public static final String value = StringExtensions.concat(new String[]{XmpDynamicMediaNamespace.prefix, ":value"});

    private XmpDynamicMediaProperties() {
        //not called
    }
}
