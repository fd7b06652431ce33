/*
 * Reads a metafile's headers and answers size and resolution questions about it. The constructor
 * detects the format from the stream. parseHeader then rewinds to 0 and reads either an EMF header
 * or an optional placeable header followed by a WMF header, recording where record data starts.
 * The getters switch on the detected type. A plain WMF has no stored frame, so its frame comes
 * from playing the records through a bounds scanner, and the result is cached.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.bitmapcodec.ImageDecoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class MetafileParser {
    final private Stream stream;
    final private int type;
    private WmfHeader wmfHeader;
    private PlaceableHeader placeableHeader;
    private EmfHeader emfHeader;

    private final RectangleF cachedFrame = RectangleF.getEmpty();

    private int dataOffset;

    final static RectangleF DEFAULT_FRAME = new RectangleF(0f, 0f, 1280f, 1024f);
    final static SizeF DEFAULT_SIZE = new SizeF(1280f, 1024f);
    final static float DEFAULT_DPI = 96f;

    public MetafileParser(byte[] data) {
        this(new MemoryStream(data));
    }

    public MetafileParser(final Stream stream) {
        this.stream = stream;
        // The type must be known before parseHeader runs, since it decides which headers are read.
        this.type = ImageDecoder.detectType(stream);
        parseHeader();
    }

    private void parseHeader() {
        stream.setPosition(0);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        if (isEmf()) {
            emfHeader = new EmfHeader();
            emfHeader.read(reader);
        } else {
            if (isWmfPlaceable()) {
                placeableHeader = new PlaceableHeader();
                placeableHeader.read(reader);
            }
            wmfHeader = new WmfHeader();
            wmfHeader.read(reader);
        }
        // Records start at the position reached after the headers, which getDataOffset reports.
        dataOffset = (int) stream.getPosition();
    }

    Stream getStream() {
        return stream;
    }

    int getDataOffset() {
        return dataOffset;
    }

    int getMetafileType() {
        return type;
    }

    boolean isWmfPlaceable() {
        return type == MetafileType.WMF_PLACEABLE;
    }

    boolean isEmfOnly() {
        return type == MetafileType.EMF_ONLY;
    }

    boolean isEmfPlusDual() {
        return type == MetafileType.EMF_PLUS_DUAL;
    }

    boolean isEmfPlusOnly() {
        return type == MetafileType.EMF_PLUS_ONLY;
    }

    boolean isEmfPlus() {
        return isEmfPlusDual() || isEmfPlusOnly();
    }

    boolean isEmf() {
        return isEmfOnly() || isEmfPlus();
    }

    /**
     * WMF input uses one shared value for both axes, while EMF reads a per-axis value from its
     * header. Any other type, INVALID included, throws.
     */
    public float getDpiX() {
        switch (type) {
            case MetafileType.WMF:
            case MetafileType.WMF_PLACEABLE:
                return getWmfDpi();
            case MetafileType.EMF_ONLY:
            case MetafileType.EMF_PLUS_DUAL:
            case MetafileType.EMF_PLUS_ONLY:
                return emfHeader.getDpiX();
            default:
                throw new InvalidOperationException("Unknown metafile type.");
        }
    }

    public float getDpiY() {
        switch (type) {
            case MetafileType.WMF:
            case MetafileType.WMF_PLACEABLE:
                return getWmfDpi();
            case MetafileType.EMF_ONLY:
            case MetafileType.EMF_PLUS_DUAL:
            case MetafileType.EMF_PLUS_ONLY:
                return emfHeader.getDpiY();
            default:
                throw new InvalidOperationException("Unknown metafile type.");
        }
    }

    public RectangleF getFrame() {
        switch (type) {
            case MetafileType.WMF:
                // a plain WMF carries no frame, so it is computed by playing the records
                return computeEmfFrame();
            case MetafileType.WMF_PLACEABLE:
                // A placeable header with positive width and height gives its bounds at origin
                // 0,0; otherwise the fixed 1280 by 1024 frame is used.
                if (placeableHeader.hasArea()) {
                    return placeableHeader.getBounds();
                } else {
                    return DEFAULT_FRAME;
                }
            case MetafileType.EMF_ONLY:
            case MetafileType.EMF_PLUS_DUAL:
            case MetafileType.EMF_PLUS_ONLY:
                return emfHeader.getScaledFrame();
            default:
                throw new InvalidOperationException("Unknown metafile type.");
        }
    }

    public SizeF getSize2() {
        return getFrame().getSize();
    }

    /**
     * Each axis is converted with its own DPI, from getDpiX or getDpiY.
     */
    public SizeF getPixelSize() {
        return new SizeF(
                (float) UnitConverter.pixelsToPointsAtDpi(getSize2().getWidth(), getDpiX()),
                (float) UnitConverter.pixelsToPointsAtDpi(getSize2().getHeight(), getDpiY()));
    }

    int getObjectCount() {
        // EMF input reports 0, since only the WMF header carries an object count.
        return isEmf() ? 0 : wmfHeader.getObjectCount();
    }

    private float getWmfDpi() {
        if (this.isWmfPlaceable()) {
            // The placeable header's inch field serves as the DPI; a plain WMF uses 96.
            return placeableHeader.getInch();
        }

        return DEFAULT_DPI;
    }

    private RectangleF computeEmfFrame() {
        // An empty cachedFrame means no scan has run yet. If the scan itself yields an empty
        // rectangle, the records are played again on the next call.
        if (this.cachedFrame.isEmpty()) {
            WmfPlayer player = new WmfPlayer();
            MetafileBoundsScanner scanner = new MetafileBoundsScanner(player);
            player.playWithOptions(this, scanner, new FlagHolder());
            scanner.getBounds().CloneTo(this.cachedFrame);
        }
        return this.cachedFrame;
    }

    public byte[] convertToEmf() {
        // EMF input returns null; only WMF data is converted.
        if (isEmf())
            return null;

        ShortConverter converter = new ShortConverter();
        converter.convert(this, null, new FlagHolder());
        return converter.getBytes();
    }
}
