package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps file extensions to the save options of their format. Each format registers a prototype of
 * its options under its extensions; a save to a path gets a copy of the prototype.
 */
public final class ImageHandlerRegistry
{
    private static final Map<String, ImageOptionsBase> HANDLERS = new HashMap<String, ImageOptionsBase>();

    private ImageHandlerRegistry()
    {
    }

    /**
     * Registers the options under each of the comma-separated extensions, given without the dot.
     */
    public static synchronized void register(String extensions, ImageOptionsBase options)
    {
        for (String extension : extensions.split(","))
        {
            HANDLERS.put(extension.trim().toLowerCase(Locale.ROOT), options);
        }
    }

    /**
     * Returns a copy of the options registered for the extension of filePath, or null when none
     * is.
     */
    public static synchronized ImageOptionsBase findHandler(String filePath, Image3 image)
    {
        ImageOptionsBase prototype = HANDLERS.get(extensionOf(filePath));
        return prototype == null ? null : prototype.clone();
    }

    /**
     * Throws ArgumentException when the extension of filePath belongs to another format than the
     * options; an unregistered extension passes.
     */
    public static synchronized void validateExtension(String filePath, ImageOptionsBase options)
    {
        ImageOptionsBase prototype = HANDLERS.get(extensionOf(filePath));
        if (prototype != null && prototype.getClass() != options.getClass())
        {
            throw new ArgumentException("The file extension does not match the format of the save options.");
        }
    }

    private static String extensionOf(String filePath)
    {
        String extension = PathHelper.getExtension(filePath);
        if (extension == null || extension.isEmpty())
        {
            return "";
        }
        return extension.substring(1).toLowerCase(Locale.ROOT);
    }
}
