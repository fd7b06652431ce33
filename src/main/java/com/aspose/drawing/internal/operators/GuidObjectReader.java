/*
 * Parses a record whose body names its payload type by GUID. A frame header and type id are read,
 * then the payload size is bounds-checked and that many bytes are copied. The GUID picks one of
 * eleven block readers to parse the payload. Each reader works on an in-memory stream over the
 * payload, which is disposed afterwards, and its result becomes the record's object value. An
 * unknown GUID or a payload size outside zero to the data size raises WmfDataException.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.blockparsers.BoundsReader;
import com.aspose.drawing.internal.blockparsers.ColorTableReader;
import com.aspose.drawing.internal.blockparsers.ImageFlagReader;
import com.aspose.drawing.internal.blockparsers.IntPairReader;
import com.aspose.drawing.internal.blockparsers.KeyedBlockReader;
import com.aspose.drawing.internal.blockparsers.MatrixReader;
import com.aspose.drawing.internal.blockparsers.PointReader;
import com.aspose.drawing.internal.blockparsers.QuadReader;
import com.aspose.drawing.internal.blockparsers.ShortPairReader2;
import com.aspose.drawing.internal.blockparsers.TripleReader;
import com.aspose.drawing.internal.blockparsers.TripleReader2;
import com.aspose.drawing.internal.emfplus.EmptyRecord;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.guids.FrameHeader;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.records.GuidRecord;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public  class GuidObjectReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{

	/**
	 * Maps GUID text to a position; indexOf's result selects the switch case below, so entry order
	 * must stay in step with the case numbers.
	 */
	private static final StringIndexMap objectGuids = new StringIndexMap(
    	"{633C80A4-1843-482B-9EF2-BE2834C5FDD4}", 
    	"{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}", 
    	"{537E597D-251E-48DA-9664-29CA496B70F8}",
    	"{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}", 
    	"{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}", 
    	"{718F2615-7933-40E3-A511-5F68FE14DD74}", 
    	"{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}", 
    	"{99C354EC-2A31-4F3A-8C34-17A803B33A25}", 
    	"{74D29D05-69A4-4266-9549-3CC52836B632}", 
    	"{63CBF3EE-C526-402C-8F71-62C540BF5142}", 
    	"{1077AF00-2848-4441-9489-44AD4C2D7A2C}");

    @Override
    public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		GuidRecord rec = new GuidRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);
		// Java evaluates arguments left to right, so the header is read as a long, two unsigned
		// shorts, then the GUID bytes, in that order.
		rec.setHeader(new FrameHeader(br.readLong(), br.readUShort(), br.readUShort(), br.readGuidBytes()));
		rec.setTypeId(br.readLong());
		long payloadSize = rec.getPayloadSize();
		// Example: a payload size of 40 in a record whose data size is 32 is rejected here, as is
		// any negative size.
		if (payloadSize < 0 || payloadSize > rec.getDataSize())
		{
			throw new WmfDataException("Object reading error. Invalid payload size.");
		}
		// The check above keeps the size within the record's data size before it is narrowed to
		// int.
		rec.setData(br.readBytes((int) payloadSize));

		SizedRecord s = null;
		// Sub-readers read from a separate stream over the payload bytes, so their reads stop at
		// the payload's end.
		BinaryStreamReader brO = new BinaryStreamReader(new MemoryStream(rec.getData()));
		try
        {
			// The lookup uses the GUID's string form, so it must match the table's braced
			// upper-case text; any index outside 0 to 10 reaches the default case.
			switch (objectGuids.indexOf(rec.getGuid().toString()))
        	{
        		case 0:// "{633C80A4-1843-482B-9EF2-BE2834C5FDD4}"
        			s = new ImageFlagReader().parse(brO);
        			break;
        		case 1:// "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}"
        			s = new IntPairReader().parse(brO);
        			break;
        		case 2:// "{537E597D-251E-48DA-9664-29CA496B70F8}"
        			s = new TripleReader2().parse(brO);
        			break;
        		case 3:// "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}"
        			s = new BoundsReader().parse(brO);
        			break;
        		case 4:// "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}"
        			s = new ColorTableReader().parse(brO);
        			break;
        		case 5:// "{718F2615-7933-40E3-A511-5F68FE14DD74}"
        			s = new MatrixReader().parse(brO);
        			break;
        		case 6:// "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}"
        			s = new TripleReader().parse(brO);
        			break;
        		case 7:// "{99C354EC-2A31-4F3A-8C34-17A803B33A25}"
        			s = new QuadReader().parse(brO);
        			break;
        		case 8:// "{74D29D05-69A4-4266-9549-3CC52836B632}"
        			s = new KeyedBlockReader().parse(brO);
        			break;
        		case 9:// "{63CBF3EE-C526-402C-8F71-62C540BF5142}"
        			s = new PointReader().parse(brO);
        			break;
        		case 10:// "{1077AF00-2848-4441-9489-44AD4C2D7A2C}"
        			s = new ShortPairReader2().parse(brO);
        			break;
        		default:
        			throw new WmfDataException(
        			    StringFormatter.format(
        			    new String[]
        			    {
        			        "Unknown ObjectGuid: "
        			        , rec.getGuid().toString()
        			    }));
        	}
        }
         finally
        {
			// The finally block disposes the payload reader even when a block reader or the
			// default case throws.
			if (brO != null)
				brO.dispose();
        }
		
		// The cast throws ClassCastException unless the chosen reader returned an effect parameter
		// object (an EmptyRecord subclass).
		rec.setObjectValue((EmptyRecord)s);
		// The typed record is returned to the caller through record[0].
		record[0] = rec;
		return true;
	}
}
