/*
 * Draws records for a dispatching player and holds the shared image-drawing steps. The constructor
 * wraps the player's playRecord in a delegate that can be run synchronously or asynchronously.
 * drawImageRecord reads the attributes, image, destination points and source rectangle, and sends
 * wrapped bitmaps to drawImage. Embedded metafiles get a source-to-destination matrix, a clip from
 * drawBounds and a drawPathPoints call, after which the surface clip and transform are restored.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.emf2.DrawImagePointsRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class DrawingRecordPlayer {
	/**
	 * Delegate with a single invoke signature. beginInvoke runs invoke inside an AsyncOperation
	 * started by AsyncHelper, capturing the record and context, and endInvoke passes the result
	 * back to AsyncHelper.end.
	 */
	public static abstract class DrawRecordDelegate extends MulticastDelegate {

		public abstract void invoke(EmfPlusRecord r, com.aspose.drawing.internal.emf3.RenderContext context);

		public final com.aspose.drawing.system.IAsyncResult beginInvoke(final EmfPlusRecord r,
				final com.aspose.drawing.internal.emf3.RenderContext context, com.aspose.drawing.system.AsyncCallback cb,
				Object state) {
			return com.aspose.drawing.internal.async.AsyncHelper
					.begin(new com.aspose.drawing.internal.async.AsyncOperation(this, cb, state) {
						@Override
						public void run() {
							DrawRecordDelegate.this.invoke(r, context);
						}
					});
		}

		public final void endInvoke(IAsyncResult result) {
			com.aspose.drawing.internal.async.AsyncHelper.end(this, result);
		}
	}

	protected final DrawRecordDelegate drawRecordDelegate;

	/**
	 * The delegate keeps the given player, so every invoke reaches that one player's playRecord,
	 * which casts the record and selects objects before calling its hook.
	 */
	protected DrawingRecordPlayer(final DispatchRecordPlayer player) {
		super();
		this.drawRecordDelegate = new DrawRecordDelegate() {
			@Override
			public void invoke(EmfPlusRecord r,
					com.aspose.drawing.internal.emf3.RenderContext context) {
				player.playRecord(r, context);
			}

			@Override
			public String getDelegateId() {
				// Prefixing the player's identity hash gives delegates around different players
				// different ids.
				return System.identityHashCode(player)
						+ "Aspose.Metafiles.EmfPlus.Rendering.ConcretePlayers.DrawingPlayers.EmfPlusBaseDrawingRecordPlayer.DrawRecord(Aspose.Metafiles.EmfPlus.Records.EmfPlusRecord,Aspose.Metafiles.EmfPlus.Rendering.EmfPlusRenderingContext)";
			}
		};
	}

	public abstract void drawRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context);

	public abstract void drawImage(Image image, PointF[] destPoints, RectangleF srcBounds, int srcUnit,
			ImageAttributes imageAttributes, com.aspose.drawing.internal.emf3.RenderContext context);

	public abstract void drawPathPoints(Metafile2 emfMetafile, PointF[] destPoints, Matrix matrix, RectangleF srcRect,
			com.aspose.drawing.internal.emf3.RenderContext context);

	public abstract void drawBounds(RectangleF bounds, Matrix matrix, int unit,
			com.aspose.drawing.internal.emf3.RenderContext context);

	public final void drawImageRecord(DrawImagePointsRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		ImageAttributes currentImageAttributes = null;
		// The id is compared as unsigned 32-bit: 0xFFFFFFFF (int -1) means no attributes, so the
		// attributes stay null.
		if ((record.getImageAttributesId() & 0XFFFFFFFFl) != 0xFFFFFFFFl) {
			context.selectImageAttributes((int) record.getImageAttributesId());
			currentImageAttributes = context.getImageAttributes();
		}

		com.aspose.drawing.internal.graphics.ImageSource wrapper = context.getImage();
		PointF[] destPoints = RecordHandler.toPointFArray(record.getPointData());
		RectangleF srcRect = record.getSrcRect().toNativeRect();
		// Any image source that is not an ImageWrapper is cast to Metafile2, so a source of
		// another type throws ClassCastException.
		if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(wrapper,
				com.aspose.drawing.internal.graphics.ImageWrapper.class)) {
			drawImage(((com.aspose.drawing.internal.graphics.ImageWrapper) wrapper).getImage(), destPoints, srcRect,
					record.getSrcUnit(), currentImageAttributes, context);
		} else {
			Matrix transform = new Matrix(srcRect, destPoints);

			Metafile2 emfMetafile = (Metafile2) wrapper;
			// Adds an extra scale for a three-record metafile whose two resolutions are both under
			// 96. Device pixels per millimetre times the frame size over 100 gives an expected
			// size, and the metafile's own size divided by it scales the transform. For example,
			// width 1920 over 320 mm gives 6, a frame width of 32000 gives 1920, and a metafile
			// width of 960 gives a scale of 0.5.
			if (emfMetafile.getRecordCount() == 3 && emfMetafile.getHorizontalResolution() < 96
					&& emfMetafile.getVerticalResolution() < 96) {
				com.aspose.drawing.internal.emf.Context withContext = (com.aspose.drawing.internal.emf.Context) emfMetafile;

				com.aspose.drawing.internal.emf.EmfHeader emfHeader = withContext.getHeader().getHeader();

				double dpiX = (float) (emfHeader.getDevice().getWidth() & 0XFFFFFFFFl)
						/ (emfHeader.getMillimeters().getWidth() & 0XFFFFFFFFl);
				double dpiY = (float) (emfHeader.getDevice().getHeight() & 0XFFFFFFFFl)
						/ (emfHeader.getMillimeters().getHeight() & 0XFFFFFFFFl);

				float imageWidth = (float) (emfHeader.getFrame().getWidth() / 100.0F * dpiX);
				float imageHeight = (float) (emfHeader.getFrame().getHeight() / 100.0F * dpiY);

				float scaleWidth = withContext.getWidth() / imageWidth;
				float scaleHeight = withContext.getHeight() / imageHeight;

				Matrix m = new Matrix();
				m.scale(scaleWidth, scaleHeight);

				transform.multiply(m);
			}

			// The clip set by drawBounds and the transform the renderer changes are restored
			// afterwards, so later records are not clipped to this image.
			com.aspose.drawing.Graphics g = (com.aspose.drawing.Graphics) context.getSurface();
			com.aspose.drawing.Region oldClip = g.getClip();
			Matrix oldTransform = g.getTransform();
			try {
				drawBounds(getBounds(destPoints), transform, 1, context);
				drawPathPoints(emfMetafile, destPoints, transform, srcRect, context);
			} finally {
				g.setTransform(oldTransform);
				g.setClip(oldClip, 0);
			}
		}
	}

	/**
	 * Returns the axis-aligned bounds of the points, or the empty rectangle when there are none.
	 * Points (0,0), (10,5) and (4,-2) give x 0, y -2, width 10 and height 7.
	 */
	private RectangleF getBounds(PointF[] destPoints) {
		int pointCount = destPoints.length;
		if (pointCount == 0) {
			return RectangleF.getEmpty();
		}

		float x1 = destPoints[0].getX();
		float y1 = destPoints[0].getY();
		float x2 = destPoints[0].getX();
		float y2 = destPoints[0].getY();

		for (int i = 1; i < pointCount; i++) {
			PointF p = destPoints[i];

			x1 = MathUtil.min(x1, p.getX());
			y1 = MathUtil.min(y1, p.getY());
			x2 = MathUtil.max(x2, p.getX());
			y2 = MathUtil.max(y2, p.getY());
		}

		return new RectangleF(x1, y1, x2 - x1, y2 - y1);
	}
}
