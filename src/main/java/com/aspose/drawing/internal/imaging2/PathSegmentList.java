/*
 * Holds an ordered list of geometry pieces and a closed flag for the whole path. Each bounds query
 * unions the matching per-piece bounds: plain, transformed or widened by a pen. getLinkedSegments
 * flattens the pieces whose isClosed is true into Segments. Between consecutive open PathFigures
 * it inserts BufferPair connectors, using findNextValid to search forward and wrap around.
 * reverseSegments and applyTransform change the pieces in place.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.geometry2.Matrix2;

import com.aspose.drawing.internal.geometry2.RectangleUtils;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.segments2.BufferPair;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Arrays;
import java.util.Iterator;

@SerializableAttribute
public class PathSegmentList extends BoundedGeometry
{
	/**
	 * Order matters: linking and reversal both walk this list by index.
	 */
	private final List<GeometryBase> segments = new List<GeometryBase>();
	private boolean closed;

	public GeometryBase[] getSegments()
	{
		return segments.toArray(new GeometryBase[0]);
	}

	@Override
	public RectangleFloat getBounds()
	{
		final int size = segments.size();
		final RectangleFloat[] bounds = new RectangleFloat[size];
		for (int i = 0; i < size; i++)
		{
			bounds[i] = segments.get_Item(i).getBounds();
		}
		return RectangleUtils.union(Arrays.asList(bounds));
	}

	public boolean isClosed()
	{
		return closed;
	}

	public void setClosed(boolean value)
	{
		closed = value;
	}

	/// <summary>
	/// Get all segments correctly connected. Closed subpath parts connected with visible
	/// lines if possible.
	/// </summary>
	/// <returns>All subpath structure if exists. Isolated segments ignored.</returns>
	public Segment[] getLinkedSegments()
	{
		List<Segment> localSegments = new List<Segment>();
		// Index of the first and of the latest open figure in the current chain; -1 means no
		// chain.
		int startIndex = -1;
		int endIndex = -1;
		final int size = segments.size();
		for (int idx = 0; idx < size; idx++)
		{
			GeometryBase s = segments.get_Item(idx);

			// Pieces whose isClosed is false never contribute segments and are skipped when
			// searching for the next piece.
			if (s.isClosed())
			{
				Segment[] ss = s.getSegments();
				localSegments.addRange(ss);

				PathFigure gs = TypeHelper.as(s, PathFigure.class);

				// A piece that is no figure, or a figure whose closed flag is set, adds its pieces
				// but takes no part in linking.
				if (gs != null && !gs.isFigureClosed())  // We need line as the source!
				{
					if (startIndex < 0)
					{
						startIndex = idx;
					}
					else
					{
						endIndex = idx;
					}

                    Cursor cur;

                    boolean flagHasSegmentsAfterHole = false;
					boolean flagSegmentConnected = false;
					// Finds the next piece whose isClosed is true, wrapping past the end of the
					// list.
					cur = findNextValid(idx);
					if ((cur.getSegment() != null))
					{
						PathFigure nextLS = TypeHelper.as(cur.getSegment(), PathFigure.class);

						// Connects when the next piece is an open figure lying after idx, or when
						// the search wrapped back to the chain's first figure and the path is
						// closed. Example with a closed path, open figures at 0 and 2, and piece 1
						// skipped: at 0, a connector runs from the end of 0 to the start of 2. At
						// 2, the search wraps to 0, the chain start, so a connector runs from the
						// end of 2 to the start of 0.
						if ((nextLS != null) && !nextLS.isFigureClosed() && ((cur.getIndex() > idx) || ((cur.getIndex() < idx) && (cur.getIndex() == startIndex) && closed)))
						{
							flagSegmentConnected = true;
							BufferPair ps2 = new BufferPair(gs.getEndPoint(), nextLS.getStartPoint());
							localSegments.addItem(ps2);  // Emulate subpath parts connecting by line
						}
						else
						{
							// The chain ends here. For a closed path with both indexes set, the
							// last figure's end is joined to the first figure's start, and then
							// both indexes reset.
							if (closed && (startIndex >= 0) && (endIndex > 0))
							{
								flagSegmentConnected = true;
								BufferPair ps2 = new BufferPair(((PathFigure)segments.get_Item(endIndex)).getEndPoint(), ((PathFigure)segments.get_Item(startIndex)).getStartPoint());
								localSegments.addItem(ps2);  // Connect closed last segment to the first segment.
							}
							startIndex = -1;
							endIndex = -1;
						}

						// idx is set one before the found piece, so the loop's increment resumes
						// exactly at it. A wrapped or empty search stops the scan after this
						// piece.
						if (cur.getIndex() > idx)
                        {
                            idx = cur.getIndex() - 1;
                        }
						else
                        {
                            flagHasSegmentsAfterHole = true;
                        }
					}
					else
                    {
                        flagHasSegmentsAfterHole = true;
                    }
					// When a closed path got no connector here, a figure of more than one segment
					// whose first start differs from its last end is closed on itself.
					if (closed && !flagSegmentConnected && (ss.length > 1) && FloatPoint.notEqualValues(ss[0].getStart(), ss[ss.length - 1].getEnd()))
					{
						BufferPair ps3 = new BufferPair(ss[ss.length - 1].getEnd(), ss[0].getStart());
						localSegments.addItem(ps3);  // Connect closed first segment to the last segment.
					}
					if (flagHasSegmentsAfterHole)
					{
						break;
					}
				}
			}
		}
		return localSegments.toArray(new Segment[0]);
	}

	/**
	 * Result of findNextValid: the piece found and its index. A null segment means nothing was
	 * found.
	 */
	private static class Cursor
    {
		private GeometryBase segment;
		private int index;
		public GeometryBase getSegment()
		{
			return segment;
		}
		public void setSegment(GeometryBase value)
		{
			segment = value;
		}
		public int getIndex()
		{
			return index;
		}
		public void setIndex(int value)
		{
			index = value;
		}
	}

	/// <summary>
	/// Finds the next closed segment after the given index, wrapping around the list.
	/// </summary>
	private Cursor findNextValid(int idx)
	{
		Cursor cursor = new Cursor();
		cursor.setIndex(idx);
		while (cursor.getSegment() == null)   // Skip isolated geometry segments
		{
			cursor.setIndex(cursor.getIndex() + 1);
			if (cursor.getIndex() == segments.size())  // Move to start of the list and continue searching
			{
				cursor.setIndex(0);
			}
			if (cursor.getIndex() == idx)
            {
                break;
            }
			GeometryBase s2 = segments.get_Item(cursor.getIndex());

			if (s2.isClosed())
			{
				cursor.setSegment(s2);
			}
		}
		return cursor;
	}

	public void addSegment(GeometryBase cutSegment)
	{
		segments.addItem(cutSegment);
	}

	public void addSegments(GeometryBase[] items)
	{
		segments.addRange(SystemArray.toEnumerable(items));
	}

	public void removeSegment(GeometryBase geometryBase)
	{
		segments.removeItem(geometryBase);
	}

	public void removeSegments(GeometryBase[] items)
	{
        for (GeometryBase g : items)
        {
            segments.removeItem(g);
        }
	}

	/**
	 * Reverses each PathFigure's own direction and then the list order, so the path runs
	 * backwards. Pieces that are not figures keep their own direction. The iterator is disposed if
	 * it is Disposable.
	 */
	public void reverseSegments()
	{
		Iterator<GeometryBase> iterator = segments.iterator();
		try
		{
			while (iterator.hasNext())
			{
				PathFigure gs = TypeHelper.as(iterator.next(), PathFigure.class);
				if (gs != null)
				{
					gs.reverse();
				}
			}
		}
		finally
		{
			if (TypeHelper.isOfType(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		segments.reverse();
	}
	@Override
	public RectangleFloat getBounds(Matrix2 matrix)
	{
		final int size = segments.size();
		final RectangleFloat[] bounds = new RectangleFloat[size];
		for (int i = 0; i < size; i++)
		{
			bounds[i] = segments.get_Item(i).getTransformedBounds(matrix);
		}
		return RectangleUtils.union(Arrays.asList(bounds));
	}
	@Override
	public RectangleFloat getBounds(Matrix2 matrix, Pen2 p)
	{
		final int size = segments.size();
		final RectangleFloat[] bounds = new RectangleFloat[size];
		for (int i = 0; i < size; i++)
		{
			bounds[i] = segments.get_Item(i).getWidenedBounds(matrix, p);
		}
		return RectangleUtils.union(Arrays.asList(bounds));
	}
	/**
	 * Transforms every piece in place through the list iterator.
	 */
	@Override
	public void applyTransform(Matrix2 matrix)
	{
		Iterator<GeometryBase> iterator = segments.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().transform(matrix);
			}
		}
		finally
		{
			if (TypeHelper.isOfType(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}
}
