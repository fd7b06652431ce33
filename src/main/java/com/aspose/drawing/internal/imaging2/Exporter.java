/*
 * Saves an image to an output stream with given options, optionally restricted to a rectangular
 * selection.
 */
package com.aspose.drawing.internal.imaging2;

import java.io.OutputStream;

public interface Exporter
{
	void save(Image3 image3, OutputStream stream, ImageOptionsBase imageOptionsBase);

	void save(Image3 image3, OutputStream stream, ImageOptionsBase imageOptionsBase, RectangleInt selection);
}
