/*
 * Represents a class-based contextual substitution subtable (lookup type 5, format 2) read from a
 * font stream. parse starts two bytes past the subtable start, skipping the format field that
 * SubtableListReader has already read. It then reads the coverage and class-definition offsets and
 * the rule-set list, and finally loads both tables relative to the subtable start. The getters
 * return whatever parse stored, so they need parse to have run first.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class ContextSubstFormat2 extends LookupSubtable
{
	public final CoverageTable getCoverage()
	{
		return this.coverage;
	}


	public final ClassDefTable2 getClassDef()
	{
		return this.classDef;
	}


	public final int getRuleSetCount()
	{
		return this.ruleSets.size();
	}


	public final RuleSetList<SequenceRuleTable> getRuleSet(int index)
	{
		return this.ruleSets.get_Item(index);
	}

	public final RuleSetList<SequenceRuleTable>[] getRuleSets()
	{
		// A generic array cannot be created directly, so a raw RuleSetList array is cast to the
		// element type for toArray.
		return this.ruleSets.toArray((RuleSetList<SequenceRuleTable>[]) new RuleSetList[0]);
	}

	private CoverageTable coverage;
	private ClassDefTable2 classDef;
	/**
	 * Null until parse assigns it, so getRuleSetCount, getRuleSet and getRuleSets need parse to
	 * have run first.
	 */
	private List<RuleSetList<SequenceRuleTable>> ruleSets;

	ContextSubstFormat2(long offset, int subFormat)
	{
		super(offset, subFormat);
	}


	@Override
	public String getFormatName()
	{
		return "Context substitution Format2";
	}


	@Override
	public void parse(FontReader reader)
	{
		// Offset is treated as unsigned 32-bit; with offset 0x100 the reader must sit at 0x102,
		// and it seeks only when it is elsewhere.
		if (reader.getPosition() != ((offset & 0xffffffffL) + 2L & 0xffffffffL))
		{
			reader.seek((offset & 0xffffffffL) + 2L & 0xffffffffL);
		}
		// Only the low 16 bits are kept, giving an unsigned offset from the subtable start.
		int coverageOffset = reader.readInt() & 65535;
		int classDefOffset = reader.readInt() & 65535;
		// The rule-set list is read while the reader is still just after the two offsets, before
		// loading the other tables can move it.
		ruleSets = RuleSetList.readList(offset & 0xffffffffL, reader, true);
		this.coverage = loadTable(new CoverageTable(offset & 0xffffffffL, coverageOffset), reader);
		this.classDef = loadTable(new ClassDefTable2(offset & 0xffffffffL, classDefOffset), reader);
	}
}
