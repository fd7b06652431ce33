package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.lists.ByteList;
import com.aspose.drawing.internal.lists.FloatList;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

/**
 * Path data for creating path.
 */
public class PathData {
	/**
	 * Path data builder.
	 */
	public static class PathDataBuilder {
		/**
		 * The list of segments.
		 */
		private final List<PathSegment> segments = new List<PathSegment>();

		public List<PathSegment> getSegments() {
			return segments;
		}

		/**
		 * The list of X values.
		 */
		private final FloatList xValues = new FloatList();

		public FloatList getXValues() {
			return xValues;
		}

		/**
		 * The list of Y values.
		 */
		private final FloatList yValues = new FloatList();

		public FloatList getYValues() {
			return yValues;
		}

		/**
		 * The list of Z values.
		 */
		private final FloatList zValues = new FloatList();

		public FloatList getZValues() {
			return zValues;
		}

		/**
		 * The list of flags.
		 */
		private final ByteList bFlags = new ByteList();

		public ByteList getFlags() {
			return bFlags;
		}

		/**
		 * Adds the X value to the path data.
		 * 
		 * @param value
		 *            The X value.
		 */
		public void addXValue(float value) {
			// A value of zero or less is not stored. It still adds an entry, with flag 0, that
			// reads back x as -1.
			addEntry(null, value, 0, 0);
		}

		/**
		 * Adds the specified entry to the path data.
		 * 
		 * @param tSegment
		 *            The segment to add.
		 * @param x
		 *            The X value to add.
		 * @param y
		 *            The Y value to add.
		 * @param z
		 *            The Z value to add.
		 */
		public void addEntry(PathSegment tSegment, float x, float y, float z) {
			// One flag byte per entry records which packed lists received a value. Bit 1 is x, 2
			// is y, 4 is z and 8 is segment.
			byte flags = 0;

			// X is stored only when positive, while y and z are stored when non-zero. Example:
			// addEntry(null, 0, 5, 0) reads back x -1, y 5, z 0.
			if (x > 0) {
				xValues.add(x);

				flags |= 1;
			}
			if (y != 0) {
				yValues.add(y);

				flags |= 2;
			}
			if (z != 0) {
				zValues.add(z);

				flags |= 4;
			}
			if (tSegment != null) {
				this.segments.add(tSegment);

				flags |= 8;
			}

			// The byte is added even when it is 0, so the number of entries always equals the flag
			// count.
			this.bFlags.add(flags);
		}

		/**
		 * Builds a PathData instance for the specified PathDataBuilder.
		 * 
		 * @return The new PathData.
		 */
		public PathData build() {
			// The builder's lists are copied into arrays. Entries added after build do not reach
			// the returned instance.
			return new PathData(this);
		}
	}

	/**
	 * Path data reader.
	 */
	public static class PathDataReader {
		/**
		 * Path data instance.
		 */
		private final PathData _pathData;

		public PathDataReader(PathData tPathData) {
			this._pathData = tPathData;
			// A null flag array, as in an empty or unread PathData, throws NullPointerException
			// here.
			this.xi = new int[this._pathData.flags.length];
			this.yi = new int[this._pathData.flags.length];
			this.zi = new int[this._pathData.flags.length];
			this.si = new int[this._pathData.flags.length];

			int xCount = 0, yCount = 0, zCount = 0, sCount = 0;

			// Maps each entry to its slot in the packed arrays, or -1 when absent. Example: flags
			// [1, 2, 3] give xi [0, -1, 1] and yi [-1, 0, 1].
			for (int i = 0; i < this._pathData.flags.length; i++) {
				byte flag = this._pathData.flags[i];

				if ((flag & (byte) 1) == (byte) 1) {
					this.xi[i] = xCount++;
				} else {
					this.xi[i] = -1;
				}

				if ((flag & (byte) 2) == (byte) 2) {
					this.yi[i] = yCount++;
				} else {
					this.yi[i] = -1;
				}

				if ((flag & (byte) 4) == (byte) 4) {
					this.zi[i] = zCount++;
				} else {
					this.zi[i] = -1;
				}

				if ((flag & (byte) 8) == (byte) 8) {
					this.si[i] = sCount++;
				} else {
					this.si[i] = -1;
				}
			}
		}

		/**
		 * The X index.
		 */
		private final int[] xi;

		/**
		 * The Y index.
		 */
		private final int[] yi;

		/**
		 * The Z index.
		 */
		private final int[] zi;

		/**
		 * The segments index.
		 */
		private final int[] si;

		public int getCount() {
			return this._pathData.flags.length;
		}

		/**
		 * Gets the X value for the specified index.
		 * 
		 * @param index
		 *            The index.
		 * @return The X value.
		 */
		public float getXValue(int index) {
			// Absent x reads as -1, unlike y and z, which read as 0.
			if (this.xi[index] == -1) {
				return -1;
			}

			return this._pathData.xValues[this.xi[index]];
		}

		/**
		 * Gets the Y value for the specified index.
		 * 
		 * @param index
		 *            The index.
		 * @return The Y value.
		 */
		public float getYValue(int index) {
			if (this.yi[index] == -1) {
				return 0;
			}

			return this._pathData.yValues[this.yi[index]];
		}

		/**
		 * Gets the Z value for the specified index.
		 * 
		 * @param index
		 *            The index.
		 * @return The Z value.
		 */
		public float getZValue(int index) {
			if (this.zi[index] == -1) {
				return 0;
			}

			return this._pathData.zValues[this.zi[index]];
		}

		/**
		 * Gets the PathSegment for the specified index.
		 * 
		 * @param index
		 *            The index.
		 * @return The PathSegment.
		 */
		public PathSegment getSegmentAt(int index) {
			// Absent segments read as null.
			if (this.si[index] == -1) {
				return null;
			}

			return this._pathData.segments[this.si[index]];
		}
	}

	/**
	 * Path segment.
	 */
	public static class PathSegment {
		/**
		 * The count in X direction.
		 */
		private int countX = 1;

		public int getCountX() {
			return countX;
		}

		public void setCountX(int value) {
			countX = value;
		}

		/**
		 * The count in Y direction.
		 */
		private int countY = 1;

		public int getCountY() {
			return countY;
		}

		public void setCountY(int value) {
			countY = value;
		}

		/**
		 * The segment offset.
		 */
		private int offset = 0;

		public int getOffset() {
			return offset;
		}

		public void setOffset(int value) {
			offset = value;
		}
	}

	/**
	 * Instantiates a new instance of the PathData class.
	 */
	public PathData() {
	}

	/**
	 * Initializes a new instance of the PathData class.
	 * 
	 * @param tPathDataBuilder
	 *            The path data builder.
	 */
	private PathData(PathDataBuilder tPathDataBuilder) {
		this.xValues = tPathDataBuilder.getXValues().toArray();
		this.yValues = tPathDataBuilder.getYValues().toArray();
		this.zValues = tPathDataBuilder.getZValues().toArray();

		this.segments = tPathDataBuilder.getSegments().toArray(new PathSegment[] {});
		this.flags = tPathDataBuilder.getFlags().toArray();
	}

	private float[] xValues;

	private float[] yValues;

	private float[] zValues;

	private PathData.PathSegment[] segments;

	private byte[] flags;

	/**
	 * Writes the path data to an output stream.
	 * 
	 * @param stream
	 *            The output stream.
	 */
	public void write(Stream stream) {
		// Field order is x, y, z, segments, flags. Each is prefixed by an int count, with null
		// written as count 0. read() must consume in this same order.
		BinaryWriter w = new BinaryWriter(stream);

		writeFloats(this.xValues, w);
		writeFloats(this.yValues, w);
		writeFloats(this.zValues, w);

		if (segments != null) {
			w.writeInt(this.segments.length);

			for (PathSegment segment : this.segments) {
				// Segment fields are written as countX, countY, offset, matching the read order.
				w.writeInt(segment.getCountX());
				w.writeInt(segment.getCountY());
				w.writeInt(segment.getOffset());
			}
		} else {
			w.writeInt(0);
		}

		if (this.flags != null) {
			w.writeInt(this.flags.length);
			w.writeBytes(this.flags);
		} else {
			w.writeInt(0);
		}
	}

	/**
	 * Gets a value indicating whether the object is empty.
	 */
	public boolean isEmpty() {
		// Only the flag array decides emptiness. Float and segment arrays may still be set.
		return this.flags == null;
	}

	/**
	 * Read path data from an input stream.
	 * 
	 * @param tStream
	 *            The input stream.
	 */
	public void read(Stream tStream) {
		BinaryStreamReader r = new BinaryStreamReader(tStream);

		{
			// A one-element array serves as an out parameter. readFloats clears the slot first, so
			// the previous array is always replaced.
			float[][] tempOut_xValues = new float[1][];
			tempOut_xValues[0] = this.xValues;
			readFloats(tempOut_xValues, r);
			this.xValues = tempOut_xValues[0];
		}

		{
			float[][] tempOut_yValues = new float[1][];
			tempOut_yValues[0] = this.yValues;
			readFloats(tempOut_yValues, r);
			this.yValues = tempOut_yValues[0];
		}

		{
			float[][] tempOut_zValues = new float[1][];
			tempOut_zValues[0] = this.zValues;
			readFloats(tempOut_zValues, r);
			this.zValues = tempOut_zValues[0];
		}

		int sCount = checkCount(r.readInt());

		// A zero segment count yields null, like the float arrays.
		if (sCount != 0) {
			List<PathSegment> segmentList = new List<PathSegment>();

			for (int i = 0; i < sCount; i++) {
				PathSegment segment = new PathSegment();

				segment.setCountX(r.readInt());
				segment.setCountY(r.readInt());
				segment.setOffset(r.readInt());

				segmentList.add(segment);
			}

			this.segments = segmentList.toArray(new PathSegment[] {});
		} else {
			this.segments = null;
		}

		int fCount = checkCount(r.readInt());

		// A zero flag count likewise yields null, so the instance reads as empty.
		if (fCount != 0) {
			this.flags = readFlagBytes(fCount, r);
		} else {
			this.flags = null;
		}
	}

	/**
	 * Ensures that a count read from the stream is not negative.
	 * 
	 * @param count
	 *            The count.
	 * @return The count.
	 */
	private static int checkCount(int count) {
		if (count < 0) {
			throw new ArgumentOutOfRangeException("count", "Invalid path data: negative element count.");
		}
		return count;
	}

	/**
	 * Reads the flag bytes in portions, so that the buffer grows with the data actually present.
	 * 
	 * @param count
	 *            The number of bytes.
	 * @param r
	 *            The BinaryStreamReader.
	 * @return The bytes read.
	 */
	private static byte[] readFlagBytes(int count, BinaryStreamReader r) {
		ByteList bytes = new ByteList();
		int remaining = count;

		while (remaining > 0) {
			// Reads at most 4096 bytes at a time, so a large declared count is not allocated up
			// front. Example: 10000 reads 4096, 4096, 1808.
			int requested = Math.min(remaining, 4096);
			byte[] chunk = r.readBytes(requested);

			for (byte b : chunk) {
				bytes.add(b);
			}

			remaining -= chunk.length;

			// A short read ends the loop, so the result can be shorter than the declared count.
			if (chunk.length < requested) {
				break;
			}
		}

		return bytes.toArray();
	}

	/**
	 * Writes the specified float values to the BinaryWriter.
	 * 
	 * @param values
	 *            The values.
	 * @param w
	 *            The BinaryWriter.
	 */
	private static void writeFloats(float[] values, BinaryWriter w) {
		if (values != null) {
			w.writeInt(values.length);

			for (float value : values) {
				w.writeFloat(value);
			}
		} else {
			w.writeInt(0);
		}
	}

	/**
	 * Reads the float values with the BinaryStreamReader.
	 * 
	 * @param values
	 *            The values out.
	 * @param r
	 *            The BinaryStreamReader.
	 */
	private static void readFloats(float[][] values, BinaryStreamReader r) {
		// A count of 0 yields null, not an empty array. An empty array therefore round-trips as
		// null.
		values[0] = null;

		int count = checkCount(r.readInt());

		if (count == 0) {
			return;
		}

		FloatList list = new FloatList();

		for (int i = 0; i < count; i++) {
			list.add(r.readFloat());
		}

		values[0] = list.toArray();
	}
}
