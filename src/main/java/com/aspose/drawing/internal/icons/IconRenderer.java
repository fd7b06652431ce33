/*
 * Inflates an embedded compressed document, parses it with NodeFile into a PageSize, and
 * rasterizes it through MetafileRenderer onto a temporary Bitmap to produce a width×height int
 * pixel array. readRow renders the document unchanged. readRowInto first gathers every StyledPath
 * inside nested TransformedCanvas objects, restyles its pen, and adds a wider copy as the first
 * child of that path's parent, then renders with a different smoothing mode. Both call
 * loadDocument anew, so the edits made by readRowInto never reach a later call and no parsed state
 * is shared between calls.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.compression.DeflateStream;
import com.aspose.drawing.internal.customdraw.NodeFile;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.imaging2.BitmapPixels;
import com.aspose.drawing.internal.metafile3.MetafileRenderer;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Iterator;

public class IconRenderer extends PixelSource
{
	/**
	 * Compressed document bytes; loadDocument inflates and parses them again on every call instead
	 * of caching the result.
	 */
	private static final byte[] iconData = new byte[] { -19, 90, -35, 110, -45, 48, 20, -66, 30, 18, -17, 96, -103,
		-21, -71, -2, -113, 45, -75, 76, -93, 80, 1, -38, -60, -60, -112, 6, -105, 17, 117, -37, 72, 105, 50, 37, -23,
		-60, 120, 53, 46, 120, 36, 94, -127, 99, -89, -21, -33, 66, -37, 11, 122, -25, 86, 90, -21, -56, 95, -114, -49,
		119, -114, 79, -66, 30, -17, -49, -81, -33, -3, -117, 31, -13, 28, 61, -72, -86, -50, -54, 98, -128, 25, -95,
		24, -71, -30, 123, 57, -50, -118, -23, 0, 47, -102, -55, -71, -63, -88, 110, -46, 98, -100, -26, 101, -31, 6,
		-8, -47, -43, -8, -30, -11, -53, 23, -3, -53, -5, 26, 62, -50, -6, 55, -23, -44, -95, -69, 108, -36, -52, 6,
		88, 36, 10, -93, -9, 46, -101, -50, -102, -27, -32, 38, -67, 119, -43, -105, 42, 125, 28, 96, -118, -3, -4, -77,
		-2, 48, 45, 30, -46, -128, 93, 13, -48, 103, 87, -116, -61, -68, -94, -98, -108, -43, 28, 38, -109, 68, 33,
		-22, -33, -53, 47, 45, 120, 63, 66, 112, -55, -103, 125, -126, -83, 71, 79, -40, 109, -37, 29, 99, -17, 77, 51,
		67, -93, 44, -49, -81, -53, 49, 120, 123, -105, 21, -98, -119, -43, 13, -62, 20, 87, -96, -53, 60, -101, 22,
		115, 87, -128, -101, 67, -8, -21, 42, -116, -34, -90, -11, 108, -104, -34, 15, -16, 40, 79, -101, 118, -8, 105,
		50, -87, 29, 76, -95, -19, -16, -74, 121, -52, -31, -98, -73, 101, -98, -115, 49, 122, 87, -116, 55, -90, 95,
		101, -123, -5, 88, 102, 16, -126, -21, 44, -36, 46, 124, 92, 101, -13, 12, -16, 12, 110, 112, -37, -92, 85, -77,
		1, 88, 50, -82, 55, -105, 118, -42, 127, 83, 45, -22, -39, -26, -107, -77, 126, 48, 23, -82, -93, 97, -103, -105,
		-43, 0, -65, 26, -115, 12, -11, 111, -116, 122, 91, -24, -34, 46, -68, -33, 3, 103, -73, 124, 7, 122, 70, -39,
		116, 81, 57, -12, -95, 30, -26, 101, -19, -58, -80, -96, 52, -81, -35, -50, 58, -36, -49, -52, 85, 104, -72,
		-88, 30, -36, -38, 42, 13, 47, -68, -77, 62, -17, -40, 13, -72, -34, -96, -81, -112, 52, 92, 16, -85, 33, 118,
		24, 125, 27, -32, -124, 8, -61, -88, 54, 59, 11, -123, -72, -107, 69, 83, -107, 121, -128, 49, -113, -29, 82,
		19, 99, -71, 16, 1, 71, -9, 2, -72, 7, 48, -109, -112, -124, -87, 48, -99, 115, -62, -124, -47, 84, 61, -125, 65,
		-112, 86, 75, 99, -110, 19, 33, -92, -106, 1, -93, 18, -62, -107, 79, -79, -25, 36, 6, -33, -1, 15, 29, -57,
		-39, -20, -32, -61, 106, 98, -107, -28, -90, 117, -48, -62, 93, 116, 98, -52, 97, 90, -76, 33, -46, -62, 43,
		-64, -104, 50, 36, -47, -116, -117, -67, -68, 104, 75, 56, -73, -54, -76, 84, 82, -128, 0, -105, -89, -91, -27,
		40, -109, 29, -84, 0, -50, 42, -53, 124, 97, -14, 64, -17, 30, -45, -121, 73, -79, -66, 8, -15, -92, 5, 89, 67,
		24, -124, 69, -17, -49, 21, 78, -119, -96, 76, -76, 60, 10, -106, 16, 106, -124, 57, 109, -86, 28, 99, -78, -125,
		19, 38, 20, 81, 48, -67, 117, 79, 112, -40, 71, -102, -7, 125, 116, 112, 7, 41, -120, 2, -123, 28, 107, -127,
		-112, -87, -119, -110, -12, 0, 47, 86, 18, 46, 91, -6, -123, -92, -112, 107, 66, -88, -45, -46, 114, -124, -59,
		-82, 122, 34, 24, -31, 64, -25, 18, 40, 32, -24, 52, -31, -121, 73, -31, -112, 98, 90, 106, -69, 100, -109, 106,
		-94, 25, 101, -55, 94, 82, 120, 34, 32, 2, -108, -74, -75, -117, 67, -74, 9, 120, 112, -119, -109, -46, 114,
		-100, -51, 46, 98, -88, 4, 7, 41, 93, 70, 29, -10, 30, -28, -127, 58, -126, 25, 38, 45, 84, -24, -80, -33, -68,
		69, 45, -119, 52, -122, 31, -88, -72, -101, 16, 102, 24, -111, -118, -99, -70, -32, 30, 97, -78, 107, 23, 109,
		-31, -96, 70, 72, -88, 17, 62, 123, 14, 38, -116, -128, 74, 45, 56, 111, 43, 60, -125, -20, 49, -36, 116, 20,
		-91, 77, 94, -70, 30, -110, -110, 31, -79, -113, -32, 121, -66, 122, -128, 111, -120, -98, 112, 117, 45, -118,
		122, -35, 42, -87, 67, 114, 33, -122, -50, 25, 40, 44, -96, -120, 80, 105, 19, -119, -50, 41, 49, 80, 4, -96,
		12, 68, 81, -11, 20, -123, 40, -86, -94, -88, -118, -94, 42, -118, -86, 40, -86, -94, -88, -118, -94, 42, -118,
		-86, -3, -94, 42, 8, 42, -22, 117, -107, 87, 85, -58, 82, 1, 95, -32, -57, 8, -75, 76, 70, 81, 21, 69, 85, -20,
		84, -59, 78, -43, 63, 127, 77, -58, 78, 85, -20, 84, -59, 78, 85, -20, 84, -59, 78, -43, 110, -89, 10, -12, 84,
		16, 86, -53, -10, -44, -70, 101, 21, 53, 85, -44, 84, 81, 83, 69, 77, 21, 53, 85, 60, -3, -117, -89, 127, -15,
		-12, 47, -98, -2, 109, -99, -2, -19, -100, 6, 110, 15, -73, 70, -101, 3, 127, -92, 56, -11, 71, -116, -3, -98,
		-1, 63, -79, -65 };


	public IconRenderer()
	{
	}

	// Decompresses the embedded data and parses it into a document.
	private static PageSize loadDocument()
	{
		MemoryStream buf = new MemoryStream(10000);
		// Inflates iconData; the finally block disposes the inflater even when copyStream throws.
		DeflateStream d = new DeflateStream(new MemoryStream(iconData), 1);
		try
		{
			ByteWriter.copyStream(d, buf);
		}
		finally
		{
			d.dispose();
		}
		// The copy leaves the position at the end of buf, so it is rewound before NodeFile reads
		// from it.
		buf.setPosition(0);

		NodeFile file = new NodeFile();
		// The parsed root is cast to PageSize, the type that both render paths walk and draw.
		PageSize doc = com.aspose.drawing.internal.arrays4.TypeHelper.cast(file.read(buf),
			PageSize.class);
		return doc;
	}

	/**
	 * Draws doc scaled into a width×height bitmap with the given smoothing mode, then copies the
	 * bitmap's pixels out as ints before the bitmap is disposed.
	 */
	private static int[] renderPixels(int width, int height, PageSize doc,
		int smoothingMode)
	{
		int[] pixels;

		com.aspose.drawing.Bitmap bmp;
		bmp = new com.aspose.drawing.Bitmap(width, height);
		try
		{
			// Fixes the bitmap at 96 dpi so that page-unit scaling does not depend on the bitmap's
			// default resolution.
			bmp.setResolution(96, 96);

			MetafileRenderer r;
			r = new MetafileRenderer();
			r.setTargetBitmap(bmp);

			com.aspose.drawing.Graphics g;
			g = com.aspose.drawing.Graphics.fromImage(bmp);
			try
			{
				g.setPageUnit(3);
				g.setSmoothingMode(smoothingMode);

				// Passes the document's own size and the whole target rectangle starting at 0,0,
				// so the drawing is fitted to the full bitmap.
				r.computeFitScale(doc, doc.getSize(), g, 0, 0, width, height);

			}
			finally
			{
				// Graphics is disposed before the pixels are read, so all drawing is finished by
				// then.
				g.dispose();
			}

			// One int per pixel; for example, a 16×16 request allocates 256 entries.
			pixels = new int[width * height];

			BitmapPixels.readPixels(bmp, pixels);
		}
		finally
		{
			// Runs even if rendering or reading fails, so the bitmap is always released.
			bmp.dispose();
		}
		return pixels;

	}

	@Override
	public int[] readRow(int width, int height)
	{
		// A fresh, unmodified document is parsed on every call.
		PageSize doc;
		doc = loadDocument();

		// Plain render with smoothing mode 4, the document left as stored.
		return renderPixels(width, height, doc, 4);
	}

	@Override
	public int[] readRowInto(int width, int height, int[] pixels)
	{
		// Parsed fresh here too, so the pen changes and inserted copies below affect only this
		// render.
		PageSize doc = loadDocument();

		com.aspose.drawing.internal.collections.WorkList stack =
			new com.aspose.drawing.internal.collections.WorkList<>();
		List brushes = new List<>();

		// Only top-level children that are TransformedCanvas seed the search; a StyledPath placed
		// directly under the document is not collected.
		for (int i = 0; i < doc.getChildCount(); i++)
		{
			SlideObject obj = doc.getChild(i);
			if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(obj,
				TransformedCanvas.class))
			{
				stack.push((TransformedCanvas) obj);
			}
		}

		// Collect all styled paths from nested canvases
		while (stack.size() > 0)
		{
			// Depth-first via the work list; nested canvases are pushed and handled later, so
			// paths at any nesting depth end up in brushes.
			TransformedCanvas canvas = (TransformedCanvas) stack.pop();
			for (int i = 0; i < canvas.getChildCount(); i++)
			{
				SlideObject item = canvas.getChild(i);
				if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(item,
					StyledPath.class))
				{
					// Paths are only collected here; inserting children while this loop walks
					// canvas.getChildCount() would shift the indices it is using.
					brushes.add((StyledPath) item);
				}
				else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(
					item, TransformedCanvas.class))
				{
					stack.push((TransformedCanvas) item);
				}
			}
		}

		// Insert a widened copy of each path underneath it as an outline
		for (Iterator it = brushes.iterator(); it.hasNext();)
		{
			StyledPath brush = (StyledPath) it.next();
			// The path's pen is replaced by one in ArgbColor.DEFAULT_COLOR that keeps the old
			// width, dropping any other pen settings.
			brush.setPen(new Pen2(ArgbColor.DEFAULT_COLOR, brush.getPen()
				.getWidth()));
			brush.getPen().setLineJoin(3);
			brush.getPen().setKind(1);
			// The outline pen is copied after setLineJoin and setKind, so it inherits both.
			Pen2 newPen = (Pen2) brush.getPen().copy();
			newPen.setBrush(new PaintBrush(ArgbColor.PAINT_COLOR));
			// Triples the width, e.g. a 2-unit pen gives a 6-unit outline painted with
			// ArgbColor.PAINT_COLOR.
			newPen.setWidth(newPen.getWidth() * 3f);
			// The copy is never added to brushes, so it is not outlined again by this loop.
			StyledPath newBrush = brush.copy();
			newBrush.setPen(newPen);
			// Index 0 puts the copy ahead of every sibling in the parent, not just directly before
			// its source path.
			com.aspose.drawing.internal.arrays4.TypeHelper.cast(
				brush.getParent(), TransformedCanvas.class).insertChild(0,
				newBrush);
		}
		// Renders the modified document with smoothing mode 3 rather than the 4 used by readRow.
		return renderPixels(width, height, doc, 3);
	}
}
