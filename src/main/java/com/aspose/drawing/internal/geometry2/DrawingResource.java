/*
 * Joins EXIF and XMP metadata holding in one type and adds no methods.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.exif.IExifHolder;
import com.aspose.drawing.internal.xmp.XmpMetadataHolder;

public interface DrawingResource extends IExifHolder, XmpMetadataHolder
{
}
