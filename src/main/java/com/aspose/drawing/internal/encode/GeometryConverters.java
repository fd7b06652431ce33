package com.aspose.drawing.internal.encode;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.brushes2.ShapeBrush;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.util2.RegionCodec;
import com.aspose.drawing.internal.imaging2.FloatSize;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.metafile3.RegionBuilder;
import com.aspose.drawing.internal.pathmodel.StyledPath;

/**
 * Geometry and resource conversion utilities.
 */
    public final class GeometryConverters {
        
        private GeometryConverters() {}
        
        // ========================================
        // Metafile Rectangle Converter
        // ========================================
        
        /**
 * Normalizes Rectangle by rebuilding it from its left/top/right/bottom edges.
 *
 * @param src Rectangle with X, Y, Width, Height.
 * @return Rectangle with X, Y, Right, Bottom.
 */
        public static Rectangle normalizeRectangle(Rectangle src) {
            // Rebuilding from the edges yields a new rectangle. For example, x=2 and width=5 give
            // right 7, so the width comes back as 7-2=5.
            return Rectangle.fromLTRB(src.getX(), src.getY(), 
                src.getRight(), src.getBottom());
        }
        
        /**
 * Normalizes RectangleF by rebuilding it from its left/top/right/bottom edges.
 *
 * @param src RectangleF with X, Y, Width, Height.
 * @return RectangleF with X, Y, Right, Bottom.
 */
        public static RectangleF normalizeRectangleF(RectangleF src) {
            // With floats, (x+width)-x can lose the width. For example, x=1e8 and width=1 give
            // right 1e8, so the width becomes 0.
            return RectangleF.fromLTRB(src.getX(), src.getY(), 
                src.getRight(), src.getBottom());
        }
        
        /**
 * Normalizes array of RectangleF structures.
 */
        public static RectangleF[] normalizeRectangles(RectangleF[] src) {
            // Returns a new array of the same length. A null element throws.
            RectangleF[] result = new RectangleF[src.length];
            for (int i = 0; i < src.length; i++) {
                result[i] = RectangleF.fromLTRB(
                    src[i].getX(), src[i].getY(), 
                    src[i].getRight(), src[i].getBottom());
            }
            return result;
        }
        
        // ========================================
        // Metafile PointF Converter  
        // ========================================
        
        /**
 * Converts IntPoint to Point with integer coordinates.
 *
 * @param src Source point.
 * @return Point with same X, Y coordinates.
 */
        public static Point toPoint(IntPoint src) {
            return new Point(src.getX(), src.getY());
        }
        
/**
 * Creates a deep copy of a PointF structure.
 *
 * @param src Source point.
 * @return New PointF with same coordinates.
 */
        public static PointF copyPointF(PointF src) {
            return new PointF(src.getX(), src.getY());
        }
        
        /**
 * Creates a deep copy of an array of PointF structures.
 */
        public static PointF[] copyPointArray(PointF[] src) {
            // A null element throws, and an empty array gives an empty result.
            PointF[] result = new PointF[src.length];
            for (int i = 0; i < src.length; i++) {
                result[i] = new PointF(src[i].getX(), src[i].getY());
            }
            return result;
        }
        
        // ========================================
        // Metafile Size Converter
        // ========================================
        
        /**
 * Converts Size2 to Size.
 *
 * @param src Source size.
 * @return Size with same dimensions.
 */
        public static Size toSize(Size2 src) {
            return new Size(src.getWidth(), src.getHeight());
        }
        
        /**
 * Converts FloatSize to SizeF.
 *
 * @param src Source size.
 * @return SizeF with same dimensions.
 */
        public static SizeF toSizeF(FloatSize src) {
            return new SizeF(src.getWidth(), src.getHeight());
        }
        
        // ========================================
        // Metafile Enum Converters
        // ========================================
        
/**
 * Converts to equivalent enum value.
 *
 * @param src source value.
 * @return converted enum value.
 */
        public static int identityInt(int src) {
            return src;
        }
        
/**
 * Copies flags unchanged.
 *
 * @param src Source flags.
 * @return Same flags.
 */
        public static int identityFlags(int src) {
            return src;
        }
        
/**
 * Converts to equivalent enum value.
 *
 * @param src source value.
 * @return converted enum value.
 */
        public static int identityMode(int src) {
            return src;
        }

        /**
 * Converts to equivalent enum value.
 *
 * @param src source value.
 * @return converted enum value.
 */
        public static int identityOrder(int src) {
            return src;
        }
        
        // ========================================
        // Clone Methods
        // ========================================
        
        /**
 * Creates deep copy of PointF structure.
 *
 * @param src Source point to clone.
 * @return New independent PointF instance with same coordinates.
 */
        public static PointF clonePointF(PointF src) {
            return new PointF(src.getX(), src.getY());
        }
        
        /**
 * Creates deep copy of IntPoint structure.
 *
 * @param src Source point to clone.
 * @return New independent IntPoint instance with same coordinates.
 */
        public static IntPoint clonePoint(IntPoint src) {
            return new IntPoint(src.getX(), src.getY());
        }
        
        /**
 * Creates deep copy of RectangleF structure.
 *
 * @param src Source rectangle to clone.
 * @return New independent RectangleF instance with same bounds.
 */
        public static RectangleF cloneRectangleF(RectangleF src) {
            return new RectangleF(src.getX(), src.getY(), src.getWidth(), src.getHeight());
        }
        
        /**
 * Creates deep copy of PointF array.
 *
 * @param src Source array of points to clone.
 * @return New independent PointF array instance with same coordinates.
 */
        public static PointF[] clonePointArray(PointF[] src)
        {
            PointF[] result = new PointF[src.length];
            for (int i = 0; i < src.length; i++) {
                result[i] = new PointF(src[i].getX(), src[i].getY());
            }
            return result;
        }
        
        /**
 * Creates deep copy of FloatSize structure.
 *
 * @param src Source size to clone.
 * @return New independent FloatSize instance with same dimensions.
 */
        public static FloatSize cloneSizeF(FloatSize src) {
            return new FloatSize(src.getWidth(), src.getHeight());
        }
        
        /**
 * Creates deep copy of Size2 structure.
 *
 * @param src Source size to clone.
         * @return New independent Size2 instance with same dimensions.
 */
        public static Size2 cloneSize(Size2 src) {
            return new Size2(src.getWidth(), src.getHeight());
        }
        
        // ========================================
        // Transform and Pen Converters
        // ========================================
        
        /**
 * Converts Region to a path.
 *
 * @param srcRegion Source Region to convert.
 * @return Path created from the region.
 */
        public static StyledPath toPathData(Region srcRegion) {
            return RegionCodec.toScanList(srcRegion);
        }
        
        /**
 * Converts a path to Region using RegionBuilder.
 *
 * @param srcData Source path.
 * @return Region equivalent to the path, or null if the path is null or empty.
 */
        public static Region toRegion(StyledPath srcData) {
            // Returns null, not an empty region, for a null or empty path, so callers must handle
            // null.
            if (srcData == null || srcData.getChildCount() <= 0)
                return null;

            var builder = new RegionBuilder();
            srcData.accept(builder);
            return builder.getRegion();
        }
        
        /**
 * Keeps only flag bits 0-3.
 *
 * @param srcFlags Original flags.
 * @return Flags with only bits 0-3 preserved (0x0F mask).
 */
        public static int maskFlags(int srcFlags) {
            // Same result as srcFlags & 0x0F. For example, 0x1B gives 0x0B.
            int result = 0;
            
            if ((srcFlags & 0x0001) == 0x0001) result |= 0x0001;
            if ((srcFlags & 0x0002) == 0x0002) result |= 0x0002;
            if ((srcFlags & 0x0004) == 0x0004) result |= 0x0004;
            if ((srcFlags & 0x0008) == 0x0008) result |= 0x0008;
                
            return result;
        }

        /**
         * Changes the pen in place. For example, width 2 with scale 1.5 becomes 3, and the pen's
         * brush receives the same matrix.
         */
        public static void scaleStrokeWidth(Pen2 pen, Matrix2 matrix) {
            pen.setWidth(pen.getWidth() * matrix.getScale());
            if(pen.getBrush() != null) {
                applyTransformTo(pen.getBrush(), matrix);
            }
        }

        /**
         * Only shape brushes change, and other brush types pass through untouched. Null or
         * identity settings are replaced by the given matrix object itself. Otherwise the existing
         * settings are combined with it in place.
         */
        public static void applyTransformTo(Brush2 brush, Matrix2 transform) {
            ShapeBrush hatch;
            hatch = TypeHelper.as(brush, ShapeBrush.class);            
            if(hatch != null) {
                if(hatch.getSettings() == null  || hatch.getSettings().isIdentity()) {
                    hatch.setSettings(transform);
                } else {
                    hatch.getSettings().multiply(transform);
                }
            }
        }

        /**
         * Only the top-left and bottom-right corners are mapped, so the result matches only
         * transforms that keep edges axis-aligned. A negative scale gives a negative size. For
         * example, scaling (0,0)-(10,5) by -1 gives a width of -10.
         */
        public static RectangleF transformRectangle(Rectangle scaledRect, Matrix2 transform) {
            PointF[] points = new PointF[] { 
                new PointF(scaledRect.getX(), scaledRect.getY()),
                new PointF(scaledRect.getRight(), scaledRect.getBottom())
            };

            transform.transformPoints(points);
            return RectangleF.fromLTRB(points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY());
        }
    }
