/*
 * Base for operations that edit a TIFF frame's path data. It walks every BezierKnotRecord in the
 * frame's path resources, lets a subclass rewrite each one, then stores the list back on the
 * frame. It can also run an action with the frame's render sink cleared and restored afterwards.
 * The frame is held through a weak reference, and getFrame returns whatever that reference yields.
 */
package com.aspose.drawing.internal.frameops;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.functional.ActionDelegates;
import com.aspose.drawing.internal.geometry2.RenderSink;
import com.aspose.drawing.internal.pathresource.BezierKnotRecord;
import com.aspose.drawing.internal.pathresource.PathRecord;
import com.aspose.drawing.internal.pathresource2.PathResource;
import com.aspose.drawing.internal.tiff.TiffFrame2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ElementAction;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class FrameOperation
{
	protected static final int MASK_23BIT = 0x007FFFFF;

	private final WeakReference<TiffFrame2> frameRef;

	protected FrameOperation(TiffFrame2 frame)
	{
		if (frame == null)
		{
			throw new ArgumentNullException("frame");
		}

		this.frameRef = new WeakReference<TiffFrame2>(frame);
	}

	private static void forEachElement(IGenericEnumerable<PathResource> paths, ElementAction<BezierKnotRecord> action)
	{
		Iterator iterator = paths.iterator();
		try
		{
			while (iterator.hasNext())
			{
				PathResource path = (PathResource) iterator.next();
				// Path resources without a record list are skipped rather than iterated.
				if (path.getRecords() == null)
					continue;

				Iterator recordIterator = path.getRecords().iterator();
				try
				{
					while (recordIterator.hasNext())
					{
						PathRecord record = (PathRecord) recordIterator.next();
						// Only Bezier knot records reach the action; other record kinds pass
						// through unchanged.
						if (TypeHelper.isInstance(record, BezierKnotRecord.class))
						{
							action.accept((BezierKnotRecord) record);
						}
					}
				}
				finally
				{
					// Iterators that implement Disposable are disposed even when the action throws
					// midway.
					if (TypeHelper.isOfType(recordIterator, Disposable.class))
					{
						((Disposable) recordIterator).dispose();
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isOfType(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	protected final TiffFrame2 getFrame()
	{
		return frameRef.get();
	}

	protected final void applyToElements(ElementAction<BezierKnotRecord> action)
	{
		if (action == null)
		{
			throw new ArgumentNullException("action");
		}

		// The path list is read, its records are changed by the action, then it is written back
		// with setNativeTagList, so the edits reach the frame through this final store.
		List<PathResource> paths = List.fromJava(frameRef.get().getExifData());
		forEachElement(paths, action);
		frameRef.get().setNativeTagList(paths);
	}

	// Clears the frame's render sink while the operation runs, then restores it.
	protected final void runDetached(ActionDelegates.NoArgAction operation)
	{
		RenderSink saved = frameRef.get().getProgressListener();
		frameRef.get().setProgressListener((RenderSink)null);

		operation.invoke();

		frameRef.get().setProgressListener(saved);
	}
}
