package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.MetaHeader;

/**
 * The values of a metafile header, read from a loaded EMF (MetafileInfo) or WMF (MetaHeaderInfo)
 * image; imaging.MetafileHeader reads them.
 */
public interface MetaInfoProvider {
	/** The metafile type, one of the imaging.MetafileType values. */
	int getType();

	/** The flags of the EMF+ header; 0 without one. */
	int getEmfPlusFlags();

	/** The WMF header. */
	MetaHeader getWmfHeader();

	/** The bounds of the metafile. */
	Rectangle getBounds();

	/** The horizontal resolution, in dots per inch. */
	float getDpiX();

	/** The vertical resolution, in dots per inch. */
	float getDpiY();

	/** The version of the metafile. */
	int getVersion();

	/** The size of the metafile, in bytes. */
	int getMetafileSize();

	/** The horizontal resolution of the EMF+ reference device; 0 without an EMF+ header. */
	int getLogicalDpiX();

	/** The vertical resolution of the EMF+ reference device; 0 without an EMF+ header. */
	int getLogicalDpiY();

	/** Whether the metafile is a WMF. */
	boolean isWmf();

	/** Whether the WMF has a placeable header. */
	boolean isWmfPlaceable();

	/** Whether the metafile is EMF-based (EMF or EMF+). */
	boolean isEmfOrEmfPlus();

	/** Whether the metafile is EMF-based; true for the same metafiles as isEmfOrEmfPlus. */
	boolean isEnhanced();

	/** Whether the metafile has an EMF+ header. */
	boolean isEmfPlus();

	/** Whether the EMF+ metafile also holds EMF records. */
	boolean isEmfPlusDual();

	/** Whether the EMF+ metafile holds EMF+ records only. */
	boolean isEmfPlusOnly();

	/** Whether the EMF+ metafile was recorded for a video display. */
	boolean isDisplay();
}
