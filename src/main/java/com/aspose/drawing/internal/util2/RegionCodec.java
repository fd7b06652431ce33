/*
 * Turns region data read from a binary stream into a Region built from a path of rectangles. It
 * also flattens a Region back into one closed rectangle polygon per scan.
 */
package com.aspose.drawing.internal.util2;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.StyledPath;

/**
 * Internal class for reading GDI region data and converting regions to scan rectangles.
 */
public final class RegionCodec {
    private RegionCodec() {
    }

    public static Region readRegion(BinaryStreamReader reader) {
        // The header is four unsigned 32-bit words: one expected to be 32, a type expected to be
        // 1, the rectangle count, and a word that is discarded. The asserts check the first two
        // only when assertions are enabled.
        long headerValue = reader.readUInt32();
        assert headerValue == 32L;
        long typeValue = reader.readUInt32();
        assert typeValue == 1L;
        long count = reader.readUInt32();
        reader.readUInt32();

        readRectangle(reader); // skip the first rectangle

        GraphicsPath path = new GraphicsPath();
        // The count is held as a long. Each of the count rectangles is read as four floats and
        // added to one path.
        for (int i = 0; i < count; i++) {
            path.addRectangle(readRectangle(reader));
        }

        return new Region(path);
    }

    private static RectangleF readRectangle(BinaryStreamReader reader) {
        // left, top, right, bottom
        return RectangleF.fromLTRB(reader.readSingle(), reader.readSingle(), reader.readSingle(), reader.readSingle());
    }

    /**
     * A null region yields an empty StyledPath. Otherwise one child polygon is added per scan
     * rectangle, taken with no transform.
     */
    public static StyledPath toScanList(Region region) {
        StyledPath scanList = new StyledPath();
        if (region != null) {
            RectangleF[] scans = region.getRegionScans(Matrix.IdentityTransform);
            for (RectangleF scan : scans) {
                ClosedPath polygon = ClosedPath.fromRectangle(scan);
                scanList.addChild(polygon);
            }
        }
        return scanList;
    }
}
