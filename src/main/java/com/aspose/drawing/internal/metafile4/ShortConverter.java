package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.graphics.GraphicsWrapper;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

/**
 * Converts a WMF metafile to EMF: the WMF is parsed by the metafile reader and drawn over the
 * whole frame of a new EMF of its pixel size, whose graphics records the drawing; the EMF writer
 * then gives the bytes.
 */
class ShortConverter {
    private byte[] bytes;

    /**
     * Converts the metafile of the parser. The conversion goes through the EMF recorder, so the
     * canvas is not drawn on, and no record is skipped.
     */
    void convert(MetafileParser parser, MetafileRenderer canvas, FlagHolder skipRecords) {
        Stream source = parser.getStream();
        source.setPosition(0);
        Metafile2 wmf = Metafile2.fromStream(source);
        SizeF size = parser.getPixelSize();
        Context emf = new Context((int) Math.ceil(size.getWidth()), (int) Math.ceil(size.getHeight()));
        GraphicsWrapper graphics = emf.getGraphics();
        try {
            graphics.drawImageRectF(wmf, new RectangleF(0f, 0f, size.getWidth(), size.getHeight()));
        } finally {
            graphics.dispose();
        }
        MemoryStream output = new MemoryStream();
        try {
            emf.saveToStream(output);
            this.bytes = output.toArray();
        } finally {
            output.dispose();
        }
        skipRecords.setFlag(false);
    }

    /** The EMF bytes of the last conversion. */
    byte[] getBytes() {
        return this.bytes;
    }
}
