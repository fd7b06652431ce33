/*
 * Decodes progressive JPEG scans one block at a time: DC first and refine passes, and AC first and
 * refine passes over a spectral band with successive-approximation shifts. reset() must be called
 * at each scan's start. It reads the scan header, picks one of four modes, loads the Huffman
 * tables and clears predictions, the end-of-band run and the bit state. decodeBlock then
 * dispatches to the mode's method, which returns -1 when a read fails. Each method counts down
 * blocksUntilRestart, and at zero with a non-zero interval it reads a restart marker through
 * handleRestart.
 */
package com.aspose.drawing.internal.jpeg4;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.DecodingContext;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.jpeg.common.ZigZagTable;

import java.util.Arrays;

public class ProgressiveDecoder extends HuffmanDecoder
{
	/**
	 * Four slots indexed by table id, filled only for DC first scans.
	 */
	private final HuffmanTable[] dcTables;
	/**
	 * Blocks still to pass over in the current end-of-band run; it persists across calls and is
	 * cleared by reset and handleRestart.
	 */
	private int eobRun;
	private HuffmanTable acTable;
	/**
	 * Holds 0 to 3, matching the ScanMode constants: DC first, AC first, DC refine and AC refine.
	 */
	private int scanMode;
	/**
	 * Counts down one per block. The context's current-column value serves as the number of blocks
	 * between restart markers.
	 */
	private int blocksUntilRestart;
	private HuffmanDecoder.BitState bitState;
	public ProgressiveDecoder(DecodingContext ds)
	{
		super(ds);
		this.dcTables = new HuffmanTable[4];
		this.bitState = new HuffmanDecoder.BitState();

		// Ten 64-entry arrays with every entry preset to -1 and stored in the context; reset()
		// overwrites the scan's band with the successive-low value.
		int[][] coefficients = new int[10][];

		for (int i = 0; i < coefficients.length; i++)
		{
			int[] coeffBlock = new int[64];

			Arrays.fill(coeffBlock, -1);

			coefficients[i] = coeffBlock;
		}

		ds.setCoefficients(coefficients);
	}
	public int decodeAcFirst(short[][] block)
	{
		// A marker is expected before this block only when restart spacing is set and the
		// countdown has reached zero.
		if (decoderState.getCurrentColumn() != 0 && blocksUntilRestart == 0)
		{
			handleRestart();
		}

		if (eobRun > 0)
		{
			// Still inside an end-of-band run: nothing is decoded
			eobRun--;
			// A skipped block still counts toward the restart interval.
			blocksUntilRestart--;

			// Returns 0 for a skipped block and 1 for a decoded one.
			return 0;
		}

		ScanHeader scanHeader = decoderState.getOutput();
		byte ss = scanHeader.spectralStart;
		byte se = scanHeader.spectralEnd;
		short[] res = block[0];

		int successiveLow = scanHeader.getSuccessiveLow();

		// Clamps the band end to the last zig-zag index, so a larger header value stays inside the
		// table.
		int se2 = Math.min(se & (0xFF), ZigZagTable.zigZag.length - 1);
		int k = ss & (0xFF);

		while (k <= se2)
		{
			int[] symbolVar = new int[1];
			HuffmanDecoder.BitState[] tempVar = new HuffmanDecoder.BitState[] { this.bitState };
			if (!this.decodeSymbol(this.acTable, symbolVar, tempVar))
			{
				this.bitState = tempVar[0];
				return -1;
			}

			this.bitState = tempVar[0];

			int symbol = symbolVar[0];

			// The high nibble is the run of zeros before the coefficient, and the low nibble is
			// its bit size.
			int high = symbol >> 0x4;
			int low = symbol & (0x0F);

			if (low != 0)
			{
				// Example: symbol 0x21 skips two positions and reads one bit. Bit 1 gives +1 and
				// bit 0 gives extend(0, 1) = -1, each shifted left by successiveLow.
				k += high;
				if (k > se2)
				{
					break;
				}
				tempVar = new HuffmanDecoder.BitState[] { this.bitState };
				if (!this.ensureBits(low, tempVar))
				{
					this.bitState = tempVar[0];
					return -1;
				}

				this.bitState = tempVar[0];
				tempVar = new HuffmanDecoder.BitState[] { this.bitState };
				int bitValue = this.readBits(low, tempVar);

				this.bitState = tempVar[0];

				bitValue = this.extend(bitValue, low);

				res[ZigZagTable.zigZag[k]] = (short)(bitValue << successiveLow);
			}
			else
			{
				if (high != (0x0F))
				{
					// Set the end of the block
					eobRun = 1 << high;

					// The run is 2^high plus high extra bits. Example: high 2 with bits 11 gives 4
					// + 3 = 7 blocks, this one included.
					if (high != 0)
					{
						tempVar = new HuffmanDecoder.BitState[] { this.bitState };

						if (!this.ensureBits(high, tempVar))
						{
							this.bitState = tempVar[0];
							return -1;
						}

						this.bitState = tempVar[0];
						tempVar = new HuffmanDecoder.BitState[] { this.bitState };
						int bits = this.readBits(high, tempVar);
						this.bitState = tempVar[0];
						eobRun += bits;
					}

					// This block is the first of the run, so only the remaining blocks are left to
					// skip.
					eobRun--;

					break;
				}

				// Skip a run of 16 zero coefficients
				k += 15;
			}

			k++;
		}

		blocksUntilRestart--;

		return 1;
	}

	@Override
	public int decodeBlock(short[][] block)
	{
		// reset() sets scanMode, and any other value throws.
		switch (scanMode)
		{
		case 0:
			return decodeDcFirst(block);
		case 1:
			return decodeAcFirst(block);
		case 2:
			return decodeDcRefine(block);
		case 3:
			return decodeAcRefine(block);
		default:
			throw new ArgumentOutOfRangeException();
		}
	}

	@Override
	public void reset()
	{
		// A zero value leaves the countdown as it is; the decode methods skip restart handling in
		// that case because they test the value for 0.
		if (decoderState.getCurrentColumn() > 0)
		{
			blocksUntilRestart = decoderState.getCurrentColumn();
		}

		ScanHeader scanHeader = decoderState.getOutput();

		boolean isDc = (scanHeader.spectralStart & (0xFF)) == 0;

		int[][] coefficients = decoderState.getCoefficients();

		for (int i = 0; i < scanHeader.componentIds.length; i++)
		{
			// Entry i is the scan's i-th component slot, and each covers the band from
			// spectralStart to spectralEnd.
			for (int j = scanHeader.spectralStart & (0xFF); j <= (scanHeader.spectralEnd & (0xFF)); j++)
			{
				coefficients[i][j] = scanHeader.getSuccessiveLow();
			}

			this.dcPredictions[i] = 0;
		}

		// A successive-high of 0 marks a first pass and any other value a refinement pass; a band
		// start of 0 marks a DC scan.
		if (scanHeader.getSuccessiveHigh() == 0)
		{
			this.scanMode = isDc ? 0 : 1;
		}
		else
		{
			this.scanMode = isDc ? 2 : 3;
		}

		int stepCount = scanHeader.getStepCount();
		int[] componentCounts = scanHeader.getComponentCounts();
		ComponentInfo[] components = decoderState.getFrame().getComponents();
		IntKeyedList entries = decoderState.getEntries();
		for (int i = 0; i < stepCount; i++)
		{
			ComponentInfo component = components[componentCounts[i]];

			if (isDc)
			{
				// DC refine scans read raw bits only, so no table is loaded for them.
				if (scanHeader.getSuccessiveHigh() == 0)
				{
					// The entry key and the dcTables slot both come from the component's AC table
					// id.
					HuffmanTable table = (HuffmanTable)entries.get(component.getAcTableId() & (0xFF));
					dcTables[component.getAcTableId() & (0xFF)] = table;
				}
			}
			else
			{
				// The key is 0x10 combined with the component's DC table id. Only one acTable is
				// kept, so with several components the last one sets it.
				HuffmanTable table = (HuffmanTable)entries.get(0x10 | (component.getDcTableId() & (0xFF)));
				acTable = table;
			}
		}

		// A new scan starts with no pending end-of-band run and an empty bit buffer.
		eobRun = 0;
		bitState = new HuffmanDecoder.BitState();
	}

	public int decodeAcRefine(short[][] block)
	{
		// Example: successiveLow 1 gives p1 = 2 and m1 = -2, the values for a newly significant
		// coefficient and the steps added to existing ones.
		int p1 = 1 << decoderState.getOutput().getSuccessiveLow();
		int m1 = (-1) << decoderState.getOutput().getSuccessiveLow();

		if (decoderState.getCurrentColumn() != 0 && blocksUntilRestart == 0)
		{
			handleRestart();
		}

		int s = 0;

		int k = decoderState.getOutput().spectralStart & (0xFF);
		int end = Math.min(decoderState.getOutput().spectralEnd & (0xFF), ZigZagTable.zigZag.length - 1);

		// A block inside a pending end-of-band run reads no symbols; only its existing non-zero
		// coefficients are refined below.
		if (eobRun == 0)
		{
			for (k = k; k <= end; k++)
			{
				int[] symbolVar = new int[1];
				HuffmanDecoder.BitState[] tempVar = new HuffmanDecoder.BitState[] { this.bitState };
				if (!this.decodeSymbol(this.acTable, symbolVar, tempVar))
				{
					this.bitState = tempVar[0];
					return -1;
				}

				this.bitState = tempVar[0];
				int symbol = symbolVar[0];

				int high = symbol >> 0x4;
				int low = symbol & (0x0F);

				s = 0;
				if (low != 0)
				{
					tempVar = new HuffmanDecoder.BitState[] { this.bitState };
					if (!this.ensureBits(1, tempVar))
					{
						this.bitState = tempVar[0];
						return -1;
					}

					this.bitState = tempVar[0];
					tempVar = new HuffmanDecoder.BitState[] { this.bitState };
					int bit = this.readBits(1, tempVar);

					this.bitState = tempVar[0];

					// The low nibble is only tested for non-zero; a single bit then gives the sign
					// of the new coefficient.
					s = (bit != 0) ? p1 : m1;
				}
				else
				{
					// End of the block
					if (high != 0x0F)
					{
						// Set EoBRun, then wait for the code below to
						// actually consume any AC bits, etc.
						eobRun = 1 << high;

						// Example: high 1 with extra bit 1 gives a run of 3 that counts this
						// block. The block is refined below and then counted off once.
						if (high != 0)
						{
							tempVar = new HuffmanDecoder.BitState[] { this.bitState };

							if (!this.ensureBits(high, tempVar))
							{
								this.bitState = tempVar[0];
								return -1;
							}

							this.bitState = tempVar[0];
							tempVar = new HuffmanDecoder.BitState[] { this.bitState };
							int bits = this.readBits(high, tempVar);
							this.bitState = tempVar[0];
							eobRun += bits;
						}

						// Leaving with k at the current position lets the eobRun section below
						// refine the rest of this band.
						break;
					}
				}

				// Walks forward from k. Non-zero coefficients take a correction bit and zero ones
				// count down the run in high. The walk stops on the zero where high drops below 0,
				// which is where s lands; with symbol 0xF0, s stays 0 and 16 zeros are passed.
				for (k = k; k <= end; k++)
				{
					int coefficient = ZigZagTable.zigZag[k];
					int coeff = block[0][coefficient];

					// A non-zero coefficient gets a correction bit
					if (coeff != 0)
					{
						tempVar = new HuffmanDecoder.BitState[] { this.bitState };
						if (!this.ensureBits(1, tempVar))
						{
							this.bitState = tempVar[0];
							return -1;
						}

						this.bitState = tempVar[0];
						tempVar = new HuffmanDecoder.BitState[] { this.bitState };
						int bit = this.readBits(1, tempVar);
						this.bitState = tempVar[0];

						if (bit != 0)
						{
							// If the coefficient isn't already set with
							// p1, add p1 (if it's not already set).
							if ((coeff & p1) == 0)
							{
								// Example with p1 = 2: 4 becomes 6 and -4 becomes -6, while 6
								// already has the bit and is left unchanged.
								if (coeff >= 0)
								{
									block[0][coefficient] += (short)p1;
								}
								else
								{
									block[0][coefficient] += (short)m1;
								}
							}
						}
					}
					else
					{
						// This is a zero coefficient
						if (--high < 0)
						{
							break;
						}
					}
				}

				// Only set non-zero value (p1 or m1)
				if (s != 0 && k <= end)
				{
					int coefficient = ZigZagTable.zigZag[k];
					block[0][coefficient] = (short)s;
				}
			}
		}

		// This section also runs right after an end-of-band symbol in this same block, because
		// eobRun is then above 0.
		if (eobRun > 0)
		{
			for (int i = k; i <= end; i++)
			{
				int coefficient = ZigZagTable.zigZag[i];

				int coeff = block[0][coefficient];

				// Only non-zero coefficients get a correction bit (skip zeros)
				if (coeff != 0)
				{
					HuffmanDecoder.BitState[] tempVar2 = new HuffmanDecoder.BitState[] { this.bitState };
					if (!this.ensureBits(1, tempVar2))
					{
						this.bitState = tempVar2[0];
						return -1;
					}

					this.bitState = tempVar2[0];
					tempVar2 = new HuffmanDecoder.BitState[] { this.bitState };
					int bit = this.readBits(1, tempVar2);
					this.bitState = tempVar2[0];

					if (bit != 0)
					{
						// If the coefficient isn't already set with
						// p1, add p1 (if it's not already set).
						if ((coeff & p1) == 0)
						{
							if (coeff >= 0)
							{
								block[0][coefficient] += (short)p1;
							}
							else
							{
								block[0][coefficient] += (short)m1;
							}
						}
					}
				}
			}

			// Counts this block off the run.
			eobRun--;
		}

		blocksUntilRestart--;

		return 1;
	}
	public int decodeDcRefine(short[][] block)
	{
		if (decoderState.getCurrentColumn() != 0 && blocksUntilRestart == 0)
		{
			handleRestart();
		}

		int stepCount = decoderState.getOutput().getStepCount();
		// The successive-low value is the bit position that a set bit adds to each DC coefficient.
		int index = decoderState.getOutput().getSuccessiveLow();
		for (int i = 0; i < stepCount; i++)
		{
			HuffmanDecoder.BitState[] tempVar = new HuffmanDecoder.BitState[] { this.bitState };
			if (!this.ensureBits(1, tempVar))
			{
				this.bitState = tempVar[0];
				return -1;
			}

			this.bitState = tempVar[0];

			tempVar = new HuffmanDecoder.BitState[] { this.bitState };
			int bit = this.readBits(1, tempVar);

			this.bitState = tempVar[0];

			if (bit != 0)
			{
				// Example: successiveLow 2 and bit 1 set the value-4 bit in the DC coefficient,
				// while bit 0 leaves it unchanged.
				block[i][0] |= (short)(1 << index);
			}
		}

		blocksUntilRestart--;

		// Returns the number of components handled, one DC coefficient each.
		return stepCount;
	}
	private int decodeDcFirst(short[][] block)
	{
		if (decoderState.getCurrentColumn() != 0 && blocksUntilRestart == 0)
		{
			handleRestart();
		}

		int stepCount = decoderState.getOutput().getStepCount();

		for (int i = 0; i < stepCount; i++)
		{
			int componentIndex = decoderState.getOutput().getComponentCounts()[i];

			int[] symbolVar = new int[1];

			BitState[] tempVar = new BitState[] { this.bitState };
			// The table comes from dcTables at the component's AC table id, as filled by reset().
			if (!this.decodeSymbol(
			this.dcTables[(int)(this.decoderState.getFrame().getComponents()[componentIndex].getAcTableId() & (0xFF))],
			symbolVar,
			tempVar))
			{
				this.bitState = tempVar[0];
				return -1;
			}

			this.bitState = tempVar[0];
			int symbol = symbolVar[0];

			if (symbol != 0)
			{
				BitState[] tempTempVar = new BitState[] { this.bitState };
				if (!this.ensureBits(symbol, tempTempVar))
				{
					this.bitState = tempTempVar[0];
					return -1;
				}

				this.bitState = tempTempVar[0];
				BitState[] tempVar2 = new BitState[] { this.bitState };
				int bit = this.readBits(symbol, tempVar2);

				this.bitState = tempVar2[0];

				symbol = extend(bit, symbol);
			}

			// The prediction keeps the unshifted sum. Example: prediction 10 and a decoded
			// difference of -5 give 5, which becomes the new prediction; with successiveLow 1 the
			// block receives 10.
			symbol += this.dcPredictions[componentIndex];
			this.dcPredictions[componentIndex] = symbol;

			symbol <<= this.decoderState.getOutput().getSuccessiveLow();

			block[i][0] = (short)symbol;
		}

		this.blocksUntilRestart--;

		return stepCount;
	}
	private void handleRestart()
	{
		// Rearms the countdown for the next interval.
		this.blocksUntilRestart = this.decoderState.getCurrentColumn();
		byte markerId = this.bitReader.readMarker();

		// Only RST0..RST7 markers are accepted here
		if ((markerId & (0xFF)) < 0xD0 || (markerId & (0xFF)) > 0xD7)
		{
			throw new com.aspose.drawing.internal.Exceptions.Exception("Invalid jpeg marker");
		}

		Arrays.fill(this.dcPredictions, 0);

		this.eobRun = 0;
		// Any bits still buffered are discarded along with the pending run and the predictions.
		this.bitState = new HuffmanDecoder.BitState();
	}

	/**
	 * Gives names to the scanMode values that decodeBlock tests as raw integers; the static block
	 * registers these names with the Enum registry.
	 */
	private static final class ScanMode extends com.aspose.drawing.system.Enum
	{
		public static final int DCFirstDecoder = 0;
		public static final int ACFirstDecoder = 1;
		public static final int DCRefineDecoder = 2;
		public static final int ACRefineDecoder = 3;

		static
		{
			com.aspose.drawing.system.Enum.register(new ScanModeEnum());
		}

		private static final class ScanModeEnum extends com.aspose.drawing.system.Enum.SimpleEnum
		{
			ScanModeEnum()
			{
				super(ProgressiveDecoder.ScanMode.class, Integer.class);
				addConstant("DCFirstDecoder", 0L);
				addConstant("ACFirstDecoder", 1L);
				addConstant("DCRefineDecoder", 2L);
				addConstant("ACRefineDecoder", 3L);
			}
		}
	}
}
