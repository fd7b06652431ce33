/*
 * Static byte-array helpers: allocation, copies where one side always starts at offset 0, identity
 * wrap and unwrap, callback transforms, and pass-throughs to SystemArray for creating typed arrays
 * and converting them to Java arrays.
 */
package com.aspose.drawing.internal.arrays;

import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.SystemArray;

public final class ArrayHelper {

	private ArrayHelper() {
	}

	public static byte[] allocate(int size) {
		return new byte[size];
	}

	/**
	 * Reads count bytes from source starting at srcOffset into dest starting at index 0; copyIn
	 * below is the mirror case, filling dest at destOffset from the start of source.
	 */
	public static void copyOut(byte[] source, byte[] dest, int srcOffset, int count) {
		System.arraycopy(source, srcOffset, dest, 0, count);
	}

	public static void copyIn(byte[] source, byte[] dest, int destOffset, int count) {
		System.arraycopy(source, 0, dest, destOffset, count);
	}

	/**
	 * Returns the same array object, not a copy, so writes through either reference are visible to
	 * both.
	 */
	public static byte[] wrap(byte[] source) {
		return source;
	}

	public static byte[] unwrap(byte[] wrapped) {
		return wrapped;
	}

	public static void release(byte[] arr) {
	}

	public static void copyRange(byte[] source, int sourceIndex, byte[] dest, int destIndex, int length) {
		System.arraycopy(source, sourceIndex, dest, destIndex, length);
	}

	public interface ByteArrayTransform {
		void apply(byte[] source, byte[] dest);
	}

	public interface IntArrayTransform {
		void apply(int[] source, int[] dest);
	}

	public static void transform(byte[] source, byte[] dest, ByteArrayTransform transform) {
		transform.apply(source, dest);
	}

	public static void transform(int[] source, int[] dest, IntArrayTransform transform) {
		transform.apply(source, dest);
	}

	public static SystemArray createInstance(RuntimeType elementType, int... lengths) {
		return SystemArray.createInstance(elementType, lengths);
	}

	public static Object toJavaArray(SystemArray array) {
		return SystemArray.toJavaArray(array);
	}
}
