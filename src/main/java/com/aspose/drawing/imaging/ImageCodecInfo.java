package com.aspose.drawing.imaging;

import com.aspose.drawing.internal.uri.GuidFormatter;

import java.util.UUID;

/**
 * Stores information about image codecs that are used by the {@code getImageEncoders()} and
 * {@code getImageDecoders()} methods.
 * 
 */
public final class ImageCodecInfo
{
	// Unique identifier for this ImageCodecInfo.
	private GuidFormatter clsid = new GuidFormatter();
	// Unique identifier for the image format associated with this ImageCodecInfo.
	private GuidFormatter formatId = new GuidFormatter();
	// Human-readable description of the codec.
	private String codecName;
	// Human-readable description of the format.
	private String formatDescription;
	// Filename extension used by the format.
	private String filenameExtension;
	// MIME type of the format.
	private String mimeType;
	/**
	 * Stays 0 when the no-argument constructor is used.
	 */
	private int version;
	/**
	 * The pattern and mask arrays are never filled by either constructor, so the built-in codecs
	 * return null from both getters.
	 */
	private byte[][] signaturePatterns;
	private byte[][] signatureMasks;

	/**
	 * Initializes a new instance of the {@code ImageCodecInfo} class.
	 */
	public ImageCodecInfo()
	{
	}

    /**
     * This constructor assigns new formatters to clsid and formatId. The raw setters instead copy
     * into the formatters already held.
     */
    public ImageCodecInfo(
			UUID clsid,
			String codecName,
			String filenameExtension,
			String formatDescription,
			UUID formatID,
			String mimeType,
			int version)
	{
		this.clsid = GuidFormatter.fromUuid(clsid);
		this.formatId = GuidFormatter.fromUuid(formatID);
		this.codecName = codecName;
		this.formatDescription = formatDescription;
		this.filenameExtension = filenameExtension;
		this.mimeType = mimeType;
		this.version = version;
	}

    /**
     * Gets or sets the class identifier ({@link java.util.UUID}) of this {@code ImageCodecInfo} object.
     * The Clsid class value specifies a unique identifier for this {@code ImageCodecInfo} object.
     * 
     * @return The class identifier (Clsid {@link java.util.UUID}) of this {@code ImageCodecInfo} object.
     */
	public UUID getClsid()
	{
        // The UUID is derived from the stored formatter on every call; the formatter is the only
        // stored form of the identifier.
        return GuidFormatter.toUuid(getClsidRaw());
	}
    
	public void setClsid(UUID value)
    {
        setClsidRaw(GuidFormatter.fromUuid(value));
    }

	public GuidFormatter getClsidRaw()
	{
		// Returns the held field itself, so changes made through it change this codec's
		// identifier.
		return clsid;
	}

	public void setClsidRaw(GuidFormatter guid)
	{
        // Fills the held formatter through copyTo. A null argument throws NullPointerException.
        guid.copyTo(this.clsid);
	}
	
	/**
     * Gets or sets the Format {@link java.util.UUID} of this {@code ImageCodecInfo} object.
     * The {@code getFormatID} class value specifies a unique identifier for an image file format.
     * 
     * @return The Format {@code UUID} of this {@code ImageCodecInfo} object. The
     *         {@code getFormatID} class value specifies a unique identifier for an image
     *         file format.
     */
	public UUID getFormatID()
	{
        return GuidFormatter.toUuid(getFormatIdRaw());
	}
	
	public void setFormatID(UUID value)
    {
        setFormatIdRaw(GuidFormatter.fromUuid(value));
    }

	/**
	 * ImageFormat.findEncoder matches formats against this value.
	 */
	public GuidFormatter getFormatIdRaw()
	{
		return formatId;
	}

	public void setFormatIdRaw(GuidFormatter guid)
	{
        // Fills the held formatter through copyTo. A null argument throws NullPointerException.
        guid.copyTo(this.formatId);
	}
	
	/**
     * Gets or sets the codec name of this {@code ImageCodecInfo} object.
     * The {@code getCodecName} class value specifies a human-readable description of a codec.
     * 
     * @return The codec name of this {@code ImageCodecInfo} object. The {@code getCodecName}
     *         class value specifies a human-readable description of a codec.
     */
	public String getCodecName()
	{
		return codecName;
	}
    
    public void setCodecName(String value)
    {
        codecName = value;
    }

    /**
     * Gets or sets a format description.
     * 
     * @return The format description.
     */
	public String getFormatDescription()
	{
		return formatDescription;
	}
    
    public void setFormatDescription(String value)
    {
        formatDescription = value;
    }

    /**
     * Gets or sets a {@link String} object containing the filename extensions that are used by the format specified by
     * this {@code ImageCodecInfo} object.
     * 
     * @return A {@code String} object that contains the filename extensions used by the format
     *         specified by this {@code ImageCodecInfo} object.
     */
	public String getFilenameExtension()
	{
		return filenameExtension;
	}
    
    public void setFilenameExtension(String value)
    {
        filenameExtension = value;
    }

    /**
     * Gets or sets the MIME type (Multipurpose Internet Mail Extension) description of this {@code ImageCodecInfo} object.
     * The value of this property for the built-in JPEG codec is image/jpeg. The value of this property for the built-in BMP
     * codec is image/bmp. The value of this property for the built-in GIF codec is image/gif. The value of this property for
     * the built-in TIFF codec is image/tiff.
     *
     * @return The MIME type (Multipurpose Internet Mail Extension) description of this {@code ImageCodecInfo} object.
     */
	public String getMimeType()
	{
		return mimeType;
	}
    
    public void setMimeType(String value)
    {
        mimeType = value;
    }

    /**
     * Gets or sets the version of this {@code ImageCodecInfo} object.
     * 
     * @return The version of this {@code ImageCodecInfo} object.
     */
	public int getVersion()
	{
		return version;
	}
    
    public void setVersion(int value)
    {
        version = value;
    }

    /**
     * Gets or sets the signature patterns that identify the format specified by
     * this {@code ImageCodecInfo} object.
     * 
     * @return array of byte arrays that specify the signature patterns for
     *         the format.
     */
	public byte[][] getSignaturePatterns()
	{
		return signaturePatterns;
	}

    public void setSignaturePatterns(byte[][] value)
    {
        signaturePatterns = value;
    }

    /**
     * Gets or sets the signature masks of the format specified by
     * this {@code ImageCodecInfo} object.
     * 
     * @return array of byte arrays that specify the signature masks for the format.
     */
	public byte[][] getSignatureMasks()
	{
		return signatureMasks;
	}
    
    public void setSignatureMasks(byte[][] value)
    {
        signatureMasks = value;
    }

    /**
     * Decoders and encoders are the same list. Every call builds new objects, so callers can
     * change the returned entries without affecting later calls.
     */
    public static ImageCodecInfo[] getImageDecoders()
    {
        return buildBuiltinCodecs();
    }

    public static ImageCodecInfo[] getImageEncoders()
    {
        return buildBuiltinCodecs();
    }

    private static ImageCodecInfo[] buildBuiltinCodecs()
    {
        // Each format id is taken from the matching ImageFormat shared instance, which is what
        // findEncoder compares against. List order is BMP, JPEG, GIF, TIFF, PNG. No entry uses the
        // EMF, WMF, icon or EXIF format id.
        return new ImageCodecInfo[] {
                new ImageCodecInfo(
                        UUID.fromString("557cf400-1a04-11d3-9a73-0000f81ef32e"),
                        "Built-in BMP Codec",
                        "*.BMP;*.DIB;*.RLE",
                        "BMP",
                        ImageFormat.getBmp().getGuid(),
                        "image/bmp",
                        1),
                new ImageCodecInfo(
                        UUID.fromString("557cf401-1a04-11d3-9a73-0000f81ef32e"),
                        "Built-in JPEG Codec",
                        "*.JPG;*.JPEG;*.JPE;*.JFIF",
                        "JPEG",
                        ImageFormat.getJpeg().getGuid(),
                        "image/jpeg",
                        1),
                new ImageCodecInfo(
                        UUID.fromString("557cf402-1a04-11d3-9a73-0000f81ef32e"),
                        "Built-in GIF Codec",
                        "*.GIF",
                        "GIF",
                        ImageFormat.getGif().getGuid(),
                        "image/gif",
                        1),
                new ImageCodecInfo(
                        UUID.fromString("557cf405-1a04-11d3-9a73-0000f81ef32e"),
                        "Built-in TIFF Codec",
                        "*.TIF;*.TIFF",
                        "TIFF",
                        ImageFormat.getTiff().getGuid(),
                        "image/tiff",
                        1),
                new ImageCodecInfo(
                        UUID.fromString("557cf406-1a04-11d3-9a73-0000f81ef32e"),
                        "Built-in PNG Codec",
                        "*.PNG",
                        "PNG",
                        ImageFormat.getPng().getGuid(),
                        "image/png",
                        1)
        };
    }
}
