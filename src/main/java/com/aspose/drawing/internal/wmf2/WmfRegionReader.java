/*
 * Parses a region record: a header with a type that must equal 0x0006, size and count fields, and
 * a bounding rectangle. After that come as many scan bands as the bound-width field gives, each
 * read by WmfPolyPolygonReader.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.RegionData2;
import com.aspose.drawing.internal.bmp2.ScanBand;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.wmf.errors.WmfParseException;

public class WmfRegionReader extends WmfRecordReader {
    @Override
    public RegionData2 read(BinaryStreamReader reader) {
        RegionData2 data = new RegionData2();
        data.setHeaderSize(reader.readInt16());
        data.setRegionType(reader.readInt16());
        // A wrong type throws at once, before the remaining header fields are read.
        if (data.getRegionType()!= 0x0006) // region object type
        {
            throw new WmfParseException("Invalid ObjectType for WmfRegion");
        }

        data.setDataSize(reader.readInt32());
        data.setRectCount(reader.readInt16());
        data.setBoundWidth(reader.readInt16());
        data.setBoundHeight(reader.readInt16());
        data.setBounds(new WmfRectReader().read(reader)); // WmfRectS
        // This check runs after the bounds rectangle is consumed. It keeps a negative count from
        // reaching the array allocation below, which would otherwise throw
        // NegativeArraySizeException.
        if (data.getBoundWidth() < 0)
        {
            throw new WmfParseException("Invalid ScanCount for WmfRegion");
        }

        // The bound-width field is the number of scans. A value of zero yields an empty array, and
        // the bound-height and rect-count fields play no part in the loop.
        data.setScans(new ScanBand[data.getBoundWidth()]);
        for (int i = 0; i < data.getScans().length; i++)
        {
            data.getScans()[i] = new WmfPolyPolygonReader().read(reader); // WmfScan
        }

        return data;
    }
}
