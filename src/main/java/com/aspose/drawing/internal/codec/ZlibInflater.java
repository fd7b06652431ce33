package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.geometry2.PathProvider;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.checksum.Adler32;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Decompresses deflate data. Depending on configuration the input is either wrapped
 * in a zlib header (CMF/FLG) with an Adler-32 trailer, or is raw deflate data.
 */
public class ZlibInflater
{
	private final PathProvider provider;

	private static final boolean VERIFY_HEADER = true;

	/**
	 * Reused for the 2-byte CMF/FLG header and for the 4-byte Adler-32 trailer.
	 */
	private final byte[] headerBuffer = new byte[4];

	/**
	 * Input stream with redefined offset.
	 */
	private OffsetStream inputStream;

	/**
	 * Adler-32 checksum for decompressed stream (accumulative).
	 */
	private long checksum;

	/**
	 * Deflate reader over the input stream.
	 */
	private CompressedDataReader inflater;

	/**
	 * Preset dictionary flag read from the FLG byte.
	 */
	private boolean presetDictionary;

	private final boolean isZlibHeaderPresent;

	public ZlibInflater(PathProvider provider, boolean isZlibHeaderPresent)
		{
			this.provider = provider;
			this.isZlibHeaderPresent = isZlibHeaderPresent;
		}

		public final StreamDescriptor decompress(ByteStreamCollection destinationBuffer, int inputOffset, int inputEnd,
			boolean verifyChecksum)
		{
			CacheKey source = this.provider.getPath();

			// A source with nonzero length is not inflated; the descriptor only carries its name
			// and flag false.
			if (source.length != 0)
			{
				StreamDescriptor streamDescriptor = new StreamDescriptor();
				streamDescriptor.setFlag(false);
				streamDescriptor.setName(source.name);

				return streamDescriptor;
			}

			this.inputStream = new OffsetStream(new MemoryStream(source.bytes, 0, source.offset), true);

			try
			{
				this.inflater = new CompressedDataReader(this.inputStream);
				this.inflater.initialize();

				if (isZlibHeaderPresent)
				{
					return decompressZlib(destinationBuffer, inputOffset, inputEnd, verifyChecksum);
				}
				else
				{
					return decompressRaw(destinationBuffer, inputOffset, inputEnd);
				}
			}
			finally
			{
				// Closed even when the header checks or inflation throw.
				this.inputStream.close();
			}
		}

		/// <summary>
		///     Reads the zlib header (CMF/FLG), inflates the data and, if requested, verifies the Adler-32 checksum.
		/// </summary>
		private StreamDescriptor decompressZlib(ByteStreamCollection destinationBuffer, int inputOffset, int inputEnd,
			boolean verifyChecksum)
		{
			// Checksum is computed on the uncompressed stream; Adler-32 starts at 1
			this.checksum = 1;

			if (this.inputStream.read(this.headerBuffer, 0, 2) != 2)
			{
				throw new EndOfStreamException("Can't read the header bytes.");
			}

			int cmf = this.headerBuffer[0] & 0xff;
			byte compressionMethod = (byte)(cmf & 0xf);
			// CINFO is the base-2 logarithm of the window size minus 8, so 7 means a 32768-byte
			// window, the largest allowed.
			byte compressionInfo = (byte)((cmf & 0xf0) >> 4);

			// FLG byte
			int flg = this.headerBuffer[1] & 0xff;
			byte fdict = (byte)((flg & 0x10) >> 4);

			// CMF * 256 + FLG must be a multiple of 31
			int cmfFlg = cmf << 8 | flg;

			// Example: 0x78 0x9C gives 30876 = 31 * 996, which is a valid header.
			if (cmfFlg % 31 != 0)
			{
				throw new com.aspose.drawing.internal.errors.InvalidDataException("Check bits for CMF and FLG error");
			}

			// Compute preset dictionary flag:
			this.presetDictionary = ((fdict & 0xFF) > 0);

			if (this.presetDictionary)
			{
			}

			StreamDescriptor streamDescriptor = new StreamDescriptor();

			switch (compressionMethod & 0xff)
			{
				case DeflateCompressionMethod.DEFLATE:

					// Window size check
					if ((compressionInfo & 0xFF) > 7)
					{
						throw new com.aspose.drawing.internal.errors.InvalidDataException("Window size value must be less than or equal to 7.");
					}

					int count = this.inflater.inflate(destinationBuffer, inputOffset, (inputEnd - inputOffset));

					// If inflation did not reach the end of the deflate data, the flag is false
					// and the trailer is not read.
					if (this.inflater.isComplete())
					{
						// update Adler-32 over the decompressed bytes
						this.checksum = Adler32.updateFromCollection(this.checksum, destinationBuffer, inputOffset, count);

						streamDescriptor.setNumber(count);

						if (!verifyChecksum)
						{
							// checksum verification is not requested, so the trailer is not read
							streamDescriptor.setFlag(true);
						}
						else
						{
							// Validate checksum
							int checksum = 0;

							if (this.inputStream.read(this.headerBuffer, 0, 4) != 4)
							{
								throw new EndOfStreamException("Can't read the Adler-32 checksum bytes.");
							}

							// The trailer is big-endian: a checksum of 0x11E60398 must be stored
							// as 11 E6 03 98.
							long checksumByte0 = this.checksum & 0xFF;
							long checksumByte1 = (this.checksum >> 8) & 0xFF;
							long checksumByte2 = (this.checksum >> 16) & 0xFF;
							long checksumByte3 = (this.checksum >> 24) & 0xFF;

							// compare with the big-endian checksum trailer
							checksum = (checksumByte0 == (this.headerBuffer[3] & 0xFF) && checksumByte1 == (this.headerBuffer[2] & 0xFF)
								&& checksumByte2 == (this.headerBuffer[1] & 0xFF) && checksumByte3 == (this.headerBuffer[0] & 0xFF)) ? 1 : 0;

							if (checksum == 0)
							{
								throw new com.aspose.drawing.internal.errors.InvalidDataException("Incorrect checksum.");
							}

							streamDescriptor.setFlag(true);
						}
					}
					else
					{
						streamDescriptor.setFlag(false);
					}

					return streamDescriptor;
				// CM 15 is rejected as unsupported; any value other than 8 and 15 is reported as
				// invalid data.
				case DeflateCompressionMethod.RESERVED:

					throw new NotSupportedException("CM (Compression method) = 15 is reserved.");
			}

			throw new com.aspose.drawing.internal.errors.InvalidDataException("Unknown compression method.");
		}

		/// <summary>
		///     "Pure" Deflate decompression. It is called if the ZLIB wrapper is turned off.
		/// </summary>
		private StreamDescriptor decompressRaw(ByteStreamCollection destinationBuffer, int inputOffset, int inputEnd)
		{
			StreamDescriptor streamDescriptor = new StreamDescriptor();
			// Raw data has no header or trailer, so the flag is always true and nothing is
			// verified.
			streamDescriptor.setNumber(this.inflater.inflate(destinationBuffer, inputOffset, (inputEnd - inputOffset)));
			streamDescriptor.setFlag(true);

			return streamDescriptor;
		}
}
