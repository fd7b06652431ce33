/*
 * Keeps a process-wide list of creator descriptors, seeded with five built-in factories, and picks
 * the one to use for a given set of image options. All reads and writes of the list happen under
 * one private lock object. Lookups scan from the newest entry back, so a descriptor added later is
 * asked before the built-ins.
 */
package com.aspose.drawing.internal.imaging2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CreatorRegistry
{
    private CreatorRegistry()
    {
    }

    /**
     * Insertion order matters because findCreator walks the list from the end; duplicates are
     * allowed, since neither add method checks for them.
     */
    private static final List<CreatorDescriptor> creators = new ArrayList<CreatorDescriptor>();
    private static final Object lock = new Object();

    static {
        // The field initializers above run before this block, so the list and lock already exist
        // when the built-ins are added.
        creators.add(new com.aspose.drawing.internal.imagecodec.BmpCodecFactory());
        creators.add(new com.aspose.drawing.internal.imagecodec.GifCodecFactory());
        creators.add(new com.aspose.drawing.internal.imagecodec.FrameCodecFactory());
        creators.add(new com.aspose.drawing.internal.imagecodec.StripCodecFactory());
        creators.add(new com.aspose.drawing.internal.imagecodec.TileCodecFactory());
    }

    public static long getSupportedFlags() {
        long result = 0;
        synchronized (lock) {
            Iterator<CreatorDescriptor> stream = creators.iterator();

            while (stream.hasNext())
            {
                CreatorDescriptor item = stream.next();
                // Combines the getSize() value of each descriptor with bitwise OR, so a bit set by
                // several entries counts once; an empty list gives 0.
                result |= item.getSize();
            }
        }

        return result;
    }

    public static CreatorDescriptor[] getCreators() {
        synchronized (lock) {
            // ArrayList.toArray returns a new array, so callers cannot alter the registry through
            // the result.
            return creators.toArray(new CreatorDescriptor[0]);
        }
    }

    /**
     * Same effect as addCreator.
     */
    public static void registerCreator(CreatorDescriptor creatorDescriptor)
    {
        if (creatorDescriptor == null)
        {
            throw new NullPointerException("creatorDescriptor");
        }

        synchronized (lock)
        {
            creators.add(creatorDescriptor);
        }
    }

    /**
     Finds the last registered creator that accepts the specified options.

     imageOptions
     Options for creator creation.

     Creator descriptor.*/
    public static CreatorDescriptor findCreator(ImageOptionsBase imageOptions)
    {
        if (imageOptions == null)
        {
            throw new NullPointerException("imageOptions");
        }

        synchronized (lock)
        {
            // Reverse scan: with entries [Bmp, Gif, Frame, Strip, Tile, custom], the custom
            // descriptor is asked first, and the first one that accepts the options wins.
            for (int index = creators.size() - 1; index >= 0; index--) {
                CreatorDescriptor creator = creators.get(index);
                if (creator.canCreate(imageOptions))
                    return creator;
            }
        }


        return null;
    }

    /**
     Creates a creator that accepts the specified options.

     imageOptions
     Options for creator creation.

     Creator.*/
    public static Creator createSaver(ImageOptionsBase imageOptions)
    {
        CreatorDescriptor creatorDescriptor = findCreator(imageOptions);

        // Null when no descriptor accepts the options; findCreator has already thrown if
        // imageOptions was null.
        return creatorDescriptor != null ? creatorDescriptor.getCreator() : null;
    }

    /**
     Adds custom creator to creators list.

     creatorDescriptor
     Creator descriptor.*/
    public static void addCreator(CreatorDescriptor creatorDescriptor)
    {
        if (creatorDescriptor == null)
        {
            throw new NullPointerException("creatorDescriptor");
        }

        synchronized (lock)
        {
            creators.add(creatorDescriptor);
        }
    }

    /**
     Removes custom creator from creators list.

     creatorDescriptor
     Creator descriptor.*/
    public static void removeCreator(CreatorDescriptor creatorDescriptor)
    {
        if (creatorDescriptor == null)
        {
            throw new NullPointerException("creatorDescriptor");
        }

        synchronized (lock)
        {
            // List.remove drops only the first equal entry, so a descriptor added twice stays
            // registered once; an absent descriptor leaves the list unchanged.
            creators.remove(creatorDescriptor);
        }
    }
}
