package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonttable.HmtxTable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringExtensions;

public final class OpenTypeUtils
{
	/// 
	/// Extracts the bits from UInt16 value located at bits with relative number defined by
	/// <paramref name="offset"/> in packed form and with length defined by <paramref name="length"/>
	/// sign extends depending on a sign of the highest bit in packed value. 
	/// 
	/// Source value.
	/// <param name="offset">Offset in bits.</param>
	/// <param name="length">
	/// Length to be extracted (should be less than 8).
	/// </param>
	/// <returns>Extracted bits as SByte.</returns>
	public static byte extractBits(int value, int offset, int length)
	{
		// typeBits is the width of the packed field. offset counts from its most significant bit,
		// so offset + length must not exceed it.
		int typeBits = TypeHelper.sizeOf(7) * 8;
		int end = offset + length;
		// Low-bit mask of the field width, e.g. length 3 gives 7.
		int mask = TypeHelper.toInt(MathUtil.pow(2.0, length) - 1.0);
		byte bits;
		if (end > typeBits)
		{
			throw new ArgumentException(StringExtensions.format("incorrect arguments Offset={0}, Length = {1} in bit extraction",
				new Object[] {offset, length}));
		}
		else if (end < typeBits)
		{
			// Shifts the field down so its last bit lands at bit 0. With a 16-bit width, offset 4
			// and length 4 shift right by 8. The byte cast keeps only 8 bits, which holds the
			// whole field only while length stays below 8.
			bits = (byte)((byte)((value & 0xffff) >> (typeBits - end)) & mask);
		}
		else
		{
			// A field that ends at the last bit needs no shift.
			bits = (byte)(value & 0xffff & mask);
		}
		// The field's top bit is its sign bit; when it is clear, the raw bits are returned as they
		// are.
		if ((bits & TypeHelper.toInt(MathUtil.pow(2.0, length - 1))) == 0)
		{
			return bits;
		}
		else
		{
			// Two's complement sign extension within length bits. For length 4 and bits 1110 (14),
			// ~14 + 1 masked to 4 bits is 2, so -2 is returned.
			return (byte)(-(byte)((byte)(~bits + 1) & mask));
		}
	}


	/// 
	/// Scales the X and Y offsets.
	/// 
	/// The x.
	/// The y.
	/// The units per em.
	/// The size.
	/// The scaled X.
	/// The scaled Y.
	public static void scaleOffsets(double x, double y, long unitsPerEm, double size, double[] scaledX, double[] scaledY)
	{
		// Design units to size: x = 512, unitsPerEm = 2048, size = 12 gives 3.0. unitsPerEm is
		// read as unsigned 32-bit. Because this is double division, zero yields Infinity or NaN
		// rather than an exception.
		scaledX[0] = x / (unitsPerEm & 0xffffffffL) * size;
		scaledY[0] = y / (unitsPerEm & 0xffffffffL) * size;
	}


	/// 
	/// Scales the value.
	/// 
	/// The value.
	/// The units per em.
	/// The size.
	/// Scaled value.
	public static double scaleValue(double value, long unitsPerEm, double size)
	{
		return value / (unitsPerEm & 0xffffffffL) * size;
	}


	/// 
	/// Check that glyph is a mark which should be ignored during lookup application
	/// or is need continue processing
	/// 
	/// 
	/// The glyph.
	/// The GDEF.
	/// The lookup.
	/// true - when continue processing needed - true.
	public static boolean isMarkIgnored(GlyphKey glyph,
		GlyphDefinitionTable gdef,
		LookupTable lookupTable,
		LookupFlags lookupFlags)
	{
		//check that the glyph is a mark
		if (GlyphDefinitionTable.toGlyphClass(gdef.getGlyphClassDef().getClassOf(glyph)) != 3
			/*GlyphClass.Mark*/)
		{
			// Only glyphs whose GDEF class is 3 (mark) can be skipped; all other glyphs are always
			// processed.
			return false;
		}
		//check are marks ignored by lookup flags
		if (lookupFlags.isIgnoreMarks())
		{
			// IgnoreMarks wins over the filtering set and the attachment type, which are not
			// consulted once it is set.
			return true;
		}
		if (lookupFlags.useMarkFilteringSet())
		{
			//if UseMarkFilteringSet bit set then MarkFilteringSet
			//field provides index in MarkGlyphSets
			if ((lookupTable.getMarkFilteringSet() & 65535) > gdef.getLigCaretList().getCoverages().length - 1)
			{
				throw new OperationException(StringExtensions.format(
					"Incorrect value of MarkFilteringSet field = {0} "
						+ "for lookup type = {1}, when UseMarkFilteringSet bit is true",
					new Object[] {lookupTable.getMarkFilteringSet(), lookupTable.getType()}));
			}
			return !gdef.getLigCaretList().getCoverages()[lookupTable.getMarkFilteringSet() & 65535].
				containsGlyph(glyph);
		}
		else if ((lookupFlags.getMarkAttachmentType() & 255) != 0)
		{
			//check that MarkAttachClassDef table available
			if (gdef.getAttachList() == null)
			{
				throw new OperationException(StringExtensions.format(
					"MarkAttachmentType field = {0} in lookup with type = {1}" +
						" is not zero but Mark Attachment Class Definition table is absent" +
						" in GDEF table", new Object[] {lookupFlags.getMarkAttachmentType(),
					lookupTable.getType()}));
			}
			// With a nonzero attachment type, a mark is skipped when its attachment class differs
			// from that type.
			return gdef.getAttachList().getClassOf(glyph) != (lookupFlags.getMarkAttachmentType() & 255);
		}
		return false;
	}


	/// 
	/// Resolves the anchor offsets.
	/// 
	/// The anchor.
	/// The glyph.
	/// X offset.
	/// Y offset.
	public static void resolveAnchorOffsets(AnchorTable anchor,
		GlyphRun glyph, int[] xOffset, int[] yOffset)
	{
		xOffset[0] = anchor.getXCoordinate();
		yOffset[0] = anchor.getYCoordinate();
		switch (anchor.getFormat())
		{
			case 3:
				// A position of 0 means no device adjustment, so the delta lookup is skipped
				// entirely.
				if ((glyph.getPosition() & 65535) != 0)
				{
					xOffset[0] += anchor.getXDeviceTable().getDelta(glyph.getPosition() & 65535);
				}
				if ((glyph.getLastPosition() & 65535) != 0)
				{
					yOffset[0] += anchor.getYDeviceTable().getDelta(glyph.getLastPosition() & 65535);
				}
				break;
			default:
				break;
		}
	}


	/// 
	/// Adds the values of the value record to the glyph placement.
	/// 
	public static void applyValueRecord(ValueRecord valueRecord,
		GlyphPlacement placement, GlyphRun glyph)
	{
		if ((valueRecord.getValueFormat() & 65535 & ValueRecord.ValueFormat.xPlacementFlag) != 0)
		{
			placement.setXPlacement(placement.getXPlacement() + (short)valueRecord.getXPlacement());
		}
		if ((valueRecord.getValueFormat() & 65535 & ValueRecord.ValueFormat.yPlacementFlag) != 0)
		{
			placement.setYPlacement(placement.getYPlacement() + (short)valueRecord.getYPlacement());
		}
		if ((valueRecord.getValueFormat() & 65535 & ValueRecord.ValueFormat.xAdvanceFlag) != 0)
		{
			placement.setXAdvance(placement.getXAdvance() + (short)valueRecord.getXAdvance());
		}
		if ((valueRecord.getValueFormat() & 65535 & ValueRecord.ValueFormat.yAdvanceFlag) != 0)
		{
			placement.setYAdvance(placement.getYAdvance() + (short)valueRecord.getYAdvance());
		}
		// Device deltas are applied only after the plain values. X deltas use the position, Y
		// deltas the last position, and 0 skips the lookup.
		if ((valueRecord.getValueFormat() & 65535 & ValueRecord.ValueFormat.xPlaDeviceFlag) != 0 && (glyph.getPosition() & 65535) != 0)
		{
			placement.setXPlacement(
				placement.getXPlacement() + valueRecord.getXPlaDevice().getDelta(glyph.getPosition() & 65535));
		}
		if ((valueRecord.getValueFormat() & 65535 & ValueRecord.ValueFormat.yPlaDeviceFlag) != 0 && (glyph.getLastPosition() & 65535) != 0)
		{
			placement.setYPlacement(placement.getYPlacement() +
				valueRecord.getYPlaDevice().getDelta(glyph.getLastPosition() & 65535));
		}
		if ((valueRecord.getValueFormat() & 65535 & ValueRecord.ValueFormat.xAdvDeviceFlag) != 0 && (glyph.getPosition() & 65535) != 0)
		{
			placement.setXAdvance(placement.getXAdvance() + valueRecord.getXAdvDevice().getDelta(glyph.getPosition() & 65535));
		}
		// The literal 0x80 tests bit 7 alone. The byte constant yAdvDeviceFlag is -128, which
		// would sign-extend and also match higher bits.
		if ((valueRecord.getValueFormat() & 65535 & 0x80) != 0 && (glyph.getLastPosition() & 65535) != 0)
		{
			placement.setYAdvance(placement.getYAdvance() + valueRecord.getYAdvDevice().getDelta(glyph.getLastPosition() & 65535));
		}
	}


	/// 
	/// Checks whether the bit with the given index is set in the 32-bit value.
	/// 
	public static boolean isBitSet(long bits, int index)
	{
		// The index is read as unsigned 16-bit, so a negative index such as -1 becomes 65535 and
		// gives false, as do indexes above 31.
		if ((index & 65535) > 32 - 1)
		{
			return false;
		}
		// For index 31, 1 << index is negative and sign-extends when widened, but bits has already
		// been cut to its low 32 bits, so only bit 31 can match.
		return (bits & 0xffffffffL & 1 << index & 0xffffffffL) != 0L;
	}


	/// 
	/// Replaces the horizontal metric of the glyph, keeping its left side bearing.
	/// 
	public static boolean applyVariationDelta(TtfFont font,
		int glyph, double delta)
	{
		if (font.getTtfFont().getHmtxTable() == null)
		{
			return false;
		}
		// Glyphs past the end of the metrics list are left unchanged and report false.
		if (glyph <= font.getTtfFont().getHmtxTable().getHMetrics().size() - 1)
		{
			// of is reached through a typed null reference, which Java allows for a static method.
			// The rounded delta replaces the advance width, not adds to it.
			HmtxTable.HMetric metric = ((HmtxTable.HMetric)null)
				.of(TypeHelper.round(delta), font.getTtfFont().getHmtxTable().getHMetrics().get(glyph).leftSideBearing);
			font.getTtfFont().getHmtxTable().getHMetrics().set(glyph, metric);
			// The table is flagged only after a metric has actually been replaced.
			font.getTtfFont().getHmtxTable().setNewTable(true);
			return true;
		}
		return false;
	}
}
