/*
 * Presents a set of page images as one raster image. Size, flag, colour and metadata queries are
 * answered from the active page, which by default is the first entry of getPages, and editing
 * operations are passed on to every page that is a RasterImage. Most editing methods follow one
 * pattern: lock syncRoot, call enterOperation with a value read from isFlagSet, check disposal,
 * and run the base implementation when the active page is this object and canApplyToSelf allows
 * it. They then walk getFrameIterable, update this object's own pixel size through setPixelsAt
 * where the size can change, and finally call exitOperation with the same value. Subclasses supply
 * getPages and getPageCount, and may override getActivePage, canApplyToSelf and getFrameIterable
 * to change which frames are touched.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.arrays2.ArrayIterator;
import com.aspose.drawing.internal.errors.ImageException;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.customdraw.NodeFile;
import com.aspose.drawing.internal.palette2.PaletteAdjuster;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.internal.encoding2.TempFileStream;
import com.aspose.drawing.internal.pathmodel.TaggedElement;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

/**
 * This object may itself be returned as the active page, so the many active == this checks below
 * send such calls to the base implementation instead of back into these overrides.
 */
abstract public class CachedMultipageImage extends ProcessableImage
	implements MultiFrameImage
{

	@Override
	public int getHeight4( )
	{
		checkNotDisposed( );
		final Image3 activePage = this.getActivePage( );
		// The default getActivePage throws when there are no pages, so the zero result is reached
		// only when an overriding getActivePage returns null.
		return activePage != null ? activePage.getHeight4( ) : 0;
	}

	@Override
	public int getWidth4( )
	{
		checkNotDisposed( );
		final Image3 activePage = this.getActivePage( );
		return activePage != null ? activePage.getWidth4( ) : 0;
	}

	@Override
	public int getStride( )
	{
		checkNotDisposed( );
		int result = 0;
		final Image3 activePage = this.getActivePage( );
		if ( activePage != null )
		{
			result = activePage.getStride( );
		}
		return result;
	}

	@Override
	public boolean isSeekable( )
	{
		// With no pages the base answer is used. Otherwise the result is true only when every page
		// is seekable, and the loop stops at the first page that is not.
		if ( this.getPageCount( ) == 0 )
		{
			return super.isSeekable( );
		}
		boolean result = true;
		for ( final Image3 page : this.getPages( ) )
		{
			result = page.isSeekable( );
			if ( !result )
			{
				break;
			}
		}
		return result;
	}

	protected CachedMultipageImage( )
	{
	}

	/**
	 * Hands the palette to the base constructor; the no-argument form leaves that to the base
	 * defaults.
	 */
	protected CachedMultipageImage( final ColorPalette2 fallbackSource2 )
	{
		super( fallbackSource2 );
	}

	/**
	 * isSeekable uses this count to choose between the base answer and the per-page check, so it
	 * should agree with the length of getPages.
	 */
	@Override
	public abstract int getPageCount( );

	@Override
	public abstract Image3[] getPages( );

	public Image3 getActivePage( )
	{
		Image3[] pages = this.getPages( );
		// A null or empty page array throws NotImplementedException, so every method here that
		// asks for the active page fails on an image with no pages unless this is overridden.
		if ( pages == null || pages.length == 0 )
		{
			throw new NotImplementedException( );
		}
		return pages[ 0 ];
	}

	@Override
	public boolean isCompressed( )
	{
		// When the cast result is null the active page is not raster, and the answer is false.
		RasterImage ras = TypeHelper.safeCast( getActivePage( ), RasterImage.class ); 
		return ras != null ? ras.isCompressed( ) : false;
	}

	@Override
	public boolean isSavedFlag( )
	{
		// If this object is its own active page, the base flag is used directly. Otherwise the
		// result is true as soon as any page reports it, and falls back to the base flag when none
		// does.
		if ( this.getActivePage( ) == this )
		{
			return super.isSavedFlag( );
		}
		final Image3[] pages = this.getPages( );
		if ( pages == null )
		{
			return super.isSavedFlag( );
		}
		Image3[] pageArray = pages;
		for ( int i = 0; i < pageArray.length; i++ )
		{
			final Image3 page = pageArray[ i ];
			if ( page.isSavedFlag( ) )
			{
				return true;
			}
		}
		return super.isSavedFlag( );
	}

	@Override
	public boolean isIndexed( )
	{
		RasterImage ras = TypeHelper.safeCast( getActivePage( ), RasterImage.class ); 
		return ras != null ? ras.isIndexed( ) : false;
	}

	@Override
	public float computeCoverage( )
	{
		final Image3 active = this.getActivePage( );
		// Without this check a self-referencing active page would call back into this override
		// without end. Non-raster pages also fall back to the base coverage.
		if ( active == this )
		{
			return super.computeCoverage( );
		}
		RasterImage ras = TypeHelper.safeCast( active, RasterImage.class ); 
		return ras != null ? ras.computeCoverage( ) : super.computeCoverage( );
	}

	@Override
	public ArgbColor getBackgroundColor( )
	{
		final Image3 active = this.getActivePage( );
		if ( active == this )
		{
			return super.getBackgroundColor( );
		}
		// For a separate active page the colour is read from that page, not stored on this object.
		return active.getBackgroundColor( );
	}

	@Override
	public void setBackgroundColor( final ArgbColor value )
	{
		// Mirrors the getter, so a colour set here is read back from the same page.
		final Image3 active = this.getActivePage( );
		if ( active == this )
		{
			super.setBackgroundColor( value );
			return;
		}
		active.setBackgroundColor( value );
	}

	@Override
	public com.aspose.drawing.internal.xmp.XmpMetadata getMetadata( )
	{
		final Image3 active = this.getActivePage( );
		if ( active == this )
		{
			return super.getMetadata( );
		}
		// A non-raster active page falls through to the base metadata, the same choice setMetadata
		// makes, so reads and writes stay on one object.
		final RasterImage activeRasterImage = TypeHelper.safeCast( active, RasterImage.class );
		if ( activeRasterImage != null )
		{
			return activeRasterImage.getMetadata( );
		}
		return super.getMetadata( );
	}

	@Override
	public void setMetadata( final com.aspose.drawing.internal.xmp.XmpMetadata metadata )
	{
		final Image3 active = this.getActivePage( );
		if ( active == this )
		{
			super.setMetadata( metadata );
			return;
		}
		final RasterImage activeRasterImage = TypeHelper.safeCast( active, RasterImage.class );
		if ( activeRasterImage != null )
		{
			activeRasterImage.setMetadata( metadata );
			return;
		}
		super.setMetadata( metadata );
	}

	/**
	 * Null until setPageListener is called.
	 */
	private ImageMetadata metadata2;

	@Override
	public ImageMetadata getPageListener( )
	{
		// Stored only here and not forwarded to the pages; it is set through setPageListener.
		return metadata2; 
	}

	@Override
	public void setPageListener( final ImageMetadata progressListener2 )
	{
		this.metadata2 = progressListener2;
	}

	@Override
	public void setCompression( int compression )
	{
		// The syncRoot lock serialises this with the other page-walking operations. The isFlagSet
		// value is passed to both enterOperation and exitOperation, so the pair is called with
		// matching arguments even when a page throws.
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 13 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				// The base call runs on this object only when it is its own active page and
				// canApplyToSelf agrees. The pages are processed afterwards either way.
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.setCompression( compression );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					// getFrameIterable, not the array just fetched, decides which frames are
					// visited; the array only guards against having no pages.
					final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
					for ( ; it.hasNext( ); )
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );
						if ( imageIndexed != null )
						{
							imageIndexed.setCompression( compression );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				// Any runtime failure from the base call or a page is wrapped with the original as
				// its cause; the finally block still runs exitOperation.
				throw new ImageException( "Can't change brightness.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void setOpacity( float value )
	{
		// Same locking and page loop as setCompression. Pages that are not RasterImage are skipped
		// without error.
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 14 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.setOpacity( value );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
					for ( ; it.hasNext( ); )
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );
						if ( imageIndexed != null )
						{
							imageIndexed.setOpacity( value );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't change contrast.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void setColorBalance( float red, float green, float blue )
	{
		synchronized ( syncRoot )
		{
			// Each raster page receives the same three channel values that the base call received.
			boolean weControlLifecycle = isFlagSet( 15 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.setColorBalance( red, green, blue );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
					for ( ; it.hasNext( ); )
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );
						if ( imageIndexed != null )
						{
							imageIndexed.setColorBalance( red, green, blue );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't change gamma.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	/**
	 * Applies the same value to all three channels.
	 */
	@Override
	public void setGamma( float gamma )
	{
		// Because it forwards here, gamma shares the locking, page loop and error wrapping of
		// setColorBalance.
		this.setColorBalance( gamma, gamma, gamma );
	}

	/**
	 * Blend the given image with this image.
	 */
	@Override
	public void copyRegionWithMode( final IntPoint destPoint, final RasterImage sourceImage, final RectangleInt destSourceRect, final byte blendMode )
	{
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 0 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				final Image3 activePage = this.getActivePage( );
				// singleFrame is kept so the loop can skip the active page when the base call has
				// already blended into it. Without the skip, this object would run through this
				// override a second time.
				final boolean singleFrame = ( activePage == this && this.canApplyToSelf( ) );
				if ( singleFrame )
				{
					super.copyRegionWithMode( destPoint, sourceImage, destSourceRect, blendMode );
				}
				{
					final Iterable<Image3> picturesArray = this.getFrameIterable( );
					for ( final Iterator<Image3> it = picturesArray.iterator( ); it.hasNext( );)
					{
						final Image3 frame = it.next( );
						
						// Example: when canApplyToSelf is false, singleFrame is false and every
						// raster frame is blended, the active page included.
						if ( ( frame != activePage || !singleFrame ) && frame instanceof RasterImage )
						{
							( ( RasterImage ) frame ).copyRegionWithMode( destPoint, sourceImage, destSourceRect, blendMode );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "RasterCachedMultipageImage.Blend", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void setTransparency( byte value )
	{
		synchronized ( syncRoot )
		{
			// Same locking, base call and page loop as setCompression, applied with the
			// transparency value.
			boolean weControlLifecycle = isFlagSet( 8 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.setTransparency( value );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
					for ( ; it.hasNext( ); )
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );
						if ( imageIndexed != null )
						{
							imageIndexed.setTransparency( value );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't binarize image.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void setDpiAndUnit( double dpiX, int unit )
	{
		synchronized ( syncRoot )
		{
			// Both the resolution and the unit go unchanged to this object and to every raster
			// page.
			boolean weControlLifecycle = isFlagSet( 10 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.setDpiAndUnit( dpiX, unit );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
					for ( ; it.hasNext( ); )
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );

						if ( imageIndexed != null )
						{
							imageIndexed.setDpiAndUnit( dpiX, unit );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't binarize image.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void setDpi( double dpi )
	{
		// Forwards with a unit of -1, so it shares the locking and page loop of setDpiAndUnit.
		setDpiAndUnit( dpi, -1 );
	}

	@Override
	public void clearCache( )
	{
		synchronized ( syncRoot )
		{
			// Clears the base cache when this object is its own active page, then the cache of
			// each raster page.
			boolean weControlLifecycle = isFlagSet( 9 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.clearCache( );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
					for ( ; it.hasNext( ); )
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );

						if ( imageIndexed != null )
						{
							imageIndexed.clearCache( );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't binarize image.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	/**
	 * Crops an image according to a rectangle
	 * 
	 * @param rectangle The rectangle area of cropping. Must be contained in the image bounds.
	 */
	@Override
	public void crop( final RectangleInt rectangle )
	{
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 7 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				// Checked before any page is touched: an empty rectangle, or a negative origin or
				// size, is refused.
				if ( rectangle.isEmpty( ) || rectangle.getLeft( ) < 0 || rectangle.getTop( ) < 0 || rectangle.getWidth( ) < 0
						|| rectangle.getHeight( ) < 0 )
				{
					throw new ArgumentException( "Rectangle incorrect.", "rectangle" );
				}

				// Containment is tested against this object's own bounds rather than against each
				// page.
				if ( !this.getBounds( ).containsRect( rectangle ) )
				{
					throw new ArgumentException( "Rectangle must be contained in the image bounds.", "rectangle" );
				}
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.crop( rectangle );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					int frame_num = 0;
					final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
					// frame_num advances for every frame, raster or not, so the message gives the
					// position in the iteration. For example, a failure on the third frame reports
					// Frame index: 2.
					for ( ; it.hasNext( ); frame_num++ )
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );

						if ( imageIndexed != null )
						{
							try
							{
								imageIndexed.crop( rectangle );
							}
							catch ( final RuntimeException ex )
							{
								throw new ImageException( StringFormatter.concat( new String[] { "Can't crop image. Frame index: ", NumberFormatter.toString( frame_num ) } ), ex );
							}
						}
					}
					// The new size comes from the rectangle. For example, cropping a 200x100 area
					// out of a 640x480 image sets this object to 200x100.
					this.setPixelsAt( rectangle.getWidth( ), rectangle.getHeight( ) );
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't crop image.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void crop( final int Top, final int Left, final int Width, final int Height )
	{
		// An all-zero request returns at once, before the lock and the disposal check, so it
		// returns without error even on a disposed image.
		if ( Top == 0 && Left == 0 && Width == 0 && Height == 0 )
		{
			return;
		}
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 7 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				final Image3 activePage1 = this.getActivePage( );
				boolean singleFrame = ( activePage1 == this && this.canApplyToSelf( ) );
				if ( singleFrame )
				{
					super.crop( Top, Left, Width, Height );
				}
				final Image3[] pictures = this.getPages( );
				if ( pictures != null && pictures.length > 0 )
				{
					int frame_num = 0;
					{
						final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
						while ( it.hasNext( ) )
						{
							final Image3 image = it.next( );
							RasterImage ras = TypeHelper.safeCast( image, RasterImage.class );
							if ( ras != null )
							{
								try
								{
									ras.crop( Top, Left, Width, Height );
								}
								catch ( final RuntimeException ex )
								{
									throw new ImageException( StringFormatter.concat( new String[] { "Can't crop image. Frame index: ", NumberFormatter.toString( frame_num ) } ), ex );
								}
							}
							frame_num++;
						}
					}
					// Unlike the rectangle overload, the size is read back from the active page
					// captured before the loop, so this object takes whatever size that page ends
					// up with.
					this.setPixelsAt( activePage1.getWidth4( ), activePage1.getHeight4( ) );
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't crop image.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void setPixel( int X, int Y, ColorPalette2 value )
	{
		synchronized ( syncRoot )
		{
			// Unlike the other operations, the value passed to enterOperation and exitOperation is
			// fixed at true here instead of being read from isFlagSet.
			boolean weControlLifecycle = true;
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.setPixel( X, Y, value );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					{
						final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
						for ( ; it.hasNext( ); )
						{
							final Image3 image = it.next( );
							RasterImage ras = TypeHelper.safeCast( image, RasterImage.class );
							if ( ras != null )
							{
								// Every raster page receives the same coordinates and value, so
								// each page is expected to contain the point.
								ras.setPixel( X, Y, value );
							}
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't dither image.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void reset( )
	{
		synchronized ( syncRoot )
		{
			// Resets this object when it is its own active page, then each raster page in
			// iteration order.
			boolean weControlLifecycle = isFlagSet( 11 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.reset( );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
					for ( ; it.hasNext( ); )
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );

						if ( imageIndexed != null )
						{
							imageIndexed.reset( );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't grayscale image.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	/**
	 * Normalize histogram of an image.
	 */
	@Override
	public void finish( )
	{
		synchronized ( syncRoot )
		{
			// Same pattern as reset, calling finish on this object and on each raster page.
			boolean weControlLifecycle = isFlagSet( 12 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.finish( );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					final Iterator<Image3> it = this.getFrameIterable( ).iterator( );
					for ( ; it.hasNext( ); )
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );
						if ( imageIndexed != null )
						{
							imageIndexed.finish( );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't normalize histogram of an image.", ex );
			}
			finally
			{
				exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void applyFilter( final float gamma, final boolean normalizeFlag, final ArgbColor normalizeSpace )
	{
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 16 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				// The starting size is this object's size before filtering, and it only grows. For
				// example, with 100x50 at the start and frames ending at 120x40 and 90x70,
				// setPixelsAt receives 120x70.
				int width = this.getWidth4( );
				int height = this.getHeight4( );
				if ( this.getActivePage( ) == this && this.canApplyToSelf( ) )
				{
					super.applyFilter( gamma, normalizeFlag, normalizeSpace );
				}
				final Image3[] allPictures = this.getPages( );
				if ( allPictures != null && allPictures.length > 0 )
				{
					for ( final Image3 image : this.getFrameIterable( ) )
					{
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );
						if ( imageIndexed != null )
						{
							imageIndexed.applyFilter( gamma, normalizeFlag, normalizeSpace );
							if ( imageIndexed.getWidth4( ) > width )
							{
								width = imageIndexed.getWidth4( );
							}
							if ( imageIndexed.getHeight4( ) > height )
							{
								height = imageIndexed.getHeight4( );
							}
						}
					}
				}
				this.setPixelsAt( width, height );
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't rotate image.", ex );
			}
			finally
			{
				exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void rotateFlip( int act )
	{
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 17 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				// There is no catch here, so page failures reach the caller unwrapped.
				// canApplyToSelf is not consulted, so only the frames from getFrameIterable are
				// rotated.
				final Iterable<Image3> images = this.getFrameIterable( );
				for ( final Iterator<Image3> it = images.iterator( ); it.hasNext( ); )
				{
					final Image3 image = it.next( );
					RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );
					if ( imageIndexed != null )
					{
						imageIndexed.rotateFlip( act );
					}
				}
				// The size is read back from the active page after rotation. For example, if that
				// page becomes 480x640, this object is set to 480x640.
				final Size2 sz = this.getActivePage( ).getDimensions( );
				this.setPixelsAt( sz.getWidth( ), sz.getHeight( ) );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Deprecated
	public void rotateFlipLegacy( final int flipType )
	{
		rotateFlip( flipType );
	}

	/**
	 * Calls the base resize directly, bypassing the page loop in this class's resize, so a
	 * subclass can resize this object's own pixels without touching the pages.
	 */
	protected void fillPixel( int newWidth, int newHeight, int resolution )
	{
		super.resize( newWidth, newHeight, resolution );
	}

	protected void baseRotateFlip( int flipType )
	{
		// Reaches the base rotateFlip without the page loop or the size update done by this
		// class's override.
		super.rotateFlip( flipType );
	}

	/**
	 * Crops a rectangle from the current raster image.
	 */
	protected void setRawRegion( int x, int y, int width, int height )
	{
		// Goes straight to the base crop, bypassing both crop overrides here, including the
		// all-zero early return.
		super.crop( x, y, width, height );
	}

	@Override
	public void resize( final int newWidth, final int newHeight, final int resolution )
	{
		// Wraps the resolution in CompressionParameters so both overloads share one code path.
		this.resize( newWidth, newHeight, new CompressionParameters( resolution ) );
	}

	@Override
	public void resize( final int newWidth, final int newHeight, final CompressionParameters opts )
	{
		// Unlike most operations here, this runs without syncRoot or enterOperation. The size is
		// passed to setPixelsAt only when pages exist, and it is the requested size, not what the
		// pages report.
		this.checkNotDisposed( );
		final Image3 active = this.getActivePage( );
		boolean singleFrame = ( active == this && this.canApplyToSelf( ) );
		if ( singleFrame )
		{
			super.resize( newWidth, newHeight, opts );
		}
		final Image3[] pictures = this.getPages( );
		if ( pictures != null && pictures.length > 0 )
		{
			for ( final Image3 frame : this.getFrameIterable( ) )
			{
				if ( ! ( frame instanceof RasterImage ) )
				{
					continue;
				}
				( ( RasterImage ) frame ).resize( newWidth, newHeight, opts );
			}
			this.setPixelsAt( newWidth, newHeight );
		}
	}

	@Override
	public void applyRangeByIndex( int Width, int Height )
	{
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 2 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				// maxheight starts at 0 and ends as the tallest raster frame after the call, while
				// the width comes from the argument. For example, Width 300 with frames ending 120
				// and 150 tall sets 300x150.
				int maxheight = 0;
				{
					for ( final Image3 image : this.getFrameIterable( ) )
					{
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );

						if ( imageIndexed != null )
						{
							imageIndexed.applyRangeByIndex( Width, Height );
							if ( maxheight < imageIndexed.getHeight4( ) )
							{
								maxheight = imageIndexed.getHeight4( );
							}
						}
					}
				}
				this.setPixelsAt( Width, maxheight );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void applyRangeByValue( int Width, int Height )
	{
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 3 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				// maxwidth starts at 0 and ends as the widest raster frame after the call.
				int maxwidth = 0;
				{
					final Iterable<Image3> pictures = this.getFrameIterable( );
					for ( final Iterator<Image3> it = pictures.iterator( ); it.hasNext( );)
					{
						final Image3 image = it.next( );
						RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );
						if ( imageIndexed != null )
						{
							imageIndexed.applyRangeByValue( Width, Height );
							if ( maxwidth < imageIndexed.getWidth4( ) )
							{
								maxwidth = imageIndexed.getWidth4( );
							}
						}
					}
				}
				this.setPixelsAt( maxwidth, Width );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void blendPixels( final int colorIndex, final byte newColorValue, final int count )
	{
		// Runs without the lock or enterOperation. Otherwise it makes the same base call and walks
		// the raster pages the same way as the locked operations.
		this.checkNotDisposed( );
		final Image3 active = this.getActivePage( );
		boolean singleFrame = ( active == this && this.canApplyToSelf( ) );
		if ( singleFrame )
		{
			super.blendPixels( colorIndex, newColorValue, count );
		}
		final Image3[] pictures = this.getPages( );
		if ( pictures != null && pictures.length > 0 )
		{
			for ( final Image3 frame : this.getFrameIterable( ) )
			{
				RasterImage ras = TypeHelper.safeCast( frame, RasterImage.class );
				if ( ras != null )
				{
					ras.blendPixels( colorIndex, newColorValue, count );
				}
			}
		}
	}

	@Override
	public void fillValue( final int fillValue )
	{
		// Same unlocked pattern as blendPixels, filling this object and each raster page with the
		// value.
		this.checkNotDisposed( );
		final Image3 active = this.getActivePage( );
		boolean singleFrame = ( active == this && this.canApplyToSelf( ) );
		if ( singleFrame )
		{
			super.fillValue( fillValue );
		}
		final Image3[] pictures = this.getPages( );
		if ( pictures != null && pictures.length > 0 )
		{
			for ( final Image3 frame : this.getFrameIterable( ) )
			{
				RasterImage ras = TypeHelper.safeCast( frame, RasterImage.class );
				if ( ras != null )
				{
					ras.fillValue( fillValue );
				}
			}
		}
	}

	@Override
	public void applyOperation( final RectangleInt bounds, final FilterOptions operation )
	{
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 4 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				final Image3 active = this.getActivePage( );
				boolean singleFrame = ( active == this && this.canApplyToSelf( ) );
				if ( singleFrame )
				{
					super.applyOperation( bounds, operation );
				}
				final Image3[] pictures = this.getPages( );
				if ( pictures != null && pictures.length > 0 )
				{
					for ( final Image3 frame : this.getFrameIterable( ) )
					{
						RasterImage ras = TypeHelper.safeCast( frame, RasterImage.class );
						if ( ras != null )
						{
							ras.applyOperation( bounds, operation );
						}
					}
					// When this image has a palette, the active page is quantized back to that
					// palette's colour count after filtering. For example, with 16 entries the
					// page is reduced to 16 colours, and a non-null resulting palette replaces
					// this object's palette through setOwner.
					if ( this.getPalette( ) != null )
					{
						// The cast assumes a raster active page. Any other page type raises
						// ClassCastException, which the catch below wraps in ImageException.
						final ColorPalette2 palette = PaletteAdjuster.quantizeImage( ( RasterImage ) getActivePage( ), this.getPalette( ).getCount( ) );
						if ( palette != null )
						{
							this.setOwner( palette );
						}
					}
				}
			}
			catch ( final RuntimeException ex )
			{
				throw new ImageException( "Can't apply filter to image.", ex );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	public void fillWithColor( final boolean dither, final ArgbColor color )
	{
		synchronized ( syncRoot )
		{
			boolean weControlLifecycle = isFlagSet( 17 );
			try
			{
				this.enterOperation( weControlLifecycle );
				this.checkNotDisposed( );
				// Like rotateFlip, this has no catch and ignores canApplyToSelf. Afterwards the
				// size is copied from the active page.
				final Iterable<Image3> images = this.getFrameIterable( );
				for ( final Iterator<Image3> it = images.iterator( ); it.hasNext( ); )
				{
					final Image3 image = it.next( );
					RasterImage imageIndexed = TypeHelper.safeCast( image, RasterImage.class );
					if ( imageIndexed != null )
					{
						imageIndexed.fillWithColor( dither, color );
					}
				}
				final Image3 active = this.getActivePage( );
				this.setPixelsAt( active.getWidth4( ), active.getHeight4( ) );
			}
			finally
			{
				this.exitOperation( weControlLifecycle );
			}
		}
	}

	@Override
	protected void onDispose( )
	{
		final Image3[] pictures = this.getPages( );
		if ( pictures != null )
		{
			// Each raster page has its owner cleared before the base disposal runs, so no page
			// keeps that reference through disposal.
			for ( final Image3 page : pictures )
			{
				if ( page instanceof RasterImage )
				{
					( ( RasterImage ) page ).attachOwner( ( RegionRenderer ) null );
				}
			}
		}
		super.onDispose( );
	}

	@Override
	protected void onDisposed( )
	{
		synchronized ( syncRoot )
		{
			try
			{
				// Pages are disposed while the shared lock is held, skipping null entries.
				// leaveShared runs in finally, and the base onDisposed runs only after the lock
				// block ends.
				this.enterShared( );
				final Image3[] pages = this.getPages( );
				if ( pages != null )
				{
					for ( final Image3 page : pages )
					{
						if ( page != null )
						{
							page.dispose( );
						}
					}
				}
			}
			finally
			{
				this.leaveShared( );
			}
		}
		super.onDisposed( );
	}

	@Override
	protected void storeRegion( final RectangleInt boundsInPixels, final int[] destination )
	{
		Image3 active = this.getActivePage( );
		if ( active == null )
		{
			// The default getActivePage throws before this point when there are no pages; this
			// message is reached only through an override that returns null.
			throw new NullReferenceException( "Cannot save pixels as no active page exists." );
		}
		if ( active == this )
		{
			super.storeRegion( boundsInPixels, destination );
			return;
		}
		// A page that is neither this object nor a RasterImage leaves destination unchanged.
		if ( active instanceof RasterImage )
		{
			( ( RasterImage ) active ).readInto( boundsInPixels, destination );
		}
	}

	@Override
	public Stream renderToStream( final ImageOptionsBase options, final RectangleInt bounds, final int[] labels)
	{
		// Each page is rendered with mode 2 and added as a child of one tree. NodeFile writes that
		// tree into a temporary stream, which is returned. This needs a non-null page array and a
		// labels array with at least one element, whose first slot is set to -1.
		final TaggedElement data = new TaggedElement( );
		final Image3[] list = this.getPages( );
		
		for (Image3 page : list)
		{
			data.addChild( page.renderPage(options, 2, bounds) );
		}
		
		final NodeFile file = new NodeFile( );
		final TempFileStream stream = new TempFileStream( );
		file.write(stream, data);
		labels[ 0 ] = -1;
		return stream;
	}

	@Override
	public void beforeWrite( )
	{
		synchronized ( syncRoot )
		{
			try
			{
				this.enterShared( );
				final Image3 active = this.getActivePage( );
				boolean singleFrame = ( active == this && this.canApplyToSelf( ) );
				if ( singleFrame )
				{
					super.beforeWrite( );
					return;
				}
				Image3[] list = this.getPages( );
				for ( Image3 frame : list )
				{
					// Pages with empty bounds are skipped. When this object is its own active
					// page, only the base call above runs and the pages are left alone.
					if ( frame.getBounds( ).isEmpty() )
					{
						continue;
					}
					frame.beforeWrite( );
				}
			}
			finally
			{
				this.leaveShared( );
			}
		}
	}

	/**
	 * A subclass returning false keeps every base call off this object even when it is its own
	 * active page; the page loops still run.
	 */
	protected boolean canApplyToSelf( )
	{
		return true;
	}

	protected Iterable<Image3> getFrameIterable( )
	{
		// Each iterator() call reads getPages again, so a loop sees the page array as it is when
		// that loop starts.
		return ( ) -> new ArrayIterator<Image3>( this.getPages( ) );
	}

	@Override
	public void setUserData( Object tag )
	{
		// The tag is stored on this object first, then copied to every non-null page.
		super.setUserData( tag );
		
		Image3[] items = getPages( );
		
		if ( items != null )
		{
			for ( Image3 item : items )
			{
				if ( item != null ) item.setUserData( tag );	
			}
		}
	}

	@Override
	public boolean setLicense( final RequestState options )
	{
		// If the base refuses, no page is touched. Page results are ignored, so true reflects only
		// the base outcome.
		if ( !super.setLicense(options) ) 
		{
			return false;
		}
		
		final Image3[] items = getPages( );
		
		if ( items != null )
		{
			for ( final Image3 item : items )
			{
				if ( item != null ) item.setLicense( options );	
			}
		}
		
		return true;
	}

	@Override
	public ColorPalette2 getFallbackSource( )
	{
		// A non-raster active page gives null rather than this object's own fallback source.
		Image3 source = getActivePage( );
		
		if ( source instanceof RasterImage )
		{
			return ( ( RasterImage ) source).getFallbackSource( );
		}
		
		return null;
	}
	
}
