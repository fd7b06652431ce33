/*
 * Gives access to a PixelSource whose element type is a Number subtype.
 */
package com.aspose.drawing.internal.holders;

import com.aspose.drawing.internal.imaging.PixelSource;

public interface SeriesProvider<T extends Number> {

    PixelSource<T> getSeries();
}
