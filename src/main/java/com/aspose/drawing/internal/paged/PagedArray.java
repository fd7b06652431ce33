/*
 * Splits a long array into fixed-size pages whose storage a BufferSwapper from SwapperFactory
 * loads and drops. The constructor sizes pages from the cache options, creates the Page objects
 * and hands them to the swapper; typed subclasses access single items. Bulk copies cut a range
 * into per-page segments, pair them with the other side's segments, and copy each pair under both
 * locks.
 */
package com.aspose.drawing.internal.paged;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.concurrency.TypeSizes;
import com.aspose.drawing.internal.swapping.BufferSwapper;
import com.aspose.drawing.internal.swapping.SwapperFactory;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.utils.GcThrottle;
import com.aspose.drawing.internal.segments.ArrayCache;
import com.aspose.drawing.internal.segments.DefaultingSegment;
import com.aspose.drawing.internal.segments.DirectSegment;
import com.aspose.drawing.internal.segments.ObjectSegment;
import com.aspose.drawing.internal.segments.Segment;
import com.aspose.drawing.internal.segments.SegmentPair;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class PagedArray<T> implements Disposable {


	/**
	 * Shared with subclasses and segments; it manages page data and keeps the default value in its
	 * tag.
	 */
	public final BufferSwapper pager;

	/**
	 * Items per page, fixed for the array's lifetime even when setLength changes the length.
	 */
	public final int pageSize;

	private Page[] pages;

	private long length;
	
	/**
	 * Copies from the first sequence into the second, one matched pair at a time; the copy stops
	 * when either side runs out, so the shorter sequence bounds it.
	 */
	private static void copyRanges(IGenericEnumerable<Segment> first, IGenericEnumerable<Segment> second) {

		Iterator<SegmentPair> it = new PairEnumerator(first, second).iterator();

		try {
			while (it.hasNext()) {
				SegmentPair pair = it.next();

				// Locks are taken on the source's value first, then the target's; for page
				// segments that is the Page object, for a wrapped buffer the buffer itself.
				synchronized (pair.first.getValue()) {
					synchronized (pair.second.getValue()) {

						// The arrays are locked to prevent them from being overwritten during the copy operation.

						SystemArray.copy(pair.first.<Object>getArray(), (int)pair.first.offset, pair.second.<Object>getArray(), (int)pair.second.offset, (int)pair.count);
					}
				}
			}
		} finally {
			// Runs even when a copy throws, so the paired enumerators get disposed.
			if (TypeHelper.isInstance(it, Disposable.class)) {
				((Disposable)it).dispose();
			}
		}
	}

	/**
	 * Presents a plain caller array as a one-segment sequence so it can be paired with page
	 * segments.
	 */
	private static IGenericEnumerable<Segment> wrapRange(Object value, long offset, long length) {

		List<Segment> list = new List<>();
		list.add(new ObjectSegment(value, offset, length));

		return list;
	}

	public final long getLength() {
		return this.length;
	}

	public final Object getArray() {
		return this.pager.getTag();
	}

	/**
	 * pageSize is bufferSize / itemSize, capped at length. For example, a 4096 buffer with 8-byte
	 * items gives 512 items per page, so length 1000 needs 2 pages. Length 0 keeps the uncapped
	 * pageSize and gives no pages.
	 */
	public PagedArray(long length, CacheOptions options, Class<?> type, Object defaultValue) {

		if (length < 0) {
			throw new ArgumentOutOfRangeException("arraySize", "array size is less than zero.");
		}

		if (options == null) {
			options = CacheOptions.create();
		}

		// The maximum buffer size must not be less than a single item size.

		int itemSize = TypeSizes.sizeOf(type);

		if (options.getBufferSize() < itemSize ) {
			throw new ArgumentOutOfRangeException("MaxBufferSize", "Maximum buffer size is less than item size.");
		}

		this.length = length;

		int pageSize = options.getBufferSize() / itemSize;

		if (pageSize > this.length && this.length > 0) {
			pageSize = (int)this.length;
		}

		this.pageSize = pageSize;

		int pageCount = 0;

		if (this.pageSize > 0) {
			// The sign term adds one page for a partial remainder: 1000 items at 300 per page give
			// 3 + 1 = 4 pages.
			pageCount = (int)((length / this.pageSize) + MathUtil.sign(length % this.pageSize));
		}

		// Define array of the page data.

		this.pages = new Page[pageCount];

		for (int i = 0; i < pageCount; i++) {
			this.pages[i] = new Page();
		}

		this.pager = SwapperFactory.create(type, options, this.pages, this.pageSize);

		// Set default value being used if the array is not loaded.

		this.pager.setTag(defaultValue);
	}
	
	@Override
	public final void dispose() {

		// Disposes of the pager.

		this.pager.dispose();

		for (Page page : this.pages) {
			page.setData(null);
		}
	}

	/**
	 * Returns pages to an empty, unloaded state after resetting the pager, while length, pageSize
	 * and the page table stay as they are.
	 */
	public final void release() {

		// Resets the pager.

		this.pager.reset();

		for (Page page : this.pages) {
			page.setData(null);
			page.setLoaded(false);
		}
		// Skipped for a pinned pager; otherwise the dropped arrays are offered to GcThrottle.
		if (!pager.isPinned()) {
			GcThrottle.requestGc();
		}
	}

	final void locate(long index, int[] page, int[] offset) {

		page[0] = (int)(index / this.pageSize);
		offset[0] = (int)(index % this.pageSize);
	}
	
	/**
	 * pageSize stays as built, so an array created with length 100 (pageSize capped at 100) and
	 * grown to 1000 gets 10 pages of 100. Shrinking cuts trailing pages off; surviving pages keep
	 * their data.
	 */
	public final void setLength(long value) {

		this.length = value;

		long pageCount = (value / this.pageSize) + MathUtil.sign(value % this.pageSize);

		// no need to resize
		if (pageCount == this.pages.length) return;

		int oldPageCount = this.pages.length;

		this.pages = Arrays.copyOf(this.pages, (int)pageCount);

		for (int i = oldPageCount; i < pageCount; i++) {
			pages[i] = new Page();
		}

		// Notify the buffer swapper about the new pages.

		this.pager.setBuffers(this.pages);
	}
	
	protected void checkIndex(long index) {
		if (index < 0 || index >= this.length) {
			throw new ArgumentOutOfRangeException("itemIndex", "item index is out of range.");
		}
	}

	/**
	 * Copies count items starting at location in this array into buffer starting at offset;
	 * read-side segments are used, so pages without data contribute the cleared scratch array.
	 */
	public final void copyFrom(long location, Object buffer, long offset, long count) {
		copyRanges(this.segments(location, count, true), wrapRange(buffer, offset, count));
	}
	
	/**
	 * Copies count items from buffer at offset into this array at location; write-side segments
	 * load each page before it is written.
	 */
	public final void copyTo(long location, Object buffer, long offset, long count) {
		copyRanges(wrapRange(buffer, offset, count), this.segments(location, count, false));
	}

	/**
	 * Yields one segment per touched page, lazily; writing true yields DefaultingSegment, false
	 * DirectSegment.
	 */
	public final IGenericEnumerable<Segment> segments(long location, long count, boolean writing) {
		return new SegmentEnumerator(this, location, count, writing);
	}

	/**
	 * Source pages are read through the defaulting path, destination pages are loaded for writing.
	 */
	public static void copy(PagedArray<?> source, long sourceLocation, PagedArray<?> destination, long destinationLocation, long count) {

		IGenericEnumerable<Segment> src = source.segments(sourceLocation, count, true);
		IGenericEnumerable<Segment> dst = destination.segments(destinationLocation, count, false);

		copyRanges(src, dst);
	}
	
	/**
	 * Walks two segment sequences in step and cuts them into pairs of equal length. Example: left
	 * segments of 512 and 488 against one right segment of 1000 yield pairs of 512 and 488, the
	 * right one advanced to offset 512 in between. hasNext builds and stores the next pair, so
	 * calling it twice skips a pair.
	 */
	private static class PairEnumerator implements IGenericEnumerable<SegmentPair>, IGenericEnumerator {

		private final IGenericEnumerator<Segment> left;

		private final IGenericEnumerator<Segment> right;

		private Segment leftSegment;

		private Segment rightSegment;

		private SegmentPair pair;
		
		private boolean exhausted = false;

		public PairEnumerator(IGenericEnumerable<Segment> leftSegments, IGenericEnumerable<Segment> rightSegments) {
			this.left = leftSegments.iterator();
			this.right = rightSegments.iterator();
		}

		public final SegmentPair current() {
			if (exhausted) {
				throw new NoSuchElementException();
			}
			return this.pair;
		}

		@Override
		public IGenericEnumerator<SegmentPair> iterator() {
			return this;
		}

		@Override
		public final boolean hasNext() {

			if (this.pair == null) {

				// First pair

				if (!this.left.hasNext() || !this.right.hasNext()) {
					this.exhausted = true;
					return false;
				}

				this.leftSegment = this.left.next();

				this.rightSegment = this.right.next();
			}

			if (this.leftSegment == null || this.rightSegment == null) {
				this.exhausted = true;
				return false;
			}

			// A side used up by the previous pair is replaced by its next segment; if none
			// remains, the walk ends.
			if (this.leftSegment.length <= 0) {
				if (!this.left.hasNext()) {

					this.exhausted = true;

					this.leftSegment = null;

					return false;
				}

				this.leftSegment = this.left.next();
			}

			if (this.rightSegment.length <= 0) {
				if (!this.right.hasNext()) {

					this.exhausted = true;

					this.rightSegment = null;

					return false;
				}

				this.rightSegment = this.right.next();
			}

			long count = MathUtil.min(this.leftSegment.length, this.rightSegment.length);

			// truncate keeps the shared count from each side's start; advance leaves the rest for
			// the next call.
			this.pair = new SegmentPair(this.leftSegment.truncate(count), this.rightSegment.truncate(count), count);

			this.leftSegment = this.leftSegment.advance(count);

			this.rightSegment = this.rightSegment.advance(count);

			return true;
		}

		@Override
		public final void reset() {

			this.left.reset();
			this.right.reset();

			this.pair = null;
		}

		@Override
		public final void dispose() {

			this.left.dispose();
			this.right.dispose();
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next() {
			return current();
		}
	}
	/**
	 * Cuts the range into per-page segments; only the first can start mid-page. Example: pageSize
	 * 512, location 700, count 400 gives page 1 offset 188 length 324, then page 2 offset 0 length
	 * 76.
	 */
	private static class SegmentEnumerator implements IGenericEnumerable<Segment>, IGenericEnumerator {

		private final long length;

		private final boolean forward;

		private final ArrayCache holder;

		private int initialPage = 0;

		private int initialOffset = 0;

		private Segment segment;

		private long remaining;

		private int page;

		private int offset;

		public SegmentEnumerator(PagedArray<?> pages, long location, long count, boolean forward) {

			int[] page = new int[]{this.initialPage};
			int[] offset = new int[]{this.initialOffset};

			pages.locate(location, page, offset);

			this.initialPage = page[0];
			this.initialOffset = offset[0];

			this.length = count;
			this.forward = forward;
			this.holder = new ArrayCache(pages);

			this.reset();
		}

		public final Segment getCurrent() {

			if (this.segment == null) {
				throw new java.util.NoSuchElementException();
			}

			return this.segment;
		}

		@Override
		public final IGenericEnumerator<Segment> iterator() {
			return this;
		}

		@Override
		public final boolean hasNext() {

			if (this.remaining <= 0) {
				this.segment = null;
				return false;
			}

			// Each segment spans at most pageSize - offset items; the cast narrows the count to
			// int.
			long count = (int)MathUtil.min(this.remaining, (long)this.holder.paged.pageSize - this.offset);

			if (this.forward) {
				this.segment = new DefaultingSegment(this.holder, this.page, this.offset, count);
			} else {
				this.segment = new DirectSegment(this.holder, this.page, this.offset, count);
			}

			this.page++;

			// No offset for pages except the first one

			this.offset = 0;

			this.remaining -= count;

			return true;
		}

		@Override
		public final void reset() {

			this.remaining = this.length;
			this.page = this.initialPage;
			this.offset = this.initialOffset;
			this.segment = null;
		}

		@Override
		public final void dispose() {
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next() {
			return getCurrent();
		}
	}
}
