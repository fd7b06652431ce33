/*
 * Expands a VDMX table stored in a compact, delta-coded form into a table with explicit height
 * records. rebuild reads the header, the ratio ranges and the offset list with a ByteReader. For
 * each ratio group it switches to a BitReader at the same byte position to decode heights and
 * extents, then hands the position back, and at the end it checks that every input byte was
 * consumed. serialize writes the version, the counts, the ranges, the unchanged offsets, and each
 * group as a 4-byte header followed by 6-byte records.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

public class VdmxTable
{
	// Registers instance factories for the record types.
	static
	{
		TypeHelper.registerFactory(RatioRange.class, new Provider()
		{
			public RatioRange newInstance()
			{
				return new RatioRange();
			}

			@Override
			public Object provide()
			{
				return newInstance();
			}
		});
		TypeHelper.registerFactory(VdmxRecord.class, new Provider()
		{
			public VdmxRecord newInstance()
			{
				return new VdmxRecord();
			}

			@Override
			public Object provide()
			{
				return newInstance();
			}
		});
	}

	public static byte[] rebuild(byte[] originalTable)
	{
		ByteReader reader = new ByteReader(originalTable);

		int version = reader.readUInt16();
		// The second header field gives the number of groups, and the third gives the number of
		// ranges and offsets. serialize writes them back in the same positions.
		int numRatios = reader.readUInt16();
		int numRecords = reader.readUInt16();

		RatioRange[] ratioRanges = (RatioRange[])SystemArray.unwrap(SystemArray.createInstance(TypeHelper.typeOf(RatioRange.class), numRecords & 0xffff));

		for (int i = 0; i < (int)(numRecords & 0xffff); i++)
		{
			ratioRanges[i] = new RatioRange();
			ratioRanges[i].charSet = reader.readByte();
			ratioRanges[i].xRatio = reader.readByte();
			ratioRanges[i].yStartRatio = reader.readByte();
			ratioRanges[i].yEndRatio = reader.readByte();
		}

		int[] offsets = new int[numRecords & 0xffff];

		for (int i = 0; i < (int)(numRecords & 0xffff); i++)
		{
			offsets[i] = reader.readUInt16();
		}

		RatioGroup[] groups = new RatioGroup[numRatios & 0xffff];
		BitReader bitReader = new BitReader(originalTable, true);

		for (int i = 0; i < (int)(numRatios & 0xffff); i++)
		{
			RatioGroup group = new RatioGroup();
			// Each input group header is 6 bytes: the record count and two signed ratios. The
			// ratios only predict yMax and yMin and are not written out.
			group.recordCount = reader.readUInt16();
			groups[i] = group;

			int yPelHeight;
			short yStartRatio = reader.readInt16();
			short yEndRatio = reader.readInt16();

			// The bit reader starts where the byte reader stopped, and the byte reader later
			// resumes wherever the bit reader ends.
			bitReader.setPosition(reader.getPosition());
			group.heights = (VdmxRecord[])SystemArray.unwrap(SystemArray.createInstance(TypeHelper.typeOf(VdmxRecord.class), group.recordCount));

			int yMax, yMin;
			// Each height is coded relative to the previous height plus one, starting from 8.
			// Deltas 0, 0 and 2 give heights 8, 9 and 12.
			int prevHeight = 8;

			for (int j = 0; j < (int)(group.recordCount & 0xffff); j++)
			{
				int deltaHeight = readRunLength(bitReader);
				int deltaYMax = readRunLength(bitReader);
				int deltaYMin = readRunLength(bitReader);

				yPelHeight = deltaHeight + prevHeight;

				// The extents are predicted from the height, scaled by 1/2048 with 1024 added
				// before dividing. For example, height 8 with yStartRatio 1920 gives (15360 +
				// 1024) / 2048 = 8, and yEndRatio 384 gives yMin -(3072 + 1024) / 2048 = -2. The
				// coded corrections are added after that.
				yMax = TypeHelper.toInt(((double)yPelHeight * yStartRatio + 0x0400) / (double)0x0800);
				yMin = TypeHelper.toInt(-((double)yPelHeight * yEndRatio + 0x0400) / (double)0x0800);
				yMax += deltaYMax;
				yMin += deltaYMin;

				group.heights[j] = new VdmxRecord();
				group.heights[j].ppem = yPelHeight & 0xffff;
				group.heights[j].yMax = (short)yMax;
				group.heights[j].yMin = (short)yMin;

				if (j == 0)
				{
					// startSize and endSize keep only the low 8 bits of the first and last
					// heights, so a height of 300 is stored as 44.
					group.startSize = (byte)(yPelHeight);
				}

				group.endSize = (byte)(yPelHeight);
				prevHeight = yPelHeight + 1;
			}

			reader.setPosition(bitReader.getPosition());
		}

		// Trailing bytes after the last group make the table invalid.
		if (reader.getPosition() != originalTable.length)
		{
			throw new InvalidOperationException("Incorrect length of 'VDMX' table");
		}

		return serialize(version, ratioRanges, offsets, groups);
	}

	private static byte[] serialize(int version, RatioRange[] ratioRanges, int[] offsets, RatioGroup[] groups)
	{
		// The version is checked only here, after all decoding, so a table with any other version
		// is parsed in full before it is rejected.
		if ((int)(version & 0xffff) != 0 && (int)(version & 0xffff) != 1)
			throw new ArgumentException("Version of 'VDMX' table is incorrect");

		// One range, one offset and one group of three records give 6 + 4 + 2 + 4 + 18 = 34 bytes.
		int headerSize = 6;
		int rangesSize = ratioRanges.length * 4;
		int offsetsSize = offsets.length * 2;
		int groupsSize = groups.length * 4;
		int recordsSize = 0;

		for (int i = 0; i < groups.length; i++)
			recordsSize += groups[i].heights.length * 6;

		int size = headerSize + rangesSize + offsetsSize + groupsSize + recordsSize;
		byte[] result = new byte[size];

		BigEndianWriter writer = new BigEndianWriter(result);
		writer.writeUInt16(version);
		writer.writeUInt16((int)(groups.length & 0xffff));
		writer.writeUInt16((int)(ratioRanges.length & 0xffff));

		for (int i = 0; i < (int)(ratioRanges.length); i++)
		{
			RatioRange range = ratioRanges[i].copy();
			writer.writeByte(range.charSet);
			writer.writeByte(range.xRatio);
			writer.writeByte(range.yStartRatio);
			writer.writeByte(range.yEndRatio);
		}

		for (int i = 0; i < (int)(offsets.length); i++)
			writer.writeUInt16(offsets[i]);

		for (int i = 0; i < (int)(groups.length); i++)
		{
			RatioGroup group = groups[i];
			writer.writeUInt16(group.recordCount);
			writer.writeByte(group.startSize);
			writer.writeByte(group.endSize);

			for (int j = 0; j < group.heights.length; j++)
			{
				VdmxRecord record = group.heights[j].copy();
				writer.writeUInt16((int)(record.ppem));
				writer.writeInt16(record.yMax);
				writer.writeInt16(record.yMin);
			}
		}

		return result;
	}

	// Unary-coded magnitude ended by a clear bit, followed (when non-zero) by a sign bit; a clear sign bit means negative.
	private static byte readRunLength(BitReader reader)
	{
		byte value = 0;

		while (reader.readBit() == true)
		{
			value++;
		}

		// Bits 1, 1, 0, 1 give 2; bits 1, 1, 0, 0 give -2; a lone 0 gives 0 and no sign bit is
		// read. The count is a byte, so a run longer than 127 wraps.
		if (value != 0 && reader.readBit() == false)
		{
			value *= -1;
		}

		return value;
	}

	private static class RatioGroup
	{
		/**
		 * SIZE is the 4 bytes each group header takes in the output, the same per-group count
		 * serialize uses. VdmxRecord and RatioRange use 6 and 4 in the same way.
		 */
		public static final int SIZE = 4;

		public int recordCount;
		public byte startSize;
		public byte endSize;

		public VdmxRecord[] heights;
	}

	private static class VdmxRecord extends SerializableBase implements Cloneable
	{
		public static final int SIZE = 6;

		/**
		 * Holds a 16-bit height, masked to 0..65535 when it is built.
		 */
		public int ppem;
		public short yMax;
		public short yMin;

		public VdmxRecord()
		{
		}

		public static boolean areEqual(VdmxRecord value1, VdmxRecord value2)
		{
			return value1.equals(value2);
		}

		public void copyTo(VdmxRecord dest)
		{
			dest.ppem = ppem;
			dest.yMax = yMax;
			dest.yMin = yMin;
		}

		public VdmxRecord copy()
		{
			VdmxRecord value = new VdmxRecord();
			copyTo(value);
			return value;
		}

		public Object clone()
		{
			return this.copy();
		}

		private boolean matches(VdmxRecord other)
		{
			return other.ppem == ppem && other.yMax == yMax && other.yMin == yMin;
		}

		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;

			if (!(obj instanceof VdmxRecord))
				return false;

			return matches((VdmxRecord)obj);
		}

		public int hashCode()
		{
			return super.hashCode();
		}

		@Override
		public Object Clone()
		{
			return this.copy();
		}

		@Override
		public void CloneTo(Object obj)
		{
			copyTo((VdmxRecord)obj);
		}
	}

	private static class RatioRange extends SerializableBase implements Cloneable
	{
		public static final int SIZE = 4;

		public byte charSet;
		public byte xRatio;
		public byte yStartRatio;
		public byte yEndRatio;

		public RatioRange()
		{
		}

		public static boolean areEqual(RatioRange value1, RatioRange value2)
		{
			return value1.equals(value2);
		}

		public void copyTo(RatioRange dest)
		{
			dest.charSet = charSet;
			dest.xRatio = xRatio;
			dest.yStartRatio = yStartRatio;
			dest.yEndRatio = yEndRatio;
		}

		public RatioRange copy()
		{
			RatioRange value = new RatioRange();
			copyTo(value);
			return value;
		}

		public Object clone()
		{
			return this.copy();
		}

		private boolean matches(RatioRange other)
		{
			return other.charSet == charSet && other.xRatio == xRatio && other.yStartRatio == yStartRatio && other.yEndRatio == yEndRatio;
		}

		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;

			if (!(obj instanceof RatioRange))
				return false;

			return matches((RatioRange)obj);
		}

		public int hashCode()
		{
			return super.hashCode();
		}

		@Override
		public Object Clone()
		{
			return this.copy();
		}

		@Override
		public void CloneTo(Object obj)
		{
			copyTo((RatioRange)obj);
		}
	}
}
