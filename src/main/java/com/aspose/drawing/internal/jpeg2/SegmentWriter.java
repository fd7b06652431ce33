/*
 * Collects header segments and scan data writers in call order, and writeAll emits each of them to
 * the shared output in that order. addScan and addBatchScan each add an LSE extension segment when
 * the state has a frame header, then a scan header numbered by a running counter that starts at 1,
 * then the writer for the scan's data.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.system.collections.Generic.List;

public class SegmentWriter
{
	private final JpegOutputStream output;
	private final List<JpegCodecBase> segments;
	private int scanCount;

	/// <summary>
	/// Creates an empty SegmentWriter instance to write Jpeg headers and compressed data to "output".
	/// </summary>
	public SegmentWriter(JpegOutputStream output)
	{
		this.output = output;
		this.segments = new List<JpegCodecBase>();
	}

	/// <summary>
	/// Writes all added segments to the output.
	/// </summary>
	public void writeAll()
	{
		for (int i = 0; i < this.segments.size(); i++)
		{
			this.segments.get_Item(i).writeHeader(this.output);
		}
	}

	public void add(JpegCodecBase element)
	{
		this.segments.addItem(element);
	}


	public void addScan(int componentIndex, ByteStreamCollection chunks, int depth, EncodingParams state)
	{
		if (state.getHeader() != null)
		{
			this.add(JpegSegment.createExtensionSegment(state.getHeader()));
		}

		this.scanCount++;
		// One component per scan in mode 0, all components otherwise, which is the count
		// JpegDecoder.readScanHeader accepts; the counter becomes the first component id, so the
		// first scan writes id 1.
		final int componentCount = state.getMode() == 0 ? 1 : state.getComponentCount();
		this.add(JpegSegment.createScanHeader(this.scanCount, componentCount, state.getQuality(), state.getMode()));
		this.add(new ComponentFilter(componentIndex, chunks, depth, state));
	}

	public void addBatchScan(ByteStreamCollection[] chunks, int[] depths, EncodingParams state)
	{
		if (state.getHeader() != null)
		{
			this.add(JpegSegment.createExtensionSegment(state.getHeader()));
		}

		this.scanCount++;
		final int componentCount = state.getMode() == 0 ? 1 : state.getComponentCount();
		this.add(JpegSegment.createScanHeader(this.scanCount, componentCount, state.getQuality(), state.getMode()));
		this.add(new FilterSetWriter(chunks, depths, state));
	}

}
