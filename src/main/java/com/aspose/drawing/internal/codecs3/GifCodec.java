/*
 * Encodes images as GIF in stages that share instance state. beginExport checks for GifOptions,
 * settles the global palette and the bits per index, and writes the screen descriptor, the global
 * table and, for a loop count other than 1, a NETSCAPE extension into the OffsetStream kept in
 * writer. Each page then goes through exportRaster, or exportDirect re-emits a GifImage block by
 * block. endExport writes the trailer when the options are active, trims the stream and disposes
 * writer. exportRaster, exportDirect and endExport use the options and writer that beginExport
 * stores, so it must run first.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.errors.ImageFormatException;
import com.aspose.drawing.internal.geometry2.PaletteHelper;
import com.aspose.drawing.internal.geometry2.RenderContext;
import com.aspose.drawing.internal.gif.ApplicationExtension;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.gif.GraphicControlExtension;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gif4.GifImage;
import com.aspose.drawing.internal.gifformat.GifScreenDescriptor;
import com.aspose.drawing.internal.gifformat.GifUtils;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ShortConverter;
import com.aspose.drawing.internal.tiff6.GifOptions;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.system.io.Stream;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Provides GIF encoding functionality.
 */
public class GifCodec extends PageBasedExporter {
	private static final String reservedLabel = "";
	private static final String reservedTag = "";

	/**
	 * Returns the stored options instance itself; exportRaster sets its color count and palette
	 * source.
	 */
	public final GifOptions endPage() {
		return this.options;
	}

	public final void setOptions(GifOptions value) {
		// value.clone() is checked against GifOptions and a clone is what gets stored; any other
		// result throws ArgumentException.
		if (TypeHelper.isInstance((value != null ? value.clone() : null), GifOptions.class)) {
			this.options = (GifOptions) (value != null ? value.clone() : null);
		} else {
			throw new ArgumentException(
					StringFormatter.format("{0} instance is expected", new Object[] { "GifOptions" }), "value");
		}
	}

	/**
	 * Bounds live on the current options through getComment and setComment, so they follow
	 * whichever GifOptions instance is stored.
	 */
	public final RectangleInt getBounds2() {
		return endPage().getComment();
	}

	public final void setBounds(RectangleInt value) {
		endPage().setComment(value);
	}

	/**
	 * Bits per palette index chosen by beginExport; 0 means none was fixed, and the page code then
	 * falls back to a per-frame value.
	 */
	private byte colorBits;
	private GifOptions options;
	private OffsetStream writer;
	private GifScreenDescriptor screenDescriptor;
	/**
	 * Global color table written after the screen descriptor; null when beginExport finds no
	 * palette for a GifImage source.
	 */
	private ColorPalette2 globalPalette;

	@Override
	protected String getFormatName() {
		return "Gif";
	}

	@Override
	protected boolean canExportDirectly(Image3 source, ImageOptionsBase options) {
		// Direct export needs a GifImage source and either no progress listener or one whose mode
		// is 4.
		return TypeHelper.isInstance(source, GifImage.class)
				&& (options.getProgressListener() == null
						|| (options.getProgressListener() != null && options.getProgressListener().getMode() == 4));
	}

	@Override
	protected boolean isSinglePageFormat() {
		return false;
	}

	@Override
	protected void exportDirect(Image3 source, Stream stream, ImageOptionsBase options, RectangleInt frame) {
		GifImage gif = TypeHelper.asType(source, GifImage.class);
		GifOptions opt = endPage();
		gif.setLoopCount(opt.getLoopCount());
		GraphicControlExtension gc = null;
		writer = writer;
		PageStateTracker box = new PageStateTracker();
		int i = 0;
		// Blocks from gif.unbindOwner() are written back in order; in the finally block the
		// iterator is disposed when it implements Disposable.
		Iterator<GifBlock> it = Arrays.stream(gif.unbindOwner()).iterator();
		try {
			while (it.hasNext()) {
				GifBlock element = it.next();
				if (TypeHelper.isInstance(element, GifFrame.class)) {
					GifFrame frm = (GifFrame) element;
					RectangleInt bounds = resolveBounds(frm, frame);
					if (bounds.hasZeroArea())
						continue;
					// Graphic control extensions are not written where they are read; the latest
					// one seen is written before each later frame that is not skipped for zero
					// area.
					if (gc != null) {
						gc.writeTo(writer.getStream().toOutputStream());
					}

					{
						box.beginPage(i++, TypeHelper.asType(element, Image3.class));
						// Color count and palette below are set on opt, the clone, rather than on
						// the options that endPage() returns.
						opt = TypeHelper.asType(endPage().clone(), GifOptions.class);
						ColorPalette2 pal = null;
						byte clrBits = colorBits;
						byte packedFrameInfo;
						// A frame's own palette becomes a local color table only when the options
						// carry no palette, and the frame's interlace flag and color bits are then
						// used. Otherwise no local table is flagged, and colorBits applies, or the
						// frame's bits when colorBits is 0.
						if (opt.getSource() == null && frm.getPalette() != null) {
							packedFrameInfo = GifFrame.packFlags(frm.getPalette(), frm.isInterlaced(), opt.getSorted());
							pal = frm.getPalette();
							clrBits = frm.getColorBits();
						} else {
							packedFrameInfo = GifFrame.packFlags(null, false, opt.getSorted());
							if ((clrBits & 0xff) == 0) {
								clrBits = frm.getColorBits();
							}
						}
						GifFrame.writeImageHeader(writer, bounds, packedFrameInfo);
						if (pal != null) {
							GifUtils.writePalette(writer, pal);
						}

						opt.setColorCount(clrBits & 0xFF);
						ColorPalette2 p = pal;
						// Without a local table the pixels are encoded against globalPalette.
						if (p == null)
							p = globalPalette;
						opt.setSource(p);
						GifFrame.writeImage(frm, writer, frame, opt);
						box.endPage();
					}
				} else if (TypeHelper.isInstance(element, ApplicationExtension.class)) {
					ApplicationExtension app = (ApplicationExtension) element;
					// An XMP application extension gets its data replaced with the UTF-8 text of
					// the metadata resolved from the source and options, when there is any; all
					// other application extensions are written unchanged.
					XmpMetadata x = RenderContext.resolveProfileFromSettings(source, opt);
					if (x != null && ApplicationExtension.isXmp(app)) {
						String s = x.serialize();
						app.setData(ByteEncoder.getUtf8().getBytes(s));
					}
					app.writeTo(writer.getStream().toOutputStream());
				} else if (TypeHelper.isInstance(element, GraphicControlExtension.class)) {
					gc = (GraphicControlExtension) element;
				} else {
					element.saveTo(writer.getStream().toOutputStream());
				}
			}
		} finally {
			if (TypeHelper.isInstanceOf(it, Disposable.class))
				((Disposable) it).dispose();
		}
	}

	@Override
	protected void exportRaster(PageContext ctx, RasterImage page, Stream stream, ImageOptionsBase options,
			RectangleInt frame) {
		byte clrBits = colorBits;
		byte packedFrameInfo = GifFrame.packFlags(null, false, this.options.getSorted());
		// With no colorBits from beginExport, the page's stride value is used as the bit count.
		if ((clrBits & 0xff) == 0) {
			clrBits = (byte) page.getStride();
		}
		int left = frame.getLeftEdge();
		int top = frame.getTopEdge();
		// Only ShortConverter pages get a graphic control extension, and they use their own left
		// and top instead of the frame's edges.
		if ((page instanceof ShortConverter)) {
			ShortConverter converter = (ShortConverter) page;
			GraphicControlExtension gc = new GraphicControlExtension();
			left = converter.getLeft();
			top = converter.getTop();
			// Delay is the duration divided by 10 and kept to 16 bits; a duration of 1000 gives
			// 100.
			gc.setDelayTime((converter.getDuration() / 10) & 0xffff);
			gc.setTransparentColor(page.isIndexed());
			// Disposal modes 0, 1 and 2 map to GIF disposal methods 1, 2 and 3; any other mode
			// falls back to 2.
			switch (converter.getDisposalMode()) {
			case 0:
				gc.setDisposalMethod(1);
				break;

			case 1:
				gc.setDisposalMethod(2);
				break;

			case 2:
				gc.setDisposalMethod(3);
				break;

			default:
				gc.setDisposalMethod(2);
				break;
			}
			if (gc.hasTransparentColor()) {
				// The transparent index is the globalPalette entry found for the page's default
				// color, narrowed to a byte.
				gc.setTransparentIndex((byte) globalPalette.findIndex(page.createDefaultColor()));
			}

			gc.writeToStream(writer.getStream());
		}
		// The descriptor keeps the frame's size but takes the position chosen above.
		RectangleInt bounds = new RectangleInt(left, top, frame.getWidth(), frame.getHeight());
		// The frame's pixels are coded with clrBits bits as indices of the global palette, as
		// exportDirect does.
		endPage().setColorCount(clrBits & 0xFF);
		endPage().setSource(globalPalette);
		GifFrame.writeImageDescriptor(writer, bounds, packedFrameInfo);
		GifFrame.encodeFrame(page, writer, frame, endPage());
	}

	@Override
	protected void beginExport(Image3 source, Stream stream, ImageOptionsBase options, PageContext ctx,
			RectangleInt frame, boolean mp) {
		// A null result from the cast is rejected with ArgumentException.
		this.options = TypeHelper.asType(options, GifOptions.class);
		if (this.options == null) {
			throw new ArgumentException("Expected GifSaveOptions.", "optionsBase");
		}
		// colorBits and globalPalette are reset so nothing carries over from an earlier export
		// with the same codec.
		this.colorBits = 0;
		this.globalPalette = null;
		boolean interlaced = false;

		ColorPalette2 palette = this.options.getSource();

		// define if we need to calculate a palette.
		if (this.options.getInterlaced()
				&& (source.getPalette() == null
						|| PaletteHelper.isRecalculable(source.getPalette()))
				&& source instanceof RasterImage) {
			palette = PaletteHelper.calculatePalette((RasterImage) source,
					source.getBounds(), 256, false);
		}

		if (palette != null) {
			int a = palette.getCount();
			int colorCountBits = 0;
			// The loop yields log2(count) - 1 for powers of two: 256 entries give 7 and colorBits
			// 8, and 2 entries give 0, raised to 2 below. Counts such as 0, 1, 3 or 512 fail the
			// test and throw.
			while (a > 2) {
				a >>= 1;
				colorCountBits++;
			}

			if (palette.getCount() != 1 && colorCountBits <= 7
					&& ((2 << colorCountBits) == palette.getCount())) {
				this.colorBits = (byte) (colorCountBits + 1);
				this.globalPalette = palette;
				interlaced = this.options.getGlobalPalette();

				if ((this.colorBits & 0xff) < 2) {
					this.colorBits = 2;
				}
			} else {
				throw new ImageFormatException(
						"The color palette should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
			}
		} else if (source.getPalette() != null) {
			// Trace for 5 source entries: defColors goes 2, 4, 8 and colorBits goes 1, 2, 3; since
			// 8 differs from 5, an 8-entry palette is built with the 5 entries copied and the rest
			// left 0.
			this.colorBits = (byte) 1;
			int defColors = 2;
			// smallest power of two that holds all source palette entries
			while (defColors < source.getPalette().getCount()) {
				defColors <<= 1;
				this.colorBits++;
			}

			// Above 256 entries the count is capped at 256 and 8 bits, and only the first 256
			// entries are copied.
			if ((this.colorBits & 0xff) > 8) {
				defColors = 256;
				this.colorBits = 8;
			}

			if (defColors != source.getPalette().getCount()) {
				int[] sourceEntries = source.getPalette().getArgbEntries();
				int[] entries = new int[defColors];
				System.arraycopy(sourceEntries, 0, entries, 0,
						MathUtil.min(entries.length, sourceEntries.length));
				this.globalPalette = new ArgbPalette(entries);
			} else {
				this.globalPalette = source.getPalette();
			}

			if ((this.colorBits & 0xff) < 2) {
				this.colorBits = 2;
			}

			// For a GifImage source the sorted flag of its palette goes into the packed screen
			// flags.
			if (TypeHelper.isInstance(source, GifImage.class))
				interlaced = TypeHelper.asType(source, GifImage.class).isPaletteSorted();
		} else if (!TypeHelper.isInstance(source, GifImage.class)) {
			this.globalPalette = PaletteHelper.getDefaultPalette();
			this.colorBits = 8;
		}

		int global;
		if (this.globalPalette == null) {
			global = GifScreenDescriptor.computePackedFlags(0, false, false, this.options.getColorResolution());
		} else {
			global = GifScreenDescriptor.computePackedFlags(this.globalPalette.getCount(), true, interlaced,
					this.options.getColorResolution());
		}

		// The background index is looked up in the global palette from the source's background
		// color only when isDirtyFlag is set; otherwise the options' index is used. Width and
		// height are cut to 16 bits.
		if (source.isDirtyFlag() && this.globalPalette != null) {
			this.screenDescriptor = new GifScreenDescriptor(frame.getWidth() & 0xffff,
					frame.getHeight() & 0xffff, (byte) global,
					(byte) this.globalPalette.findIndex(source.getBackgroundColor()),
					this.options.getAspectRatio());
		} else {
			this.screenDescriptor = new GifScreenDescriptor(frame.getWidth() & 0xffff,
					frame.getHeight() & 0xffff, (byte) global,
					this.options.getBackgroundIndex(), this.options.getAspectRatio());
		}

		this.writer = new OffsetStream(stream);
		this.screenDescriptor.writeTo(this.writer);
		if (this.globalPalette != null) {
			GifUtils.writePalette(this.writer, this.globalPalette);
		}

		// if loop count is not default then use extension providing the value
		if (this.options.getLoopCount() != 1) {
			ApplicationExtension appExt = new ApplicationExtension();
			appExt.setAppIdentifier("NETSCAPE");
			appExt.setAuthCode(ByteEncoder.getAscii().getBytes("2.0"));
			appExt.setLoopCount(this.options.getLoopCount());
			appExt.writeToStream(this.writer.getStream());
		}
	}

	@Override
	protected void endExport(boolean disposeOwnedResources, PageContext ctx) {
		// The trailer byte 59 (0x3B) is written only when the options are active; setLength then
		// drops any bytes past the current position before disposal.
		if (this.options.getActive())
			this.writer.writeByte(59);

		this.writer.setLength(this.writer.getPosition());
		this.writer.dispose();
	}

	private RectangleInt resolveBounds(RasterImage page, RectangleInt frame) {
		// Only whether bounds are set matters here. Without them the page bounds are clipped to a
		// rectangle at the origin with the frame's size, so page 0,0,300,200 and a 100x100 frame
		// give 0,0,100,100; with them GifUtils.intersectAndOffsetImage decides.
		RectangleInt bounds = getBounds2();
		if (bounds == null || bounds.isEmpty()) {
			return RectangleInt.intersect(page.getBounds(),
					new RectangleInt(IntPoint.empty(), frame.getSize()));
		} else {
			return GifUtils.intersectAndOffsetImage(page, frame);
		}
	}
}
