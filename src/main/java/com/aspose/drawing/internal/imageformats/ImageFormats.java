/*
 * Static entry point for reading and writing images that forwards every call to one provider held
 * in a static field. setProvider must run first: every load and save throws
 * InvalidOperationException while no provider is set, and setProvider(null) returns to that state.
 * The InputStream and OutputStream overloads wrap their argument into a Stream and pass through
 * the Stream overloads.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public final class ImageFormats {
    private static ImageFormatsProvider provider;

    public static boolean hasProvider() {
        return provider != null;
    }

    public static void setProvider(ImageFormatsProvider value) {
        provider = value;
    }

    public static ImageLoadContext load(String fileName, IntValueHolder imageFormat) {
        if (provider == null) {
            throw new InvalidOperationException("IImageFormatsProvider is not set.");
        }

        return provider.load(fileName, imageFormat);
    }

    public static ImageLoadContext load(InputStream stream, IntValueHolder imageFormat) {
        return ImageFormats.load(Stream.fromJava(stream), imageFormat);
    }

    /**
     * The Stream is turned back into an InputStream, so the provider's InputStream overload serves
     * both stream paths.
     */
    public static ImageLoadContext load(Stream stream, IntValueHolder imageFormat) {
        if (provider == null) {
            throw new InvalidOperationException("IImageFormatsProvider is not set.");
        }

        return provider.load(stream.toInputStream(), imageFormat);
    }

    public static void save(com.aspose.drawing.internal.raster2.Raster image, String fileName, ImageSaveOptions options) {
        if (provider == null) {
            throw new InvalidOperationException("IImageFormatsProvider is not set.");
        }

        provider.save(image, fileName, options);
    }

    public static void save(com.aspose.drawing.internal.raster2.Raster image, OutputStream stream, ImageSaveOptions options) {
        ImageFormats.save(image, Stream.fromJava(stream), options);
    }

    /**
     * Unlike load, saving hands the Stream itself to the provider, so the provider's OutputStream
     * overload is never reached from here.
     */
    public static void save(com.aspose.drawing.internal.raster2.Raster image, Stream stream, ImageSaveOptions options) {
        if (provider == null) {
            throw new InvalidOperationException("IImageFormatsProvider is not set.");
        }

        provider.save(image, stream, options);
    }

}
