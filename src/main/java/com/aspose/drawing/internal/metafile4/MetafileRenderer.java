/*
 * Defines the drawing target that metafile playback calls into, covering shapes, text, images,
 * region fills and path building. Subclasses must implement every drawing and path method, while
 * the state and clip hooks are optional.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.Pen2;

abstract class MetafileRenderer {

    /**
     * The six hooks from begin to beginClipChange do nothing by default, so a subclass overrides
     * only the state and clip changes it needs.
     */
    void begin() {
    }

    void save() {
    }

    void intersectClip(RectangleF rect) {
    }

    void excludeClip(RectangleF rect) {
    }

    void restore() {
    }

    void beginClipChange() {
    }

    abstract void drawArc(RectangleF rect, PointF startPoint, PointF endPoint);

    abstract void drawPie(RectangleF rect, PointF startPoint, PointF endPoint);

    abstract void drawEllipse(RectangleF rect);

    abstract void drawString(PointF point, String text);

    abstract void fillRectWithBrush(RectangleF rect);

    abstract void drawRegion(ClipRegion clip, Pen2 pen, Brush2 brush);

    abstract void lineTo(PointF point);

    abstract void drawChord(RectangleF rect, PointF startPoint, PointF endPoint);

    abstract void drawBezier(PointF[] points);

    abstract void drawPolygon(PointF[] points);

    abstract void drawLines(PointF[] points);

    abstract void drawPolyPolygon(PointF[][] points);

    abstract void drawPolyPolyline(PointF[][] points);

    abstract void drawRectangle(RectangleF rect);

    abstract void drawRoundRect(RectangleF rect, SizeF cornerSize);

    abstract void drawPointColor(PointF point, ArgbColor color);

    abstract void drawImageData(RectangleF rect, RectangleF srcRect, byte[] imageData);

    abstract void drawText(PointF point, String text);

    abstract void fillRectangle(RectangleF rect);

    abstract void drawDibImage(RectangleF rect, RectangleF srcRect, Matrix2 transform, ArgbColor bkg, int usage, byte[] imageData);

    abstract void stampPathTransform();

    abstract void beginPath();

    abstract void endPath();

    abstract void closeFigure();

    abstract void fillPath();

    abstract void strokePath();

    abstract void strokeAndFillPath();

    abstract void selectClipPath(int mode);

    abstract void setPolyFillMode(int fillMode);

    /**
     * Unlike the other methods, endFigure is public, so every override must be public too.
     */
    public abstract void endFigure(boolean closed);
}
