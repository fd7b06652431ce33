/*
 * Contract a codec implements to plug into ImageFormats: two load methods that return an
 * ImageLoadContext and three save methods. ImageFormats calls both loads but only the String and
 * Stream saves.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public interface ImageFormatsProvider {
    public abstract ImageLoadContext load(String fileName, IntValueHolder imageFormat);

    public abstract ImageLoadContext load(InputStream stream, IntValueHolder imageFormat);

    public abstract void save(com.aspose.drawing.internal.raster2.Raster image, String fileName, ImageSaveOptions options);

    public abstract void save(com.aspose.drawing.internal.raster2.Raster image, OutputStream stream, ImageSaveOptions options);

    public abstract void save(com.aspose.drawing.internal.raster2.Raster image, Stream stream, ImageSaveOptions options);
}
