/*
 * Intersects a line, given by two points, with a second line, a cubic Bezier curve or an arc, and
 * keeps per-hit parameters in paramRows and, optionally, the hit points. Each intersect call
 * overwrites the previous results, so read the getters before the next call and only for indices
 * below the returned count. The curve cases solve through a clipper, keep only roots whose line
 * parameter is not negative, and then pass this object and the count to CoordinateTransform.apply.
 */
package com.aspose.drawing.internal.geometry3;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.imageformats.CoordinateTransform;
import com.aspose.drawing.internal.raster2.BezierBasis;
import com.aspose.drawing.internal.raster2.BezierClipper;
import com.aspose.drawing.internal.raster2.CharMap;
import com.aspose.drawing.internal.raster2.CubicClipper;
import com.aspose.drawing.internal.raster2.FloatPoint;
import com.aspose.drawing.internal.raster2.FuzzyMath;
import com.aspose.drawing.internal.raster2.GlyphMetrics;
import com.aspose.drawing.internal.raster2.Point2;
import com.aspose.drawing.internal.uri.MathUtil;

public class CurveIntersection 
{
	/**
	 * Row 0 holds parameters on the first operand and row 1 on the second operand, three slots
	 * each.
	 */
	private double[][] paramRows = new double[][] { new double[3], new double[3] };
	private Point2[] points;
	/**
	 * When false, points stays null and only parameters are kept; getPoint asserts on this flag.
	 */
	private boolean storeResults;
	
	public CurveIntersection()
	{
		this(true);		
	}
	
	public CurveIntersection(boolean storePoints)
	{		
		storeResults = storePoints;
		if (storePoints)
		{
			points = new Point2[] {new Point2(), new Point2(), new Point2()};
		}
	}
	 	
	
	public final FloatPoint getPointAt(int index)
    {
        return points[index].toFloatPoint();
    }

    public final double getParamB(int index)
    {
        return paramRows[1][index];
    }

    /** 
     Parameter value on the first operand for the given intersection
    */
    
    public final double getParamA(int index)
    {
        return paramRows[0][index];
    }
    
	/**
	 * A second segment whose endpoints coincide has no direction, so the call returns 0 before any
	 * line is built; the first segment is not checked this way.
	 */
	public final int intersectSegments(FloatPoint[] a, FloatPoint[] b)
	{
        int result = 0;
        if (FloatPoint.isSamePoint(b[0], b[1]))
        {
            return result;
        }
        GlyphMetrics mA = new GlyphMetrics();
        GlyphMetrics mB = new GlyphMetrics();
        mA.setPoints(a);
        mB.setPoints(b);
        return intersectPolylines(mA, mB);
    }

    public final int intersectPolylines(GlyphMetrics a, GlyphMetrics b) 
    {
        int numIntersections = computeLineIntersection(a, b);
        // A single crossing counts only if the second operand's parameter is not negative (no
        // upper bound) and the first's lies in [0, 1]; for example paramA 1.5 gives 0. The
        // collinear result of 2 passes unchecked.
        if (numIntersections == 1)
        {
            if (paramRows[1][0] < 0)
            {
                return 0;
            }
            if ((paramRows[0][0] < 0) || (paramRows[0][0] > 1.0))
            {
                return 0;
            }
        }
        return numIntersections;
    }

    public final int intersectCurveWithLine(FloatPoint[] cbp, FloatPoint[] lp) 
    {
    	BezierBasis curve = new BezierBasis();
    	curve.setPoints(cbp);
    	
        GlyphMetrics line = new GlyphMetrics();
        line.setPoints(lp);
        
        CoordinateTransform ct = new CoordinateTransform(curve, line);
        BezierClipper clipper = new BezierClipper(curve, line);
        double[] roots = new double[2];
        int numIntersections = clipper.solveCubic(roots);
        int count = 0;
        for (int i = 0; i < numIntersections; i++)
        {
            double u = clipper.parameterOf(roots[i]);
            // Negative line parameters lie before the line's start point and are dropped; count
            // advances only for kept roots, so results stay packed from index 0.
            if (u < 0)
            {
              continue;
            }
            paramRows[1][count] = u;
            if (storeResults)
            {
                points[count] = line.pointAt(u);
            }
            ++count;
        }
        if (storeResults) 
        {
        	ct.apply(this, count);
        }
        return count;
    }

    public final int intersectArcWithLine(FloatPoint[] cbp, FloatPoint[] lp)
    {
    	CharMap arc = new CharMap();
        arc.setPoints(cbp);
        GlyphMetrics line = new GlyphMetrics();
        line.setPoints(lp);
        CoordinateTransform ct = new CoordinateTransform(arc, line);
        CubicClipper clipper = new CubicClipper(arc, line);
        double[] roots = new double[3];
        int numIntersections = clipper.solve(roots);

        // Fallback for a nearly axis-aligned line: with dx 100 and dy 0.5 the ratio is 0.005,
        // below 0.01, so the solve is retried with the average y, or the average x for a
        // near-vertical line. Equal absolute dx and dy, including both zero, skip the retry.
        if (numIntersections == 0)
        {
            double adxAbs = MathUtil.abs(lp[1].x - lp[0].x);
            double adyAbs = MathUtil.abs(lp[1].y - lp[0].y);
            if (adxAbs > adyAbs)
            {
                if (adyAbs / adxAbs < 0.01)
                {
                    float avg = (lp[0].y + lp[1].y) / 2;
                    numIntersections = clipper.solve(roots, avg);
                }
            }
            else if (adyAbs > adxAbs) 
            {
                if (adxAbs / adyAbs < 0.01) 
                {
                    float avg = (lp[0].x + lp[1].x) / 2;
                    numIntersections = clipper.solveAlt(roots, avg);
                }
            }
        }

        int count = 0;
        for (int i = 0; i < numIntersections; ++i)
        {
            double p = clipper.parameterOf(roots[i]);
            if (p < 0)
            {
              continue;
            }
            paramRows[1][count] = p;
            if (storeResults)
            {
                points[count] = line.pointAt(p);
            }
            ++count;
        }
        if (storeResults)
        {
        	ct.apply(this, count);
        }
        return count;
    }

	public final Point2 getPoint(int index) 
    {
        Debug.assertTrue(storeResults);
        return points[index];
    }
    
    private int computeLineIntersection(GlyphMetrics a, GlyphMetrics b)
    {                                                          		                                     		
		double dxA = a.pointAt(1).getX() - a.pointAt(0).getX();
	    double dyA = a.pointAt(1).getY() - a.pointAt(0).getY();
        double dxB = b.pointAt(1).getX() - b.pointAt(0).getX();
        double dyB = b.pointAt(1).getY() - b.pointAt(0).getY();
        // denom is the 2D cross product of the two direction vectors; when it is near zero the
        // lines are parallel.
        double denom = (dyB * dxA - dyA * dxB);
        
        int result = 0;
        if (!FuzzyMath.isNearZeroFloat(denom))
        {
            double dxStart = a.pointAt(0).getX() - b.pointAt(0).getX();
            double dyStart = a.pointAt(0).getY() - b.pointAt(0).getY();
                        
            // Cramer's rule for a0 + t*dA = b0 + s*dB. For a from (0,0) to (2,0) and b from (1,-1)
            // to (1,1): denom = 2*2 - 0*0 = 4, dxStart = -1, dyStart = 1, so t = (0 + 2)/4 = 0.5
            // and s = (2 - 0)/4 = 0.5, which gives the point (1,0).
            paramRows[0][0] = (dyStart * dxB - dyB * dxStart) / denom;
            paramRows[1][0] = (dyStart * dxA - dyA * dxStart) / denom;                        
            
            result = 1;
        }
        else
        {
            // Each value is a's direction crossed with a start point; the two are equal when b's
            // start lies on a's line.
            double crossA = dxA * a.pointAt(0).getY() - dyA * a.pointAt(0).getX();
            double crossB = dxA * b.pointAt(0).getY() - dyA * b.pointAt(0).getX();        	

            // Parallel lines that are not on the same line do not intersect
            if (!FuzzyMath.isEqualFloatCast(crossA, crossB))
            {
                return 0;
            }
            // Collinear lines report two hits at a's parameters 0 and 1, that is a's endpoints,
            // whatever the overlap; row 1 gets the same values.
            paramRows[1][0] = paramRows[0][0] = 0;
            paramRows[1][1] = paramRows[0][1] = 1;
            result = 2;
        }
        
        storePoints(a, result);        
        return result;
    }

    /**
     * Points are always evaluated on operand a, at its row-0 parameters; ix is the number of hits.
     */
    private void storePoints(GlyphMetrics a, int ix)
    {
        if (storeResults)
        {
            points[0] = a.pointAt(paramRows[0][0]);
            if (ix == 2)
            {
                points[1] = a.pointAt(paramRows[0][1]);
            }
        }
    }
}
