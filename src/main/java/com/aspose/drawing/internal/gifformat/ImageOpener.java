/*
 * Contract for block readers: matches tests whether a stream holds the reader's block, and
 * readBlock parses that block using the given palette.
 */
package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;

public interface ImageOpener
{
	boolean matches(OffsetStream stream);

	StreamWritable readBlock(OffsetStream stream, ColorPalette2 palette);
}
