/*
 * Fixed identifiers for five raster formats, each kept both as a GuidFormatter and as a UUID
 * converted from it with GuidFormatter.toUuid.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.internal.uri.GuidFormatter;

import java.util.UUID;

/**
 * All fields are public static final and are set once, in text order, when the class loads.
 */
public final class FormatGuids {
    public final static GuidFormatter bmpFormatGuid = new GuidFormatter(-1594363162, (short) 16912, (short) -12072, new byte[] { -124, 31, 56, 111, 96, 99, 61, 10 });
    /**
     * Each UUID line must stay below its GUID line. The qualified name would still compile above
     * it, but it would then read the GUID field while it is still null.
     */
    public final static UUID bmpFormatId = GuidFormatter.toUuid(FormatGuids.bmpFormatGuid);
    public final static GuidFormatter jpegFormatGuid = new GuidFormatter(1965794453, (short) 14431, (short) 19826, new byte[] { -125, 75, -57, 52, -26, 8, 86, -51 });
    public final static UUID jpegFormatId = GuidFormatter.toUuid(FormatGuids.jpegFormatGuid);
    public final static GuidFormatter pngFormatGuid = new GuidFormatter(-1585866570, (short) -11892, (short) 16423, new byte[] { -93, -34, 88, -12, -51, 125, 61, -52 });
    public final static UUID pngFormatId = GuidFormatter.toUuid(FormatGuids.pngFormatGuid);
    public final static GuidFormatter gifFormatGuid = new GuidFormatter(-1206364422, (short) -20865, (short) 16819, new byte[] { -109, -9, 118, -71, 115, -99, 26, -100 });
    public final static UUID gifFormatId = GuidFormatter.toUuid(FormatGuids.gifFormatGuid);
    public final static GuidFormatter tiffFormatGuid = new GuidFormatter(-1243377028, (short) -13116, (short) 16707, new byte[] { -126, -91, -52, -105, -19, 46, -99, 4 });
    public final static UUID tiffFormatId = GuidFormatter.toUuid(FormatGuids.tiffFormatGuid);

}
