/*
 * Reads a ClipRegion as an ImageHeader from BezierReader followed by a run of rectangles.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.ClipRegion;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;

public class ObjectReader extends RecordReader
{
    public ObjectReader() {}

    @Override
    public ClipRegion read(BinaryStreamReader reader)
    {
        ClipRegion region = new ClipRegion();

        region.setHeader(new BezierReader().read(reader));
        // The header must be read first because its width field supplies the number of rectangles
        // passed to readIntRectangles.
        region.setSubPaths(RecordArrayReaders.readIntRectangles(region.getHeader().getWidth(), reader));

        return region;
    }
}
