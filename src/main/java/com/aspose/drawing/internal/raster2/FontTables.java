/*
 * Holds three public table fields and a Permission enum, plus helpers that, as written, return
 * constants. The static getFormatNIndex methods only assert a minimum point count and ignore their
 * normals argument. The size getters return 0 whatever they are given.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.system.Enum;

public class FontTables
{

	/**
	 * Returns 3 after asserting at least four points; getFormat6Index returns 4 and
	 * getFormat2Index returns 2, each after asserting at least three.
	 */
	public static int getFormat4Index(FloatPoint[] points, FloatPoint[][] normals)
	{
		Debug.assertTrue(points.length >= 4);

		return 3;
	}

	public static int getFormat6Index(FloatPoint[] points, FloatPoint[][] normals)
	{
		Debug.assertTrue(points.length >= 3);

		return 4;
	}

	public static int getFormat2Index(FloatPoint[] points, FloatPoint[][] normals)
	{
		Debug.assertTrue (points.length >= 3);

		return 2;
	}

	public CharMap charMap;
	public BezierBasis glyphTable;
	public GlyphMetrics metrics;

	/**
	 * Returns 0 for any arguments, as do getMetricsSize and getGlyphTableSize.
	 */
	public final int getCharMapSize (CharMap charMap, int totalGlyphs)
	{
		return 0;
	}

	public final int getMetricsSize (GlyphMetrics metrics)
	{
		return 0;
	}

	public final int getGlyphTableSize (BezierBasis table)
	{
		return 0;
	}

	/**
	 * Registers NO and ALLOW under the names "No" and "Allow" when the class is loaded.
	 */
	public static final class Permission extends Enum
	{
		/// <summary>Permission is not granted</summary>
		public static final int NO = 0;
		/// <summary>Permission is granted</summary>
		public static final int ALLOW = 1;

		private Permission()
		{
		}

		static
		{
			register(new Permission.PermissionDefinition());
		}

		private static final class PermissionDefinition extends SimpleEnum
		{
			PermissionDefinition()
			{
				super(Permission.class, Integer.class);
				addConstant("No", NO);
				addConstant("Allow", ALLOW);
			}
		}
	}

}
