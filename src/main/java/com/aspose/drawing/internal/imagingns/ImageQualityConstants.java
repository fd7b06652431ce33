package com.aspose.drawing.internal.imagingns;

import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Provides product constant fields.
 */
public final class ImageQualityConstants {
	/**
	 * ImageQuality XmpMetadata key 
	 */
	public static final String imageQualityKey = StringFormatter.concat(new String[] {ImagingProductConstants.productName, ":ImageQuality"}); //$NON-NLS-1$

	/**
	 * Holds constants only and cannot be instantiated.
	 */
	private ImageQualityConstants() {
	}
}
