/*
 * Abstract base for drawing record players that wires two delegates to one NodePainter given at
 * construction. drawRecordHandler forwards each record and context to the painter's invokeSafely,
 * and shouldApplyRop2Handler returns the painter's canPaint answer for the same pair. Subclasses
 * implement the draw, process and finish steps. The nested delegate types add begin/end pairs that
 * run the synchronous call through AsyncHelper.
 */
package com.aspose.drawing.internal.operators2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class BaseDrawingRecordPlayer
{
	public abstract void drawRecord(MetaRecord record, MetafileContext context);
	public abstract void processRecord(MetaRecord record, MetafileContext context);
	public abstract void finishRecord(MetaRecord record, MetafileContext context);
	/**
	 * Both handlers are final and fixed in the constructor, so a player always talks to the
	 * painter it was built with.
	 */
	protected final DrawRecordDelegate drawRecordHandler;
	protected final ShouldApplyRop2Delegate shouldApplyRop2Handler;
	protected BaseDrawingRecordPlayer(final NodePainter painter)
	{
		drawRecordHandler =
				new DrawRecordDelegate()
				{
					@Override
					public void drawRecord(MetaRecord record, MetafileContext context)
					{
						painter.invokeSafely(record, context);
					}
					@Override
					public String getDelegateId()
					{
						// Ids join the painter's identity hash code with a fixed signature string.
						// The two handlers use different strings, so their ids differ even when
						// both wrap the same painter.
						return Integer.toString(System.identityHashCode(painter)) + "Aspose.Metafiles.Emf.Rendering.ConcretePlayers.BaseDrawingRecordPlayer.DrawRecord(Aspose.Metafiles.Emf.Records.EmfRecord,Aspose.Metafiles.Emf.Rendering.EmfRenderingContext)";
					}
				};
		shouldApplyRop2Handler =
				new ShouldApplyRop2Delegate()
				{
					@Override
					public boolean shouldApplyRop2(MetaRecord record, MetafileContext context)
					{
						return painter.canPaint(record, context);
					}
					@Override
					public String getDelegateId()
					{
						return Integer.toString(System.identityHashCode(painter)) + "Aspose.Metafiles.Emf.Rendering.ConcretePlayers.BaseDrawingRecordPlayer.ShouldApplyRop2(Aspose.Metafiles.Emf.Records.EmfRecord,Aspose.Metafiles.Emf.Rendering.EmfRenderingContext)";
					}
				};
	}

	/// <summary>
	/// Delegate that decides whether the ROP2 mode applies when drawing a record.
	/// </summary>
	public static abstract class ShouldApplyRop2Delegate extends MulticastDelegate
	{
		public abstract boolean shouldApplyRop2(MetaRecord record, MetafileContext state);
		public final IAsyncResult beginShouldApplyRop2(final MetaRecord record, final MetafileContext state, AsyncCallback callback, Object obj)
		{
			return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					// The boolean is stored on the delegate with pushResult rather than returned,
					// because invoke returns nothing; endShouldApplyRop2 reads it back from there.
					ShouldApplyRop2Delegate.this.pushResult(ShouldApplyRop2Delegate.this.shouldApplyRop2(record, state));
				}
			});
		}
		public final boolean endShouldApplyRop2(IAsyncResult res)
		{
			AsyncHelper.endInvoke(this, res);
			// Reads the value pushed by the operation's invoke and unboxes it to boolean; pass the
			// IAsyncResult from the matching begin call.
			return TypeHelper.unboxValue(peekResult(), boolean.class);
		}
	}
	/// <summary>
	/// Delegate that draws a record.
	/// </summary>
	public static abstract class DrawRecordDelegate extends MulticastDelegate
	{
		public abstract void drawRecord(MetaRecord record, MetafileContext state);
		/**
		 * Works like beginShouldApplyRop2, but nothing is pushed because drawRecord returns
		 * nothing; finish the call with endDrawRecord.
		 */
		public final IAsyncResult beginDrawRecord(final MetaRecord record, final MetafileContext state, AsyncCallback callback, Object obj)
		{
			return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					DrawRecordDelegate.this.drawRecord(record, state);
				}
			});
		}
		public final void endDrawRecord(IAsyncResult res)
		{
			AsyncHelper.endInvoke(this, res);
		}
	}
}
