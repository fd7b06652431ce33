/*
 * Turns a sequence of points into a chain of cubic Bezier segments. smoothToBezier pads the points
 * when the curve is closed, then calls computeSegment for each neighbouring pair, which derives
 * two inner control points from the pair's neighbours scaled by tension. The output holds three
 * entries per segment plus one, with segment i at indices 3i to 3i+3, so each segment's end point
 * is written again as the next one's start.
 */
package com.aspose.drawing.internal.encode;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

public final class BezierCurves {

    private BezierCurves() {
    }

    public static PointF[] smoothToBezier(PointF[] originData, boolean closed, float tension) {
        // Closed curves get one segment per point, the last joining back to the first; open ones
        // get one fewer, so an open single point gives no segments.
        final int numOfSegments = closed ? originData.length : originData.length - 1;
        PointF[] result = ((PointF[]) SystemArray
                .toJavaArray(SystemArray.createInstance(TypeHelper.getType(PointF.class), numOfSegments * 3 + 1)));
        PointF[] controlPoints;

        if (closed) {
            PointF[] controlPointsCl = ((PointF[]) SystemArray
                    .toJavaArray(SystemArray.createInstance(TypeHelper.getType(PointF.class), originData.length + 3)));

            // The padded array is [last, p0..pn-1, p0, p1], so segment i, based at i+1, always has
            // a previous point and the one after next in range.
            SystemArray.copy(originData, 0, controlPointsCl, 1, originData.length);
            originData[originData.length - 1].CloneTo(controlPointsCl[0]);
            controlPointsCl[1].CloneTo(controlPointsCl[originData.length + 1]);
            controlPointsCl[2].CloneTo(controlPointsCl[originData.length + 2]);
            controlPoints = controlPointsCl;
        } else {
            controlPoints = originData;
        }

        for (int i = 0; i < numOfSegments; i++) {
            PointF[] segs = computeSegment(controlPoints, closed ? i + 1 : i, tension);
            segs[0].CloneTo(result[i * 3]);
            segs[1].CloneTo(result[i * 3 + 1]);
            segs[2].CloneTo(result[i * 3 + 2]);
            segs[3].CloneTo(result[i * 3 + 3]);
        }

        return result;
    }

    private static PointF[] computeSegment(PointF[] originData, int pBase, float tension) {
        PointF[] result = new PointF[4];

        // Tangents are p(i+1) − p(i−1) and p(i+2) − p(i) times tension, each applied at a third of
        // its length from its endpoint; at an open end the missing neighbour is the endpoint
        // itself. Example, open (0,0),(3,0),(6,0) with tension 1: segment 0 gives
        // (0,0),(1,0),(1,0),(3,0) and segment 1 gives (3,0),(5,0),(5,0),(6,0).
        int pi_1 = pBase - 1;
        if (pi_1 < 0) {
            pi_1 = 0;
        }

        int pi = pBase;
        int pi1 = pBase + 1;
        int pi2 = pBase + 2;
        if (pi2 > originData.length - 1) {
            pi2 = pi1;
        }

        PointF point1 = originData[pi].Clone();
        PointF point2 = originData[pi1].Clone();
        PointF controlPoint1 = new PointF(tension * (originData[pi1].getX() - originData[pi_1].getX()),
                tension * (originData[pi1].getY() - originData[pi_1].getY()));
        PointF controlPoint2 = new PointF(tension * (originData[pi2].getX() - originData[pi].getX()),
                tension * (originData[pi2].getY() - originData[pi].getY()));

        PointF cp1 = new PointF((controlPoint1.getX() + 3 * point1.getX()) / 3,
                (controlPoint1.getY() + 3 * point1.getY()) / 3);
        PointF cp2 = new PointF((3 * point2.getX() - controlPoint2.getX()) / 3,
                (3 * point2.getY() - controlPoint2.getY()) / 3);

        result[0] = point1;
        result[1] = cp1;
        result[2] = cp2;
        result[3] = point2;

        return result;
    }
}
