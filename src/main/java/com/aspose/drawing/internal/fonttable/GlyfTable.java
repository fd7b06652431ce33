/*
 * Reads and writes the TrueType glyph data table. It decodes simple and composite glyph records
 * into outlines scaled for a requested FontSpec, and it re-encodes outlines into new glyph
 * records. Reading runs getGlyph, then loadGlyph, then parseGlyph, which takes per-glyph metrics
 * from the record header and the hmtx, hhea and OS/2 tables and hands off to parseSimpleGlyph or
 * parseCompositeGlyph; the composite path recurses through parseGlyph for each component. When the
 * spec reports isItalic(), prepareFontProgram caches font-program and control-value results in
 * lastGlyph, and glyphs may then be hinted on a copy of that state. Writing goes through
 * serializeGlyph, which appends each encoded record to glyphDataList and keys its position in
 * glyphIndexByKey, so parts must be serialized before the composites that use them; serialize then
 * concatenates the list for a new table.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.diagnostics.DebugLog;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.IndexedCollection;
import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.matrix.Matrix2x2;
import com.aspose.drawing.internal.glyphsources.CachedGlyphSource;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fonts4.AffineMatrix;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKeyCollection;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts4.MergedGlyphData;
import com.aspose.drawing.internal.fonts4.TransformedFont;
import com.aspose.drawing.internal.state3.ByteSlice;
import com.aspose.drawing.internal.state3.GraphicsState2;
import com.aspose.drawing.internal.hinting.Interpreter;
import com.aspose.drawing.internal.state3.PathPair;
import com.aspose.drawing.internal.fontio.Metrics;
import com.aspose.drawing.internal.outlines.OutlinePath;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.geometry4.Point2D;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.Transformable;
import com.aspose.drawing.internal.geometry4.Vector2D;
import com.aspose.drawing.internal.fontdata.BytesFontSource;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.support.ErrorHandlingOptions;
import com.aspose.drawing.internal.support.GlyphEmboldener;
import com.aspose.drawing.internal.support.LogManager;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Iterator;

/**
 * The FontTable base supplies the members this class leans on: getReader() gives the glyph source
 * and scaler, getFont() gives the sibling tables, getOffset() is added to every loca offset before
 * seeking, and isNewTable() chooses between reading the font's own bytes and reading the records
 * held in glyphDataList.
 */
public class GlyfTable extends FontTable {
    /**
     * One encoded point of a contour being serialized. addPoint stores x and y as differences from
     * the previous point, not as absolute positions, and it sets flags to ON_CURVE or zero. The
     * values are written unchanged into the flag and coordinate arrays of a simple glyph record.
     */
    private static class GlyphPoint extends SerializableBase  implements Cloneable {
        public byte flags;
        public int x;
        public int y;

        public GlyphPoint(){
        }

        public static boolean areEqual(GlyphPoint first, GlyphPoint second) {
            return first.equals(second);
        }

        public GlyphPoint copy(){
            GlyphPoint clone;
            clone = new GlyphPoint();
            copyTo(clone);
            return clone;
        }

        @Override
        public Object clone() {
            return copy();
        }

        public void copyTo(GlyphPoint dest){
            dest.flags = this.flags;
            dest.x = this.x;
            dest.y = this.y;
        }

        /**
         * Two points are equal only when flags, x and y all match. Because x and y are deltas,
         * points at the same absolute spot can still compare unequal when they follow different
         * predecessors.
         */
        public boolean equals(Object obj){
            if (this == obj) return true;
            if (!(obj instanceof GlyphPoint)) return false;
            GlyphPoint second = ((GlyphPoint) obj);
            boolean ok = true;
            ok = ok && second.flags == this.flags;
            ok = ok && second.x == this.x;
            ok = ok && second.y == this.y;
            return ok;
        }

        public int hashCode() {
            return super.hashCode();
        }

        /**
         * Clone and CloneTo satisfy SerializableBase by delegating to copy and copyTo. CloneTo
         * needs a GlyphPoint destination, or the cast throws ClassCastException.
         */
        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object dest) {
            copyTo((GlyphPoint) dest);
        }
    }

    /**
     * Ordered points of one contour built by serializeGlyph. The writer adds up contour sizes to
     * produce each contour's last point index, so the order points are added here is the order
     * they take in the record.
     */
    private static class Contour extends IndexedCollection {
        private final List<GlyphPoint> points = new List<GlyphPoint>();

        public final void addPoint(GlyphPoint point){
            points.addItem(point);
        }

        /**
         * The size comes from the backing point list, so it counts every point added so far,
         * on-curve and off-curve alike.
         */
        @Override
        public final int size(){
            return points.size();
        }

        public final GlyphPoint getPoint(int i){
            return points.get_Item(i);
        }

        @Override
        public Object getItem(int index) {
            return getPoint(index);
        }
    }

    /**
     * Wraps a reference to a Contour. Equality is decided by ObjectUtils.areEqual on that
     * reference.
     */
    private static class ContourRef extends SerializableBase implements Cloneable{
        private Contour contour;

        public ContourRef(){
        }

        public ContourRef(Contour contour) {
            this.contour = contour;
        }

        public static boolean areEqual(ContourRef first, ContourRef second) {
            return first.equals(second);
        }

        public ContourRef copy(){
            ContourRef clone;
            clone = new ContourRef();
            copyTo(clone);
            return clone;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Assigns the reference rather than duplicating points, so a copy and its source share one
         * Contour, and points added later show through both.
         */
        public void copyTo(ContourRef dest){
            dest.contour = this.contour;
        }

        public boolean equals(Object obj){
            if (this == obj) return true;
            if (!(obj instanceof ContourRef)) return false;
            ContourRef second = ((ContourRef) obj);
            boolean ok = true;
            ok = ok && ObjectUtils.areEqual(second.contour, this.contour);
            return ok;
        }

        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object dest) {
            copyTo((ContourRef) dest);
        }
    }

    /**
     * Per-glyph values gathered by readGlyphMetrics. offset and length locate the record relative
     * to the table, and contourCount and bounds come from the record header. leftBearing and
     * advance come from hmtx, while topY and height come from OS/2 or hhea. All values are in font
     * units, before any scaling.
     */
    private static class GlyphMetrics extends SerializableBase implements Cloneable{
        public long offset;
        public int length;
        public short contourCount;
        public double leftBearing;
        public double topY;
        public double advance;
        public double height;
        public Matrix2x2 bounds;

        public GlyphMetrics(){
        }

        public GlyphMetrics copy(){
            GlyphMetrics clone;
            clone = new GlyphMetrics();
            copyTo(clone);
            return clone;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * bounds is copied by reference, so the copy and the source share one Matrix2x2 instance.
         */
        public void copyTo(GlyphMetrics dest){
            dest.offset = this.offset;
            dest.length = this.length;
            dest.contourCount = this.contourCount;
            dest.leftBearing = this.leftBearing;
            dest.topY = this.topY;
            dest.advance = this.advance;
            dest.height = this.height;
            dest.bounds = this.bounds;
        }

        public boolean equals(Object obj){
            if (this == obj) return true;
            if (!(obj instanceof GlyphMetrics)) return false;
            GlyphMetrics second = ((GlyphMetrics) obj);
            boolean ok = true;
            ok = ok && second.offset == this.offset;
            ok = ok && second.length == this.length;
            ok = ok && second.contourCount == this.contourCount;
            ok = ok && second.leftBearing == this.leftBearing;
            ok = ok && second.topY == this.topY;
            ok = ok && second.advance == this.advance;
            ok = ok && second.height == this.height;
            ok = ok && ObjectUtils.areEqual(second.bounds, this.bounds);
            return ok;
        }

        public int hashCode() {
            return super.hashCode();
        }

        public static boolean areEqual(GlyphMetrics first, GlyphMetrics second) {
            return first.equals(second);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object dest) {
            copyTo((GlyphMetrics) dest);
        }
    }

    /**
     * Hinting setup saved by prepareFontProgram: the interpreter state left after the
     * control-value program, the scaled control values, and the scaler metrics they were computed
     * for. The metrics' level and ratio decide whether the next call can reuse this snapshot.
     */
    private static class GlyphState {
        private final GraphicsState2 program;
        private final double[] coords;
        private final Metrics metrics;

        public GlyphState(GraphicsState2 program, double[] coords, Metrics metrics) {
            this.program = program;
            this.coords = coords;
            this.metrics = metrics;
        }

        public final GraphicsState2 getProgram() {
            return program;
        }

        public final double[] getCoords() {
            return coords;
        }

        public final Metrics getMetrics() {
            return metrics;
        }
    }

    /**
     * The 4-byte tag for the glyph data table.
     */
    public static final String TAG = "glyf";
    /**
     * The 4-byte tag for the glyph data table.
     */
    public static final String TAG_COPY = "glyf";

    /**
     * Encoded glyph records in output order. Entry n holds the bytes for glyph n of a new table;
     * loadGlyph reads it back through BytesFontSource, and serialize writes the entries back to
     * back.
     */
    private final ObjectList glyphDataList = new ObjectList();
    /**
     * Maps buildGlyphKey strings to positions in glyphDataList. This lets serializeGlyph encode
     * each source glyph only once, and it lets a composite resolve each part to the part's new
     * glyph index.
     */
    private final Hashtable2 glyphIndexByKey = new Hashtable2();
    /**
     * Cache shared across glyph loads. It stays null until prepareFontProgram completes with an
     * fpgm table present, and it is replaced whenever the scaler level or ratio changes.
     */
    private GlyphState lastGlyph;

    /**
     * Gets a value indicating whether the font source contains glyph with the specified {@code glyphIndex}.
     *
     * @param glyphIndex The index of the glyph.
     * @return true if glyph is supported; otherwise false.
     */
    public boolean hasGlyph(int glyphIndex) {
        // numGlyphs is masked to unsigned 16 bits, so a count stored as a negative short still
        // gives a positive bound. For example, with 300 glyphs the valid indices are 0 to 299.
        return glyphIndex >= 0 && glyphIndex < (getFont().getMaxpTable().getNumGlyphs() & 0xFFFF);
    }

    /**
     * Loads a glyph with the specified {@code glyphIndex}.
     *
     * @param glyphIndex  The index of the glyph to read.
     * @param glyphSpec The glyph context.
     * @return The glyph.
     */
    public GlyphOutline getGlyph(int glyphIndex, FontSpec glyphSpec) {
        if (glyphSpec == null) {
            throw new ArgumentNullException("glyphContext");
        }

        // Hands off to loadGlyph, which never returns null: a truncated record yields a
        // placeholder outline instead of an exception.
        return loadGlyph(glyphIndex, glyphSpec);
    }

    public final void visitComponents(int glyphIndex, GlyphKeyCollection keys) {
        // Collects into keys the glyph indices that a composite record references directly. It
        // reads only component headers and skips argument and transform bytes; it does not recurse
        // into the components of those components.
        FontReader reader = new FontReader(getReader().getGlyph(glyphIndex));
        try {
            long glyphOffset = getFont().getLocaTable().getOffsets().get(glyphIndex);
            // The record length is the unsigned difference between this loca entry and the next
            // one. Equal offsets, for example 100 and 100, mean an empty glyph that has no
            // components to visit.
            if (MathUtil.abs((getFont().getLocaTable().getOffsets().get(glyphIndex + 1) & 0xFFFFFFFFL) - (glyphOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL) <= 0) {
                return;
            }

            // The seek target is the table offset plus the glyph offset, both treated as unsigned
            // 32-bit values so that large offsets stay positive.
            reader.setPosition((getOffset() & 0xFFFFFFFFL) + (glyphOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL);

            int flags;
            // A non-negative contour count marks a simple glyph, which has no components. Only a
            // negative count, read as -1 in records written by this class, continues into the
            // component list.
            if (reader.readInt16() >= 0) {
                return;
            }

            // skip metrics
            reader.setPosition(reader.getPosition() + 8);

            // Each iteration reads a flags word and a glyph index, then moves past that
            // component's argument and transform bytes so the next flags word lines up.
            do {
                flags = reader.readUInt16();

                // glyph index in the font
                GlyphIndex index = new GlyphIndex(reader.readUInt16() & 0xFFFF);

                // The contains check keeps keys free of duplicates when a glyph uses the same
                // component more than once.
                if (!keys.contains(index)) {
                    keys.add(index);
                }

                // The last component has no successor, so the method returns before computing skip
                // sizes; its trailing bytes are never read.
                if ((flags & 0xFFFF & GlyfTable.ComponentFlags.MORE_COMPONENTS) == 0) {
                    return;
                }

                // Arguments take two bytes each when ARG_1_AND_2_ARE_WORDS is set, otherwise one
                // byte each. For example, word arguments plus WE_HAVE_A_SCALE skip 4 + 2 = 6
                // bytes, and word arguments plus WE_HAVE_AN_X_AND_Y_SCALE skip 8.
                int argBytes = ((flags & 0xFFFF & GlyfTable.ComponentFlags.ARG_1_AND_2_ARE_WORDS) != 0) ? 4 : 2;

                if ((flags & 0xFFFF & GlyfTable.ComponentFlags.WE_HAVE_A_SCALE) != 0) {
                    argBytes += 2;
                } else if ((flags & 0xFFFF & GlyfTable.ComponentFlags.WE_HAVE_AN_X_AND_Y_SCALE) != 0) {
                    argBytes += 4;
                }

                // This check is separate from the scale checks above, so if a record sets a scale
                // flag together with WE_HAVE_A_TWO_BY_TWO, both sizes are added to the skip.
                if ((flags & 0xFFFF & GlyfTable.ComponentFlags.WE_HAVE_A_TWO_BY_TWO) != 0) {
                    argBytes += 8;
                }

                reader.setPosition(reader.getPosition() + argBytes);
            }
            while ((flags & 0xFFFF & GlyfTable.ComponentFlags.MORE_COMPONENTS) != 0);
        }
        finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    /**
     * Opens the glyph's bytes and parses them into an outline. An existing table reads through the
     * glyph source; a new table reads the record previously stored in glyphDataList at that index,
     * so serializeGlyph must have filled that position first.
     */
    private GlyphOutline loadGlyph(int glyphIndex, FontSpec glyphContext) {
        GlyphOutline glyph = null;

        FontStreamSource source;

        if (!isNewTable()) {
            source = getReader().getGlyph(glyphIndex);
        }
        else {
            source = new BytesFontSource(TypeHelper.cast(glyphDataList.getItem(glyphIndex), byte[].class));
        }

        FontReader glyphReader = new FontReader(source);
        try {
            int RefDepth = 0;

            // Single-element arrays act as out parameters: parseGlyph writes the outline into
            // RefGlyph[0], and composite nesting advances RefDepth1[0] through the whole parse.
            GlyphOutline[] RefGlyph = new GlyphOutline[]{glyph};
            int[] RefDepth1 = new int[]{RefDepth};
            parseGlyph(glyphReader, glyphIndex, glyphContext, RefGlyph, RefDepth1);
            glyph = RefGlyph[0];
            RefDepth = RefDepth1[0];

            // The revision is set from the head table's unitsPerEm. This happens on both the
            // success path and the fallback path, so every returned outline carries it.
            glyph.setRevision((int) getFont().getHeadTable().getUnitsPerEm());
        }
        catch (EndOfStreamException exception) {
            DebugLog.write(StringFormatter.format("parsing of glyph#{0} failed. exception: {1}", new Object[]{glyphIndex, exception
                    .toString()}));

            glyph = new GlyphOutline();
            glyph.setRevision((int) getFont().getHeadTable().getUnitsPerEm());
            glyph.setMode(1);
        }
        finally {
            if (glyphReader != null) {
                glyphReader.dispose();
            }
        }
        return glyph;
    }

    /**
     * Finds the record's extent and reads its header, then fills in horizontal metrics from hmtx
     * and vertical extent from OS/2 or hhea. On return the reader sits just past the 10-byte
     * header when the record is non-empty, which parseSimpleGlyph and parseCompositeGlyph both
     * rely on.
     */
    private GlyphMetrics readGlyphMetrics(int glyphIndex, FontReader reader) {
        GlyphMetrics retval = new GlyphMetrics();

        long glyphOffset1;
        long glyphOffset2;
        // A cached glyph source, and a new table, both give a stream that holds only this glyph,
        // so the extent is the whole stream starting at 0. Only the original table is located
        // through loca.
        if (TypeHelper.isInstance(getReader(), CachedGlyphSource.class)) {
            glyphOffset1 = 0;
            glyphOffset2 = reader.getLength() & 0xFFFFFFFFL;
        }
        else {
            if (!isNewTable()) {
                glyphOffset1 = getFont().getLocaTable().getOffsets().get(glyphIndex);
                glyphOffset2 = getFont().getLocaTable().getOffsets().get(glyphIndex + 1);
            }
            else {
                glyphOffset1 = 0;
                glyphOffset2 = reader.getLength() & 0xFFFFFFFFL;
            }
        }
        // Example: loca offsets 100 and 140 give length 40. Zero length means an empty glyph,
        // which has no header to read.
        long glyphLength = MathUtil.abs((glyphOffset2 & 0xFFFFFFFFL) - (glyphOffset1 & 0xFFFFFFFFL) & 0xFFFFFFFFL);
        retval.offset = glyphOffset1;
        retval.length = (int) glyphLength;
        if (retval.length > 0) {
            // The header holds numberOfContours followed by xMin, yMin, xMax and yMax. These are
            // passed to Matrix2x2 in that order, and parseGlyph later uses m21 minus m11 as the
            // glyph width.
            reader.setPosition((getOffset() & 0xFFFFFFFFL) + (retval.offset & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            retval.contourCount = reader.readInt16();
            short xMin = reader.readFWord();
            short yMin = reader.readFWord();
            short xMax = reader.readFWord();
            short yMax = reader.readFWord();
            retval.bounds = new Matrix2x2(xMin, yMin, xMax, yMax);
        }
        else {
            retval.bounds = new Matrix2x2();
        }
        // With no hmtx table, advance and leftBearing keep their default of zero.
        if (getFont().getHmtxTable() != null) {
            // With a single long metric, every glyph shares entry 0's advance. Glyph 0 takes entry
            // 0's bearing, and glyph n takes leftSideBearings[n - 1] when that index exists;
            // otherwise the bearing stays zero.
            if (getFont().getHmtxTable().getHMetrics().size() == 1) {
                retval.advance = (getFont().getHmtxTable().getHMetrics().get(0)).advanceWidth & 0xFFFF;
                if (glyphIndex == 0) {
                    retval.leftBearing = (getFont().getHmtxTable().getHMetrics().get(0)).leftSideBearing;
                }
                else if (glyphIndex - 1 < getFont().getHmtxTable().getLeftSideBearings().length) {
                    retval.leftBearing = getFont().getHmtxTable().getLeftSideBearings()[glyphIndex - 1];
                }
            }
            else {
                // A glyph covered by a long metric takes both its advance and its bearing from its
                // own entry.
                if (glyphIndex <= getFont().getHmtxTable().getHMetrics().size() - 1) {
                    retval.advance = (getFont().getHmtxTable().getHMetrics().get(glyphIndex)).advanceWidth & 0xFFFF;
                    retval.leftBearing = (getFont().getHmtxTable().getHMetrics().get(glyphIndex)).leftSideBearing;
                }
                else if (getFont().getHheaTable() != null) {
                    retval.advance = (getFont().getHmtxTable().getHMetrics().get(getFont().getHmtxTable().getHMetrics().size() - 1)).advanceWidth & 0xFFFF;
                    // Beyond the long metrics, the advance repeats the last entry and the bearing
                    // comes from the trailing array. For example, with 10 long metrics, glyph 12
                    // takes entry 9's advance and leftSideBearings[2]. Without hhea, both values
                    // stay zero.
                    int lsbGlyphIndex = (glyphIndex - getFont().getHmtxTable().getHMetrics().size());
                    if ((lsbGlyphIndex >= 0) && (lsbGlyphIndex < getFont().getHmtxTable().getLeftSideBearings().length)) {
                        retval.leftBearing = getFont().getHmtxTable().getLeftSideBearings()[lsbGlyphIndex];
                    }
                }
            }
        }

        // OS/2 typographic values are used unless the table is absent or its version reads 0xFFFF;
        // otherwise hhea is used. Example: ascender 800 and descender -200 give height 1000 and
        // topY 800.
        if (getFont().getOs2Table() != null && (getFont().getOs2Table().getVersion() & 0xFFFF) != 65535L) {
            retval.height = MathUtil.abs(getFont().getOs2Table().getTypoAscender() - getFont().getOs2Table().getTypoDescender());
            retval.topY = getFont().getOs2Table().getTypoAscender();
        }
        else {
            retval.height = MathUtil.abs(getFont().getHheaTable().getAscender() - getFont().getHheaTable().getDescender());
            retval.topY = getFont().getHheaTable().getAscender();
        }
        return retval;
    }

    /**
     * Builds one outline into targetGlyph[0] and then sets its positioning values. Composite
     * records recurse back into this method, which shares the subglyphDepth counter across every
     * level. The empty-glyph branch still produces an outline with a record and an empty path, so
     * callers never see null for a record that was present.
     */
    private void parseGlyph(FontReader reader, int glyphId, FontSpec glyphContext, GlyphOutline[] targetGlyph, int[] subglyphDepth) {
        GlyphMetrics glyphMetrics = readGlyphMetrics(glyphId, reader);
        if (glyphMetrics.length > 0) {
            // A contour count of 0 or more means a simple glyph; a negative count means a
            // composite.
            if (glyphMetrics.contourCount > -1) {
                GraphicsState2 gs = null;
                // Hinting is prepared only when the spec reports isItalic(). The cached program is
                // copied so that hinting this glyph cannot alter the state that later glyphs start
                // from.
                if (glyphContext.isItalic()) {
                    prepareFontProgram(glyphContext);
                    gs = (lastGlyph != null) && (lastGlyph.getProgram() != null) ? lastGlyph.getProgram()
                            .copy() : null;
                }

                targetGlyph[0] = new GlyphOutline();
                // parseSimpleGlyph continues from the reader position that readGlyphMetrics left
                // just after the header, so the two calls must run in this order.
                parseSimpleGlyph(reader, glyphId, targetGlyph[0], glyphContext, glyphMetrics.offset,
                        glyphMetrics.contourCount);

                // A positive flags value is passed to GlyphEmboldener as the emboldening amount.
                // The same value later widens the advance.
                if (glyphContext.getFlags() > 0) {
                    GlyphEmboldener.embolden((OutlinePath) targetGlyph[0].getShapeBuilder(), glyphContext.getFlags());
                }

                // Points are scaled, skewed and optionally hinted after emboldening, so the
                // emboldened outline is what gets transformed.
                adjustPoints(targetGlyph[0], glyphContext, gs, glyphMetrics);
            }
            else {
                MergedGlyphData mergedGlyph = new MergedGlyphData();
                targetGlyph[0] = mergedGlyph;

                parseCompositeGlyph(
                        reader,
                        glyphId,
                        glyphContext,
                        subglyphDepth,
                        mergedGlyph);

                // Once 50 or more composites have been entered across the whole parse, the result
                // is marked with mode 1, the same marker used for a failed load.
                if (subglyphDepth[0] >= 50) {
                    targetGlyph[0].setMode(1);
                }
            }
        }
        else {
            // A zero-length record still gets a GlyphRecord with empty data, so buildGlyphKey can
            // key it and serializeGlyph can deduplicate it.
            targetGlyph[0] = new GlyphOutline();
            targetGlyph[0].setRecord(new GlyphOutline.GlyphRecord(
                    getReader(),
                    new GlyphIndex(glyphId),
                    new byte[0]
            ));

            OutlinePath emptyGlyph = OutlinePath.empty();
            targetGlyph[0].setShapeBuilder(emptyGlyph);
        }

        // Bounds are computed after the shape is final, so they include emboldening and
        // transforms. serializeGlyph writes these bounds into the record header.
        initBounds(targetGlyph[0]);

        // The scale ratios come from the scaler metrics for the spec matrix's diagonal entries, so
        // font units turn into output units separately for x and y.
        double scaleX = getReader().getScaler().getMetrics((float) (glyphContext.getMatrix().getM11())).getRatio();
        double scaleY = getReader().getScaler().getMetrics((float) (glyphContext.getMatrix().getM22())).getRatio();

        double sideBearing = glyphMetrics.leftBearing;
        targetGlyph[0].setMinX(sideBearing * scaleX);
        targetGlyph[0].setMaxY(glyphMetrics.topY * scaleY);
        // The advance is widened by twice the emboldening amount. For example, advance 600 with
        // flags 10 gives 620 before scaling.
        targetGlyph[0].setOffsetX((glyphMetrics.advance + glyphContext.getFlags() * 2) * scaleX);
        targetGlyph[0].setOffsetY(0.0);
        // The scale value is the right side bearing: advance minus left bearing minus width. For
        // example, 600 - 50 - (450 - 50) = 150 font units, which is then multiplied by scaleX.
        targetGlyph[0].setScale((glyphMetrics.advance - glyphMetrics.leftBearing - (glyphMetrics.bounds.m21 - glyphMetrics.bounds.m11)) *
                scaleX);
    }

    /**
     * Computes bounds from the finished outline into a fresh Matrix2x2 and attaches them to the
     * glyph.
     */
    private void initBounds(GlyphOutline targetGlyph) {
        Matrix2x2 bounds = new Matrix2x2();
        targetGlyph.computeBounds(bounds);
        targetGlyph.setBounds(bounds);
    }

    /**
     * Decodes a simple glyph record that begins right after the header. It reads contour end
     * indices, instructions (kept only when the spec reports isItalic(), otherwise skipped),
     * flags, and then x and y deltas, which it accumulates into absolute coordinates. Afterwards
     * it re-reads the record bytes it consumed and stores them as the glyph's record.
     */
    private void parseSimpleGlyph(FontReader glyphReader, int glyphId, GlyphOutline targetGlyph,
            FontSpec glyphContext, long glyphOffset, short numberOfContours) {
        // With zero contours there are no points or flags to read, so the glyph gets an empty
        // path.
        if (numberOfContours == 0) {
            targetGlyph.setShapeBuilder(OutlinePath.empty());
            return;
        }

        OutlinePath glif = OutlinePath.create();
        targetGlyph.setShapeBuilder(glif);

        glif.contourCount = numberOfContours;

        // read endpoints for each contour
        glif.contourEnds = new int[numberOfContours];
        for (int i = 0; i < numberOfContours; i++) {
            // End indices are read unsigned, and each one is the index of the last point in its
            // contour.
            glif.contourEnds[i] = glyphReader.readUInt16();
        }

        int instructionsLen = glyphReader.readUInt16();

        // Instruction bytes are kept only when hinting may run; otherwise the position skips past
        // them so that the flags read next line up.
        if (glyphContext.isItalic()) {
            glif.instructions = new byte[instructionsLen & 0xFFFF];
            for (int i = 0; i < (instructionsLen & 0xFFFF); i++) {
                glif.instructions[i] = glyphReader.readByte();
            }
        }
        else {
            glyphReader.setPosition(glyphReader.getPosition() + (instructionsLen & 0xFFFF));
        }

        // The point count is the largest end index plus one. For example, ends {3, 7} give 8
        // points. Using the maximum rather than the last value still works if the ends are out of
        // order.
        glif.pointCount = 0;
        for (int t : glif.contourEnds) {
            if (glif.pointCount < (t & 0xFFFF)) {
                glif.pointCount = (t & 0xFFFF);
            }
        }

        glif.pointCount += 1;
        glif.endPoint = new boolean[glif.pointCount];
        glif.onCurve = new boolean[glif.pointCount];

        glif.flags = new byte[glif.pointCount];
        for (int i = 0; i < glif.pointCount; i++) {
            byte data = glyphReader.readByte();
            glif.flags[i] = data;

            // REPEAT means the next byte says how many more points reuse this flag. For example,
            // flag 0x09 followed by 3 fills four slots. The inner bound stops repeats from running
            // past the last point.
            if ((glif.flags[i] & 0xFF & GlyfTable.SimpleGlyphFlags.REPEAT) != 0) {
                int repeat = glyphReader.readByte() & 0xFF;
                // add repeated flag
                for (int j = 0; j < repeat && i < glif.pointCount - 1; j++) {
                    ++i;
                    glif.flags[i] = data;
                }
            }
        }

        short[] coordsX = new short[glif.pointCount];
        glif.xCoordinates = new double[glif.pointCount];
        // For each point, the flags decide the size and sign of the x delta: one unsigned byte
        // with a sign bit, zero bytes for an unchanged coordinate, or a signed 16-bit delta.
        for (int i = 0; i < glif.pointCount; i++) {
            if ((glif.flags[i] & 0xFF & GlyfTable.SimpleGlyphFlags.X_SHORT_VECTOR) != 0) {
                if ((glif.flags[i] & 0xFF & GlyfTable.SimpleGlyphFlags.POSITIVE_X_SHORT_VECTOR) != 0) {
                    coordsX[i] = (short) (glyphReader.readByte() & 0xFF);
                }
                else {
                    coordsX[i] = (short) -(glyphReader.readByte() & 0xFF);
                }
            }
            else {
                if ((glif.flags[i] & 0xFF & GlyfTable.SimpleGlyphFlags.POSITIVE_X_SHORT_VECTOR) != 0) {
                    // if POSITIVE_X_SHORT_VECTOR flag set and X_SHORT_VECTOR flag is not set, then offset is zero
                    coordsX[i] = 0;
                }
                else {
                    // Indicates that the corresponding x-coordinate is a signed 16-bit delta vector
                    coordsX[i] = glyphReader.readInt16();
                }
            }

            // Deltas add up into absolute positions. For example, deltas 100, 20 and -30 give x
            // values 100, 120 and 90.
            if (i == 0) {
                glif.xCoordinates[i] = coordsX[i];
            }
            else {
                glif.xCoordinates[i] = coordsX[i] + glif.xCoordinates[i - 1];
            }
        }

        short[] coordsY = new short[glif.pointCount];
        glif.yCoordinates = new double[glif.pointCount];
        // The y deltas follow all the x deltas in the record and are decoded with the same rules,
        // using the Y flag bits.
        for (int i = 0; i < glif.pointCount; i++) {
            if ((glif.flags[i] & 0xFF & GlyfTable.SimpleGlyphFlags.Y_SHORT_VECTOR) != 0) {
                if ((glif.flags[i] & 0xFF & GlyfTable.SimpleGlyphFlags.POSITIVE_Y_SHORT_VECTOR) != 0) {
                    // if POSITIVE_Y_SHORT_VECTOR flag set and Y_SHORT_VECTOR flag is set, then offset is positive
                    coordsY[i] = (short) (glyphReader.readByte() & 0xFF);
                }
                else {
                    // if POSITIVE_Y_SHORT_VECTOR flag is not set, then offset is negative
                    coordsY[i] = (short) -(glyphReader.readByte() & 0xFF);
                }
            }
            else {
                if ((glif.flags[i] & 0xFF & GlyfTable.SimpleGlyphFlags.POSITIVE_Y_SHORT_VECTOR) != 0) {
                    // if POSITIVE_Y_SHORT_VECTOR flag set and Y_SHORT_VECTOR flag is not set, then offset is zero
                    coordsY[i] = 0;
                }
                else {
                    // Indicates that the corresponding y-coordinate is a signed 16-bit delta vector
                    coordsY[i] = glyphReader.readInt16();
                }
            }

            if (i == 0) {
                glif.yCoordinates[i] = coordsY[i];
            }
            else {
                glif.yCoordinates[i] = coordsY[i] + glif.yCoordinates[i - 1];
            }
        }

        // The current position marks the end of the decoded data. Seeking back to the glyph start
        // and reading that many bytes captures the record without trailing padding, and
        // serializeGlyph can later reuse these bytes unchanged.
        long bytesRead = glyphReader.getPosition() & 0xFFFFFFFFL;
        glyphReader.setPosition((getOffset() & 0xFFFFFFFFL) + (glyphOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL);
        byte[] data = glyphReader.readBytes((int) ((bytesRead & 0xFFFFFFFFL) -
        ((getOffset() & 0xFFFFFFFFL) + (glyphOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL)));
        targetGlyph.setRecord(new GlyphOutline.GlyphRecord(getReader(), new GlyphIndex(glyphId),
                data));
    }

    /**
     * Maps the outline from font units into the spec's space, using x' = x * scaleX + (height - y)
     * * skewX and y' = y * scaleY. When hinting applies, four helper points are appended first and
     * dropped afterwards.
     */
    private void adjustPoints(GlyphOutline glyph, FontSpec glyphContext, GraphicsState2 gs, GlyphMetrics metrics) {
        OutlinePath glif = (OutlinePath) glyph.getShapeBuilder();
        boolean nohint = true;

        if (gs != null) {
            // Without a program copy, hinting is off. With one, the lowest bit of gridSize being
            // set also turns hinting off.
            nohint = (gs.gridSize & 1) != 0;
        }

        // The four helper points are an origin and an advance point on the baseline, plus a top
        // point and a bottom point derived from topY and height. They are appended after the real
        // points so the interpreter can see them.
        if (glyphContext.isItalic() && !nohint) {
            // add additional points

            // points count
            glif.pointCount += 4;

            //coords
            double[] newArray = new double[glif.pointCount];
            System.arraycopy(glif.xCoordinates, 0, newArray, 0, glif.xCoordinates.length);
            glif.xCoordinates = newArray;

            newArray = new double[glif.pointCount];
            System.arraycopy(glif.yCoordinates, 0, newArray, 0, glif.yCoordinates.length);
            glif.yCoordinates = newArray;

            // The first point sits at xMin minus the left bearing, and the second sits one advance
            // to its right. The third point's y is yMax plus topY, and the fourth is that value
            // minus height.
            glif.xCoordinates[glif.pointCount - 4] = metrics.bounds.m11 - metrics.leftBearing;
            glif.yCoordinates[glif.pointCount - 4] = 0;

            glif.xCoordinates[glif.pointCount - 3] = glif.xCoordinates[glif.pointCount - 4] + metrics.advance;
            glif.yCoordinates[glif.pointCount - 3] = 0;

            glif.xCoordinates[glif.pointCount - 2] = 0;
            glif.yCoordinates[glif.pointCount - 2] = metrics.bounds.m22 + metrics.topY;

            glif.xCoordinates[glif.pointCount - 1] = 0;
            glif.yCoordinates[glif.pointCount - 1] = (glif.yCoordinates[glif.pointCount - 2]) - metrics.height;

            //on curve
            boolean[] newArray2 = new boolean[glif.pointCount];
            // onCurve and endPoint are grown to the new count, and the added slots default to
            // false.
            System.arraycopy(glif.onCurve, 0, newArray2, 0, glif.onCurve.length);
            glif.onCurve = newArray2;

            //end point
            newArray2 = new boolean[glif.pointCount];
            System.arraycopy(glif.endPoint, 0, newArray2, 0, glif.endPoint.length);
            glif.endPoint = newArray2;
        }

        // skewX comes from the matrix's M21 entry through the same scaler ratio as the scale
        // factors.
        double scaleX = getReader().getScaler().getMetrics((float) (glyphContext.getMatrix().getM11())).getRatio();
        double scaleY = getReader().getScaler().getMetrics((float) (glyphContext.getMatrix().getM22())).getRatio();
        double skewX = getReader().getScaler().getMetrics((float) (glyphContext.getMatrix().getM21())).getRatio();
        for (int i = 0; i < glif.pointCount; i++) {
            // Example: with scaleX 0.5, skewX 0.1, height 1000 and point (200, 300), x becomes 100
            // + 70 = 170. x is computed before y is overwritten because it still reads the
            // unscaled y.
            glif.xCoordinates[i] = glif.xCoordinates[i] * scaleX + ((metrics.height - glif.yCoordinates[i]) * skewX);
            glif.yCoordinates[i] = glif.yCoordinates[i] * scaleY;
        }

        // Hinting runs on the scaled coordinates. Reducing pointCount afterwards hides the helper
        // points while the arrays keep their larger length.
        if (glyphContext.isItalic() && !nohint) {
            // hint italic
            runHinting(glyph, glyphContext, gs);
            // remove temp points
            glif.pointCount -= 4;
        }
    }

    /**
     * Runs the glyph's own instructions over the outline, starting from the copied program state.
     * Without that state, no hinting happens.
     */
    private void runHinting(GlyphOutline targetGlyph, FontSpec glyphContext, GraphicsState2 gs) {
        if (gs == null) {
            return;
        }

        try {
            Interpreter hinter = new Interpreter(targetGlyph, getReader(), glyphContext, gs);
            // The path is reset from the glyph before run so that the interpreter works on this
            // glyph's points and not on a path left over in the state.
            hinter.state.resetPath(targetGlyph);
            hinter.run();
        }
        catch (RuntimeException ex) {
            if (ErrorHandlingOptions.getInstance().getMode() == 1) {
                LogManager.getInstance().getLogger().getErrorLog().write(ex.getMessage(), ex);
            }
            else {
                throw ex;
            }
        }
    }

    /**
     * Makes sure the hinting setup matches the current size. On a cache miss it builds an
     * interpreter for fpgm, sizes the twilight zone, scales the control values, runs prep, and
     * saves a GlyphState. On a hit it only restores the cached control values into the reader.
     */
    private void prepareFontProgram(FontSpec glyphContext) {
        Metrics reader = getReader().getScaler().getMetrics(glyphContext.getSize());

        // The cache is keyed on both level and ratio. A change in either one, or an empty cache,
        // rebuilds the setup.
        if ((lastGlyph == null) || (lastGlyph.getMetrics().getLevel() != reader.getLevel() || lastGlyph.getMetrics()
                .getRatio() != reader.getRatio())) {
            ByteSlice updatedProgram = null;
            // The twilight zone gets the font's maximum twilight point count plus 4 points.
            int cvtElementsCount = getReader().getTransform().getMaxpTable().getMaxTwilightPoints() & 0xFFFF;
            cvtElementsCount += 4;
            try {
                if (getFont().getFpgmTable() != null) {
                    Interpreter hinter = new Interpreter(getFont()
                            .getFpgmTable().getBytes(), getFont().getFpgmTable().getReader(), glyphContext);

                    // The fpgm program runs only on the first preparation. On later size changes a
                    // fresh interpreter is built over it but not run before prep.
                    if (lastGlyph == null) {
                        hinter.run();
                    }

                    // copy external interpreter state.
                    hinter.state.pathCopy = new PathPair(OutlinePath.createWithPoints(cvtElementsCount));
                    hinter.state.pathCopy.getPath().pointCount = cvtElementsCount;
                    hinter.state.pathCopy.getPathCopy().pointCount = cvtElementsCount;

                    if (getReader().getTransform().getCvtTable() != null) {
                        int limitCvtElems = getReader().getTransform().getCvtTable().getValueCount();
                        getReader().setCoefficients(new double[limitCvtElems]);
                        for (int i = 0; i < limitCvtElems; ++i) {
                            double val = getReader().getTransform().getCvtTable().getValue(i);
                            // Each control value is scaled by the size ratio and rounded by
                            // Interpreter.round. For example, a value of 1000 at ratio 0.02 goes
                            // through round(20.0).
                            getReader().getCoefficients()[i] = Interpreter.round(val * reader.getRatio());
                        }
                    }

                    // Run cvt program
                    if (getFont().getPrepTable() != null) {
                        // prep runs on the state carried from fpgm, so functions defined there are
                        // available. The state is then reset before it is saved for glyphs to
                        // copy.
                        byte[] cvtprogram = getFont().getPrepTable().getProgram();
                        ByteSlice byteSlice = new ByteSlice(cvtprogram);
                        hinter = new Interpreter(byteSlice, getReader(), glyphContext, hinter.state);
                        hinter.run();

                        // Reset graphics state.
                        hinter.state.resetState();
                    }

                    // Save state
                    lastGlyph = new GlyphState(hinter.state,
                            TypeHelper.cast(getReader().getCoefficients(), double[].class), new Metrics(reader));
                }
            }
            catch (RuntimeException ex) {
                // A failure here is logged in mode 1 and leaves lastGlyph unchanged, so the next
                // call tries again.
                if (ErrorHandlingOptions.getInstance().getMode() == 1) {
                    LogManager.getInstance().getLogger().getErrorLog().write(ex.getMessage(), ex);
                }
                else {
                    throw ex;
                }
            }
        }
        else {
            // On a cache hit only the coefficients are restored; parseGlyph copies the saved
            // program state separately.
            getReader().setCoefficients(TypeHelper.cast(lastGlyph.getCoords(), double[].class));
        }
    }

    /**
     * Glyphs with the EMPTY record have no key and are reported as absent.
     */
    public final boolean containsGlyph(GlyphOutline glyph) {
        if (glyph.getRecord() != GlyphOutline.GlyphRecord.EMPTY) {
            String key = buildGlyphKey(glyph);
            return glyphIndexByKey.containsKey(key);
        }
        else {
            return false;
        }
    }

    /**
     * Returns the glyphDataList position under which serializeGlyph stored this glyph. Call
     * containsGlyph first, because the lookup assumes the key is present.
     */
    public final int getGlyphIndex(GlyphOutline glyph) {
        String key = buildGlyphKey(glyph);
        return TypeHelper.unbox(glyphIndexByKey.getValue(key), int.class).intValue();
    }

    /**
     * Builds a table over glyph records read from a GlyphSource, using the table directory's
     * checksum, offset and length.
     */
    GlyfTable(GlyphSource source, long checksum, long offset, long length) {
        super(source, checksum, offset, length);
    }

    /**
     * Creates new table from the glyph source.
     *
     * @param source Glyphs source.
     */
    public static GlyfTable create(GlyphSource source, long checksum, long offset, long length) {
        return new GlyfTable(source, checksum, offset, length);
    }

    /**
     * Builds a table bound to a font and its reader. This is the route that can end up writing
     * glyphs into glyphDataList.
     */
    GlyfTable(TrueTypeFont font, Font2 reader) {
        super(font, reader);
    }

    /**
     * Creates new table for the font.
     */
    public static GlyfTable create(TrueTypeFont font, Font2 reader) {
        return new GlyfTable(font, reader);
    }

    /**
     * Reads component entries until MORE_COMPONENTS is clear. For each one it builds an
     * AffineMatrix, parses the component through parseGlyph, and adds it as a TransformedFont
     * part. It then optionally hints the composite, and it always attaches a record with null data
     * for keying.
     */
    private void parseCompositeGlyph(FontReader glyphReader, int glyphId, FontSpec glyphContext, int[] subglyphDepth, MergedGlyphData targetGlyph) {
        // The counter is incremented here and never decremented, so it counts every composite
        // entered in the whole tree, not only the current nesting depth.
        subglyphDepth[0]++;
        int flags;
        while (true) {
            flags = glyphReader.readUInt16();
            int glyphIndex = glyphReader.readUInt16();

            AffineMatrix matrix = new AffineMatrix();
            short arg1;
            short arg2;

            // Arguments are signed 16-bit words or signed bytes, depending on
            // ARG_1_AND_2_ARE_WORDS.
            if ((flags & 0xFFFF & GlyfTable.ComponentFlags.ARG_1_AND_2_ARE_WORDS) != 0) {
                arg1 = glyphReader.readInt16();
                arg2 = glyphReader.readInt16();
            }
            else {
                arg1 = glyphReader.readInt8();
                arg2 = glyphReader.readInt8();
            }

            // The scale options are exclusive here: only the first flag found among uniform scale,
            // x-and-y scale and 2x2 is read.
            if ((flags & 0xFFFF & GlyfTable.ComponentFlags.WE_HAVE_A_SCALE) != 0) {
                matrix.setM11(glyphReader.readF2Dot14());
                matrix.setM22(matrix.getM11());

            }
            else if ((flags & 0xFFFF & GlyfTable.ComponentFlags.WE_HAVE_AN_X_AND_Y_SCALE) != 0) {
                matrix.setM11(glyphReader.readF2Dot14());
                matrix.setM22(glyphReader.readF2Dot14());

            }
            else if ((flags & 0xFFFF & GlyfTable.ComponentFlags.WE_HAVE_A_TWO_BY_TWO) != 0) {
                matrix.setM11(glyphReader.readF2Dot14());
                matrix.setM12(glyphReader.readF2Dot14());

                matrix.setM21(glyphReader.readF2Dot14());

                matrix.setM22(glyphReader.readF2Dot14());
            }

            // The offset factors start as the largest magnitude in each row and are doubled when
            // the magnitudes in a column are equal. Example: m11 = 1, m12 = 0, m21 = 0, m22 = 1
            // gives factors 1 and 1 with no doubling.
            matrix.setOffsetX(MathUtil.max(MathUtil.abs(matrix.getM11()),
                    MathUtil.abs(matrix.getM12())));

            matrix.setOffsetY(MathUtil.max(MathUtil.abs(matrix.getM21()),
                    MathUtil.abs(matrix.getM22())));

            if (MathUtil.abs(MathUtil.abs(matrix.getM11()) - MathUtil.abs(matrix.getM21())) <= 0.0) {
                matrix.setOffsetX(2.0 * matrix.getOffsetX());
            }

            if (MathUtil.abs(MathUtil.abs(matrix.getM12()) - MathUtil.abs(matrix.getM22())) <= 0.0) {
                matrix.setOffsetY(2.0 * matrix.getOffsetY());
            }

            // With ARGS_ARE_XY_VALUES, each factor is multiplied by its argument. For example, a
            // factor of 1 with arg1 = 120 gives offsetX 120 font units.
            if ((flags & 0xFFFF & GlyfTable.ComponentFlags.ARGS_ARE_XY_VALUES) != 0) {
                matrix.setOffsetX(matrix.getOffsetX() * arg1);
                matrix.setOffsetY(matrix.getOffsetY() * arg2);
            }

            // parseGlyph seeks the shared reader to the component's own record, so this position
            // is saved and restored to continue reading the component list.
            long savePosition = glyphReader.getPosition();

            // limits the total nesting of component glyphs
            if (subglyphDepth[0] >= 50) {
                break;
            }

            // A component that points at its own glyph is skipped, which avoids direct
            // self-recursion.
            if (glyphId != (glyphIndex & 0xFFFF)) {
                GlyphOutline glyph = null;

                // A cached source opens a separate stream per component. If no stream is returned,
                // the component is left out of the parts.
                if (TypeHelper.isInstance(getReader(), CachedGlyphSource.class)) {
                    FontStreamSource charStream = getReader().getGlyph(glyphIndex & 0xFFFF);
                    if (charStream != null) {
                        FontReader glyphReader2 = new FontReader(charStream);
                        GlyphOutline[] RefGlyph = new GlyphOutline[]{glyph};
                        parseGlyph(glyphReader2, glyphIndex & 0xFFFF, glyphContext, RefGlyph, subglyphDepth);
                        glyph = RefGlyph[0];
                    }
                }
                else {
                    GlyphOutline[] RefGlyph2 = new GlyphOutline[]{glyph};
                    parseGlyph(glyphReader, glyphIndex & 0xFFFF, glyphContext, RefGlyph2, subglyphDepth);
                    glyph = RefGlyph2[0];
                }

                if (glyph != null) {
                    // The offsets are converted from font units with the ratio for the spec size,
                    // so parts are positioned in the same units as their scaled outlines.
                    double coeff = getReader().getScaler().getMetrics(glyphContext.getSize()).getRatio();
                    matrix.setOffsetX(matrix.getOffsetX() * coeff);
                    matrix.setOffsetY(matrix.getOffsetY() * coeff);

                    // add element if it is not empty
                    targetGlyph.getParts().add(new TransformedFont(glyph, matrix));
                }
            }

            // Restores the position saved before the component was parsed, so the next flags word
            // is read from the right place.
            glyphReader.setPosition(savePosition);

            if ((flags & 0xFFFF & GlyfTable.ComponentFlags.MORE_COMPONENTS) == 0) {
                break;
            }
        }

        // The instruction check uses the flags of the last component, and the instructions run
        // only when the scaler enables hinting. A failure follows the same log-or-throw rule as
        // runHinting.
        if ((flags & 0xFFFF & GlyfTable.ComponentFlags.WE_HAVE_INSTRUCTIONS) != 0) {
            if (getReader().getScaler().isHintingEnabled()) {
                byte[] instructions = new byte[glyphReader.readInt16()];
                for (int i = 0; i < instructions.length; i++) {
                    instructions[i] = glyphReader.readByte();
                }
                ((OutlinePath) targetGlyph.getShapeBuilder()).instructions = instructions;
                try {
                    Interpreter hinter = new Interpreter(
                            getFont().getPrepTable().getProgram(), getFont().getPrepTable().getReader(), glyphContext);
                    hinter.run();
                    hinter.state.resetPath(targetGlyph);

                    // Hint the glyph
                    new Interpreter(targetGlyph, getReader(), glyphContext,
                            hinter.state).run();
                }
                catch (RuntimeException ex) {
                    if (ErrorHandlingOptions.getInstance().getMode() == 1) {
                        LogManager.getInstance().getLogger().getErrorLog().write(ex.getMessage(), ex);
                    }
                    else {
                        throw ex;
                    }
                }
            }
        }

        // The null data marks this as a composite; serializeGlyph rebuilds composite records from
        // the parts rather than from stored bytes.
        targetGlyph.setRecord(new GlyphOutline.GlyphRecord(getReader(), new GlyphIndex(glyphId), null));
    }

    /**
     * Encodes a glyph into glyphData[0] and reports through isNewGlyph[0] whether it was appended.
     * A known key returns the stored bytes. Mode 1 gives an empty record. Glyph bytes read from
     * this reader's parent are reused as is, and a composite with parts is written as component
     * entries. Any other glyph is rebuilt from its path segments into a simple record.
     */
    public final void serializeGlyph(GlyphOutline glyph, byte[][] glyphData, boolean[] isNewGlyph) {
        String key = buildGlyphKey(glyph);

        // Keys are built from the source hash and glyph index, so the same source glyph serialized
        // twice yields the same bytes and no new entry.
        if ((key != null) && glyphIndexByKey.containsKey(key)) {
            int index = TypeHelper.unbox(glyphIndexByKey.getValue(key), int.class).intValue();
            glyphData[0] = TypeHelper.cast(glyphDataList.getItem(index & 0xFFFF), byte[].class);
            isNewGlyph[0] = false;
        }
        else {
            // A mode 1 glyph, such as a failed load, becomes a zero-length record that still takes
            // up a glyph index.
            if (glyph.getMode() == 1) {
                glyphData[0] = new byte[0];
                glyphDataList.addItem(glyphData[0]);
                isNewGlyph[0] = true;
                if (key != null) {
                    glyphIndexByKey.setValue(key, Integer.valueOf(glyphDataList.size() - 1 & 0xFFFF));
                }

                return;
            }

            ObjectList glyfList = new ObjectList();
            Contour contour = null;

            int lastPointX = 0;
            int lastPointY = 0;

            MergedGlyphData mergedGlyphData = TypeHelper.tryCast(glyph, MergedGlyphData.class);
            // Bytes from a non-composite glyph that came from this reader's parent are reused
            // unchanged, keeping its instructions and original encoding.
            if ((mergedGlyphData == null) && getReader().getParent() != null && glyph.getRecord() != GlyphOutline.GlyphRecord
                    .EMPTY && getReader().getParent() == glyph.getRecord().getSource()) {
                // write as is
                MemoryStream memStream = new MemoryStream();
                try {
                    FontWriter writer = new FontWriter(memStream);
                    try {
                        glyphData[0] = glyph.getRecord().getData();
                        writer.writeBytes(glyphData[0]);
                    }
                    finally {
                        if (writer != null) {
                            writer.dispose();
                        }
                    }

                }
                finally {
                    if (memStream != null) {
                        memStream.dispose();
                    }
                }
            }
            else if ((mergedGlyphData != null) && mergedGlyphData.getParts().size() > 0) {
                MemoryStream memStream = new MemoryStream();
                try {
                    FontWriter writer = new FontWriter(memStream);
                    try {
                        // A contour count of -1 marks the record as composite, followed by the
                        // four bounds values from initBounds.
                        writer.writeInt16((short) -1);
                        writer.writeInt16(TypeHelper.toShort(glyph.getBounds().m11));
                        writer.writeInt16(TypeHelper.toShort(glyph.getBounds().m12));
                        writer.writeInt16(TypeHelper.toShort(glyph.getBounds().m21));
                        writer.writeInt16(TypeHelper.toShort(glyph.getBounds().m22));

                        for (int i = 0; i < mergedGlyphData.getParts().size(); ++i) {
                            TransformedFont part = mergedGlyphData.getParts().get(i);
                            // Every part is written with word arguments, a full 2x2 matrix and xy
                            // offsets, whatever form it was read in. That fixes each entry at 16
                            // bytes: flags, index, two offsets and four F2Dot14 values.
                            int partFlags = 0;
                            partFlags |= ComponentFlags.ARG_1_AND_2_ARE_WORDS;
                            partFlags |= ComponentFlags.WE_HAVE_A_TWO_BY_TWO;
                            partFlags |= ComponentFlags.ARGS_ARE_XY_VALUES;

                            // MORE_COMPONENTS is set on every part except the last, which ends the
                            // list for readers.
                            if (i < (mergedGlyphData).getParts().size() - 1) {
                                partFlags |= ComponentFlags.MORE_COMPONENTS;
                            }

                            writer.writeUInt16(partFlags);

                            String partKey = buildGlyphKey(mergedGlyphData.getParts().get(i).getFont());
                            writer.writeUInt16(TypeHelper.unbox(glyphIndexByKey.getValue(partKey), int.class).intValue());

                            // Matrix offsets are converted to int and then cast to short, so
                            // values outside the 16-bit range wrap.
                            int m_offset = TypeHelper.toInt(part.getMatrix().getOffsetX());
                            int m_drawOffset = TypeHelper.toInt(part.getMatrix().getOffsetY());

                            writer.writeInt16((short) m_offset);
                            writer.writeInt16((short) m_drawOffset);

                            writer.writeF2Dot14(part.getMatrix().getM11());
                            writer.writeF2Dot14(part.getMatrix().getM12());

                            writer.writeF2Dot14(part.getMatrix().getM21());
                            writer.writeF2Dot14(part.getMatrix().getM22());
                        }
                    }
                    finally {
                        if (writer != null) {
                            writer.dispose();
                        }
                    }

                    memStream.close();
                    glyphData[0] = memStream.toArray();
                }
                finally {
                    if (memStream != null) {
                        memStream.dispose();
                    }
                }
            }
            else {
                // Walks the outline segments. A Point2D closes the current contour, Size2D and
                // Vector2D add on-curve points, and the geometry AffineMatrix segment is treated
                // as a cubic curve.
                for (Transformable current : (Iterable<Transformable>) glyph.getShapes().getSegments()) {
                    // contours
                    if (TypeHelper.isInstance(current, Point2D.class)) {
                        contour = null;
                        continue;
                    }

                    // A contour is created lazily, on the first drawing segment after a start or a
                    // break.
                    if (contour == null) {
                        contour = new Contour();
                        glyfList.addItem(contour);
                    }

                    Size2D point = TypeHelper.tryCast(current, Size2D.class);
                    if (point != null) {
                        int[] RefLastPointX = new int[]{lastPointX};
                        int[] RefLastPointY = new int[]{lastPointY};
                        addPoint(
                                contour,
                                TypeHelper.toInt(point.getX()),
                                TypeHelper.toInt(point.getY()),
                                GlyfTable.SimpleGlyphFlags.ON_CURVE, RefLastPointX,
                                RefLastPointY);
                        lastPointX = RefLastPointX[0];
                        lastPointY = RefLastPointY[0];
                        continue;
                    }

                    Vector2D vector = TypeHelper.tryCast(current, Vector2D.class);
                    if (vector != null) {
                        int[] RefLastPointX2 = new int[]{lastPointX};
                        int[] RefLastPointY2 = new int[]{lastPointY};
                        addPoint(
                                contour,
                                TypeHelper.toInt(vector.getX()),
                                TypeHelper.toInt(vector.getY()),
                                GlyfTable.SimpleGlyphFlags.ON_CURVE, RefLastPointX2,
                                RefLastPointY2);
                        lastPointX = RefLastPointX2[0];
                        lastPointY = RefLastPointY2[0];
                        continue;
                    }

                    // The cubic's control points come from (scaleX, shearY) and (shearX, scaleY),
                    // and its end point is (translateX, translateY). Each control point is pulled
                    // a quarter of the way toward its neighbouring end, giving two off-curve
                    // points. Example: start (0,0), controls (40,0) and (100,60), end (100,100)
                    // give (30,0), (100,70), then on-curve (100,100).
                    com.aspose.drawing.internal.geometry4.AffineMatrix line = TypeHelper.tryCast(current,
                            com.aspose.drawing.internal.geometry4.AffineMatrix.class);
                    if (line != null) {
                        int p0x = lastPointX;
                        int p0y = lastPointY;
                        int[] RefLastPointX3 = new int[]{lastPointX};
                        int[] RefLastPointY3 = new int[]{lastPointY};

                        // cubic curve is approximated by two off-curve points and the end point
                        addPoint(
                                contour,
                                TypeHelper.toInt((line.getScaleX() * 3.0 + p0x) / 4.0),
                                TypeHelper.toInt((line.getShearY() * 3.0 + p0y) / 4.0),
                                (byte) 0, RefLastPointX3,
                                RefLastPointY3);
                        lastPointX = RefLastPointX3[0];
                        lastPointY = RefLastPointY3[0];

                        int[] RefLastPointX4 = new int[]{lastPointX};
                        int[] RefLastPointY4 = new int[]{lastPointY};
                        addPoint(
                                contour,
                                TypeHelper.toInt((line.getShearX() * 3.0 + line.getTranslateX()) / 4.0),
                                TypeHelper.toInt((line.getScaleY() * 3.0 + line.getTranslateY()) / 4.0),
                                (byte) 0, RefLastPointX4,
                                RefLastPointY4);
                        lastPointX = RefLastPointX4[0];
                        lastPointY = RefLastPointY4[0];

                        int[] RefLastPointX5 = new int[]{lastPointX};
                        int[] RefLastPointY5 = new int[]{lastPointY};
                        addPoint(
                                contour,
                                TypeHelper.toInt(line.getTranslateX()),
                                TypeHelper.toInt(line.getTranslateY()),
                                GlyfTable.SimpleGlyphFlags.ON_CURVE, RefLastPointX5,
                                RefLastPointY5);
                        lastPointX = RefLastPointX5[0];
                        lastPointY = RefLastPointY5[0];
                    }
                }

                MemoryStream memStream2 = new MemoryStream();
                try {
                    FontWriter writer = new FontWriter(memStream2);
                    try {
                        // When no contour was built, nothing is written and the record is zero
                        // length.
                        if (glyfList.size() > 0) {
                            writer.writeInt16((short) glyfList.size());
                            writer.writeInt16(TypeHelper.toShort(glyph.getBounds().m11));
                            writer.writeInt16(TypeHelper.toShort(glyph.getBounds().m12));
                            writer.writeInt16(TypeHelper.toShort(glyph.getBounds().m21));
                            writer.writeInt16(TypeHelper.toShort(glyph.getBounds().m22));

                            // End indices add up across contours. For example, contours of 4 and 3
                            // points give end indices 3 and 6.
                            int contourEnd = 0;
                            Iterator iterator = glyfList.iterator();
                            try {
                                while (iterator.hasNext()) {
                                    contour = (Contour) iterator.next();
                                    contourEnd += contour.size();
                                    writer.writeUInt16((contourEnd - 1) & 0xFFFF);
                                }
                            }
                            finally {
                                if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                                    ((Disposable) iterator).dispose();
                                }
                            }

                            // no instructions
                            writer.writeUInt16(0);

                            iterator = glyfList.iterator();
                            try {
                                while (iterator.hasNext()) {
                                    contour = (Contour) iterator.next();
                                    for (int j = 0; j < contour.size(); ++j) {
                                        // One flag byte per point, with no REPEAT compression.
                                        // Since only ON_CURVE can be set, every coordinate that
                                        // follows is a signed 16-bit delta.
                                        writer.writeByte(contour.getPoint(j).copy().flags);
                                    }
                                }
                            }
                            finally {
                                if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                                    ((Disposable) iterator).dispose();
                                }
                            }

                            iterator = glyfList.iterator();
                            try {
                                while (iterator.hasNext()) {
                                    contour = (Contour) iterator.next();
                                    for (int j = 0; j < contour.size(); ++j) {
                                        // x values are already deltas from addPoint, and they
                                        // carry on across contour boundaries, as the format
                                        // expects. Values are cast to short, so they wrap outside
                                        // the 16-bit range.
                                        writer.writeInt16((short) contour.getPoint(j).copy().x);
                                    }
                                }
                            }
                            finally {
                                if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                                    ((Disposable) iterator).dispose();
                                }
                            }

                            iterator = glyfList.iterator();
                            try {
                                while (iterator.hasNext()) {
                                    contour = (Contour) iterator.next();
                                    for (int j = 0; j < contour.size(); ++j) {
                                        writer.writeInt16((short) contour.getPoint(j).copy().y);
                                    }
                                }
                            }
                            finally {
                                if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                                    ((Disposable) iterator).dispose();
                                }
                            }
                        }

                    }
                    finally {
                        if (writer != null) {
                            writer.dispose();
                        }
                    }

                    memStream2.close();
                    glyphData[0] = memStream2.toArray();
                }
                finally {
                    if (memStream2 != null) {
                        memStream2.dispose();
                    }
                }
            }

            // The record's index is its position in glyphDataList, masked to 16 bits. Glyphs
            // without a key are still appended but cannot be found again.
            glyphDataList.addItem(glyphData[0]);
            isNewGlyph[0] = true;
            if (key != null) {
                glyphIndexByKey.setValue(key, Integer.valueOf(glyphDataList.size() - 1 & 0xFFFF));
            }
        }
    }

    /**
     * Builds "hash-index" from the record source's hashCode and the glyph index; for example, a
     * source hash of 12345 and glyph 7 give "12345-7". EMPTY records give null, which callers
     * treat as having no key.
     */
    private static String buildGlyphKey(GlyphOutline glyph) {
        String key;
        if (glyph.getRecord() != GlyphOutline.GlyphRecord.EMPTY) {
            int hashSource = glyph.getRecord().getSource().hashCode();
            int index = ((GlyphIndex) glyph.getRecord().getKey()).getIndex();
            key = StringFormatter.format("{0}-{1}", new Object[]{hashSource, index});
        }
        else {
            key = null;
        }

        return key;
    }

    /**
     * Appends a point stored relative to the previous one and advances the shared last-point
     * values. For example, a last point of (100, 50) and a new point of (130, 40) store the delta
     * (30, -10).
     */
    private static void addPoint(Contour contour, int px, int py, byte flag, int[] lastPointX, int[] lastPointY) {
        GlyphPoint glyphPoint = new GlyphPoint();
        glyphPoint.flags = (byte) (glyphPoint.flags & 0xFF | flag & 0xFF);
        glyphPoint.x = px - lastPointX[0];
        glyphPoint.y = py - lastPointY[0];

        contour.addPoint(glyphPoint);
        lastPointX[0] = px;
        lastPointY[0] = py;
    }

    /**
     * Serializes table data.
     *
     * @param data    The buffer with serialized data.
     * @param offsets The offsets of table data blocks in the buffer.
     * @param sizes   The sizes of table data blocks in the buffer.
     */
    @Override
    public void serialize(byte[][] data, long[] offsets, long[] sizes) {
        // An existing table is written by the base class. A new table writes every record in
        // glyphDataList back to back, in the order serializeGlyph added them, and then lets
        // finishWrite fill data, offsets and sizes.
        if (!isNewTable()) {
            super.serialize(data, offsets, sizes);
        }
        else {
            MemoryStream memStream = new MemoryStream();
            try {
                FontWriter writer = new FontWriter(memStream, true);
                try {
                    Iterator iterator = glyphDataList.iterator();
                    try {
                        while (iterator.hasNext()) {
                            byte[] item = (byte[]) iterator.next();
                            writer.writeBytes(item);
                        }
                    }
                    finally {
                        if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }

                    finishWrite(writer, memStream, data, offsets, sizes);
                }
                finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            }
            finally {
                if (memStream != null) {
                    memStream.dispose();
                }
            }
        }
    }

    /**
     * Flags for a composite glyphs.
     */
    @FlagsAttribute
    public static final class ComponentFlags extends Enum {
        /**
         * If this is set, the arguments are words; otherwise, they are bytes.
         */
        public static final int ARG_1_AND_2_ARE_WORDS = 0x0001;
        /**
         * If this is set, the arguments are xy values; otherwise, they are points.
         */
        public static final int ARGS_ARE_XY_VALUES = 0x0002;
        /**
         * For the xy values if the preceding is true.
         */
        public static final int ROUND_XY_TO_GRID = 0x0004;
        /**
         * This indicates that there is a simple scale for the component. Otherwise,
         * scale = 1.0.
         */
        public static final int WE_HAVE_A_SCALE = 0x0008;
        /**
         * Indicates at least one more glyph after this one.
         */
        public static final int MORE_COMPONENTS = 0x0020;
        /**
         * The x direction will use a different scale from the y direction.
         */
        public static final int WE_HAVE_AN_X_AND_Y_SCALE = 0x0040;
        /**
         * There is a 2 by 2 transformation that will be used to scale the component.
         */
        public static final int WE_HAVE_A_TWO_BY_TWO = 0x0080;
        /**
         * Following the last component are instructions for the composite character.
         */
        public static final int WE_HAVE_INSTRUCTIONS = 0x0100;
        /**
         * If set, this forces the aw and lsb (and rsb) for the composite to be equal to
         * those from this original glyph. This works for hinted and unhinted characters.
         */
        public static final int USE_MY_METRICS = 0x200;
        /**
         * If set, the components of the compound glyph overlap. To be hinted, the
         * overlaps must be removed from the composite by generating a new glyph.
         * Use of the flag is not required in fonts that do not have hinted composite
         * glyphs. There may be no reason to use the flag for simple composite glyphs
         * that don’t have instructions.
         */
        public static final int OVERLAP_COMPOUND = 0x400;

        static {
            // Registers ComponentFlags with Enum so that flag names and values can be looked up
            // through that registry.
            Enum.register(new ComponentFlags.ComponentFlagsRegistrar());
        }

        private ComponentFlags() {
        }

        /**
         * Lists each component flag with the same numeric value as its constant above.
         */
        private static final class ComponentFlagsRegistrar extends Enum.FlaggedEnum {
            ComponentFlagsRegistrar() {
                super(ComponentFlags.class, Integer.class);
                addConstant("ARG_1_AND_2_ARE_WORDS", 1L);
                addConstant("ARGS_ARE_XY_VALUES", 2L);
                addConstant("ROUND_XY_TO_GRID", 4L);
                addConstant("WE_HAVE_A_SCALE", 8L);
                addConstant("MORE_COMPONENTS", 32L);
                addConstant("WE_HAVE_AN_X_AND_Y_SCALE", 64L);
                addConstant("WE_HAVE_A_TWO_BY_TWO", 128L);
                addConstant("WE_HAVE_INSTRUCTIONS", 256L);
                addConstant("USE_MY_METRICS", 512L);
                addConstant("OVERLAP_COMPOUND", 1024L);
            }
        }
    }

    /**
     * Represents flags of glyph point.
     */
    @FlagsAttribute
    public static final class SimpleGlyphFlags extends Enum {
        /**
         * When set, the point is on the curve; otherwise, it is off the curve.
         */
        public static final byte ON_CURVE = 0x01;
        /**
         * If set, the corresponding x-coordinate is 1 byte long; otherwise,
         * the corresponding x-coordinate is 2 bytes long
         */
        public static final byte X_SHORT_VECTOR = 0x02;
        /**
         * If set, the corresponding y-coordinate is 1 byte long; otherwise,
         * the corresponding y-coordinate is 2 bytes long
         */
        public static final byte Y_SHORT_VECTOR = 0x04;
        /**
         * If set, the next byte specifies the number of additional times
         * this set of flags is to be repeated. In this way, the number of flags listed
         * can be smaller than the number of points in the glyph description
         */
        public static final byte REPEAT = 0x08;
        /**
         * This flag has one of two meanings, depending on how the
         * x-Short Vector flag is set. If x-Short Vector is set, this bit describes the sign
         * of the value; a 1 value indicates a positive value while a 0 value indicates
         * a negative one. If the x-Short Vector is not set and this bit is set, then the
         * current x-coordinate is the same as the previous x-coordinate. If the x-Short
         * Vector is not set and this bit is also not set, the current x-coordinate is a
         * signed 16-bit delta vector
         */
        public static final byte POSITIVE_X_SHORT_VECTOR = 0x10;
        /**
         * This flag has one of two meanings, depending on how the
         * y-Short Vector flag is set. If y-Short Vector is set, this bit describes the sign
         * of the value; a 1 value indicates a positive value while a 0 value indicates
         * a negative one. If the y-Short Vector is not set and this bit is set, then the
         * current y-coordinate is the same as the previous y-coordinate. If the y-Short
         * Vector is not set and this bit is also not set, the current y-coordinate is a
         * signed 16-bit delta vector
         */
        public static final byte POSITIVE_Y_SHORT_VECTOR = 0x20;

        static {
            // Registers SimpleGlyphFlags with Enum so that flag names and values can be looked up
            // through that registry.
            Enum.register(new SimpleGlyphFlags.SimpleGlyphFlagsRegistrar());
        }

        private SimpleGlyphFlags() {
        }

        /**
         * Registers the point flags with values matching the constants above, under names spelled
         * differently from the field names.
         */
        private static final class SimpleGlyphFlagsRegistrar extends Enum.FlaggedEnum {
            SimpleGlyphFlagsRegistrar() {
                super(SimpleGlyphFlags.class, Byte.class);
                addConstant("OnCurve", 1L);
                addConstant("XShortVector", 2L);
                addConstant("YShortVector", 4L);
                addConstant("Repeat", 8L);
                addConstant("PositiveXShortVector", 16L);
                addConstant("PositiveYShortVector", 32L);
            }
        }
    }
}
