package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

/// <summary>
	/// A single JPEG header segment.
	/// </summary>
	public class JpegSegment extends JpegCodecBase
	{
		/// <summary>
		/// The marker code of this segment.
		/// </summary>
		private final byte marker;

		/// <summary>
		/// The data of this segment, without marker and length.
		/// </summary>
		private final byte[] payload;

		/// <summary>
		/// Creates a new segment instance.
		/// </summary>
		/// <param name="marker">The marker-code for this segment.</param>
		/// <param name="data">The header data for this segment.</param>
		public JpegSegment(byte marker, byte[] data)
		{
			this.marker = marker;
			this.payload = data;
		}

		/// <summary>
		/// Creates a frame header (SOF55) segment, with optional subsampling factors.
		/// </summary>
		/// <param name="width">The desired image width.</param>
		/// <param name="height">The desired image height.</param>
		/// <param name="bitsPerSample">The number of bits in each component sample.</param>
		/// <param name="componentCount">The number of color components to encode.</param>
		/// <param name="hFactors">The horizontal subsampling factors for each color component, or null for 1.</param>
		/// <param name="vFactors">The vertical subsampling factors for each color component, or null for 1.</param>
		/// <returns>The generated frame header segment.</returns>
		public static JpegSegment createFrameHeader(int width, int height, int bitsPerSample, int componentCount, byte[] hFactors, byte[] vFactors)
		{
			// These are assertions only. Values are masked to 16 bits when written, so an
			// out-of-range width that is not stopped here is stored as its low 16 bits.
			Debug.assertTrue(width >= 0 && width <= 0xFFFF, "The image width is out of range.");
			Debug.assertTrue(height >= 0 && height <= 0xFFFF, "The image height is out of range.");
			Debug.assertTrue(bitsPerSample > 0 && bitsPerSample <= 255, "The bitsPerSample is out of range.");
			Debug.assertTrue(componentCount > 0 && componentCount <= 254, "The component count is out of range.");

			MemoryStream out = new MemoryStream();

			out.writeByte((byte) bitsPerSample);
			writeUInt16(out, height & 0xFFFF);
			writeUInt16(out, width & 0xFFFF);
			out.writeByte((byte) componentCount);

			for (int i = 0; i < componentCount; i++)
			{
				// The horizontal factor goes in the high nibble and the vertical in the low
				// nibble, the same split readFrameHeader undoes. A null array counts as 1, giving
				// 0x11.
				int singlefactors = ((hFactors == null ? (byte) 1 : hFactors[i]) << 4) | (vFactors == null ? (byte) 1 : vFactors[i]);
				// Component ids are written 1-based.
				out.writeByte((byte) (i + 1));
				out.writeByte((byte) singlefactors);
				out.writeByte((byte) 0);
			}

			return new JpegSegment((byte) -9, out.toArray()); // SOF55 (0xF7)
		}

		/// <summary>
		/// Creates an extension LSE segment.
		/// </summary>
		/// <param name="header">A fully defined FrameHeader instance.</param>
		/// <returns>The generated LSE segment.</returns>
		public static JpegSegment createExtensionSegment(FrameHeader header)
		{
			MemoryStream out = new MemoryStream();

			// The layout is type 0x01 plus five 16-bit fields, 11 bytes in total, matching what
			// readLseSegment consumes.
			out.writeByte((byte) 0x01);
			writeUInt16(out, header.getOriginX() & 0xFFFF);
			writeUInt16(out, header.getOriginY() & 0xFFFF);
			writeUInt16(out, header.getWidth() & 0xFFFF);
			writeUInt16(out, header.getHeight() & 0xFFFF);
			writeUInt16(out, header.getDepth() & 0xFFFF);

			return new JpegSegment((byte) -8, out.toArray()); // LSE (0xF8)
		}

		/// <summary>
		/// Creates a ScanHeader segment, for the specified number of image planes.
		/// </summary>
		/// <param name="componentIndex">The index of the first component in the scan.</param>
		/// <param name="componentCount">The number of image components, (either 1 or the number of color channels).</param>
		/// <returns>The generated ScanHeader segment.</returns>
		public static JpegSegment createScanHeader(int componentIndex, int componentCount, int quality, int mode)
		{
			Debug.assertTrue(componentIndex >= 0, "The component index must be a non-negative integer.");
			Debug.assertTrue(componentCount > 0, "The component coutn must be a positive integer.");

			MemoryStream out = new MemoryStream();

			// The layout is count, then (index, 0) per component, then quality, mode and a 0 byte.
			// The decoder rejects a nonzero last byte.
			out.writeByte((byte) componentCount);

			for (int i = 0; i < componentCount; i++)
			{
				out.writeByte((byte) (componentIndex + i));
				out.writeByte((byte) 0);
			}

			out.writeByte((byte) quality);
			out.writeByte((byte) mode);
			out.writeByte((byte) 0);

			return new JpegSegment((byte) -38, out.toArray()); // SOS (0xDA)
		}

		private static void writeUInt16(Stream target, int value)
		{
			// Big-endian: for example, 300 is written as 0x01, 0x2C.
			target.writeByte((byte) (( value & 0xFFFF ) / 256));
			target.writeByte((byte) (( value & 0xFFFF ) % 256));
		}

		@Override
		public void writeHeader(JpegOutputStream output)
		{
			output.writeByte(-1); // 0xFF marker prefix
			output.writeByte(this.marker);
			// The length counts its own two bytes: an 11-byte payload gives 13.
			output.writeShort((this.payload.length + 2) & 0xFFFF);
			output.write(this.payload, 0, this.payload.length);
		}
	}
