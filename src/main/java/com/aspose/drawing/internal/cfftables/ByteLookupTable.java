package com.aspose.drawing.internal.cfftables;

/** 
 Represents a lookup table that translates code page characters.
*/
public abstract class ByteLookupTable
{
	protected int[] table = new int[256];

	/** 
	 Translates a byte using the table.
	 
	 @param value Byte to search.
	 @return The table entry for the unsigned byte value.
	*/
	public final int lookup(byte value)
	{
		return this.table[value &255];
	}

	/** 
	 Fills the table with the CFF string id (SID) of each glyph name, in order; a name that is
	 no standard string, .notdef or a missing entry gives 0.
	 
	 @param names Glyph names, at most 256.
	*/
	protected final void fillStandardSids(String[] names)
	{
		java.util.Map<String, Integer> sids = new java.util.HashMap<String, Integer>();
		String[] strings = com.aspose.drawing.internal.font.CffCharacterMap.getStandardStrings();
		for (int sid = 0; sid < strings.length; sid++)
		{
			sids.put(strings[sid], sid);
		}
		for (int i = 0; i < names.length && i < this.table.length; i++)
		{
			Integer sid = names[i] == null ? null : sids.get(names[i]);
			this.table[i] = sid == null ? 0 : sid;
		}
	}

	/** 
	 Gets the glyph names of a predefined CFF expert charset: .notdef, then the names of the
	 Expert encoding in code order, leaving out the small capitals when only the subset is asked.
	 
	 @param subset True for the Expert Subset charset, false for the Expert charset.
	 @return The glyph names, by glyph index.
	*/
	protected static String[] expertCharsetNames(boolean subset)
	{
		java.util.List<String> names = new java.util.ArrayList<String>();
		names.add(".notdef");
		for (String name : com.aspose.drawing.internal.cff.ArrayFactory.getExpertEncoding())
		{
			if (!".notdef".equals(name) && !(subset && name.endsWith("small")))
			{
				names.add(name);
			}
		}
		return names.toArray(new String[0]);
	}
}
