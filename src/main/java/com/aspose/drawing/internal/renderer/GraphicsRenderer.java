/*
 * Draws a tree of slide nodes onto an ImageCanvas by visiting it: renderNode sets up page units,
 * recording and the font cache, then node.accept calls back into the visit and endVisit methods
 * below. Text runs become filled strings and stroked text paths. Styled paths are assembled by a
 * PathBuilder from their nested closed, polyline and Bezier segments, then filled and stroked.
 * Slides decode an embedded image. pushState and popState keep transforms and clips on two stacks,
 * so each push must be matched by a pop for the same item, and brushes and images created during a
 * pass are queued and disposed only when renderNode finishes.
 */
package com.aspose.drawing.internal.renderer;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes.BrushFactory;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.ShapeBrush;
import com.aspose.drawing.internal.bitmapcodec.ColorRange;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.gradients.PathOperation;
import com.aspose.drawing.internal.encode.GeometryConverters;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.fonts3.FontCache;
import com.aspose.drawing.internal.geometry2.GeometryConverter2;
import com.aspose.drawing.internal.collections.ArrayFactory;
import com.aspose.drawing.internal.util2.TempFontCache;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.FloatSize;
import com.aspose.drawing.internal.imaging2.FontInfo;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageCanvas;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.PathSegmentList;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.Region2;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.internal.metafile4.RasterCodeEnum;
import com.aspose.drawing.internal.path2.PathBuilder;
import com.aspose.drawing.internal.path2.PathGroupBuilder;
import com.aspose.drawing.internal.paths3.TextPath;
import com.aspose.drawing.internal.pathmodel.BezierSegment;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.FormattedItem;
import com.aspose.drawing.internal.pathmodel.LayoutHelper;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.ShapeVisitor;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

public class GraphicsRenderer
  extends ShapeVisitor
{
  /**
   * Initializes a new instance of the {@link GraphicsRenderer} class with the
   * specified {@link ImageCanvas} as rendering target.
   * @param graphics The graphics.
   * @throws ArgumentNullException graphics
   */
  public GraphicsRenderer(ImageCanvas graphics) {
    // A null canvas is rejected up front because the rendering methods read this.graphics with no
    // further checks.
    if (graphics == null) {
      throw new ArgumentNullException("Specified com.aspose.imaging.Graphics instance is null.");
    }

    this.graphics = graphics;
    // Guarantees a transform exists, since buildMatrix, pushState and computeClipRegion call
    // methods on getTransform() directly.
    if (this.graphics.getTransform() == null) {
      this.graphics.setTransform(new Matrix2());
    }

    this.transformStack = new ArrayFactory<Matrix2>();
    this.stateStack = new ArrayFactory<Region2>();
    this.mapper = new PathBuilder();
    this.disposables = new List<Disposable>();
  }

  /**
   * Draws node and its descendants in one recording pass; an invisible node is skipped, but the
   * setup and cleanup still run.
   */
  public final void renderNode(SlideObject node) {
    if (node == null) {
      throw new ArgumentNullException(nullNodeMessage);
    }

    // The caller's page unit and scale are saved here and restored in the outermost finally, even
    // if visiting throws.
    int pageUnit = this.graphics.getPageUnit();
    float pageScale = this.graphics.getPageScale();

    // Forces page unit 2 and scale 1 for the pass; measureNode and fitNodeScale call buildMatrix
    // before this, so their offsets are converted with the caller's unit.
    this.graphics.setPageUnit(2);
    this.graphics.setPageScale(1.0f);

    this.graphics.beginRecording();
    TempFontCache fontCacheScope = new TempFontCache();
    try {
      // The shared font cache is released both before loading and again after visiting, so this
      // pass uses fonts loaded by loadFonts(true) and leaves none cached.
      FontCache.releaseInstance();
      try {
        FontCache.getInstance().loadFonts(true);
        if (node.isVisible()) {
          node.accept(this);
        }
      } finally {
        // If visiting left recording open, it is closed and reopened, so the outer finally ends a
        // freshly begun recording.
        if (this.graphics.isRecording()) {
          this.graphics.endRecording();
          this.graphics.beginRecording();
        }

        FontCache.releaseInstance();
      }
    } finally {
      // Queued brushes and images are disposed only after endRecording, so everything drawn in the
      // pass stays alive until the recording is closed; the list is then cleared so the next
      // renderNode starts empty.
      fontCacheScope.dispose();
      try {
        this.graphics.endRecording();
        Iterator<Disposable> iterator = this.disposables.iterator();
        try {
          while (iterator.hasNext()) {
            Disposable disposable = iterator.next();
            disposable.dispose();
          }
        } finally {
          if (TypeHelper.implementsType(iterator, Disposable.class)) {
            ((Disposable) iterator).dispose();
          }
        }

        this.disposables.clear();
      } finally {
        this.graphics.setPageScale(pageScale);
        this.graphics.setPageUnit(pageUnit);
      }
    }
  }

  /**
   * Renders node with the current transform shifted by (dx, dy) and scaled by maxScale, then
   * returns size divided by one converted unit and multiplied by maxScale. If one unit converts to
   * 2 and size is (100, 50) with maxScale 1.5, the result is (75, 37.5).
   */
  public final FloatSize measureNode(SlideObject node, FloatSize size, float dx, float dy,
                                     float maxScale) {
    if (node == null) {
      throw new ArgumentNullException(nullNodeMessage);
    }

    // Zero or negative scales are rejected before the canvas transform is touched.
    if (maxScale <= 0.0f) {
      throw new ArgumentOutOfRangeException("Specified scale is out of range.");
    }

    Matrix2 matrix = buildMatrix(this.graphics, dx, dy);
    matrix.scale(maxScale, maxScale, 0);

    // The previous transform is put back after rendering so the caller's canvas transform is
    // unchanged.
    Matrix2 previousTransform = this.graphics.getTransform();
    this.graphics.setTransform(matrix);
    this.renderNode(node);
    this.graphics.setTransform(previousTransform);

    FloatPoint pointF =
      normalizeUnits(size.toPointF(), this.graphics);
    return new FloatSize(
      pointF.getX() * maxScale,
      pointF.getY() * maxScale);
  }

  /**
   * Picks the largest uniform scale that fits size into width by height, renders with it and
   * returns it. For size 400 by 100 and a 200 by 100 box, the ratios are 0.5 and 1.0, so 0.5 is
   * used.
   */
  public final float fitNodeScale(SlideObject node, FloatSize size, float dx, float dy,
                                  float width, float height) {
    if (node == null) {
      throw new ArgumentNullException(nullNodeMessage);
    }

    if (width <= 0.0f) {
      throw new ArgumentOutOfRangeException(StringFormatter.format("Specified width is out of range ({0}).",
        new Object[]
        {
          width
        }));
    }

    if (height <= 0.0f) {
      throw new ArgumentOutOfRangeException(StringFormatter.format("Specified height is out of range ({0}).",
        new Object[]
        {
          height
        }));
    }

    Matrix2 matrix = buildMatrix(this.graphics, dx, dy);
    // Taking the smaller ratio keeps both dimensions inside the box; a zero size dimension gives
    // an infinite float ratio, so the other ratio wins.
    float scale = MathUtil.min(
      width / size.getWidth(),
      height / size.getHeight());
    matrix.scale(scale, scale, 0);

    Matrix2 previousTransform = this.graphics.getTransform();
    this.graphics.setTransform(matrix);
    this.renderNode(node);
    this.graphics.setTransform(previousTransform);

    return scale;
  }

  /**
   * Combines rasterSource into the canvas image pixel by pixel inside area, using the operation in
   * rasterOperation; other values copy the source pixel.
   */
  public final void applyRasterOp(Image3 rasterSource, RectangleInt area,
                                  int rasterOperation) {
    RasterImage canvasImage =
      (RasterImage) (this.graphics.getSourceImage());
    RasterImage sourceImage = (RasterImage) rasterSource;
    // Nothing is drawn when the canvas has no source image.
    if (canvasImage == null) {
      return;
    }

    // A negative width is folded into a positive one by moving the left edge: left 50 with width
    // -20 becomes left 30 with width 20. Heights are handled the same way, which covers the
    // mirrored rectangles computeClipRegion can return.
    if (area.getWidth() < 0) {
      area.setLeft(area.getLeft() + area.getWidth());
      area.setWidth(-area.getWidth());
    }

    if (area.getHeight() < 0) {
      area.setTop(area.getTop() + area.getHeight());
      area.setHeight(-area.getHeight());
    }

    // Areas wholly outside the canvas are dropped early; an area that only touches an edge goes on
    // to the intersection below.
    if ((area.getLeft() > canvasImage.getWidth4())
      || (area.getTop() > canvasImage.getHeight4()) ||
      (area.getRight() < 0)
      || (area.getBottom() < 0)) {
      return;
    }

    // The source is resized to the area's size so that source rows and target rows have matching
    // widths.
    if (rasterSource.getWidth4() != area.getWidth()
      || rasterSource.getHeight4() != area.getHeight()) {
      rasterSource.resize(area.getWidth(), area.getHeight(), 10);
    }

    // Only the part of the area inside the canvas is written; i counts source rows from 0 while
    // top walks the clipped target rows.
    RectangleInt clipped =
      RectangleInt.intersect(canvasImage.getBounds(), area);
    int bottom = clipped.getBottom();
    int width = clipped.getWidth();
    int top = clipped.getTop();
    for (int i = 0; top < bottom; ++i) {
      RectangleInt sourceRow = new RectangleInt(0, i, width, 1);
      RectangleInt targetRow =
        new RectangleInt(clipped.getLeft(), top, width, 1);
      int[] sourcePixels = sourceImage.getIntPixels(sourceRow);
      int[] targetPixels = canvasImage.getIntPixels(targetRow);
      for (int j = 0; j < width; ++j) {
        int sourcePixel = sourcePixels[j];
        int targetPixel = targetPixels[j];
        // Source pixels whose value is 0 leave the target untouched, so they act as transparent
        // under every operation.
        if (sourcePixel != 0) {
          // srcAnd, srcInvert and srcPaint combine the packed pixel ints by bitwise AND, XOR and
          // OR; any other code overwrites the target pixel.
          switch (rasterOperation) {
            case RasterCodeEnum.srcAnd:
              targetPixel &= sourcePixel;
              break;

            case RasterCodeEnum.srcInvert:
              targetPixel ^= sourcePixel;
              break;

            case RasterCodeEnum.srcPaint:
              targetPixel |= sourcePixel;
              break;

            default:
              targetPixel = sourcePixel;
              break;
          }

          targetPixels[j] = targetPixel;
        }
      }

      // The combined row is handed back to the canvas image through readInto, using the same
      // target rectangle it was read from.
      canvasImage.readInto(targetRow, targetPixels);
      ++top;
    }
  }

  /**
   * Copies the linear part of the current transform, converts its offset out of page units, and
   * then translates by (dx, dy) after the same conversion, so both offsets share one unit.
   */
  private static Matrix2 buildMatrix(ImageCanvas graphics, float dx,
                                     float dy) {
    Matrix2 current = graphics.getTransform();
    // A new point is passed because convertUnits changes its argument in place.
    FloatPoint point = convertUnits(
      new FloatPoint(current.getOffsetX(), current.getOffsetY()), graphics);

    float[] matrixItems = current.getElements();
    Matrix2 matrix =
      new Matrix2(
        matrixItems[0],
        matrixItems[1],
        matrixItems[2],
        matrixItems[3],
        point.getX(),
        point.getY());

    FloatPoint point2 = new FloatPoint(dx, dy);
    point2 = convertUnits(point2, graphics);
    matrix.translate(point2.getX(), point2.getY(), 0);
    return matrix;
  }

  /**
   * Converts a point by the canvas page unit through UnitConverter. Units 0 and 3 keep the value;
   * 1 uses 100 DPI when both canvas DPIs are at least 300 and the canvas DPI otherwise; 2 uses the
   * canvas DPI; 4 converts inches; 5 uses 300 DPI; 6 converts millimetres. Any other unit throws.
   */
  private static FloatPoint convertUnits(FloatPoint point,
                                         ImageCanvas graphics) {
    int pageUnit = graphics.getPageUnit();
    switch (pageUnit) {
      case 0:
      case 3:
        break;
      case 1:
        if (graphics.getDpiX() >= 300.0f
          && graphics.getDpiY() >= 300.0f) {
          point.setX((float) UnitConverter.pixelsToPointsAtDpi(point.getX(), 100));
          point.setY((float) UnitConverter.pixelsToPointsAtDpi(point.getY(), 100));
          break;
        } else {
          point.setX((float) UnitConverter.pixelsToPointsAtDpi(point.getX(), graphics.getDpiX()));
          point.setY((float) UnitConverter.pixelsToPointsAtDpi(point.getY(), graphics.getDpiY()));
        }
        break;
      case 2:
        point.setX((float) UnitConverter.pixelsToPointsAtDpi(point.getX(), graphics.getDpiX()));
        point.setY((float) UnitConverter.pixelsToPointsAtDpi(point.getY(), graphics.getDpiY()));
        break;
      case 4:
        point.setX((float) UnitConverter.inchesToPoints(point.getX()));
        point.setY((float) UnitConverter.inchesToPoints(point.getY()));
        break;
      case 5:
        point.setX((float) UnitConverter.pixelsToPointsAtDpi(point.getX(), 300));
        point.setY((float) UnitConverter.pixelsToPointsAtDpi(point.getY(), 300));
        break;
      case 6:
        point.setX((float) UnitConverter.mmToPoints(point.getX()));
        point.setY((float) UnitConverter.mmToPoints(point.getY()));
        break;
      default:
        throw new InvalidOperationException("Unknown graphics unit.");
    }

    // The page scale is applied last: a value converted to 6 with page scale 0.5 returns 3, while
    // the argument itself keeps the unscaled 6.
    return new FloatPoint(
      point.getX() * graphics.getPageScale(),
      point.getY() * graphics.getPageScale());
  }

  /**
   * Undoes convertUnits by dividing by what one unit converts to: if (1, 1) maps to (2, 2), then
   * (10, 4) becomes (5, 2).
   */
  private static FloatPoint normalizeUnits(FloatPoint point,
                                           ImageCanvas graphics) {
    FloatPoint pointF = convertUnits(
      new FloatPoint(1.0f, 1.0f), graphics);
    return new FloatPoint(
      point.getX() / pointF.getX(),
      point.getY() / pointF.getY());
  }

  /**
   * Applies an item's own transform and clip before its contents are drawn; popState must follow
   * with the same item to unwind both stacks.
   */
  private void pushState(FormattedItem item) {
    if (LayoutHelper.hasTextContent(item)) {
      // A copy is saved because concatTransform changes the canvas transform, and popState
      // restores this copy.
      Matrix2 savedTransform = new Matrix2(this.graphics.getTransform());
      this.transformStack.push(savedTransform);
      Matrix2 matrix =
        GeometryConverter2.toInternalMatrix(item.getMatrix());
      this.graphics.concatTransform(matrix, 0);
    }

    if (LayoutHelper.hasCharacterFormat(item)) {
      // The current clip is saved only when one exists; popState reads an empty stack as "there
      // was no clip" and clears the clip.
      if (this.graphics.getClip() != null) {
        this.stateStack.push(this.graphics.getClip().copy());
      }

      // The character format is turned into a path by visiting it with a PathGroupBuilder; that
      // path either becomes the clip or narrows the existing one, so nested clips accumulate.
      PathGroupBuilder builder = new PathGroupBuilder();
      item.getCharFormat().accept(builder);
      if (this.graphics.getClip() == null) {
        this.graphics.setClip(
          builder.getPathBuilder());
      } else {
        this.graphics.getClip().intersect(
          builder.getPathBuilder());
      }
    }
  }

  /**
   * Reverses pushState in the opposite order: the clip is restored first, then the transform.
   */
  private void popState(FormattedItem iFormatted) {
    if (LayoutHelper.hasCharacterFormat(iFormatted)) {
      if (this.stateStack.size() > 0) {
        this.graphics.setClip(this.stateStack.pop());
      } else {
        this.graphics.setClip((Region2) null);
      }
    }

    if (LayoutHelper.hasTextContent(iFormatted)) {
      this.graphics.setTransform(this.transformStack.pop());
    }
  }

  /**
   * Decodes the slide's image stream and either draws it into the slide bounds or, for the three
   * raster-op codes, combines it pixel by pixel with the canvas image.
   */
  private void drawEncodedImage(Slide node) {
    Stream stream = node.getStream();
    // Rewinding makes decoding start at the first byte whatever the stream's prior position.
    stream.setPosition(0L);

    RenderContext loadContext = new RenderContext();
    loadContext.setCacheEnabled(true);
    // Memory limit and load mode come from the canvas's source image, so the embedded image loads
    // under the same settings.
    loadContext.setCounter(
      this.graphics.getSourceImage().getMemoryLimit());
    loadContext.setLoadMode(
      this.graphics.getSourceImage().getLoadMode());
    loadContext.setAutoAdjust(true);

    Image3 iImage =
      Image3.load(stream, loadContext);
    RelativeMargins margins = node.getHyperlink();

    ImageAttributes imageAttributes = new ImageAttributes();
    // When a color range is present, colors between its low and high ends are set as the color key
    // for drawing.
    ColorRange colorRange = node.getClickAction();
    if (colorRange != null) {
      imageAttributes.setColorKey(
        GeometryConverter2.toBrush(
          colorRange.getLow()).toColor(),
        GeometryConverter2.toBrush(
          colorRange.getHigh()).toColor());
    }

    int sourceUnit = 2;
    RectangleFloat sourceRect = RectangleFloat.fromRectangleInt(
      iImage.getBounds());
    RectangleFloat destRect =
      GeometryConverter2.toInternalRect(node.getBounds());
    // The three points are the top-left, top-right and bottom-left corners, which map the image
    // straight onto destRect without shear.
    FloatPoint[] destPoints = new FloatPoint[]
    {
      destRect.getLocation(),
      new FloatPoint(destRect.getLeft() + destRect.getWidth(),
        destRect.getTop()),
      new FloatPoint(destRect.getLeft(),
        destRect.getTop() + destRect.getHeight())
    };

    // Non-empty margins crop the source rectangle, and the cropped result is copied back into
    // sourceRect.
    if (!RelativeMargins.isNullOrZero(margins)) {
      RectangleF rectangleF = RectangleConverter.toRectangleF(sourceRect);
      rectangleF = margins.applyToRectangleF(rectangleF);

      GeometryConverter2.toInternalRect(rectangleF).copyTo(sourceRect);
    }

    int rasterOperation = node.getSequence();
    switch (rasterOperation) {
      case RasterCodeEnum.srcPaint:
      case RasterCodeEnum.srcAnd:
      case RasterCodeEnum.srcInvert:
      {
        try {
          // Raster ops work in canvas pixels, so the destination is mapped through the current
          // transform. The image is disposed right away because nothing references it after the
          // pixel copy.
          RectangleInt clipRect =
            RectangleInt.fromRectangleF(RectangleFloat.fromRectangleInt(
              this.computeClipRegion(destRect)));
          this.applyRasterOp(iImage, clipRect, rasterOperation);
        } finally {
          iImage.dispose();
        }
        break;
      }

      default: {
        // Drawn images are queued rather than disposed here, since renderNode disposes the queue
        // after the recording ends.
        this.disposables.addItem(iImage);
        this.graphics.drawImageParallelogram(iImage, destPoints, sourceRect, sourceUnit,
          imageAttributes);
        break;
      }
    }
  }

  /**
   * Maps only the top-left and bottom-right corners through the current transform and returns the
   * rectangle between them. A mirroring transform yields a negative width or height, which
   * applyRasterOp folds back.
   */
  private RectangleInt computeClipRegion(RectangleFloat bounds) {
    FloatPoint[] corners = new FloatPoint[]
    {
      bounds.getLocation(),
      new FloatPoint(bounds.getRight(), bounds.getBottom())
    };

    this.graphics.getTransform().transformPoints(corners);

    float left = corners[0].getX();
    float top = corners[0].getY();
    float right = corners[1].getX();
    float bottom = corners[1].getY();

    return RectangleInt.fromRectangleF(new RectangleFloat(left, top, right - left, bottom - top));
  }

  /**
   * Builds a drawable brush from a model brush; for a ShapeBrush the created brush is treated as a
   * PathOperation and given the brush's settings as a matrix.
   */
  private static Scalable convertPaint(Brush2 from) {
    Scalable brush = BrushFactory.createBrush(from);
    if (TypeHelper.isInstanceOf(from, ShapeBrush.class)) {
      ((PathOperation) brush).setPath(
        GeometryConverter2.toInternalMatrix(
          ((ShapeBrush) from).getSettings()));
    }

    return brush;
  }

  @Override
  public void visit(TextRun item) {
    // Fonts below 0.1 return before pushState, so there is no state to pop.
    if (item.getFont().getSize() < 0.1f) {
      return;
    }

    this.pushState(item);

    FloatPoint pointF = new FloatPoint(item.getLeft(), item.getTop());

    // Bit 1 of the level selects filled text. The outline brush is drawn unless it is type 0,
    // which is read as a PaintBrush, and its paint equals ARGB_140.
    if (((item.getLevel() & 1) == 1) && (item.getOutline() != null)
      && ((item.getOutline().getType() != 0) ||
      ArgbColor.isNotEqual(((PaintBrush) item.getOutline()).getPaint(), ArgbColor.ARGB_140))) {
      Scalable brush = convertPaint(item.getOutline());
      FontInfo font = new FontInfo(
        item.getFont().getFamilyName(),
        item.getFont().getSize(),
        GeometryConverters.maskFlags(item.getFont().getStyle()),
        2);

      // The x position moves left by 0.168 of the font size, e.g. 3.36 for size 20. When both bits
      // are set, the outline path below also uses this shifted point.
      pointF.setX(pointF.getX() - item.getFont().getSize() * 0.168f);
      // A clone is passed so pointF stays separate from the point given to drawString.
      this.graphics.drawString(item.getText(), font, brush, pointF.deepClone(), defaultFormat);

      this.disposables.addItem(brush);
    }

    // Bit 2 selects outlined text. It is drawn only when there is text, a line edge whose brush is
    // not plain ARGB_140 paint, and an outline width above 0.0001.
    if (((item.getLevel() & 2) == 2) && (item.getText() != null) &&
      (item.getLineEdge() != null) && (item.getLineEdge().getBrush() != null) &&
      ((item.getLineEdge().getBrush().getType() != 0) ||
        ArgbColor.isNotEqual(((PaintBrush) item.getLineEdge().getBrush()).getPaint(), ArgbColor.ARGB_140)) &&
      (item.getOutlineWidth() > 0.0001f)) {
      GraphicsPath2 paths = new GraphicsPath2();
      FontInfo font = new FontInfo(
        item.getFont().getFamilyName(),
        item.getFont().getSize(),
        GeometryConverters.maskFlags(item.getFont().getStyle()),
        2);

      PathSegmentList segments = new PathSegmentList();
      // The text box is sized from the model font's own measurement of the text and placed at
      // pointF.
      SizeF sizeFF = item.getFont().measure(item.getText());
      FloatSize size = new FloatSize(sizeFF.getWidth(), sizeFF.getHeight());
      segments.addSegment(new TextPath(item.getText(), new RectangleFloat(pointF, size), font, defaultFormat));

      paths.addFigure(segments);

      Pen2 pen = GeometryConverter2.toInternalFormat(item.getLineEdge());
      this.graphics.drawPath(pen, paths);

    }

    // Both drawing branches fall through to this pop, matching the pushState above.
    this.popState(item);
  }

  @Override
  public void visit(TransformedCanvas item) {
    // The state pushed here stays in effect for all children until endVisit pops it.
    this.pushState(item);
  }

  @Override
  public void endVisit(TransformedCanvas item) {
    this.popState(item);
  }

  @Override
  public void visit(StyledPath item) {
    // pushState runs first; the mapper then collects one figure from the ClosedPath,
    // PolyLineSegment and BezierSegment visits that follow.
    this.pushState(item);
    this.mapper.visit(item);
  }

  @Override
  public void endVisit(StyledPath item) {
    // The mapper finishes the figure first so that getFigure below returns the completed path.
    this.mapper.endVisit(item);
    // The fill from getBrush is painted before the stroke from getPen, so the stroke stays on top;
    // only the fill brush is queued for disposal.
    if (item.getBrush() != null) {
      Scalable brush = convertPaint(item.getBrush());
      this.graphics.fillPath(brush, this.mapper.getFigure());
      this.disposables.addItem(brush);
    }

    if (item.getPen() != null) {
      Pen2 pen = GeometryConverter2.toInternalFormat(item.getPen());
      this.graphics.drawPath(pen, this.mapper.getFigure());
    }

    this.popState(item);
  }

  @Override
  public void visit(ClosedPath item) {
    // Segment visits only feed the shared mapper; nothing is drawn until endVisit(StyledPath).
    this.mapper.visit(item);
  }

  @Override
  public void endVisit(ClosedPath item) {
    this.mapper.endVisit(item);
  }

  @Override
  public void visit(PolyLineSegment item) {
    this.mapper.visit(item);
  }

  @Override
  public void visit(BezierSegment item) {
    this.mapper.visit(item);
  }

  @Override
  public void visit(Slide node) {
    // If decoding or drawing throws a RuntimeException, the slide is drawn again from a copy with
    // empty data; an exception from that retry propagates.
    try {
      this.drawEncodedImage(node);
    } catch (RuntimeException exp) {
      this.drawEncodedImage(Slide.copyWithEmptyData(node));
    }
  }

  /**
   * One StringFormat is shared by all instances and used for both the strings and the text paths
   * drawn here.
   */
  private static StringFormat defaultFormat = null;

  // Creates the shared default string format.
  static {
    defaultFormat = new StringFormat();
  }

  /**
   * Target canvas; its transform, clip, page unit, page scale and recording state are changed
   * during a pass and restored by the matching code.
   */
  private final ImageCanvas graphics;
  /**
   * Saved transforms, pushed and popped by pushState and popState for items with text content.
   */
  private final ArrayFactory<Matrix2> transformStack;
  /**
   * Saved clip copies for items with a character format; an empty stack means the clip before the
   * push was null.
   */
  private final ArrayFactory<Region2> stateStack;
  /**
   * Collects path segments between visit and endVisit of a StyledPath; one instance is reused for
   * every styled path.
   */
  private final PathBuilder mapper;
  /**
   * Brushes and images that must outlive their draw call; they are disposed and cleared at the end
   * of renderNode.
   */
  private final List<Disposable> disposables;
  private static final String nullNodeMessage = "Specified node is null.";
}
