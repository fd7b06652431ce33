/*
 * Encodes single signed values, one per scan component, as a Huffman size code followed by the
 * value's magnitude bits, and can first build tables from counted frequencies. A counting pass
 * calls initFrequencies, then countBlock or countDc for each value, then buildTables, which makes
 * one table per distinct table id. Before writing, loadTables picks the components' tables from
 * the context's entry list. encodeBlock and encodeDc then write through the bit writer, and flush
 * pushes out pending bits. Tallies and tables are indexed by the component's AC table id, so ids
 * must be 0 to 3.
 */
package com.aspose.drawing.internal.jpeg4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.ImageContext;
import com.aspose.drawing.internal.jpeg2.JpegBitWriter;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class ScanEncoder
{
	private final ImageContext encoderState;
	private final JpegBitWriter rawWriter;
	/**
	 * One 257-entry tally per table id, created by initFrequencies; the last entry is reserved for
	 * buildHuffmanTable.
	 */
	private final long[][] frequencies;
	private final HuffmanTable[] tables;
	public ScanEncoder(ImageContext encoderState, JpegBitWriter rawDataWriter)
	{
		this.frequencies = new long[4][];
		this.tables = new HuffmanTable[4];
		if (encoderState == null)
		{
			throw new ArgumentNullException("encoderState");
		}
		if (rawDataWriter == null)
		{
			throw new ArgumentNullException("rawDataWriter");
		}
		this.encoderState = encoderState;
		this.rawWriter = rawDataWriter;
	}
	private static void countFrequency(short value, long[] freq)
	{
		int val = value;
		if (val < 0)
		{
			val = -val;
		}

		// s is the bit length of the magnitude, its size category. Example: -5 has magnitude 5,
		// which takes three bits, so freq[3] grows by one; 0 counts in freq[0].
		int s = 0;
		while (val != 0)
		{
			s += 1;
			val >>= 1;
		}

		freq[s] += 1;
	}
	public void initFrequencies()
	{
		ScanHeader current = this.encoderState.getCurrent();
		for (int i = 0; i < current.componentIds.length; i++)
		{
			byte tableId = this.encoderState.getFrame().getComponents()[current.componentIds[i]].getAcTableId();
			// An existing tally is kept, so counts from earlier calls are not cleared.
			if (this.frequencies[(int)(tableId & 0xFF)] == null)
			{
				this.frequencies[(int)(tableId & 0xFF)] = (new long[256 + 1]);
			}
		}
	}
	public void countBlock(short[] block)
	{
		ScanHeader scanHeader = this.encoderState.getCurrent();

		// Uses the context's element count, while encodeBlock takes the count as an argument;
		// block must hold at least that many values.
		for (int i = 0; i < this.encoderState.getElementCount(); i++)
		{
			int componentIndex = scanHeader.getComponentCounts()[i];
			ComponentInfo component = this.encoderState.getFrame().getComponents()[componentIndex];
			// The tally must already exist, so initFrequencies has to run first for the scan.
			countFrequency(block[i], this.frequencies[(int)(component.getAcTableId() & (0xFF))]);
		}
	}
	public void countDc(short dcValue)
	{
		// Always counted in the first frame component's tally.
		ComponentInfo component = this.encoderState.getFrame().getComponents()[0];
		countFrequency(dcValue, this.frequencies[(int)(component.getAcTableId() & (0xFF))]);
	}
	public HuffmanTable[] buildTables()
	{
		List<HuffmanTable> tables = new List<HuffmanTable>();
		// Keeps a table from being built twice when several components share one id.
		boolean[] isTableDefined = new boolean[4];
		ScanHeader current = this.encoderState.getCurrent();
		for (int i = 0; i < current.componentIds.length; i++)
		{
			int componentId = current.componentIds[i];

			byte tableId = this.encoderState.getFrame().getComponents()[componentId].getAcTableId();
			if (!isTableDefined[(int)(tableId & (0xFF))])
			{
				// buildHuffmanTable changes the tally it is given, so the counts cannot be reused
				// for a second build.
				HuffmanTable huffmanTable = HuffmanEncoder.buildHuffmanTable(this.frequencies[(int)(tableId & (0xFF))]);
				huffmanTable.setTableClass((byte)0x0);
				huffmanTable.setTableId(tableId);
				tables.addItem(huffmanTable);
				isTableDefined[(int)(tableId & (0xFF))] = true;
			}
		}

		return tables.toArray(new HuffmanTable[0]);
	}
	public void loadTables()
	{
		for (int i = 0; i < this.encoderState.getElementCount(); i++)
		{
			int componentIndex = this.encoderState.getCurrent().getComponentCounts()[i];
			ComponentInfo component = this.encoderState.getFrame().getComponents()[componentIndex];
			Iterator iterator = this.encoderState.getEntryList().getItems().iterator();
			try
			{
				// Take the first table with the component's id
				while (iterator.hasNext())
				{
					HuffmanTable huffmanTable = (HuffmanTable)iterator.next();
					// Null entries are skipped, and both ids are compared as unsigned bytes.
					if (huffmanTable != null && (huffmanTable.getTableId() & (0xFF)) == (component.getAcTableId() & (0xFF)))
					{
						this.tables[(int)(component.getAcTableId() & (0xFF))] = huffmanTable;
						break;
					}
				}
			}
			finally
			{
				// Disposes the iterator, when it supports that, on every exit from the search.
				if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				{
					((Disposable)iterator).dispose();
				}
			}
		}
	}
	public void flush()
	{
		this.rawWriter.flush();
	}
	public final void encodeBlock(short[] block, int elementCount)
	{
		int[] componentCounts = this.encoderState.getCurrent().getComponentCounts();
		ComponentInfo[] components = this.encoderState.getFrame().getComponents();

		for (int i = 0; i < elementCount; i++)
		{
			int componentIndex = componentCounts[i];
			ComponentInfo component = components[componentIndex];
			writeCoefficient(block[i], tables[(int)(component.getAcTableId() & (0xFF))]);
		}
	}
	public void encodeDc(short dcDiff)
	{
		ComponentInfo component = this.encoderState.getFrame().getComponents()[0];
		this.writeCoefficient(dcDiff, this.tables[(int)(component.getAcTableId() & (0xFF))]);
	}
	private void writeCoefficient(short coef, HuffmanTable table)
	{
		int val = (int)coef;

		int coefficient = val;

		if (val < 0)
		{
			val = -val;
			// A negative value is written as value - 1, whose low s bits are the magnitude's bits
			// inverted. Example: -5 gives s = 3 and writes -6, low bits 010, which extend() in
			// HuffmanDecoder turns back into -5.
			coefficient--;
		}

		int s = 0;
		while (val != 0)
		{
			s += 1;
			val >>= 1;
		}

		// The size category selects both the code and its length from the table.
		rawWriter.writeBits(
			table.getValueCodes()[s],
			table.getValueSizes()[s]);

		// Size 0 stands for a zero value and has no extra bits.
		if (s != 0)
		{
			rawWriter.writeBits(coefficient, s);
		}
	}
}
