/*
 * Reassembles object payloads and hands the complete bytes to a type-specific block reader.
 * parseBody takes one of two paths. The continuable path trusts a leading total-size field and
 * keeps appending chunks until that total is met. The plain path appends its bytes to any pending
 * chunks and builds at once. buildObject maps the object type byte to one reader and parses from
 * an in-memory stream. Pending chunks live in the record context's object data map, so one context
 * must be shared across an object's records, and chunks are joined in arrival order.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.blockparsers.ArrayTableReader;
import com.aspose.drawing.internal.blockparsers.BitmapHeaderReader;
import com.aspose.drawing.internal.blockparsers.BrushReader;
import com.aspose.drawing.internal.blockparsers.GroupReader;
import com.aspose.drawing.internal.blockparsers.HeaderReader;
import com.aspose.drawing.internal.blockparsers.ImageTypeReader;
import com.aspose.drawing.internal.blockparsers.LengthPrefixedReader;
import com.aspose.drawing.internal.blockparsers.ObjectListReader;
import com.aspose.drawing.internal.blockparsers.RecordReader;
import com.aspose.drawing.internal.emfplus.VersionedRecord;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.ObjectRecord;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

/**
 * Builds objects that may be split across several records. Partial bytes wait in the context's
 * object data table, keyed by the low 8 bits of the object id, until the declared total size is
 * reached.
 */
public  class ChunkedObjectReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // Read object.
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		// rec exposes the header values used below: continuation flag, data size, object id,
		// object type and the shared context.
		ObjectRecord rec = new ObjectRecord(record[0]);
		BinaryStreamReader br = new BinaryStreamReader(stm);

		byte[] data = null;

		// A continuable body starts with a 4-byte total object size, so the chunk itself is the
		// data size minus 4.
		if (rec.isContinuable())
		{
			rec.setTotalObjectSize(br.readInt());
			// A data size below 4 cannot hold the size field; for example 2 would give a chunk
			// length of -2, so it is rejected before readBytes.
			if (rec.getDataSize() < 4)
			{
				throw new WmfDataException("Object reading error. Invalid object data size.");
			}
			byte[] newData = br.readBytes(rec.getDataSize() - 4);
			rec.setRawBytes(newData);

			// A pending entry under the masked id means earlier chunks exist, and this chunk is
			// appended after them. Ids 3 and 259 both map to key 3.
			if (rec.getContext().getObjectData().containsKey(rec.getObjectId() & 0xFF))
			{
				byte[] oldData = rec.getContext().getObjectData().get_Item(rec.getObjectId() & 0xFF);
				int oldDataLength = oldData.length;
				byte[] outData = new byte[oldData.length + newData.length]; 
				SystemArray.copy(oldData, 0, outData, 0, oldData.length);
				SystemArray.copy(newData, 0, outData, oldDataLength, newData.length);
				// Example: total 10, pending 6 bytes, this chunk 3 bytes. The joined 9 bytes are
				// fewer than 10, so they replace the pending entry and wait. A further 1-byte
				// chunk reaches 10 and builds the object.
				if (outData.length < rec.getTotalObjectSize())
				{
				    // Add data progressively
					rec.getContext().getObjectData().set_Item(rec.getObjectId() & 0xFF, outData);
					record[0] = rec;
					return true;
				}
				else if (outData.length == rec.getTotalObjectSize())
				{
					// All parsed build object
					rec.setObjectData(buildObject(rec.getObjectType(), outData));
					// Remove progressive data
					rec.getContext().getObjectData().removeItemByKey(rec.getObjectId() & 0xFF);
					record[0] = rec;
					return true;
				}
				else
				{
					// Overshooting the declared total is treated as corrupt data; the pending
					// entry stays in the map when this throws.
					throw new WmfDataException("Object reading error. Was read more bytes than the object size.");
				}
			}
			else
			{
				// First chunk for this key: shorter than the total starts a new pending entry, and
				// equal means the whole object fit in one record.
				if (newData.length < rec.getTotalObjectSize())
				{
					// addItem is reached only when containsKey above found no entry for this key.
					rec.getContext().getObjectData().addItem(rec.getObjectId() & 0xFF, newData);
					record[0] = rec;
					return true;
				}
				else if (newData.length == rec.getTotalObjectSize())
				{
					// parse object now
					rec.setObjectData(buildObject(rec.getObjectType(), newData));
					record[0] = rec;
					return true;
				}
				else
				{
					throw new WmfDataException("Object reading error. Was read more bytes than the object size.");
				}
			}
		}
		else
		{
			// A non-continuable body has no size field, so all data-size bytes are payload and
			// count as the final part of any pending object.
			if (rec.getDataSize() < 0)
			{
				throw new WmfDataException("Object reading error. Invalid object data size.");
			}
		    byte[] newData = br.readBytes(rec.getDataSize());

			// Pending chunks are placed in front of this final part and the entry is removed, so
			// the next object with the same masked id starts empty.
			if (rec.getContext().getObjectData().containsKey(rec.getObjectId() & 0xFF))
			{
				byte[] oldData = rec.getContext().getObjectData().get_Item(rec.getObjectId() & 0xFF);
				int oldDataLength = oldData.length;
				data = new byte[oldData.length + newData.length];

				SystemArray.copy(oldData, 0, data, 0, oldData.length);
				SystemArray.copy(newData, 0, data, oldDataLength, newData.length);

				rec.getContext().getObjectData().removeItemByKey(rec.getObjectId() & 0xFF);
			}
			else
			{
				data = newData;
			}

			// No total-size check is made on this path; buildObject receives however many bytes
			// were joined.
			rec.setObjectData(buildObject(rec.getObjectType(), data));
			record[0] = rec;
			return true;
		}
	}

	/**
	 * Parses from a fresh MemoryStream over the assembled bytes, so the chosen reader starts at
	 * offset 0 and sees only this object. Type 0 and any value above 9 throw; the readers for
	 * types 1 and 2 also get the byte length.
	 */
	private VersionedRecord buildObject(byte objectType, byte[] data)
	{
		BinaryStreamReader reader = new BinaryStreamReader(new MemoryStream(data));
		VersionedRecord res;
		switch (objectType)
		{
			case 0:
				throw new WmfDataException("The object is not a valid object.");

			case 1:
				BrushReader brushParser = new BrushReader(data.length);
				res = (VersionedRecord)brushParser.parse(reader);
				break;

			case 2:
			    LengthPrefixedReader penParser = new LengthPrefixedReader(data.length);
				res = (VersionedRecord)penParser.parse(reader);
				break;

			case 3:
				ArrayTableReader path = new ArrayTableReader();
				res = (VersionedRecord)path.parse(reader);
				break;

			case 4:
				GroupReader region = new GroupReader();
				res = (VersionedRecord)region.parse(reader);
				break;

			case 5:
				ImageTypeReader image = new ImageTypeReader();
				res = (VersionedRecord)image.parse(reader);
				break;

			case 6:
				HeaderReader font = new HeaderReader();
				res = (VersionedRecord)font.parse(reader);
				break;

			case 7:
				BitmapHeaderReader stringFormat = new BitmapHeaderReader();
				res = (VersionedRecord)stringFormat.parse(reader);
				break;

			case 8:
				RecordReader imgAttributes = new RecordReader();
				res = (VersionedRecord)imgAttributes.parse(reader);
				break;

			case 9:
				ObjectListReader customLineCap = new ObjectListReader();
				res = (VersionedRecord)customLineCap.parse(reader);
				break;

			default:
				// objectType is a signed byte, so & 0xFF reports (byte)0xF0 as 240 rather than
				// -16.
				throw new WmfDataException("Unknown object type: " + (objectType & 0xFF));
		}

		return res;

	}

}
