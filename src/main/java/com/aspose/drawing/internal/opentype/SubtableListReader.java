/*
 * Builds a lookup's subtables from a list of offsets. For each offset it seeks to the lookup start
 * plus that offset, reads the format field, and chooses a subtable class by lookup type and
 * format. loadSubtable then reads the subtable, and the result is appended in offset order. Type
 * and format pairs that have no dedicated class get an UnsupportedLookupSubtable, so each offset
 * adds exactly one entry.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.lookups.SingleSubstitutionFormat1Subtable;
import com.aspose.drawing.system.collections.Generic.List;

public class SubtableListReader extends LookupTable
{
	/// 
	/// Reads the subtable list.
	/// 
	/// The offsets.
	/// The reader.
	@Override
	protected void readSubtables(java.util.List<Integer> offsets, FontReader reader)
	{
		// Converts the java.util list and hands it to the overload that does the reading.
		readSubtables(List.fromJava(offsets), reader);
	}



	@Override
	public void readSubtables(List<Integer> offsets, FontReader reader)
	{
		for (int i = 0; i < offsets.size(); i++)
		{
			// Offsets are unsigned 16-bit and relative to the lookup: lookup offset 0x200 with
			// entry 0x10 seeks to 0x210.
			long offset = (this.offset & 0xffffffffL) + (offsets.get_Item(i).intValue() & 65535) & 0xffffffffL;
			reader.seek(offset);
			// Reading the format here leaves each subtable's parse to start at its offset plus 2.
			int format = reader.readInt() & 65535;
			switch (this.type)
			{
				case 1:
					if (format == 1)
					{
						this.subtables.addItem(loadSubtable(new SingleSubstitutionFormat1Subtable(offset, format), reader));//Format1
					}
					else if (format == 2)
					{
						this.subtables.addItem(loadSubtable(new SingleSubstFormat2(offset, format), reader));//Format2
					}
					else
					{
						this.subtables.addItem(loadSubtable(new UnsupportedLookupSubtable(offset, format), reader));
					}
					break;
				// Types 3 and 4 use one class for any format.
				case 3:
					this.subtables.addItem(loadSubtable(new AlternateSubstitution(offset, format), reader));
					break;
				case 4:
					this.subtables.addItem(loadSubtable(new LigatureSubstitution(offset, format), reader)); //Ligature
					break;
				// Only format 2 of type 5 has its own class.
				case 5:
					if (format == 2)
					{
						this.subtables.addItem(loadSubtable(new ContextSubstFormat2(offset, format), reader));
					}
					else
					{
						this.subtables.addItem(loadSubtable(new UnsupportedLookupSubtable(offset, format), reader));
					}
					break;
				case 6:
					switch (format)
					{
						case 2:
							this.subtables.addItem(loadSubtable(new ChainContextFormat2(offset, format), reader));
							break;
						case 3:
							this.subtables.addItem(loadSubtable(new ChainContextFormat3(offset, format), reader));
							break;
						default:
							this.subtables.addItem(loadSubtable(new UnsupportedLookupSubtable(offset, format), reader));
							break;
					}
					break;
				// Any lookup type not listed above, such as 2 or 7, is kept only as unsupported.
				default:
					this.subtables.addItem(loadSubtable(new UnsupportedLookupSubtable(offset, format), reader));
					break;
			}
		}
	}
}
