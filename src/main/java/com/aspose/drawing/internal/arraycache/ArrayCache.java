package com.aspose.drawing.internal.arraycache;

/**
 * Hands out reusable arrays. get's result is cast to RetT, so the caller must ask for the matching
 * array type.
 */
public interface ArrayCache<T> {
	/**
	 * Gets the cache internal array with specified minimum size.
	 */
	<RetT> RetT get(int size);
	/**
	 * Frees internal array, allowing backing storage to be re-allocated next time.
	 */
	void clear();
}
