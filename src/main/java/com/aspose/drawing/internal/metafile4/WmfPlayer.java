/*
 * Replays metafile records from the header's stream, starting at its data offset. Each record is a
 * 32-bit length in 16-bit words followed by a 16-bit function number. `executeRecord` dispatches
 * on that number, and handlers read their parameters through the shared `reader` field. Handlers
 * either change the current state, draw on the canvas, or register objects with `addCommand` for
 * later lookup by handle through `getSink`. After each handler, `playRecords` moves the stream to
 * the record's end, so handlers may leave parameters unread; `reader` only exists once
 * `playRecords` has started.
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
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.SymbolFontHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

class WmfPlayer extends MetafilePlayer {
    /**
     * Four bytes of record length plus two bytes of function number.
     */
    private static final int RECORD_HEADER_SIZE = 6;

    private WmfRecordReader reader;

    // compares the record size with the size encoded in the high byte of the record function
    private static boolean checkRecordLength(int headerLen, int lenWord) {
        // `headerLen` is the parameter byte count, so adding the header and halving gives the
        // record size in words; the expected size is the high byte of `lenWord` plus 3. The method
        // returns true when the two differ. For `lenWord` 0x0940 the expected size is 9+3=12
        // words: `headerLen` 18 gives (18+6)/2=12 and returns false, while 100 gives 53 and
        // returns true.
        final int recordLenWords = (headerLen + RECORD_HEADER_SIZE) / 2;
        final int expectedLenWords = (lenWord >> 8) + 3;
        return recordLenWords != expectedLenWords;
    }

    /**
     * Loops until the stream is exhausted, `executeRecord` returns false, or a length is too small
     * to be valid.
     */
    @Override
    protected void playRecords() {
        final Stream stream = getHeader().getStream();
        stream.setPosition(getHeader().getDataOffset());
        this.reader = new WmfRecordReader(stream);
        while (stream.getPosition() < stream.getLength()) {
            // The length counts 16-bit words including the six header bytes, so `recLen` 5 leaves
            // 5*2-6=4 parameter bytes.
            final int recLen = reader.readInt32();
            final int cmd = reader.readUInt16() & 0xffff;
            // Position taken after the header, so `endPos` points at the next record whatever the
            // handler consumed.
            final int pos = (int) stream.getPosition();
            final int len = recLen * 2 - RECORD_HEADER_SIZE;
            if (!executeRecord(cmd, len)) {
                break;
            }
            // Checked after the handler runs; a `recLen` below 3 gives a negative length and ends
            // playback instead of seeking backwards.
            if (len < 0) {
                break;
            }
            final int endPos = pos + len;
            // Resynchronises when a handler read fewer or more bytes than the record holds.
            if (stream.getPosition() != endPos) {
                stream.setPosition(endPos);
            }
        }
    }

    /**
     * Returns false only for function 0, which ends the loop in `playRecords`. Unlisted functions
     * do nothing and return true, and their bytes are skipped by `playRecords`. Handles are read
     * as unsigned 16-bit values through the 0xffff mask.
     */
    protected boolean executeRecord(int newCommand, int len) {
        switch (newCommand) {
            case 0x0000:
                return false;
            case 0x001E:
                saveState();
                break;
            case 0x00F7:
                createPalette();
                break;
            case 0x0102:
                setBackgroundMode(reader.readInt16());
                break;
            case 0x0103:
                setMapMode(reader.readInt16());
                break;
            case 0x0104:
                setRop2();
                break;
            case 0x0106:
                setPolyFillMode();
                break;
            case 0x0108:
                setTextCharExtra();
                break;
            case 0x0127:
                restoreState();
                break;
            case 0x012A:
                invertRegion();
                break;
            case 0x012B:
                paintRegion();
                break;
            case 0x012C:
                applyRegion();
                break;
            case 0x012D:
                selectObject(reader.readUInt16() & 0xffff);
                break;
            case 0x012E:
                setTextAlign(reader.readUInt16() & 0xffff);
                break;
            case 0x0142:
                readDibPatternBrush();
                break;
            case 0x01F0:
                deleteObject(reader.readUInt16() & 0xffff);
                break;
            case 0x01F9:
                readPatternBrush();
                break;
            case 0x0201:
                setBackColor(reader.readColor());
                break;
            case 0x0209:
                setTextColor(reader.readColor());
                break;
            case 0x020B:
                setWindowOrigin(reader.readSwappedPoint());
                break;
            case 0x020C:
                setWindowExtent(reader.readSize());
                break;
            case 0x020D:
                setLocationAndApply(reader.readSwappedPoint());
                break;
            case 0x020E:
                setExtent(reader.readSize());
                break;
            case 0x020F:
                offsetOrigin();
                break;
            case 0x0211:
                offsetViewportOrigin();
                break;
            case 0x0213:
                lineTo(reader.readSwappedPoint());
                break;
            case 0x0214:
                moveToPoint(reader.readSwappedPoint());
                break;
            case 0x0220:
                offsetBy(reader.readSize());
                break;
            case 0x0228:
                fillRegion();
                break;
            case 0x02FA:
                readPen();
                break;
            case 0x02FB:
                readFont();
                break;
            case 0x02FC:
                readBrush();
                break;
            case 0x0324:
                paintPolygon();
                break;
            case 0x0325:
                paintPolyline();
                break;
            case 0x0410:
                // Both scaling records read their four ratio fields inside `scaleSize`: 0x0410
                // scales the current window size and 0x0412 scales the player bounds.
                setWindowExtent(scaleSize(getState().getWindowRect().getSize()));
                break;
            case 0x0412:
                setSizeAndApply(scaleSize(getBounds().getSize()));
                break;
            case 0x0415:
                excludeClipRect(reader.readRectangleRtlb());
                break;
            case 0x0416:
                intersectClipRect(reader.readRectangleRtlb());
                break;
            case 0x0418:
                drawEllipse();
                break;
            case 0x041B:
                drawRectangle(reader.readRectangleRtlb());
                break;
            case 0x041F:
                drawPixel();
                break;
            case 0x0429:
                frameRegion();
                break;
            case 0x0521:
                drawText();
                break;
            case 0x0538:
                drawPolyPolygon();
                break;
            case 0x061C:
                drawRoundRect();
                break;
            case 0x061D:
                fillRectangleRecord();
                break;
            case 0x0626:
                skipRecord();
                break;
            case 0x06FF:
                readRegion();
                break;
            case 0x0817:
                drawArc();
                break;
            case 0x081A:
                drawPie();
                break;
            case 0x0830:
                drawChord();
                break;
            case 0x0940:
                playDibBitBltRecord(len);
                break;
            case 0x0A32:
                drawTextRect();
                break;
            case 0x0B41:
                playDibStretchBltRecord(len);
                break;
            case 0x0F43:
                playDibRecord(len);
                break;
        }

        return true;
    }

    /**
     * Reads a region handle and then a brush handle; the cast throws if the stored object is not a
     * `ClipRegion`.
     */
    private void fillRegion() {
        final int region = reader.readUInt16() & 0xffff;
        final int brushOrigin = reader.readUInt16() & 0xffff;
        final ClipRegion r = (ClipRegion) getSink().get(region);
        canvas.drawRegion(r, null, getState().getBrush(brushOrigin));
    }

    /**
     * Field order is region handle, brush handle, one skipped word, then width; the region is
     * outlined with a pen built from that brush and width, without a fill.
     */
    private void frameRegion() {
        final int handle = reader.readUInt16() & 0xffff;
        final int brushHandle = reader.readUInt16() & 0xffff;
        reader.readInt16();
        final short width = reader.readInt16();
        final Pen2 p = new Pen2(getState().getBrush(brushHandle), width);
        final ClipRegion r = (ClipRegion) getSink().get(handle);
        canvas.drawRegion(r, p, null);
    }

    /**
     * Outlines the region with a default-colour pen rather than filling it.
     */
    private void invertRegion() {
        final int handle = reader.readUInt16() & 0xffff;
        final ClipRegion r = (ClipRegion) getSink().get(handle);
        canvas.drawRegion(r, new Pen2(ArgbColor.DEFAULT_COLOR), null);
    }

    private void paintRegion() {
        final int handle = reader.readUInt16() & 0xffff;
        final ClipRegion r = (ClipRegion) getSink().get(handle);
        canvas.drawRegion(r, null, getState().getBrush());
    }

    /**
     * Adds the record's offset to the current window location, then calls `update` on the state.
     */
    private void offsetOrigin() {
        PointF o = getState().getWindowRect().getLocation();
        PointF offset = reader.readSwappedPoint();
        getState().setWindowOrigin(new PointF(o.getX() + offset.getX(), o.getY() + offset.getY()));
        getState().update();
    }

    /**
     * Moves the player bounds' location by the offset, then calls `update` on the state.
     */
    private void offsetViewportOrigin() {
        PointF o = getBounds().getLocation();
        PointF offset = reader.readSwappedPoint();
        setLocation(new PointF(o.getX() + offset.getX(), o.getY() + offset.getY()));
        getState().update();
    }

    /**
     * Reads four signed 16-bit fields in the order `numY`, `denomY`, `numX`, `denomX` and returns
     * size*denom/num per axis. For example, width 100 with `numX` 2 and `denomX` 1 gives 50. Zero
     * numerators are rejected before the division; a zero denominator yields a zero dimension.
     */
    private SizeF scaleSize(SizeF sz) {
        final short numY = reader.readInt16();
        final short denomY = reader.readInt16();
        final short numX = reader.readInt16();
        final short denomX = reader.readInt16();

        if (numY == 0 || numX == 0) {
            throw new InvalidOperationException("Invalid scale values.");
        }

        return new SizeF(sz.getWidth() * denomX / numX, sz.getHeight() * denomY / numY);
    }

    private void createPalette() {
        addCommand(new PaletteObject());
    }

    /**
     * Parsed regions are registered through `addCommand` so later region records can find them by
     * handle.
     */
    private void readRegion() {
        final ClipRegion r = new ClipRegion();
        r.readFrom(reader);
        addCommand(r);
    }

    private void readPen() {
        final PenRecord p = new PenRecord();
        p.readWmf(reader);
        addCommand(p);
    }

    private void readBrush() {
        final BrushPenObject p = new BrushPenObject();
        p.readPenWmf(reader);
        addCommand(p);
    }

    private void readFont() {
        final FontObject font = new FontObject();
        font.readWmf(reader);
        addCommand(font);
    }

    private void readPatternBrush() {
        final BrushPenObject brush = new BrushPenObject();
        brush.readPatternBrushWmf(reader);
        addCommand(brush);
    }

    /**
     * A 32-bit field precedes the brush data and is skipped here.
     */
    private void readDibPatternBrush() {
        reader.readInt32();

        final BrushPenObject brush = new BrushPenObject();
        brush.readDibBrushWmf(reader);
        addCommand(brush);
    }

    private void setPolyFillMode() {
        getState().setPolyFillMode(reader.readUInt16() & 0xffff);
    }

    private void setRop2() {
        getState().setRop2(reader.readUInt16() & 0xffff);
    }

    private void setTextCharExtra() {
        final short mode = reader.readInt16();
        getState().setCharExtra(mode);
    }

    /**
     * Layout is byte count, text bytes, optional padding, then the y and x position. With a length
     * of 5 and an even start, the stream sits on an odd position after the text, so one padding
     * byte is skipped.
     */
    private void drawText() {
        final int len = reader.readUInt16() & 0xffff;
        final String text = readText(len);

        //always text is aligned with 2 bytes
        if (ByteWriter.isOdd(reader.getBaseStream().getPosition())) {
            reader.getBaseStream().setPosition(reader.getBaseStream().getPosition() + 1);
        }

        final PointF p = reader.readSwappedPoint();
        canvas.drawText(p, text);
    }

    /**
     * The rectangle is present only when `flags` is non-zero. With no text, bit value 2 in `flags`
     * fills that rectangle; with text, only the text is drawn.
     */
    private void drawTextRect() {
        final PointF p = reader.readSwappedPoint();
        final int len = reader.readUInt16() & 0xffff;
        final short flags = reader.readInt16();
        RectangleF bounds = RectangleF.getEmpty();
        if (flags != 0) {
            reader.readRectangleLtrb().CloneTo(bounds);
        }

        if (len != 0) {
            String text = readText(len);
            canvas.drawText(p, text);
        } else if ((flags & 2) != 0) {
            canvas.fillRectangle(bounds);
        }
    }

    /**
     * Charset 2 or a face name that `SymbolFontHelper.isSymbolFont` accepts sends each byte
     * through `encodeSymbolChar`; other text is decoded with the current font's encoding.
     */
    private String readText(int len) {
        final byte[] b = reader.readBytes(len);

        if (getState().getFontObject().getCharset() == 2 || SymbolFontHelper.isSymbolFont(getState().getFontObject().getFaceName())) {
            final TextBuilder sb = new TextBuilder();
            for (byte x : b) {
                // The mask stops sign extension, so byte 0xE9 becomes char 233 and not 65513.
                char c = (char) (x & 0xff);
                c = SymbolFontHelper.encodeSymbolChar(c);
                sb.append(c);
            }

            return sb.toString();
        } else {
            return getState().getFontObject().getEncoding().getString(b);
        }
    }

    private void drawPixel() {
        final ArgbColor c = reader.readColor();
        final PointF p = reader.readSwappedPoint();
        canvas.drawPointColor(p, c);
    }

    private void paintPolyline() {
        canvas.drawBezier(reader.readCountedPoints());
    }

    private void paintPolygon() {
        canvas.drawLines(reader.readCountedPoints());
    }

    private void drawPolyPolygon() {
        canvas.drawPolyPolygon(reader.readPolyPolygons());
    }

    /**
     * Start is read before end, but the canvas receives end before start.
     */
    private void drawArc() {
        final PointF start = reader.readSwappedPoint();
        final PointF end = reader.readSwappedPoint();
        final RectangleF rect = reader.readRectangleRtlb();
        canvas.drawArc(rect, end, start);
    }

    private void drawEllipse() {
        RectangleF rect = reader.readRectangleRtlb();
        canvas.drawRectangle(rect);
    }

    private void drawPie() {
        final PointF start = reader.readSwappedPoint();
        final PointF end = reader.readSwappedPoint();
        final RectangleF rect = reader.readRectangleRtlb();
        canvas.drawChord(rect, end, start);
    }

    private void drawChord() {
        final PointF start = reader.readSwappedPoint();
        final PointF end = reader.readSwappedPoint();
        final RectangleF rect = reader.readRectangleRtlb();
        canvas.drawPie(rect, end, start);
    }

    /**
     * The corner size precedes the rectangle in the record.
     */
    private void drawRoundRect() {
        final SizeF size = reader.readSize();
        final RectangleF rect = reader.readRectangleRtlb();
        canvas.drawRoundRect(rect, size);
    }

    /**
     * The 22 subtracted bytes are the three skipped words (6) plus the two 8-byte rectangles read
     * by `playBitmapRecord` (16); what remains is bitmap data.
     */
    private void playDibRecord(int len) {
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        int headerLen = 22;
        playBitmapRecord(len - headerLen);
    }

    /**
     * 20 = two skipped words (4) + two 8-byte rectangles (16).
     */
    private void playDibStretchBltRecord(int len) {
        reader.readUInt16();
        reader.readUInt16();
        int headerLen = 20;
        playBitmapRecord(len - headerLen);
    }

    /**
     * Destination is read before source; both use `readRectangle`'s reversed field order.
     */
    private void playBitmapRecord(int len) {
        final RectangleF dest = reader.readRectangle();
        final RectangleF src = reader.readRectangle();
        drawBitmapBytes(len, dest, src);
    }

    /**
     * Nothing is decoded or drawn when no bitmap bytes remain after the fixed fields.
     */
    private void drawBitmapBytes(int length, RectangleF dest, RectangleF src) {
        if (length > 0) {
            final byte[] b = ImageDecoder.readBitmap(reader, length);
            canvas.drawImageData(dest, src, b);
        }
    }

    /**
     * The branch depends on `checkRecordLength` against 0x0940. When it returns true, the rop is
     * dropped, y precedes x, and the destination takes the source's size at (x,y). The 16 header
     * bytes are rop (4), y and x (4) and source rectangle (8): `len` 100 leaves 84 bitmap bytes.
     * Otherwise only the rop value 0x00F00021 draws, filling the rectangle; other rops draw
     * nothing.
     */
    private void playDibBitBltRecord(int len) {
        int headerLen = 16;
        if (checkRecordLength(len, 0x0940)) {
            reader.readInt32();
            float y = reader.readUInt16();
            float x = reader.readUInt16();

            final RectangleF src = reader.readRectangle();
            RectangleF dest = new RectangleF(x, y, src.getWidth(), src.getHeight());
            drawBitmapBytes(len - headerLen, dest, src);
        } else {
            final int rop = reader.readInt32();
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();
            final RectangleF bounds = reader.readRectangle();
            switch (rop) {
                case 0x00F00021: // PATCOPY
                    canvas.fillRectangle(bounds);
                    break;
            }
        }
    }

    /**
     * Consumes two words; any remaining bytes are skipped by `playRecords`.
     */
    private void skipRecord() {
        reader.readInt16();
        reader.readUInt16();
    }

    /**
     * A 32-bit field before the rectangle is skipped.
     */
    private void fillRectangleRecord() {
        reader.readInt32();
        final RectangleF rect = reader.readRectangle();
        canvas.fillRectangle(rect);
    }

    /**
     * When `asType` yields null, the clip is reset to the player bounds. An empty rectangle list
     * leaves the clip unchanged. Otherwise the clip starts from the first rectangle and unions
     * every later one.
     */
    private void applyRegion() {
        final int handle = reader.readUInt16() & 0xffff;
        final ClipRegion region = TypeHelper.asType(getSink().get(handle), ClipRegion.class);
        if (region == null) {
            getState().setClip(new Region(getBounds()));
            return;
        }
        final List<RectangleF> rects = region.getRects();
        if (rects.isEmpty()) {
            return;
        }
        getState().setClip(new Region(rects.get_Item(0)));
        int count = rects.size();
        for (int i = 1; i < count; ++i) {
            getState().getClip().union(rects.get_Item(i));
        }
    }

    /**
     * Returns the shared reader, which is null until `playRecords` has run.
     */
    protected WmfRecordReader addResetRecord() {
        return reader;
    }

}
