/*
 * Positions the glyphs of a string using a GlyphCache and FillStyle options. layoutText and
 * layoutSegments run TextLayouter to break text into lines, then layoutLine or layoutLines place
 * each segment using vertical and horizontal alignment offsets; layoutSegments also keys
 * placements by style index and may chain a trailing newline node onto the node before it.
 * layoutGlyphs places code points one after another without line breaking, optionally rotating the
 * baseline offset by a matrix. buildDecorationBoxes turns placements into underline and strikeout
 * rectangles per line, and measureWidth briefly changes three shared FillStyle flags before
 * restoring them.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.lists.ItemList;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class TextLayout {
  private final GlyphCache font;
  private final FillStyle options;

  public TextLayout(GlyphCache font, FillStyle options) {
    this.font = font;
    this.options = options;
  }

  static {
    // Runs once on class load, registering a Provider so TypeHelper can build new FloatPoint
    // instances; provide delegates to createPoint.
    TypeHelper.registerFactory(FloatPoint.class, new Provider() {
      public FloatPoint createPoint() {
        return new FloatPoint();
      }

      @Override
      public Object provide() {
        return createPoint();
      }
    });
  }

  public static IntRect createLineBox(float pen, int left, int right, float underlineOffset, float underlineThickness) {
    IntRect box = new IntRect();
    final int thickness = TypeHelper.castToInt(MathUtil.roundWithMode((double) underlineThickness, (short) 1));
    int thickness2 = thickness;

    // Ensure a minimum line thickness of 1.
    if (thickness2 == 0) {
      thickness2 = 1;
    }
    // The box is centered on pen minus offset; for pen 20, offset 3 and thickness 2 the top is
    // round(16) = 16 and the bottom 18.
    int top = TypeHelper.castToInt(MathUtil.roundWithMode((double) (pen - underlineOffset - thickness2 / 2.0f), (short) 1));
    box.setBounds(left, top, right, top + thickness2);
    return box;
  }

  /**
   * Bit 4 of effectMask adds underline boxes and bit 8 strikeout boxes; with mask 12 the list
   * holds all underline boxes followed by all strikeout boxes.
   */
  public static List<IntRect> buildDecorationBoxes(List<GlyphPlacement> glyphs, LayoutMetrics metrics, int effectMask) {
      List<IntRect> list = new List<IntRect>();
      if ((effectMask & 4) != 0) {
        list.addRange(buildRects(glyphs, metrics.getUnderlineOffset(), metrics.getUnderlineThickness()));
      }
      if ((effectMask & 8) != 0) {
        list.addRange(buildRects(glyphs, metrics.getStrikeOffset(), metrics.getStrikeThickness()));
      }
      return list;
  }

  public final List<GlyphPlacement> layoutText(final String text, final FloatRectangle bounds) {
    // Null or empty text yields null rather than an empty list, unlike layoutGlyphs.
    if (StringFormatter.isNullOrEmpty(text)) {
      return null;
    }
    LayoutMetrics fontMetrics = font.getDrawHandle();
    ItemList<TextLine> lines = new TextLayouter(this.font, this.options.getFont(), options.isSnapToPixels(), options.getFontMetrics(), options.getFormatFlags(), 1, options.getTabStops()).layoutGlyphs(text, bounds);

    if (lines == null || 0 == lines.size()) {
      return null;
    }
    if (lines.size() == 1) {
      return layoutLine(lines.get_Item(0), bounds, fontMetrics);
    }
    return layoutLines(lines, bounds, fontMetrics);
  }

  public final Dictionary<Integer, StateNode> layoutSegments(final String text, final FloatRectangle bounds) {
    if (StringFormatter.isNullOrEmpty(text)) {
      return null;
    }
    LayoutMetrics fontMetrics = font.getDrawHandle();
    ItemList<TextLine> lines = new TextLayouter(this.font, this.options.getFont(), options.isSnapToPixels(), options.getFontMetrics(), options.getFormatFlags(), 0, options.getTabStops()).layoutGlyphs(text, bounds);

    if (lines == null || 0 == lines.size()) {
      return null;
    }
    // Keys are segment style indices and values wrap each segment's placement; placements are
    // paired with segments by position, relying on one placement per segment in segment order.
    Dictionary<Integer, StateNode> tree = new Dictionary<Integer, StateNode>();
    if (lines.size() == 1) {
      TextLine line = lines.get_Item(0);
      List<GlyphPlacement> glyphs = layoutLine(line, bounds, fontMetrics);
      for (int i = 0; i < glyphs.size(); i++) {
        StateNode node = new StateNode();
        node.setPayload(glyphs.get_Item(i));
        tree.addItem(((StrokeState) line.getGlyphs().get_Item(i)).getStyle().getIndex(), node);
      }
    } else {
      List<GlyphPlacement> glyphs = layoutLines(lines, bounds, fontMetrics);
      // glyphIndex runs across all lines because layoutLines concatenates every line's placements
      // into one list.
      int glyphIndex = 0;
      for (int l = 0; l < lines.size(); l++) {
        TextLine line = lines.get_Item(l);
        Iterator iterator = line.getGlyphs().iterator();
        try {
          while (iterator.hasNext()) {
            StrokeState segment = (StrokeState) iterator.next();
            StateNode node = new StateNode();
            node.setPayload(glyphs.get_Item(glyphIndex++));
            tree.addItem(segment.getStyle().getIndex(), node);
          }
        } finally {
          if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
            ((Disposable) iterator).dispose();
          }
        }
        // Merge a trailing line break segment into the segment before it
        // when it starts before the measured end of the line
        if (l < lines.size() - 1 && (options.getFormatFlags() & 2048) == 2048) {
          int segIndex = line.getGlyphs().size() - 1;
          // Scans back from the last segment for the first newline (char 10) preceded by a
          // non-newline; segment 0 is never tested, and the scan stops after the first match
          // whether or not a merge happens.
          while (segIndex > 0) {
            if (((StrokeState) line.getGlyphs().get_Item(segIndex)).getStyle().getCharCode() == 10
                && ((StrokeState) line.getGlyphs().get_Item(segIndex - 1)).getStyle().getCharCode() != 10) {

              // The limit is bounds.left plus the measured width of the line text trimmed at both
              // ends; on merge the newline's node becomes the predecessor's next node and its own
              // key is removed.
              float width = bounds.left + measureWidth(StringFormatter.trim(line.toString(), new char[0]));
              if (((StrokeState) line.getGlyphs().get_Item(segIndex)).getPath().right < width) {
                int key = ((StrokeState) line.getGlyphs().get_Item(segIndex)).getStyle().getIndex();
                tree.get_Item(((StrokeState) line.getGlyphs().get_Item(segIndex - 1)).getStyle().getIndex()).setNext(tree.get_Item(key));
                tree.removeItemByKey(key);
              }
              break;
            }
            segIndex--;
          }
        }
      }
    }

    return tree;
  }

  public final List<GlyphPlacement> layoutGlyphs(String text, float startX, float fStartY, boolean ignoreTransform, Matrix2 matrix) {
    List<GlyphPlacement> glyphs = new List<GlyphPlacement>();
    // Null or empty text yields an empty list here, not null.
    if (StringFormatter.isNullOrEmpty(text)) {
      return glyphs;
    }
    LayoutMetrics dxo = font.getDrawHandle();
    float baseline = dxo.getBaseline();
    float offsetX = 0;
    // Without a transform the offset is (0, baseline); otherwise transformOffset rotates that
    // vector.
    float offsetY = baseline;

    if (!ignoreTransform) {
      float[] fRefOffsetX = new float[]{offsetX};
      float[] fRefOffsetY = new float[]{baseline};
      transformOffset(matrix, dxo.getBaseline(), fRefOffsetX, fRefOffsetY);
      offsetX = fRefOffsetX[0];
      offsetY = fRefOffsetY[0];
    }

    for (int i = 0; i < text.length(); i++) {
      int ch = CharacterUtils.codePointAt(text, i);
      // Skips the second char of a surrogate pair, so one glyph is looked up per code point.
      i += Character.charCount(ch) - 1;
      GlyphCacheEntry entry = font.getGlyph(ch);

      // Pixel positions round the pen plus the glyph's advance and weight offsets, while py keeps
      // the unrounded pen y plus offset.
      int x = TypeHelper.castToInt(MathUtil.round(startX + entry.getAdvance() + offsetX));
      int y = TypeHelper.castToInt(MathUtil.round(fStartY + entry.getWeight() + offsetY));
      float py = fStartY + offsetY;

      GlyphPlacement placement = new GlyphPlacement(entry, x, y, py, null);
      glyphs.addItem(placement);

      // The pen moves by the glyph's scaleX and scaleY, so glyphs follow the direction stored in
      // each cache entry.
      startX += entry.getScaleX();
      fStartY += entry.getScaleY();
    }
    return glyphs;
  }

  /**
   * offsetX and offsetY are one-element arrays used as in-out parameters: their values are rotated
   * and written back.
   */
  public final void transformOffset(Matrix2 matrix, float baseline, float[] offsetX, float[] offsetY) {
    Matrix2 offsetTransform = new Matrix2();
    offsetTransform.scale(baseline, baseline);

    Matrix2 lineTransform = new Matrix2();
    lineTransform.setElements(matrix.getM00(), matrix.getM10(), 0.0f, matrix.getM01(), matrix.getM22(), 0.0f, 0.0f, 0.0f, 1.0f);

    offsetTransform.multiply(lineTransform);
    FloatPoint[] origin = {new FloatPoint(1.0f, 0.0f)};
    // Transforms the unit x vector; rotationFromVector then builds the rotation m from the
    // resulting direction.
    offsetTransform.transformPoints(origin, 1);

    Matrix2 m = new Matrix2();
    Matrix2.rotationFromVector(origin[0], m);

    Matrix2 or = new Matrix2();
    // The y entry takes the sign of matrix.getM22() (the y scale), so a flipped matrix also flips the offset.
    or.setElements(m.getM00(), -m.getM10(), m.getTx(), -m.getM01(), FixedPoint.copySign(m.getM22(), matrix.getM22()), m.getTy(), 0.0f, 0.0f, 1.0f);

    FloatPoint point = new FloatPoint();
    FloatPoint[] pt = {point};
    or.getTransformer().transformPoint(or, offsetX[0], offsetY[0], pt);
    pt[0].copyTo(point);

    offsetX[0] = point.x;
    offsetY[0] = point.y;
  }

  private static List<IntRect> buildRects(final List<GlyphPlacement> glyphs, float pos, float thickness) {
    List<IntRect> rects = new List<IntRect>();
    if (glyphs == null || glyphs.size() == 0) {
      return rects;
    }

    // Track line position and bounds independently
    float position = glyphs.get_Item(0).getLineY();
    int left = getGlyphTop(glyphs.get_Item(0));
    int right = left;
    if (glyphs.get_Item(0).getEntry().getWidth() > 0) {
      right = getGlyphBottom(glyphs.get_Item(0));
    }

    // Build horizontal line boxes
    for (int i = 1; i < glyphs.size(); i++) {
      // Finish existing line
      if (glyphs.get_Item(i).getLineY() != position) {
        rects.addItem(createLineBox(position, left, right, pos, thickness));
        position = glyphs.get_Item(i).getLineY();
        left = getGlyphTop(glyphs.get_Item(i));
        right = left;
      }

      if (glyphs.get_Item(i).getEntry().getWidth() > 0) {
        right = getGlyphBottom(glyphs.get_Item(i));
      }
    }

    // Finish final line
    rects.addItem(createLineBox(position, left, right, pos, thickness));

    return rects;
  }

  /**
   * buildRects uses this as the horizontal start of a box: rounded bounds left minus rounded
   * advance.
   */
  private static int getGlyphTop(GlyphPlacement glyph) {
    return TypeHelper.castToInt(MathUtil.roundWithMode((double) glyph.getBounds().left, (short) 1))
        - TypeHelper.castToInt(MathUtil.roundWithMode((double) glyph.getEntry().getAdvance(), (short) 1));
  }

  /**
   * Right end of a box: getGlyphTop plus the glyph's scaleX widened by 3 percent, then rounded.
   */
  private static int getGlyphBottom(GlyphPlacement glyph) {
    return getGlyphTop(glyph) + TypeHelper.castToInt(MathUtil.roundWithMode((double) (glyph.getEntry().getScaleX() * 1.03f), (short) 1));
  }

  private List<GlyphPlacement> layoutLine(TextLine line, FloatRectangle bounds, LayoutMetrics fontMetrics) {
    // Passes a line count of 1 to getLineOffset, matching layoutLines for a single line.
    return layoutRunGlyphs(line, getHorizontalOffset(line, bounds), getLineOffset(1, bounds, fontMetrics), bounds);
  }

  private List<GlyphPlacement> layoutLines(ItemList<TextLine> lines, final FloatRectangle bounds, LayoutMetrics fontMetrics) {
    List<GlyphPlacement> runs = new List<GlyphPlacement>();

    Iterator iterator = lines.iterator();
    try {
      while (iterator.hasNext()) {
        TextLine line = (TextLine) iterator.next();
        // Apply horizontal justification and layout glyphs
        float position = getHorizontalOffset(line, bounds);
        // Every line gets the same vertical offset, computed from the total line count; each
        // line's own vertical position comes from its segments' path top in layoutRunGlyphs.
        runs.addRange(layoutRunGlyphs(line, position, getLineOffset(lines.size(), bounds, fontMetrics), bounds));
      }
    } finally {
      if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
        ((Disposable) iterator).dispose();
      }
    }
    return runs;
  }

  private float getLineOffset(int linesCount, final FloatRectangle bounds, LayoutMetrics fontMetrics) {
    // Alignment 0 puts the first baseline at the font baseline; 1 and 2 center or bottom-align the
    // block, e.g. baseline 12, height 100, line spacing 15, two lines and zero extra spacing give
    // 12+50-15 = 47 centered and 12+100-30 = 82 far; any other value throws.
    switch (options.getLineAlignment()) {
      case 0: // Near
        return fontMetrics.getBaseline();
      case 1: // Centered
        return fontMetrics.getBaseline() + bounds.getHeight() / 2.0f - (fontMetrics.getLineSpacing() * linesCount + options.getLineSpacing()) / 2.0f;
      case 2: // Far
        return fontMetrics.getBaseline() + bounds.getHeight() - (fontMetrics.getLineSpacing() * linesCount + options.getLineSpacing());
    }
    throw new ArgumentOutOfRangeException();
  }

  private float getHorizontalOffset(TextLine line, final FloatRectangle bounds) {
    // Format flag 1 mirrors the alignments, so 0 means far and 2 means near; bounds width 200 and
    // line width 150 give 25 centered and 50 far. Unknown values fall through and throw.
    if ((options.getFormatFlags() & 1) == 0) {
      switch (options.getHorizontalAlignment()) {
        case 0: // Near
          return 0;
        case 1: // Centered
          return (bounds.getWidth() - line.getWidth()) / 2.0f;
        case 2: // Far
          return bounds.getWidth() - line.getWidth();
      }
    } else {
      switch (options.getHorizontalAlignment()) {
        case 0: // FarRtl
          return bounds.getWidth() - line.getWidth();
        case 1: // CenteredRtl
          return (bounds.getWidth() - line.getWidth()) / 2.0f;
        case 2: // NearRtl
          return 0;
      }
    }
    throw new ArgumentOutOfRangeException();
  }

  private List<GlyphPlacement> layoutRunGlyphs(TextLine run, float offsetX, float offsetY, final FloatRectangle bounds) {
    IntRect clip = null;
    List<GlyphPlacement> results = new List<GlyphPlacement>();

    // Build clipping rectangle in glyph cache coordinates
    if (bounds.getWidth() != 0 && bounds.getHeight() != 0 && (options.getFormatFlags() & 16384) == 0) {
      clip = new IntRect();
      IntRect[] intRectRef = new IntRect[] {clip};
      bounds.writeToScaled(intRectRef);
      intRectRef[0].copyTo(clip);
    }

    IGenericEnumerator enumerator = run.getGlyphs().iterator();
    ItemList segments = run.getGlyphs();
    try {
      // offset all layout runs and generate metrics.
      Iterator iterator = segments.iterator();
      while (iterator.hasNext()) {
        StrokeState segment = (StrokeState) iterator.next();
        GlyphCacheEntry entry = segment.getPaint();

        // With snapping the glyph advance is left out and the x offset is rounded to a whole
        // pixel.
        float offset = offsetX + segment.getPath().left + (options.isSnapToPixels() ? 0.0f : entry.getAdvance());
        if (options.isSnapToPixels()) {
          offset = (float) MathUtil.round(offset);
        }
        // Subtracting ceiling(-weight) adds floor(weight); a weight of -9.5 gives offsetY + top -
        // 10.
        float baseline = (float) (offsetY + segment.getPath().top - MathUtil.ceiling((double) -entry.getWeight()));
        if (options.isSnapToPixels()) {
          baseline = (float) MathUtil.roundWithMode((double) baseline, (short) 1);
        }
        float py = offsetY + segment.getPath().top;

        GlyphPlacement placement = new GlyphPlacement(entry, offset, baseline, py, clip);
        results.addItem(placement);
      }
    } finally {
      if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
        ((Disposable) enumerator).dispose();
      }
    }

    return results;
  }

  /**
   * Forces active, horizontal, unsnapped measurement on the shared options for one measureText
   * call with an empty rectangle, then restores the three previous flags.
   */
  private float measureWidth(String text) {
    int[] codePointsFitted = new int[] {0};
    int[] linesFilled = new int[] {0};
    boolean oldActive = options.isActive();
    boolean oldVerticalFlag = options.isVerticalText();
    boolean oldSnapToPixels = options.isSnapToPixels();

    options.setActive(true);
    options.setVerticalText(false);
    options.setSnapToPixels(false);
    float width = options.measureText(text, new FloatRectangle(), codePointsFitted, linesFilled).getWidth();
    int codePointsFittedOut = codePointsFitted[0];
    int linesFilledOut = linesFilled[0];
    options.setActive(oldActive);
    options.setVerticalText(oldVerticalFlag);
    options.setSnapToPixels(oldSnapToPixels);

    return width;
  }
}
