/*
 * Turns Canon maker-note tag entries into labelled text values. getTags fetches entries by id
 * through the base class and checks with hasValue that each needed array index exists. Only then
 * does it call the static accessors, which each read one fixed index of the short array and either
 * map a code to a name or scale or exponentiate the raw number. Any missing tag or index is left
 * out without an error.
 */
package com.aspose.drawing.internal.makernote.decoding;

import com.aspose.drawing.internal.exif.NameValuePair;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffShortValue;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Reads values from Canon maker-note tags: tag 1 camera settings, tag 4 shot info, tag 2 focal
 * length. Each value is one element of a TiffShortValue array.
 */
public class CanonCameraSettings extends MakerNoteDecoder {
    private static final int CAMERA_SETTINGS_BLOCK_INDEX = 1;
    private static final int FOCAL_LENGTH_INDEX = 2;
    private static final int FLASH_MODE_INDEX = 4;
    private static final int SHOT_INFO_INDEX = 4;
    private static final int ISO_INDEX = 16;
    private static final int METERING_MODE_INDEX = 17;
    private static final int MAX_APERTURE_INDEX = 26;
    private static final int FOCUS_DISTANCE_UPPER_INDEX = 19;
    private static final int FOCUS_DISTANCE_LOWER_INDEX = 20;
    private static final int DISPLAY_APERTURE_INDEX = 35;
    private static final int EXPOSURE_TIME_INDEX = 22;
    private static final int CAMERA_SETTINGS_BLOCK_ALT = 1;

    public CanonCameraSettings(TiffTagEntry[] tagEntries) {
        super(tagEntries);
    }

    /**
     * Reads index 4; an unsigned value of 256 or more is replaced by its high byte, so 768 becomes
     * 3 and yields Red-Eye reduction. Codes other than 0 to 6 and 16 give an empty string, and the
     * caller must ensure index 4 exists.
     */
    public static String flashModeName(TiffShortValue tiffShortValue) {
        int i = tiffShortValue.getValues()[4];
        // Values stored in the high byte are shifted down
        if ((i & '\uffff') >= 256) {
            i = ((i & '\uffff') / 256) & '\uffff';
        }
        switch (i) {
            case 0:
                return "Off";
            case 1:
                return "Auto";
            case 2:
                return "On";
            case 3:
                return "Red-Eye reduction";
            case 4:
                return "Slow Sync";
            case 5:
                return "Red-Eye reduction+Auto";
            case 6:
                return "Red-Eye reduction+On";
            case 16:
                return "External Flash";
            default:
                return StringFormatter.EMPTY;
        }
    }

    /**
     * Maps the raw code at index 16 directly, with no high-byte step: 16 gives 50, and each step
     * up doubles the speed until 20 gives 800; any other code yields "0".
     */
    public static String isoName(TiffShortValue tiffShortValue) {
        switch (tiffShortValue.getValues()[16]) {
            case 16:
                return "50";
            case 17:
                return "100";
            case 18:
                return "200";
            case 19:
                return "400";
            case 20:
                return "800";
            default:
                return "0";
        }
    }

    /**
     * Reads index 17 and applies the same high-byte rule as flashModeName, so 1280 is read as 5
     * and named Center-weighted Average; unknown codes give an empty string.
     */
    public static String meteringModeName(TiffShortValue tiffShortValue) {
        int i = tiffShortValue.getValues()[17];
        if ((i & '\uffff') >= 256) {
            i = ((i & '\uffff') / 256) & '\uffff';
        }
        switch (i) {
            case 0:
                return "Default";
            case 1:
                return "Spot";
            case 2:
                return "Average";
            case 3:
                return "Evaluative";
            case 4:
                return "Partial";
            case 5:
                return "Center-weighted Average";
            default:
                return StringFormatter.EMPTY;
        }
    }

    /**
     * Computes 2 to the power raw/64 from index 26, because raw/32 times half of ln 2 equals
     * raw/64 times ln 2; raw 128 gives exp(2 ln 2) = 4.0, rounded to one decimal.
     */
    public static double maxApertureValue(TiffShortValue tiffShortValue) {
        return MathUtil.roundToDigits(MathUtil.exp(((tiffShortValue.getValues()[26] & '\uffff') / 32.0) * MathUtil.log(2.0) * 0.5), 1);
    }

    /**
     * Passes index 35 through the high-byte rule and then divides by 10, so both 56 and 14336 (56
     * times 256) give 5.6.
     */
    public static double displayApertureValue(TiffShortValue tiffShortValue) {
        int i = tiffShortValue.getValues()[35];
        if ((i & '\uffff') >= 256) {
            i = ((i & '\uffff') / 256) & '\uffff';
        }
        return (i & '\uffff') / 10.0;
    }

    /**
     * Reads index 19 as unsigned 16 bits and divides it by 100, so 250 gives 2.5.
     */
    public static double focusDistanceUpper(TiffShortValue tiffShortValue) {
        return (tiffShortValue.getValues()[19] & '\uffff') / 100.0;
    }

    /**
     * Uses the same scaling as focusDistanceUpper but reads index 20.
     */
    public static double focusDistanceLower(TiffShortValue tiffShortValue) {
        return (tiffShortValue.getValues()[20] & '\uffff') / 100.0;
    }

    /**
     * Computes 2 to the power minus raw/32 from index 22; raw 160 gives 1/32, so the rounded
     * reciprocal 32 goes into the 1/{0} pattern. Raw 0 gives exactly 1.0, which also takes the
     * fraction branch.
     */
    public static String exposureTimeText(TiffShortValue tiffShortValue) {
        double exposure = MathUtil.exp(-((tiffShortValue.getValues()[22] & '\uffff') / 32.0) * MathUtil.log(2.0));
        return (exposure > 1.0 ? Double.toGeneralString(exposure) : StringFormatter.format("1/{0}", new Object[]{java.lang.Double.valueOf(MathUtil.round(1.0 / exposure))}));
    }

    /**
     * Divides index 1 by 32, so 1600 gives 50.0.
     */
    public static double focalLengthValue(TiffShortValue tiffShortValue) {
        return (tiffShortValue.getValues()[1] & '\uffff') / 32.0;
    }

    /**
     * getTags calls this before every accessor call, because the accessors do no checks of their
     * own; without it a null or short array would throw NullPointerException or
     * ArrayIndexOutOfBoundsException inside them.
     */
    private static boolean hasValue(TiffShortValue tiffShortValue, int index) {
        return tiffShortValue != null && tiffShortValue.getValues() != null
            && index >= 0 && index < tiffShortValue.getValues().length;
    }

    @Override
    public NameValuePair[] getTags() {
        List<NameValuePair> list = new List<>();
        // A one-element array serves as the out parameter of tryGetEntry and is reused for all
        // three lookups. Each value is copied out right after its lookup, because the next call
        // overwrites it or sets it to null.
        TiffShortValue[] entry = {null};
        boolean hasCameraSettings = tryGetEntry(1, entry);
        TiffShortValue tiffShortValue = entry[0];
        if (hasCameraSettings) {
            if (hasValue(tiffShortValue, 16)) {
                list.addItem(NameValuePair.of("Camera ISO", isoName(tiffShortValue)));
            }
            if (hasValue(tiffShortValue, 17)) {
                list.addItem(NameValuePair.of("Metering Mode", meteringModeName(tiffShortValue)));
            }
            if (hasValue(tiffShortValue, 26)) {
                list.addItem(NameValuePair.of("Max Aperture", Double.toGeneralString(maxApertureValue(tiffShortValue))));
            }
            if (hasValue(tiffShortValue, 35)) {
                list.addItem(NameValuePair.of("Display Aperture", Double.toGeneralString(displayApertureValue(tiffShortValue))));
            }
            if (hasValue(tiffShortValue, 4)) {
                list.addItem(NameValuePair.of("Flash Mode", flashModeName(tiffShortValue)));
            }
        }
        boolean hasShotInfo = tryGetEntry(4, entry);
        TiffShortValue tiffShortValue2 = entry[0];
        if (hasShotInfo) {
            if (hasValue(tiffShortValue2, 19)) {
                list.addItem(NameValuePair.of("Focus Distance Upper", Double.toGeneralString(focusDistanceUpper(tiffShortValue2))));
            }
            if (hasValue(tiffShortValue2, 20)) {
                list.addItem(NameValuePair.of("Focus Distance Lower", Double.toGeneralString(focusDistanceLower(tiffShortValue2))));
            }
            if (hasValue(tiffShortValue2, 22)) {
                list.addItem(NameValuePair.of("Exposure Time", exposureTimeText(tiffShortValue2)));
            }
        }
        boolean hasFocalLength = tryGetEntry(2, entry);
        TiffShortValue tiffShortValue3 = entry[0];
        if (hasFocalLength && hasValue(tiffShortValue3, 1)) {
            list.addItem(NameValuePair.of("Focal Length", Double.toGeneralString(focalLengthValue(tiffShortValue3))));
        }
        // Returns an empty array, not null, when none of the tags or indexes are present.
        return list.toArray(new NameValuePair[0]);
    }
}
