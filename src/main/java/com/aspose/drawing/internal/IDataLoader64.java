/*
 * Joins the 64-bit pixel saver, pixel writer and render target roles into one interface.
 */
package com.aspose.drawing.internal;

import com.aspose.drawing.internal.imaging.PixelDataWriter;
import com.aspose.drawing.internal.geometry2.RenderTarget;

public interface IDataLoader64 extends IPixelsSaver64, PixelDataWriter, RenderTarget {
}
