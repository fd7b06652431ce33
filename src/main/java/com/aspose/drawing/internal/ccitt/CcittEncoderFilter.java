/*
 * Passes pixel regions to a TiffFrameWriter, created on the first decodeLine with the frame size,
 * that call's sink and the reader's tags, context and processor; releaseResources disposes it
 * before the base cleanup.
 */
package com.aspose.drawing.internal.ccitt;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffTileReader;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class CcittEncoderFilter extends TiffTileReader
{
    /**
     * Frame size from the constructor, used only when the writer is created.
     */
    private final int frameWidth;
    private final int frameHeight;
    private TiffFrameWriter encoder;
    public CcittEncoderFilter(TiffTagSet tags, int width, int height)
    {
        super(tags, width, height);
        this.frameWidth = width;
        this.frameHeight = height;
    }

    @Override
    public void decodeLine(int[] indexedData, RectangleInt rectangle, DataSink codePath)
    {
        // Later calls reuse the first writer even if they pass a different sink.
        if (encoder == null)
        {
            encoder = new TiffFrameWriter(frameWidth, frameHeight, codePath, getTags(), getContext(), getProcessor());
        }
        encoder.writeRegion(indexedData, rectangle);
    }

    @Override
    public void decodeLineWithColorMap(byte[] indexedData, RectangleInt rectangle, DataSink codePath, ImageCreateOptions options)
    {
        throw new NotImplementedException();
    }

    @Override
    protected void releaseResources()
    {
        if (encoder != null)
        {
            encoder.dispose();
            encoder = null;
        }
        super.releaseResources();
    }
}
