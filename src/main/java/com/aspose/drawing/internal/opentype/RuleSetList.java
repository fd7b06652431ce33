/*
 * Loads rule sets made of SequenceRuleTable entries. parse seeks to this table's offset, reads an
 * offset list and parses one SequenceRuleTable per entry relative to that offset. readList works
 * one level up, building a RuleSetList for each offset it reads from the reader's current
 * position. Elements are cast unchecked to the type parameter, so every stored rule table is a
 * SequenceRuleTable whatever the type argument says.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class RuleSetList<RuleTableType extends RuleTable2> extends OpenTypeTable
{
    RuleSetList(long baseOffset, long relativeOffset)
    {
        super(baseOffset, relativeOffset);
    }

    private final List<RuleTableType> ruleSets = new List<RuleTableType>();
    private Class<? extends RuleTable2> ruleSetClass;

    public final int getCount()
    {
        return ruleSets.size();
    }

    public final RuleTableType getRuleSet(int index)
    {
        return ruleSets.get_Item(index);
    }

    /**
     * The array is typed SequenceRuleTable, matching what parse stores.
     */
    public final SequenceRuleTable[] getRuleSets()
    {
        return ruleSets.toArray(new SequenceRuleTable[0]);
    }


    /**
     * Does not seek: the offset list is read wherever the reader stands, so the caller must
     * position it first.
     */
    public static <RuleTableType2 extends RuleTable2> List<RuleSetList<RuleTableType2>> readList(long baseOffset, FontReader reader, boolean isNullOffsetAllowed)
    {
        List<RuleSetList<RuleTableType2>> rules = new List<RuleSetList<RuleTableType2>>();
        List<Integer> subruleOffsets = OpenTypeTable.readIntegerList(reader);
        for (int i = 0; i < subruleOffsets.size(); i++)
        {
            int offset = subruleOffsets.get_Item(i);
            // When null offsets are allowed, a zero entry becomes a null element so that positions
            // stay aligned with the offset list: offsets [0x10, 0, 0x30] give [set, null, set].
            // Otherwise a zero entry is loaded like any other.
            if (isNullOffsetAllowed)
            {
                if ((offset & 0xFFFF) == 0)
                {
                    rules.addItem(null);
                }
				else
				{
                    rules.addItem(OpenTypeTable.loadTable(new RuleSetList<RuleTableType2>(baseOffset, offset & 0xFFFF), reader));
                }
            }
			else
			{
                rules.addItem(OpenTypeTable.loadTable(new RuleSetList<RuleTableType2>(baseOffset, offset & 0xFFFF), reader));
            }
        }
        return rules;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void parse(FontReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);

        List<Integer> offsets = readIntegerList(reader);
        for (int i = 0; i < offsets.size(); i++)
        {
            RuleTable2 ruleTable = new SequenceRuleTable();
            // Each entry is masked to unsigned 16-bit and used relative to this table's offset.
            ruleTable.parseAt(offset & 0xFFFFFFFFL, offsets.get_Item(i) & 0xFFFF, reader);
            ruleSets.addItem((RuleTableType) ruleTable);
        }
    }

    /**
     * Delegates to readList with the given offset and null policy, then wraps the result as a
     * java.util.List through a raw cast.
     */
    @SuppressWarnings("unchecked")
    protected java.util.List<RuleSetList<com.aspose.drawing.internal.opentype.RuleTable2>> readRuleSetList(Class<RuleTableType> ruleSetClass, long baseOffset, FontReader reader, boolean isNullAllowed)
    {
        List<RuleSetList<com.aspose.drawing.internal.opentype.RuleTable2>> res = (List)readList(baseOffset, reader, isNullAllowed);
        return List.toJava(res);
    }
}
