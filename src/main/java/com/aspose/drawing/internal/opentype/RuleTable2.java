/*
 * Base for rule tables whose offset is set only when parseAt is called. It also provides the
 * check, used by the rule parsers, that every lookup record's sequence index lies within a rule's
 * input glyph count.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.core.StringExtensions;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;

import java.util.Iterator;
import java.util.List;

public abstract class RuleTable2 extends OpenTypeTable
{
	/**
	 * The offset stays 0 until parseAt sets it; loadTable would reject a table left at 0.
	 */
	RuleTable2()
	{
		super(0L);
	}

	protected static void checkSequenceIndices(List<RuleLookupRecord> rules,
			int glyphCount)
	{
		checkSequenceIndices(com.aspose.drawing.system.collections.Generic.List.fromJava(rules), glyphCount);
	}

	public static void checkSequenceIndices(com.aspose.drawing.system.collections.Generic.List<RuleLookupRecord> rules,
			int glyphCount)
	// Throws exception if a sequence index is not less than glyphCount
	{
		Iterator iterator = rules.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// The index is read as unsigned. With a glyphCount of 3, indices 0 to 2 pass and 3
				// throws; with a glyphCount of 0 the bound is -1, so any index throws.
				if ((((RuleLookupRecord) iterator.next()).getSequenceIndex() & 0xFFFF) > glyphCount - 1)
				{
					throw new OperationException(
							StringExtensions.join(new String[] { "Incorrect sequence index in rule table",
									" exceeds input glyph count" }));
				}
			}
		}
		finally
		{
			// The iterator is disposed if it is Disposable, even when the check throws.
			if (TypeHelper.is(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	public final void parseAt(long newBase, long offset, FontReader reader)
	{
		if (offset == 0)
		{
			throw new OperationException("Trying to load table with zero offset");
		}

		// The sum is taken modulo 2^32 before parse seeks to it; a base of 2000 with an offset of
		// 30 parses at 2030.
		super.offset = (newBase + offset) & 0xFFFFFFFFL;
		parse(reader);
	}

}
