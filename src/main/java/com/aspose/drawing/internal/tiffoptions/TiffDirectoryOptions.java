/*
 * Holds an array of Huffman tables, an array of quantization tables and an integer count as plain
 * properties on top of RenderContext. Setters store the given array references directly, and
 * nothing ties count to either array's length.
 */
package com.aspose.drawing.internal.tiffoptions;

import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.QuantizationTable;

public class TiffDirectoryOptions extends RenderContext
{
    private HuffmanTable[] entries;
    private QuantizationTable[] fields;
    private int count;

	public HuffmanTable[] getEntries()
	{
		return this.entries;
	}

	public void setEntries(HuffmanTable[] value)
	{
		this.entries = value;
	}

	public QuantizationTable[] getFields()
	{
		return this.fields;
	}

	public void setFields(QuantizationTable[] value)
	{
		this.fields = value;
	}

	public int getCount()
	{
		return this.count;
	}

	public void setCount(int value)
	{
		this.count = value;
	}
}
