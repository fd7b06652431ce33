package com.aspose.drawing.internal.imagingns;

/**
 * Provides product constant fields.
 */
public final class ImagingProductConstants {
	/**
	 * Product name
	 */
	public static final String productName = "ExampleGraphics"; //$NON-NLS-1$

	/**
	 * Holds constants only and cannot be instantiated.
	 */
	private ImagingProductConstants() {
	}
}
