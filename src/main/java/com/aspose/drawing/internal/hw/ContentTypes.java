/*
 * MIME type strings for package parts, held as constants in a class that cannot be instantiated.
 */
package com.aspose.drawing.internal.hw;

public final class ContentTypes
{
	private ContentTypes()
	{
	}

	public static final String APPLICATION_XML = "application/xml";
	/**
	 * Content type that Open Packaging Conventions gives to relationship parts.
	 */
	public static final String RELATIONSHIPS_CONTENT_TYPE = "application/vnd.openxmlformats-package.relationships+xml";
	public static final String TIFF = "image/tiff";
	public static final String BMP = "image/bmp";
	public static final String PNG = "image/png";
	public static final String GIF = "image/gif";
	public static final String JPEG = "image/jpeg";
	public static final String EMF = "image/x-emf";
	public static final String WMF = "image/x-wmf";
	public static final String PCZ = "image/x-pcz";
	public static final String XPS = "application/vnd.ms-xpsdocument";
	public static final String PDF = "application/pdf";
	public static final String FLASH = "application/x-shockwave-flash";
	public static final String OBFUSCATED_FONT =
		"application/vnd.openxmlformats-officedocument.obfuscatedFont";
}
