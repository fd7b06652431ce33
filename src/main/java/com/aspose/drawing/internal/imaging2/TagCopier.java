/*
 * Converts image metadata to a flat list of RasterBuffer entries and back. Each entry uses width
 * as the tag code, depth as a value-type code, height as the byte length and pixels as the encoded
 * bytes. extractTags and applyTags pick a route from the image's data length: 32 goes to a
 * TiffImage's directory, 8 to a JpegImage's ExifData reached through its options, and 4 to a
 * GifImage's frame values and loop count; any other value does nothing. The main-tag routines end
 * by running the general directory routines on the same object, so a JPEG carries both code sets.
 * Each add helper writes one fixed layout, and its read helper accepts only that depth; otherwise
 * it returns null and the apply routines leave the field as it was.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.gif4.GifImage;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.IntByteCopier;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.jpeg2.JpegImage;
import com.aspose.drawing.internal.raster2.RasterBuffer;
import com.aspose.drawing.internal.tiff.Rational;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff.TiffImage;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Objects;

/**
 * Copies metadata tags between images and lists of raw tag entries.
 */
public final class TagCopier {

    /**
     * Writes the entries in tags into the image's own metadata object. Each case casts the image
     * to the class that matches its data length, so an image of another class with that length
     * throws ClassCastException. Entries whose code the chosen routine does not handle are skipped
     * without error.
     */
    public static void applyTags(List<RasterBuffer> tags, RasterImage image) {
        switch ((int) image.getDataLength()) {
            case 32:
                TiffImage tiffImage = (TiffImage) image;
                // coalesce is given the image's directory first and a new empty TiffDirectory as
                // the fallback for when the image has none.
                applyExifTags(tags, TypeHelper.coalesce(tiffImage.getMetadata3(), new TiffDirectory()));
                break;
            case 8:
                JpegImage jpgImage = (JpegImage) image;
                JpegOptions options = jpgImage.getOptions();
                // Without options there is no ExifData to write into, so every tag is skipped for
                // this JPEG.
                if (options != null) {
                    applyMainTags(tags, TypeHelper.coalesce(options.getColorSpace2(), new ExifData()));
                }
                break;
            case 4:
                // castTo's result may be null; applyFrameTags returns at once in that case.
                applyFrameTags(tags, TypeHelper.castTo(image, GifImage.class));
                break;
        }
    }

    /**
     * Appends entries read from the image's metadata to the end of tags. Entries already in the
     * list are kept and not checked for repeated codes, so calling this twice on one list repeats
     * every tag; mergeTags is the place where codes are de-duplicated.
     */
    public static void extractTags(RasterImage image, List<RasterBuffer> tags) {
        switch ((int) image.getDataLength()) {
            case 32:
                TiffDirectory dir = ((TiffImage) image).getMetadata3();
                // Unlike applyTags, a missing directory yields no entries instead of a fresh
                // fallback directory.
                if (dir != null) {
                    extractExifTags(dir, tags);
                }
                break;
            case 8:
                JpegOptions options = ((JpegImage) image).getOptions();
                if (options != null) {
                    // Both the options and their ExifData must exist; either being null means no
                    // entries are added.
                    ExifData exifData = options.getColorSpace2();
                    if (exifData != null) {
                        extractMainTags(exifData, tags);
                    }
                }
                break;
            case 4:
                // A null from castTo is handled inside extractFrameTags, which then adds nothing.
                extractFrameTags(TypeHelper.castTo(image, GifImage.class), tags);
                break;
        }
    }

    /**
     * Starts from a copy of all of first, including any codes repeated within it, then adds each
     * entry of second whose code (width) is not yet in the result. Because result grows during the
     * loop, a code repeated inside second keeps only its first occurrence. Example: first codes
     * [0x0100, 0x0101] and second codes [0x0101, 0x0112, 0x0112] give [0x0100, 0x0101, 0x0112],
     * with 0x0101 taken from first. Each check is a linear scan of result.
     */
    public static List<RasterBuffer> mergeTags(List<RasterBuffer> first, List<RasterBuffer> second) {
        List<RasterBuffer> result = new List<RasterBuffer>((IGenericEnumerable<RasterBuffer>) first);
        // A null second returns just the copy of first.
        if (second != null) {
            for (RasterBuffer tag : second) {
                boolean found = false;
                for (RasterBuffer rasterBuffer : result) {
                    if (rasterBuffer.getWidth() == tag.getWidth()) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    result.add(tag);
                }
            }
        }
        return result;
    }

    /**
     * Adds at most two entries: a long array of per-frame values under 0x5100 and an int under
     * 0x5101. A null gif adds nothing.
     */
    private static void extractFrameTags(GifImage gif, List<RasterBuffer> results) {
        if (gif != null) {
            List<Long> delays = new List<Long>();
            // Only blocks that castTo turns into a GifFrame are counted, so the index into delays
            // is a frame index, not a block index.
            GifBlock[] blocks = gif.unbindOwner();
            for (GifBlock block : blocks) {
                GifFrame frame = TypeHelper.castTo(block, GifFrame.class);
                if (frame != null) {
                    // The duration is divided by ten with integer division before it is stored:
                    // 100 becomes 10, and 105 also becomes 10, so the last digit does not survive
                    // a round trip through applyFrameTags.
                    delays.add((long) frame.getDuration() / 10);
                }
            }

            // A single-frame or frameless image writes no 0x5100 entry, so applying the list later
            // leaves that image's delays as they are.
            if (delays.size() > 1) {
                addLongArrayTag(results, 0x5100, (Long[]) delays.toArray(new Long[0]));
            }

            // This value becomes the 0x5101 entry that applyFrameTags passes to setLoopCount.
            // addIntTag drops it when its low 16 bits match the int default.
            addIntTag(results, 0x5101, gif.getExifData());
        }
    }

    /**
     * Walks the entries in list order, so a later entry with the same code overwrites what an
     * earlier one set.
     */
    private static void applyFrameTags(List<RasterBuffer> tags, GifImage gif) {
        if (gif == null) {
            return;
        }

        for (RasterBuffer tag : tags) {
            // Only codes 0x5100 and 0x5101 are handled; any other entry in a shared list is
            // ignored here.
            switch (tag.getWidth()) {
                case 0x5100:
                    // Null when the entry is not depth 4, has no bytes or has zero height; the
                    // frames then keep their delays.
                    long[] values = readLongArrayTag(tag);
                    if (values != null) {
                        List<GifFrame> frames = new List<GifFrame>();
                        // Frames are gathered the same way as in extractFrameTags, so stored value
                        // i lines up with frame i.
                        GifBlock[] blocks = gif.unbindOwner();
                        for (GifBlock block : blocks) {
                            GifFrame frame = TypeHelper.castTo(block, GifFrame.class);
                            if (frame != null) {
                                frames.addItem(frame);
                            }
                        }

                        // Example: with three frames and stored values [5, 8], the frames get
                        // delays 50, 80 and 80.
                        for (int i = 0; i < frames.size(); i++) {
                            // frames beyond the stored values reuse the last one
                            int index = (i < values.length) ? i : values.length - 1;
                            // The stored value is read as unsigned 32-bit, multiplied back by ten
                            // and cut to 16 bits. Example: 10 gives 100, while 7000 gives 70000,
                            // whose low 16 bits are 4464, so large stored values wrap.
                            int delay = (int) ((values[index] & 0xffffffffL) * 10L & 0xffffL);

                            frames.get_Item(i).setDelay(delay);
                        }
                    }
                    break;
                case 0x5101:
                    // Only a depth-3 entry with at least one byte yields a value; its first int
                    // becomes the loop count.
                    Integer intValue = readIntTag(tag);
                    if (intValue != null) {
                        gif.setLoopCount(intValue);
                    }
                    break;
            }
        }
    }

    /**
     * Adds the baseline image fields held by ExifData, then the general directory fields of the
     * same object through the cast at the end. Null strings, arrays and rationals add nothing, and
     * so do int fields whose low 16 bits match the int default.
     */
    private static void extractMainTags(ExifData exifData, List<RasterBuffer> results) {
        addStringTag(results, 0x013B, exifData.getArtist());
        addIntArrayTag(results, 0x0102, exifData.getBitsPerSample());
        addIntTag(results, 0x0103, exifData.getCompression());
        addStringTag(results, 0x8298, exifData.getCopyright());
        addStringTag(results, 0x0132, exifData.getDateTime());
        addStringTag(results, 0x010E, exifData.getImageDescription());
        // Image length and width are written as a single int when their low 32 bits are below
        // 65535 and as a long otherwise. applyMainTags reads both layouts back for these codes.
        addLongTagPreferShort(results, 0x0101, exifData.getImageLength(), true);
        addLongTagPreferShort(results, 0x0100, exifData.getImageWidth(), true);
        addStringTag(results, 0x010F, exifData.getMake());
        addStringTag(results, 0x0110, exifData.getModel());
        addIntTag(results, 0x0112, exifData.getOrientation());
        addIntTag(results, 0x0106, exifData.getPhotometricInterpretation());
        addIntTag(results, 0x011C, exifData.getPlanarConfiguration());
        // Each rational array becomes one depth-5 entry of interleaved numerator and denominator
        // pairs; applyMainTags reads it with readRationalArrayTag.
        addRationalArrayTag(results, 0x013F, exifData.getPrimaryChromaticities());
        addRationalArrayTag(results, 0x0214, exifData.getReferenceBlackWhite2());
        addIntTag(results, 0x0128, exifData.getResolutionUnit());
        addIntTag(results, 0x0115, exifData.getSamplesPerPixel());
        addStringTag(results, 0x0131, exifData.getSoftware());
        addIntArrayTag(results, 0x012D, exifData.getTransferFunction());
        addRationalTag(results, 0x011A, exifData.getXResolution());

        addRationalArrayTag(results, 0x0211, exifData.getYCbCrCoefficients2());
        addIntTag(results, 0x0213, exifData.getYCbCrPositioning());
        addIntArrayTag(results, 0x0212, exifData.getYCbCrSubSampling());
        addRationalTag(results, 0x011B, exifData.getYResolution());

        // The cast needs the ExifData instance to be a TiffDirectory at run time. The entries it
        // adds follow the main ones in the list.
        extractExifTags((TiffDirectory) exifData, results);
    }

    /**
     * Sets each ExifData field whose code appears in tags and whose entry has the expected depth.
     * An entry with the right code but another layout is ignored, and the field keeps its current
     * value.
     */
    private static void applyMainTags(List<RasterBuffer> tags, ExifData exifData) {
        for (RasterBuffer tag : tags) {
            switch (tag.getWidth()) {
                case 0x013B:
                    String stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        exifData.setArtist(stringValue);
                    }
                    break;
                case 0x0102:
                    // Array fields come back with the padding rule of readIntArrayTag, so an entry
                    // shorter than four bytes still yields one int.
                    int[] intArrayValue = readIntArrayTag(tag);
                    if (intArrayValue != null) {
                        exifData.setBitsPerSample(intArrayValue);
                    }
                    break;
                case 0x0103:
                    Integer intValue = readIntTag(tag);
                    if (intValue != null) {
                        exifData.setCompression(intValue);
                    }
                    break;
                case 0x8298:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        exifData.setCopyright(stringValue);
                    }
                    break;
                case 0x0132:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        exifData.setDateTime(stringValue);
                    }
                    break;
                case 0x010E:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        exifData.setImageDescription(stringValue);
                    }
                    break;
                case 0x0101:
                    // allowInt true accepts both the depth-4 long layout and the depth-3 int
                    // layout that addLongTagPreferShort may have written for this code.
                    Long longValue = readLongTagValue(tag, true);
                    if (longValue != null) {
                        exifData.setImageLength(longValue);
                    }
                    break;
                case 0x0100:
                    longValue = readLongTagValue(tag, true);
                    if (longValue != null) {
                        exifData.setImageWidth(longValue);
                    }
                    break;
                case 0x010F:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        exifData.setMake(stringValue);
                    }
                    break;
                case 0x0110:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        exifData.setModel(stringValue);
                    }
                    break;
                case 0x0112:
                    intValue = readIntTag(tag);
                    if (intValue != null) {
                        exifData.setOrientation(intValue);
                    }
                    break;
                case 0x0106:
                    intValue = readIntTag(tag);
                    if (intValue != null) {
                        exifData.setPhotometricInterpretation(intValue);
                    }
                    break;
                case 0x011C:
                    intValue = readIntTag(tag);
                    if (intValue != null) {
                        exifData.setPlanarConfiguration(intValue);
                    }
                    break;
                case 0x013F:
                    Rational64[] rationalArrayValue = readRationalArrayTag(tag);
                    if (rationalArrayValue != null) {
                        exifData.setPrimaryChromaticities(rationalArrayValue);
                    }
                    break;
                case 0x0214:
                    rationalArrayValue = readRationalArrayTag(tag);
                    if (rationalArrayValue != null) {
                        exifData.setReferenceBlackWhite(rationalArrayValue);
                    }
                    break;
                case 0x0128:
                    intValue = readIntTag(tag);
                    if (intValue != null) {
                        exifData.setResolutionUnit(intValue);
                    }
                    break;
                case 0x0115:
                    intValue = readIntTag(tag);
                    if (intValue != null) {
                        exifData.setSamplesPerPixel(intValue);
                    }
                    break;
                case 0x0131:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        exifData.setSoftware(stringValue);
                    }
                    break;
                case 0x012D:
                    intArrayValue = readIntArrayTag(tag);
                    if (intArrayValue != null) {
                        exifData.setTransferFunction(intArrayValue);
                    }
                    break;
                case 0x011A:
                    // X and Y resolution are single unsigned rationals; a depth-10 signed entry
                    // under this code is not read.
                    Rational64 r = readRationalTag(tag);
                    if (r != null) {
                        exifData.setXResolution(r);
                    }
                    break;
                case 0x0211:
                    rationalArrayValue = readRationalArrayTag(tag);
                    if (rationalArrayValue != null) {
                        exifData.setYCbCrCoefficients(rationalArrayValue);
                    }
                    break;
                case 0x0213:
                    intValue = readIntTag(tag);
                    if (intValue != null) {
                        exifData.setYCbCrPositioning(intValue);
                    }
                    break;
                case 0x0212:
                    intArrayValue = readIntArrayTag(tag);
                    if (intArrayValue != null) {
                        exifData.setYCbCrSubSampling(intArrayValue);
                    }
                    break;
                case 0x011B:
                    r = readRationalTag(tag);
                    if (r != null) {
                        exifData.setYResolution(r);
                    }
                    break;
            }
        }
        // The general directory pass runs after the main pass on the same object and receives the
        // whole list, so a JPEG round trip covers both code sets.
        applyExifTags(tags, (TiffDirectory) exifData);
    }

    /**
     * Adds one entry per present directory field, in a fixed order. Each value is written with the
     * helper that matches its getter's type (string, int, long, rational, signed rational,
     * undefined bytes or byte). applyExifTags must read the same code with the matching reader for
     * the value to come back.
     */
    private static void extractExifTags(TiffDirectory directory, List<RasterBuffer> results) {
        addRationalTag(results, 0x9202, directory.getApertureValue());
        addStringTag(results, 0xa431, directory.getBodySerialNumber());
        addSRationalTag(results, 0x9203, directory.getBrightnessValue());
        addUndefinedTag(results, 0xa302, directory.getCfaPattern());
        addStringTag(results, 0xa430, directory.getCameraOwnerName());
        addIntTag(results, 0xa001, directory.getColorSpace());
        addUndefinedTag(results, 0x9101, directory.getComponentsConfiguration());
        addRationalTag(results, 0x9102, directory.getCompressedBitsPerPixel());
        addIntTag(results, 0xa408, directory.getContrast());
        addIntTag(results, 0xa401, directory.getCustomRendered());
        addStringTag(results, 0x9004, directory.getDateTimeDigitized());
        addStringTag(results, 0x9003, directory.getDateTimeOriginal());
        addUndefinedTag(results, 0xa40b, directory.getDeviceSettingDescription());
        addRationalTag(results, 0xa404, directory.getDigitalZoomRatio());
        addUndefinedTag(results, 0x9000, directory.getExifVersion());
        addSRationalTag(results, 0x9204, directory.getExposureBiasValue());
        addRationalTag(results, 0xa215, directory.getExposureIndex());
        addIntTag(results, 0xa402, directory.getExposureMode());
        addIntTag(results, 0x8822, directory.getExposureProgram());
        addRationalTag(results, 0x829a, directory.getExposureTime());
        addRationalTag(results, 0x829d, directory.getFNumber());

        // FileSource is a single byte, so it is wrapped in a one-element undefined array. Because
        // that array is never null, this entry is always written, even when the byte is zero.
        addUndefinedTag(results, 0xa300, new byte[]{directory.getFileSource()});

        addIntTag(results, 0x9209, directory.getFlash());
        addRationalTag(results, 0xa20b, directory.getFlashEnergy());
        addUndefinedTag(results, 0xa000, directory.getFlashpixVersion());
        addRationalTag(results, 0x920a, directory.getFocalLength());
        addIntTag(results, 0xa405, directory.getFocalLengthIn35mmFilm());
        addIntTag(results, 0xa210, directory.getFocalPlaneResolutionUnit());
        addRationalTag(results, 0xa20e, directory.getFocalPlaneXResolution());
        addRationalTag(results, 0xa20f, directory.getFocalPlaneYResolution());
        // GPS fields use codes 0x0000 to 0x001e, which do not overlap any other code handled in
        // this class, so the switch in applyExifTags can tell them apart.
        addRationalTag(results, 0x0006, directory.getGpsAltitude());
        addIntTag(results, 0x0005, directory.getGpsAltitudeRef());
        addUndefinedTag(results, 0x001c, directory.getGpsAreaInformation());
        addRationalTag(results, 0x000b, directory.getGpsDop());
        addRationalTag(results, 0x0018, directory.getGpsDestBearing());
        addStringTag(results, 0x0017, directory.getGpsDestBearingRef());
        addRationalTag(results, 0x001a, directory.getGpsDestDistance());
        addStringTag(results, 0x0019, directory.getGpsDestDistanceRef());
        addRationalArrayTag(results, 0x0014, directory.getGpsDestLatitude());
        addStringTag(results, 0x0013, directory.getGpsDestLatitudeRef());
        addRationalArrayTag(results, 0x0016, directory.getGpsDestLongitude());
        addStringTag(results, 0x0015, directory.getGpsDestLongitudeRef());
        addIntTag(results, 0x001e, directory.getGpsDifferential());
        addRationalTag(results, 0x0011, directory.getGpsImgDirection());
        addStringTag(results, 0x0010, directory.getGpsImgDirectionRef());
        addStringTag(results, 0x001d, directory.getGpsDateStamp());
        addRationalArrayTag(results, 0x0002, directory.getGpsLatitude());
        addStringTag(results, 0x0001, directory.getGpsLatitudeRef());
        addRationalArrayTag(results, 0x0004, directory.getGpsLongitude());
        addStringTag(results, 0x0003, directory.getGpsLongitudeRef());
        addStringTag(results, 0x0012, directory.getGpsMapDatum());
        addStringTag(results, 0x000a, directory.getGpsMeasureMode());
        addUndefinedTag(results, 0x001b, directory.getGpsProcessingMethod());
        addStringTag(results, 0x0008, directory.getGpsSatellites());
        addRationalTag(results, 0x000d, directory.getGpsSpeed());
        addStringTag(results, 0x000c, directory.getGpsSpeedRef());
        addStringTag(results, 0x0009, directory.getGpsStatus());
        addRationalArrayTag(results, 0x0007, directory.getGpsTimeStamp());
        addStringTag(results, 0x000f, directory.getGpsTrack());
        addStringTag(results, 0x000e, directory.getGpsTrackRef());
        // GpsVersionId is the only field written with the depth-1 byte layout, and applyExifTags
        // reads it back with readByteTag.
        addByteTag(results, 0x0000, directory.getGpsVersionId());
        addIntTag(results, 0xa407, directory.getGainControl());
        addRationalTag(results, 0xa500, directory.getGamma());

        // These sensitivity values go through addLongTag, which never uses the int layout;
        // applyExifTags reads them with readLongTag, which accepts depth 4 only.
        addLongTag(results, 0x8833, directory.getIsoSpeed());
        addLongTag(results, 0x8834, directory.getIsoSpeedLatitudeYyy());
        addLongTag(results, 0x8835, directory.getIsoSpeedLatitudeZzz());
        addLongTag(results, 0x8827, directory.getPhotographicSensitivity());
        addStringTag(results, 0xA420, directory.getImageUniqueId());

        addStringTag(results, 0xA433, directory.getLensMake());
        addStringTag(results, 0xA434, directory.getLensModel());

        addStringTag(results, 0xA435, directory.getLensSerialNumber());
        addRationalArrayTag(results, 0xA432, directory.getLensSpecification());
        addIntTag(results, 0x9208, directory.getLightSource());
        addUndefinedTag(results, 0x927c, directory.getMakerNote());

        addRationalTag(results, 0x9205, directory.getMaxApertureValue());
        addIntTag(results, 0x9207, directory.getMeteringMode());

        addUndefinedTag(results, 0x8828, directory.getOecf());

        // Pixel dimensions use the prefer-short form: 640 is stored as int [640], while 70000 is
        // stored as a long.
        addLongTagPreferShort(results, 0xa002, directory.getPixelXDimension(), true);
        addLongTagPreferShort(results, 0xa003, directory.getPixelYDimension(), true);
        addLongTag(results, 0x8832, directory.getRecommendedExposureIndex());

        addStringTag(results, 0xA004, directory.getRelatedSoundFile());
        addIntTag(results, 0xa409, directory.getSaturation());
        addIntTag(results, 0xa406, directory.getSceneCaptureType());
        // SceneType uses the same single-byte wrapping as FileSource, so its entry is always
        // present.
        addUndefinedTag(results, 0xa301, new byte[]{directory.getSceneType()});
        addIntTag(results, 0xa217, directory.getSensingMethod());
        addIntTag(results, 0x8830, directory.getSensitivityType());
        addIntTag(results, 0xa40a, directory.getSharpness());
        addSRationalTag(results, 0x9201, directory.getShutterSpeedValue());
        addUndefinedTag(results, 0xa20c, directory.getSpatialFrequencyResponse());
        addStringTag(results, 0x8824, directory.getSpectralSensitivity());
        addLongTag(results, 0x8831, directory.getStandardOutputSensitivity());
        addIntArrayTag(results, 0x9214, directory.getSubjectArea());
        addRationalTag(results, 0x9206, directory.getSubjectDistance());
        addIntTag(results, 0xa40c, directory.getSubjectDistanceRange());

        addIntArrayTag(results, 0xa214, directory.getSubjectLocation());
        addStringTag(results, 0x9290, directory.getSubSecTime());
        addStringTag(results, 0x9292, directory.getSubSecTimeDigitized());
        addStringTag(results, 0x9291, directory.getSubSecTimeOriginal());

        // The user comment is encoded as plain bytes with no terminator and stored as undefined
        // data; applyExifTags decodes it with the same encoder instance.
        addUndefinedTag(results, 0x9286, directory.getUserComment() != null
                ? ByteEncoder.getInstance().encode(directory.getUserComment()) : null);

        addIntTag(results, 0xa403, directory.getWhiteBalance());

        // Entry order has no effect on applying, which switches on each entry's code.
        addRationalArrayTag(results, 0x013e, directory.getWhitePoint());
    }

    /**
     * Reverses extractExifTags. For each entry with a known code and matching depth it sets the
     * directory field. Codes from the main set and the GIF set fall through this switch untouched.
     */
    private static void applyExifTags(List<RasterBuffer> tags, TiffDirectory directory) {
        for (RasterBuffer tag : tags) {
            switch (tag.getWidth()) {
                case 0x9202:
                    Rational64 rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setApertureValue(rational64Value);
                    }
                    break;
                case 0xa431:
                    String stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setBodySerialNumber(stringValue);
                    }
                    break;
                case 0x9203:
                    Rational rationalValue = readSRationalTag(tag);
                    if (rationalValue != null) {
                        directory.setBrightnessValue(rationalValue);
                    }
                    break;
                case 0xa302:
                    byte[] byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setCfaPattern(byteArrayValue);
                    }
                    break;
                case 0xa430:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setCameraOwnerName(stringValue);
                    }
                    break;
                case 0xa001:
                    Integer integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setColorSpace(integerValue);
                    }
                    break;
                case 0x9101:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setComponentsConfiguration(byteArrayValue);
                    }
                    break;
                case 0x9102:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setCompressedBitsPerPixel(rational64Value);
                    }
                    break;
                case 0xa408:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setContrast(integerValue);
                    }
                    break;
                case 0xa401:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setCustomRendered(integerValue);
                    }
                    break;
                case 0x9004:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setDateTimeDigitized(stringValue);
                    }
                    break;
                case 0x9003:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setDateTimeOriginal(stringValue);
                    }
                    break;
                case 0xa40b:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setDeviceSettingDescription(byteArrayValue);
                    }
                    break;
                case 0xa404:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setDigitalZoomRatio(rational64Value);
                    }
                    break;
                case 0x9000:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setExifVersion(byteArrayValue);
                    }
                    break;
                case 0x9204:
                    rationalValue = readSRationalTag(tag);
                    if (rationalValue != null) {
                        directory.setExposureBiasValue(rationalValue);
                    }
                    break;
                case 0xa215:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setExposureIndex(rational64Value);
                    }
                    break;
                case 0xa402:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setExposureMode(integerValue);
                    }
                    break;
                case 0x8822:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setExposureProgram(integerValue);
                    }
                    break;
                case 0x829a:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setExposureTime(rational64Value);
                    }
                    break;
                case 0x829d:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setFNumber(rational64Value);
                    }
                    break;
                case 0xa300:
                    byteArrayValue = readUndefinedTag(tag);
                    // readUndefinedTag already rejects zero-height entries. The length check also
                    // guards the index, and only the first byte is used.
                    if (byteArrayValue != null && byteArrayValue.length > 0) {
                        directory.setFileSource(byteArrayValue[0]);
                    }
                    break;
                case 0x9209:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setFlash(integerValue);
                    }
                    break;
                case 0xa20b:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setFlashEnergy(rational64Value);
                    }
                    break;
                case 0xa000:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setFlashpixVersion(byteArrayValue);
                    }
                    break;
                case 0x920a:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setFocalLength(rational64Value);
                    }
                    break;
                case 0xa405:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setFocalLengthIn35mmFilm(integerValue);
                    }
                    break;
                case 0xa210:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setFocalPlaneResolutionUnit(integerValue);
                    }
                    break;
                case 0xa20e:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setFocalPlaneXResolution(rational64Value);
                    }
                    break;
                case 0xa20f:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setFocalPlaneYResolution(rational64Value);
                    }
                    break;
                case 0x0006:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setGpsAltitude(rational64Value);
                    }
                    break;
                case 0x0005:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        // The int is narrowed to a byte, so only its low 8 bits survive; 256 would
                        // become 0.
                        directory.setGpsAltitudeRef((byte) integerValue.intValue());
                    }
                    break;
                case 0x001c:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setGpsAreaInformation(byteArrayValue);
                    }
                    break;
                case 0x000b:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setGpsDop(rational64Value);
                    }
                    break;
                case 0x0018:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setGpsDestBearing(rational64Value);
                    }
                    break;
                case 0x0017:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsDestBearingRef(stringValue);
                    }
                    break;
                case 0x001a:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setGpsDestDistance(rational64Value);
                    }
                    break;
                case 0x0019:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsDestDistanceRef(stringValue);
                    }
                    break;
                case 0x0014:
                    Rational64[] rationalArray64Value = readRationalArrayTag(tag);
                    if (rationalArray64Value != null) {
                        directory.setGpsDestLatitude(rationalArray64Value);
                    }
                    break;
                case 0x0013:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsDestLatitudeRef(stringValue);
                    }
                    break;
                case 0x0016:
                    rationalArray64Value = readRationalArrayTag(tag);
                    if (rationalArray64Value != null) {
                        directory.setGpsDestLongitude(rationalArray64Value);
                    }
                    break;
                case 0x0015:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsDestLongitudeRef(stringValue);
                    }
                    break;
                case 0x001e:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setGpsDifferential(integerValue);
                    }
                    break;
                case 0x0011:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setGpsImgDirection(rational64Value);
                    }
                    break;
                case 0x0010:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsImgDirectionRef(stringValue);
                    }
                    break;
                case 0x001d:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsDateStamp(stringValue);
                    }
                    break;
                case 0x0002:
                    rationalArray64Value = readRationalArrayTag(tag);
                    if (rationalArray64Value != null) {
                        directory.setGpsLatitude(rationalArray64Value);
                    }
                    break;
                case 0x0001:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsLatitudeRef(stringValue);
                    }
                    break;
                case 0x0004:
                    rationalArray64Value = readRationalArrayTag(tag);
                    if (rationalArray64Value != null) {
                        directory.setGpsLongitude(rationalArray64Value);
                    }
                    break;
                case 0x0003:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsLongitudeRef(stringValue);
                    }
                    break;
                case 0x0012:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsMapDatum(stringValue);
                    }
                    break;
                case 0x000a:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsMeasureMode(stringValue);
                    }
                    break;
                case 0x001b:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setGpsProcessingMethod(byteArrayValue);
                    }
                    break;
                case 0x0008:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsSatellites(stringValue);
                    }
                    break;
                case 0x000d:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setGpsSpeed(rational64Value);
                    }
                    break;
                case 0x000c:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsSpeedRef(stringValue);
                    }
                    break;
                case 0x0009:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsStatus(stringValue);
                    }
                    break;
                case 0x0007:
                    rationalArray64Value = readRationalArrayTag(tag);
                    if (rationalArray64Value != null) {
                        directory.setGpsTimeStamp(rationalArray64Value);
                    }
                    break;
                case 0x000f:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsTrack(stringValue);
                    }
                    break;
                case 0x000e:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setGpsTrackRef(stringValue);
                    }
                    break;
                case 0x0000:
                    // readByteTag has no height check, so a depth-1 entry holding an empty array
                    // sets an empty version id.
                    byteArrayValue = readByteTag(tag);
                    if (byteArrayValue != null) {
                        directory.setGpsVersionId(byteArrayValue);
                    }
                    break;
                case 0xa407:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setGainControl(integerValue);
                    }
                    break;
                case 0xa500:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setGamma(rational64Value);
                    }
                    break;
                case 0x8833:
                    // readLongTag rejects the depth-3 int layout, which matches addLongTag always
                    // writing depth 4.
                    Long longValue = readLongTag(tag);
                    if (longValue != null) {
                        directory.setIsoSpeed(longValue);
                    }
                    break;
                case 0x8834:
                    longValue = readLongTag(tag);
                    if (longValue != null) {
                        directory.setIsoSpeedLatitudeYyy(longValue);
                    }
                    break;
                case 0x8835:
                    longValue = readLongTag(tag);
                    if (longValue != null) {
                        directory.setIsoSpeedLatitudeZzz(longValue);
                    }
                    break;
                case 0x8827:
                    longValue = readLongTag(tag);
                    if (longValue != null) {
                        directory.setPhotographicSensitivity(longValue);
                    }
                    break;
                case 0xa420:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setImageUniqueId(stringValue);
                    }
                    break;

                case 0xa433:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setLensMake(stringValue);
                    }
                    break;

                case 0xa434:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setLensModel(stringValue);
                    }
                    break;

                case 0xa435:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setLensSerialNumber(stringValue);
                    }
                    break;
                case 0xa432:
                    Rational64[] resultRat = readRationalArrayTag(tag);
                    if (resultRat != null) {
                        directory.setLensSpecification(resultRat);
                    }
                    break;
                case 0x9208:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setLightSource(integerValue);
                    }
                    break;
                case 0x927c:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setMakerNote(byteArrayValue);
                    }
                    break;

                case 0x9205:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setMaxApertureValue(rational64Value);
                    }
                    break;
                case 0x9207:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setMeteringMode(integerValue);
                    }
                    break;

                case 0x8828:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setOecf(byteArrayValue);
                    }
                    break;

                case 0xa002:
                    // allowInt true accepts both layouts that the prefer-short path can write for
                    // pixel dimensions.
                    longValue = readLongTagValue(tag, true);
                    if (longValue != null) {
                        directory.setPixelXDimension(longValue);
                    }
                    break;

                case 0xa003:
                    longValue = readLongTagValue(tag, true);
                    if (longValue != null) {
                        directory.setPixelYDimension(longValue);
                    }
                    break;

                case 0x8832:
                    longValue = readLongTag(tag);
                    if (longValue != null) {
                        directory.setRecommendedExposureIndex(longValue);
                    }
                    break;

                case 0xA004:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setRelatedSoundFile(stringValue);
                    }
                    break;

                case 0xa409:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setSaturation(integerValue);
                    }
                    break;
                case 0xa406:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setSceneCaptureType(integerValue);
                    }
                    break;
                case 0xa301:
                    byteArrayValue = readUndefinedTag(tag);
                    // An empty undefined array carries no byte to use, so the scene type is left
                    // as it was.
                    if (byteArrayValue != null && byteArrayValue.length > 0) {
                        directory.setSceneType(byteArrayValue[0]);
                    }
                    break;
                case 0xa217:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setSensingMethod(integerValue);
                    }
                    break;
                case 0x8830:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setSensitivityType(integerValue);
                    }
                    break;
                case 0xa40a:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setSharpness(integerValue);
                    }
                    break;

                case 0x9201:
                    rationalValue = readSRationalTag(tag);
                    if (rationalValue != null) {
                        directory.setShutterSpeedValue(rationalValue);
                    }
                    break;
                case 0xa20c:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        directory.setSpatialFrequencyResponse(byteArrayValue);
                    }
                    break;
                case 0x8824:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setSpectralSensitivity(stringValue);
                    }
                    break;
                case 0x8831:
                    longValue = readLongTag(tag);
                    if (longValue != null) {
                        directory.setStandardOutputSensitivity(longValue);
                    }
                    break;
                case 0x9214:
                    int[] intResult = readIntArrayTag(tag);

                    if (intResult != null) {
                        directory.setSubjectArea(intResult);
                    }
                    break;
                case 0x9206:
                    rational64Value = readRationalTag(tag);
                    if (rational64Value != null) {
                        directory.setSubjectDistance(rational64Value);
                    }
                    break;
                case 0xa40c:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setSubjectDistanceRange(integerValue);
                    }
                    break;
                case 0xa214:
                    intResult = readIntArrayTag(tag);
                    if (intResult != null) {
                        directory.setSubjectLocation(intResult);
                    }
                    break;
                case 0x9290:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setSubSecTime(stringValue);
                    }
                    break;

                case 0x9291:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setSubSecTimeOriginal(stringValue);
                    }
                    break;
                case 0x9292:
                    stringValue = readStringTag(tag);
                    if (stringValue != null) {
                        directory.setSubSecTimeDigitized(stringValue);
                    }
                    break;
                case 0x9286:
                    byteArrayValue = readUndefinedTag(tag);
                    if (byteArrayValue != null) {
                        // The bytes are decoded with the shared encoder instance, matching the
                        // encoding step in extractExifTags.
                        directory.setUserComment(ByteEncoder.getInstance().decode(byteArrayValue));
                    }
                    break;
                case 0xa403:
                    integerValue = readIntTag(tag);
                    if (integerValue != null) {
                        directory.setWhiteBalance(integerValue);
                    }
                    break;
                case 0x013e:
                    Rational64[] result = readRationalArrayTag(tag);
                    if (result != null) {
                        directory.setWhitePoint(result);
                    }
                    break;
            }
        }
    }

    /**
     * Appends a NUL to the value before encoding, so height is the encoded length including the
     * terminator. A null value adds nothing; an empty string still produces an entry that holds
     * only the encoded terminator.
     */
    private static void addStringTag(List<RasterBuffer> tags, int tagCode, String value) {
        if (value != null) {
            byte[] buffer = ByteEncoder.getInstance().encode(StringFormatter.concat(value, "\0"));

            RasterBuffer tag = new RasterBuffer();
            tag.setWidth(tagCode);
            tag.setDepth((short) 2);
            tag.setHeight(buffer.length);
            tag.setPixels(buffer);
            tags.add(tag);
        }
    }

    /**
     * Decodes height - 1 bytes from offset 0, which drops the last byte, the terminator written by
     * addStringTag. Example: a height of 4 decodes 3 bytes. Unlike the other readers it does not
     * check height, so it expects entries holding at least the terminator.
     */
    private static String readStringTag(RasterBuffer tag) {
        if ((tag.getDepth() == 2) && (tag.getPixels() != null)) {
            return ByteEncoder.getInstance().decode(tag.getPixels(), 0, tag.getHeight() - 1);
        }
        return null;
    }

    /**
     * Passes the caller's array to setPixels as is, with depth 1 and height equal to its length;
     * readByteTag later returns a clone of the entry's bytes.
     */
    private static void addByteTag(List<RasterBuffer> tags, int tagCode, byte[] value) {
        if (value != null) {
            RasterBuffer tag = new RasterBuffer();
            tag.setWidth(tagCode);
            tag.setDepth((short) 1);
            tag.setHeight(value.length);
            tag.setPixels(value);
            tags.add(tag);
        }
    }

    /**
     * Depth 1 only and no height check, so an empty array comes back as an empty clone rather than
     * null.
     */
    private static byte[] readByteTag(RasterBuffer tag) {
        if ((tag.getDepth() == 1) && (tag.getPixels() != null)) {
            return (byte[]) tag.getPixels().clone();
        }
        return null;
    }

    /**
     * Skips the value when its low 16 bits equal those of TypeHelper's int default. When the value
     * is written, the full 32-bit value is stored as a one-element int array. Values that differ
     * only above bit 15, such as 0x10005 and 0x5, pass or fail this test alike.
     */
    private static void addIntTag(List<RasterBuffer> tags, int tagCode, int value) {
        if ((value & 0xffff) != ((Integer) TypeHelper.defaultValue(int.class) & 0xffff)) {
            addIntArrayTag(tags, tagCode, new int[]{value});
        }
    }

    /**
     * Returns the first int of the entry. requireNonNull cannot fire here, because readIntArrayTag
     * checks the same three conditions.
     */
    private static Integer readIntTag(RasterBuffer tag) {
        if ((tag.getDepth() == 3) && (tag.getPixels() != null) && (tag.getHeight() > 0)) {
            return Objects.requireNonNull(readIntArrayTag(tag))[0];
        }
        return null;
    }

    /**
     * Writes four bytes per value at depth 3, with height equal to the byte count; two ints give
     * an 8-byte entry of height 8. A null array adds nothing, and an empty one adds a zero-height
     * entry that the readers turn into null.
     */
    private static void addIntArrayTag(List<RasterBuffer> tags, int tagCode, int[] values) {
        if (values != null) {
            byte[] buffer = new byte[values.length * 4];
            IntByteCopier.ArrayCopy.copyIntsToBytes(values, buffer);

            RasterBuffer tag = new RasterBuffer();
            tag.setWidth(tagCode);
            tag.setDepth((short) 3);
            tag.setHeight(buffer.length);
            tag.setPixels(buffer);
            tags.add(tag);
        }
    }

    /**
     * Entries shorter than four bytes are copied into a zero-filled 4-byte buffer, so they still
     * yield one int. Longer entries are converted straight from pixels, and the count comes from
     * the pixel array length, not height, with any trailing partial int dropped. Example: pixels
     * {1, 2} give buffer {1, 2, 0, 0} and one int, while 10 bytes give two ints.
     */
    private static int[] readIntArrayTag(RasterBuffer tag) {
        if ((tag.getDepth() == 3) && (tag.getPixels() != null) && (tag.getHeight() > 0)) {
            int elements = tag.getHeight();
            byte[] buffer = elements < 4 ? new byte[4] : tag.getPixels();

            if (elements < 4) {
                byte[] tbuffer = tag.getPixels();
                // Copies up to four bytes from the pixel array and zero-fills the rest. The bound
                // uses the array length, so a height larger than the array cannot read past it.
                for (int i = 0; i < 4; i++) {
                    if (i < tbuffer.length) {
                        buffer[i] = tbuffer[i];
                    } else {
                        buffer[i] = 0;
                    }
                }
            }

            int[] result = new int[buffer.length / 4];
            IntByteCopier.ArrayCopy.copyBytesToInts(buffer, result);

            return result;
        }
        return null;
    }

    /**
     * Always writes the depth-4 long layout, because preferShort is false. The java.util.List
     * argument is passed through List.fromJava before use.
     */
    private static void addLongTag(java.util.List<RasterBuffer> tags, int tagCode, long value) {
        addLongTagPreferShort(List.fromJava(tags), tagCode, value, false);
    }

    /**
     * Writes nothing when the low 32 bits match those of TypeHelper's long default. With
     * preferShort set, a value whose low 32 bits are under 65535 is stored in the int layout as
     * its low 16 bits, and anything else uses the long layout. Example: 640 gives int [640], 65535
     * gives a long, and -1, whose low 32 bits are 0xffffffff, also gives a long.
     */
    private static void addLongTagPreferShort(List<RasterBuffer> tags, int tagCode, long value, boolean preferShort) {

        if (((value & 0xffffffffL) != ((Long) TypeHelper.defaultValue(long.class) & 0xffffffffL))) {
            if (!preferShort) {
                addLongArrayTag(tags, tagCode, new Long[]{value});
            } else if ((value & 0xffffffffL) < 65535) {
                addIntArrayTag(tags, tagCode, new int[]{(int) (value & 0xffff)});
            } else {
                addLongArrayTag(tags, tagCode, new Long[]{value});
            }
        }
    }

    /**
     * Strict form that reads only depth-4 entries.
     */
    private static Long readLongTag(RasterBuffer tag) {
        return readLongTagValue(tag, false);
    }

    /**
     * With allowInt false only depth 4 is read. With it true, depth 3 is also read and the int is
     * widened with its sign, so an int entry holding -1 comes back as -1L. Any other depth, null
     * pixels or zero height gives null.
     */
    private static Long readLongTagValue(RasterBuffer tag, boolean allowInt) {
        if ((tag.getPixels() != null) && (tag.getHeight() > 0)) {
            if (!allowInt) {
                if (tag.getDepth() == 4) {
                    return Objects.requireNonNull(readLongArrayTag(tag))[0];
                }
            } else {
                if (tag.getDepth() == 4) {
                    return Objects.requireNonNull(readLongArrayTag(tag))[0];
                } else {
                    if (tag.getDepth() == 3) {
                        return (long) Objects.requireNonNull(readIntArrayTag(tag))[0];
                    }
                }
            }
        }
        return null;
    }

    /**
     * The buffer holds four bytes per value, so each long gets a 4-byte slot and height is four
     * times the count; three values give 12 bytes. Depth 4 marks this layout.
     */
    private static void addLongArrayTag(List<RasterBuffer> tags, int tagCode, Long[] values) {
        if (values != null) {
            byte[] buffer = new byte[values.length * 4];
            IntByteCopier.ArrayCopy.copyLongsToBytes(ArrayUtil.unboxLongs(values), buffer);

            RasterBuffer tag = new RasterBuffer();
            tag.setWidth(tagCode);
            tag.setDepth((short) 4);
            tag.setHeight(buffer.length);
            tag.setPixels(buffer);
            tags.add(tag);
        }
    }

    /**
     * Reads height / 4 longs, the inverse of the four-bytes-per-value layout. A height of 1 to 3
     * gives an empty array, not null.
     */
    private static long[] readLongArrayTag(RasterBuffer tag) {
        if ((tag.getDepth() == 4) && (tag.getPixels() != null) && (tag.getHeight() > 0)) {
            long[] result = new long[tag.getHeight() / 4];
            IntByteCopier.ArrayCopy.copyBytesToLongs(tag.getPixels(), result);
            return result;
        }
        return null;
    }

    /**
     * Wraps a single unsigned rational into the depth-5 array layout; null adds nothing.
     */
    private static void addRationalTag(List<RasterBuffer> tags, int tagCode, Rational64 value) {
        if (value != null) {
            addRationalArrayTag(tags, tagCode, new Rational64[]{value});
        }
    }

    /**
     * Returns only the first pair of a possibly longer array.
     */
    private static Rational64 readRationalTag(RasterBuffer tag) {
        if ((tag.getDepth() == 5) && (tag.getPixels() != null) && (tag.getHeight() > 0)) {
            return Objects.requireNonNull(readRationalArrayTag(tag))[0];
        }
        return null;
    }

    /**
     * Interleaves numerator and denominator into a long array and writes four bytes per long, so
     * each rational takes eight bytes. Example: two rationals give four longs and a 16-byte entry
     * of height 16. A null element would throw on getNumerator.
     */
    private static void addRationalArrayTag(List<RasterBuffer> tags, int tagCode, Rational64[] values) {
        if (values != null) {
            long[] tempBuffer = new long[values.length * 2];
            for (int i = 0; i < values.length; i++) {
                tempBuffer[2 * i] = values[i].getNumerator();
                tempBuffer[2 * i + 1] = values[i].getDenominator();
            }

            byte[] buffer = new byte[tempBuffer.length * 4];
            IntByteCopier.ArrayCopy.copyLongsToBytes(tempBuffer, buffer);

            RasterBuffer tag = new RasterBuffer();
            tag.setWidth(tagCode);
            tag.setDepth((short) 5);
            tag.setHeight(buffer.length);
            tag.setPixels(buffer);
            tags.add(tag);
        }
    }

    /**
     * Reverses addRationalArrayTag: it reads height / 4 longs and pairs them in order, dropping an
     * odd leftover. Example: height 16 gives 4 longs and 2 rationals, while height 12 gives 3
     * longs and 1 rational.
     */
    private static Rational64[] readRationalArrayTag(RasterBuffer tag) {
        if ((tag.getDepth() == 5) && (tag.getPixels() != null) && (tag.getHeight() > 0)) {
            long[] tempBuffer = new long[tag.getHeight() / 4];
            IntByteCopier.ArrayCopy.copyBytesToLongs(tag.getPixels(), tempBuffer);
            Rational64[] result = new Rational64[tempBuffer.length / 2];
            for (int i = 0; i < result.length; i++) {
                result[i] = new Rational64(tempBuffer[2 * i], tempBuffer[2 * i + 1]);
            }
            return result;
        }
        return null;
    }

    /**
     * Signed counterpart of addRationalTag, using Rational values and depth 10.
     */
    private static void addSRationalTag(List<RasterBuffer> tags, int tagCode, Rational value) {
        if (value != null) {
            addSRationalArrayTag(tags, tagCode, new Rational[]{value});
        }
    }

    /**
     * Depth 10 only, so unsigned depth-5 entries are never read as signed values.
     */
    private static Rational readSRationalTag(RasterBuffer tag) {
        if ((tag.getDepth() == 10) && (tag.getPixels() != null) && (tag.getHeight() > 0)) {
            return Objects.requireNonNull(readSRationalArrayTag(tag))[0];
        }
        return null;
    }

    /**
     * Stores pairs of int numerator and denominator. The byte size per int comes from
     * TypeHelper.typeSize(9), and readSRationalArrayTag divides by the same size, so the two stay
     * matched.
     */
    private static void addSRationalArrayTag(List<RasterBuffer> tags, int tagCode, Rational[] values) {
        if (values != null) {
            int[] tempBuffer = new int[values.length * 2];
            for (int i = 0; i < values.length; i++) {
                tempBuffer[2 * i] = values[i].getNumerator();
                tempBuffer[2 * i + 1] = values[i].getDenominator();
            }

            byte[] buffer = new byte[tempBuffer.length * TypeHelper.typeSize(9)];
            IntByteCopier.ArrayCopy.copyIntsToBytes(tempBuffer, buffer);

            RasterBuffer tag = new RasterBuffer();
            tag.setWidth(tagCode);
            tag.setDepth((short) 10);
            tag.setHeight(buffer.length);
            tag.setPixels(buffer);
            tags.add(tag);
        }
    }

    /**
     * Height divided by the per-int size gives the int count, and consecutive pairs become
     * Rational values; a leftover int is dropped.
     */
    private static Rational[] readSRationalArrayTag(RasterBuffer tag) {
        if ((tag.getDepth() == 10) && (tag.getPixels() != null) && (tag.getHeight() > 0)) {
            int[] tempBuffer = new int[tag.getHeight() / TypeHelper.typeSize(9)];
            IntByteCopier.ArrayCopy.copyBytesToInts(tag.getPixels(), tempBuffer);
            Rational[] result = new Rational[tempBuffer.length / 2];
            for (int i = 0; i < result.length; i++) {
                result[i] = new Rational(tempBuffer[2 * i], tempBuffer[2 * i + 1]);
            }
            return result;
        }
        return null;
    }

    /**
     * Stores raw bytes at depth 7. An empty array still yields an entry, but with height 0, so
     * readUndefinedTag returns null for it and the field is left unchanged when applying.
     */
    private static void addUndefinedTag(List<RasterBuffer> tags, int tagCode, byte[] value) {
        if (value != null) {
            RasterBuffer tag = new RasterBuffer();
            tag.setWidth(tagCode);
            tag.setDepth((short) 7);
            tag.setHeight(value.length);
            tag.setPixels(value);
            tags.add(tag);
        }
    }

    /**
     * Returns a clone, so changes to the returned array do not reach the entry's bytes.
     */
    private static byte[] readUndefinedTag(RasterBuffer tag) {
        if ((tag.getDepth() == 7) && (tag.getPixels() != null) && (tag.getHeight() > 0)) {
            return (byte[]) tag.getPixels().clone();
        }
        return null;
    }
}
