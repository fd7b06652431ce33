/*
 * Combines pixel writing, reading into int arrays and disposal in one type.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.uri.Disposable;

public interface ArrayRenderTarget extends PixelWriter, ArrayRenderer, Disposable {
}
