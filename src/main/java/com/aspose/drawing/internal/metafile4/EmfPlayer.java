/*
 * Plays enhanced-metafile records from the header's stream onto the inherited canvas. playRecords
 * walks the stream from the header's data offset and reads each record's 4-byte type and 4-byte
 * size. dispatchRecord then reads the body and calls a drawing, state, clip or object helper.
 * Afterwards playRecords seeks to the record's declared end, so a body that was read short, or not
 * read at all, does not misalign the next record. The helpers share the reader field, which
 * playRecords sets before any of them run, along with the current point, graphics state and object
 * table of the base class. Poly-drawing helpers take a small category code: its low bit picks the
 * short-point readers and its 2 bit ties the figure to the current point.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmapcodec.ImageDecoder;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.font3.GlyphCache;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.util2.RegionCodec;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.io.Stream;

/**
 * The Class EmfPlayer.
 */
class EmfPlayer extends MetafilePlayer {
    /**
     * The save depth.
     */
    private int saveDepth;
    /**
     * The reader.
     */
    private WmfStreamReader reader;

    /**
     * Checks if is short points.
     *
     * @param recordType the record type
     * @return true, if is short points
     */
    private static boolean usesFloatPoints(int recordType) {
        // Low bit of the category code: codes 1 and 3 make the callers use the short-point reader
        // methods, and codes 0 and 2 use the full point readers.
        return (recordType & 1) == 1;
    }

    /**
     * Checks if is update mode.
     *
     * @param recordType the record type
     * @return true, if is update mode
     */
    private static boolean updatesCurrentPoint(int recordType) {
        // The 2 bit of the category code, set in codes 2 and 3, makes the poly helpers start at
        // the current point and move it to the last point drawn; drawArc tests the same bit.
        return (recordType & 2) == 2;
    }

    /**
     * Play records.
     */
    @Override
    protected void playRecords() {
        // The stream comes from the header and is positioned at its data offset before it is
        // wrapped, so the first read by any helper lands on the first record.
        Stream reader = getHeader().getStream();
        reader.setPosition(getHeader().getDataOffset());
        this.reader = new WmfStreamReader(reader);
        while (reader.getPosition() < reader.getLength()) {
            // Stops once fewer than 8 bytes remain, since every record opens with a 4-byte type
            // and a 4-byte size; a truncated tail is never read.
            if ((reader.getPosition() + 8) > reader.getLength())
                break;

            // The start is taken before the prefix is read because recordSize counts the prefix
            // too: a record at offset 100 with size 20 ends at 120, however many bytes its handler
            // consumed.
            int recordStart = (int) reader.getPosition();
            int recordType = this.reader.readInt();
            int recordSize = this.reader.readInt();

            // Types 0 and 14 make dispatchRecord return false, which ends playback before the size
            // is checked.
            if (dispatchRecord(recordType) == false)
                break;

            // A size of zero or less would seek back to recordStart and replay the same record
            // forever, so playback ends instead.
            if (recordSize <= 0)
                break;

            int recordEnd = recordStart + recordSize;
            // Skips any unread tail of the body, or rewinds if a handler read past the declared
            // end.
            if (reader.getPosition() != recordEnd)
                reader.setPosition(recordEnd);
        }
    }

    /**
     * Plays one record by its EMF record type.
     *
     * @param recordType the record type
     * @return false if playback should stop
     */
    private boolean dispatchRecord(int recordType) {
        // Each case reads only the body that follows the 8-byte prefix; types without a case fall
        // to default and are passed over whole by the seek in playRecords.
        switch (recordType) {
            case 0:
                return false;

            // Types 2 to 8 pass code 0 or 2 and read full-size points; types 85 to 92 further down
            // pass 1 or 3 for the short-point forms of the same drawings.
            case 2:
                drawPolyBezier(0);
                break;

            case 3:
                drawPolygon(0);
                break;

            case 4:
                drawPolyPoints(0);
                break;

            case 5:
                drawPolyBezier(2);
                break;

            case 6:
                drawPolyPoints(2);
                break;

            case 7:
                drawPolyPolyline(0);
                break;

            case 8:
                drawPolyPolygon(0);
                break;

            case 9:
                setWindowExtent(reader.readSizeF());
                break;

            case 10:
                setWindowOrigin(reader.readPointF());
                break;

            case 11:
                setExtent(reader.readSizeF());
                break;

            case 12:
                setLocationAndApply(reader.readPointF());
                break;

            case 14:
                return false;

            case 15:
                drawPixel();
                break;

            case 17:
                setMapMode(reader.readInt());
                break;

            case 18:
                setBackgroundMode(reader.readInt());
                break;

            case 19:
                setPolyFillMode();
                break;

            case 20:
                setRop2();
                break;

            case 21:
                setBltMode();
                break;

            case 22:
                setTextAlign(reader.readInt());
                break;

            case 24:
                setTextColor(reader.readColor());
                break;

            case 25:
                setBackColor(reader.readColor());
                break;

            case 26:
                offsetBy(reader.readSizeF());
                break;

            case 27:
                moveToPoint(reader.readPointF());
                break;

            case 28:
                resetClip();
                break;

            case 29:
                excludeClipRect(reader.readRectangleLtrb());
                break;

            case 30:
                intersectClipRect(reader.readRectangleLtrb());
                break;

            case 31:
                // scaleSize reads four ints from the body and scales the current bounds size by
                // them before it is applied.
                setSizeAndApply((scaleSize(getBounds().getSize())));
                break;

            case 32:
                // The same scaling, applied to the size of the state's window rectangle.
                setWindowExtent(scaleSize(getState().getWindowRect().getSize()));
                break;

            case 33:
                // saveState pushes bounds and then state, and restoreState pops them in reverse
                // order, so each type 34 must follow a matching type 33.
                saveState();
                ++saveDepth;
                break;

            case 34:
                --saveDepth;
                restoreState();
                break;

            case 35:
                setWorldTransform();
                break;

            case 36:
                modifyWorldTransform();
                break;

            case 37:
                // The object records below go into the base class object table; select and delete
                // records name entries by the handle value read here.
                selectObject(reader.readInt());
                break;

            case 38:
                readPenRecord();
                break;

            case 39:
                readBrushRecord();
                break;

            case 40:
                deleteObject(reader.readInt());
                break;

            case 42:
                drawEllipse();
                break;

            case 43:
                drawRectangle(reader.readRectangleLtrb());
                break;

            case 44:
                drawRoundRect();
                break;

            case 45:
                drawArc(0);
                break;

            case 46:
                drawChord();
                break;

            case 47:
                drawPie();
                break;

            case 49:
                readPaletteRecord();
                break;

            case 54:
                lineTo(reader.readPointF());
                break;

            case 55:
                drawArc(2);
                break;

            case 56:
                drawPathRecord(0);
                break;

            case 59:
                beginPath();
                break;

            case 60:
                endPath();
                break;

            case 61:
                closeFigure();
                break;

            case 62:
                fillPath();
                break;

            case 63:
                strokeAndFillPath();
                break;

            case 64:
                strokePath();
                break;

            case 67:
                selectClipPath();
                break;

            case 71:
                fillRegion();
                break;

            case 72:
                frameRegion();
                break;

            case 73:
                invertRegion();
                break;

            case 74:
                paintRegion();
                break;

            case 75:
                applyClipRegion();
                break;

            case 76:
                drawImageRect();
                break;

            case 77:
                readImageRecord();
                break;

            case 81:
                drawStretchDibBits();
                break;

            case 82:
                readFontRecord();
                break;

            case 83:
                drawTextRecord();
                break;

            case 84:
                drawTextSingle();
                break;

            case 85:
                drawPolyBezier(1);
                break;

            case 86:
                drawPolygon(1);
                break;

            case 87:
                drawPolyPoints(1);
                break;

            case 88:
                drawPolyBezier(3);
                break;

            case 89:
                drawPolyPoints(3);
                break;

            case 90:
                drawPolyPolyline(1);
                break;

            case 91:
                drawPolyPolygon(1);
                break;

            case 92:
                drawPathRecord(1);
                break;

            case 93:
                readMonoBrushRecord();
                break;

            case 94:
                readDibPatternBrushRecord();
                break;

            case 95:
                readExtPenRecord();
                break;

            case 96:
                drawTextBatch();
                break;

            case 97:
                drawTextBatchRecord();
                break;

            case 98:
                setIcmMode();
                break;

            // Unlisted types are ignored here and skipped by the caller's seek.
            default:
                break;
        }

        // Returning true lets playRecords go on to the next record.
        return true;
    }

    /**
     * Draws a device-independent bitmap record.
     */
    private void drawStretchDibBits() {
        // The bounds rectangle is read only to advance the reader; the unnamed ints between the
        // fields are skipped the same way.
        reader.readRectangleLtrb();
        int xDest = reader.readInt();
        int yDest = reader.readInt();
        int srcLeft = reader.readInt();
        int srcTop = reader.readInt();
        int srcWidth = reader.readInt();
        int numberOfChannels = reader.readInt();
        reader.readInt();
        int dibOffset = reader.readInt();
        reader.readInt();
        int dibSize = reader.readInt();
        reader.readInt();
        reader.readInt();
        int destWidth = reader.readInt();
        int destHeight = reader.readInt();
        // The destination uses the x and y read first and the width and height read last.
        RectangleF destRect = new RectangleF(xDest, yDest, destWidth, destHeight);
        // With no bitmap data the destination is filled through canvas.fillRectWithBrush and no
        // image is decoded.
        if (dibSize == 0) {
            canvas.fillRectWithBrush(destRect);
            return;
        }

        // ImageDecoder gets the reader plus the offset and size read above to obtain the bitmap
        // bytes.
        byte[] image = ImageDecoder.readBitmap(reader, dibOffset, dibSize);
        RectangleF srcRect = new RectangleF(srcLeft, srcTop, srcWidth, numberOfChannels);
        canvas.drawImageData(srcRect, destRect, image);
    }

    /**
     * Type 77 records carry a source width and height after the fixed fields.
     */
    private void readImageRecord() {
        readImageRecord(true);
    }

    /**
     * Reads the fixed fields in record order: bounds, destination, raster operation, source
     * origin, source transform, background colour and usage, then bitmap offset and size with an
     * unnamed int before each. hasSourceSize says whether a source width and height follow.
     */
    private void readImageRecord(boolean hasSourceSize) {
        reader.readRectangleLtrb();
        int xDest = reader.readInt();
        int yDest = reader.readInt();
        int widthDest = reader.readInt();
        int heightDest = reader.readInt();
        int bitBltRasterOperation = reader.readInt();
        int xSrc = reader.readInt();
        int ySrc = reader.readInt();
        Matrix2 transform = reader.readTransform();
        ArgbColor backColor = reader.readColor();
        int usageSrc = reader.readInt();
        // Read only so that the bitmap offset and size are taken from the right positions.
        int throwAway1 = reader.readInt();
        int dibOffset = reader.readInt();
        int throwAway2 = reader.readInt();
        int dibSize = reader.readInt();
        RectangleF destRect = new RectangleF(xDest, yDest, widthDest, heightDest);

        // Without bitmap data only the raster operation matters. One code sets skipRecords, which
        // playWithOptions hands back through its FlagHolder; two codes fill the destination with
        // the brush; any other code draws nothing.
        if (dibSize == 0) {
            switch (bitBltRasterOperation) {
                case 5898313:
                    skipRecords = true;
                    break;
                case 13369376:
                case 15728673:
                    canvas.fillRectWithBrush(destRect);
                    break;

                default:
                    return;
            }

            return;
        }

        // When the record has no source size, the destination size is used, so both rectangles
        // have the same size.
        int widthSrc = hasSourceSize ? reader.readInt() : widthDest;
        int heightSrc = hasSourceSize ? reader.readInt() : heightDest;
        byte[] image = ImageDecoder.readBitmap(reader, dibOffset, dibSize);
        RectangleF srcRect = new RectangleF(xSrc, ySrc, widthSrc, heightSrc);
        canvas.drawDibImage(srcRect, destRect, transform, backColor, bitBltRasterOperation, image);
    }

    /**
     * Draw image rect.
     */
    private void drawImageRect() {
        // Type 76 records lack the source size fields.
        readImageRecord(false);
    }

    /**
     * Sets the blt mode.
     */
    private void setBltMode() {
        // The value is only stored in the state; nothing is drawn.
        getState().setStretchMode(reader.readInt());
    }

    /**
     * Modifies the world transform.
     */
    private void modifyWorldTransform() {
        // The matrix comes first, then an int that is passed to modifyTransform along with it.
        Matrix2 transform = reader.readTransform();
        int index = reader.readInt();
        getState().modifyTransform(transform, index);
        // Called only after the state holds the new transform.
        canvas.stampPathTransform();
    }

    /**
     * Sets the world transform.
     */
    private void setWorldTransform() {
        Matrix2 transform = reader.readTransform();
        // Replaces the transform outright, with the same ordering before stampPathTransform.
        getState().setTransform(transform);
        canvas.stampPathTransform();
    }

    /**
     * Begin path.
     */
    private void beginPath() {
        canvas.beginPath();
    }

    /**
     * End path.
     */
    private void endPath() {
        canvas.endPath();
    }

    /**
     * Stroke path.
     */
    private void strokePath() {
        canvas.closeFigure();
    }

    /**
     * Fill path.
     */
    private void fillPath() {
        canvas.fillPath();
    }

    /**
     * Stroke and fill path.
     */
    private void strokeAndFillPath() {
        canvas.strokePath();
    }

    /**
     * Close figure.
     */
    private void closeFigure() {
        canvas.strokeAndFillPath();
    }

    /**
     * Sets the ICM mode.
     */
    private void setIcmMode() {
        // The value is only stored in the state.
        getState().setIcmMode(reader.readInt());
    }

    /**
     * Fill region.
     */
    private void fillRegion() {
        // The bounds and an int are skipped, then the brush index is read; the region data follows
        // and is read by ClipRegion.
        reader.readRectangleLtrb();
        reader.readInt();
        int objectIndex = reader.readInt();
        ClipRegion clipRegion = readClipRegion();
        // Fills with the brush the state holds at that index and passes no pen.
        canvas.drawRegion(clipRegion, null, getState().getBrush(objectIndex));
    }

    /**
     * Frame region.
     */
    private void frameRegion() {
        reader.readRectangleLtrb();
        reader.readInt();
        int objectIndex = reader.readInt();
        // The frame width is read and the next int skipped before the region data.
        int width = reader.readInt();
        reader.readInt();
        // The pen is built from the indexed brush and the width just read.
        Pen2 pen = new Pen2(getState().getBrush(objectIndex), width);
        ClipRegion clipRegion = readClipRegion();
        canvas.drawRegion(clipRegion, pen, null);
    }

    /**
     * Invert region.
     */
    private void invertRegion() {
        reader.readRectangleLtrb();
        reader.readInt();
        ClipRegion clipRegion = readClipRegion();
        // The region is passed with a black pen and no brush.
        canvas.drawRegion(clipRegion, new Pen2(new ArgbColor(0, 0, 0)), null);
    }

    /**
     * Paint region.
     */
    private void paintRegion() {
        reader.readRectangleLtrb();
        reader.readInt();
        ClipRegion clipRegion = readClipRegion();
        // Uses the state's current brush, since this record carries no brush index.
        canvas.drawRegion(clipRegion, null, getState().getBrush());
    }

    /**
     * Read clip region.
     *
     * @return the clip region
     */
    private ClipRegion readClipRegion() {
        // The new ClipRegion reads its data straight from the shared reader.
        ClipRegion clipRegion = new ClipRegion();
        clipRegion.readFrom(reader);
        return clipRegion;
    }

    /**
     * Apply clip region.
     */
    private void applyClipRegion() {
        // The canvas is notified before anything is read, so this also happens on the early return
        // for mode 5.
        canvas.beginClipChange();
        int dataSize = reader.readInt();
        int mode = reader.readInt();

        // Mode 5 replaces the clip: a data size of 0 clears it, and otherwise the decoded region
        // becomes the clip.
        if (mode == 5) {
            if (dataSize == 0)
                getState().setClip((Region) null);
            else
                getState().setClip(RegionCodec.readRegion(reader));

            return;
        }

        // Other modes decode the region first and combine it into the current clip in place: 1
        // intersects, 2 unions, 3 xors and 4 excludes.
        Region region = RegionCodec.readRegion(reader);

        try {
            switch (mode) {
                case 1:
                    getState().getClip().intersect(region);
                    break;
                case 2:
                    getState().getClip().union(region);
                    break;
                case 3:
                    getState().getClip().xor(region);
                    break;
                case 4:
                    getState().getClip().exclude(region);
                    break;

                case 5:
                    getState().setClip(region);
                    break;

                default:
                    break;
            }
        } finally {
            // The decoded region is disposed in finally even if a combine throws, and for modes
            // without a case it is still read and disposed.
            region.dispose();
        }
    }

    /**
     * Selects the clip path.
     */
    private void selectClipPath() {
        // The mode int is handed to the canvas unchanged.
        int drawMode = reader.readInt();
        canvas.selectClipPath(drawMode);
    }

    /**
     * Reset clip.
     */
    private void resetClip() {
        // Clears the clip in the state; the record body is not read.
        getState().setClip((Region) null);
    }

    /**
     * Sets the polygon fill mode.
     */
    private void setPolyFillMode() {
        // The state stores the raw value first, and the canvas then receives the fill mode the
        // state derives from it, so this order matters.
        getState().setPolyFillMode(reader.readInt());
        canvas.setPolyFillMode(getState().getFillMode());
    }

    /**
     * Sets the ROP2 mode.
     */
    private void setRop2() {
        // Read as unsigned 32-bit and narrowed, so values above Integer.MAX_VALUE become negative
        // ints.
        getState().setRop2((int) reader.readUInt32());
    }

    /**
     * Scale size.
     *
     * @param size the size
     */
    private SizeF scaleSize(SizeF size) {
        // Reads a numerator and denominator for width, then for height: size 640x480 with 1/2 and
        // 3/4 becomes 320x360.
        int widthNum = reader.readInt();
        int width = reader.readInt();
        int heightNum = reader.readInt();
        int height = reader.readInt();

        // A zero denominator throws InvalidOperationException, which propagates out of playRecords
        // and stops playback.
        if ((height == 0) || (width == 0))
            throw new InvalidOperationException("Invalid scale values.");

        return new SizeF(((size.getWidth() * widthNum) / width)
                , ((size.getHeight() * heightNum) / height));
    }

    /**
     * Draw text record.
     */
    private void drawTextRecord() {
        drawTextSingle();
    }

    /**
     * Draw text string.
     */
    private void drawTextString() {
        // Reads one text entry: reference point, character count, mode, flags, a skipped rectangle
        // and int, then the characters or glyph indices.
        PointF text = reader.readPointF();
        int str = reader.readInt();
        // A count of zero draws nothing and returns before the remaining fields are read.
        if (str == 0)
            return;

        int mode = reader.readInt();
        int flags = reader.readInt();
        reader.readRectangleLtrb();
        reader.readInt();
        String strValue;

        // 0x10 marks the text as glyph indices
        if ((flags & 0x10) != 0) {
            // The count is read as that many short values, which are turned back into text through
            // the current font's glyph cache.
            strValue = decodeGlyphs(reader.readShorts(str));
        } else {
            // Otherwise the count is taken as a character count for readString.
            strValue = reader.readString(str);
        }

        canvas.drawString(text, strValue);
    }

    private String decodeGlyphs(int[] glyphs) {
        // Needs a selected font object, its font and a glyph cache; if any is missing, the text
        // becomes an empty string.
        if ((getState().getFont() != null) && (getState().getFont().getFont() != null) && (getState().getFont().getFont().getGlyphs() != null)) {
            GlyphCache cache = getState().getFont().getFont().getGlyphs();
            TextBuilder builder = new TextBuilder(glyphs.length);

            // Each glyph code is looked up in the cache and the matching character code is
            // appended, in order.
            for (int glyph : glyphs)
                builder.append(cache.findGlyphByCode(glyph).getCharCode());

            return builder.toString();
        } else {
            return StringFormatter.EMPTY;
        }
    }

    /**
     * Draw text single.
     */
    private void drawTextSingle() {
        // Skips the bounds, an int and two floats that precede the text entry.
        reader.readRectangleLtrb();
        reader.readInt();
        reader.readFloat();
        reader.readFloat();
        drawTextString();
    }

    /**
     * Draw text batch.
     */
    private void drawTextBatchRecord() {
        drawTextBatch();
    }

    /**
     * Draw text batch.
     */
    private void drawTextBatch() {
        reader.readRectangleLtrb();
        reader.readInt();
        reader.readFloat();
        reader.readFloat();

        // Reads count entries back to back; a count of zero or less draws nothing.
        int count = reader.readInt();
        for (int index = 0; index < count; ++index)
            drawTextString();
    }

    /**
     * Draw round rect.
     */
    private void drawRoundRect() {
        // The rectangle comes first, then the corner size.
        RectangleF bitmap = reader.readRectangleLtrb();
        SizeF size = reader.readSizeF();
        canvas.drawRoundRect(bitmap, size);
    }

    /**
     * Draw pixel.
     */
    private void drawPixel() {
        // The colour is read after the point and drawn at that single point.
        PointF point = reader.readPointF();
        ArgbColor color = reader.readColor();
        canvas.drawPointColor(point, color);
    }

    /**
     * Prepend current point.
     *
     * @param points the points
     * @return the point F[]
     */
    private PointF[] prependCurrentPoint(PointF[] points) {
        // Builds an array one longer with the current point first: current point (5,5) and points
        // (1,1),(2,2) give (5,5),(1,1),(2,2).
        PointF[] pointsArray = (PointF[]) SystemArray.toJava(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), (points.length + 1)));
        getCurrentPoint().CloneTo(pointsArray[0]);
        SystemArray.copy(points, 0, pointsArray, 1, points.length);
        return pointsArray;
    }

    /**
     * Draw poly points.
     *
     * @param catId the cat id
     */
    private void drawPolyPoints(int catId) {
        // The bounds rectangle is read only to advance the reader; the same holds in the other
        // poly helpers.
        reader.readRectangleLtrb();
        PointF[] points = usesFloatPoints(catId)
                ? reader.readCountedShortPoints()
                : reader.readCountedPoints();

        // An empty list draws nothing and leaves the current point unchanged.
        if (points.length < 1)
            return;

        // With the current-point bit, the figure starts at the current point and leaves it on its
        // last point. Code 2 with current (0,0) and points (3,4),(6,0) draws (0,0)-(3,4)-(6,0) and
        // sets the current point to (6,0).
        if (updatesCurrentPoint(catId)) {
            points = prependCurrentPoint(points);
            canvas.drawLines(points);
            setCurrentPoint(points[points.length - 1]);
        } else {
            canvas.drawLines(points);
        }
    }

    /**
     * Draw poly bezier.
     *
     * @param catId the cat id
     */
    private void drawPolyBezier(int catId) {
        reader.readRectangleLtrb();
        PointF[] points = usesFloatPoints(catId)
                ? reader.readCountedShortPoints()
                : reader.readCountedPoints();

        if (points.length < 1)
            return;

        // Same current-point handling as drawPolyPoints, applied to Bezier points.
        if (updatesCurrentPoint(catId)) {
            points = prependCurrentPoint(points);
            canvas.drawBezier(points);
            setCurrentPoint(points[points.length - 1]);
        } else {
            canvas.drawBezier(points);
        }
    }

    /**
     * Draw poly poly line.
     *
     * @param catId the cat id
     */
    private void drawPolyPolyline(int catId) {
        reader.readRectangleLtrb();
        // All point lists are passed to the canvas together; the current point is neither used nor
        // moved.
        PointF[][] points = usesFloatPoints(catId)
                ? reader.readShortPolyPolygons()
                : reader.readPolyPolygons();

        canvas.drawPolyPolyline(points);
    }

    /**
     * Draw polygon.
     *
     * @param catId the cat id
     */
    private void drawPolygon(int catId) {
        reader.readRectangleLtrb();
        PointF[] points = usesFloatPoints(catId)
                ? reader.readCountedShortPoints()
                : reader.readCountedPoints();

        canvas.drawPolygon(points);
    }

    /**
     * Draw poly polygon.
     *
     * @param catId the cat id
     */
    private void drawPolyPolygon(int catId) {
        reader.readRectangleLtrb();

        // Only the reader choice depends on the code; the current point is neither used nor moved.
        if (usesFloatPoints(catId)) {
            canvas.drawPolyPolygon(reader.readShortPolyPolygons());
        } else {
            canvas.drawPolyPolygon(reader.readPolyPolygons());
        }
    }

    /**
     * Draw path record.
     *
     * @param catId the cat id
     */
    private void drawPathRecord(int catId) {
        // Reads a point count, that many points and that many type bytes. It walks them with a
        // limit set to the shortest of the three, so no index runs past either array.
        reader.readRectangleLtrb();
        int pointCount = reader.readInt();
        PointF[] points = usesFloatPoints(catId) ? reader.readShortPoints(pointCount) : reader.readPoints(pointCount);
        int[] types = reader.readUnsignedBytes(pointCount);
        int limit = Math.min(pointCount, Math.min(points.length, types.length));
        int source = 0;

        while (source < limit) {
            int start = source;
            // A type with both the 2 and 4 bits set marks a move, which only sets the current
            // point.
            if ((types[source] & 6) == 6) {
                setCurrentPoint(points[source]);
                ++source;
                if (source >= limit)
                    break;
            }

            // A type with the 2 bit draws a line to the point and makes it current; if the 1 bit
            // is also set, this class's closeFigure is called.
            if ((types[source] & 2) == 2) {
                canvas.lineTo(points[source]);
                setCurrentPoint(points[source]);
                if ((types[source] & 1) == 1)
                    closeFigure();

                ++source;
                if (source >= limit)
                    break;
            }

            // A type with the 4 bit starts a Bezier of three points from the current point. For
            // example, types 6,2,4,4,4 move to point 0, line to point 1, then curve from point 1
            // through points 2 and 3 to point 4.
            if ((types[source] & 4) == 4) {
                // If fewer than three points remain, the loop stops and they are dropped.
                if ((source + 2) >= limit)
                    break;

                PointF[] poly = new PointF[4];
                poly[0] = getCurrentPoint();
                poly[1] = points[source++];
                poly[2] = points[source++];
                poly[3] = points[source];
                canvas.drawBezier(poly);
                setCurrentPoint(points[source]);
                if ((types[source] & 1) == 1)
                    closeFigure();

                ++source;
            }

            // A type matching no branch, such as 0 or 1, is skipped, so each pass advances at
            // least one point.
            if (source == start)
                ++source;
        }
    }

    /**
     * Draw arc.
     *
     * @param catId the cat id
     */
    private void drawArc(int catId) {
        // Reads the bounding rectangle, then the start and end points passed to the canvas.
        RectangleF rect = reader.readRectangleLtrb();
        PointF start = reader.readPointF();
        PointF end = reader.readPointF();
        canvas.drawArc(rect, start, end);
        // Type 55 passes code 2, so its end point also becomes the current point.
        if ((catId & 2) == 2)
            setCurrentPoint(end);
    }

    /**
     * Draw ellipse.
     */
    private void drawEllipse() {
        RectangleF rect = reader.readRectangleLtrb();
        // Width and height are rounded through MathUtil.round while x and y keep their fractions,
        // so a width of 10.6 becomes 11.
        RectangleF ellipse = new RectangleF(rect.getX(), rect.getY(),
                (MathUtil.round(rect.getWidth())),
                (MathUtil.round(rect.getHeight())));
        canvas.drawEllipse(ellipse);
    }

    /**
     * Draw chord.
     */
    private void drawChord() {
        RectangleF rect = reader.readRectangleLtrb();
        PointF start = reader.readPointF();
        PointF end = reader.readPointF();
        canvas.drawPie(rect, start, end);
    }

    /**
     * Draw pie.
     */
    private void drawPie() {
        RectangleF rect = reader.readRectangleLtrb();
        PointF start = reader.readPointF();
        PointF end = reader.readPointF();
        canvas.drawChord(rect, start, end);
    }

    /**
     * Read pen record.
     */
    private void readPenRecord() {
        // Each object record builds its object from the reader and passes it to addCommand. That
        // hands it to the base class object table, which already holds the stock entries added by
        // initEmfDefaults.
        PenRecord pen = new PenRecord();
        pen.readPen(reader);
        addCommand(pen);
    }

    /**
     * Read brush record.
     */
    private void readBrushRecord() {
        BrushPenObject brush = new BrushPenObject();
        brush.readPenEmf(reader);
        addCommand(brush);
    }

    /**
     * Read mono brush record.
     */
    private void readMonoBrushRecord() {
        // Type 93 is read with the same pattern-brush reader as type 94.
        readDibPatternBrushRecord();
    }

    /**
     * Read DIB pattern brush record.
     */
    private void readDibPatternBrushRecord() {
        BrushPenObject brush = new BrushPenObject();
        brush.readPatternBrushEmf(reader);
        addCommand(brush);
    }

    /**
     * Read font record.
     */
    private void readFontRecord() {
        FontObject font = new FontObject();
        font.readEmf(reader);
        addCommand(font);
    }

    /**
     * Read ext pen record.
     */
    private void readExtPenRecord() {
        // Extended pens use the same PenRecord type, read through readExtendedPen.
        PenRecord pen = new PenRecord();
        pen.readExtendedPen(reader);
        addCommand(pen);
    }

    /**
     * Read palette record.
     */
    private void readPaletteRecord() {
        PaletteObject palette = new PaletteObject();
        // Palettes join the same object table as pens, brushes and fonts.
        palette.readPalette(reader);
        addCommand(palette);
    }
}
