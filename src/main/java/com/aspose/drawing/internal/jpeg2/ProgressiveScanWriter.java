/*
 * Receives pixels through the drawImage callback, copies them strip by strip into the encoder's
 * per-channel sample arrays and has a JpegEncoder write each strip. mode selects what a pass does:
 * 2 only computes quantization tables, 1 writes the tables and frame header once before encoding,
 * and 0 encodes without writing them. When a whole region arrives in one call, drawImage runs
 * further passes with fresh encoders. Between passes advancePass moves mode from 2 to 0 or 1, and
 * from 0 to 1, and the passes stop once mode is 1. blockBase, blockRow, sampleIndex and done are
 * the position state that writeBlocks reads and that each extra pass resets.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.lists.ObjectList;
import com.aspose.drawing.internal.errors.OperationInterruptedException;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.jpeg3.JpegEncoder;
import com.aspose.drawing.internal.jpegcodec.JpegOptions;
import com.aspose.drawing.internal.jpegquant.QuantizationResult;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class ProgressiveScanWriter implements JpegOptions
{
	private final JpegOutputStream 		output;		
	private final ColorModel 			frameInfo;
	private com.aspose.drawing.internal.tiff6.JpegOptions 			   	tables;
	private JpegEncoder 				encoder;
	private int 						sampleIndex;
	private final RectangleInt 			region = new RectangleInt();
	private int 						blockBase = 0;
	private int 						blockRow = 0;
	private boolean                     done = false;
	private boolean                     headerWritten = false;
	private boolean                     tablesWritten=false;
	// 0: encode blocks, 1: write tables only, 2: compute quantization tables first
	private int                         mode;
	private QuantizationResult     quantTables;

	/**
	 * The region's values are copied into this writer's own rectangle, and a null table set is
	 * replaced by a default JpegOptions.
	 */
	public ProgressiveScanWriter(JpegOutputStream output, com.aspose.drawing.internal.tiff6.JpegOptions tables, RectangleInt region, ColorModel context, JpegEncoder encoder, int mode, QuantizationResult quantTables)
	{
		this.output = output;
		this.tables = tables;
		frameInfo = context;
		sampleIndex = 0;
		
		region.copyTo(this.region);		
		this.mode = mode;        	        	
		this.quantTables = quantTables;

		if (this.tables == null) {this.tables = new com.aspose.drawing.internal.tiff6.JpegOptions();}
		
		this.encoder = encoder;
	}
	
	
	public QuantizationResult getQuantTables()
	{
		return quantTables != null ? quantTables.copy() : null;
	}
	
	
	public int getMode()
	{
		return mode;
	}
	
    @Override
    public void drawImage(RectangleInt component, byte[] buffer,
						IntPoint source, IntPoint target)
    {
		// mcuSize is one strip of samples: the region width times blockWidth*8 rows. For example,
		// a width of 100 with blockWidth 2 gives 1600 samples per flush. w is the row stride of
		// the coefficient arrays.
		int samples = region.getWidth() * region.getHeight();
		int mcuSize = region.getWidth() * encoder.getBlockWidth() * 8;
		int w = encoder.getFrame().getPosition() * 8;
		int bufpos = 0;
		int yco = component.getTopEdge() * w;
    	short[][] coeffs = encoder.getCoefficients();
		int[] prec = frameInfo.getChannelBits();
		int channels = frameInfo.getComponentCount();
		int mcuCount = 0;
		CancellationState cts = DefaultCancellationState.current();
		// Works on a local count and writes it back before each flush so that writeBlocks sees the
		// current count.
		int sampleIndex = this.sampleIndex;

		for (int y = component.getTopEdge(), my = component.getBottom(), mx = component.getRight(); y < my; ++y)
		{
			// Cancellation is polled only on rows whose index is a multiple of 100.
			if (y % 100 == 0 && cts.isCancelled())
				throw new OperationInterruptedException("The operation has been interrupted.");

			for (int x = component.getLeftEdge(); x < mx; ++x)
			{
				// Subtracting blockBase makes each strip start again at index 0 of the coefficient
				// arrays.
				int pos = yco + x - blockBase;
				for (int i = 0; i < channels; i++)
				{
					// Samples are interleaved by channel in buffer. A 12-bit channel gets the byte
					// shifted left by 4, so 0xFF becomes 4080.
					if ((prec[i] == 8))
						coeffs[i][pos] = (short)(buffer[bufpos++] & 0xFF);
					else if (prec[i] == 12)
						coeffs[i][pos] = (short)((buffer[bufpos++] & 0xFF) << 4);
					else
						throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
				}

				++sampleIndex;
				// Flushes after every full strip and at the region's last pixel, even when the
				// final strip is short.
				if (sampleIndex % mcuSize == 0 || sampleIndex == samples)
				{
					this.sampleIndex = sampleIndex;
					writeBlocks(true);
					++mcuCount;
					// Moves blockBase on by one strip, that is, the stride times blockWidth*8
					// rows.
					blockBase += encoder.getFrame().getPosition() * encoder.getBlockWidth() * 64;
				}
				
			}
			
			yco += w;
		}
		
		this.sampleIndex = sampleIndex;

		// Extra passes run only when this call covered the whole region and flushed at most once,
		// so that all its samples are still in the coefficient arrays.
		if (mcuCount < 2 && RectangleInt.isEqual(component, region))
		{
			List tables = null;
			boolean hasChanges = advancePass();

			if (mode == 1)
			{
				// In mode 1 the tables are taken from the current encoder before it is dropped,
				// and they are handed to each new encoder.
				tables = encoder.getTables();
			}

			com.aspose.drawing.internal.tiff6.JpegOptions jc = encoder.getSource();

			JpegOutputStream os = encoder.getFrame().getSink().getOutput();
            JpegEncoder prevEncoder = encoder;
			encoder = null;
			int inputComponentSize = component.getWidth() * component.getHeight();

			try
			{
			while (hasChanges)
			{
				this.sampleIndex = 0;
				blockBase = 0;
				blockRow = 0;
                headerWritten = false;

				// Each pass builds a new encoder from the first one, with the same output stream
				// and source options and the current mode.
				encoder = new JpegEncoder(prevEncoder, jc, os, tables, mode);
				try
				{
					// Setting sampleIndex to the full pixel count makes writeBlocks treat the data
					// as complete, so it encodes once and sets done.
					this.sampleIndex = inputComponentSize;
					done = false;
					writeBlocks(false);

					blockBase = encoder.getFrame().getPosition() * encoder.getBlockWidth() * 64;
					hasChanges =advancePass();

					if (hasChanges && mode == 1)
					{
						tables = encoder.getTables();
					}
				}
				finally
				{
					encoder.close();
					encoder = null;
				}
			}
			}
			finally
			{
				// The first encoder is disposed only after every pass, because each later encoder
				// is built from it.
				prevEncoder.dispose();
			}
		}
    }

	private boolean advancePass()
	{
		if (mode == 2)
		{
			// The next mode is 0 when the source options require extended DCT, otherwise 1. Mode 0
			// moves to 1, and mode 1 returns false, which ends the passes.
			mode = JpegEncoder.requiresExtendedDct(encoder.getSource()) ? 0 : 1;
		}
		else if (mode == 0)
		{
            mode = 1;
		}
		else
		{
			return mode != 1;
		}

		return true;
	}
	
	@Override
	public void drawImageWithOptions(RectangleInt component, byte[] buffer,
									 IntPoint source, IntPoint target,
									 RenderContext context)
	{
		throw new NotImplementedException();
	}
    
	/**
	 * Pads and encodes the current strip. Once the last pixel is in, done stays true and later
	 * calls do nothing until a pass resets it.
	 */
	public final void writeBlocks(boolean rows)
	{
		if (!done)
		{
			int blocky = region.getHeight();
			// Near the bottom this takes the remaining row count, otherwise blockWidth. For
			// example, height 20, blockWidth 1 and blockRow 16 give 4, then lastY 20 and a new
			// blockRow of 20.
			int areaHeight = (blockRow + encoder.getBlockWidth() * 8 > blocky
				        ? (blocky - blockRow)
				        : encoder.getBlockWidth());
			if (rows)
			{
				int lastY = MathUtil.min(region.getHeight(), blockRow + areaHeight * 8);
				int y = blockRow;
				int w = encoder.getFrame().getPosition() * 8;
				// r is the first padding cell right of the region on row y, and s is the region's
				// last sample on that row. After each row, r skips the region part of the next row
				// and s moves one stride, so both advance by w.
				int r = (y * w) - blockBase + region.getRight();
				int s = (y * w) + region.getRight() - 1 - blockBase;
				int nc = frameInfo.getComponentCount();
				short[][] coeffs = encoder.getCoefficients();

				// pad each row to the block width with its last sample
				for (; y < lastY; ++y)
				{
					for (int x = region.getRight(); x < w; ++x, ++r)
					{
						for (int i = 0; i < nc; i++)
						{
							coeffs[i][r] = coeffs[i][s];
						}
					}

					r += region.getRight();
					s += w;
				}

				blockRow += MathUtil.min(region.getHeight(), areaHeight * 8);

				if (sampleIndex == region.getWidth() * region.getHeight())
				{
					// pad the remaining block rows with the last image row
					int sso = ((region.getBottom() - 1) * 8 * encoder.getFrame().getPosition()) - blockBase;
					int l = 8 * encoder.getFrame().getPosition();
					int dso = (region.getBottom() * l) - blockBase;
					int h = encoder.getFrame().getWidth() * 8;
					short[][] blocks = encoder.getCoefficients();
					for (int row = region.getBottom(); row < h; row++)
					{
						for (int channel = 0; channel < nc; channel++)
						{

							int len = l;
							System.arraycopy(blocks[channel], sso, blocks[channel], dso, len);
						}

						dso += l;

					}
				}
			}
			else
			{
				// Without new row data only the row counter advances.
				blockRow += MathUtil.min(region.getHeight(), areaHeight * 8);
			}

			writeHeaders();
			done = sampleIndex == region.getWidth() * region.getHeight();
		}

	}

	private void writeHeaders() {
		if (mode == 2)
		{
			// In mode 2, tables are computed only when the quantizer has a progress handler, and
			// nothing is encoded in this mode.
			if (encoder.getFrame().getQuantizer().getProgressHandler() != null)
			{
				this.quantTables = encoder.quantizeRows();
			}
		}
		//in this case quantTables are calculated.
		if (encoder.getFrame().getQuantizer().getProgressHandler() != null
			&& mode != 2
			&& !headerWritten)
		{

			// Replaces the frame's tables once with tables built from quantTables at quality 50,
			// which about halves each value: a base value of 16 becomes 8.
			ObjectList<QuantizationTable> quantTables2 = encoder.getFrame().getScanList();
			if (quantTables != null)
			{
				quantTables2.clear();

				for (byte i = 0; (i & 0xFF) < quantTables.count(); i++)
				{
					QuantizationTable tb = QuantizationTable.create(i,
							quantTables.getIndexBytes(i),
							50, true);
					quantTables2.put(i, tb);
				}
			}

			headerWritten = true;
		}
		if (mode == 1
			&& !tablesWritten)
		{

			//write tables
			Iterator iterator = encoder.getFrame().getScanList().values().iterator();
			try
			{
				while (iterator.hasNext())
				{
					QuantizationTable table = (QuantizationTable) iterator.next();
					QuantizationTable[] tablesArr = new QuantizationTable[1];
					tablesArr[0] = table;
					QuantizationTable.writeTables(output, tablesArr);
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}

			FrameHeader2.write(output, encoder.getFrame().getFrame());
			tablesWritten = true;
		}
		if (mode != 2)
		{
			encoder.encode();
		}
	}
}
