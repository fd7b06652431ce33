/*
 * Holds the tag entries of one TIFF image directory together with encoding options kept outside
 * the tag list, and exposes typed getters and setters over those tags. Setters go through
 * getOrCreateTag, fill in the value and pass the entry to addTag, which keeps an ordered list and
 * an ID-keyed map in step and clears the cache used by getLongArrayTag. Getters look an ID up in
 * the map and cast to the expected value class, falling back to a default when the tag is missing
 * or stored with another type. Paths that change the tags lock the list first and then the map.
 * Some setters keep related tags consistent: strips against tiles, BitsPerSample with
 * SamplesPerPixel, and the resolution tags with the color space.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.geometry2.DrawingResource;
import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.geometry2.IccProfiles;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.Paint;
import com.aspose.drawing.internal.imaging2.ResolutionSetting;
import com.aspose.drawing.internal.intmap.IntKeyedList;
import com.aspose.drawing.internal.lists.LongList;
import com.aspose.drawing.internal.tagfactories.SpareFactory;
import com.aspose.drawing.internal.tagfactories.Type13Factory;
import com.aspose.drawing.internal.tagfactories.Type1Factory;
import com.aspose.drawing.internal.tagfactories.Type2Factory;
import com.aspose.drawing.internal.tagfactories.Type3Factory;
import com.aspose.drawing.internal.tagfactories.Type4Factory;
import com.aspose.drawing.internal.tagfactories.Type5Factory;
import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.ExifIfdPointer;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff4.AlphaMode;
import com.aspose.drawing.internal.tiff4.Compression;
import com.aspose.drawing.internal.tiff4.DitheringMethod;
import com.aspose.drawing.internal.tiff4.FillOrder;
import com.aspose.drawing.internal.tiff4.Orientation;
import com.aspose.drawing.internal.tiff4.PhotometricInterpretation;
import com.aspose.drawing.internal.tiff4.PlanarConfiguration;
import com.aspose.drawing.internal.tiff4.PredictorType;
import com.aspose.drawing.internal.tiff4.ResolutionUnit;
import com.aspose.drawing.internal.tiff4.SubfileType;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.tiffvalidation.BaselineValidator;
import com.aspose.drawing.internal.tiffvalidation.CompressedSampleValidator;
import com.aspose.drawing.internal.tiffvalidation.PhotometricValidator;
import com.aspose.drawing.internal.tiffvalidation.RgbPlanarValidator;
import com.aspose.drawing.internal.tiffvalidation.RgbValidator;
import com.aspose.drawing.internal.tiffvalidation.TiffValidator;
import com.aspose.drawing.internal.tiffvalue.TiffAsciiValue;
import com.aspose.drawing.internal.tiffvalue.TiffByteValue;
import com.aspose.drawing.internal.tiffvalue.TiffIfdValue;
import com.aspose.drawing.internal.tiffvalue.TiffLong8Value;
import com.aspose.drawing.internal.tiffvalue.TiffLongValue;
import com.aspose.drawing.internal.tiffvalue.TiffRationalValue;
import com.aspose.drawing.internal.tiffvalue.TiffShortValue;
import com.aspose.drawing.internal.tiffvalue.UnknownTiffDataType;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Extends the shared image options with TIFF-specific state. The tag set is the main data, and the
 * fields below hold options kept beside it, such as quality, transparency and the predictor mode
 * that createValidator reads.
 */
public class TiffTagSet extends ImageOptionsBase implements DrawingResource {
    /**
     * Shared template color. Only copies of it are handed out, both for colorValue and from
     * getBackgroundColor, so the static instance is not returned to callers.
     */
    private static final ArgbColor defaultBackground = ArgbColor.knownColor164();

    /**
     * Maps each tag ID to its entry and answers hasTag, containsTag and getTag. Every add and
     * remove path updates it together with the list.
     */
    private final IntKeyedList<TiffTagEntry> tagCache = new IntKeyedList<TiffTagEntry>();
    /**
     * Keeps entries in insertion order, which getTags and getTagsReadOnly expose. A value replaced
     * on an entry of the same type keeps its position. An entry re-created with a new data type is
     * removed and appended at the end.
     */
    private final List<TiffTagEntry> tags = new List<TiffTagEntry>();

    /**
     * Caches unsigned long arrays by tag ID for getLongArrayTag. invalidateCache empties it on
     * every addTag.
     */
    private final IntKeyedList<long[]> longCache = new IntKeyedList<long[]>();
    /**
     * Background color owned by this instance. setBackgroundColor copies into it instead of
     * keeping the caller's object.
     */
    private final ArgbColor colorValue = defaultBackground.copy();

    /**
     * Byte order value kept with the options. It is not stored as a tag, and only the
     * constructors, getter and setter touch it here.
     */
    private int byteOrder;

    /**
     * Set by setSource from the palette's alpha flag. buildPalette passes it to ArgbPalette,
     * because the color map itself carries no alpha.
     */
    private boolean hasAlpha2;
    private boolean autoDetect;
    private int maxBufferSize;
    private int predictorMode;
    /**
     * False until getLongArrayTag fills longCache. It is cleared together with the cache.
     */
    private boolean longCacheValid;
    private int quality;
    private boolean transparent;
    /**
     * Holds the directory given to setMetadata and returned by getMetadata3. The copy constructor
     * shares the same instance.
     */
    private TiffDirectory colorProfile;

    {
        // Runs before every constructor body, so constructors that do not assign these fields
        // start from these values.
        autoDetect = false;
        byteOrder = 18761;
        longCacheValid = false;
        // 100 * 1024 * 1024 = 104,857,600. setMaxBufferSize keeps the current value when given
        // zero or less.
        maxBufferSize = 100 * 1024 * 1024;
        predictorMode = 1;
        transparent = false;
    }

    /**
     * Passes the same byte order value that the initializer sets.
     */
    public TiffTagSet(int type) {
        this(type, 18761);
    }

    /**
     * Builds a preset from a numeric type. Each listed case writes the compression, photometric,
     * bits-per-sample and extra-sample tags it needs. Type 13 and any unlisted type keep only the
     * photometric tag written first, with no compression tag, so getCompression then reports its
     * default of 1.
     */
    public TiffTagSet(int type, int byteOrder) {
        // Written before the switch so every preset has this tag. Cases that need another
        // interpretation overwrite it through the same setter, which reuses the existing short
        // entry.
        setPhotometricInterpretation(0);

        switch (type) {
        case 1:
            setCompression(5);
            break;
        case 2:
            setCompression(5);
            setPhotometricInterpretation(2);
            // setBitsPerSample also writes SamplesPerPixel as the array length, here 3.
            setBitsPerSample(new int[] {8, 8, 8});
            break;
        case 3:
            setCompression(5);
            setPhotometricInterpretation(2);
            setBitsPerSample(new int[] {8, 8, 8, 8});
            // The fourth sample is marked as an extra sample. One extra value against four
            // BitsPerSample values and four samples passes the length checks in getExtraSamples.
            setExtraSample(2);
            break;
        case 4:
            setCompression(5);
            setPhotometricInterpretation(5);
            setBitsPerSample(new int[] {8, 8, 8, 8});
            break;
        case 5:
            setCompression(3);
            break;
        case 6:
            setCompression(4);
            break;
        case 7:
            setCompression(8);
            break;
        case 8:
            setCompression(8);
            setPhotometricInterpretation(2);
            setBitsPerSample(new int[] {8, 8, 8});
            break;
        case 9:
            setCompression(8);
            setPhotometricInterpretation(2);
            setBitsPerSample(new int[] {8, 8, 8, 8});
            setExtraSample(2);
            break;
        case 10:
            setCompression(2);
            break;
        case 11:
            setCompression(7);
            setPhotometricInterpretation(2);
            setBitsPerSample(new int[] {8, 8, 8});
            break;
        case 12:
            setCompression(7);
            setPhotometricInterpretation(6);
            setBitsPerSample(new int[] {8, 8, 8});
            break;
        case 14:
            setPhotometricInterpretation(2);
            setBitsPerSample(new int[] {8, 8, 8});
            break;
        case 15:
            setPhotometricInterpretation(2);
            setBitsPerSample(new int[] {8, 8, 8, 8});
            setExtraSample(2);
            break;
        default:
            break;
        }

        // When photometric 5 is chosen and no ICC profile is present, the default CMYK profile is
        // embedded.
        if ((getPhotometricInterpretation() == 5)
                && (getIccProfileStream() == null)) {
            // Runs only for this interpretation and only when no profile was set yet. The bytes
            // are stored as a byte tag through setIccProfile.
            setIccProfile(IccProfiles.getCmykProfile().getData());
        }

        // Assigned after the presets. None of the preset setters reads the byte order.
        this.byteOrder = byteOrder;
        // Goes through the range-checked setter; 75 lies within 1 to 100.
        setQuality(75);
    }

    /**
     * Copies each tag entry with copy(), so edits to this set's entries do not reach the source.
     * The remaining option objects are passed to the same setters the public API uses.
     */
    public TiffTagSet(TiffTagSet obj) {
        super(obj);

        if (!obj.tags.isEmpty()) {
            copyTagsFrom(obj.tags);
        }

        byteOrder = obj.byteOrder;
        hasAlpha2 = obj.hasAlpha2;
        autoDetect = obj.autoDetect;
        obj.colorValue.copyTo(colorValue);
        maxBufferSize = obj.maxBufferSize;
        predictorMode = obj.predictorMode;

        Paint sourceStream = obj.getSourceStream();
        if (sourceStream != null) {
            setSourceStream(sourceStream);
        }

        // The tags are already copied at this point. setColorSpace rewrites both resolution tags
        // from the color space values, converted through Rational64.approximateFloat.
        ResolutionSetting colorSpace = obj.getColorSpace();
        if (colorSpace != null) {
            setColorSpace(colorSpace);
        }

        ViewState resources = obj.getResources();
        if (resources != null) {
            setResources(resources);
        }

        // getSource rebuilds the palette from the source's color map. setSource then writes the
        // map again using the BitsPerSample copied above, and sets hasAlpha2 from that palette.
        ColorPalette2 palette = obj.getSource();
        if (palette != null) {
            setSource(palette);
        }

        // setMetadata is overridden below to assign colorProfile. The direct assignment after it
        // sets the field from the source again.
        setMetadata(obj.getMetadata());

        colorProfile = obj.colorProfile;
        quality = obj.quality;
        transparent = obj.transparent;

        setFlags(obj.getFlags());
    }

    /**
     * Copies each given entry through copyTagsFrom. A null element throws NullPointerException on
     * its copy() call. Quality is set to 75, as in the preset constructor, and the other fields
     * keep their initializer values.
     */
    public TiffTagSet(TiffTagEntry[] tagsToCopy) {
        if (tagsToCopy == null) {
            throw new ArgumentNullException("tags");
        }

        copyTagsFrom(SystemArray.fromArray(tagsToCopy));
        setQuality(75);
    }

    /**
     * Counts entries that are non-null, are not UnknownTiffDataType and report a value; a null
     * array gives 0. Example: {entry with a value, null, entry without a value} gives 1.
     */
    public static int countValidTags(TiffTagEntry[] tags) {
        int count = 0;

        if (tags != null) {
            for (TiffTagEntry entry : tags) {
                if (entry != null && !TypeHelper.isInstance(entry, UnknownTiffDataType.class) && entry.hasValue()) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Predictor mode 0 selects BaselineValidator whatever the other tags hold. Otherwise
     * compression 7 picks a validator by photometric interpretation 1, 2 or 6. Every other
     * combination uses TiffValidator.
     */
    static PhotometricValidator createValidator(TiffTagSet tagSet) {
        PhotometricValidator rgbValidator;
        if (tagSet.predictorMode == 0) {
            rgbValidator = new BaselineValidator(tagSet);
        } else if (tagSet.getCompression() == 7) {
            switch (tagSet.getPhotometricInterpretation()) {
            case 1:
                rgbValidator = new CompressedSampleValidator(tagSet);
                break;
            case 2:
                rgbValidator = new RgbValidator(tagSet);
                break;
            case 6:
                rgbValidator = new RgbPlanarValidator(tagSet);
                break;
            default:
                rgbValidator = new TiffValidator(tagSet);
                break;
            }
        } else {
            rgbValidator = new TiffValidator(tagSet);
        }

        return rgbValidator;
    }

    /**
     * Uses java.lang.reflect.Array so one check covers both int[] and long[] arguments. The length
     * must match exactly; for example, three samples per pixel require three values.
     */
    private static void validateArrayLength(Object array, int expectedLength) {
        if (array == null) {
            throw new ArgumentNullException("ARRAY");
        }

        if (Array.getLength(array) != expectedLength) {
            throw new ArgumentOutOfRangeException("ARRAY",
                    "The array length is not valid. Expected length equal to samples per pixel.");
        }
    }

    /**
     * Locks the list, the same object that the changing paths lock first.
     */
    public final int getTagCount() {
        synchronized (tags) {
            return tags.size();
        }
    }

    public int getPredictorMode() {
        return predictorMode;
    }

    /**
     * No range check is made here; createValidator treats only 0 specially.
     */
    public void setPredictorMode(int value) {
        predictorMode = value;
    }

    @Deprecated
    public int getMaxBufferSize() {
        return maxBufferSize;
    }

    @Deprecated
    public void setMaxBufferSize(int value) {
        maxBufferSize = value > 0 ? value : maxBufferSize;
    }

    public boolean isAutoDetect() {
        return autoDetect;
    }

    public void setAutoDetect(boolean value) {
        autoDetect = value;
    }

    /**
     * Without an extra samples tag the color is treated as opaque. The empty color maps to a copy
     * of the default, and any other color has its alpha forced to 0xFF, so 0x80112233 becomes
     * 0xFF112233. With the tag present, the stored color is returned with the alpha it was given.
     */
    public ArgbColor getBackgroundColor() {
        ArgbColor bgColor = colorValue;

        if (!hasExtraSamplesTag()) {
            if (ArgbColor.isSameValue(bgColor, ArgbColor.empty())) {
                bgColor = defaultBackground.copy();
            } else {
                bgColor = ArgbColor.fromArgb(0xFF000000 | bgColor.toArgb());
            }
        }

        return bgColor;
    }

    public void setBackgroundColor(ArgbColor value) {
        // Calls copyTo on the argument, so a null value throws NullPointerException.
        value.copyTo(colorValue);
    }

    /**
     * Passes true to the chosen validator and returns its result. validate passes false and
     * ignores the result.
     */
    public boolean isValid() {
        return checkValidity(true);
    }

    /**
     * Reads the tag as shorts and defaults to {2, 2} when it is absent. Each factor is checked on
     * its low 16 bits.
     */
    public int[] getYCbCrSubsampling() {
        int[] values = readIntTag(530);
        if (values == null) {
            values = new int[] {2, 2};
        }

        // A stored array of any other length fails before the factor checks run. This includes
        // arrays written through setYCbCrSubsampling, which only rejects null.
        if (values.length != 2) {
            throw new TiffInvalidStateException("Invalid field length. YCbCrSubsampling field must consist of two values.");
        }

        // Each subsampling factor must be 1, 2 or 4
        if ((((values[0] & 0xffff) != 1) && ((values[0] & 0xffff) != 2) && ((values[0] & 0xffff) != 4))
                || (((values[1] & 0xffff) != 1) && ((values[1] & 0xffff) != 2) && ((values[1] & 0xffff) != 4))) {
            throw new TiffInvalidStateException(StringFormatter.format("Invalid YCbCrSubsampling value [{0},{1}]",
                    new Object[] {values[0], values[1]}));
        }

        // Example: {2, 1} passes, while {1, 2} throws because the vertical factor exceeds the
        // horizontal one.
        if ((values[1] & 0xffff) > (values[0] & 0xffff)) {
            throw new TiffInvalidStateException(
                    StringFormatter.format("YCbCrSubsampleVert={0} shall always be less than or equal to YCbCrSubsampleHoriz={1}",
                            new Object[] {values[1], values[0]}));
        }

        return values;
    }

    public void setYCbCrSubsampling(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("VALUE");
        }

        storeIntTag(530, value);
    }

    /**
     * Returns null unless the photometric interpretation is 6. Otherwise it returns a copy of the
     * three stored rationals, or 299/1000, 587/1000 and 114/1000 when the tag is absent.
     */
    public Rational64[] getLumaCoefficients() {
        if (getPhotometricInterpretation() != 6) {
            return null;
        }

        Rational64[] coefficients = readRationalArray(529);
        if (coefficients == null) {
            return new Rational64[] {new Rational64(299L, 1000L), new Rational64(587L, 1000L), new Rational64(114L, 1000L)};
        }

        if (coefficients.length != 3) {
            throw new TiffInvalidStateException("Invalid count of rational coefficient values. Must be equal to 3.");
        }

        return coefficients;
    }

    /**
     * Applies the same count rule as the getter, but throws before anything is stored.
     */
    public void setLumaCoefficients(Rational64[] value) {
        if (value == null) {
            throw new ArgumentNullException("VALUE");
        }

        if (value.length != 3) {
            throw new TiffInvalidStateException("Invalid count of rational coefficient values. Must be equal to 3.");
        }

        storeRationals(529, value);
    }

    /**
     * Needs both the tile width and the tile length tags. The strip and tile offset and byte-count
     * setters use this to decide whether they write at all.
     */
    public boolean isTiled() {
        return hasTag(322) && hasTag(323);
    }

    // Get/Set the name of the person who created the image
    public String getArtist() {
        return readStringTag(315);
    }

    // Get/Set the name of the person who created the image
    public void setArtist(String value) {
        storeStringTag(315, value);
    }

    /**
     * Same lookup as containsTag; both lock only the map.
     */
    public boolean hasTag(int tagId) {
        synchronized (tagCache) {
            return tagCache.containsKey(tagId);
        }
    }

    public int getByteOrder() {
        return byteOrder;
    }

    public void setByteOrder(int value) {
        byteOrder = value;
    }

    // Get/Set the color profile
    public byte[] getIccProfile() {
        return readByteValues(34675);
    }

    // Get/Set the color profile
    public void setIccProfile(byte[] value) {
        // A null value removes the tag instead of storing an empty byte tag.
        if (value != null) {
            storeByteTag(34675, value);
        } else {
            removeTags(34675);
        }
    }

    /**
     * Returns null when the tag is absent. The constructor relies on that null to decide whether
     * to embed the default profile.
     */
    public MemoryStream getIccProfileStream() {
        MemoryStream stream = null;

        byte[] bytes = readByteValues(34675);
        if (bytes != null) {
            stream = new MemoryStream(bytes);
        }

        return stream;
    }

    // Get/Set the transparent property
    public final boolean isTransparent() {
        return transparent;
    }

    public final void setTransparent(boolean value) {
        transparent = value;
    }

    /**
     * A missing tag gives {1}. A stored array shorter than the SamplesPerPixel count is padded
     * with its first value, so {8} with three samples becomes {8, 8, 8}. A longer array is
     * returned unchanged.
     */
    public int[] getBitsPerSample() {
        int[] bitsPerSample = readIntTag(258);
        if (bitsPerSample == null) {
            return new int[] {1};
        }

        int samplesCount = getSamplesPerPixel() & 0xffff;
        if (bitsPerSample.length < samplesCount) {
            bitsPerSample = Arrays.copyOf(bitsPerSample, samplesCount);

            int reference = bitsPerSample[0];
            Arrays.fill(bitsPerSample, 1, bitsPerSample.length, reference);
        }

        return bitsPerSample;
    }

    /**
     * Also writes SamplesPerPixel as the array length, with no enum check, so the two tags stay
     * consistent when set through here. An empty array is rejected.
     */
    public void setBitsPerSample(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("VALUE");
        }

        if (value.length == 0) {
            throw new ArgumentOutOfRangeException("VALUE", "At least single array value must be specified.");
        }

        storeIntTag(258, value);
        storeEnumInt(277, null, value.length & 0xffff);
    }

    // Get/Set the ExtraSamples property
    public final int[] getExtraSamples() {
        // Returns null when the tag is absent. It throws when BitsPerSample is missing, or when
        // the extra count exceeds the BitsPerSample length or the SamplesPerPixel count. For
        // example, two extras with {8, 8, 8, 8} and four samples pass, while five extras fail.
        int[] extraSamples = readIntTag(338);

        if (extraSamples != null) {
            int[] bitsPerSample = readIntTag(258);
            int extraCount = extraSamples.length;

            if ((bitsPerSample == null || bitsPerSample.length < extraCount)
                    || extraCount > (getSamplesPerPixel() & 0xffff)) {
                throw new TiffInvalidStateException(StringFormatter.format(
                        "Invalid length of extra components. ExtraSamples.Length = {0}", new Object[] {extraCount}));
            }
        }

        return extraSamples;
    }

    /**
     * Null removes the tag. An empty array is rejected rather than stored.
     */
    public void setExtraSamples(int[] value) {
        if (value == null) {
            removeTag(338);
        } else {
            if (value.length == 0) {
                throw new ArgumentOutOfRangeException("VALUE", "At least single array value must be specified.");
            }

            storeIntTag(338, value);
        }
    }

    /**
     * Uses the entry's value count, not its values, and gives 0 when the tag is absent; a stored
     * {2} gives 1.
     */
    public final long getExtraSampleCount() {
        return getTagLongValue(338) & 0xFFFFFFFFL;
    }

    /**
     * Returns the low 16 bits of the first stored short, or 1 when the tag is absent.
     */
    public int getCompression() {
        return getIntTagOrDefault(259, 1) & 0xffff;
    }

    /**
     * The value must be defined in the Compression enum, or ArgumentOutOfRangeException is thrown.
     */
    public void setCompression(int value) {
        storeEnumInt(259, TypeHelper.typeOf(Compression.class), value);
    }

    // Get/Set the TIFF image quality
    public final int getQuality() {
        return quality;
    }

    // Get/Set the TIFF image quality
    public final void setQuality(int value) {
        if ((value > 100) || (value < 1)) {
            throw new ArgumentOutOfRangeException("Quality must be between 1 and 100.");
        }

        quality = value;
    }

    // Get/Set the Copyright
    public String getCopyright() {
        return readStringTag(33432);
    }

    // Get/Set the Copyright
    public void setCopyright(String value) {
        storeStringTag(33432, value);
    }

    // Get/Set the Colormap
    public int[] getColorMap() {
        return readIntTag(320);
    }

    // Get/Set the Colormap
    public void setColorMap(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("VALUE");
        }

        if ((getSamplesPerPixel() & 0xffff) != 1) {
            throw new TiffInvalidStateException("The color map may be defined for samples per pixel equal to 1 only.");
        }

        int bitsPerSample = getTotalBitsPerSample();
        if (bitsPerSample == 0) {
            throw new TiffInvalidStateException("The bits per sample are not defined.");
        }

        // The sample count must be exactly one, and bits is the sum from getTotalBitsPerSample.
        // Bits of 8 require 768 values and bits of 4 require 48.
        if (value.length != TypeHelper.toInt(3.0 * MathUtil.pow(2.0, bitsPerSample))) {
            throw new ArgumentOutOfRangeException("VALUE",
                    "The array length must correspond to the following formula: 3 * (2**BitsPerSample).");
        }

        storeIntTag(320, value);
    }

    /**
     * Rebuilt from the color map on every call, so each call returns a new palette, or null when
     * there is no map.
     */
    @Override
    public ColorPalette2 getSource() {
        return buildPalette();
    }

    @Override
    public void setSource(ColorPalette2 value) {
        // A null or empty palette removes the color map tag.
        if (value == null || value.getCount() == 0) {
            removeTag(320);
        } else {
            int[] colors = value.getArgbEntries();
            int colorsCount = value.getCount();

            // getBitsPerSample defaults to {1}, so this check trips only when the stored sample
            // sizes sum to 0.
            int bitsPerSample = getTotalBitsPerSample();
            if (bitsPerSample == 0) {
                throw new TiffInvalidStateException(
                        "The bits per sample are not defined. Please specify the BitsPerSample first.");
            }

            // Uses a planar layout: reds fill the first mapLength entries, greens the next block
            // and blues the last. Bits of 4 give mapLength 16 and a 48-value array, and color
            // 0xFF112233 at index 0 writes 0x11 at 0, 0x22 at 16 and 0x33 at 32. Colors past
            // mapLength are dropped, missing ones stay 0, and alpha is not stored.
            int mapLength = TypeHelper.toInt(MathUtil.pow(2.0, bitsPerSample));
            int[] palette = new int[3 * mapLength];

            int minColors = MathUtil.min(colorsCount, mapLength);
            for (int l = 0; l < minColors; l++) {
                int currentColor = colors[l];
                int red = (currentColor >> 16) & 0xff;
                int green = (currentColor >> 8) & 0xff;
                int blue = (currentColor >> 0) & 0xff;

                palette[l] = (byte) (red) & 0xff;
                palette[l + mapLength] = (byte) (green) & 0xff;
                palette[l + 2 * mapLength] = (byte) (blue) & 0xff;
            }

            // Goes through setColorMap, so its samples-per-pixel and length checks apply. A
            // palette set on a multi-sample image throws here, after the map has been built.
            setColorMap(palette);
            // Recorded after the map is written, so buildPalette can restore the alpha flag.
            hasAlpha2 = value.hasAlpha();
        }
    }

    // Get/Set the DateTime
    public String getDateTime() {
        return readStringTag(306);
    }

    // Get/Set the DateTime
    public void setDateTime(String value) {
        storeStringTag(306, value);
    }

    // Get/Set the DocumentName
    public String getDocumentName() {
        return readStringTag(269);
    }

    // Get/Set the DocumentName
    public void setDocumentName(String value) {
        storeStringTag(269, value);
    }

    /**
     * Reads only the first value, and gives 0 when the tag is absent.
     */
    public int getExtraSample() {
        return getIntTagOrDefault(338, 0) & 0xffff;
    }

    public void setExtraSample(int value) {
        storeEnumInt(338, TypeHelper.typeOf(AlphaMode.class), value);
    }

    /**
     * 65535 acts as the missing-tag marker. The result is false when the tag is absent or its
     * first value is 65535, and true otherwise, including for a value of 0.
     */
    public boolean hasExtraSamples() {
        return 65535 != (getIntTagOrDefault(338, 65535) & 0xffff);
    }

    // Get/Set the FillOrder
    public int getFillOrder() {
        return getIntTagOrDefault(266, 1) & 0xffff;
    }

    // Get/Set the FillOrder
    public void setFillOrder(int value) {
        storeEnumInt(266, TypeHelper.typeOf(FillOrder.class), value);
    }

    // Defines a pair of method used to halftone
    public int[] getHalftoneHints() {
        return readIntTag(321);
    }

    // Defines a pair of method used to halftone
    public void setHalftoneHints(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("VALUE");
        }

        if (value.length != 2) {
            throw new ArgumentOutOfRangeException("VALUE", "Halftone hints array length must be equal to 2.");
        }

        storeIntTag(321, value);
    }

    // Get/Set the ImageDescription
    public String getImageDescription() {
        return readStringTag(270);
    }

    // Get/Set the ImageDescription
    public void setImageDescription(String value) {
        storeStringTag(270, value);
    }

    // Get/Set the InkNames
    public String getInkNames() {
        return readStringTag(333);
    }

    // Get/Set the InkNames
    public void setInkNames(String value) {
        storeStringTag(333, value);
    }

    // Get/Set the Make
    public String getMake() {
        return readStringTag(271);
    }

    // Get/Set the Make
    public void setMake(String value) {
        storeStringTag(271, value);
    }

    // Get/Set the MaxSampleValue; defaults to 2**BitsPerSample - 1 for each sample
    public int[] getMaxSampleValues() {
        int[] maxSampleValues = readIntTag(281);
        if (maxSampleValues == null) {
            int[] bitsPerSample = getBitsPerSample();

            maxSampleValues = new int[bitsPerSample.length];
            for (int i = 0; i < bitsPerSample.length; i++) {
                // Goes through getBitsPerSample, so its padding to the sample count applies here
                // too. Each result is masked to 16 bits: 8 bits give 255 and 1 bit gives 1.
                maxSampleValues[i] = TypeHelper.toInt(MathUtil.pow(2.0, (bitsPerSample[i]) & 0xFFFFL)) - 1 & 0xffff;
            }
        }

        return maxSampleValues;
    }

    public void setMaxSampleValues(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("VALUE");
        }

        if (value.length != (getSamplesPerPixel() & 0xffff)) {
            throw new ArgumentOutOfRangeException("VALUE",
                    "The array length must correspond to the samples per pixel count.");
        }

        storeIntTag(281, value);
    }

    /**
     * A missing tag gives zeros, one per sample.
     */
    public int[] getMinSampleValues() {
        int[] minSampleValues = readIntTag(280);

        if (minSampleValues == null) {
            minSampleValues = new int[getSamplesPerPixel()];
        }

        return minSampleValues;
    }

    public void setMinSampleValues(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("VALUE");
        }

        if (value.length != (getSamplesPerPixel() & 0xffff)) {
            throw new ArgumentOutOfRangeException("VALUE",
                    "The array length must correspond to the samples per pixel count.");
        }

        storeIntTag(280, value);
    }

    // Get/Set the Model
    public String getModel() {
        return readStringTag(272);
    }

    // Get/Set the Model
    public void setModel(String value) {
        storeStringTag(272, value);
    }

    // Get/Set the Orientation
    public int getOrientation() {
        return getIntTagOrDefault(274, 1) & 0xffff;
    }

    // Get/Set the Orientation
    public void setOrientation(int value) {
        storeEnumInt(274, TypeHelper.typeOf(Orientation.class), value);
    }

    // Get/Set the PageName
    public String getPageName() {
        return readStringTag(285);
    }

    // Get/Set the PageName
    public void setPageName(String value) {
        storeStringTag(285, value);
    }

    // Get/Set the PageNumber
    public int[] getPageNumber() {
        return readIntTag(297);
    }

    // Get/Set the PageNumber
    public void setPageNumber(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("VALUE");
        }

        if (value.length != 2) {
            throw new ArgumentOutOfRangeException("VALUE",
                    "Expected 2 values in the array: PageNumber[0] is the page number and PageNumber[1] is the total number of pages in the document.");
        }

        storeIntTag(297, value);
    }

    /**
     * 0xFFFF marks a missing tag, and getDefaultPhotometric then derives the value from the sample
     * layout. A stored 65535 is treated the same way.
     */
    public int getPhotometricInterpretation() {
        int value = getIntTagOrDefault(262, 65535) & 0xffff;
        return value != 0xFFFF ? value : getDefaultPhotometric();
    }

    public void setPhotometricInterpretation(int value) {
        storeEnumInt(262, TypeHelper.typeOf(PhotometricInterpretation.class), value);
    }

    public int getPlanarConfiguration() {
        return getIntTagOrDefault(284, 1) & 0xffff;
    }

    public void setPlanarConfiguration(int value) {
        storeEnumInt(284, TypeHelper.typeOf(PlanarConfiguration.class), value);
    }

    public int getResolutionUnit() {
        return getIntTagOrDefault(296, 2) & 0xffff;
    }

    public void setResolutionUnit(int value) {
        storeEnumInt(296, TypeHelper.typeOf(ResolutionUnit.class), value);
    }

    /**
     * Read through getUnsignedLongTag, which accepts any array-valued entry. storeLongValues may
     * store this value as shorts or as longs, depending on its size.
     */
    public long getRowsPerStrip() {
        return getUnsignedLongTag(278, 0L);
    }

    /**
     * Strip and tile layouts exclude each other. Setting rows per strip first removes tile width,
     * tile length, tile offsets and tile byte counts.
     */
    public void setRowsPerStrip(long value) {
        removeTags(322, 323, 324, 325);
        storeLongValues(278, new long[] {value}, false);
    }

    public long getTileWidth() {
        return getUnsignedLongTag(322, 0L);
    }

    /**
     * Removes rows per strip, strip offsets and strip byte counts. isTiled becomes true only once
     * the tile length is set as well.
     */
    public void setTileWidth(long value) {
        removeTags(278, 273, 279);
        storeLongValues(322, new long[] {value}, false);
    }

    public long getTileLength() {
        return getUnsignedLongTag(323, 0L);
    }

    public void setTileLength(long value) {
        removeTags(278, 273, 279);
        storeLongValues(323, new long[] {value}, false);
    }

    /**
     * A missing tag gives one value of 1 per sample. Otherwise the result is a new array holding
     * the stored values masked to 16 bits.
     */
    public int[] getSampleFormats() {
        int[] sampleFormats = readIntTag(339);

        if (sampleFormats == null) {
            sampleFormats = new int[getSamplesPerPixel()];
            Arrays.fill(sampleFormats, 1);
        } else {
            int[] values = new int[sampleFormats.length];
            for (int i = 0; i < sampleFormats.length; i++) {
                values[i] = sampleFormats[i] & 0xffff;
            }

            sampleFormats = values;
        }

        return sampleFormats;
    }

    /**
     * The copy is taken after the length check, so the array handed to storeIntTag is not the
     * caller's.
     */
    public void setSampleFormats(int[] value) {
        validateArrayLength(value, getSamplesPerPixel() & 0xffff);

        int[] newAry = new int[value.length];
        System.arraycopy(value, 0, newAry, 0, value.length);

        storeIntTag(339, newAry);
    }

    /**
     * Unlike most getters this value is not masked; callers apply 0xffff themselves.
     */
    public int getSamplesPerPixel() {
        return getIntTagOrDefault(277, 1);
    }

    /**
     * Each sample defaults to 0xFFFFFFFF when the tag is absent.
     */
    public long[] getSMaxSampleValues() {
        return getLongTagOrDefault(341, 0xFFFFFFFFL, getSamplesPerPixel() & 0xffff);
    }

    /**
     * Stored with extendable set. Values all at most 0xFF become a byte tag, values up to 0xFFFF a
     * short tag, and larger ones a long tag; readLongValues reads any of these.
     */
    public void setSMaxSampleValues(long[] value) {
        validateArrayLength(value, getSamplesPerPixel() & 0xffff);
        storeLongValues(341, value, true);
    }

    public long[] getSMinSampleValues() {
        return getLongTagOrDefault(340, 0L, getSamplesPerPixel() & 0xffff);
    }

    public void setSMinSampleValues(long[] value) {
        validateArrayLength(value, getSamplesPerPixel() & 0xffff);
        storeLongValues(340, value, true);
    }

    public String getSoftware() {
        return readStringTag(305);
    }

    public void setSoftware(String value) {
        storeStringTag(305, value);
    }

    public long[] getStripByteCounts() {
        return readLongValues(279);
    }

    /**
     * Does nothing while the set is tiled. Otherwise it drops tile offsets and tile byte counts
     * before storing.
     */
    public void setStripByteCounts(long[] value) {
        if (!isTiled()) {
            removeTags(324, 325);
            storeLongValues(279, value, false);
        }
    }

    public long[] getStripOffsets() {
        return readLongValues(273);
    }

    public void setStripOffsets(long[] value) {
        if (!isTiled()) {
            removeTags(324, 325);
            storeLongValues(273, value, false);
        }
    }

    public long[] getTileByteCounts() {
        return readLongValues(325);
    }

    /**
     * Acts only while isTiled holds, so setTileWidth and setTileLength must come first. It removes
     * strip offsets and strip byte counts before storing.
     */
    public void setTileByteCounts(long[] value) {
        if (isTiled()) {
            removeTags(273, 279);
            storeLongValues(325, value, false);
        }
    }

    public long[] getTileOffsets() {
        return readLongValues(324);
    }

    public void setTileOffsets(long[] value) {
        if (isTiled()) {
            removeTags(273, 279);
            storeLongValues(324, value, false);
        }
    }

    /**
     * getLongTag reads only long-typed entries, so an entry stored with a short type yields 0.
     */
    public long getSubfileType() {
        return getLongTag(254, 0L) & 0xFFFFFFFFL;
    }

    public void setSubfileType(long value) {
        storeEnumLong(254, TypeHelper.typeOf(SubfileType.class), value);
    }

    public String getTargetPrinter() {
        return readStringTag(337);
    }

    public void setTargetPrinter(String value) {
        storeStringTag(337, value);
    }

    public int getThreshholding() {
        return getIntTagOrDefault(263, 1) & 0xffff;
    }

    public void setThreshholding(int value) {
        storeEnumInt(263, TypeHelper.typeOf(DitheringMethod.class), value);
    }

    /**
     * Reads the second PageNumber value. It gives 0 when the tag is missing, is not short-typed,
     * or holds fewer than two values.
     */
    public int getTotalPages() {
        TiffShortValue pageNumber = TypeHelper.castAs(getTag(297), TiffShortValue.class);
        int totalPages = 0;
        if (pageNumber != null && pageNumber.getValues() != null && pageNumber.getValues().length > 1) {
            totalPages = (pageNumber.getValues()[1]);
        }

        return totalPages;
    }

    public Rational64 getXPosition() {
        return readRationalTag(286);
    }

    public void setXPosition(Rational64 value) {
        storeRational(286, value);
    }

    @Override
    public ResolutionSetting getColorSpace() {
        return super.getColorSpace();
    }

    /**
     * Writes both resolution tags from the color space, and null removes them. The superclass
     * setter runs first, so the syncColorSpace calls made by the resolution setters update this
     * same object with the rational approximations.
     */
    @Override
    public void setColorSpace(ResolutionSetting value) {
        super.setColorSpace(value);

        if (value != null) {
            setXResolution(Rational64.approximateFloat(value.getHorizontalResolution()));
            setYResolution(Rational64.approximateFloat(value.getVerticalResolution()));
        } else {
            setXResolution((Rational64) null);
            setYResolution((Rational64) null);
        }
    }

    public Rational64 getXResolution() {
        return readRationalTag(282);
    }

    /**
     * Stores the tag, then pushes both values into the color space only when the Y resolution is
     * also present.
     */
    public void setXResolution(Rational64 value) {
        storeRational(282, value);
        syncColorSpace(value, getYResolution());
    }

    public Rational64 getYPosition() {
        return readRationalTag(287);
    }

    public void setYPosition(Rational64 value) {
        storeRational(287, value);
    }

    public Rational64 getYResolution() {
        return readRationalTag(283);
    }

    public void setYResolution(Rational64 value) {
        storeRational(283, value);
        syncColorSpace(getXResolution(), value);
    }

    public long getT4Options() {
        return getLongTag(292, 0L) & 0xFFFFFFFFL;
    }

    /**
     * Photometric 0 and 1 always get the default palette. Other interpretations use the superclass
     * palette, falling back to the default only when sample sizes sum to less than 24. With no
     * superclass palette, {8, 8} gives the default while {8, 8, 8} gives null.
     */
    @Override
    public ColorPalette2 getSourceCopy() {
        switch (getPhotometricInterpretation()) {
        case 0:
        case 1:
            return PaletteFactory.getDefault();
        default:
            ColorPalette2 pal = super.getSourceCopy();
            if (pal == null) {
                if (getTotalBitsPerSample() < 24) {
                    pal = PaletteFactory.getDefault();
                }
            }

            return pal;
        }
    }

    /**
     * Keeps only the low 32 bits and always stores a long entry, which matches getLongTag in the
     * getter.
     */
    public void setT4Options(long value) {
        storeLongTag(292, new long[] {value & 0xFFFFFFFFL});
    }

    public int getPredictor() {
        return getIntTagOrDefault(317, 1) & 0xffff;
    }

    public void setPredictor(int value) {
        storeEnumInt(317, TypeHelper.typeOf(PredictorType.class), value);
    }

    /**
     * Stored at the narrowest fitting size, short up to 0xFFFF and long above, and read back
     * through getUnsignedLongTag, which accepts both.
     */
    public long getImageLength() {
        return getUnsignedLongTag(257, 0L);
    }

    public void setImageLength(long value) {
        storeLongValues(257, new long[] {value}, false);
    }

    public long getImageWidth() {
        return getUnsignedLongTag(256, 0L);
    }

    public void setImageWidth(long value) {
        storeLongValues(256, new long[] {value}, false);
    }

    public ExifIfdPointer getExifIfd() {
        // 0xFFFFFFFF is the absent marker. Any other stored value becomes a pointer; otherwise an
        // empty pointer is returned.
        long value = getUnsignedLongTag(34665, 0xFFFFFFFFL);
        return (value & 0xFFFFFFFFL) != 0xFFFFFFFFL ? new ExifIfdPointer(value) : new ExifIfdPointer();
    }

    /**
     * A null pointer, or one that reports no value, leaves the tag unchanged rather than removing
     * it.
     */
    final void setExifIfd(ExifIfdPointer value) {
        if ((value == null) || !value.hasPointer()) {
            return;
        }

        storeExifIfd(34665, value);
    }

    /**
     * Returns a snapshot array taken under the list lock; later changes to the set do not show in
     * it.
     */
    public TiffTagEntry[] getTags() {
        synchronized (tags) {
            return tags.toArray(new TiffTagEntry[0]);
        }
    }

    /**
     * Replaces everything under both locks, list first and then map, the order every changing path
     * uses. A null array leaves the set empty. A null element throws from addTag after the earlier
     * elements were added.
     */
    public void setTags(TiffTagEntry[] value) {
        synchronized (tags) {
            synchronized (tagCache) {
                tags.clear();
                tagCache.clear();

                if (value != null) {
                    for (TiffTagEntry tag : value) {
                        addTag(tag);
                    }
                }
            }
        }
    }

    /**
     * Delegates to TiffTagEntry.countValues over the list while holding its lock.
     */
    public int getTagDataSize() {
        synchronized (tags) {
            return TiffTagEntry.countValues(tags);
        }
    }

    /**
     * Sums the padded BitsPerSample values on their low 16 bits; {8, 8, 8, 8} gives 32.
     */
    public int getTotalBitsPerSample() {
        int[] bitsPerSample = getBitsPerSample();

        int bits = 0;
        if (bitsPerSample != null) {
            for (int bitCountPerSample : bitsPerSample) {
                bits += bitCountPerSample & 0xffff;
            }
        }

        return bits;
    }

    // Get/Set the Title (Windows Specific TAG)
    public final String getXpTitle() {
        // Decoded with ByteEncoder, with trailing NUL characters trimmed, which undoes the
        // terminator that storeEncodedString appends.
        return readEncodedString(40091);
    }

    // Get/Set the Title (Windows Specific TAG)
    public final void setXpTitle(String value) {
        storeEncodedString(40091, value);
    }

    // Get/Set the Comment (Windows Specific TAG)
    public final String getXpComment() {
        return readEncodedString(40092);
    }

    // Get/Set the Comment (Windows Specific TAG)
    public final void setXpComment(String value) {
        storeEncodedString(40092, value);
    }

    // Get/Set the Author (Windows Specific TAG)
    public final String getXpAuthor() {
        return readEncodedString(40093);
    }

    // Get/Set the Author (Windows Specific TAG)
    public final void setXpAuthor(String value) {
        storeEncodedString(40093, value);
    }

    // Get/Set the Keywords (Windows Specific TAG)
    public final String getXpKeywords() {
        return readEncodedString(40094);
    }

    // Get/Set the Keywords (Windows Specific TAG)
    public final void setXpKeywords(String value) {
        storeEncodedString(40094, value);
    }

    // Get/Set the Subject (Windows Specific TAG)
    public final String getXpSubject() {
        return readEncodedString(40095);
    }

    // Get/Set the Subject (Windows Specific TAG)
    public final void setXpSubject(String value) {
        storeEncodedString(40095, value);
    }

    public final boolean hasExtraSamplesTag() {
        return containsTag(338);
    }

    @Override
    public final TiffDirectory getMetadata3() {
        return colorProfile;
    }

    @Override
    public final void setMetadata(TiffDirectory value) {
        colorProfile = value;
    }

    /**
     * Removes the entry from both the map and the list under both locks. Returns false when the ID
     * is absent.
     */
    public boolean removeTag(int tagId) {
        boolean tagRemoved = false;

        synchronized (tags) {
            synchronized (tagCache) {
                if (tagCache.containsKey(tagId)) {
                    TiffTagEntry existingTag = tagCache.get(tagId);
                    tagCache.remove(tagId);

                    tags.removeItem(existingTag);
                    tagRemoved = true;
                }
            }
        }

        return tagRemoved;
    }

    /**
     * Returns true when at least one ID was present, judged by whether the map shrank. Absent and
     * repeated IDs are skipped.
     */
    public final boolean removeTags(int... tagIds) {
        boolean tagsRemoved;

        synchronized (tags) {
            synchronized (tagCache) {
                int currentTagCount = tagCache.size();

                for (int tagId : tagIds) {
                    if (tagCache.containsKey(tagId)) {
                        TiffTagEntry existingTag = tagCache.get(tagId);
                        tagCache.remove(tagId);
                        tags.removeItem(existingTag);
                    }
                }

                tagsRemoved = tagCache.size() < currentTagCount;
            }
        }

        return tagsRemoved;
    }

    /**
     * Runs the same validator as isValid but passes false and discards the result.
     */
    public void validate() {
        checkValidity(false);
    }

    /**
     * Adds the entries in array order. A null element throws after the earlier ones were added.
     */
    public void addTagsFrom(TiffTagEntry[] tagsToAdd) {
        if (tagsToAdd == null) {
            throw new ArgumentNullException("tagsToAdd");
        }

        for (TiffTagEntry tag : tagsToAdd) {
            addTag(tag);
        }
    }

    /**
     * The long cache is cleared before the null check, so even a rejected call drops it. A new ID
     * is appended to the list. A known ID only replaces the map entry, which keeps the map and
     * list in step when the same instance is passed back, as the store helpers do.
     */
    public void addTag(TiffTagEntry tagToAdd) {
        invalidateCache();

        if (tagToAdd == null) {
            throw new ArgumentNullException("tagToAdd");
        }

        synchronized (tags) {
            synchronized (tagCache) {
                int tagId = tagToAdd.getTagIdValue();
                if (!tagCache.containsKey(tagId)) {
                    tags.addItem(tagToAdd);
                }

                tagCache.put(tagToAdd.getTagIdValue(), tagToAdd);
            }
        }
    }

    /**
     * Returns null for an absent ID, and locks only the map.
     */
    public TiffTagEntry getTag(int tagId) {
        TiffTagEntry foundTag = null;

        synchronized (tagCache) {
            if (tagCache.containsKey(tagId)) {
                foundTag = tagCache.get(tagId);
            }
        }

        return foundTag;
    }

    public final boolean containsTag(int tagId) {
        synchronized (tagCache) {
            return tagCache.containsKey(tagId);
        }
    }

    /**
     * Returns null when the tag is absent. Otherwise it returns values from
     * readUnsignedLongValues, cached per ID until the next addTag. Two calls with no tag added in
     * between return the same array instance.
     */
    public long[] getLongArrayTag(int tagIdValue) {
        if (!containsTag(tagIdValue)) {
            return null;
        }

        synchronized (longCache) {
            long[] longArray;
            if (!longCacheValid || !longCache.containsKey(tagIdValue)) {
                longArray = readUnsignedLongValues(tagIdValue);
                longCacheValid = true;
                longCache.put(tagIdValue, longArray);
            } else {
                longArray = longCache.get(tagIdValue);
            }

            return longArray;
        }
    }

    /**
     * Returns a read-only view of the list itself, taken without the lock.
     */
    public final IGenericEnumerable<TiffTagEntry> getTagsReadOnly() {
        return tags.asReadOnly();
    }

    /**
     * Drops the tag values cached from this set, so that they are read again.
     */
    public void invalidate() {
        invalidateCache();
    }

    /**
     * Locks the cache map, which is separate from the two tag locks.
     */
    private void invalidateCache() {
        synchronized (longCache) {
            longCacheValid = false;
            longCache.clear();
        }
    }

    /**
     * Returns null when there is no color map or it holds fewer than three values.
     */
    private ColorPalette2 buildPalette() {
        ArgbPalette palette = null;

        int[] colorMap = getColorMap();
        if (colorMap != null) {
            int colorCount = 0;
            int[] normalizedMap;

            // colorCount serves here as a flag that some entry exceeds 255 on its low 16 bits. It
            // is reassigned to the real color count below.
            for (int value : colorMap) {
                if ((value & 0xffff) > 255) {
                    colorCount = 1;
                    break;
                }
            }

            // 16-bit color map entries are reduced to their high byte
            if (colorCount != 0) {
                normalizedMap = new int[colorMap.length];

                for (int j = 0; j < normalizedMap.length; j++) {
                    // 0xFFFF becomes 0xFF and 0x8000 becomes 0x80. All entries are shifted once
                    // any one of them exceeds 255, so maps that already fit in 8 bits pass
                    // unchanged.
                    normalizedMap[j] = ((((colorMap[j]) & 0xffff) >> 8) & 0xff) & 0xffff;
                }
            } else {
                normalizedMap = colorMap;
            }

            // In the planar map, color k takes red from k, green from k + count and blue from k +
            // 2 * count, with alpha forced to 0xFF. A 768-value map yields 256 colors, and values
            // beyond the last full multiple of three are ignored.
            colorCount = normalizedMap.length / 3;
            if (colorCount > 0) {
                int[] pixels = new int[colorCount];
                for (int k = 0; k < pixels.length; k++) {
                    pixels[k] =
                            ((0xFF << 24) | ((normalizedMap[k] & 0xFF) << 16)
                                    | ((normalizedMap[k + colorCount] & 0xFF) << 8) | ((normalizedMap[k + (colorCount << 1)]) & 0xFF));
                }

                // hasAlpha2 comes from the last setSource or from a copied set; the map alone
                // yields only opaque colors.
                palette = new ArgbPalette(pixels, hasAlpha2);
            }
        }

        return palette;
    }

    /**
     * Accepts any array-valued entry, whatever its stored type, and converts each element with
     * toLong. Other value kinds give null.
     */
    private long[] readLongValues(int tagId) {
        long[] values = null;
        TiffTagEntry tag = getTag(tagId);

        if (tag != null && TypeHelper.isInstance(tag.getValue(), SystemArray.class)) {
            SystemArray longValues = TypeHelper.castAs(tag.getValue(), SystemArray.class);

            int pointsCount = longValues.getLength();
            values = new long[pointsCount];

            for (int i = 0; i < pointsCount; i++) {
                Object value = longValues.getElementOrThrow(i);
                values[i] = (Base64Encoder.toLong(value));
            }
        }

        return values;
    }

    /**
     * Works like readLongValues but converts with toUnsignedLong. getLongArrayTag is its caller
     * here.
     */
    private long[] readUnsignedLongValues(int tagId) {
        long[] values = null;
        TiffTagEntry tag = getTag(tagId);

        if (tag != null && TypeHelper.isInstance(tag.getValue(), SystemArray.class)) {
            SystemArray longValues = TypeHelper.castAs(tag.getValue(), SystemArray.class);

            int pointsCount = longValues.getLength();
            values = new long[pointsCount];

            for (int i = 0; i < pointsCount; i++) {
                Object value = longValues.getElementOrThrow(i);
                values[i] = (Base64Encoder.toUnsignedLong(value));
            }
        }

        return values;
    }

    /**
     * Converts element by element into a new array, so the result is not the entry's own storage.
     */
    private byte[] readByteValues(int tagId) {
        byte[] values = null;
        TiffTagEntry tag = getTag(tagId);

        if (tag != null && TypeHelper.isInstance(tag.getValue(), SystemArray.class)) {
            SystemArray byteValues = TypeHelper.castAs(tag.getValue(), SystemArray.class);

            values = new byte[byteValues.getLength()];
            for (int i = 0; i < byteValues.getLength(); i++) {
                Object value = byteValues.getElementOrThrow(i);
                values[i] = (Base64Encoder.toByte(value));
            }
        }

        return values;
    }

    /**
     * When the tag is absent, returns an array of the given length filled with defaultValue.
     */
    private long[] getLongTagOrDefault(int tagId, long defaultValue, int length) {
        long[] pattern = readLongValues(tagId);
        if (pattern == null) {
            pattern = new long[length];
            Arrays.fill(pattern, defaultValue);
        }

        return pattern;
    }

    /**
     * Returns the entry's count rather than a stored value, and 0 when the tag is absent.
     */
    private long getTagLongValue(int tagId) {
        TiffTagEntry tag = getTag(tagId);
        return tag == null ? 0 : tag.getCount();
    }

    /**
     * Chooses the narrowest type for the largest value, compared on its low 32 bits: byte only
     * when extendable and the maximum is at most 0xFF, short up to 0xFFFF, and long otherwise.
     * With extendable set, {10, 300} gives shorts, {70000} gives longs, and an empty array has a
     * maximum of 0.
     */
    private void storeLongValues(int tagId, long[] longValues, boolean extendable) {
        // searching for max value
        long maxLongValue = 0;
        for (long longValue : longValues) {
            if ((longValue & 0xFFFFFFFFL) > (maxLongValue & 0xFFFFFFFFL)) {
                maxLongValue = longValue;
            }
        }

        if (extendable && ((maxLongValue & 0xFFFFFFFFL) <= 0xFF)) {
            byte[] byteValues = new byte[longValues.length];
            for (int i = 0; i < longValues.length; i++) {
                // The cast keeps the low 8 bits, which hold the whole value because the maximum is
                // at most 0xFF.
                byteValues[i] = (byte) (longValues[i]);
            }

            // check that old tag type is not 'SHORT' or 'LONG' and remove it
            TiffTagEntry existingTag = getTag(tagId);

            if (existingTag != null && existingTag.getDataType() != 1) {
                removeTag(tagId);
            }

            storeByteTag(tagId, byteValues);
        } else if ((maxLongValue & 0xFFFFFFFFL) <= 0xFFFFL) {
            int[] intValues = new int[longValues.length];
            for (int i = 0; i < longValues.length; i++) {
                // The low 32 bits fit a short here because the maximum is at most 0xFFFF.
                intValues[i] = (int) (longValues[i] & 0xFFFFFFFFL);
            }

            // check that old tag type is not 'BYTE' or 'LONG' and remove it
            TiffTagEntry existingTag = getTag(tagId);

            if (existingTag != null && existingTag.getDataType() != 3) {
                removeTag(tagId);
            }

            storeIntTag(tagId, intValues);
        } else {
            // check that old tag type is not 'SHORT' or 'BYTE' and remove it
            TiffTagEntry existingTag = getTag(tagId);

            if (existingTag != null && existingTag.getDataType() != 4) {
                removeTag(tagId);
            }

            storeLongTag(tagId, longValues);
        }
    }

    /**
     * Adds a copy of each entry through addTag, so entries are not shared with the source.
     */
    private void copyTagsFrom(Iterable<TiffTagEntry> tags) {
        for (TiffTagEntry tag : tags) {
            addTag(tag.copy());
        }
    }

    /**
     * Every store helper follows the same order. getOrCreateTag returns the existing entry of the
     * matching data type or a fresh one, the value is set on it, and addTag then registers it and
     * clears the long cache.
     */
    private void storeByteTag(int tagId, byte[] value) {
        TiffByteValue byteValue = (TiffByteValue) getOrCreateTag(tagId, new Type1Factory());
        byteValue.setBytes(value);
        addTag(byteValue);
    }

    private void storeIntTag(int tagId, int[] value) {
        TiffShortValue readValue = (TiffShortValue) getOrCreateTag(tagId, new Type3Factory());
        readValue.setValues(value);
        addTag(readValue);
    }

    private void storeLongTag(int tagId, long[] longValue) {
        TiffLongValue longValues = (TiffLongValue) getOrCreateTag(tagId, new Type4Factory());
        longValues.setLongs(longValue);
        addTag(longValues);
    }

    private void storeUnsignedLongs(int tagId, long[] value) {
        TiffLong8Value longValues =
                TypeHelper.castAs(getOrCreateTag(tagId, new SpareFactory()), TiffLong8Value.class);
        longValues.setValues(value);
        addTag(longValues);
    }

    /**
     * Only pointers that report a value are written. With none of them, or with a null array, the
     * tag is left untouched.
     */
    private void storeExifIfds(int tagId, ExifIfdPointer[] value) {
        LongList ifdOffsets = new LongList();
        if (value == null) {
            return;
        }

        for (ExifIfdPointer ifdPointer : value) {
            if (ifdPointer.hasPointer()) {
                ifdOffsets.add(ifdPointer.getPointer());
            }
        }

        if (!ifdOffsets.isEmpty()) {
            TiffIfdValue longValues = (TiffIfdValue) getOrCreateTag(tagId, new Type13Factory());
            longValues.setLongs(ifdOffsets.toArray());
            addTag(longValues);
        }
    }

    private void storeRationals(int tagId, Rational64[] value) {
        TiffRationalValue readValue = (TiffRationalValue) getOrCreateTag(tagId, new Type5Factory());

        readValue.setRationals(value);
        addTag(readValue);
    }

    /**
     * A null enum type skips the check; setBitsPerSample relies on this for the sample count.
     */
    private void storeEnumInt(int tagId, RuntimeType enumType, int value) {
        if (enumType != null && !com.aspose.drawing.system.Enum.isDefined(enumType, value)) {
            throw new ArgumentOutOfRangeException("VALUE", "The value is not defined.");
        }

        storeIntTag(tagId, new int[] {value});
    }

    private void storeEnumLong(int tagId, RuntimeType enumType, long value) {
        if (enumType != null && !com.aspose.drawing.system.Enum.isDefined(enumType, value)) {
            throw new ArgumentOutOfRangeException("VALUE", "The value is not defined.");
        }

        storeLongTag(tagId, new long[] {value});
    }

    private void storeExifIfd(int tagId, ExifIfdPointer value) {
        storeExifIfds(tagId, new ExifIfdPointer[] {value});
    }

    /**
     * Null removes the tag, which is how setColorSpace(null) clears the resolutions.
     */
    private void storeRational(int tagId, Rational64 value) {
        if (value == null) {
            removeTag(tagId);
            return;
        }

        storeRationals(tagId, new Rational64[] {value});
    }

    /**
     * Returns null when the entry is absent or is not short-typed.
     */
    private int[] readIntTag(int tagId) {
        int[] values = null;
        TiffShortValue readValue = TypeHelper.castAs(getTag(tagId), TiffShortValue.class);

        if (readValue != null) {
            values = readValue.getValues();
        }

        return values;
    }

    /**
     * Reads only the first value of a short-typed entry. A missing, empty or differently typed
     * entry gives defaultValue.
     */
    private int getIntTagOrDefault(int tagId, int defaultValue) {
        int value = defaultValue;
        TiffShortValue readValue = TypeHelper.castAs(getTag(tagId), TiffShortValue.class);
        if (readValue != null && readValue.getValues() != null && readValue.getValues().length > 0) {
            value = (int) (readValue.getValues()[0]);
        }

        return value;
    }

    private long getLongTag(int tagId, long defaultValue) {
        long value = defaultValue;
        TiffLongValue readValue = TypeHelper.castAs(getTag(tagId), TiffLongValue.class);
        if (readValue != null && readValue.getLongs() != null && readValue.getLongs().length > 0) {
            value = readValue.getLongs()[0];
        }

        return value;
    }

    /**
     * Accepts any array-valued entry, unlike getLongTag, and converts the first element with
     * toLong.
     */
    private long getUnsignedLongTag(int tagId, long defaultValue) {
        long value = defaultValue;
        TiffTagEntry tag = getTag(tagId);

        if (tag != null && tag.getValue() != null
                && TypeHelper.isInstance(tag.getValue(), SystemArray.class)
                && TypeHelper.castAs(tag.getValue(), SystemArray.class).getLength() > 0) {
            value = (Base64Encoder.toLong((Object) TypeHelper.castAs(tag.getValue(), SystemArray.class).getElementOrThrow(0)));
        }

        return value;
    }

    /**
     * Null removes the tag, so the string setters accept null to clear a field.
     */
    private void storeStringTag(int tagId, String value) {
        if (value == null) {
            removeTag(tagId);
            return;
        }

        TiffAsciiValue stringValue = (TiffAsciiValue) getOrCreateTag(tagId, new Type2Factory());
        stringValue.setText(value);
        addTag(stringValue);
    }

    /**
     * Appends a NUL terminator before encoding, so "Hi" is encoded as the characters H, i and NUL.
     * readEncodedString trims it off again.
     */
    private void storeEncodedString(int tagId, String value) {
        if (value == null) {
            removeTag(tagId);
            return;
        }

        TiffByteValue byteValue = (TiffByteValue) getOrCreateTag(tagId, new Type1Factory());
        byteValue.setBytes(
                ByteEncoder.getInstance()
                        .getBytes(StringFormatter.concat(new String[] {value, "\0"})));
        addTag(byteValue);
    }

    private Rational64 readRationalTag(int tagId) {
        Rational64 value = null;
        TiffRationalValue rationalValue = TypeHelper.castAs(getTag(tagId), TiffRationalValue.class);

        if (rationalValue != null && rationalValue.getRationals() != null
                && rationalValue.getRationals().length > 0) {
            value = rationalValue.getRationals()[0];
        }

        return value;
    }

    /**
     * Returns a copy of the rationals array, or null when the entry is missing, is not
     * rational-typed, or is empty.
     */
    private Rational64[] readRationalArray(int tagId) {
        Rational64[] value = null;
        TiffRationalValue rationalValue = TypeHelper.castAs(getTag(tagId), TiffRationalValue.class);

        if (rationalValue != null) {
            Rational64[] coeffs = rationalValue.getRationals();

            if ((coeffs != null && coeffs.length > 0)) {
                value = new Rational64[coeffs.length];

                System.arraycopy(coeffs, 0, value, 0, coeffs.length);
            }
        }

        return value;
    }

    private String readStringTag(int tagId) {
        String value = null;
        TiffAsciiValue stringValue = TypeHelper.castAs(getTag(tagId), TiffAsciiValue.class);

        if (stringValue != null) {
            value = stringValue.getText();
        }

        return value;
    }

    private String readEncodedString(int tagId) {
        String value = null;
        TiffByteValue byteValue = TypeHelper.castAs(getTag(tagId), TiffByteValue.class);

        if (byteValue != null) {
            value = StringFormatter.trimEnd(ByteEncoder.getInstance().getString(byteValue.getBytes()),
                    new char[] {'\0'});
        }

        return value;
    }

    /**
     * The factory builds a candidate on every call. An existing entry is reused when its data type
     * matches the candidate's, and it keeps its list position. Otherwise the existing entry is
     * removed and the unregistered candidate is returned, so the later addTag appends it at the
     * end.
     */
    private TiffTagEntry getOrCreateTag(int tagId, ElementFactory factory) {
        TiffTagEntry newTag = factory.createElement(tagId);
        TiffTagEntry tag = null;

        synchronized (tags) {
            synchronized (tagCache) {
                if (tagCache.containsKey(tagId)) {
                    tag = tagCache.get(tagId);
                    if (tag.getDataType() != newTag.getDataType()) {
                        // removeTag takes the same two locks again, which Java's reentrant
                        // monitors allow.
                        removeTag(tagId);
                        tag = null;
                    }
                }
            }
        }

        if (tag == null) {
            tag = newTag;
        }

        return tag;
    }

    private boolean checkValidity(boolean throwOnDemand) {
        return createValidator(this).validate(throwOnDemand);
    }

    /**
     * Clones through the copy constructor, so a clone gets copies of every tag entry.
     */
    @Override
    protected Object cloneInternal() {
        return new TiffTagSet(this);
    }

    // Used when no photometric interpretation tag is present: 2 for multi-sample images, otherwise 0
    private int getDefaultPhotometric() {
        // With no BitsPerSample tag and one sample the result is 0. {8, 8, 8} gives 2, as does
        // SamplesPerPixel 3 with a single-value BitsPerSample.
        int[] bitsPerSample = readIntTag(258);

        int photometricInterpretation = 0;
        int length = Math.max(bitsPerSample == null ? 1 : bitsPerSample.length, getSamplesPerPixel() & 0xffff);

        if (length > 1) {
            photometricInterpretation = 2;
        }

        return photometricInterpretation;
    }

    /**
     * Returns early unless both resolutions exist.
     */
    private void syncColorSpace(Rational64 xResolution, Rational64 yResolution) {
        if (xResolution == null || yResolution == null) {
            return;
        }

        ResolutionSetting colorSpace = getColorSpace();
        if (colorSpace == null) {
            // Goes through super.setColorSpace, bypassing this class's override, which would
            // otherwise write the resolution tags again and call back here.
            super.setColorSpace(new ResolutionSetting(xResolution.toFloatValue(), yResolution.toFloatValue()));
        } else {
            colorSpace.setHorizontalResolution(xResolution.toFloatValue());
            colorSpace.setVerticalResolution(yResolution.toFloatValue());
        }
    }
}
