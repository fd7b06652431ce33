/*
 * Holds an ordered list of EMF+ records plus two integer-keyed dictionaries, one of
 * VersionedRecord objects and one of raw byte arrays. Each getter returns the field itself, so
 * callers fill and read the same shared collections.
 */
package com.aspose.drawing.internal.metafile2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.HeaderRecord;
import com.aspose.drawing.internal.emfplus.VersionedRecord;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

public final class MetafileRecordCache
{
	private final List<EmfPlusRecord> records = new List<EmfPlusRecord>();
	private final Dictionary<Integer, VersionedRecord> objects = new Dictionary<Integer, VersionedRecord>();
	private final Dictionary<Integer, byte[]> objectData = new Dictionary<Integer, byte[]>();

	public HeaderRecord getFirstRecord()
	{
		if (this.records != null && this.records.size() > 0)
		{
			// Element 0 is taken as the header and passed through TypeHelper.as with HeaderRecord;
			// an empty list yields null.
			return TypeHelper.as(this.records.get_Item(0), HeaderRecord.class);
		}
		return null;
	}

	public List<EmfPlusRecord> getRecords()
	{
		return this.records;
	}

	public Dictionary<Integer, VersionedRecord> getObjects()
	{
		return objects;
	}

	public Dictionary<Integer, byte[]> getObjectData()
	{
		return objectData;
	}

	public MetafileRecordCache()
	{
	}
}
