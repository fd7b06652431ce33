package com.aspose.drawing.internal.cffreading;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.cffdata.ChangingElementList;

/** 
 Reads and prepares CFF indexes.
*/
public class CffIndexReader
{
	/** 
	 CFF data reader.
	*/
	private final CffDataReader reader;

	/** 
	 Initializes new instance of CffIndexReader class.
	 
	 @param reader Object of data reader.
	*/
	public CffIndexReader(CffDataReader reader)
	{
		this.reader = reader;
	}

	/** 
	 Reads an index into the given element list.
	 
	 @param elements A changing elements.
	*/
	public final void readIndex(ChangingElementList elements)
	{
		elements.setStartOffset(this.reader.getPosition());
		elements.setCount(this.reader.readCount() & 65535);

		if (elements.getCount() > 0)
		{
			elements.setFlag(this.reader.readCard8());
			elements.setChanges(new int[elements.getCount() + 1]);

			for (int i = 0; i <= elements.getCount(); i++)
			{
				elements.getChanges()[i] = this.reader.readVariable(elements.getFlag() & 255);
			}
			//Read really data
			int dataSize = elements.getChanges()[elements.getChanges().length - 1] - 1;
			if (dataSize < 0 || dataSize > this.reader.getLength() - this.reader.getPosition())
			{
				throw new EndOfStreamException();
			}
			elements.setData(new byte[dataSize]);
			for (int i = 0; i < elements.getData().length; i++)
			{
				elements.getData()[i] = this.reader.readByte();
			}
		}

		elements.setEndOffset(this.reader.getPosition() - 1L);
	}
}
