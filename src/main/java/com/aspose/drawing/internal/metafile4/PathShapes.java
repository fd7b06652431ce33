package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.StyledPath;

/**
 * Builds the paths of the GDI shapes that metafile records draw: Bezier chains, polygon sets,
 * ellipses, arcs, chords, pies and rounded rectangles. Curved outlines are cubic Bezier arcs of
 * at most 90 degrees each.
 */
final class PathShapes {
    private PathShapes() {
    }

    /** An open chain of cubic Beziers: a start point, then three points per curve. */
    static StyledPath fromBezier(PointF[] points) {
        return wrap(ClosedPath.fromBezier(points));
    }

    /** One subpath per polygon. */
    static StyledPath fromPolygons(PointF[][] polygons, boolean closed) {
        StyledPath path = new StyledPath();
        for (PointF[] polygon : polygons) {
            path.addChild(ClosedPath.fromPoints(polygon, closed));
        }
        return path;
    }

    static StyledPath fromEllipse(RectangleF rect) {
        ClosedPath figure = new ClosedPath();
        figure.setClosed(true);
        figure.appendBezier(arcPoints(rect, 0, 360));
        return wrap(figure);
    }

    /**
     * The arc of the ellipse in rect from the radial through start to the radial through end,
     * counterclockwise as GDI draws it. Equal radials give the whole ellipse.
     */
    static StyledPath fromArc(RectangleF rect, PointF start, PointF end) {
        ClosedPath figure = new ClosedPath();
        figure.appendBezier(radialArc(rect, start, end));
        return wrap(figure);
    }

    /** The arc from start to end, closed by the chord between its ends. */
    static StyledPath fromChord(RectangleF rect, PointF start, PointF end) {
        ClosedPath figure = new ClosedPath();
        figure.setClosed(true);
        figure.appendBezier(radialArc(rect, start, end));
        return wrap(figure);
    }

    /** The arc from start to end with both ends joined to the centre. */
    static StyledPath fromPie(RectangleF rect, PointF start, PointF end) {
        PointF[] arc = radialArc(rect, start, end);
        PointF center = new PointF(rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
        ClosedPath figure = new ClosedPath();
        figure.setClosed(true);
        figure.appendLine(center, arc[0]);
        figure.appendBezier(arc);
        figure.appendLine(arc[arc.length - 1], center);
        return wrap(figure);
    }

    /** The open arc of the ellipse in rect from startAngle over sweepAngle degrees, clockwise positive. */
    static StyledPath fromArcAngles(RectangleF rect, float startAngle, float sweepAngle) {
        ClosedPath figure = new ClosedPath();
        figure.appendBezier(arcPoints(rect, startAngle, sweepAngle));
        return wrap(figure);
    }

    /** A rectangle whose corners are quarter ellipses of the corner size (full width and height). */
    static StyledPath fromRoundRect(RectangleF rect, SizeF corner) {
        float w = Math.min(Math.abs(corner.getWidth()), Math.abs(rect.getWidth()));
        float h = Math.min(Math.abs(corner.getHeight()), Math.abs(rect.getHeight()));
        float left = rect.getX();
        float top = rect.getY();
        float right = left + rect.getWidth();
        float bottom = top + rect.getHeight();
        ClosedPath figure = new ClosedPath();
        figure.setClosed(true);
        figure.appendBezier(arcPoints(new RectangleF(right - w, top, w, h), 270, 90));
        figure.appendBezier(arcPoints(new RectangleF(right - w, bottom - h, w, h), 0, 90));
        figure.appendBezier(arcPoints(new RectangleF(left, bottom - h, w, h), 90, 90));
        figure.appendBezier(arcPoints(new RectangleF(left, top, w, h), 180, 90));
        return wrap(figure);
    }

    private static StyledPath wrap(ClosedPath figure) {
        StyledPath path = new StyledPath();
        path.addChild(figure);
        return path;
    }

    /**
     * The Bezier points of the counterclockwise arc between two radials. With y growing down,
     * counterclockwise is a negative sweep: from angle a to angle b it is -((a - b) mod 360).
     */
    private static PointF[] radialArc(RectangleF rect, PointF start, PointF end) {
        double startAngle = radialAngle(rect, start);
        double endAngle = radialAngle(rect, end);
        double sweep = (startAngle - endAngle) % 360;
        if (sweep <= 0) {
            sweep += 360;
        }
        return arcPoints(rect, (float) startAngle, (float) -sweep);
    }

    /** The parametric angle, in degrees, of the point where the radial towards p meets the ellipse. */
    private static double radialAngle(RectangleF rect, PointF p) {
        double rx = rect.getWidth() / 2;
        double ry = rect.getHeight() / 2;
        double dx = p.getX() - (rect.getX() + rx);
        double dy = p.getY() - (rect.getY() + ry);
        return Math.toDegrees(Math.atan2(ry == 0 ? dy : dy / ry, rx == 0 ? dx : dx / rx));
    }

    /**
     * The points of the Bezier chain along the ellipse in rect, from startAngle over sweepAngle
     * degrees (parametric angles, clockwise positive with y growing down), in pieces of at most
     * 90 degrees.
     */
    private static PointF[] arcPoints(RectangleF rect, float startAngle, float sweepAngle) {
        double rx = rect.getWidth() / 2;
        double ry = rect.getHeight() / 2;
        double cx = rect.getX() + rx;
        double cy = rect.getY() + ry;
        int pieces = Math.max(1, (int) Math.ceil(Math.abs(sweepAngle) / 90.0));
        double step = Math.toRadians(sweepAngle) / pieces;
        // Each piece's control points lie along the tangents at k times the radius.
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        PointF[] points = new PointF[pieces * 3 + 1];
        double t = Math.toRadians(startAngle);
        points[0] = new PointF((float) (cx + rx * Math.cos(t)), (float) (cy + ry * Math.sin(t)));
        for (int i = 0; i < pieces; i++) {
            double t2 = t + step;
            double cos1 = Math.cos(t);
            double sin1 = Math.sin(t);
            double cos2 = Math.cos(t2);
            double sin2 = Math.sin(t2);
            points[i * 3 + 1] = new PointF((float) (cx + rx * (cos1 - k * sin1)), (float) (cy + ry * (sin1 + k * cos1)));
            points[i * 3 + 2] = new PointF((float) (cx + rx * (cos2 + k * sin2)), (float) (cy + ry * (sin2 - k * cos2)));
            points[i * 3 + 3] = new PointF((float) (cx + rx * cos2), (float) (cy + ry * sin2));
            t = t2;
        }
        return points;
    }
}
