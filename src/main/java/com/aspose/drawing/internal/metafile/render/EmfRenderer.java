/*
 * Plays EMF records onto a target through one MetafileContext that the renderer keeps for its
 * whole lifetime. The constructor sizes the object table, and prepareBitmap stores the bitmap and
 * the meta region. renderTo stores the settings and the surface, lets the subclass adjust the
 * state through setupState, and then runs each record through the operator registered for its
 * type.
 */
package com.aspose.drawing.internal.metafile.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.gdi.EmfRecordType;
import com.aspose.drawing.internal.graphicsstate.AbstractOperator;
import com.aspose.drawing.internal.graphicsstate.GraphicsState2;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.graphicsstate.OperatorRegistry;
import com.aspose.drawing.internal.graphicsstate.ObjectTable;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

import java.util.Iterator;

public abstract class EmfRenderer extends MetafileRenderer
{
	private final MetafileContext state;

	protected EmfRenderer(Context metafile, RenderSettings settings)
	{
		super(metafile, settings);
		GraphicsState2 graphicsState = new GraphicsState2();
		this.state = new MetafileContext(graphicsState);
		// The object table gets one slot per header handle, with the count masked to unsigned 16
		// bits.
		this.state.setResources(new ObjectTable(metafile.getHeader().getHeader().getHandles() & 0xFFFF));
		// Slot 0 holds the metafile itself, so the table is not empty before playback starts.
		this.state.getResources().putObject(0, metafile);
	}

	@Override
	public void prepareBitmap(Bitmap bitmap)
	{
		this.state.setBitmap(bitmap);
		// The meta region covers the whole bitmap, from the origin to its width and height.
		this.state.setMetaRegion(new Region(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight())));
	}

	@Override
	public void renderTo(Object target, Matrix overall)
	{
		this.state.setMetaState(getSettings());
		this.state.setSurface(target);

		// Settings and surface must already be in the state at this point, because subclasses read
		// the surface from it.
		setupState(overall, this.state);

		Iterator iterator = getMetafile().getRecords().iterator();
		try
		{
			while (iterator.hasNext())
			{
				MetaRecord element = (MetaRecord) iterator.next();
				AbstractOperator player = OperatorRegistry.getOperator(element.getType());
				// A record type with no registered operator stops rendering with WmfDataException,
				// after earlier records have already drawn to the surface.
				if (player == null)
				{
					throw new WmfDataException(StringFormatter.concat(new String[] {"Player for ", EnumExtensions.toString(EmfRecordType.class, element.getType()), " was not found."}));
				}
				player.execute(element, this.state);
				// EMR_EOF ends the record stream
				if (element.getType() == 14L)
				{
					break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements Disposable, and this also happens
			// when an operator throws.
			if (TypeHelper.is(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	protected abstract void setupState(Matrix overall, MetafileContext state);
}
