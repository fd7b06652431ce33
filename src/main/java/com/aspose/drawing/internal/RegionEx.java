/*
 * Keeps a region as a float path and mirrors it into the base class's inner Region2 only when
 * needed. Boolean operations (union, intersect, xor, replace, exclude, complement) combine the
 * current path with the operand path through PathData.combine, store the result in path and set
 * pending instead of touching the inner region. Calls that read the inner region, such as
 * visibility tests, scans, region data export and the infinite test, first run
 * applyPendingChanges, which clips the path into the inner region and clears the flag. When the
 * other operand is not a RegionEx, pending changes are applied and the call goes to the base
 * class. PathsAdapter prepares both operands by rounding large paths and shifting distant ones
 * near the origin, then shifts the result back.
 */
package com.aspose.drawing.internal;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.RegionData;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.numerics.MathUtils;
import com.aspose.drawing.internal.raster2.FloatPoint;
import com.aspose.drawing.internal.raster2.FloatRectangle;
import com.aspose.drawing.internal.raster2.Matrix2;
import com.aspose.drawing.internal.raster2.PathData;
import com.aspose.drawing.internal.raster2.Region2;

/**
 * Operations that change only the path set pending, so the inner region is brought up to date the
 * next time it is read.
 */
public class RegionEx extends RegionBase
{
  /// <summary>
  /// Path representing region
  /// </summary>
  private PathData path = new PathData();
  /// <summary>
  /// True when path is pending to be merged into inner region
  /// </summary>
  private boolean pending;

  /// <summary>
  /// Creates an infinite region
  /// </summary>
  public RegionEx()
  {
    // The infinite bounds come from the base class, so a default region's path is that very large
    // rectangle rather than an empty path.
    path.setRectangle(((float) infinite.getLeft()),
                      ((float) infinite.getTop()),
                      ((float) infinite.getRight()),
                      ((float) infinite.getBottom()));
  }

  public RegionEx(RectangleF rect)
  {
    super(rect);
    // The base constructor builds the inner region from the same rectangle, so path and inner
    // region agree and pending keeps its default false.
    path.setRectangle(((float) rect.getLeft()),
                      ((float) rect.getTop()),
                      ((float) rect.getRight()),
                      ((float) rect.getBottom()));
  }

  public RegionEx(Rectangle rect)
  {
    super(rect);
    path.setRectangle(((float) rect.getLeft()),
                      ((float) rect.getTop()),
                      ((float) rect.getRight()),
                      ((float) rect.getBottom()));
  }

  public RegionEx(GraphicsPath graphicsPath)
  {
    super(graphicsPath);
    // The path is built from the graphics path's internal data; the base constructor has already
    // built the inner region from the same source.
    path = new PathData(graphicsPath.getInternalPath());
  }

  public RegionEx(RegionData rgnData)
  {
    super(rgnData);
    // toPath hands its result back through a one-slot array, so out[0] is read after the call.
    PathData[] out = new PathData[]{new PathData()};
    // The region data is first turned into a Region2 by RegionHelper, and that region's outline
    // becomes the path.
    RegionHelper.createSkiaRegionFromRegionData(rgnData).toPath(out);
    path = out[0];
  }

  public RegionEx(Region2 region)
  {
    super(region);
    // The field's initial empty path is offered as the output slot; whatever toPath leaves in
    // out[0] becomes the path.
    PathData[] out = new PathData[]{path};
    region.toPath(out);
    path = out[0];
  }

  @Override
  public Region2 getInnerRegion() {

    // Pending path changes are applied first, so callers see an inner region that matches the
    // current path.
    applyPendingChanges();
    return innerRegion;
  }

  @Override
  public void dispose() {

    super.dispose();
  }

  @Override
  public boolean isEqualTo(RegionBase region, Graphics g) {

    // cast yields null when region is not a RegionEx, which picks how the two are compared.
    final RegionEx r = TypeHelper.cast(region, RegionEx.class);
    if (r == null) {
      // For a different region type only inner regions can be compared, so this side's pending
      // path is applied first.
      applyPendingChanges();
      return innerRegion.equals(region.getInnerRegion());
    }
    // Two RegionEx objects are compared by path alone, without applying either side's pending
    // changes.
    return path.equals(r.path);
  }

  public final RegionEx copy2() {

    // The clone gets a new Region2 built from the current inner region and its own PathData built
    // from this path, and inherits pending so an unapplied path change is still applied to the
    // clone later.
    RegionEx clone = new RegionEx(new Region2(innerRegion));
    clone.path = new PathData(path);
    clone.pending = this.pending;
    return clone;
  }

  @Override
  public void reset() {

    path = new PathData();
    path.setRectangle(((float) infinite.getLeft()),
                      ((float) infinite.getTop()),
                      ((float) infinite.getRight()),
                      ((float) infinite.getBottom()));
    // If an earlier operation left pending set, the new infinite path is clipped into the inner
    // region here, before the base reset runs.
    applyPendingChanges();
    super.reset();
  }

  @Override
  public void makeEmpty() {

    // An empty PathData becomes the path for the empty region.
    path = new PathData();
    super.makeEmpty();
  }

  @Override
  public void union(RectangleF rectangle) {

    PathData p0 = new PathData(), p1;
    p1 = new PathData();
    // The operand rectangle becomes a path from its left, top, right and bottom edges.
    p1.setRectangle(((float) rectangle.getLeft()),
                    ((float) rectangle.getTop()),
                    ((float) rectangle.getRight()),
                    ((float) rectangle.getBottom()));
    // Union passes operation code 1; combine stores the result in path and sets pending.
    combine(p1, 1);
  }

  @Override
  public void union(Rectangle rectangle) {

    // The integer rectangle is widened to float and sent through the RectangleF overload, so both
    // share one path.
    union(new RectangleF(((float) rectangle.getX()),
                         ((float) rectangle.getY()),
                         ((float) rectangle.getWidth()),
                         ((float) rectangle.getHeight())));
  }

  @Override
  public void union(GraphicsPath path) {

    combine(path.getInternalPath(), 1);
  }

  @Override
  public void union(RegionBase region) {

    final RegionEx r = TypeHelper.cast(region, RegionEx.class);
    if (r == null) {
      applyPendingChanges();
      // Pending changes are applied first so the base class works on an inner region that matches
      // path.
      super.union(region);
    } else {
      // Another RegionEx's path is wrapped as a GraphicsPath so the path-level union runs and no
      // inner region is touched now.
      union(GraphicsPath.wrapInternal(r.path));
    }
  }

  @Override
  public void intersect(RectangleF rectangle) {

    PathData p0 = new PathData(), p1;
    p1 = new PathData();
    p1.setRectangle(((float) rectangle.getLeft()),
                    ((float) rectangle.getTop()),
                    ((float) rectangle.getRight()),
                    ((float) rectangle.getBottom()));
    // Intersection passes operation code 2.
    combine(p1, 2);
  }

  @Override
  public void intersect(Rectangle rectangle) {

    intersect(new RectangleF(((float) rectangle.getX()),
                             ((float) rectangle.getY()),
                             ((float) rectangle.getWidth()),
                             ((float) rectangle.getHeight())));
  }

  @Override
  public void intersect(GraphicsPath path) {

    combine(path.getInternalPath(), 2);
  }

  @Override
  public void intersect(RegionBase region) {

    final RegionEx r = TypeHelper.cast(region, RegionEx.class);
    if (r == null) {
      applyPendingChanges();
      super.intersect(region);
    } else {
      intersect(GraphicsPath.wrapInternal(r.path));
    }
  }

  @Override
  public void xor(RectangleF rectangle) {

    PathData p0 = new PathData(), p1;
    p1 = new PathData();
    p1.setRectangle(((float) rectangle.getLeft()),
                    ((float) rectangle.getTop()),
                    ((float) rectangle.getRight()),
                    ((float) rectangle.getBottom()));
    // Symmetric difference passes operation code 3.
    combine(p1, 3);
  }

  @Override
  public void xor(Rectangle rectangle) {

    xor(new RectangleF(((float) rectangle.getX()),
                       ((float) rectangle.getY()),
                       ((float) rectangle.getWidth()),
                       ((float) rectangle.getHeight())));
  }

  @Override
  public void xor(GraphicsPath path) {

    combine(path.getInternalPath(), 3);
  }

  @Override
  public void xor(RegionBase region) {

    final RegionEx r = TypeHelper.cast(region, RegionEx.class);
    if (r == null) {
      applyPendingChanges();
      super.xor(region);
    } else {
      xor(GraphicsPath.wrapInternal(r.path));
    }
  }

  @Override
  public void replace(RectangleF rectangle) {

    PathData p0 = new PathData(), p1;
    p1 = new PathData();
    p1.setRectangle(((float) rectangle.getLeft()),
                    ((float) rectangle.getTop()),
                    ((float) rectangle.getRight()),
                    ((float) rectangle.getBottom()));
    // Replace passes operation code 0; both paths still go through PathsAdapter before the result
    // is stored.
    combine(p1, 0);
  }

  @Override
  public void replace(Rectangle rectangle) {

    replace(new RectangleF(((float) rectangle.getX()),
                           ((float) rectangle.getY()),
                           ((float) rectangle.getWidth()),
                           ((float) rectangle.getHeight())));
  }

  @Override
  public void replace(GraphicsPath path) {

    combine(path.getInternalPath(), 0);
  }

  @Override
  public void replace(RegionBase region) {

    final RegionEx r = TypeHelper.cast(region, RegionEx.class);
    if (r == null) {
      applyPendingChanges();
      super.replace(region);
    } else {

      replace(GraphicsPath.wrapInternal(r.path));
    }
  }

  @Override
  public void complement(RectangleF rectangle) {

    PathData p1 = new PathData();
    p1.setRectangle(((float) rectangle.getLeft()),
                    ((float) rectangle.getTop()),
                    ((float) rectangle.getRight()),
                    ((float) rectangle.getBottom()));
    // The rectangle minus this region is computed by the private overload below.
    complement(p1);
  }

  @Override
  public void complement(Rectangle rectangle) {

    complement(new RectangleF(((float) rectangle.getX()),
                              ((float) rectangle.getY()),
                              ((float) rectangle.getWidth()),
                              ((float) rectangle.getHeight())));
  }

  @Override
  public void complement(GraphicsPath path) {

    complement(path.getInternalPath());
  }

  @Override
  public void complement(RegionBase region) {

    final RegionEx r = TypeHelper.cast(region, RegionEx.class);
    if (r == null) {
      applyPendingChanges();
      super.complement(region);
    } else {
      complement(GraphicsPath.wrapInternal(r.path));
    }
  }

  /// <summary>
  /// The complement is the other area less this region: exclusion with the operands swapped
  /// </summary>
  private void complement(PathData other) {

    // Swapping makes the operand the first path and this region the second, so exclusion code 4
    // yields the operand minus this region; a 0..10 square complemented with a 0..20 square leaves
    // the larger square with the smaller one cut out.
    final PathData mine = path;
    path = other;
    combine(mine, 4);
  }

  @Override
  public void exclude(RectangleF rectangle) {

    PathData p0 = new PathData(), p1;
    p1 = new PathData();
    p1.setRectangle(((float) rectangle.getLeft()),
                    ((float) rectangle.getTop()),
                    ((float) rectangle.getRight()),
                    ((float) rectangle.getBottom()));
    // Exclusion passes operation code 4 with this region first, so the rectangle is cut out of it.
    combine(p1, 4);
  }

  @Override
  public void exclude(Rectangle rectangle) {

    exclude(new RectangleF(((float) rectangle.getX()),
                           ((float) rectangle.getY()),
                           ((float) rectangle.getWidth()),
                           ((float) rectangle.getHeight())));
  }

  @Override
  public void exclude(GraphicsPath path) {

    combine(path.getInternalPath(), 4);
  }

  @Override
  public void exclude(RegionBase region) {

    final RegionEx r = TypeHelper.cast(region, RegionEx.class);
    if (r == null) {
      applyPendingChanges();
      super.exclude(region);
    } else {
      exclude(GraphicsPath.wrapInternal(r.path));
    }
  }

  @Override
  public RegionData toRegionData() {

    applyPendingChanges();
    // Region data is built from the inner region, which is why the pending path is applied just
    // before.
    return RegionData.fromData(RegionHelper.createRegionData(innerRegion));
  }

  @Override
  public void translate(float dx, float dy) {

    final Matrix2 m = new Matrix2();
    // Only the path moves; the inner region catches up through pending on its next read.
    m.setTranslation(dx, dy);

    PathData p = new PathData();
    path.transform(m, p);
    path = p;
    pending = true;
  }

  @Override
  public void translate(int dx, int dy) {

    final Matrix2 m = new Matrix2();
    m.setTranslation(((float) dx), ((float) dy));

    PathData p = new PathData();
    path.transform(m, p);
    path = p;
    pending = true;
  }

  @Override
  public void transform(Matrix matrix) {

    if (matrix == null) {
      throw new ArgumentNullException("matrix");
    }
    // Identity and infinite regions are left unchanged; isInfinite itself applies pending changes
    // before it tests the inner region.
    if (matrix.isIdentity() || this.isInfinite()) {
      return;
    }

    final PathData p = new PathData();
    // The native matrix transforms the path into a new PathData; as with translate only pending is
    // set.
    path.transform(matrix.getNativeMatrix(), p);
    path = p;
    pending = true;
  }

  @Override
  public RectangleF getBounds(Graphics g) {

    // Bounds come straight from the path, so they include pending changes without rebuilding the
    // inner region; the Graphics argument is not used.
    FloatRectangle rect = path.getBounds();
    return new RectangleF(rect.left, rect.top, rect.getWidth(), rect.getHeight());
  }

  @Override
  public RectangleF[] getRegionScans(Matrix matrix) {

    // The base class computes scans from the inner region, which must first catch up with the
    // path.
    applyPendingChanges();
    return super.getRegionScans(matrix);
  }

  @Override
  public boolean isVisible(Point point, Graphics g) {

    // Visibility is tested on the inner region, so pending path changes are applied first.
    applyPendingChanges();
    return super.isVisible(point, g);
  }

  @Override
  public boolean isVisible(Rectangle rectangle, Graphics g) {

    applyPendingChanges();
    return super.isVisible(rectangle, g);
  }

  @Override
  public PathData getRegionPath() {

    // The field itself is returned, so the caller and this region share one PathData.
    return path;
  }

  /// <summary>
  /// Rebuilds the path from the inner region
  /// </summary>
  @Override
  public void flush() {

    // Applying pending changes and reading the outline back makes the path match the inner
    // region's form, so pending can be cleared.
    applyPendingChanges();
    PathData[] out = new PathData[]{new PathData()};
    innerRegion.toPath(out);
    path = out[0];
    pending = false;
  }

  public static PathData pathOp(PathData one, PathData two, int op) {

    // Same steps as the private combine but on two given paths, with no effect on any region.
    final PathsAdapter adapter = new PathsAdapter(one, two);
    final PathData[] p = new PathData[]{new PathData()};
    if (PathData.combine(adapter.getFirst(), adapter.getSecond(), op, p)) {
      // The shift is undone only when combine succeeds; otherwise the empty PathData created above
      // is returned.
      adapter.applyOffset(p);
    }
    return p[0];
  }

  @Override
  protected boolean isInfinite() {

    applyPendingChanges();
    return isInfiniteRegion(innerRegion);
  }

  private void applyPendingChanges() {

    if (pending){
      // clipPath receives the path's bounds, converted by RegionHelper to an integer rectangle, as
      // the clip region.
      final Region2 clip = new Region2(RegionHelper.convertRectToIntegerRect(path.getBounds()));
      innerRegion.clipPath(path, clip);
      pending = false;
    }
  }

  private void combine(PathData p0, int operation) {

    // This region's path is the first operand and p0 the second, which is why complement swaps
    // them before calling.
    final PathsAdapter adapter = new PathsAdapter(this.path, p0);
    final PathData[] p = new PathData[]{new PathData()};
    if (PathData.combine(adapter.getFirst(), adapter.getSecond(), operation, p)) {
      adapter.applyOffset(p);
    }
    // pending is set even when combine fails, in which case the path becomes the empty PathData
    // from the output slot.
    pending = true;
    path = p[0];
  }

    @Override
    public RegionBase copy() {
        return copy2();
    }

    /// <summary>
    /// Rounds large paths and shifts distant paths towards the origin before combining
    /// </summary>
    private static class PathsAdapter
    {
        /**
         * offset stays null unless the constructor shifted the paths; applyOffset uses it to move
         * the result back.
         */
        private Matrix2 offset;
        private final PathData first;
        private final PathData second;

        public final PathData getFirst()
        {
            return first;
        }

        public final PathData getSecond()
        {
            return second;
        }

        public PathsAdapter(PathData p0, PathData p1)
        {
            // Nothing is adjusted unless both paths have segments; otherwise the inputs pass
            // through unchanged.
            if (p0.hasSegments() && p1.hasSegments())
            {
                // Rounding needs both paths large: bounds of 150 by 120 and 200 by 300 qualify,
                // while one path of 150 by 80 disqualifies the pair.
                if (isLargeRegion(p0) && isLargeRegion(p1))
                {
                    p0 = new PathData(p0);
                    p1 = new PathData(p1);
                    p0.mapPoints(new FloatPoint.PointMapper() {
                        @Override
                        public String getDelegateId() {
                            return "Aspose.Drawing.RegionEx.PathsAdapter.Round(Skia.Core.Point)";
                        }

                        @Override
                        public FloatPoint map(FloatPoint point) {
                            return RegionEx.PathsAdapter.roundPoint(point);
                        }
                    });
                    p1.mapPoints(new FloatPoint.PointMapper() {
                        @Override
                        public String getDelegateId() {
                            return "Aspose.Drawing.RegionEx.PathsAdapter.Round(Skia.Core.Point)";
                        }

                        @Override
                        public FloatPoint map(FloatPoint point) {
                            return RegionEx.PathsAdapter.roundPoint(point);
                        }
                    });
                }
                final FloatRectangle bounds0 = p0.getBounds();
                final FloatRectangle bounds1 = p1.getBounds();

                // Shift amounts come from MathUtils.magnitudeOf on the two left edges and the two
                // top edges; a value of 100 or less on an axis means no shift there.
                final float dx = MathUtils.magnitudeOf(bounds0.left, bounds1.left);
                final float dy = MathUtils.magnitudeOf(bounds0.top, bounds1.top);
                final float offsetX = dx > 100 ? dx : 0;
                final float offsetY = dy > 100 ? dy : 0;
                // Example: dx 250 and dy 40 give offsetX 250 and offsetY 0, so both paths move by
                // (-250, 0) and applyOffset later moves the result by (250, 0).
                if (offsetX > 0 || offsetY > 0){
                    final Matrix2 translateMatrix = new Matrix2();
                    translateMatrix.setTranslation(-offsetX, -offsetY);
                    this.offset = new Matrix2();
                    this.offset.setTranslation(offsetX, offsetY);
                    this.first = new PathData();
                    p0.transform(translateMatrix, this.getFirst());
                    this.second = new PathData();
                    p1.transform(translateMatrix, this.getSecond());
                    return;
                }
            }
            // Without a shift the adapter holds the given paths, which may be the rounded ones.
            this.first = p0;
            this.second = p1;
        }

        public final void applyOffset(PathData[] paths)
        {
            if (offset == null)
                return;

            PathData p = new PathData();
            // The result slot is replaced by its translation back through offset.
            paths[0].transform(offset, p);
            paths[0] = p;
        }

        private static boolean isLargeRegion(PathData p)
        {
            FloatRectangle bounds = p.getBounds();
            // Both width and height must exceed 100.
            return bounds.getWidth() > 100/*boundary*/ && bounds.getHeight() > 100;
        }

        private static FloatPoint roundPoint(FloatPoint p)
        {
            final int scale = 5;
            // Each coordinate goes through MathUtils.roundToScale at scale 5 with the extra
            // argument 1, in double, then is narrowed back to float.
            double x = MathUtils.roundToScale(p.x, scale, ((short) 1));
            double y = MathUtils.roundToScale(p.y, scale, ((short) 1));
            return new FloatPoint((float)x, (float) y);
        }
    }
}
