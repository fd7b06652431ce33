/*
 * Copies ranges between arrays where the offsets and count are measured in bytes, not elements,
 * and reports an array's total size in bytes. Each copyArray overload validates its arguments and
 * classifies both arrays by element kind through ArrayBytes. It then takes one of two paths. If
 * both arrays have the same kind and the byte ranges fall on element boundaries, it calls
 * copyBlock, which uses System.arraycopy. Otherwise it wraps both arrays as ByteBuffers, copies
 * byte by byte, and then commits the destination wrapper. The ArrayFactory overloads do the same
 * on the arrays those factories hold.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.primitives.ArrayBytes;

public class ArrayUtils
{
	/*
	 * Copies elements from one array to another
	 */

	public static <T> void copyArray(T[] src, int srcOffset, T[] dst, int dstOffset, int count)
	{
		// The argument checks run before the zero-count exit, so a null array or a negative offset
		// throws even when nothing would be copied.
		if (src == null)
			throw new ArgumentNullException("src");
		if (dst == null)
			throw new ArgumentNullException("dst");
		if (srcOffset < 0)
			throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
		if (dstOffset < 0)
			throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");

		// A zero count returns before any kind lookup, so it succeeds for arrays of any element
		// type.
		if (count == 0)
			return;

		ArrayBytes.Kind srcType;
		ArrayBytes.Kind dstType;
		int srcSize;
		int dstSize;

		{
			Object srcActual = src;
			Object dstActual = dst;

			// The kinds come from each array's component class, and sizeOf gives the byte width
			// used to turn byte offsets into element indexes.
			srcType = ArrayBytes.getKind(ArrayBytes.getComponentClass(srcActual));
			dstType = ArrayBytes.getKind(ArrayBytes.getComponentClass(dstActual));

			srcSize = ArrayBytes.sizeOf(srcType);
			dstSize = ArrayBytes.sizeOf(dstType);

			// The fast path needs identical kinds. Byte kinds always take it; other kinds take it
			// only when both offsets and the count are whole multiples of the element size,
			// because copyBlock divides them by that size and a remainder would be lost.
			if (srcType.equals(dstType))
			{
				if (srcType.equals(ArrayBytes.Kind.ByteObject) || srcType.equals(ArrayBytes.Kind.BytePrimitive))
				{
					ArrayUtils.copyBlock(src, srcOffset, dst, dstOffset, count, srcSize);
					return;
				}
				else if ((srcOffset % srcSize == 0) && (dstOffset % dstSize == 0) && (count % srcSize == 0) && (count % dstSize == 0))
				{
					ArrayUtils.copyBlock(src, srcOffset, dst, dstOffset, count, srcSize);
					return;
				}
			}
		}

		// Mixed kinds or unaligned ranges fall through to a byte-level copy, where each array is
		// wrapped for the requested byte window and read or written as a ByteBuffer.
		ArrayBytes srcInfo = ArrayBytes.wrap(src, srcOffset, count, srcType, srcSize);
		ArrayBytes dstInfo = ArrayBytes.wrap(dst, dstOffset, count, dstType, dstSize);

		java.nio.ByteBuffer srcBuffer = srcInfo.getBuffer();
		java.nio.ByteBuffer dstBuffer = dstInfo.getBuffer();

		/*
		 * The starting positions in the source and destination arrays, in bytes.
		 */

		int srcIdx = 0;
		int dstIdx = 0;

		// Each buffer position is the caller's byte offset minus the wrapper's getByteOffset();
		// for example, offset 6 with getByteOffset() 4 gives position 2.
		dstIdx += (dstOffset - dstInfo.getByteOffset());
		srcIdx += (srcOffset - srcInfo.getByteOffset());

		dstBuffer.position(dstIdx);
		srcBuffer.position(srcIdx);

		// Exactly count bytes are moved, one get/put pair at a time, and both buffer positions
		// advance together.
		for (int i = 0; i < count; ++i)
		{
			dstBuffer.put(srcBuffer.get());
		}

		// Only the destination wrapper is committed, because the source is only read.
		dstInfo.commit();
	}

	public static void copyArray(ArrayFactory src, int srcOffset, ArrayFactory dst, int dstOffset, int count)
	{
		if (src == null)
			throw new ArgumentNullException("src");
		if (dst == null)
			throw new ArgumentNullException("dst");
		if (srcOffset < 0)
			throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
		if (dstOffset < 0)
			throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");

		if (count == 0)
			return;

		ArrayBytes.Kind srcType;
		ArrayBytes.Kind dstType;
		int srcSize;
		int dstSize;

		// This overload works on the arrays returned by getArray, so the kind checks, copyBlock
		// and wrap all operate on the underlying arrays rather than on the factories.
		Object srcActual = ArrayFactory.getArray(src);
		Object dstActual = ArrayFactory.getArray(dst);

		srcType = ArrayBytes.getKind(ArrayBytes.getComponentClass(srcActual));
		dstType = ArrayBytes.getKind(ArrayBytes.getComponentClass(dstActual));

		srcSize = ArrayBytes.sizeOf(srcType);
		dstSize = ArrayBytes.sizeOf(dstType);

		if (srcType.equals(dstType))
		{
			if (srcType.equals(ArrayBytes.Kind.ByteObject) || srcType.equals(ArrayBytes.Kind.BytePrimitive))
			{
				ArrayUtils.copyBlock(srcActual, srcOffset, dstActual, dstOffset, count, srcSize);
				return;
			}
			else if ((srcOffset % srcSize == 0) && (dstOffset % dstSize == 0) && (count % srcSize == 0) && (count % dstSize == 0))
			{
				ArrayUtils.copyBlock(srcActual, srcOffset, dstActual, dstOffset, count, srcSize);
				return;
			}
		}

		ArrayBytes srcInfo = ArrayBytes.wrap(srcActual, srcOffset, count, srcType, srcSize);
		ArrayBytes dstInfo = ArrayBytes.wrap(dstActual, dstOffset, count, dstType, dstSize);

		java.nio.ByteBuffer srcBuffer = srcInfo.getBuffer();
		java.nio.ByteBuffer dstBuffer = dstInfo.getBuffer();

		/*
		 * The starting positions in the source and destination arrays, in bytes.
		 */

		int srcIdx = 0;
		int dstIdx = 0;

		dstIdx += (dstOffset - dstInfo.getByteOffset());
		srcIdx += (srcOffset - srcInfo.getByteOffset());

		dstBuffer.position(dstIdx);
		srcBuffer.position(srcIdx);

		for (int i = 0; i < count; ++i)
		{
			dstBuffer.put(srcBuffer.get());
		}

		dstInfo.commit();
	}

	/**
	 * Both ranges are bounds-checked in bytes before System.arraycopy, which takes element
	 * indexes. With an element size of 4, byte offset 8 and count 16 become index 2 and 4
	 * elements.
	 */
	private static void copyBlock(Object src, int srcOffset, Object dst, int dstOffset, int count, int typeSize)
	{
		ArrayBytes.checkBounds(src, srcOffset, count, typeSize);
		ArrayBytes.checkBounds(dst, dstOffset, count, typeSize);

		System.arraycopy(src, srcOffset / typeSize, dst, dstOffset / typeSize, count / typeSize);
	}

	/*
	 * Gets the number of bytes contained in an array
	 */
	public static int getByteLength(ArrayFactory array)
	{
		if (array == null)
			throw new ArgumentNullException("array");

		// getElementSize returns -1 when the innermost element type is an object kind, which
		// becomes an ArgumentException here; otherwise the value is already the total byte count.
		int returnVal = getElementSize(array);

		if (returnVal < 0)
			throw new ArgumentException("Object must be an array of primitives.");

		return returnVal;
	}

	private static int getElementSize(ArrayFactory array)
	{
		Class<?> arrType = ArrayFactory.getArray(array).getClass();
		Class<?> elType = arrType;

		// Every array level is stripped to reach the innermost component type, so int[][] resolves
		// to int.
		while (elType.isArray())
		{
			elType = elType.getComponentType();
		}

		ArrayBytes.Kind elTypeCode = ArrayBytes.getKind(elType);

		// For primitive kinds the result is the factory's getLength() multiplied by the byte width
		// of the innermost element kind.
		if (elTypeCode == ArrayBytes.Kind.Object)
			return -1;
		else
			return array.getLength() * ArrayBytes.sizeOf(elTypeCode);
	}
}
