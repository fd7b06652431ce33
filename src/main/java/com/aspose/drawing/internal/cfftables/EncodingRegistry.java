/*
 * Gives one shared registry of the five predefined CFF lookup tables. Each getter creates its
 * table on first call and caches it, so later calls return the same object. EncodingReader uses
 * the Standard, Expert and ExpertSubset tables, and CharsetReader uses the IsoAdobe and Symbol
 * tables.
 */
package com.aspose.drawing.internal.cfftables;

/** 
 Represents a encoding registry.
*/
public class EncodingRegistry
{
	/** 
	 Stores singleton Instance.
	*/
	private static final EncodingRegistry INSTANCE = new EncodingRegistry();

	/** 
	 Gets singleton Instance from EncodingRegistry.
	*/
	public static EncodingRegistry getInstance()
	{
		// Created once when the class loads, so every caller shares it.
		return INSTANCE;
	}

	/**
	 * Each table field stays null until its getter first runs.
	 */
	private com.aspose.drawing.internal.encodingtables.StandardEncodingTable standard;
	private com.aspose.drawing.internal.encodingtables.ExpertEncodingTable expert;
	private com.aspose.drawing.internal.encodingtables.ExpertSubsetEncodingTable expertSubset;
	private com.aspose.drawing.internal.charsettables.IsoAdobeCharsetTable isoAdobe;
	private com.aspose.drawing.internal.charsettables.SymbolCharsetTable symbol;

	/** 
	 Gets the standard.
	*/
	public final com.aspose.drawing.internal.encodingtables.StandardEncodingTable getStandard()
	{
		if (this.standard == null)
		{
			this.standard = new com.aspose.drawing.internal.encodingtables.StandardEncodingTable();
		}
		return this.standard;
	}

	/** 
	 Gets the expert.
	*/
	public final com.aspose.drawing.internal.encodingtables.ExpertEncodingTable getExpert()
	{
		if (this.expert == null)
		{
			// EncodingReader selects this table for encoding offset 2.
			this.expert = new com.aspose.drawing.internal.encodingtables.ExpertEncodingTable();
		}
		return this.expert;
	}

	/** 
	 Gets the expert subset.
	*/
	public final com.aspose.drawing.internal.encodingtables.ExpertSubsetEncodingTable getExpertSubset()
	{
		if (this.expertSubset == null)
		{
			// EncodingReader selects this table for encoding offset 0.
			this.expertSubset = new com.aspose.drawing.internal.encodingtables.ExpertSubsetEncodingTable();
		}
		return this.expertSubset;
	}

	/** 
	 Gets the iso adobe.
	*/
	public final com.aspose.drawing.internal.charsettables.IsoAdobeCharsetTable getIsoAdobe()
	{
		if (this.isoAdobe == null)
		{
			// CharsetReader selects this table for charset offset 1.
			this.isoAdobe = new com.aspose.drawing.internal.charsettables.IsoAdobeCharsetTable();
		}
		return this.isoAdobe;
	}

	/** 
	 Gets the symbol.
	*/
	public final com.aspose.drawing.internal.charsettables.SymbolCharsetTable getSymbol()
	{
		if (this.symbol == null)
		{
			// CharsetReader selects this table for charset offset 0.
			this.symbol = new com.aspose.drawing.internal.charsettables.SymbolCharsetTable();
		}
		return this.symbol;
	}
}
