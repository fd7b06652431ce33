/*
 * Holds one JPEG quantization table: a byte with the precision in its high nibble and the table id
 * in its low nibble, plus 64 values. create scales a base table by a quality percentage.
 * readTables parses a quantization segment from a JpegBitReader, and writeTables emits tables in
 * the same format. Both index the values through ZigZagTable.order, so a table that is read and
 * then written keeps its byte order. Copies share the values array with their source.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.jpeg.common.ZigZagTable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.collections.Generic.List;

public class QuantizationTable extends SerializableBase
{
    private byte precisionAndId;
	private int[] quantValues;
	
	public static QuantizationTable create(byte id, byte[] table, int quality, boolean packed8Bit)
	{
		QuantizationTable qt = new QuantizationTable();
		qt.setId(id);
		qt.setPrecision((byte)0);
		int[] quantValues = new int[64];
		int qvalue = 0;
		
		for (int i=0; i < 64; i++) 
		{
			// Scales with rounding: a base of 16 at quality 50 gives (800+50)/100 = 8. The result
			// is then held between 1 and 255 for packed 8-bit tables, or between 1 and 65535
			// otherwise.
			qvalue = (((table[i] & 0xFF) * quality) + 50) / 100;
			qvalue = (qvalue <= 0) ? 1 : qvalue;

			if (packed8Bit) 
			{
				qvalue = (qvalue > 255) ? 255 : qvalue;
			}
			else 
			{
				qvalue = (qvalue > 65535) ? 65535 : qvalue;
			}
			
			quantValues[i] = qvalue & 0xFFFF;
		}
		qt.quantValues = quantValues;

		return qt;
	}
	
	public static QuantizationTable[] readTables(JpegBitReader jpgStream) {
		List<QuantizationTable> items = new List<QuantizationTable>();
		int[] tmp = new int[]{0};
		jpgStream.readShort(tmp);
		int datalength= tmp[0];
		// The segment length includes its own two bytes. So a length of 67 holds one 8-bit table
		// (1+64 bytes), 131 holds one 16-bit table, and a length of 2 or less yields an empty
		// array.
		int bytescount = 2; //the length integer
		while(bytescount<datalength)
		{
			QuantizationTable cur=new QuantizationTable();
			
			tmp = new int[]{0};
			jpgStream.readByte(tmp);
			bytescount++;
			cur.precisionAndId = (byte)tmp[0];
			int[] qv = new int[64] ;
			// precision 0: 8-bit values, otherwise 16-bit values
			if ((cur.getPrecision()&0xFF)==0)
			{
				for (int i=0;i<64;i++)
				{
					tmp = new int[]{0};
					jpgStream.readByte(tmp);

					int value = tmp[0];
					bytescount++;
					qv[ZigZagTable.order[i]] = value &0xFFFF;
				}
			}
			else
			{
				for (int i=0;i<64;i++)
				{
					tmp = new int[]{0};
					jpgStream.readShort(tmp);

					int value = tmp[0];
					bytescount+=2;
					qv[ZigZagTable.order[i]] = value &0xFFFF;
				}

			}
			cur.quantValues = qv ;
			items.addItem(cur);				
		}
		
		return (QuantizationTable[])items.toArray(new QuantizationTable[0]);
	}
	
	public static void writeTables(JpegOutputStream output, QuantizationTable[] tables)
	{
		// define DQT marker (0xFFDB)
		output.writeByte(-1);
		
        output.writeByte(-37);
		
		int dataLen=2;
		int size=64;
		
		for (QuantizationTable qit: tables ){			
			// Each table adds its id byte plus 64 values of one byte, or two bytes when the
			// precision is 1. Two 8-bit tables give 2+65+65 = 132.
			dataLen+=size * (qit.getPrecision() & 0xFF) + size + 1;
		}
		output.writeShort(dataLen&0xFFFF);
		
		//write data
		for (QuantizationTable qit: tables )
		{
			output.writeByte(qit.precisionAndId);
			// write elements
			int[] qv = qit.quantValues;
			
			if ((qit.getPrecision()&0xFF)==0)
			{
				for (int i = 0; i < size; i++)
				{
					// Only the low 8 bits of each value are written at 8-bit precision.
					output.writeByte((byte)qv[ZigZagTable.order[i]]);
				}
			}
			else			
			{
				for (int i = 0; i < size; i++)
				{
					output.writeShort(qv[ZigZagTable.order[i]]);
				}
			}
				
		}
	}
	
	public byte getPrecisionAndId()
	{
		return precisionAndId;
	}
	
	
	public int[] getValues()
	{
		return quantValues;
	}
	
	
	public byte getPrecision()
	{
		return (byte)((precisionAndId&0xFF) >> 4);
	}
	
	
	public void setPrecision(byte value)
	{
		// ORs the value into the high nibble without clearing it, so it expects that nibble to be
		// zero.
		precisionAndId = (byte)((precisionAndId&0xFF) | (value&0xFF) << 4);
	}
	
	
	public byte getId()
	{
		return (byte)((precisionAndId&0xFF) & 0xF);	
	}
	
	private void setId( byte value)
	{
		precisionAndId = (byte)(((precisionAndId&0xFF) & 0x168) | (value&0xFF));
	}

	public void copyTo(QuantizationTable target) {
		// The values array is shared rather than duplicated, so changing one table's values
		// changes the other's.
		target.precisionAndId = precisionAndId;
		target.quantValues = quantValues;
	}

	public QuantizationTable copy() {
		QuantizationTable r = new QuantizationTable();
		copyTo(r);
		return r;
	}

	private boolean matches(QuantizationTable other)
	{
		// Tables match only when the packed byte and all 64 values are equal.
		return other.precisionAndId == precisionAndId && ObjectUtils.arraysEqual(other.quantValues, quantValues);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof QuantizationTable)) return false;
		return matches((QuantizationTable) obj);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((QuantizationTable) target);
	}
}
