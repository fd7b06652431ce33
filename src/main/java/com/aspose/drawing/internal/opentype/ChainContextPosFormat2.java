package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

/// Chain Context Positioning subtable. Format 2: Glyph context table
public class ChainContextPosFormat2 extends LookupSubtable 
{
	protected CoverageTable classDef;
	protected ClassDefTable2 backtrackClassDef = null;
	protected ClassDefTable2 inputClassDef;
	protected ClassDefTable2 lookaheadClassDef = null;
	protected List<RuleSet> ruleSets;

	ChainContextPosFormat2(long offset, int format)
	{
		super(offset, format);
		this.ruleSets = new List<RuleSet>();
	}

	/// Gets coverage table for source glyphs
	/// @return CoverageTable object
	public final CoverageTable getClassDef()
	{
		return this.classDef;
	}

	/// Class definition table for back trace sequence
	/// @return ClassDefTable2 object
	public final ClassDefTable2 getBacktrackClassDef()
	{
		return this.backtrackClassDef;
	}

	/// Gets input glyph classes
	/// @return ClassDefTable2 object
	public final ClassDefTable2 getInputClassDef()
	{
		return this.inputClassDef;
	}

	/// Gets lookahead glyph classes
	/// @return ClassDefTable2 object
	public final ClassDefTable2 getLookaheadClassDef()
	{
		return this.lookaheadClassDef;
	}

	/// Gets count of rules sets for context matching
	/// @return Count of rule sets in LookupSubtable structure for Chain Context Positioning Format 2
	public final int getRuleSetCount()
	{
		return this.ruleSets.size();
	}

	/// Gets rule set by format index
	/// @param ruleSetIndex Format table index
	/// @return Rule set for context matching
	public final RuleSet getRuleSet(int ruleSetIndex)
	{
		return this.ruleSets.get_Item(ruleSetIndex);
	}

	/// Gets rule set for Chain Context Positioning Format 2 context matching
	/// @return Array of objects
	public final RuleSet[] getRuleSets()
	{
		return this.ruleSets.toArray(new RuleSet[0]);
	}

	// <inheritdoc/>
	@Override
	public String getFormatName()
	{
		return "Chain context positioning Format 2";
	}

	@Override
	public void parse(FontReader reader)
	{
		// The reader is moved past the 2-byte format field only when it is not already there.
		if (reader.getPosition() != ((this.offset & 0xffffffffL) + 2 & 0xffffffffL))
		{
			reader.seek((this.offset & 0xffffffffL) + 2 & 0xffffffffL);
		}

		// The header order is the coverage offset, then the backtrack, input and lookahead class
		// definition offsets, then the list of rule set offsets.
		int coverageOffset = reader.readUInt16();
		int backtrackOffset = reader.readUInt16();
		int inputOffset = reader.readUInt16();
		int lookaheadOffset = reader.readUInt16();
		List<Integer> ruleSetCount = this.readIntegerList(reader);
		// Coverage and input class definitions are always loaded. Backtrack and lookahead
		// definitions are loaded only for nonzero offsets and stay null otherwise.
		this.classDef = OpenTypeTable.loadTable(new CoverageTable(this.offset & 0xffffffffL, coverageOffset & 0xffff), reader);
		if ((backtrackOffset & 0xffff) != 0)
		{
			this.backtrackClassDef = OpenTypeTable.loadTable(new ClassDefTable2(this.offset & 0xffffffffL, backtrackOffset & 0xffff), reader);
		}

		this.inputClassDef = OpenTypeTable.loadTable(new ClassDefTable2(this.offset & 0xffffffffL, inputOffset & 0xffff), reader);
		if ((lookaheadOffset & 0xffff) != 0)
		{
			this.lookaheadClassDef = OpenTypeTable.loadTable(new ClassDefTable2(this.offset & 0xffffffffL, lookaheadOffset & 0xffff), reader);
		}

		for (int i = 0; i < ruleSetCount.size(); i++)
		{
			// A zero offset stores null, so a rule set's position in the list still matches its
			// class number. getRuleSet may therefore return null.
			if ((ruleSetCount.get_Item(i) & 0xffff) == 0)
			{
				this.ruleSets.addItem(null);
			}
			else
			{
				// Rule set offsets are relative to the start of this subtable, and the sum is kept
				// within unsigned 32 bits.
				this.ruleSets.addItem(OpenTypeTable.loadTable(new RuleSet((this.offset & 0xffffffffL) + (ruleSetCount.get_Item(i) & 0xffff) & 0xffffffffL), reader));
			}
		}
	}
}
