/*
 * Holds one tagged feature's parameter value and the lookup indices it lists, read by parse from
 * the table at offset. parse skips the first 16-bit field and stores the second as featureParams.
 * It then reads a 16-bit count followed by that many 16-bit lookup indices.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.system.collections.Generic.List;

public class FeatureRecord extends TaggedTable
{

    FeatureRecord(long offset, String tag)
    {
        super(offset, tag);
    }

    private int featureParams;
    private final List<Integer> lookupIndices = new List<Integer>();

    public final int getFeatureParams()
    {
        return featureParams;
    }

    /**
     * Builds a new int array on each call, so changes to the result do not reach the record.
     */
    public final int[] getLookupIndices()
    {
        return ArrayUtil.unboxInts(lookupIndices.toArray(new Integer[0]));
    }

    @Override
    public void parse(FontReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);
        reader.readUInt16();
        featureParams = reader.readUInt16();

        int lookupIndexCount = reader.readUInt16();
        lookupIndices.setCapacity(lookupIndexCount & 0xFFFF);

        for (int i = 0; i < (lookupIndexCount & 0xFFFF); i++)
        {
            lookupIndices.addItem(reader.readUInt16());
        }
    }
}
