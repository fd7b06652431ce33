/*
 * Turns a sequence of character ranges into positioned glyph boxes: either one line cut off at the
 * right edge of a box, or wrapped paragraph lines that stop at its bottom. splitRuns first splits
 * each range into runs that share a GlyphCache, then buildGlyph makes each glyph's box and moves
 * the x and y pen positions, which are passed as one-element arrays. Finished glyph lists become
 * TextLine objects. Wrapping uses splitTrailing to carry the glyphs after the last break point
 * onto the next line, and trimTrailingBreaks drops trailing break-class-10 glyphs unless the
 * layout is right-to-left.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class LineLayout {
    /**
     * Places glyphs from box.left and box.top until the pen passes box.right; the crossing glyph
     * is dropped, all later input is ignored, and box.bottom is never checked. For a box from 0 to
     * 100 with glyphs 30 wide, three fit with x ending at 90, and the fourth, ending at 120, ends
     * the line.
     */
    public static TextLine layoutLine(TextRunSequence source, FloatRectangle box, LayoutOptions style, float tabStopInterval)
    {
            float x = box.left;
            float y = box.top;
    
            boolean overflow = false;
    
            List<StrokeState> line = new List<StrokeState>();
            
            Iterator iterator = source.iterator();
            while (iterator.hasNext()) {
                CharInfoIterable range = (CharInfoIterable) iterator.next();
                List<GlyphRun> runs = splitRuns(range, style);

                Iterator runIterator = runs.iterator();
                while (runIterator.hasNext()) {
                    GlyphRun run = (GlyphRun) runIterator.next();
                    GlyphCacheEntry prevMetrics = null;
                    
                    Iterator glyphIterator = run.getGlyphs().iterator();
                    while (glyphIterator.hasNext()) {
                        BidiCharacter element = (BidiCharacter) glyphIterator.next();
                        
                        GlyphCacheEntry metrics = run.getFormat().getGlyph(element.getCode());
                        metrics.setOwner(run.getFormat());


                        // With hyphenated set, the cache's measure of the previous and current
                        // glyph keys is added to x before placing. prevMetrics resets for each
                        // run, so no adjustment crosses a run boundary.
                        if (style.isHyphenated() && prevMetrics != null) {
                            x += run.getFormat().measure(prevMetrics.getKey(), metrics.getKey());
                        }

                        // buildGlyph updates the pen through these one-element arrays, and the new
                        // values are copied back right after the call.
                        float[] _ref_a = new float[]{x};
                        float[] _ref_b = new float[]{y};
                        
                        
                        StrokeState s = buildGlyph(element, metrics, style, box, tabStopInterval, _ref_a, _ref_b);
                        
                        x = _ref_a[0];
                        y = _ref_b[0]; 
                        
                        
                        if (x > box.right) {
                            overflow = true;
                            break;
                        }

                        line.addItem(s);
                        prevMetrics = metrics;
                    }

                    if (overflow)
                        break;
                }
                if (overflow)
                    break;
            }


            if (!style.isRightToLeft())
                trimTrailingBreaks(line);
            

            return new TextLine(line);
    }

    /**
     * Works like layoutLine but wraps. When a glyph pushes the pen past box.right, the glyphs
     * after the last break point move to a fresh line one line spacing lower. Layout stops once
     * the next line would reach box.bottom.
     */
    public static List<TextLine> layoutParagraphs(TextRunSequence source, FloatRectangle box, LayoutOptions style, float tabStopInterval)
    {
            List<TextLine> lines = new List<TextLine>();
    
    
            float x = box.left;
            float y = box.top;
    
            boolean overflow = false;
            
            List<StrokeState> line = new List<StrokeState>();
            
            Iterator iterator = source.iterator();
            try {
                while (iterator.hasNext()) {
                    CharInfoIterable range = (CharInfoIterable) iterator.next();
                    List<GlyphRun> runs = splitRuns(range, style);

                    Iterator runIterator = runs.iterator();
                    try {
                        while (runIterator.hasNext()) {
                            GlyphRun run = (GlyphRun) runIterator.next();
                            GlyphCacheEntry prevMetrics = null;
                            
                            Iterator glyphIterator = run.getGlyphs().iterator();
                            try {
                                while (glyphIterator.hasNext()) {
                                    BidiCharacter element = (BidiCharacter) glyphIterator.next();
                                    
                                    GlyphCacheEntry metrics = run.getFormat().getGlyph(element.getCode());
                                    metrics.setOwner(run.getFormat());


                                    if (style.isHyphenated() && prevMetrics != null) {
                                        x += run.getFormat().measure(prevMetrics.getKey(), metrics.getKey());
                                    }

                                    float[] _ref_a = new float[]{x};
                                    float[] _ref_b = new float[]{y};
                                    
                                    
                                    StrokeState s = buildGlyph(element, metrics, style, box, tabStopInterval, _ref_a, _ref_b);
                                    
                                    x = _ref_a[0];
                                    y = _ref_b[0]; 
                                    
                                    
                                    if (x > box.right) {

                                        boolean exceedingLine = true;
                                        
                                        // An empty line always takes the glyph, even when it alone
                                        // is wider than the box, so wrapping always makes
                                        // progress; the line holding it is then flushed below.
                                        if (line.size() == 0) {
                                            line.addItem(s);
                                            exceedingLine = false;
                                        
                                        } else if (s.getStyle().getBreakClass() == 10) {
                                            // A break-class-10 glyph may hang past the right edge
                                            // without causing a wrap; trimTrailingBreaks removes
                                            // it when the line is finished.
                                            line.addItem(s);
                                            prevMetrics = metrics;
                                            continue;
                                        }

                                        // If another line would not fit above box.bottom, the
                                        // current line is flushed as the last one, and the
                                        // overflowing glyph is discarded with the rest of the
                                        // input. For example, y 80, line spacing 20 and bottom 100
                                        // give 100 >= 100, so no new line starts.
                                        if (y + style.getFontSpec().getLineSpacing() >= box.bottom) 
                                        {
                                            if (!style.isRightToLeft())
                                                trimTrailingBreaks(line);
                                            
                                            lines.addItem(new TextLine(line));
                                            overflow = true;
                                            break;
                                        }

                                    
                                        // This repeats because the carried glyphs may themselves
                                        // overrun the box. Each pass emits the current line,
                                        // resets x to box.left and moves y down by one line
                                        // spacing.
                                        while (x > box.right) {
                                            List<StrokeState> trailing = splitTrailing(line);

                                            // The overflowing glyph joins the carried part only on
                                            // the first pass, after any glyphs split off at the
                                            // break point.
                                            if (exceedingLine) {
                                                trailing.addItem(s);
                                                exceedingLine = false;
                                            }

                                            if (!style.isRightToLeft())
                                                trimTrailingBreaks(line);
                                            
                                            lines.addItem(new TextLine(line));
                                            x = box.left;
                                            y += style.getFontSpec().getLineSpacing();

                                            if (y >= box.bottom) {
                                                overflow = true;
                                                break;
                                            }

                                            // Carried glyphs keep their widths and heights but are
                                            // laid end to end from the new x and y, which leaves x
                                            // at the end of the carried text.
                                            Iterator trailingIterator = trailing.iterator();
                                            try {
                                                while (trailingIterator.hasNext()) {
                                                    StrokeState glyph = (StrokeState) trailingIterator.next();
                                                    
                                                    float xb = glyph.getPath().getWidth();
                                                    float yb = glyph.getPath().getHeight();
                                                    
                                                    glyph.setPath(new FloatRectangle(x, y, x + xb, y + yb));
                                                    x += xb;                                             
                                                }
                                                
                                            } finally {
                                                if (TypeHelper.canCast(trailingIterator, Disposable.class)) {
                                                    ((Disposable )trailingIterator).dispose();
                                                }    
                                             }                                        
                                            line = trailing;

                                            if (line.size() == 0)
                                                break;
                                        }

                                        if (overflow)
                                            break;

                                        // Pair adjustment for the next glyph continues from the
                                        // last carried glyph, looked up again in the current run's
                                        // cache.
                                        if (line.size() > 0) {
                                            prevMetrics = run.getFormat().getGlyph(line.get_Item(line.size() - 1).getStyle().getCode());
                                            prevMetrics.setOwner(run.getFormat());                                            
                                        }

                                        continue;
                                    }

                                    line.addItem(s);
                                    prevMetrics = metrics;
                                }

                                if (overflow)
                                    break;
                                
                            } finally {
                                // Each iterator is disposed in a finally block when TypeHelper
                                // reports it as Disposable, also when a break or an exception
                                // leaves the loop.
                                if (TypeHelper.canCast(glyphIterator, Disposable.class)) {
                                    ((Disposable )glyphIterator).dispose();
                                }  
                            }                                                      
                        }
                        if (overflow)
                            break;
                        
                    } finally {
                        if (TypeHelper.canCast(runIterator, Disposable.class)) {
                            ((Disposable )runIterator).dispose();
                        }  
                    }                                                    
                }

            } finally {
                if (TypeHelper.canCast(iterator, Disposable.class)) {
                    ((Disposable )iterator).dispose();
                }  
            }                                        

            if (!overflow && line.size() > 0) {
                if (!style.isRightToLeft())
                    trimTrailingBreaks(line);
                lines.addItem(new TextLine(line));
                x = box.left;
                y += style.getFontSpec().getLineSpacing();
            }


            // Guarantees callers at least one line, an empty TextLine, for example when the input
            // is empty.
            if (lines.size() == 0)
                lines.addItem(new TextLine(new List<StrokeState>()));


            return lines;
    }

    /**
     * Only the tail is removed and break glyphs inside the line stay: [a, b, k, k], where k has
     * break class 10, becomes [a, b], and a line made only of such glyphs becomes empty.
     */
    private static void trimTrailingBreaks(List<StrokeState> line) {
        // trim trailing break characters
        while (line.size() > 0 && line.get_Item(line.size() - 1).getStyle().getBreakClass() == 10)
            line.removeAt(line.size() - 1);
    }

    /**
     * Scans from the end for the last glyph with break flag 2 or 1; flag 2 splits after that glyph
     * and flag 1 splits before it. The glyphs from the split point on are removed from line and
     * returned. With 5 glyphs and flag 2 at index 2, indices 3 and 4 move out; flag 1 at index 2
     * moves out 2, 3 and 4. No break, or a split at index 0, leaves line intact and returns an
     * empty list.
     */
    public static List<StrokeState> splitTrailing(List<StrokeState> line) {
        Nullable<Integer> offset = new Nullable<Integer>();

        for (int i = line.size() - 1; i >= 0; i--) {
            if ((line.get_Item(i).getStyle().getBreakFlags() & 2) == 2)
            {
                offset = new Nullable<Integer>(i + 1);
                break;
            }
            else if ((line.get_Item(i).getStyle().getBreakFlags() & 1) == 1) {
                offset = new Nullable<Integer>(i);
                break;
            }
        }

            List<StrokeState> trailing = new List<StrokeState>();
            
        if (offset.hasValue() && offset.getValue() > 0) {
            for (int i = offset.getValue();  i < line.size(); i++) {
                trailing.addItem(line.get_Item(i));
            }    
            line.removeRange(offset.getValue(), line.size() - offset.getValue());
        }
        
        return trailing;
    }

    /**
     * Scans text elements and skips those that UnicodeCategoryMap has no category for. Categories
     * 20 to 22 open a nested span that category 23 closes, and nothing inside a span decides the
     * result. Outside spans, category 3 or 12 returns 1, while category 1 or the end of input
     * returns currentOffset, which stays 0.
     */
    public static int measureLeadingOffset(CharSpan source)
    {
            int currentOffset = 0;
            int offsetStack = 0;
    
            Iterator iterator = new TextElementCollection(source).iterator();
            try {
                while (iterator.hasNext()) {
                    IndexRange char0 = (IndexRange) iterator.next();


                    int[] codePoint0 = new int[]{0};
                    boolean codePoint0_d = UnicodeCategoryMap.tryGetCategory(char0.getStart(), codePoint0);
                    if (!(codePoint0_d))
                        continue;

                    int category0 = codePoint0[0];

                    if (offsetStack > 0) // scanning inline element
                    {
                        if (isInlineOperator(category0)) {
                            offsetStack++;
                        } else if (isTabOperator(category0)) {
                            offsetStack--;
                        }
                    } else if (category0 == 1) {
                        return currentOffset;
                    } else if (category0 == 3 || category0 == 12) {
                        return 1;
                    } else if (isInlineOperator(category0)) {
                        offsetStack++;
                    }
                }

            } finally {
                if (TypeHelper.canCast(iterator, Disposable.class)) {
                    ((Disposable )iterator).dispose();
                }  
             }                                        
        
        return currentOffset;
    }

    /**
     * Marks the categories that open a nested span in measureLeadingOffset; isTabOperator marks
     * the one category that closes it.
     */
    public static boolean isInlineOperator(int category) {
        switch (category) {
            case 20:
            case 21:
            case 22:
                return true;
        }

        return false;
    }

    public static boolean isTabOperator(int category) {
        return category == 23;
    }

    /**
     * Subtracts the first glyph's left edge from the last glyph's right edge, so the list must be
     * in position order: a first left of 10 and a last right of 58 give 48. Null or empty input
     * yields 0.
     */
    public static float totalWidth(IGenericList<StrokeState> line) {
        if (line == null || line.size() == 0)
            return 0;

        FloatRectangle leftMost = line.get_Item(line.size() - 1).getPath();
        FloatRectangle rightMost = line.get_Item(0).getPath();
        return leftMost.right - rightMost.left;
    }

    /**
     * A stretch of consecutive characters together with the cache used to draw them. A null format
     * marks characters the default cache lacks, and fontName collects their text so that splitRuns
     * can resolve a font from it.
     */
    private static class GlyphRun {

        private final List<BidiCharacter> glyphs = new List<BidiCharacter>();

        public final List<BidiCharacter> getGlyphs() {
            return this.glyphs;
        }

        public String fontName = com.aspose.drawing.internal.uri.StringFormatter.EMPTY;

        private GlyphCache format;

        public final GlyphCache getFormat() {
            return this.format;
        }

        public final void setFormat(GlyphCache value) {
            this.format = value;
        }
    }

    /**
     * Builds one glyph box at the pen and then advances the pen: x by the glyph's advance and y by
     * its scaleY. The box is scaleX wide, or 3 percent wider when vertical, and scaleY plus the
     * line spacing tall.
     */
    private static StrokeState buildGlyph(BidiCharacter element, GlyphCacheEntry metrics, LayoutOptions style, FloatRectangle box, float tabStopInterval, float[] x, float[] y) {



        // In justified mode x first gains the metrics advance and is rounded, and that same
        // advance is subtracted from the box width below.
        if (style.isJustified())
            x[0] = (float) com.aspose.drawing.internal.uri.MathUtil.round(
                x[0] + metrics.getAdvance());

        float advance = style.isVertical() ? (metrics.getScaleX() * 1.03f) : metrics.getScaleX();

        if (style.isJustified())
            advance -= metrics.getAdvance();

        FloatRectangle path = new FloatRectangle(x[0], y[0], x[0] + advance, y[0] + metrics.getScaleY() + style.getFontSpec().getLineSpacing());

            x[0] = x[0] + advance;
            y[0] = y[0] + metrics.getScaleY();

        // a tab moves to the next tab stop
        if (element.getCode() == 9 && tabStopInterval > 0.0f) {
                float x0 = x[0];

            // Snaps x forward to the next stop counted from box.left. With left 0 and interval 40,
            // x 50 gives (1 + 1) * 40 = 80, and x 80 gives 120. The gap is written through
            // metrics.setScaleX and added to the box's right edge.
            x[0] = (TypeHelper.toInt(
                com.aspose.drawing.internal.uri.MathUtil.floor((x[0] - box.left) / tabStopInterval)) + 1)
                * tabStopInterval + box.left;

            metrics.setScaleX(x[0] - x0);

            path.right = path.right + metrics.getScaleX();
        }

        return new StrokeState(path, element, metrics);
    }

    /**
     * The first pass groups characters into runs and starts a new run whenever presence in the
     * default cache (tabStops) flips. The second pass gives each run without a cache one from a
     * resolved font, or else the default cache. If the first character is missing from the cache,
     * an empty leading run with the default cache is added.
     */
    private static List<GlyphRun> splitRuns(CharInfoIterable range, LayoutOptions style) {
            List<GlyphRun> runs = new List<GlyphRun>();
            GlyphRun run = new GlyphRun();

        run.setFormat(style.getTabStops());
            Iterator iterator = range.iterator();
            try {
                while (iterator.hasNext()) {
                    BidiCharacter element = (BidiCharacter) iterator.next();
                    String text = com.aspose.drawing.internal.uri.CharacterUtils.fromCodePoint(element.getCode());                

                    boolean hasGlyphInCache = style.getTabStops().hasGlyph(element.getCode());

                    if (hasGlyphInCache && run.getFormat() == null || !hasGlyphInCache && run.getFormat() != null) {
                        runs.addItem(run);
                        run = new GlyphRun();

                        if (hasGlyphInCache) run.setFormat(style.getTabStops());
                    }

                    run.getGlyphs().addItem(element);
                    run.fontName = com.aspose.drawing.internal.uri.StringFormatter.concat(run.fontName, text);
                }
            } finally {
                if (TypeHelper.canCast(iterator, Disposable.class)) {
                    ((Disposable )iterator).dispose();
                }  
            }                                        
        

        // The last run is always appended, so an empty range still yields one run with no glyphs.
        runs.addItem(run);

            Iterator runIterator = runs.iterator();
            try {
                while (runIterator.hasNext()) {
                    GlyphRun formatRun = (GlyphRun) runIterator.next();
                    
                    if (formatRun.getFormat() == null)
                    {
                        // Fallback order: first a font at the cache's point size. Then, only when
                        // the size is not a multiple of 4, a font requested with size 0 and true
                        // as the third fromSource argument (10 & 3 = 2 retries, 12 & 3 = 0 does
                        // not). Last comes the default cache.
                        int pointSize = style.getTabStops().getSize();


                        // try to resolve font
                        FontFace font = com.aspose.drawing.internal.fontcache.FontFactory.createFont(formatRun.fontName, null, pointSize);

                        if (font != null) {
                            formatRun.setFormat(GlyphCache.obtain(TextSource.fromSource(font, pointSize, false), style.getTabStops().getSettings()));
                        } else {
                            if ((pointSize & 3) != 0)
                                font = com.aspose.drawing.internal.fontcache.FontFactory.createFont(formatRun.fontName, null, 0);

                            if (font != null)
                                formatRun.setFormat(GlyphCache.obtain(TextSource.fromSource(font, pointSize, true), style.getTabStops().getSettings()));
                            else
                                formatRun.setFormat(style.getTabStops());
                        }
                    }
                    
                }
            } finally {
                if (TypeHelper.canCast(runIterator, Disposable.class)) {
                    ((Disposable )runIterator).dispose();
                }  
            }                                        
        
        return runs;
    }
}
