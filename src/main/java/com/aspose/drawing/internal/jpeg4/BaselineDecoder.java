/*
 * Decodes single signed values, one per scan component, from a Huffman-coded bit stream. Each
 * value is a Huffman-coded size category followed by that many raw bits, the layout that
 * ScanEncoder.writeCoefficient writes. reset() must run before decodeDc or decodeAc, because it
 * fills the table slots for the scan's components and starts a fresh bit state. Both decode
 * methods then share that bit state through decodeOne. Block-level decoding through decodeBlock is
 * not supported.
 */
package com.aspose.drawing.internal.jpeg4;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.DecodingContext;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Iterator;

public class BaselineDecoder extends HuffmanDecoder
{
	/**
	 * Indexed by the component's AC table id, so ids must stay below 10; only reset() fills the
	 * slots.
	 */
	private final HuffmanTable[] tables;
	private HuffmanDecoder.BitState bitState;
	public BaselineDecoder(DecodingContext ds)
	{
		super(ds);
		this.tables = new HuffmanTable[10];
		this.bitState = new HuffmanDecoder.BitState();
	}
	@Override
	public int decodeBlock(short[][] block)
	{
		throw new NotSupportedException();
	}
	@Override
	public void reset()
	{
		int stepCount = decoderState.getOutput().getStepCount();
		for (int i = 0; i < stepCount; i++)
		{
			int componentIndex = this.getDecoderState().getOutput().getComponentCounts()[i];
			ComponentInfo component = decoderState.getFrame().getComponents()[componentIndex];
			Iterator iterator = decoderState.getEntries().getItems().iterator();
			try
			{
				// Take the first table with the component's id
				while (iterator.hasNext())
				{
					HuffmanTable table = (HuffmanTable)iterator.next();
					// Both ids are compared as unsigned bytes.
					if ((table.getTableId() & (0xFF)) == (component.getAcTableId() & (0xFF)))
					{
						this.tables[(int)(component.getAcTableId() & (0xFF))] = table;
						break;
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				{
					((Disposable)iterator).dispose();
				}
			}
		}

		// Discards any bits left in the buffer from earlier decoding.
		this.bitState = new HuffmanDecoder.BitState();
	}
	public boolean decodeDc(short[] block)
	{
		// Uses the first frame component's table no matter which components the scan holds, and
		// writes into block[0].
		ComponentInfo component = decoderState.getFrame().getComponents()[0];
		return this.decodeOne(block, this.tables[(int)(component.getAcTableId() & (0xFF))]);
	}
	public boolean decodeAc(short[] block)
	{
		ScanHeader scanHeader = this.getDecoderState().getOutput();
		int stepCount = scanHeader.getStepCount();

		for (int i = 0; i < stepCount; i++)
		{
			int componentIndex = scanHeader.getComponentCounts()[i];
			ComponentInfo component = decoderState.getFrame().getComponents()[componentIndex];
			short[] var = new short[1];
			// A failure ends the loop at once, and entries already written to block keep their new
			// values.
			if (!this.decodeOne(var, this.tables[(int)(component.getAcTableId() & (0xFF))]))
			{
				return false;
			}

			block[i] = var[0];
		}

		return true;
	}
	private boolean decodeOne(short[] block, HuffmanTable table)
	{
		int[] symbol = new int[1];

		// The one-element array lets the callee hand back a bit state; element 0 is copied back
		// into the field after every call, failed ones included.
		BitState[] tempVar = new BitState[] { this.bitState };
		if (!this.decodeSymbol(table, symbol, tempVar))
		{
			this.bitState = tempVar[0];
			return false;
		}

		this.bitState = tempVar[0];

		int size = symbol[0];

		if (size != 0)
		{
			BitState[] tempTempVar = new BitState[] { this.bitState };

			if (!this.ensureBits(size, tempTempVar))
			{
				this.bitState = tempTempVar[0];
				return false;
			}

			this.bitState = tempTempVar[0];

			BitState[] tempVar2 = new BitState[] { this.bitState };
			int bits = this.readBits(size, tempVar2);
			this.bitState = tempVar2[0];
			// Example: size 3 with bits 010 reads 2, which extend() turns into -5, while bits 110
			// read 6 and stay 6.
			size = (int)extend(bits, size);
		}

		// A size of 0 has no extra bits and stores 0.
		block[0] = (short)size;
		return true;
	}
}
