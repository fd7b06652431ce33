/*
 * Reads the header and the first two indexes of a CFF font, all inside the constructor, so the
 * source must start at the font's first byte. The second index's data is parsed as a dictionary
 * and kept as a CffTopDict, which hasRos queries.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;

class CffFont extends TableWriter
{

	private final CffReader reader;

	private final CffIndex topDictIndex;

	private final CffTopDict topDict;

	CffFont(com.aspose.drawing.internal.encoding2.BinaryReader source)
	{
		CffDict dict;
		this.reader = new CffReader(source);
		// Reads the header's three one-byte fields and then its offset size, leaving the stream at
		// the start of the first index.
		this.readHeader();
		// the first index is skipped
		this.reader.readIndex();
		this.topDictIndex = this.reader.readIndex();
		dict = new CffDict(this.topDictIndex.getData());
		this.topDict = new CffTopDict(dict.getEntries());
	}

	boolean hasRos()
	{
		return this.topDict.getRos() != null;
	}

	private void readHeader()
	{
		this.reader.readCard8();
		this.reader.readCard8();
		this.reader.readCard8();
		this.reader.readOffSize();
	}

	@Override
	void write(com.aspose.drawing.internal.encoding2.BinaryWriter writer)
	{
		// Writing always throws, so this table can be parsed and queried but never serialized.
		throw new NotImplementedException("Not supposed to write CFF yet because no subsetting for CFF is implemented.");
	}
}
