/*
 * Parses a format 3 chained context positioning subtable, where each backtrack, input and
 * lookahead position has its own coverage table. parse reads the three offset lists, the lookup
 * record count and the records. It passes the records to the sequence check, and only then loads
 * the coverage tables, each built from the subtable offset and its own offset.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

/// GPOS Chain context positioning Format 3
public class ChainContextPosFormat3 extends LookupSubtable 
{
	/**
	 * Filled by parse from the input offset list; getInputCoverages returns it.
	 */
	protected List<CoverageTable> backtrackCoverages;
	/**
	 * Filled from the backtrack offset list; getInputCoverageList returns it.
	 */
	protected List<CoverageTable> inputCoverages;
	/**
	 * Filled from the lookahead offset list.
	 */
	protected List<CoverageTable> lookaheadCoverages;
	protected List<RuleLookupRecord> lookupRecords;

	ChainContextPosFormat3(long offset, int format)
	{
		super(offset, format);
		this.backtrackCoverages = new List<CoverageTable>();
		this.inputCoverages = new List<CoverageTable>();
		this.lookaheadCoverages = new List<CoverageTable>();
		this.lookupRecords = new List<RuleLookupRecord>();
	}

	/// Gets input coverage tables
	/// @return List
	public final java.util.List<CoverageTable> getBacktrackCoverages()
	{
		// Yields the input coverage tables.
		return List.toJava(this.getInputCoverages());
	}

	public final List<CoverageTable> getInputCoverages()
	{
		return this.backtrackCoverages;
	}

	/// Gets backtrack coverage tables
	/// @return List
	public final java.util.List<CoverageTable> getLookaheadCoverages()
	{
		// Yields the backtrack coverage tables.
		return List.toJava(this.getInputCoverageList());
	}

	public final List<CoverageTable> getInputCoverageList()
	{
		return this.inputCoverages;
	}

	/// List with lookahead coverage tables
	/// @return List
	public final java.util.List<CoverageTable> getLookaheadCoverageList()
	{
		// Yields the lookahead coverage tables.
		return List.toJava(this.getBacktrackCoverageList());
	}

	public final List<CoverageTable> getBacktrackCoverageList()
	{
		return this.lookaheadCoverages;
	}

	/// Count of lookup records
	/// @return Int value
	public final int getLookupRecordCount()
	{
		return this.lookupRecords.size();
	}

	public final RuleLookupRecord getLookupRecord(int index)
	{
		return this.lookupRecords.get_Item(index);
	}

	public final RuleLookupRecord[] getLookupRecords()
	{
		return this.lookupRecords.toArray(new RuleLookupRecord[0]);
	}

	// <inheritdoc/>
	@Override
	public String getFormatName()
	{
		return "Chain context positioning Format 3";
	}

	@Override
	public void parse(FontReader reader)
	{
		// Skips the 16-bit format field: a subtable at 0x100 is read from 0x102.
		if (reader.getPosition() != ((this.offset & 0xffffffffL) + 2 & 0xffffffffL))
		{
			reader.seek((this.offset & 0xffffffffL) + 2 & 0xffffffffL);
		}

		List<Integer> backTrackList = this.readIntegerList(reader);
		List<Integer> inputList = this.readIntegerList(reader);
		List<Integer> lookaheadList = this.readIntegerList(reader);
		int substitutionCount = reader.readUInt16();
		// A count of 0xFFFF is rejected with IndexRangeException before any record is read.
		if (substitutionCount == 0xffff)
		{
			throw new IndexRangeException(StringFormatter.format("Incorrect number of Lookup records in {0} subtable",
					new Object[] { this.getFormatName() }));
		}

		for (int i = 0; i < (substitutionCount & 0xffff); i++)
		{
			// Arguments are evaluated left to right, so the two values are taken in stored order.
			this.lookupRecords.addItem(new RuleLookupRecord(reader.readUInt16(), reader.readUInt16()));
		}

		// The records go with the input length to RuleTable2.checkSequenceIndices before any
		// coverage table is loaded.
		RuleTable2.checkSequenceIndices(this.lookupRecords, inputList.size());
		// The loop variable shadows the offset field, so the subtable start is named this.offset.
		for (int offset : inputList)
		{
			this.getInputCoverages().addItem(OpenTypeTable.loadTable(new CoverageTable((this.offset & 0xffffffffL), offset & 0xffff), reader));
		}

		for (int locationItem : backTrackList)
		{
			this.getInputCoverageList().addItem(OpenTypeTable.loadTable(new CoverageTable((this.offset & 0xffffffffL), locationItem & 0xffff), reader));
		}

		for (int lookupItem : lookaheadList)
		{
			this.getBacktrackCoverageList().addItem(OpenTypeTable.loadTable(new CoverageTable((this.offset & 0xffffffffL), lookupItem & 0xffff), reader));
		}
	}
}
