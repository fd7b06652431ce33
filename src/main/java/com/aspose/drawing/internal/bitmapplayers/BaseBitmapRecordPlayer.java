/*
 * Abstract base for bitmap record players. Subclasses supply the drawing operations declared here,
 * and each of them takes the shared MetafileContext. The constructor binds a ProcessBitmapDelegate
 * to a BitmapPainter, and calling processBitmap on that delegate forwards the record and context
 * straight to the painter's invokeSafely, so record-specific work lives in the painter. Both
 * nested delegate types pair a synchronous method with begin/end methods that run the same call
 * through AsyncHelper; each end call takes the IAsyncResult that its begin call returned.
 */
package com.aspose.drawing.internal.bitmapplayers;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.BitmapPainter;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class BaseBitmapRecordPlayer
{
	public abstract void processRecord(MetaRecord record, MetafileContext context);
	public abstract void applyRecord(MetaRecord record, MetafileContext context);
	public abstract void finishRecord(MetaRecord record, MetafileContext context);
	public abstract Rectangle getClipBounds(Region clip, MetafileContext context);
	public abstract void fillRectangle3(Brush brush, Rectangle bounds, MetafileContext context);
	public abstract GraphicsState saveState(MetafileContext context);
	public abstract void drawBitmap(Bitmap bitmap, Rectangle srcRect, Rectangle dstQuad, ImageAttributes attrs, MetafileContext context);
	public abstract void restoreState(GraphicsState state, MetafileContext context);
	public abstract Region getClip(MetafileContext context);
	public abstract RectangleF toRectangleF(Rectangle bounds, MetafileContext context);
	/**
	 * Set once in the constructor and never replaced, so every invocation goes to the painter
	 * captured there.
	 */
	protected final ProcessBitmapDelegate processBitmapHandler;
	protected BaseBitmapRecordPlayer(final BitmapPainter painter)
	{
		processBitmapHandler =
				new ProcessBitmapDelegate()
				{
					@Override
					public void processBitmap(MetaRecord record, MetafileContext context)
					{
						painter.invokeSafely(record, context);
					}
					@Override
					public String getDelegateId()
					{
						// The id joins the painter's identity hash code with fixed signature text.
						// Handlers built over the same painter object therefore yield equal ids,
						// while handlers over different painters normally differ.
						return Integer.toString(System.identityHashCode(painter)) + "Aspose.Metafiles.Emf.Rendering.ConcretePlayers.BaseBitmapRecordPlayer.ProcessBitmap(Aspose.Metafiles.Emf.Records.EmfRecord,Aspose.Metafiles.Emf.Rendering.EmfRenderingContext)";
					}
				};
	}

	/// <summary>
	/// Delegate that processes a bitmap record.
	/// </summary>
	public static abstract class ProcessBitmapDelegate extends MulticastDelegate
	{
		public abstract void processBitmap(MetaRecord record, MetafileContext state);
		/**
		 * Captures the arguments in an AsyncOperation whose invoke calls processBitmap on this
		 * delegate; callback and obj go to the operation unchanged. Pass the returned result to
		 * endProcessBitmap.
		 */
		public final IAsyncResult beginProcessBitmap(final MetaRecord record, final MetafileContext state, AsyncCallback callback, Object obj)
		{
			return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					ProcessBitmapDelegate.this.processBitmap(record, state);
				}
			});
		}
		public final void endProcessBitmap(IAsyncResult res)
		{
			AsyncHelper.endInvoke(this, res);
		}
	}
	/// <summary>
	/// Delegate that draws bitmap pixels.
	/// </summary>
	public static abstract class DrawBitmapDelegate extends MulticastDelegate
	{
		public abstract void drawBitmapPixels(long pixel, Bitmap bitmap, Rectangle srcRect, Rectangle dstQuad, Color color, Matrix matrix, Graphics graphics, MetafileContext state);
		/**
		 * Same pattern as beginProcessBitmap: all eight drawing arguments are captured and handed
		 * unchanged to drawBitmapPixels when the operation runs.
		 */
		public final IAsyncResult beginDrawBitmapPixels(final long pixel, final Bitmap bitmap, final Rectangle srcRect, final Rectangle dstQuad, final Color color, final Matrix matrix, final Graphics graphics, final MetafileContext state, AsyncCallback callback, Object obj)
		{
			return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					DrawBitmapDelegate.this.drawBitmapPixels(pixel, bitmap, srcRect, dstQuad, color, matrix, graphics, state);
				}
			});
		}
		/**
		 * Takes the IAsyncResult from beginDrawBitmapPixels; drawBitmapPixels returns nothing, so
		 * no result is read back.
		 */
		public final void endDrawBitmapPixels(IAsyncResult res)
		{
			AsyncHelper.endInvoke(this, res);
		}
	}
}
