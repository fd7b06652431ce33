/*
 * Concatenates byte blocks into one memory stream while recording the running end offset of each.
 * It then packages the bytes, the offsets and a flag byte into a ChangingElementList.
 */
package com.aspose.drawing.internal.encoding;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.cffdata.ChangingElementList;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

public class OffsetTrackingBuffer
{
    public OffsetTrackingBuffer(byte flag)
    {
        m_buffer = new MemoryStream();
        m_flags = flag;
    }

	final private List<Integer> m_offsets = new List<Integer>();
	final private MemoryStream m_buffer;
	private int m_totalLength = 0;

	private byte m_flags = 0;

	public final void append(byte[] data)
	{
		// The leading 0 is added once, on the first append, so there is one more offset than
		// blocks: appending 3 then 5 bytes gives 0, 3, 8.
		if (m_offsets.size() == 0)
		{
			m_offsets.addItem(0);
		}

		m_buffer.write(data, 0, data.length);

		m_totalLength += data.length;
		m_offsets.addItem(m_totalLength);
	}

	public final ChangingElementList build()
	{
            ChangingElementList list = new ChangingElementList();

            m_buffer.close();

            list.setData(m_buffer.toArray());
            // With no appends the offset list is empty, so max keeps the count at 0 instead of -1.
            list.setCount(Math.max(m_offsets.size() - 1, 0));
            list.setChanges(ArrayUtil.unboxInts(m_offsets.toArray(new Integer[0])));
            list.setFlag(m_flags);
            return list;
	}
}
