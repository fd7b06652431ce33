package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.cff.CffOperand;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.type1.DictOperandReader;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a CFF DICT: each operator (an escaped operator 12 x keyed 1200 + x) with the
 * operands before it.
 */
class CffDict
{

	private final Hashtable2 entries = new Hashtable2();

	CffDict(byte[] data)
	{
		TokenSource source = new TokenSource(data);
		DictOperandReader reader = new DictOperandReader(source);
		List<Object> operands = new ArrayList<Object>();
		while (reader.moveNext())
		{
			switch (reader.operandType())
			{
				case 1:
					operands.add(Integer.valueOf(reader.intOperand()));
					break;
				case 2:
					operands.add(Double.valueOf(reader.realOperand()));
					break;
				default:
					int operator = source.byteAt(reader.getPosition()) & 0xff;
					if (operator == 12 && reader.moveNext())
					{
						operator = 1200 + (source.byteAt(reader.getPosition()) & 0xff);
					}
					this.entries.put(Integer.valueOf(operator), new CffOperand(operands.toArray()));
					operands.clear();
					break;
			}
		}
	}

	/**
	 * Gets the entries, keyed by operator.
	 */
	Hashtable2 getEntries()
	{
		return this.entries;
	}
}
