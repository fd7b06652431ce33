package com.aspose.drawing.internal.pdf.appearance;

/**
 * Defines the known XPS content types that are recognized by this library.
 */
final class ContentTypes
{
	/**
	 * Specifies the content of a package core properties document part.
	 */
	public static final String CORE_PROPERTIES = "application/vnd.openxmlformats-package.core-properties+xml";
	/**
	 * Specifies the content for an XPS document fixed document part.
	 */
	public static final String FIXED_DOCUMENT = "application/vnd.ms-package.xps-fixeddocument+xml";
	/**
	 * Specifies the content for an XPS document fixed document sequence part.
	 */
	public static final String FIXED_DOCUMENT_SEQUENCE = "application/vnd.ms-package.xps-fixeddocumentsequence+xml";
	/**
	 * Specifies the content for an XPS document fixed page part.
	 */
	public static final String FIXED_PAGE = "application/vnd.ms-package.xps-fixedpage+xml";
	/**
	 * Specifies the content for content part excluded from being opened as part of the XPS Document.
	 */
	public static final String DISCARD_CONTROL = "application/vnd.ms-package.xps-discard-control+xml";
	/**
	 * Specifies the content for an XPS document structure part.
	 */
	public static final String DOCUMENT_STRUCTURE = "application/vnd.ms-package.xps-documentstructure+xml";
	/**
	 * Specifies the content type for an OpenType font part.
	 */
	public static final String OPENTYPE = "application/vnd.ms-opentype";
	/**
	 * Specifies the content for an ICC profile part.
	 */
	public static final String ICC_PROFILE = "application/vnd.ms-color.iccprofile";
	/**
	 * Specifies the content type for a JPEG image part.
	 */
	public static final String JPEG = "image/jpeg";
	/**
	 * Specifies the content type for an obfuscated fixed font part.
	 */
	public static final String OBFUSCATED_OPENTYPE = "application/vnd.ms-package.obfuscated-opentype";
	/**
	 * Specifies the content type for a PNG image part.
	 */
	public static final String PNG = "image/png";
	/**
	 * Specifies the content type for a PrintTicket part.
	 */
	public static final String PRINT_TICKET = "application/vnd.ms-printing.printticket+xml";
	/**
	 * Specifies the content type for a Resource Dictionary part.
	 */
	public static final String RESOURCE_DICTIONARY = "application/vnd.ms-package.xps-resourcedictionary+xml";
	/**
	 * Specifies the content type for a Story Fragments part.
	 */
	public static final String STORY_FRAGMENTS = "application/vnd.ms-package.xps-storyfragments+xml";
	/**
	 * Specifies the content type for a TIFF image part.
	 */
	public static final String TIFF = "image/tiff";
	/**
	 * Specifies the content type for a JPEG image part.
	 */
	public static final String JPEG_ALT = "image/jpeg";
	/**
	 * Specifies the content type for an HD Photo image part.
	 */
	public static final String HD_PHOTO = "image/vnd.ms-photo";

	/**
	 * hide public constructor.
	 * 
	 */
	private ContentTypes()
	{
	}
}
