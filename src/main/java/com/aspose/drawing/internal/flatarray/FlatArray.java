/*
 * Declares indexed access by int or long index, a size in both widths, raw array access and a
 * disposal hook. FlatArrayBase and its per-type subclasses implement it.
 */
package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.wrappers.BaseWrapper;

public interface FlatArray<T> extends Disposable
{
	public int size();

	public long longSize();

	public T get(int index);

	public T getLong(long index);

	public void set(int index, T value);

	public void setLong(long index, T value);

	public boolean isPrimitive();

	public <ArrayType> ArrayType getArray();

	/**
	 * The FlatArrayBase version always throws.
	 */
	public BaseWrapper getFlatInfo();
}
