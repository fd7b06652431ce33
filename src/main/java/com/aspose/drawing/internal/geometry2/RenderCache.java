/*
 * Per-image entries live in one static dictionary, and every read and write of them happens inside
 * synchronized blocks on this instance's lock. Rendering runs outside the lock. Only copies of
 * entries are handled, and a copy is stored back after each change. Rendering happens only if the
 * ticket passed to addReference equals getInstance().hashCode() XOR the image hash. Example: one
 * addReference with that ticket, then renderTracked, renders once and removes the entry. Two
 * addReference calls first give count 2, so that render is skipped but the count still drops to 1.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.views.OwnedView;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * Keeps a reference count and ticket per image. A tracked image is rendered
 * only while it has a single reference with a matching ticket; the count is
 * decremented after each render.
 */
public final class RenderCache
{
	//region constants
	private static final RenderCache instance;
	//endregion constants

	//region static constructor
	static
	{
		instance = new RenderCache();
	}
	//endregion static constructor

	//region fields
	private final static Dictionary<RasterImage, CacheEntry> entries;
	/**
	 * Guards the shared entries dictionary; each method reads and writes entries only while
	 * holding it.
	 */
	private final Object lock;
	//endregion fields

	//region class RenderCache
	public static RenderCache getInstance()
	{
		return instance;
	}
	//endregion class RenderCache

	//region constructor
	public RenderCache()
	{
		lock = new Object();
	}
	//endregion constructor

	//region methods
	public void addReference( final RasterImage source, final int ticket )
	{
		synchronized( lock )
		{
			CacheEntry entry = new CacheEntry();
			CacheEntry[] found = new CacheEntry[] { entry };

			boolean es = (entries.tryGetValue( source, found ));
			found[0].copyTo( entry );
			if( es )
			{
				entries.get_Item( source ).copyTo( entry );
			}

			// The count rises by one per call, and the ticket is replaced by the latest caller's
			// value.
			entry.refCount++;
			entry.ticket = ticket;

			// A copy is stored so the working entry is never the object held by the dictionary.
			entries.set_Item( source, (CacheEntry)entry.copy() );
		}
	}

	public void renderTracked( final RasterImage source, final RectangleInt rect, PixelWriter filter )
	{
		boolean tracked;
		synchronized( lock )
		{
			CacheEntry copy = new CacheEntry();
			CacheEntry[] found = new CacheEntry[] { copy };

			tracked = entries.tryGetValue( source, found );
			found[0].copyTo( copy );
			if( tracked )
			{
				// The expected ticket always comes from getInstance(), whichever instance this
				// call runs on. A count above 1 means another reference is outstanding, so the
				// render is skipped.
				tracked = (copy.refCount == 1 && copy.ticket == (getInstance().hashCode() ^ source.hashCode()));
			}
		}

		try
		{
			if( tracked  )
			{
				PixelWriter wrapper;
				if( RenderHelper.isSupported( source ) )
				{
					// The long-block wrapper is used only for a BlockRenderer filter with a stride
					// above 32. A stride of exactly 32 gets the int-based TrackingFilter.
					if( TypeHelper.isInstance( filter, BlockRenderer.class ) && source.getStride() > 32 )
					{
						wrapper = new TrackingLongFilter( source, rect, TypeHelper.cast( filter, BlockRenderer.class ) );
					}
					else
					{
						wrapper = new TrackingFilter( source, rect, filter );
					}
				}
				else
				{
					// For images RenderHelper does not support, the filter gets the data without
					// any registry state applied.
					wrapper = new PassThroughWriter( filter );
				}

				source.processWith( rect, wrapper );
			}
		}
		finally
		{
			// Runs whether rendering was skipped, finished or threw, so each renderTracked call
			// uses up one reference. The entry is stored with its lowered count and removed once
			// that count reaches zero.
			synchronized( lock )
			{
				CacheEntry entry = new CacheEntry();
				CacheEntry[] found = new CacheEntry[] { entry };

				boolean es = (entries.tryGetValue( source, found ));
				found[0].copyTo( entry );
				if( es )
				{
					entry.refCount--;
					entries.set_Item( source, (CacheEntry)entry.copy() );

					if( entry.refCount == 0 )
					{
						entries.removeItemByKey( source );
					}
				}
			}
		}
	}

	/**
	 * Follows the same reference and ticket rules as the PixelWriter overload, but wraps an
	 * ImageRenderer and passes the creation options to processWithHandler.
	 */
	public final void renderTracked( final RasterImage source, final RectangleInt rect, final ImageCreateOptions creationOptions, ImageRenderer renderer )
	{
		boolean tracked;
		synchronized( lock )
		{
			CacheEntry copy = new CacheEntry();
			CacheEntry[] found = new CacheEntry[] { copy };

			tracked = entries.tryGetValue( source, found );
			found[0].copyTo( copy );
			if( tracked )
			{
				tracked = (copy.refCount == 1 && copy.ticket == (getInstance().hashCode() ^ source.hashCode()));
			}
		}

		try
		{
			if( tracked )
			{
				ImageRenderer wrapper;
				if( RenderHelper.isSupported( source ) )
				{
					wrapper = new TrackingImageRenderer( source, rect, creationOptions, renderer );
				}
				else
				{
					// Unsupported images get the caller's renderer unchanged, with no tracking
					// wrapper.
					wrapper = renderer;
				}

				source.processWithHandler( rect, wrapper, creationOptions );
			}
		}
		finally
		{
			synchronized( lock )
			{
				CacheEntry entry = new CacheEntry();
				CacheEntry[] found = new CacheEntry[] { entry };

				boolean es = (entries.tryGetValue( source, found ));
				found[0].copyTo( entry );
				if( es )
				{
					entry.refCount--;
					entries.set_Item( source, (CacheEntry)entry.copy() );

					if( entry.refCount == 0 )
					{
						entries.removeItemByKey( source );
					}
				}
			}
		}
	}
	//endregion methods

	//region Inner classes
	final static class  CacheEntry
	{
		/**
		 * Number of outstanding addReference calls not yet consumed by a renderTracked call.
		 */
		public int refCount;
		/**
		 * The latest ticket passed to addReference; it is compared with the singleton hash XOR the
		 * image hash.
		 */
		public int ticket;

		public CacheEntry()
		{
		}

		public void copyTo( final CacheEntry entry )
		{
			entry.refCount = this.refCount;
			entry.ticket = this.ticket;
		}

		public CacheEntry copy()
		{
			CacheEntry entry = new CacheEntry();

			this.copyTo( entry );

			return entry;
		}

		@Override
		public Object clone()
		{
			return this.copy();
		}
	}

	/**
	 * Before forwarding each block, overwrites the data with the owner's state from
	 * WeakStateRegistry. The key is the owner hash XOR the salt hash, the same key HashedRenderer
	 * uses.
	 */
	static class TrackingFilter extends OwnedView implements PixelWriter
	{
		protected final PixelWriter delegate;

		public TrackingFilter( final RasterImage owner, final RectangleInt rect, final PixelWriter filter )
		{
			super( owner, rect );
			this.delegate = filter;
		}

		@Override
		public final void write( final RectangleInt rect, final int[] data, final IntPoint size, final IntPoint offset )
		{
			filter(rect, data, size, offset);
		}

		public final void filter( final RectangleInt rect, final int[] data, final IntPoint size, final IntPoint offset )
		{
			int key = getOwner().hashCode() ^ (WeakStateRegistry.hashSalt.hashCode());

			WeakStateRegistry.acquireState( getOwner(), key ).fillInts( rect, data );

			delegate.write( rect, data, size, offset );
		}
	}

	/**
	 * Long-packed version of TrackingFilter that fills blocks through fillLongs. The constructor
	 * accepts only a BlockRenderer, so the cast in getLongFilter holds.
	 */
	public static class TrackingLongFilter extends TrackingFilter implements BlockRenderer
	{
		public TrackingLongFilter( final RasterImage owner, final RectangleInt region, final BlockRenderer filter )
		{
			super( owner, region, filter );
		}


		private BlockRenderer getLongFilter()
		{
			return (BlockRenderer)delegate;
		}

		@Override
		public final void renderBlocks( final RectangleInt rect, final long[] data, final IntPoint size, final IntPoint offset )
		{
			int key = getOwner().hashCode() ^ (WeakStateRegistry.hashSalt.hashCode());

			WeakStateRegistry.acquireState( getOwner(), key ).fillLongs( rect, data );

			getLongFilter().renderBlocks( rect, data, size, offset );
		}
	}
	//endregion

	//region clinit
	static
	{
		// Static blocks run in textual order, so entries is assigned after instance is
		// constructed. The constructor must therefore not touch entries.
		entries = new Dictionary<RasterImage, CacheEntry>();
	}
	//endregion
}
