/*
 * Models a JPEG scan header: component ids, the spectral selection start and end, and a byte
 * holding the successive approximation high and low values in its two nibbles. readScanHeader
 * parses one from a JpegBitReader positioned after the marker. It also stores each component's
 * table selector byte into the matching frame component. writeScanHeader writes the marker, length
 * and fields to a JpegOutputStream. The remaining counters are plain values that callers set and
 * read.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.errors.ImageLoadException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ScanHeader
{
	private byte successiveBits;
	private int[] componentCounts = new int[10];
	private int mcuCount;
	private int blockOffset;
	private int stepCount;
	public byte spectralStart;
	/**
	 * A header built with the no-argument constructor keeps this end of 63 unless it is read or
	 * assigned.
	 */
	public byte spectralEnd = 63;
	public int[] componentIds;

	public ScanHeader(byte ss, byte se, int ah, int al, int nc)
	{
		this(ss, se, ah, al, new int[nc]);
	}

	/**
	 * Relies on successiveBits starting at 0, because setSuccessiveHigh ORs into it. With ah 1 and
	 * al 0 the byte is 0x10.
	 */
	public ScanHeader(byte ss, byte se, int ah, int al, int[] component)
	{
		setSuccessiveHigh(ah);
		setSuccessiveLow(al);
		spectralStart = ss;
		spectralEnd = se;
		componentIds = component;
	}
	
	public ScanHeader() {}

	public static ScanHeader readScanHeader(JpegBitReader jpgStream, FrameHeader2 frame)
	{
		ScanHeader sh = new ScanHeader();
		// Skips the two-byte length field and relies on the counts that follow.
		jpgStream.skipBytes(2);
		int[] tmp = new int[]{0};
		jpgStream.readByte(tmp);
		int componentCount = tmp[0];
		sh.componentIds = new int[componentCount];
		for (int i = 0; i < componentCount; i++)
		{
			tmp = new int[]{0};
			jpgStream.readByte(tmp);
			int componentId = tmp[0];
			boolean componentFound = false;
			int index = 0;
			int cnt = 0;
			ComponentInfo[] componentInfoArray = frame.getComponents();
			// Compares the id with each frame component's id, and index becomes that component's
			// position in the frame.
			for (int j = 0; j < componentInfoArray.length; j++)
			{
				ComponentInfo c = componentInfoArray[j];

				if ((c.getComponentId() & 0xFF) == componentId)
				{
					componentFound = true;
					index = cnt;
					break;
				}
				cnt++;
			}

			if (!componentFound)
			{
				// An id that the frame does not declare throws, so a scan can refer only to
				// declared components.
				throw new TiffReadException(StringFormatter.EMPTY, new ImageLoadException("Corrupted Jpeg scan component id definition. Cannot load image."));
			}
			
			sh.componentIds[i] = componentId;
			tmp = new int[]{0};
			jpgStream.readByte(tmp);
			
			int tableIds = tmp[0];
			// The frame component is modified here as a side effect of reading the scan.
			componentInfoArray[index].setTableIds(tableIds);
		}

		tmp = new int[]{0};
		jpgStream.readByte(tmp);
		int spectralStart = tmp[0];
		tmp = new int[]{0};
		jpgStream.readByte(tmp);			
		int spectralEnd = tmp[0];
		tmp = new int[]{0};
		jpgStream.readByte(tmp);
		int successive = tmp[0];
		sh.spectralStart = (byte) spectralStart;
		sh.spectralEnd = (byte) spectralEnd;
		sh.successiveBits = (byte) successive;
		
		return sh;
	}

	public static void writeScanHeader(JpegOutputStream output, FrameHeader2 frame, ScanHeader sh)
	{
		// SOS marker (0xFFDA)
		output.writeByte(-1);
		output.writeByte(-38);
		// The length covers the length field, the count byte, the three trailing bytes and two
		// bytes per component, so 3 components give 12.
		output.writeShort(6 + 2 * sh.componentIds.length&0xFFFF);
		output.writeByte((byte) sh.componentIds.length);
		for (int i = 0; i < sh.componentIds.length; i++)
		{
			// The values in componentIds serve as positions in the frame's component array.
			ComponentInfo c = frame.getComponents()[sh.componentIds[i]];
			// The AC table id goes in the high nibble and the DC table id in the low nibble.
			byte tableIds = (byte) (((c.getAcTableId() & 0xFF) << 4) | (c.getDcTableId() & 0xFF));
			output.writeByte(c.getComponentId());
			output.writeByte(tableIds);

		}
		output.writeByte(sh.spectralStart);
		output.writeByte(sh.spectralEnd);
		output.writeByte(sh.successiveBits);
	}
	
	
	
	public void setSuccessiveBits(byte value)
	{
		successiveBits = value;
	}
	
	public int getSuccessiveHigh()
	{
		return ((successiveBits &0xFF) >> 4);
	}
	
	public void setSuccessiveHigh(int value)
	{
		// ORs without clearing, so the high nibble is set correctly only when it starts at zero.
		successiveBits = (byte)((successiveBits &0xFF) | (value << 4));
	}
	
	public int getSuccessiveLow()
	{
		return ((successiveBits &0xFF) & 0x0F);
	}
	
	public void setSuccessiveLow(int value)
	{
		// Clears the low nibble first, and value is expected to fit in 4 bits.
		successiveBits = (byte)(((successiveBits &0xFF) & 0xF0 )| value);
	}

	public int[] getComponentCounts() {
		return componentCounts;
	}

	public void setComponentCounts(int[] componentCounts) {
		this.componentCounts = componentCounts;
	}

	public int getMcuCount() {
		return mcuCount;
	}

	public void setMcuCount(int mcuCount) {
		this.mcuCount = mcuCount;
	}

	public int getBlockOffset() {
		return blockOffset;
	}

	public void setBlockOffset(int blockOffset) {
		this.blockOffset = blockOffset;
	}

	public int getStepCount() {
		return stepCount;
	}

	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}

}
