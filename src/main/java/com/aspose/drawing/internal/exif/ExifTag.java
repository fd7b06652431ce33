package com.aspose.drawing.internal.exif;

import com.aspose.drawing.system.Enum;

public final class ExifTag extends Enum
{
	private ExifTag()
	{
	}

	/// <devdoc>
	/// ImageWidth in pixels.
	/// </devdoc>
	/**	 ImageWidth in pixels. */
	public static final int ImageWidth = 256;

	/// <devdoc>
	/// ImageLength in pixels.
	/// </devdoc>
	/**	 ImageLength in pixels. */
	public static final int ImageLength = 257;

	/// <devdoc>
	/// Number of bits per Component.
	/// </devdoc>
	/**	 Number of bits per Component. */
	public static final int BitsPerSample = 258;

	/// <devdoc>
	/// Compression Scheme.
	/// </devdoc>
	/**	 Compression Scheme. */
	public static final int Compression = 259;

	/// <devdoc>
	/// Pixel Composition.
	/// </devdoc>
	/**	 Pixel Composition. */
	public static final int PhotometricInterpretation = 262;

	/// <devdoc>
	/// Image Title.
	/// </devdoc>
	/**	 Image Title. */
	public static final int ImageDescription = 270;

	/// <devdoc>
	/// Scanner manufacturer.
	/// </devdoc>
	/**	 Scanner manufacturer. */
	public static final int Make = 271;

	/// <devdoc>
	/// Scanner model.
	/// </devdoc>
	/**	 Scanner model. */
	public static final int Model = 272;

	/// <devdoc>
	/// Orientation.
	/// </devdoc>
	/**	 Orientation. */
	public static final int Orientation = 274;

	/// <devdoc>
	/// Number of components.
	/// </devdoc>
	/**	 Number of components. */
	public static final int SamplesPerPixel = 277;

	/// <devdoc>
	/// Image resolution in width direction.
	/// </devdoc>
	/**	 Image resolution in width direction. */
	public static final int XResolution = 282;

	/// <devdoc>
	/// Image resolution in height direction.
	/// </devdoc>
	/**	 Image resolution in height direction. */
	public static final int YResolution = 283;

	/// <devdoc>
	/// Image data arrangement.
	/// </devdoc>
	/**	 Image data arrangement. */
	public static final int PlanarConfiguration = 284;

	/// <devdoc>
	/// Unit of X and Y Resolution.
	/// </devdoc>
	/**	 Unit of X and Y Resolution. */
	public static final int ResolutionUnit = 296;

	/// <devdoc>
	/// Transfer function.
	/// </devdoc>
	/**	 Transfer function. */
	public static final int TransferFunction = 301;

	/// <devdoc>
	/// Software used.
	/// </devdoc>
	/**	 Software used. */
	public static final int Software = 305;

	/// <devdoc>
	/// File change date and time.
	/// </devdoc>
	/**	 File change date and time. */
	public static final int DateTime = 306;

	/// <devdoc>
	/// Person who created the image.
	/// </devdoc>
	/**	 Person who created the image. */
	public static final int Artist = 315;

	/// <devdoc>
	/// White point chromaticity.
	/// </devdoc>
	/**	 White point chromaticity. */
	public static final int WhitePoint = 318;

	/// <devdoc>
	/// Chromaticities of primaries.
	/// </devdoc>
	/**	 Chromaticities of primaries. */
	public static final int PrimaryChromaticities = 319;

	/**	 Color space transformation matrix coefficients. */
	public static final int YCbCrCoefficients = 529;

	/**	 Subsampling ratio of Y to C. */
	public static final int YCbCrSubSampling = 530;

	/**	 Y and C positioning. */
	public static final int YCbCrPositioning = 531;

	/**	 Pair of black and white reference values. */
	public static final int ReferenceBlackWhite = 532;

	/// <devdoc>
	/// Copyright holder.
	/// </devdoc>
	/**	 Copyright holder. */
	public static final int Copyright = 33432;

	/// <devdoc>
	/// Exposure time.
	/// </devdoc>
	/**	 Exposure time. */
	public static final int ExposureTime = 33434;

	/// <devdoc>
	/// F Number.
	/// </devdoc>
	/**	 F Number. */
	public static final int FNumber = 33437;

	/**	 Class of the program used by the camera to set exposure when the picture is taken. */
	public static final int ExposureProgram = 34850;

	/**	 Indicates the spectral sensitivity of each channel of the camera used. */
	public static final int SpectralSensitivity = 34852;

	/**	 Indicates the ISO Speed and ISO Latitude of the camera or input device as specified in ISO 12232. */
	public static final int PhotographicSensitivity = 34855;

	/**	 Indicates the Opto-Electric Conversion Function (OECF) specified in ISO 14524. */
	public static final int OECF = 34856;

	/// <devdoc>
	/// Exif version.
	/// </devdoc>
	/**	 Exif version. */
	public static final int ExifVersion = 36864;

	/// <devdoc>
	/// Date and time of original data generation.
	/// </devdoc>
	/**	 Date and time of original data generation. */
	public static final int DateTimeOriginal = 36867;

	/// <devdoc>
	/// Date and time of digital data generation.
	/// </devdoc>
	/**	 Date and time of digital data generation. */
	public static final int DateTimeDigitized = 36868;

	/**	 Specific to compressed data; the channels of each component. */
	public static final int ComponentsConfiguration = 37121;

	/**	 Specific to compressed data; states the compressed bits per pixel. */
	public static final int CompressedBitsPerPixel = 37122;

	/// <devdoc>
	/// Shutter speed.
	/// </devdoc>
	/**	 Shutter speed. */
	public static final int ShutterSpeedValue = 37377;

	/// <devdoc>
	/// Aperture.
	/// </devdoc>
	/**	 Aperture. */
	public static final int ApertureValue = 37378;

	/// <devdoc>
	/// Brightness.
	/// </devdoc>
	/**	 Brightness. */
	public static final int BrightnessValue = 37379;

	/// <devdoc>
	/// Exposure bias.
	/// </devdoc>
	/**	 Exposure bias. */
	public static final int ExposureBiasValue = 37380;

	/// <devdoc>
	/// Maximum aperture value.
	/// </devdoc>
	/**	 Maximum aperture value. */
	public static final int MaxApertureValue = 37381;

	/// <devdoc>
	/// Subject distance.
	/// </devdoc>
	/**	 Subject distance. */
	public static final int SubjectDistance = 37382;

	/// <devdoc>
	/// Metering mode.
	/// </devdoc>
	/**	 Metering mode. */
	public static final int MeteringMode = 37383;

	/// <devdoc>
	/// Kind of light source.
	/// </devdoc>
	/**	 Kind of light source. */
	public static final int LightSource = 37384;

	/// <devdoc>
	/// Flash.
	/// </devdoc>
	/**	 Flash. */
	public static final int Flash = 37385;

	/// <devdoc>
	/// Focal length.
	/// </devdoc>
	/**	 Focal length. */
	public static final int FocalLength = 37386;

	/**	 Subject area. */
	public static final int SubjectArea = 37396;

	/// <devdoc>
	/// Manufacturer notes.
	/// </devdoc>
	/**	 Manufacturer notes. */
	public static final int MakerNote = 37500;

	/// <devdoc>
	/// User comments.
	/// </devdoc>
	/**	 User comments. */
	public static final int UserComment = 37510;

	/// <devdoc>
	/// DateTime subseconds.
	/// </devdoc>
	/**	 DateTime subseconds. */
	public static final int SubsecTime = 37520;

	/// <devdoc>
	/// DateTimeOriginal subseconds.
	/// </devdoc>
	/**	 DateTimeOriginal subseconds. */
	public static final int SubsecTimeOriginal = 37521;

	/// <devdoc>
	/// DateTimeDigitized subseconds.
	/// </devdoc>
	/**	 DateTimeDigitized subseconds. */
	public static final int SubsecTimeDigitized = 37522;

	/// <devdoc>
	/// Supported Flashpix version.
	/// </devdoc>
	/**	 Supported Flashpix version. */
	public static final int FlashpixVersion = 40960;

	/// <devdoc>
	/// Color space information.
	/// </devdoc>
	/**	 Color space information. */
	public static final int ColorSpace = 40961;

	/**	 Related audio file. */
	public static final int RelatedSoundFile = 40964;

	/// <devdoc>
	/// Flash Energy in BCPS.
	/// </devdoc>
	/**	 Flash Energy in BCPS. */
	public static final int FlashEnergy = 41483;

	/**	 Spatial Frequency Response. */
	public static final int SpatialFrequencyResponse = 41484;

	/// <devdoc>
	/// Focal plane x resolution.
	/// </devdoc>
	/**	 Focal plane x resolution. */
	public static final int FocalPlaneXResolution = 41486;

	/// <devdoc>
	/// Focal plane y resolution.
	/// </devdoc>
	/**	 Focal plane y resolution. */
	public static final int FocalPlaneYResolution = 41487;

	/// <devdoc>
	/// Focal plane resolution unit.
	/// </devdoc>
	/**	 Focal plane resolution unit. */
	public static final int FocalPlaneResolutionUnit = 41488;

	/// <devdoc>
	/// Subject location.
	/// </devdoc>
	/**	 Subject location. */
	public static final int SubjectLocation = 41492;

	/// <devdoc>
	/// Exposure index.
	/// </devdoc>
	/**	 Exposure index. */
	public static final int ExposureIndex = 41493;

	/// <devdoc>
	/// Sensing method.
	/// </devdoc>
	/**	 Sensing method. */
	public static final int SensingMethod = 41495;

	/// <devdoc>
	/// File source.
	/// </devdoc>
	/**	 File source. */
	public static final int FileSource = 41728;

	/// <devdoc>
	/// Scene type.
	/// </devdoc>
	/**	 Scene type. */
	public static final int SceneType = 41729;

	/// <devdoc>
	/// Color filter array geometric pattern definition.
	/// </devdoc>
	/**	 Color filter array geometric pattern definition. */
	public static final int CFAPattern = 41730;

	/**	 Special processing. */
	public static final int CustomRendered = 41985;

	/**	 Exposure mode. */
	public static final int ExposureMode = 41986;

	/// <devdoc>
	/// White balance.
	/// </devdoc>
	/**	 White balance. */
	public static final int WhiteBalance = 41987;

	/// <devdoc>
	/// Digital zoom ratio.
	/// </devdoc>
	/**	 Digital zoom ratio. */
	public static final int DigitalZoomRatio = 41988;

	/// <devdoc>
	/// Focal length in 35mm film.
	/// </devdoc>
	/**	 Focal length in 35mm film. */
	public static final int FocalLengthIn35mmFilm = 41989;

	/// <devdoc>
	/// Scene capture type.
	/// </devdoc>
	/**	 Scene capture type. */
	public static final int SceneCaptureType = 41990;

	/**	 Degree of overall image gain adjustment. */
	public static final int GainControl = 41991;

	/**	 Direction of contrast processing applied by the camera. */
	public static final int Contrast = 41992;

	/**	 Direction of saturation processing applied by the camera. */
	public static final int Saturation = 41993;

	/**	 Direction of sharpness processing applied by the camera. */
	public static final int Sharpness = 41994;

	/**	 Information on device setting conditions. */
	public static final int DeviceSettingDescription = 41995;

	/**	 Distance of the subject. */
	public static final int SubjectDistanceRange = 41996;

	/// <devdoc>
	/// Unique image ID.
	/// </devdoc>
	/**	 Unique image ID. */
	public static final int ImageUniqueID = 42016;

	/// <devdoc>
	/// GPS tag version.
	/// </devdoc>
	/**	 GPS tag version. */
	public static final int GPSVersionID = 0x0000;

	/// <devdoc>
	/// North or South Latitude.
	/// </devdoc>
	/**	 North or South Latitude. */
	public static final int GPSLatitudeRef = 0x0001;

	/// <devdoc>
	/// Latitude.
	/// </devdoc>
	/**	 Latitude. */
	public static final int GPSLatitude = 0x0002;

	/// <devdoc>
	/// East or West Longitude.
	/// </devdoc>
	/**	 East or West Longitude. */
	public static final int GPSLongitudeRef = 0x0003;

	/// <devdoc>
	/// Longitude.
	/// </devdoc>
	/**	 Longitude. */
	public static final int GPSLongitude = 0x0004;

	/// <devdoc>
	/// Altitude reference.
	/// </devdoc>
	/**	 Altitude reference. */
	public static final int GPSAltitudeRef = 0x0005;

	/// <devdoc>
	/// Altitude.
	/// </devdoc>
	/**	 Altitude. */
	public static final int GPSAltitude = 0x0006;

	/// <devdoc>
	/// GPS time (atomic clock).
	/// </devdoc>
	/**	 GPS time (atomic clock). */
	public static final int GPSTimestamp = 0x0007;

	/// <devdoc>
	/// Satellites used in GPS measurement.
	/// </devdoc>
	/**	 Satellites used in GPS measurement. */
	public static final int GPSSatellites = 0x0008;

	/// <devdoc>
	/// Status of GPS receiver.
	/// </devdoc>
	/**	 Status of GPS receiver. */
	public static final int GPSStatus = 0x0009;

	/// <devdoc>
	/// Measurement mode.
	/// </devdoc>
	/**	 Measurement mode. */
	public static final int GPSMeasureMode = 0x000a;

	/// <devdoc>
	/// Measurement precision.
	/// </devdoc>
	/**	 Measurement precision. */
	public static final int GPSHPositioningError = 0x000b;

	/// <devdoc>
	/// Unit used to express GPS receiver speed of movement.
	/// </devdoc>
	/**	 Unit used to express GPS receiver speed of movement. */
	public static final int GPSSpeedRef = 0x000c;

	/// <devdoc>
	/// Speed of GPS receiver movement.
	/// </devdoc>
	/**	 Speed of GPS receiver movement. */
	public static final int GPSSpeed = 0x000d;

	/// <devdoc>
	/// Reference for direction of GPS receiver movement.
	/// </devdoc>
	/**	 Reference for direction of GPS receiver movement. */
	public static final int GPSTrackRef = 0x000e;

	/// <devdoc>
	/// Direction of GPS receiver movement.
	/// </devdoc>
	/**	 Direction of GPS receiver movement. */
	public static final int GPSTrack = 0x000f;

	/// <devdoc>
	/// Reference for direction of image.
	/// </devdoc>
	/**	 Reference for direction of image. */
	public static final int GPSImgDirectionRef = 0x0010;

	/// <devdoc>
	/// Direction of image.
	/// </devdoc>
	/**	 Direction of image. */
	public static final int GPSImgDirection = 0x0011;

	/// <devdoc>
	/// Geodetic survey data used by GPS receiver.
	/// </devdoc>
	/**	 Geodetic survey data used by GPS receiver. */
	public static final int GPSMapDatum = 0x0012;

	/// <devdoc>
	/// Reference for latitude of destination.
	/// </devdoc>
	/**	 Reference for latitude of destination. */
	public static final int GPSDestLatitudeRef = 0x0013;

	/// <devdoc>
	/// Latitude of destination.
	/// </devdoc>
	/**	 Latitude of destination. */
	public static final int GPSDestLatitude = 0x0014;

	/// <devdoc>
	/// Reference for longitude of destination.
	/// </devdoc>
	/**	 Reference for longitude of destination. */
	public static final int GPSDestLongitudeRef = 0x0015;

	/// <devdoc>
	/// Longitude of destination.
	/// </devdoc>
	/**	 Longitude of destination. */
	public static final int GPSDestLongitude = 0x0016;

	/// <devdoc>
	/// Reference for bearing of destination.
	/// </devdoc>
	/**	 Reference for bearing of destination. */
	public static final int GPSDestBearingRef = 0x0017;

	/// <devdoc>
	/// Bearing of destination.
	/// </devdoc>
	/**	 Bearing of destination. */
	public static final int GPSDestBearing = 0x0018;

	/// <devdoc>
	/// Reference for distance to destination.
	/// </devdoc>
	/**	 Reference for distance to destination. */
	public static final int GPSDestDistanceRef = 0x0019;

	/// <devdoc>
	/// Distance to destination.
	/// </devdoc>
	/**	 Distance to destination. */
	public static final int GPSDestDistance = 0x001a;

	/// <devdoc>
	/// Name of GPS processing method.
	/// </devdoc>
	/**	 Name of GPS processing method. */
	public static final int GPSProcessingMethod = 0x001b;

	/// <devdoc>
	/// Name of GPS area.
	/// </devdoc>
	/**	 Name of GPS area. */
	public static final int GPSAreaInformation = 0x001c;

	/// <devdoc>
	/// GPS date stamp.
	/// </devdoc>
	/**	 GPS date stamp. */
	public static final int GPSDateStamp = 0x001d;

	/// <devdoc>
	/// Indicates whether differential correction is applied to GPS receiver.
	/// </devdoc>
	/**	 Indicates whether differential correction is applied to GPS receiver. */
	public static final int GPSDifferential = 0x001e;

	/// <devdoc>
	/// Offset to data of stripe
	/// </devdoc>
	/**	 Offset to data of stripe */
	public static final int StripOffsets = 0x0111;

	/// <devdoc>
	/// Offset SOI
	/// </devdoc>
	/**	 Offset SOI */
	public static final int JPEGInterchangeFormat = 0x0201;

	/// <devdoc>
	/// Size of JPEG data
	/// </devdoc>
	/**	 Size of JPEG data */
	public static final int JPEGInterchangeFormatLength = 0x0202;

	/// <devdoc>
	/// Offset to Exif data directory.
	/// </devdoc>
	/**	 Offset to Exif data directory. */
	public static final int ExifIfdPointer = 0x8769;

	/// <devdoc>
	/// Offset to GPS data directory.
	/// </devdoc>
	/**	 Offset to GPS data directory. */
	public static final int GPSInfoIfdPointer = 0x8825;

	/**	 Rows per stripe. */
	public static final int RowsPerStrip = 0x0116;

	/**	 Bytes per compressed stripe. */
	public static final int StripByteCounts = 0x0117;

	/**	 Valid width of meaningful image. */
	public static final int PixelXDimension = 0xa002;

	/**	 Valid height of meaningful image. */
	public static final int PixelYDimension = 0xa003;

	/**	 Indicates the value of coefficient gamma. */
	public static final int Gamma = 0xa500;

	/**	 Indicates which one of the parameters of ISO12232 is the PhotographicSensitivity tag. */
	public static final int SensitivityType = 0x8830;

	/**	 This tag indicates the standard output sensitivity value of a camera or input device defined in ISO 12232. */
	public static final int StandardOutputSensitivity = 0x8831;

	/**	 This tag indicates the recommended exposure index value of a camera or input device defined in ISO 12232. */
	public static final int RecommendedExposureIndex = 0x8832;

	/**	 This tag indicates the ISO speed value of a camera or input device defined in ISO 12232. */
	public static final int ISOSpeed = 0x8833;

	/**	 This tag indicates the ISO speed latitude yyy value of a camera or input device defined in ISO 12232. */
	public static final int ISOSpeedLatitudeYYY = 0x8834;

	/**	 This tag indicates the ISO speed latitude zzz value of a camera or input device defined in ISO 12232. */
	public static final int ISOSpeedLatitudeZZZ = 0x8835;

	/**	 Camera owner name. */
	public static final int CameraOwnerName = 0xa430;

	/**	 Serial number of camera body. */
	public static final int BodySerialNumber = 0xa431;

	/**	 Lens manufacturer. */
	public static final int LensMake = 0xa433;

	/**	 Lens model name. */
	public static final int LensModel = 0xa434;

	/**	 Serial number of lens. */
	public static final int LensSerialNumber = 0xa435;

	/**	 Information about camera lens specifications. */
	public static final int LensSpecification = 0xa432;

    static
    {
        register(new ExifTagRegistry());
    }

	private static final class ExifTagRegistry extends Enum.SimpleEnum
	{
		ExifTagRegistry()
		{
			super(ExifTag.class, Integer.class);

			addConstant("ImageWidth", 0x0100L);
			addConstant("ImageLength", 0x0101L);
			addConstant("BitsPerSample", 0x0102L);
			addConstant("Compression", 0x0103L);
			addConstant("PhotometricInterpretation", 0x0106L);
			addConstant("ImageDescription", 0x010eL);
			addConstant("Make", 0x010fL);
			addConstant("Model", 0x0110L);
			addConstant("Orientation", 0x0112L);
			addConstant("SamplesPerPixel", 0x0115L);
			addConstant("XResolution", 0x011aL);
			addConstant("YResolution", 0x011bL);
			addConstant("PlanarConfiguration", 0x011cL);
			addConstant("ResolutionUnit", 0x0128L);
			addConstant("TransferFunction", 0x012dL);
			addConstant("Software", 0x0131L);
			addConstant("DateTime", 0x0132L);
			addConstant("Artist", 0x013bL);
			addConstant("WhitePoint", 0x013eL);
			addConstant("PrimaryChromaticities", 0x013fL);
			addConstant("YCbCrCoefficients", 0x0211L);
			addConstant("YCbCrSubSampling", 0x0212L);
			addConstant("YCbCrPositioning", 0x0213L);
			addConstant("ReferenceBlackWhite", 0x0214L);
			addConstant("Copyright", 0x8298L);
			addConstant("ExposureTime", 0x829aL);
			addConstant("FNumber", 0x829dL);
			addConstant("ExposureProgram", 0x8822L);
			addConstant("SpectralSensitivity", 0x8824L);
			addConstant("PhotographicSensitivity", 0x8827L);
			addConstant("", 0x8828L);
			addConstant("ExifVersion", 0x9000L);
			addConstant("DateTimeOriginal", 0x9003L);
			addConstant("DateTimeDigitized", 0x9004L);
			addConstant("ComponentsConfiguration", 0x9101L);
			addConstant("CompressedBitsPerPixel", 0x9102L);
			addConstant("ShutterSpeedValue", 0x9201L);
			addConstant("ApertureValue", 0x9202L);
			addConstant("BrightnessValue", 0x9203L);
			addConstant("ExposureBiasValue", 0x9204L);
			addConstant("MaxApertureValue", 0x9205L);
			addConstant("SubjectDistance", 0x9206L);
			addConstant("MeteringMode", 0x9207L);
			addConstant("LightSource", 0x9208L);
			addConstant("Flash", 0x9209L);
			addConstant("FocalLength", 0x920aL);
			addConstant("SubjectArea", 0x9214L);
			addConstant("MakerNote", 0x927cL);
			addConstant("UserComment", 0x9286L);
			addConstant("SubsecTime", 0x9290L);
			addConstant("SubsecTimeOriginal", 0x9291L);
			addConstant("SubsecTimeDigitized", 0x9292L);
			addConstant("FlashpixVersion", 0xa000L);
			addConstant("ColorSpace", 0xa001L);
			addConstant("RelatedSoundFile", 0xa004L);
			addConstant("FlashEnergy", 0xa20bL);
			addConstant("SpatialFrequencyResponse", 0xa20cL);
			addConstant("FocalPlaneXResolution", 0xa20eL);
			addConstant("FocalPlaneYResolution", 0xa20fL);
			addConstant("FocalPlaneResolutionUnit", 0xa210L);
			addConstant("SubjectLocation", 0xa214L);
			addConstant("ExposureIndex", 0xa215L);
			addConstant("SensingMethod", 0xa217L);
			addConstant("FileSource", 0xa300L);
			addConstant("SceneType", 0xa301L);
			addConstant("CFAPattern", 0xa302L);
			addConstant("CustomRendered", 0xa401L);
			addConstant("ExposureMode", 0xa402L);
			addConstant("WhiteBalance", 0xa403L);
			addConstant("DigitalZoomRatio", 0xa404L);
			addConstant("FocalLengthIn35MmFilm", 0xa405L);
			addConstant("SceneCaptureType", 0xa406L);
			addConstant("GainControl", 0xa407L);
			addConstant("Contrast", 0xa408L);
			addConstant("Saturation", 0xa409L);
			addConstant("Sharpness", 0xa40aL);
			addConstant("DeviceSettingDescription", 0xa40bL);
			addConstant("SubjectDistanceRange", 0xa40cL);
			addConstant("ImageUniqueID", 0xa420L);
			addConstant("", 0x0000L);
			addConstant("GPSLatitudeRef", 0x0001L);
			addConstant("GPSLatitude", 0x0002L);
			addConstant("GPSLongitudeRef", 0x0003L);
			addConstant("GPSLongitude", 0x0004L);
			addConstant("GPSAltitudeRef", 0x0005L);
			addConstant("GPSAltitude", 0x0006L);
			addConstant("GPSTimestamp", 0x0007L);
			addConstant("GPSSatellites", 0x0008L);
			addConstant("GPSStatus", 0x0009L);
			addConstant("GPSMeasureMode", 0x000aL);
			addConstant("", 0x000bL);
			addConstant("GPSSpeedRef", 0x000cL);
			addConstant("GPSSpeed", 0x000dL);
			addConstant("GPSTrackRef", 0x000eL);
			addConstant("GPSTrack", 0x000fL);
			addConstant("GPSImgDirectionRef", 0x0010L);
			addConstant("GPSImgDirection", 0x0011L);
			addConstant("GPSMapDatum", 0x0012L);
			addConstant("GPSDestLatitudeRef", 0x0013L);
			addConstant("GPSDestLatitude", 0x0014L);
			addConstant("GPSDestLongitudeRef", 0x0015L);
			addConstant("GPSDestLongitude", 0x0016L);
			addConstant("GPSDestBearingRef", 0x0017L);
			addConstant("GPSDestBearing", 0x0018L);
			addConstant("GPSDestDistanceRef", 0x0019L);
			addConstant("GPSDestDistance", 0x001aL);
			addConstant("GPSProcessingMethod", 0x001bL);
			addConstant("GPSAreaInformation", 0x001cL);
			addConstant("GPSDateStamp", 0x001dL);
			addConstant("GPSDifferential", 0x001eL);
			addConstant("StripOffsets", 0x0111L);
			addConstant("JPEGInterchangeFormat", 0x0201L);
			addConstant("JPEGInterchangeFormatLength", 0x0202L);
			addConstant("ExifIfdPointer", 0x8769L);
			addConstant("", 0x8825L);
			addConstant("RowsPerStrip", 0x0116L);
			addConstant("StripByteCounts", 0x0117L);
			addConstant("PixelXDimension", 0xa002L);
			addConstant("PixelYDimension", 0xa003L);
			addConstant("Gamma", 0xa500L);
			addConstant("SensitivityType", 0x8830L);
			addConstant("StandardOutputSensitivity", 0x8831L);
			addConstant("RecommendedExposureIndex", 0x8832L);
			addConstant("ISOSpeed", 0x8833L);
			addConstant("ISOSpeedLatitudeYYY", 0x8834L);
			addConstant("ISOSpeedLatitudeZZZ", 0x8835L);
			addConstant("CameraOwnerName", 0xa430L);
			addConstant("BodySerialNumber", 0xa431L);
			addConstant("LensMake", 0xa433L);
			addConstant("LensModel", 0xa434L);
			addConstant("LensSerialNumber", 0xa435L);
			addConstant("LensSpecification", 0xa432L);
		}
	}
}
