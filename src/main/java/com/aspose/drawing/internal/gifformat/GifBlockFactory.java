package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.gif3.ApplicationExtensionLoader;
import com.aspose.drawing.internal.gif3.CommentExtensionLoader;
import com.aspose.drawing.internal.gif3.GraphicControlLoader;
import com.aspose.drawing.internal.gif3.ImageDescriptorLoader;
import com.aspose.drawing.internal.gif3.PlainTextLoader;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.io.Stream;

/**
 * Finds the reader for the GIF block that starts at a stream position.
 */
public final class GifBlockFactory
{
    private static final GifBlockReader[] READERS = new GifBlockReader[] {
            new ImageDescriptorLoader(),
            new GraphicControlLoader(),
            new ApplicationExtensionLoader(),
            new CommentExtensionLoader(),
            new PlainTextLoader()
    };

    private GifBlockFactory()
    {
    }

    /**
     * Returns the first reader that recognises the block, or null when none does. The stream
     * position is left where it was.
     */
    public static GifBlockReader findReader(Stream stream)
    {
        long position = stream.getPosition();
        for (GifBlockReader reader : READERS)
        {
            boolean found = reader.matches(new OffsetStream(stream));
            stream.setPosition(position);
            if (found)
            {
                return reader;
            }
        }

        return null;
    }
}
