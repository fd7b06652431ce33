package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

/**
* Base class for blitters that perform anti-aliasing themselves.
*/
public abstract class AntiAliasBlitter extends BitmapRenderer {
	private BitmapRenderer source;
	private /*int*/int spanWidth;
	private /*int*/int rowEnd, rowLimit;
	private /*int*/int byteOffset, rowOffset;
	private /*int*/int rowStride;
	
	protected AntiAliasBlitter (BitmapRenderer source, IntRect clipBounds, Region2 region) {
		setSource (source);
		
		// The horizontal span comes from the region bounds, and the row values come from the clip
		// top.
		IntRect range = region.getBounds ();
		/*int*/int left = range.left;
		/*int*/int right = range.right;
		
		// Set filling length and offsets
		setRowOffset (left);
		// Pixels are 4 bytes wide, so a left edge of 10 gives a byte offset of 40.
		setByteOffset (left << 2);
		setSpanWidth (right - left);
		// Set limiting regions
		setRowStride (clipBounds.top);
		setRowLimit (clipBounds.top - 1);
		// For a clip top of 5 this gives (5 << 2) - 1 = 19.
		setRowEnd ((clipBounds.top << 2) - 1);
	}
	
	/**
	* Source instance to do blit operations on.
	*/
	protected final BitmapRenderer getSource() {
		return this.source;
	}
	protected final void setSource(BitmapRenderer value) {
		this.source = (BitmapRenderer)value;
	}
	
	/**
	* Top edge of the clip minus one.
	*/
	protected final /*int*/int getRowLimit() {
		return this.rowLimit;
	}
	protected final void setRowLimit(/*int*/int value) {
		this.rowLimit = value;
	}
	
	/**
	* Width of the region bounds.
	*/
	protected final /*int*/int getSpanWidth() {
		return this.spanWidth;
	}
	protected final void setSpanWidth(/*int*/int value) {
		this.spanWidth = value;
	}
	
	/**
	* Left edge of the region bounds.
	*/
	protected final /*int*/int getRowOffset() {
		return this.rowOffset;
	}
	protected final void setRowOffset(/*int*/int value) {
		this.rowOffset = value;
	}
	
	/**
	* Left edge of the region bounds in bytes.
	*/
	protected final /*int*/int getByteOffset() {
		return this.byteOffset;
	}
	protected final void setByteOffset(/*int*/int value) {
		this.byteOffset = value;
	}
	
	/**
	* Top edge of the clip in bytes, minus one.
	*/
	protected final /*int*/int getRowEnd() {
		return this.rowEnd;
	}
	protected final void setRowEnd(/*int*/int value) {
		this.rowEnd = value;
	}
	
	/**
	* Top edge of the clip.
	*/
	protected final /*int*/int getRowStride() {
		return this.rowStride;
	}
	protected final void setRowStride(/*int*/int value) {
		this.rowStride = value;
	}
	
	@Override
	public void blendScanline(/*int*/int startX, /*int*/int startY, /*byte[]*/byte[] coverage, /*short[]*/short[] count) {
		// Subclasses do their own anti-aliasing, so coverage-based calls always throw.
		throw new InvalidOperationException ("Anti-aliased operations are not allowed "+
			"for this type of Blitter (which performs anti-aliasing itself).");
	}
	
	@Override
	public void fillSpanCoverage(int startX, int startY, int length, byte coverage) {
		throw new InvalidOperationException ("Anti-aliased operations are not allowed "+
			"for this type of Blitter (which performs anti-aliasing itself).");
	}
}
