/*
 * Parses a compressed stream of marker segments and decodes its scans into one byte buffer per
 * component. readHeaders checks for SOI and walks the segments up to SOS, storing frame size,
 * precision, component count, sampling factors and any LSE frame header in the shared
 * EncodingParams state. decodeScans then reads the scan header, sizes each component's buffer from
 * the decode region and sampling factors, and runs a ScanDecoder once per component (mode 0) or
 * once over all components (modes 1 and 2). After each decode the stream is moved back by the
 * BitCounter's unused byte count so the next marker read lines up.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.jpeg.common.JpegMarker;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class JpegDecoder extends com.aspose.drawing.internal.allocation.DefaultContextHolder
{
	private EncodingParams state;
	private RectangleInt region = new RectangleInt();

	public JpegDecoder()
	{
		this.state = new EncodingParams();
	}

	private static ScanDecoder createScanDecoder(EncodingParams state, FrameHeader header, BitCounter processor)
	{
		FrameParameters frame = ContextScanlineCoder.createModel(state);
		ScanDecoder scan = new ScanDecoder(frame, state, processor);
		scan.setFrameHeader(header);
		return scan;
	}

	private static int readUInt16(OffsetStream stream)
	{
		// Big-endian: the left operand is read first, so bytes 0x01 then 0x2C give 300.
		return (stream.readByte() << 8) | stream.readByte();
	}

	/**
	 * The result is a signed byte, so callers compare against negative values such as -40 for
	 * 0xD8; any run of extra 0xFF fill bytes is skipped before the code byte.
	 */
	private static byte readMarker(OffsetStream stream)
	{
		if (stream.readByte() != 0xFF)
		{
			throw new TiffReadException("Expected JPEG Marker start byte 0xFF ");
		}

		int marker;

		do
		{
			marker = stream.readByte();
		}
		while (marker == 0xFF);

		if (com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(JpegMarker.class), ((byte)marker)))
		{
			return ((byte)marker);
		}
		else
		{
			// Markers that are not defined are reported as 0x01, which readSegmentLength rejects.
			return (byte)1;
		}
	}

	public EncodingParams getState()
	{
		return this.state;
	}
	public void setState(EncodingParams value)
	{
		this.state = value;
	}

	public RectangleInt getRegion()
	{
		return this.region;
	}

	/**
	 * A non-empty region limits decoding to that rectangle; while it stays empty, decodeScans
	 * replaces it with the full frame.
	 */
	public void copyRegionFrom(RectangleInt other)
	{
		other.copyTo(this.region);
	}

	public final com.aspose.drawing.internal.buffers.ByteBuffer2[] decodeScans(OffsetStream stream)
	{
		this.readHeaders(stream);

		if (this.region.isEmpty())
		{
			this.region = new RectangleInt(0, 0, this.state.getWidth(), this.state.getHeight());
		}

		int scanLimit = this.state.getComponentCount();
		com.aspose.drawing.internal.buffers.ByteBuffer2[] inputBuffers = new com.aspose.drawing.internal.buffers.ByteBuffer2[scanLimit];

		// readHeaders stops just after the SOS marker bytes, so the first scan header is read with
		// isFirst true; the region must already be set because readScanHeader sizes the channel
		// count from its width.
		this.readScanHeader(true, stream);

		byte[] hFactors = this.state.getHorizontalFactors();
		int frameWidth = this.region.getWidth();
		int MAXXFACTOR = this.state.getMaxXFactor() & 0xFF;

		byte[] vFactors = this.state.getVerticalFactors();
		int frameHeight = this.region.getHeight();
		int MAXYFACTOR = this.state.getMaxYFactor() & 0xFF;

		// A zero maximum factor would be the divisor in the block counts below, so it is rejected.
		if (MAXXFACTOR == 0 || MAXYFACTOR == 0)
		{
			throw new TiffReadException("InvalidCompressedData");
		}

		int maxBits = this.state.getRowBits();

		if (this.state.getMode() == 0)
		{
			for (int scanIndex = 0; scanIndex < scanLimit; scanIndex++)
			{
				// Component extent scaled by its sampling factor and rounded up: width 100, factor
				// 1, maximum 2 gives 50.
				int blocksWide = IntMath.ceilDivide((hFactors[scanIndex] & 0xFF) * frameWidth, MAXXFACTOR);
				int blocksTall = IntMath.ceilDivide((vFactors[scanIndex] & 0xFF) * frameHeight, MAXYFACTOR);

				// Bits round up to whole bytes per sample (8 gives 1, 12 gives 2); the product is
				// taken in long so an oversized frame is caught, e.g. 50 × 50 × 2 = 5000 bytes.
				long remaining = (long) blocksWide * blocksTall * ((maxBits + 7) / 8);

				if (remaining < 0 || remaining > Integer.MAX_VALUE)
				{
					throw new TiffReadException("InvalidCompressedData");
				}

				inputBuffers[scanIndex] = this.getContext().allocate(remaining);

				final int bufferStart = 0;

				// In mode 0 each component is a separate scan with its own BitCounter and
				// ScanDecoder writing into that component's buffer.
				BitCounter reader = new BitCounter(stream);
				ScanDecoder scan = createScanDecoder(this.state, this.state.getHeader(), reader);
				scan.processRowRegion(scanIndex, JpegCodecBase.createBuffer(scanIndex, inputBuffers[scanIndex], bufferStart, this.state, blocksWide), this.region);

				// Give back the bytes the decoder has read beyond the scan data.
				stream.setPosition(stream.getPosition() - reader.getUnusedByteCount());

				// Later scans start with their own 0xFF 0xDA marker, so they are read with isFirst
				// false; nothing more is read after the last component.
				if (scanIndex < scanLimit - 1)
				{
					this.readScanHeader(false, stream);
				}
			}

			return inputBuffers;
		}

		// Modes 1 and 2 decode all components in one scan, so every component buffer is wrapped
		// first and handed to a single decoder.
		ComponentSink[] tempInputBuffers = new ComponentSink[scanLimit];

		for (int scanIndex = 0; scanIndex < scanLimit; scanIndex++)
		{
			int blocksWide = IntMath.ceilDivide((hFactors[scanIndex] & 0xFF) * frameWidth, MAXXFACTOR);
			int blocksTall = IntMath.ceilDivide((vFactors[scanIndex] & 0xFF) * frameHeight, MAXYFACTOR);

			long remaining = (long) blocksWide * blocksTall * ((maxBits + 7) / 8);

			if (remaining < 0 || remaining > Integer.MAX_VALUE)
			{
				throw new TiffReadException("InvalidCompressedData");
			}

			inputBuffers[scanIndex] = this.getContext().allocate(remaining);

			final int bufferStart = 0;

			tempInputBuffers[scanIndex] = JpegCodecBase.createBuffer(scanIndex, inputBuffers[scanIndex], bufferStart, this.state, blocksWide);
		}

		{
			BitCounter decoder = new BitCounter(stream);
			ContextScanlineCoder core = createScanDecoder(this.state, this.state.getHeader(), decoder);

			switch (this.state.getMode())
			{

				case 1:
					core.processFrameRegion(tempInputBuffers, this.region);
					break;
				case 2:
					core.processFrameRegionAlt(tempInputBuffers, this.region);
					break;

				default:
					throw new ArgumentOutOfRangeException();

			}

			stream.setPosition(stream.getPosition() - (decoder.getUnusedByteCount()));
		}

		return inputBuffers;
	}

	/**
	 * Each segment's 16-bit length counts its own two bytes, and readSegmentLength returns how
	 * many payload bytes it parsed. A 3-component SOF of length 17 parses 15 and leaves 0; an APP
	 * segment of length 16 parses 0 and leaves 14; a length shorter than what was parsed gives a
	 * negative count and is rejected.
	 */
	public void readHeaders(OffsetStream stream)
	{
		if (readMarker(stream) != -40) // SOI (0xD8)
		{
			throw new TiffReadException("Invalid compressed data");
		}

		byte marker;
		// The loop ends once the SOS code byte is read, leaving the stream at the SOS length
		// field.
		while ((marker = readMarker(stream)) != -38) // SOS (0xDA)
		{
			int count = readUInt16(stream) - (2 + this.readSegmentLength(marker, stream));

			if (count < 0)
			{
				throw new TiffReadException("InvalidCompressedData");
			}

			// Skip the rest of the segment.
			stream.seek(count, 1);
		}
	}

	/// <summary>
	/// Reads a JPEG SOS segment which delimits the beginning of compressed plane data.
	/// </summary>
	/// <param name="isFirst">False when the SOS marker itself still has to be read and checked.</param>
	/// <param name="stream">The stream with the compressed bytes.</param>
	public void readScanHeader(boolean isFirst, OffsetStream stream)
	{
		if (!isFirst)
		{
			if (stream.readByte() != 0xFF)
			{
				throw new TiffReadException("Missing JPEG SOS marker");
			}
			if (stream.readByte() != 218) // 0xDA
			{
				throw new TiffReadException("Missing JPEG SOS marker");
			}
		}

		// Layout after the marker: length (ignored), component count, two ignored bytes per
		// component, a quality byte, a mode byte and a byte that must be zero.
		readUInt16(stream);
		int scanCount = stream.readByte();

		if (scanCount != 1 && scanCount != this.state.getComponentCount())
		{
			throw new TiffReadException("Parameter value not supported");
		}

		for (int n = 0; n < scanCount; n++)
		{
			stream.readByte();
			stream.readByte();
		}

		this.state.setQuality(stream.readByte());
		this.state.setMode(stream.readByte());

		if (stream.readByte() != 0)
		{
			throw new TiffReadException("InvalidCompressedData");
		}

		// Set only while still zero, so the first scan fixes it: mode 1 with 3 components, region
		// width 100 and 8-bit samples gives 3 × 100 × 1 = 300; mode 0 gives 100.
		if (this.state.getChannels() == 0)
		{
			int itemCount = this.region.getWidth();
			int channelCount = this.state.getMode() == 0 ? 1 : this.state.getComponentCount();
			int itemSize = ((this.state.getRowBits() + 7) / 8);

			this.state.setChannels((channelCount * itemCount) * itemSize);
		}
	}

	private int readSegmentLength(byte marker, OffsetStream stream)
	{
		// Returns the payload bytes consumed: APP0, APP1, APP2 and APP14 parse nothing and are
		// skipped whole, SOF55 and LSE are parsed, and any other code, including the 1 that
		// readMarker gives for undefined markers, throws with its unsigned value.
		switch (marker)
		{
			case -32: // 0xE0
			case -31: // 0xE1
			case -30: // 0xE2
			case -18: // 0xEE
			{
				return 0;
			}
			case -9: // SOF55 (0xF7)
			{
				return this.readFrameHeader(stream);
			}
			case -8: // LSE (0xF8)
			{
				return this.readLseSegment(stream);
			}
			default:
				{
					String message = StringFormatter.concat(new String[]{"Unknown/unsupported JPEG marker ", NumberFormatter.format((marker & 0xFF)), " encountered."});
					throw new TiffReadException(message);
				}
		}
	}

	private int readLseSegment(OffsetStream stream)
	{
		// Type 1 stores a new FrameHeader in the state from five big-endian 16-bit fields,
		// consuming 1 + 5 × 2 = 11 bytes.
		int signature = stream.readByte();

		if (signature == 0x01)
		{
			FrameHeader header = new FrameHeader();
			this.state.setHeader(header);
			header.setOriginX(readUInt16(stream));
			header.setOriginY(readUInt16(stream));
			header.setWidth(readUInt16(stream));
			header.setHeight(readUInt16(stream));
			header.setDepth(readUInt16(stream));
			return 11;
		}
		String message = StringFormatter.concat(new String[]{"Unknown/unsupported LSE type ", NumberFormatter.format(signature), " encountered. Only X'01' is supported."});
		throw new TiffReadException(message);
	}

	/// <summary>
	/// Reads a JPEG SOF segment which holds information about the compressed image.
	/// </summary>
	/// <param name="stream">The stream with the compressed bytes.</param>
	/// <returns>The number of bytes consumed from stream.</returns>
	private int readFrameHeader(OffsetStream stream)
	{
		// Precision, height, width and component count take 1 + 2 + 2 + 1 = 6 bytes, followed by
		// three bytes per component.
		this.state.setRowBits(stream.readByte());
		this.state.setHeight(readUInt16(stream));
		this.state.setWidth(readUInt16(stream));
		this.state.setComponentCount(stream.readByte());

		// The component count determines the length of the factor arrays:
		int componentCount = this.state.getComponentCount();
		byte[] hFactors = new byte[componentCount];
		byte[] vFactors = new byte[componentCount];

		// The arrays go into the state before the loop fills them; the loop writes into these same
		// arrays, so the state ends up holding the factors.
		this.state.setHorizontalFactors(hFactors);
		this.state.setVerticalFactors(vFactors);

		for (int n = 0; n < componentCount; n++)
		{
			stream.readByte();
			// Only the middle byte is kept: its high nibble is the horizontal factor and its low
			// nibble the vertical one, so 0x21 gives 2 and 1.
			int sfactors = stream.readByte();
			stream.readByte();
			hFactors[n] = ((byte)((sfactors >> 4) & 0x0F));
			vFactors[n] = ((byte)(sfactors & 0x0F));
		}

		this.state.computeComponentSizes();

		return 6 + (3 * componentCount);
	}
}
