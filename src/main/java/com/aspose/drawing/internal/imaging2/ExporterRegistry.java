/*
 * Keeps a process-wide list of exporter descriptors, seeded with five built-in formats, and
 * chooses the exporter for an image and its save options. Every access to the list goes through
 * one private lock object. Lookups run from the last entry to the first, so exporters added at
 * runtime are consulted before the built-ins. createExporter builds on findExporter, while isEmpty
 * and getSupportedFlags report on the current contents.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class ExporterRegistry
{

    /**
     * Uses the library's own generic List type, not java.util.List; the order of entries decides
     * precedence in findExporter.
     */
    private static final List<ExporterDescriptor> exporters = new List<ExporterDescriptor>();
    private static final Object lock = new Object();

    static
    {
        exporters.add(new com.aspose.drawing.internal.codecs3.BmpFormat());
        exporters.add(new com.aspose.drawing.internal.codecs3.GifFormat());
        exporters.add(new com.aspose.drawing.internal.codecs3.JpegCodecFactory());
        exporters.add(new com.aspose.drawing.internal.codecs3.PngCodecFactory());
        exporters.add(new com.aspose.drawing.internal.codecs3.TiffCodecFactory());
    }

    public static long getSupportedFlags()
    {
        long result = 0;
        synchronized (lock)
        {
            Iterator<ExporterDescriptor> stream = exporters.iterator();

            while (stream.hasNext())
            {
                ExporterDescriptor item = stream.next();
                // ORs the getSupportedFormats() bits of every entry, so the result is 0 when the
                // list is empty.
                result |= item.getSupportedFormats();
            }
        }
        return result;
    }

    public static ExporterDescriptor[] getExporters()
    {
        synchronized (lock)
        {
            return exporters.toArray(new ExporterDescriptor[0]);
        }
    }

    /**
     * Identical in effect to addExporter; there is no duplicate check, so the same descriptor can
     * be listed more than once.
     */
    public static void registerExporter(ExporterDescriptor exporterDescriptor)
    {
        if (exporterDescriptor == null)
        {
            throw new NullPointerException("exporterDescriptor");
        }

        synchronized (lock)
        {
            exporters.add(exporterDescriptor);
        }
    }

    /**
     Finds the last registered exporter that accepts the image and options.


     Exporter descriptor.*/
    public static ExporterDescriptor findExporter(Image3 image, ImageOptionsBase imageOptions)
    {
        synchronized (lock) {

            // Both image and imageOptions go straight to canExport. The accepting entry nearest
            // the end of the list is returned, otherwise null.
            for (int index = exporters.size() - 1; index >= 0; index--)
            {
                ExporterDescriptor exporter =  exporters.get(index);
                if (exporter.canExport(image, imageOptions))
                {
                    return exporter;
                }
            }
        }
        return null;
    }

    /**
     Creates exporter that accepts the image and options.

     imageOptions
     Options for exporter creation.

     Exporter.*/
    public static Exporter createExporter(Image3 image, ImageOptionsBase imageOptions)
    {
        ExporterDescriptor exporterDescriptor = findExporter(image, imageOptions);

        // Returns null rather than throwing when nothing accepts the image, so callers must check
        // the result.
        return exporterDescriptor != null ? exporterDescriptor.createExporter() : null;
    }

    /**
     Adds custom exporter to exporters list.

     exporterDescriptor
     Exporter descriptor.*/
    public static void addExporter(ExporterDescriptor exporterDescriptor)
    {
        if (exporterDescriptor == null)
        {
            throw new NullPointerException("exporterDescriptor");
        }

        synchronized (lock)
        {
            exporters.add(exporterDescriptor);
        }
    }

    /**
     Removes custom exporter from exporters list.

     exporterDescriptor
     Exporter descriptor.*/
    public static void removeExporter(ExporterDescriptor exporterDescriptor)
    {
        if (exporterDescriptor == null)
        {
            throw new NullPointerException("exporterDescriptor");
        }

        synchronized (lock)
        {
            exporters.remove(exporterDescriptor);
        }
    }

    public static boolean isEmpty()
    {
        synchronized (lock)
        {
            // Read under the same lock as the writers, so it reflects any add or remove that has
            // finished.
            return exporters.isEmpty();
        }
    }

    /**
     * Private constructor: the class exposes only static members.
     */
    private ExporterRegistry()
    {
    }
}
