/*
 * Exposes the tags of one TIFF or EXIF directory as typed get/set pairs, each bound to a fixed
 * numeric tag and routed through typed readers and writers inherited from TiffBase. The last
 * argument of a setter picks a slot: most pass -1, while the GPS setters pass 2, the slot the GPS
 * comment further down names. Raw EXIF bytes stored under tag 37500 by setRawThumbnail are parsed
 * lazily. The setter raises rawDataPending, the next getEntries reparses the bytes with
 * ProbeRegistry.detect, and that reparse also invalidates the maker-note sub-directories that
 * getSubIfds decodes once from the make and the entries. loadIfd parses those same bytes at a
 * chosen offset, and setLongTag picks a short or long entry by size.
 */
package com.aspose.drawing.internal.exif;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.makernote.MakerNoteFactory;
import com.aspose.drawing.internal.tiff.Rational;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.detect.ProbeRegistry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tifftags.GlyphTable;
import com.aspose.drawing.internal.tiffvalue.TiffUndefinedValue;
import com.aspose.drawing.internal.tiffvalue.TiffLongValue;
import com.aspose.drawing.internal.tiffvalue.TiffShortValue;
import com.aspose.drawing.internal.tiffvalue.TiffValue;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TiffDirectory extends TiffBase
{
	//region Fields

	private NameValuePair[] subIfds;
	/**
	 * Parsed entries, filled by loadIfd or by a reparse in getCachedEntries; getEntries returns
	 * them first and falls back to the tag-37500 table only while this is null.
	 */
	private TiffTagEntry[] entries;
	/**
	 * Set by getSubIfds after loadSubIfds runs, even when that returned early; getCachedEntries
	 * clears it after a reparse so the next getSubIfds decodes again.
	 */
	private boolean subIfdsLoaded;
	/**
	 * Changed only through setModified; none of the tag setters in this class touch it.
	 */
	private boolean modified;
	/**
	 * Raised by setRawThumbnail; while it is set, the next getEntries reparses the tag-37500 bytes
	 * and then lowers it.
	 */
	private boolean rawDataPending;

	//endregion

	//region Constructor

	public TiffDirectory()
	{
		super();
	}

	public TiffDirectory(TiffTagEntry[] rawEntries)
	{
		// The array goes to slot -1, the same slot getRawEntries reads back.
		setRawEntries(rawEntries);
	}

	public TiffDirectory(TiffTagEntry[] rawEntries0, TiffTagEntry[] rawEntries1, TiffTagEntry[] rawEntries2)
	{
		// Slots 0, 1 and 2 are filled in that order; slot 2 is the one the GPS setters write to.
		setRawEntries0(rawEntries0);
		setRawEntries1(rawEntries1);
		setRawEntries2(rawEntries2);
	}

	//endregion

	//region Properties

	public boolean isModified()
	{
		return modified;
	}

	public void setModified(boolean value)
	{
		modified = value;
	}

	public final String getMake()
	{
		// Tag 271; loadSubIfds decodes the maker note only when this string is non-empty.
		return getStringValue(271);
	}

	public final void setMake(String value)
	{
		// Most setters here pass -1 as the last argument; the GPS setters pass 2 instead.
		setValue(271, value, -1);
	}

	public Rational64 getApertureValue()
	{
		// Tags read as Rational64 go through getRational64Value, and signed ones such as
		// brightness go through getRationalValue; pick the reader that matches the type the setter
		// stores.
		return getRational64Value(37378);
	}

	public void setApertureValue(Rational64 value)
	{
		setValue(37378, value, -1);
	}

	public String getImageUniqueId()
	{
		return getStringValue(42033);
	}

	public void setImageUniqueId(String value)
	{
		setValue(42033, value, -1);
	}

	public Rational getBrightnessValue()
	{
		return getRationalValue(37379);
	}

	public void setBrightnessValue(Rational value)
	{
		setValue(37379, value, -1);
	}

	public byte[] getCfaPattern()
	{
		return getUndefinedValue(41730);
	}

	public void setCfaPattern(byte[] value)
	{
		// Byte arrays are written through setUndefinedValue, the counterpart of getUndefinedValue;
		// getLayout and getGpsVersionId read through getByteValues instead.
		setUndefinedValue(41730, value, -1);
	}

	public String getBodySerialNumber()
	{
		return getStringValue(42032);
	}

	public final int getOrientation()
	{
		// Passes 1 as the second argument, where most int getters here pass 0.
		return this.getIntValue(274, 1);
	}

	public final void setOrientation(int value)
	{
		// Masking keeps the low 16 bits: 3 stays 3, 65537 becomes 1 and -1 becomes 65535.
		this.setValue(274, value & 65535, -1);
	}

	public void setBodySerialNumber(String value)
	{
		setValue(42032, value, -1);
	}

	public int getColorSpace()
	{
		return getIntValue(40961, 1);
	}

	public void setColorSpace(int value)
	{
		setValue(40961, value, -1);
	}

	public byte[] getComponentsConfiguration()
	{
		return getUndefinedValue(37121);
	}

	public void setComponentsConfiguration(byte[] value)
	{
		setUndefinedValue(37121, value, -1);
	}

	public Rational64 getCompressedBitsPerPixel()
	{
		return getRational64Value(37122);
	}

	public void setCompressedBitsPerPixel(Rational64 value)
	{
		setValue(37122, value, -1);
	}

	public int getContrast()
	{
		return getIntValue(41992, 0);
	}

	public void setContrast(int value)
	{
		setValue(41992, value, -1);
	}

	public int getCustomRendered()
	{
		return getIntValue(41985, 0);
	}

	public void setCustomRendered(int value)
	{
		setValue(41985, value, -1);
	}

	public String getDateTimeDigitized()
	{
		return getStringValue(36868);
	}

	public void setDateTimeDigitized(String value)
	{
		setValue(36868, value, -1);
	}

	public String getDateTimeOriginal()
	{
		return getStringValue(36867);
	}

	public void setDateTimeOriginal(String value)
	{
		setValue(36867, value, -1);
	}

	public byte[] getDeviceSettingDescription()
	{
		return getUndefinedValue(41995);
	}

	public void setDeviceSettingDescription(byte[] value)
	{
		setUndefinedValue(41995, value, -1);
	}

	public Rational64 getDigitalZoomRatio()
	{
		return getRational64Value(41988);
	}

	public void setDigitalZoomRatio(Rational64 value)
	{
		setValue(41988, value, -1);
	}

	public byte[] getExifVersion()
	{
		return getUndefinedValue(36864);
	}

	public void setExifVersion(byte[] value)
	{
		setUndefinedValue(36864, value, -1);
	}

	public Rational getExposureBiasValue()
	{
		return getRationalValue(37380);
	}

	public void setExposureBiasValue(Rational value)
	{
		setValue(37380, value, -1);
	}

	public Rational64 getExposureIndex()
	{
		return getRational64Value(41493);
	}

	public void setExposureIndex(Rational64 value)
	{
		setValue(41493, value, -1);
	}

	public int getExposureMode()
	{
		return getIntValue(41986, 0);
	}

	public void setExposureMode(int value)
	{
		setValue(41986, value, -1);
	}

	public int getExposureProgram()
	{
		return getIntValue(34850, 0);
	}

	public void setExposureProgram(int value)
	{
		setValue(34850, value, -1);
	}

	public Rational64 getExposureTime()
	{
		return getRational64Value(33434);
	}

	public void setExposureTime(Rational64 value)
	{
		setValue(33434, value, -1);
	}

	public Rational64 getFNumber()
	{
		return getRational64Value(33437);
	}

	public void setFNumber(Rational64 value)
	{
		setValue(33437, value, -1);
	}

	public byte getFileSource()
	{
		byte[] array = getUndefinedValue(41728);
		// Only the first byte is returned; a missing or empty value gives 0, the same as a stored
		// zero byte.
		return array != null && array.length > 0 ? array[0] : (byte) 0;
	}

	public void setFileSource(byte value)
	{
		// The single byte is wrapped in a one-element array, so the stored value has length 1.
		setUndefinedValue(41728, new byte[]{value}, -1);
	}

	public int getFlash()
	{
		return getIntValue(37385, 0);
	}

	public void setFlash(int value)
	{
		setValue(37385, value, -1);
	}

	public Rational64 getFlashEnergy()
	{
		return getRational64Value(41483);
	}

	public void setFlashEnergy(Rational64 value)
	{
		setValue(41483, value, -1);
	}

	public byte[] getFlashpixVersion()
	{
		return getUndefinedValue(40960);
	}

	public void setFlashpixVersion(byte[] value)
	{
		setUndefinedValue(40960, value, -1);
	}

	public Rational64 getFocalLength()
	{
		return getRational64Value(37386);
	}

	public void setFocalLength(Rational64 value)
	{
		setValue(37386, value, -1);
	}

	public int getFocalLengthIn35mmFilm()
	{
		return getIntValue(41989, 0);
	}

	public void setFocalLengthIn35mmFilm(int value)
	{
		setValue(41989, value, -1);
	}

	public int getFocalPlaneResolutionUnit()
	{
		return getIntValue(41488, 0);
	}

	public void setFocalPlaneResolutionUnit(int value)
	{
		setValue(41488, value, -1);
	}

	public Rational64 getFocalPlaneXResolution()
	{
		return getRational64Value(41486);
	}

	public void setFocalPlaneXResolution(Rational64 value)
	{
		setValue(41486, value, -1);
	}

	public Rational64 getFocalPlaneYResolution()
	{
		return getRational64Value(41487);
	}

	public void setFocalPlaneYResolution(Rational64 value)
	{
		setValue(41487, value, -1);
	}

	public Rational64 getJpegInterchangeFormat()
	{
		return getRational64Value(6);
	}

	public void setJpegInterchangeFormat(Rational64 value)
	{
		setValue(6, value, -1);
	}

	public byte getSampleFormat()
	{
		// Reads tag 5 through getByteValues rather than getUndefinedValue; the first byte wins,
		// and a missing or empty value gives 0.
		byte[] array = getByteValues(5);
		return array != null && array.length > 0 ? array[0] : (byte) 0;
	}

	public void setSampleFormat(byte value)
	{
		// Stores a one-element byte array through the generic setValue, not setUndefinedValue.
		setValue(5, new byte[]{value}, -1);
	}

	/**
	 * EXIF tag 34852, the spectral sensitivity of each channel.
	 */
	public String getSpectralSensitivity()
	{
		return getStringValue(34852);
	}

	public void setSpectralSensitivity(String value)
	{
		setValue(34852, value, -1);
	}

	public Rational64 getTransferRange()
	{
		return getRational64Value(11);
	}

	public void setTransferRange(Rational64 value)
	{
		setValue(11, value, -1);
	}

	public Rational64 getYCbCrCoefficients()
	{
		return getRational64Value(24);
	}

	public void setYCbCrCoefficients(Rational64 value)
	{
		setValue(24, value, -1);
	}

	public String getSoftware()
	{
		return getStringValue(23);
	}

	public void setSoftware(String value)
	{
		setValue(23, value, -1);
	}

	public Rational64 getReferenceBlackWhite()
	{
		return getRational64Value(26);
	}

	public void setReferenceBlackWhite(Rational64 value)
	{
		setValue(26, value, -1);
	}

	public String getArtist()
	{
		return getStringValue(25);
	}

	public void setArtist(String value)
	{
		setValue(25, value, -1);
	}

	public Rational64[] getStripOffsets()
	{
		return getRational64Array(20);
	}

	public void setStripOffsets(Rational64[] value)
	{
		setValue(20, value, -1);
	}

	public String getHostComputer()
	{
		return getStringValue(19);
	}

	public void setHostComputer(String value)
	{
		setValue(19, value, -1);
	}

	public Rational64[] getStripByteCounts()
	{
		return getRational64Array(22);
	}

	public void setStripByteCounts(Rational64[] value)
	{
		setValue(22, value, -1);
	}

	public String getImageDescription()
	{
		return getStringValue(21);
	}

	public void setImageDescription(String value)
	{
		setValue(21, value, -1);
	}

	public int getRowsPerStrip()
	{
		return getIntValue(30, 0);
	}

	public void setRowsPerStrip(int value)
	{
		setValue(30, value, -1);
	}

	public Rational64 getXResolution()
	{
		return getRational64Value(17);
	}

	public void setXResolution(Rational64 value)
	{
		setValue(17, value, -1);
	}

	/**
	 * EXIF tag 37500, the maker note bytes.
	 */
	public byte[] getMakerNote()
	{
		return getUndefinedValue(37500);
	}

	public void setMakerNote(byte[] value)
	{
		setUndefinedValue(37500, value, -1);
	}

	public String getModel()
	{
		return getStringValue(29);
	}

	public void setModel(String value)
	{
		setValue(29, value, -1);
	}

	public Rational64[] getTileOffsets()
	{
		return getRational64Array(2);
	}

	public void setTileOffsets(Rational64[] value)
	{
		setValue(2, value, -1);
	}

	public String getImageName()
	{
		return getStringValue(1);
	}

	public void setImageName(String value)
	{
		setValue(1, value, -1);
	}

	public Rational64[] getTileByteCounts()
	{
		return getRational64Array(4);
	}

	public void setTileByteCounts(Rational64[] value)
	{
		setValue(4, value, -1);
	}

	public String getPageName()
	{
		return getStringValue(3);
	}

	public void setPageName(String value)
	{
		setValue(3, value, -1);
	}

	public String getDocumentName()
	{
		return getStringValue(18);
	}

	public void setDocumentName(String value)
	{
		setValue(18, value, -1);
	}

	public String getInkSet()
	{
		return getStringValue(10);
	}

	public void setInkSet(String value)
	{
		setValue(10, value, -1);
	}

	public byte[] getJpegTables()
	{
		return getUndefinedValue(27);
	}

	public void setJpegTables(byte[] value)
	{
		setUndefinedValue(27, value, -1);
	}

	public String getCopyright()
	{
		return getStringValue(8);
	}

	public void setCopyright(String value)
	{
		setValue(8, value, -1);
	}

	public Rational64 getYResolution()
	{
		return getRational64Value(13);
	}

	public void setYResolution(Rational64 value)
	{
		setValue(13, value, -1);
	}

	public String getDateTime()
	{
		return getStringValue(12);
	}

	public void setDateTime(String value)
	{
		setValue(12, value, -1);
	}

	/**
	 * EXIF tag 37396, the subject's point, circle or rectangle.
	 */
	public int[] getSubjectArea()
	{
		// Returns the whole int array as getIntArray yields it; no length is checked here.
		return getIntArray(37396);
	}

	public void setSubjectArea(int[] value)
	{
		setValue(37396, value, -1);
	}

	public Rational64[] getSubIfdOffsets()
	{
		return getRational64Array(7);
	}

	public void setSubIfdOffsets(Rational64[] value)
	{
		setValue(7, value, -1);
	}

	public String getSpectralName()
	{
		return getStringValue(15);
	}

	public void setSpectralName(String value)
	{
		setValue(15, value, -1);
	}

	public String getCreator()
	{
		return getStringValue(14);
	}

	public void setCreator(String value)
	{
		setValue(14, value, -1);
	}

	public byte[] getLayout()
	{
		return getByteValues(0);
	}

	public void setLayout(byte[] value)
	{
		setValue(0, value, -1);
	}

	public int getSensingMethod()
	{
		return getIntValue(41495, 0);
	}

	public void setSensingMethod(int value)
	{
		setValue(41495, value, -1);
	}

	/**
	 * EXIF tag 41492, the subject's x and y.
	 */
	public int[] getSubjectLocation()
	{
		return getIntArray(41492);
	}

	public void setSubjectLocation(int[] value)
	{
		setValue(41492, value, -1);
	}

	/**
	 * GPS tag 1, "N" or "S".
	 */
	public String getGpsLatitudeRef()
	{
		return getStringValue(1);
	}

	public void setGpsLatitudeRef(String value)
	{
		// The 2 places this entry in the GPS slot named in the comment above getGainControl, not
		// in slot -1.
		setValue(1, value, 2);
	}

	/**
	 * GPS tag 3, "E" or "W".
	 */
	public String getGpsLongitudeRef()
	{
		return getStringValue(3);
	}

	public void setGpsLongitudeRef(String value)
	{
		setValue(3, value, 2);
	}

	/**
	 * GPS tag 5 (a byte): 0 above sea level, 1 below.
	 */
	public int getGpsAltitudeRef()
	{
		return getIntValue(5, 0);
	}

	public void setGpsAltitudeRef(int value)
	{
		// The cast keeps only the low 8 bits: 1 stays 1, 256 becomes 0. The value is stored as a
		// one-byte array, not as an int.
		setValue(5, new byte[] { (byte) value }, 2);
	}

	public long getGpsTimeRef()
	{
		return getLongValue(34855, 0L);
	}

	public void setGpsTimeRef(long value)
	{
		// value & 0xFFFF keeps the low 16 bits before widening, so 70000 is stored as 4464 and the
		// stored number always lies between 0 and 65535.
		setLongValue(34855, (int) (value & 0xFFFFL) & 0xFFFFFFFFL, -1);
	}

	public String getRelatedSoundFile()
	{
		return getStringValue(42016);
	}

	public void setRelatedSoundFile(String value)
	{
		setValue(42016, value, -1);
	}

	public String getImageUniqueIdTag()
	{
		return getStringValue(42035);
	}

	public void setImageUniqueIdTag(String value)
	{
		setValue(42035, value, -1);
	}

	public String getCameraOwnerName()
	{
		return getStringValue(42036);
	}

	public void setCameraOwnerName(String value)
	{
		setValue(42036, value, -1);
	}

	public String getBodySerialTag()
	{
		return getStringValue(42037);
	}

	public void setBodySerialTag(String value)
	{
		setValue(42037, value, -1);
	}

	public Rational64[] getGpsInfoRefs()
	{
		return getRational64Array(42034);
	}

	public void setGpsInfoRefs(Rational64[] value)
	{
		setValue(42034, value, -1);
	}

	public int getSpatialFrequency()
	{
		return getIntValue(37384, 0);
	}

	public void setSpatialFrequency(int value)
	{
		setValue(37384, value, -1);
	}

	public TiffTagEntry[] getEntries()
	{
		TiffTagEntry[] cached = getCachedEntries();
		// Parsed entries win. Only when there are none does a tag-37500 entry that is a GlyphTable
		// supply them. The call may reparse raw bytes as a side effect.
		return cached != null ? cached : getEntriesFromXmp();
	}

	public byte[] getRawThumbnail()
	{
		return getUndefinedValue(37500);
	}

	public void setRawThumbnail(byte[] value)
	{
		this.setUndefinedValue(37500, value, -1);
		// The flag is raised after the bytes are stored, so the next getEntries parses these new
		// bytes instead of returning the old entries.
		this.rawDataPending = true;
	}

	public final NameValuePair[] getSubIfds()
	{
		if (!subIfdsLoaded)
		{
			// Decoding runs once per load; the flag below is set even when loadSubIfds found no
			// make or no entries, so a null result is kept until a reparse clears the flag.
			loadSubIfds();
			subIfdsLoaded = true;
		}

		return subIfds;
	}

	/**
	 * EXIF tag 34856, the opto-electric conversion function.
	 */
	public byte[] getOecf()
	{
		return getUndefinedValue(34856);
	}

	public void setOecf(byte[] value)
	{
		setUndefinedValue(34856, value, -1);
	}

	public int getSubjectDistanceRange()
	{
		return getIntValue(41996, 0);
	}

	public void setSubjectDistanceRange(int value)
	{
		setValue(41996, value, -1);
	}

	public byte[] getPrintImageMatching()
	{
		return getUndefinedValue(50341);
	}

	public void setPrintImageMatching(byte[] value)
	{
		setUndefinedValue(50341, value, -1);
	}

	/**
	 * GPS tag 6, the altitude in meters.
	 */
	public Rational64 getGpsAltitude()
	{
		return getRational64Value(6);
	}

	public void setGpsAltitude(Rational64 value)
	{
		setValue(6, value, 2);
	}

	/**
	 * GPS tag 11, the measurement precision.
	 */
	public Rational64 getGpsDop()
	{
		return getRational64Value(11);
	}

	public void setGpsDop(Rational64 value)
	{
		setValue(11, value, 2);
	}

	public TiffTagEntry[] getRawEntries()
	{
		// Slot -1, the slot the single-array constructor fills.
		return getIfdEntries(-1);
	}

	public void setRawEntries(TiffTagEntry[] value)
	{
		setIfdEntries(-1, value);
	}

	/**
	 * GPS tag 13, the receiver speed.
	 */
	public Rational64 getGpsSpeed()
	{
		return getRational64Value(13);
	}

	public void setGpsSpeed(Rational64 value)
	{
		setValue(13, value, 2);
	}

	public String getGpsDestBearingRef()
	{
		return getStringValue(40964);
	}

	public void setGpsDestBearingRef(String value)
	{
		setValue(40964, value, -1);
	}

	public int getFaceCount()
	{
		return getIntValue(41993, 0);
	}

	public void setFaceCount(int value)
	{
		setValue(41993, value, -1);
	}

	/**
	 * GPS tag 9, "A" while measuring, "V" for interoperability.
	 */
	public String getGpsStatus()
	{
		return getStringValue(9);
	}

	public void setGpsStatus(String value)
	{
		setValue(9, value, 2);
	}

	/**
	 * GPS tag 10, "2" or "3" for a two- or three-dimensional measurement.
	 */
	public String getGpsMeasureMode()
	{
		return getStringValue(10);
	}

	public void setGpsMeasureMode(String value)
	{
		setValue(10, value, 2);
	}

	public int getFocusMode()
	{
		return getIntValue(41495, 0);
	}

	public void setFocusMode(int value)
	{
		setValue(41495, value, -1);
	}

	public int getWhiteBalance()
	{
		return getIntValue(41987, 0);
	}

	public void setWhiteBalance(int value)
	{
		setValue(41987, value, -1);
	}

	public int getSceneCaptureType()
	{
		return getIntValue(41990, 0);
	}

	public void setSceneCaptureType(int value)
	{
		setValue(41990, value, -1);
	}

	public Rational getThumbnailFormat()
	{
		return getRationalValue(37377);
	}

	public void setThumbnailFormat(Rational value)
	{
		setValue(37377, value, -1);
	}

	public byte[] getRawSubjectData()
	{
		return getUndefinedValue(41484);
	}

	public void setRawSubjectData(byte[] value)
	{
		setUndefinedValue(41484, value, -1);
	}

	/**
	 * GPS tag 27, the name of the location finding method.
	 */
	public byte[] getGpsProcessingMethod()
	{
		return getUndefinedValue(27);
	}

	public void setGpsProcessingMethod(byte[] value)
	{
		setUndefinedValue(27, value, 2);
	}

	/**
	 * GPS tag 30: 1 when differential correction was applied.
	 */
	public int getGpsDifferential()
	{
		return getIntValue(30, 0);
	}

	public void setGpsDifferential(int value)
	{
		setValue(30, value, 2);
	}

	public int[] getBitsPerSampleArray()
	{
		return getIntArray(37396);
	}

	public void setBitsPerSampleArray(int[] value)
	{
		setValue(37396, value, -1);
	}

	public Rational64 getStripOffsetsRef()
	{
		return getRational64Value(37382);
	}

	public void setStripOffsetsRef(Rational64 value)
	{
		setValue(37382, value, -1);
	}

	public int getSubjectDistanceUnit()
	{
		return getIntValue(41996, 0);
	}

	public void setSubjectDistanceUnit(int value)
	{
		setValue(41996, value, -1);
	}

	public int[] getStripCountsArray()
	{
		return getIntArray(41492);
	}

	public void setStripCountsArray(int[] value)
	{
		setValue(41492, value, -1);
	}

	public String getGpsDateStamp()
	{
		return getStringValue(37520);
	}

	public void setGpsDateStamp(String value)
	{
		setValue(37520, value, -1);
	}

	public String getGpsMapDatum()
	{
		return getStringValue(37522);
	}

	public void setGpsMapDatum(String value)
	{
		setValue(37522, value, -1);
	}

	public String getGpsImgDirectionRef()
	{
		return getStringValue(37521);
	}

	public void setGpsImgDirectionRef(String value)
	{
		setValue(37521, value, -1);
	}

	public String getUserComment()
	{
		// Any entry type other than TiffUndefinedValue, or no entry at all, yields null. Otherwise the
		// whole byte array is decoded.
		final TiffTagEntry entry = getEntry(37510);
		if (TypeHelper.is(entry, TiffUndefinedValue.class))
		{
			final byte[] bytes = ((TiffUndefinedValue) entry).getValues();
			return ByteEncoder.getInstance().getString(bytes, 0, bytes.length);
		}

		return null;
	}

	public void setUserComment(String value)
	{
		// A null value is rejected before any encoding; an empty string passes and encodes zero
		// chars.
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		// Encodes value.length() chars from index 0 with the shared ByteEncoder and stores them as
		// an undefined-type entry, the only entry type getUserComment decodes.
		final byte[] bytes = ByteEncoder.getInstance().getBytes(StringFormatter.toCharArray(value), 0, value.length());
		setUndefinedValue(37510, bytes, -1);
	}

	public int getExposureIndexValue()
	{
		return getIntValue(41987, 0);
	}

	public void setExposureIndexValue(int value)
	{
		setValue(41987, value, -1);
	}

	public Rational64[] getTileArray()
	{
		return getRational64Array(318);
	}

	public void setTileArray(Rational64[] value)
	{
		setValue(318, value, -1);
	}

	public TiffTagEntry[] getRawEntries0()
	{
		// Slot 0; getRawEntries1 and getRawEntries2 read slots 1 and 2 the same way, matching the
		// three-array constructor.
		return getIfdEntries(0);
	}

	public void setRawEntries0(TiffTagEntry[] value)
	{
		setIfdEntries(0, value);
	}

	public TiffTagEntry[] getRawEntries1()
	{
		return getIfdEntries(1);
	}

	public void setRawEntries1(TiffTagEntry[] value)
	{
		setIfdEntries(1, value);
	}

	public TiffTagEntry[] getRawEntries2()
	{
		return getIfdEntries(2);
	}

	public void setRawEntries2(TiffTagEntry[] value)
	{
		setIfdEntries(2, value);
	}

	// EXIF and GPS fields read and written by imaging2.TagCopier; GPS fields live in the GPS
	// directory (slot 2).

	public int getGainControl()
	{
		return getIntValue(41991, 0);
	}

	public void setGainControl(Integer value)
	{
		setValue(41991, value, -1);
	}

	public Rational64 getGamma()
	{
		return getRational64Value(42240);
	}

	public void setGamma(Rational64 value)
	{
		setValue(42240, value, -1);
	}

	public byte[] getGpsAreaInformation()
	{
		return getUndefinedValue(28);
	}

	public void setGpsAreaInformation(byte[] value)
	{
		setUndefinedValue(28, value, 2);
	}

	public Rational64 getGpsDestBearing()
	{
		return getRational64Value(24);
	}

	public void setGpsDestBearing(Rational64 value)
	{
		setValue(24, value, 2);
	}

	public Rational64 getGpsDestDistance()
	{
		return getRational64Value(26);
	}

	public void setGpsDestDistance(Rational64 value)
	{
		setValue(26, value, 2);
	}

	public String getGpsDestDistanceRef()
	{
		return getStringValue(25);
	}

	public void setGpsDestDistanceRef(String value)
	{
		setValue(25, value, 2);
	}

	public Rational64[] getGpsDestLatitude()
	{
		return getRational64Array(20);
	}

	public void setGpsDestLatitude(Rational64[] value)
	{
		setValue(20, value, 2);
	}

	public String getGpsDestLatitudeRef()
	{
		return getStringValue(19);
	}

	public void setGpsDestLatitudeRef(String value)
	{
		setValue(19, value, 2);
	}

	public Rational64[] getGpsDestLongitude()
	{
		return getRational64Array(22);
	}

	public void setGpsDestLongitude(Rational64[] value)
	{
		setValue(22, value, 2);
	}

	public String getGpsDestLongitudeRef()
	{
		return getStringValue(21);
	}

	public void setGpsDestLongitudeRef(String value)
	{
		setValue(21, value, 2);
	}

	public Rational64 getGpsImgDirection()
	{
		return getRational64Value(17);
	}

	public void setGpsImgDirection(Rational64 value)
	{
		setValue(17, value, 2);
	}

	public Rational64[] getGpsLatitude()
	{
		return getRational64Array(2);
	}

	public void setGpsLatitude(Rational64[] value)
	{
		setValue(2, value, 2);
	}

	public Rational64[] getGpsLongitude()
	{
		return getRational64Array(4);
	}

	public void setGpsLongitude(Rational64[] value)
	{
		setValue(4, value, 2);
	}

	public String getGpsSatellites()
	{
		return getStringValue(8);
	}

	public void setGpsSatellites(String value)
	{
		setValue(8, value, 2);
	}

	public String getGpsSpeedRef()
	{
		return getStringValue(12);
	}

	public void setGpsSpeedRef(String value)
	{
		setValue(12, value, 2);
	}

	public Rational64[] getGpsTimeStamp()
	{
		return getRational64Array(7);
	}

	public void setGpsTimeStamp(Rational64[] value)
	{
		setValue(7, value, 2);
	}

	public String getGpsTrack()
	{
		return getStringValue(15);
	}

	public void setGpsTrack(String value)
	{
		setValue(15, value, 2);
	}

	public String getGpsTrackRef()
	{
		return getStringValue(14);
	}

	public void setGpsTrackRef(String value)
	{
		setValue(14, value, 2);
	}

	public byte[] getGpsVersionId()
	{
		return getByteValues(0);
	}

	public void setGpsVersionId(byte[] value)
	{
		setValue(0, value, 2);
	}

	public long getIsoSpeed()
	{
		return getLongValue(34867, 0L);
	}

	public void setIsoSpeed(Long value)
	{
		setLongValue(34867, value, -1);
	}

	public long getIsoSpeedLatitudeYyy()
	{
		return getLongValue(34868, 0L);
	}

	public void setIsoSpeedLatitudeYyy(Long value)
	{
		setLongValue(34868, value, -1);
	}

	public long getIsoSpeedLatitudeZzz()
	{
		return getLongValue(34869, 0L);
	}

	public void setIsoSpeedLatitudeZzz(Long value)
	{
		setLongValue(34869, value, -1);
	}

	public String getLensMake()
	{
		return getStringValue(42035);
	}

	public void setLensMake(String value)
	{
		setValue(42035, value, -1);
	}

	public String getLensModel()
	{
		return getStringValue(42036);
	}

	public void setLensModel(String value)
	{
		setValue(42036, value, -1);
	}

	public String getLensSerialNumber()
	{
		return getStringValue(42037);
	}

	public void setLensSerialNumber(String value)
	{
		setValue(42037, value, -1);
	}

	public Rational64[] getLensSpecification()
	{
		return getRational64Array(42034);
	}

	public void setLensSpecification(Rational64[] value)
	{
		setValue(42034, value, -1);
	}

	public int getLightSource()
	{
		return getIntValue(37384, 0);
	}

	public void setLightSource(Integer value)
	{
		setValue(37384, value, -1);
	}

	public Rational64 getMaxApertureValue()
	{
		return getRational64Value(37381);
	}

	public void setMaxApertureValue(Rational64 value)
	{
		setValue(37381, value, -1);
	}

	public int getMeteringMode()
	{
		return getIntValue(37383, 0);
	}

	public void setMeteringMode(Integer value)
	{
		setValue(37383, value, -1);
	}

	public long getPhotographicSensitivity()
	{
		return getLongValue(34855, 0L);
	}

	public void setPhotographicSensitivity(Long value)
	{
		setLongValue(34855, value, -1);
	}

	public long getPixelXDimension()
	{
		return getLongValue(40962, 0L);
	}

	public void setPixelXDimension(Long value)
	{
		setLongValue(40962, value, -1);
	}

	public long getPixelYDimension()
	{
		return getLongValue(40963, 0L);
	}

	public void setPixelYDimension(Long value)
	{
		setLongValue(40963, value, -1);
	}

	public long getRecommendedExposureIndex()
	{
		return getLongValue(34866, 0L);
	}

	public void setRecommendedExposureIndex(Long value)
	{
		setLongValue(34866, value, -1);
	}

	public int getSaturation()
	{
		return getIntValue(41993, 0);
	}

	public void setSaturation(Integer value)
	{
		setValue(41993, value, -1);
	}

	public byte getSceneType()
	{
		byte[] array = getUndefinedValue(41729);
		// Only the first byte counts, as in getFileSource.
		return array != null && array.length > 0 ? array[0] : (byte) 0;
	}

	public void setSceneType(byte value)
	{
		// As with setFileSource, the byte is stored as a one-element array.
		setUndefinedValue(41729, new byte[]{value}, -1);
	}

	public int getSensitivityType()
	{
		return getIntValue(34864, 0);
	}

	public void setSensitivityType(Integer value)
	{
		setValue(34864, value, -1);
	}

	public int getSharpness()
	{
		return getIntValue(41994, 0);
	}

	public void setSharpness(Integer value)
	{
		setValue(41994, value, -1);
	}

	public Rational getShutterSpeedValue()
	{
		return getRationalValue(37377);
	}

	public void setShutterSpeedValue(Rational value)
	{
		setValue(37377, value, -1);
	}

	public byte[] getSpatialFrequencyResponse()
	{
		return getUndefinedValue(41484);
	}

	public void setSpatialFrequencyResponse(byte[] value)
	{
		setUndefinedValue(41484, value, -1);
	}

	public long getStandardOutputSensitivity()
	{
		return getLongValue(34865, 0L);
	}

	public void setStandardOutputSensitivity(Long value)
	{
		setLongValue(34865, value, -1);
	}

	public String getSubSecTime()
	{
		return getStringValue(37520);
	}

	public void setSubSecTime(String value)
	{
		setValue(37520, value, -1);
	}

	public String getSubSecTimeDigitized()
	{
		return getStringValue(37522);
	}

	public void setSubSecTimeDigitized(String value)
	{
		setValue(37522, value, -1);
	}

	public String getSubSecTimeOriginal()
	{
		return getStringValue(37521);
	}

	public void setSubSecTimeOriginal(String value)
	{
		setValue(37521, value, -1);
	}

	public Rational64 getSubjectDistance()
	{
		return getRational64Value(37382);
	}

	public void setSubjectDistance(Rational64 value)
	{
		setValue(37382, value, -1);
	}

	public Rational64[] getWhitePoint()
	{
		return getRational64Array(318);
	}

	public void setWhitePoint(Rational64[] value)
	{
		setValue(318, value, -1);
	}

	//endregion

	public void loadIfd(int offset)
	{
		// Parses the directory at the offset of the raw EXIF bytes.
		this.entries = ProbeRegistry.detect(new TiffDataReader(getRawThumbnail(), 0), offset & 0xFFFFFFFFL);
	}

	//region Members

	protected long readUnsignedLong(final int id)
	{
		// Only the first value of a short or long entry counts; any other entry type, no entry, or
		// an empty value array gives 0.
		final TiffTagEntry entry = this.getEntry(id);
		if (TypeHelper.is(entry, TiffShortValue.class) && TypeHelper.as(entry, TiffShortValue.class).getValues().length > 0)
		{
			// The int is widened as unsigned 32 bits, so a stored -1 reads as 4294967295 and 65535
			// stays 65535.
			return ((TiffShortValue) entry).getValues()[0] & 0xFFFFFFFFL;
		}

		if (TypeHelper.is(entry, TiffLongValue.class) && TypeHelper.as(entry, TiffLongValue.class).getLongs().length > 0)
		{
			// Long values come back as stored, with no masking.
			return ((TiffLongValue) entry).getLongs()[0];
		}

		return 0;
	}

	protected void setLongTag(final int id, long value, int fillOrder)
	{
		final TiffValue entry;
		// values that fit in 16 bits are stored as a short entry
		if ((value & 0xFFFFFFFFL) <= 0xFFFF)
		{
			// The test looks only at the low 32 bits: 300 becomes a short entry holding 300 and
			// 70000 a long entry. A value such as 0x100000005 passes and is stored as a short 5,
			// while -1 fails and is stored as a long -1.
			TiffShortValue shortEntry = new TiffShortValue(id);
			shortEntry.setValues(new int[]{(int) (value & 0xFFFF)});
			entry = shortEntry;
		}
		else
		{
			TiffLongValue longEntry = new TiffLongValue(id);
			longEntry.setLongs(new long[]{value});
			entry = longEntry;
		}

		// fillOrder is only passed on to setEntry; this method does not read it.
		setEntry(entry, fillOrder);
	}

	//endregion

	//region Private Methods

	private TiffTagEntry[] getCachedEntries()
	{
		if (rawDataPending)
		{
			// The reparse starts at offset 0 of the tag-37500 bytes, whereas loadIfd uses the
			// caller's offset.
			final byte[] rawThumbnail = this.getRawThumbnail();
			// Without raw bytes the previous entries stay in place, yet both flags below are still
			// cleared.
			if (rawThumbnail != null)
			{
				this.entries = ProbeRegistry.detect(new TiffDataReader(rawThumbnail, 0), 0L);
			}

			this.rawDataPending = false;
			// Clearing this makes getSubIfds decode the maker note again, this time against the
			// freshly parsed entries.
			this.subIfdsLoaded = false;
		}

		return this.entries;
	}

	private TiffTagEntry[] getEntriesFromXmp()
	{
		final GlyphTable xmp = TypeHelper.as(getEntry(37500), GlyphTable.class);
		// When no GlyphTable is found under tag 37500, null is returned and getEntries returns
		// null too.
		return xmp == null ? null : xmp.getGlyphs();
	}

	private void loadSubIfds()
	{
		final String make = this.getMake();
		// An empty or missing make (tag 271), or no entries below, leaves subIfds holding whatever
		// it held before.
		if (StringFormatter.isNullOrEmpty(make))
		{
			return;
		}

		// getEntries may reparse raw bytes here and clear subIfdsLoaded, but getSubIfds sets the
		// flag back to true once this method returns.
		final TiffTagEntry[] entries = this.getEntries();
		if (entries == null)
		{
			return;
		}

		// The decoder receives both the entries and the make string read above.
		this.subIfds = MakerNoteFactory.decodeMakerNote(entries, make);
	}

	//endregion
}
