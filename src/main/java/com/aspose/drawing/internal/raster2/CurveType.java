/*
 * Declares the curve kinds as int constants, including two kinds that sit at or below zero and
 * mark axis-parallel lines. When the class loads, the static block registers each name with its
 * value in the shared Enum registry, so each value can be looked up by name.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.Enum;

public final class CurveType extends Enum
	{
		/**
		 * For internal use only.
		 */
		public static final int HORIZONTAL_LINE = -1;

		/**
		 * For internal use only.
		 */
		public static final int VERTICAL_LINE = 0;

		/**
		 * Line.
		 */
		public static final int LINE = 1;

		/**
		 * Quadratic curve.
		 */
		public static final int QUAD = 2;

		/**
		 * Conic curve.
		 */
		public static final int CONIC = 3;

		/**
		 * Cubic curve.
		 */
		public static final int CUBIC = 4;


		static
		{
			Enum.register(new CurveTypeValues());
		}

		private CurveType()
		{
		}

		private static final class CurveTypeValues extends SimpleEnum
		{
			CurveTypeValues()
			{
				super(CurveType.class, Integer.class);

				// A negative value is registered like any other; the registry receives these
				// values as longs.
				addConstant("HorizontalLine", -1L);
				addConstant("VerticalLine", 0L);
				addConstant("Line", 1L);
				addConstant("Quad", 2L);
				addConstant("Conic", 3L);
				addConstant("Cubic", 4L);
			}
		}
	}
