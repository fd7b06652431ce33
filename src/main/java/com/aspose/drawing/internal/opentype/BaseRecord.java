/*
 * Holds the anchors of one base glyph, one per mark class, and loads them while it is constructed.
 * It first checks that the offset list has exactly classCount entries. It then parses an
 * AnchorTable at the base offset plus each 16-bit offset, using the shared reader. The
 * java.util.List constructor converts its argument and delegates to the same path.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.core.StringExtensions;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class BaseRecord
{
	private final int classCount;
	private final List<AnchorTable> anchors = new List<AnchorTable>();
    
	private final long baseOffset;

	protected BaseRecord(long offset, int classCount, java.util.List<Integer> anchorOffsets, FontReader reader)
	{
		this(offset, classCount, List.fromJava(anchorOffsets), reader);
	}

    BaseRecord(long offset, int classCount, List<Integer> anchorOffsets, FontReader reader)
    {
        this.classCount = classCount;
       
        // A length mismatch throws before any anchor is read, so getAnchor(i) is valid for every i
        // below classCount.
        if (classCount != anchorOffsets.size())
        {
            throw new OperationException(StringExtensions.format(
                    StringExtensions.join(new String[] {
                            "array of anchor offsets has incorrect length = {0} ",
                            "when ClassCount for this array = {1}" }),
                    new Object[] { anchorOffsets.size(), classCount }));
        }
        
        this.baseOffset = offset & 0xFFFFFFFFL;

        for (int i = 0; i < classCount; i++)
        {
            // The mask treats the stored offset as unsigned 16-bit; a base of 500 with an offset
            // of 40 loads an anchor at 540.
            anchors.addItem(OpenTypeTable.loadTable(new AnchorTable(offset + ((int) anchorOffsets.get_Item(i) & 0xFFFF)), reader));
        }
        
    }

	public final int getClassCount()
	{
		return classCount;
	}

	public final AnchorTable getAnchor(int i)
	{
		return anchors.get_Item(i);
	}
}
