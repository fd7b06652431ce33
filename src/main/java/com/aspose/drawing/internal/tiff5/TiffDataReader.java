/*
 * Reads typed TIFF values from either a slice of a byte array or an OffsetStream, at positions the
 * caller gives relative to the start of that source. Each typed read multiplies the element count
 * by the element size and fetches the bytes through readRawBytes and copyBytes. It then decodes
 * them with protected toXxx hooks, which subclasses override for another byte order. The strict
 * flag decides whether a bad count throws or is clamped. Stream reads save and restore the stream
 * position under the stream's snapshot lock, so the reader keeps no cursor of its own.
 */
package com.aspose.drawing.internal.tiff5;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.bytes.arrays.ArrayCopy;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.collections.EmptyBytes;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.tiff.Rational;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.uri.HashCodes;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class TiffDataReader extends TiffTypeSizes
{
	private static final String NEGATIVE_COUNT_MESSAGE = "Total bytes count is negative. ";
	private static final String COUNT_NAME = "count";
	/**
	 * Set only by the stream constructor; it is null for array-backed readers, which use data
	 * instead.
	 */
	private OffsetStream stream;
	private final byte[] data;
	/**
	 * Index in data that reader position 0 maps to; it stays 0 in stream mode.
	 */
	private int offset;
	/**
	 * Number of readable bytes; for a stream it is taken once from getLength() at construction.
	 */
	private final long length;
	/**
	 * Defaults to true, so short or negative counts throw until setStrict(false) is called.
	 */
	private boolean strict = true;

	public TiffDataReader(byte[] data)
	{
		// A null array passes a length of 0, so the three-argument constructor can report
		// ArgumentNullException instead of failing here on data.length.
		this(data, 0, data != null ? data.length : 0);
	}

	public TiffDataReader(byte[] data, int startIndex)
	{
		// Takes the rest of the array: with 10 bytes and startIndex 4 the reader spans 6 bytes,
		// while startIndex 12 yields -2 and fails the dataLength check.
		this(data, startIndex, data != null ? data.length - startIndex : 0);
	}

	public TiffDataReader(byte[] data, int startIndex, int dataLength)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}

		if (startIndex < 0)
		{
			throw new ArgumentOutOfRangeException("startIndex", "The start index should be positive number.");
		}

		// A start index at the end of the array is allowed only for an empty slice: 10-byte data
		// with startIndex 10 and dataLength 0 passes every check.
		if (startIndex >= data.length && dataLength > 0)
		{
			throw new ArgumentOutOfRangeException("startIndex", "The start index should be less than the byte array data length.");
		}

		if (dataLength < 0)
		{
			throw new ArgumentOutOfRangeException("dataLength", "The data length should be positive number.");
		}

		// The slice must end inside the array: startIndex 4 with dataLength 7 on 10 bytes fails
		// because 11 > 10.
		if (startIndex + dataLength > data.length)
		{
			throw new ArgumentOutOfRangeException("dataLength", "The data length is out of byte array bounds.");
		}

		this.data = data;
		this.offset = startIndex;
		this.length = dataLength;
	}

	public TiffDataReader(OffsetStream stream)
	{
		this.stream = stream;
		this.data = null;
		// No null check is made here; a null stream fails at getLength().
		this.length = stream.getLength();
	}

	/**
	 *returns length of TiffDataReader
	 * @return length
	 */
	public long getLength()
	{
		return length;
	}

	public boolean isStrict()
	{
		return strict;
	}

	public void setStrict(boolean strict)
	{
		this.strict = strict;
	}

	/**
	 * Copies bytes from reader position position into array at arrayPosition and returns how many
	 * were copied, trimmed at the reader's end. The bounds check on array uses the requested
	 * count, not the trimmed one.
	 */
	public long copyBytes(byte[] array, int arrayPosition, long position, long count)
	{
		if (array == null)
		{
			throw new ArgumentNullException("ARRAY");
		}

		if (count + arrayPosition > array.length)
		{
			throw new ArgumentOutOfRangeException("count", "The number of bytes to retrieve exceeds the array bounds.");
		}

		if (position < 0)
		{
			throw new ArgumentOutOfRangeException("position", "Incorrect position specified. Must be positive number.");
		}

		long startPosition = position + offset;
		// The count is cut by how far the request runs past length: with length 100, position 96
		// and count 8 the overshoot is 4, so 4 bytes are copied.
		long countToRead = MathUtil.max(0L, count - MathUtil.max(0L, position + count - length));
		if (data != null)
		{
			// In array mode the position is shifted by offset into the backing array.
			System.arraycopy(data, (int) startPosition, array, arrayPosition, (int) countToRead);
		}
		else
		{
			// The seek, read and restore must not interleave with another reader that shares this
			// snapshot, or each could read at the other's position.
			synchronized (this.stream.getSnapshot())
			{
				long prevPos = stream.getPosition();
				if (prevPos != position)
				{
					stream.seek(position, 0);
				}

				long  readed = stream.read(array, arrayPosition, (int)countToRead);
				// A stream that holds fewer bytes than its recorded length makes the read come up
				// short, and that throws instead of returning partial data.
				if (readed != countToRead)
				{
					throw new ArgumentOutOfRangeException("count", StringFormatter.concat(new String[] { "Cannot read ", HashCodes.toString(countToRead), " bytes from stream." }));
				}

				// Puts back the caller's stream position so that a read at an explicit position
				// leaves the stream where it was.
				stream.setPosition(prevPos);
			}
		}

		return countToRead;
	}

	/**
	 * Every typed read passes through here. available is the number of bytes between inputPosition
	 * and the end; a negative position counts as 0 here, but copyBytes then rejects it. With
	 * length 100 and position 96, a count of 8 throws when strict; otherwise 4 bytes come back. A
	 * negative count when not strict gives an empty array.
	 */
	public byte[] readRawBytes(long inputPosition, long count)
	{
		long available = Math.max(0L, length - Math.max(0L, inputPosition));
		if (count < 0 || count > available)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { "Cannot read ", HashCodes.toString(count), " bytes from stream." }));
			}

			count = Math.max(0L, Math.min(count, available));
		}

		byte[] data = new byte[(int) count];
		copyBytes(data, 0, inputPosition, count);
		return data;
	}

	public double readDouble(long inputPosition)
	{
		// The single-value reads share this pattern: they read an array of one and fall back to 0,
		// or null for objects, when the result is null or does not hold exactly one element.
		double[] data = readDoubles(inputPosition, 1);
		double result = 0.0;
		if (data != null && data.length == 1)
		{
			result = data[0];
		}

		return result;
	}
	
	public double[] readDoubles(long inputPosition, long count)
	{
		double[] result = null;

		// A negative count gives a negative byte count: strict mode throws, and otherwise null is
		// returned without reading. The other typed array reads do the same.
		final long byteCount = count * 8;
		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x8=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);

			result = raw != null ? toDoubles(raw) : result;
		}

		return result;
	}

	public float readFloat(long inputPosition)
	{
		float[] data = readFloats(inputPosition, 1);
		float result = 0.0f;
		if (data != null && data.length == 1)
		{
			result = data[0];
		}

		return result;
	}

	public float[] readFloats(long inputPosition, long count)
	{
		float[] result = null;

		final long byteCount = count * 4;
		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x4=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);

			result = raw != null ? toFloats(raw) : result;
		}

		return result;
	}

	public Rational64 readRational(long inputPosition)
	{
		Rational64[] values = readRationals(inputPosition, 1);
		Rational64 result = null;
		if (values != null && values.length == 1)
		{
			result = values[0];
		}

		return result;
	}

	public Rational readSRational(long inputPosition)
	{
		Rational[] values = readSRationals(inputPosition, 1);
		Rational result = null;
		if (values != null && values.length == 1)
		{
			result = values[0];
		}

		return result;
	}

	/**
	 * Each unsigned rational takes 8 bytes, holding two unsigned 32-bit values with the numerator
	 * first. 16 bytes give 4 values and 2 rationals. Decoding goes through toUnsignedInts, so the
	 * byte order follows the subclass.
	 */
	public Rational64[] readRationals(long inputPosition, long count)
	{
		Rational64[] result = null;

		final long byteCount = count * 8;
		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x8=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);
			if (raw != null)
			{
				long[] data = toUnsignedInts(raw);
				// Values are paired from the start, so 3 decoded values give 1 rational and the
				// third is dropped.
				result = new Rational64[data.length / 2];
				for (int i = 0; i < result.length; i++)
				{
					result[i] = new Rational64(data[i * 2], data[(i * 2) + 1]);
				}
			}
		}

		return result;
	}

	/**
	 * Uses the same 8-byte layout as readRationals, but decodes both 32-bit halves as signed
	 * values with toInts.
	 */
	public Rational[] readSRationals(long inputPosition, long count)
	{
		Rational[] result = null;

		final long byteCount = count * 8;
		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x8=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);
			if (raw != null)
			{
				int[] data = toInts(raw);
				result = new Rational[data.length / 2];
				for (int i = 0; i < result.length; i++)
				{
					result[i] = new Rational(data[i * 2], data[(i * 2) + 1]);
				}
			}
		}

		return result;
	}

	public byte readByte(long inputPosition)
	{
		byte[] data = readBytes(inputPosition, 1);
		byte result = 0;
		if (data != null && data.length == 1)
		{
			result = data[0];
		}

		return result;
	}

	/**
	 * Read bytes from the TiffDataReader
	 * 
	 * @param inputPosition input position
	 * @param count count
	 * @return array of bytes
	 */
	public byte[] readBytes(long inputPosition, long count)
	{
		return readRawBytes(inputPosition, count);
	}

	/**
	 * Read integer from the TiffDataReader
	 * 
	 * @param inputPosition input position
	 * @return integer
	 */
	public int readInt(long inputPosition)
	{
		int[] data = readInts(inputPosition, 1);
		int result = 0;
		if (data != null && data.length == 1)
		{
			result = data[0];
		}

		return result;
	}

	/**
	 * Read integers from the TiffDataReader
	 * 
	 * @param inputPosition input position of data
	 * @param count count
	 * @return integers
	 */
	public int[] readInts(long inputPosition, long count)
	{
		int[] result = null;

		final long byteCount = count * 4;
		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x4=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);

			result = raw != null ? toInts(raw) : result;
		}

		return result;
	}

	public short readShort(long inputPosition)
	{
		short[] data = readShorts(inputPosition, 1);
		short result = 0;
		if (data != null && data.length == 1)
		{
			result = data[0];
		}

		return result;
	}

	public short[] readShorts(long inputPosition, long count)
	{
		short[] result = null;

		final long byteCount = count * 2;
		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x2=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);
			result = raw != null ? toShorts(raw) : result;
		}

		return result;
	}

	public long readUInt(long inputPosition)
	{
		long[] data = readUInts(inputPosition, 1);
		long result = 0;
		if (data != null && data.length == 1)
		{
			result = data[0];
		}

		return result;
	}

	/**
	 * Reads an offset of getOffsetSize() bytes, unsigned.
	 */
	public long readOffset(long inputPosition)
	{
		// getOffsetSize() is 4 in TiffTypeSizes, so offsets are read as unsigned 32-bit values
		// unless a subclass returns 8, which switches to 8-byte reads.
		return getOffsetSize() == 8 ? readULong(inputPosition) : readUInt(inputPosition);
	}

	public long[] readUInts(long inputPosition, long count)
	{
		long[] result = null;

		final long byteCount = count * 4;

		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x4=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);
			result = raw != null ? toUnsignedInts(raw) : result;
		}

		return result;
	}

	public int readUShort(long inputPosition)
	{
		int[] data = readUShorts(inputPosition, 1);
		int result = 0;
		if (data != null && data.length == 1)
		{
			result = data[0];
		}

		return result;
	}

	public int[] readUShorts(long inputPosition, long count)
	{
		int[] result = null;

		final long byteCount = count * 2;
		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x2=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);
			result = raw != null ? toUnsignedShorts(raw) : result;
		}

		return result;
	}

	public final long readLong(long inputPosition)
	{
		long[] data = readLongs(inputPosition, 1);
		return data != null && data.length == 1 ? data[0] : 0;
	}

	public final long[] readLongs(long inputPosition, long count)
	{
		long[] result = null;

		final long byteCount = count * 8;
		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x8=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);
			result = raw != null ? toUnsignedLongs(raw) : result;
		}

		return result;
	}

	public final long readULong(long inputPosition)
	{
		long[] data = readULongs(inputPosition, 1);
		return data != null && data.length == 1 ? data[0] : 0;
	}

	public final long[] readULongs(long inputPosition, long count)
	{
		long[] result = null;

		final long byteCount = count * 8;
		if (byteCount < 0)
		{
			if (strict)
			{
				throw new ArgumentOutOfRangeException(COUNT_NAME, StringFormatter.concat(new String[] { NEGATIVE_COUNT_MESSAGE, HashCodes.toString(count), "x8=", HashCodes.toString(byteCount) }));
			}
		}
		else
		{
			byte[] raw = readRawBytes(inputPosition, byteCount);
			result = raw != null ? toSignedLongs(raw) : result;
		}

		return result;
	}

	/**
	 * Opens an internal stream of the stream reader at given position
	 * 
	 * @param position position
	 * @return opened stream
	 */
	public OffsetStream openStreamAt(long position)
	{
		// In stream mode the lock is taken on the sync root of the underlying stream, so the seek
		// below cannot race other users of that stream.
		synchronized (SharedStream.getSyncRoot(stream == null ? null : stream.getStream()))
		{
			if (this.data != null)
			{
				// In array mode the new stream covers length - position bytes from offset +
				// position: offset 8, length 100 and position 20 give array bytes 28 to 107.
				int dataLength = (int) (this.length - position);
				MemoryStream oldStream = new MemoryStream(this.data, offset + (int) position, dataLength);
				return new OffsetStream(oldStream, true);
			}

			// In stream mode this reader's stream is moved to position, and its underlying stream
			// is wrapped in a new OffsetStream.
			stream.seek(position, 0);

			Stream oldStream = this.stream.getStream();
			return new OffsetStream(oldStream);
		}
	}

	/**
	 * Reads the first two bytes of the stream, the TIFF byte order mark, while holding the
	 * stream's snapshot lock.
	 */
	public static int readHeaderUShort(OffsetStream stream)
	{
		byte[] data = new byte[2];
		synchronized (stream.getSnapshot())
		{
			stream.seek(0L, 0);
			stream.readBytes(data);
		}

		// Each byte order mark repeats a single byte, "II" as 0x4949 and "MM" as 0x4D4D, so the
		// result is the same whatever order readShort decodes in. The mask keeps it in 0..65535.
		return ByteOrders.ColorWriter.readShort(data, 0) & 0xFFFF;
	}

	public final String readString(long inputPosition, long count)
	{
		// The bytes go through readRawBytes, so the strict rules apply, and are then decoded with
		// the encoding ByteEncoder returns.
		byte[] rawBytes = readRawBytes(inputPosition, count);
		return ByteEncoder.getEncoding().getString(rawBytes);
	}

	/**
	 * Returns the unsigned 32-bit value as a long in 0..4294967295; readUIntValue does the same.
	 */
	public long readUIntAsLong(long inputPosition)
	{
		long inner = readUInt(inputPosition);
		inner &= 0xffffffffL;
		return inner;
	}

	/**
	 * Widens the unsigned 16-bit read to a long in 0..65535.
	 */
	public long readUShortAsLong(long inputPosition)
	{
		int inner = readUShort(inputPosition);
		inner &= 0xffff;
		return inner;
	}

	public long readUIntValue(long inputPosition)
	{
		long inner = readUInt(inputPosition);
		inner &= 0xffffffffL;
		return inner;
	}

	/**
	 * These decoding hooks are called by the typed reads with raw bytes, and subclasses such as
	 * BigEndianReader override them; the defaults here use ArrayCopy.
	 */
	protected double[] toDoubles(byte[] raw)
	{
		return ArrayCopy.toDoubles(raw);
	}

	protected float[] toFloats(byte[] raw)
	{
		return ArrayCopy.toFloats(raw);
	}

	protected int[] toInts(byte[] raw)
	{
		return ArrayCopy.toInts(raw);
	}

	protected short[] toShorts(byte[] raw)
	{
		return ArrayCopy.toShorts(raw);
	}

	protected long[] toUnsignedInts(byte[] raw)
	{
		if (raw.length == 0)
		{
			return EmptyBytes.LONGS;
		}
		
		return ArrayCopy.toUInts(raw);
	}

	protected int[] toUnsignedShorts(byte[] raw)
	{
		if (raw.length == 0)
		{
			return EmptyBytes.INTS;
		}
		
		return ArrayCopy.toUShorts(raw);
	}

	protected long[] toUnsignedLongs(byte[] raw)
	{
		return ArrayCopy.toLongs(raw);
	}

	protected long[] toSignedLongs(byte[] raw)
	{
		return ArrayCopy.toLongs(raw);
	}
}
