/*
 * Converts a packed one-bit-per-pixel bitmap into filled rectangles appended to a glyph outline's
 * segment list. traceRuns walks the bitmap row by row, using getDescent as the row count and
 * getAscent as the row width, and groups consecutive set bits within a row into a Run. Each
 * finished run goes to addRunOutline, which emits a rectangle one pixel tall, shifted by
 * getLineGap and getCapHeight and multiplied by scale. The shared EMPTY Run, with column and row
 * of -1, marks that no run is open.
 */
package com.aspose.drawing.internal.encoding5;

import com.aspose.drawing.internal.arrays4.TypeHelper;

public class BitmapTracer
{
	private final com.aspose.drawing.internal.fonts4.GlyphOutline path;
	private final double scale;

	public BitmapTracer(com.aspose.drawing.internal.fonts4.GlyphOutline path, double scale)
	{
		this.path = path;
		this.scale = scale;
	}

	public final void traceRuns(com.aspose.drawing.internal.truetype2.TrueTypeFont.Os2Table bitmap)
	{
		// Starts from a copy so the shared EMPTY sentinel is not written through run.
		Run run = Run.EMPTY.copy();
		for (int row = 0; row < bitmap.getDescent(); ++row)
		{
			for (int column = 0; column < bitmap.getAscent(); ++column)
			{
				// Rows are packed back to back with no padding: in a 10-wide bitmap, row 1, column
				// 3 is bit 13, which is byte 1 at offset 5.
				int bitIndex = row * bitmap.getAscent() + column;
				int byteIndex = TypeHelper.toInt (bitIndex / 8.0);
				// bits are stored most significant first within each byte
				boolean isVisible = (bitmap.getData()[byteIndex] & 0xff &
						1 << (7 - (bitIndex - byteIndex * 8))) != 0;
				if (isVisible)
				{
					if (run.isEmpty())
					{
						run = new Run(column, row);
					}
					else
					{
						// Despite its name, startColumn advances to the last set column, while
						// column keeps the first.
						++run.startColumn;
					}
				}
				else
				{
					if (!run.isEmpty())
					{
						addRunOutline(bitmap, run.copy());
						Run.EMPTY.copyTo(run);
					}
				}
			}
			// A run that reaches the row's last column is flushed here, so runs never span two
			// rows.
			if (!run.isEmpty())
			{
				addRunOutline(bitmap, run.copy());
				Run.EMPTY.copyTo(run);
			}
		}
	}

	private void addRunOutline(com.aspose.drawing.internal.truetype2.TrueTypeFont.Os2Table bitmap, Run run)
	{
		// For a run over columns 1 to 3, left is (1+gap)*scale and the right edge, right plus
		// scale, is (4+gap)*scale, three pixels wide.
		final double left = (run.column + bitmap.getLineGap()) * this.scale;
		final double right = (run.startColumn + bitmap.getLineGap()) * this.scale;
		// This simplifies to (getCapHeight() - row) * scale, so row 0 sits highest and each later
		// row is one scale step lower.
		final double bottom =
			(bitmap.getDescent() - run.row - (bitmap.getDescent() - bitmap.getCapHeight())) * this.scale;
		// The corners go (left,bottom), up, across, down and back to (left,bottom); the first and
		// last entries use different segment classes from the three in between.
		this.path.getShapes().getSegments().add(new com.aspose.drawing.internal.geometry4.Size2D(left, bottom));
		this.path.getShapes().getSegments().add(new com.aspose.drawing.internal.geometry4.Vector2D(left, bottom + 1*this.scale));
		this.path.getShapes().getSegments().add(new com.aspose.drawing.internal.geometry4.Vector2D(right + 1*this.scale, bottom + 1*this.scale));
		this.path.getShapes().getSegments().add(new com.aspose.drawing.internal.geometry4.Vector2D(right + 1*this.scale, bottom));
		this.path.getShapes().getSegments().add(new com.aspose.drawing.internal.geometry4.Point2D(left, bottom));
	}

	private static class Run extends com.aspose.drawing.internal.arrays4.SerializableBase implements Cloneable
	{
		public static Run EMPTY = new Run(-1, -1);

		public int column;
		public int startColumn;
		public int row;

		public Run()
		{
		}

		public Run(int startColumn, int row)
		{
			this.column = startColumn;
			this.startColumn = this.column;
			this.row = row;
		}

		public static boolean areEqual(BitmapTracer.Run lhs, BitmapTracer.Run rhs)
		{
			return lhs.equals(rhs);
		}

		/**
		 * Only column and row are compared, against EMPTY's current values.
		 */
		public final boolean isEmpty()
		{
			return this.column == BitmapTracer.Run.EMPTY.column && this.row == BitmapTracer.Run.EMPTY.row;
		}

		public void copyTo(BitmapTracer.Run run)
		{
			run.column = this.column;
			run.startColumn = this.startColumn;
			run.row = this.row;
		}

		public BitmapTracer.Run copy()
		{
			Run run = new Run();
			this.copyTo(run);
			return run;

		}

		@Override
		public Object clone()
		{
			return this.copy();
		}


		private boolean matches(BitmapTracer.Run other)
		{
			return other.column == this.column && other.startColumn == this.startColumn && other.row == this.row;
		}


		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
			{
				return true;
			}


			if (!(obj instanceof BitmapTracer.Run))
			{
				return false;
			}
			return this.matches((BitmapTracer.Run)obj);
		}


		@Override
		public int hashCode()
		{
			return super.hashCode();
		}


		@Override
		public Object Clone()
		{
			return this.copy();
		}

		/**
		 * Requires a Run argument; any other type throws ClassCastException.
		 */
		@Override
		public void CloneTo(Object obj)
		{
			this.copyTo((BitmapTracer.Run)obj);
		}
	}
}
