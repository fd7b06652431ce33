/*
 * Keeps one array that grow enlarges only when a larger size is asked for, so get may return an
 * array longer than requested, and every caller shares it.
 */
package com.aspose.drawing.internal.arraycache;

import com.aspose.drawing.internal.functional.FuncDelegates;

class SingleSlotCache<T> extends ArrayCacheBase<T> {
	private Object buffer;
	public SingleSlotCache(Class<T> type, FuncDelegates.Func0<T> fill) {
		super(type, fill);
	}
	@Override
	public <RetT> RetT get(int size) {
		this.buffer = grow(buffer, size);
		return (RetT)buffer;
	}
	@Override
	public void clear() {
		buffer = null;
	}
}
