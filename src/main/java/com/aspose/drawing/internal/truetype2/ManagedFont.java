/*
 * Wraps a TtfFont and serves glyph outlines only for glyph keys held in its own
 * GlyphKeyCollection. Name and definition queries go straight to the wrapped font. Outlines come
 * from the base class, built on a TrueTypeFont from TrueTypeFont.copyOf whose glyf and loca tables
 * get this object as their filter. The font listens to the collection: each add, remove or clear
 * acquires the StateLock, records the change and resets the lock in a finally block.
 */
package com.aspose.drawing.internal.truetype2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphKeyCollection;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts4.KeyArgs;
import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.events.AddedListener;
import com.aspose.drawing.internal.events.ClearedListener;
import com.aspose.drawing.internal.events.RemovedListener;
import com.aspose.drawing.internal.caching.StateLock;
import com.aspose.drawing.internal.fonttable.FilteredGlyfTable;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fonttable.LazyLocaTable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;

/// Font that wraps another font program and tracks the glyph keys that are requested from it.
public class ManagedFont extends TtfFont implements com.aspose.drawing.internal.fonts4.FontProperties, ClearedListener, AddedListener, RemovedListener
{
	private final GlyphKeyCollection stateHolder;
	private final StateLock readWriteLock;
	private final Object lockObject;
	private TtfFont wrappedFont;
	private boolean initialized;

	ManagedFont(TtfFont font)
	{
		// The casts further down require the copied font's glyf and loca tables to be
		// FilteredGlyfTable and LazyLocaTable, else a ClassCastException ends construction.
		super(font.getDefinition(), TrueTypeFont.copyOf(font.getTtfFont()));
		this.lockObject = new Object();
		// Sets initialized to true, so resolveFont returns the wrapped font from then on.
		this.setWrappedFont(font);
		this.stateHolder = GlyphKeyCollection.create();
		// Registering the three listeners makes each later change to the collection reach onAdded,
		// onRemoved or onCleared.
		this.stateHolder.addedListeners.add(this);
		this.stateHolder.removedListeners.add(this);
		this.stateHolder.clearedListeners.add(this);
		this.readWriteLock = new StateLock();
		this.readWriteLock.reset();
		
		((FilteredGlyfTable)this.getTtfFont().getGlyfTable()).setFilter(this);
		((LazyLocaTable)this.getTtfFont().getLocaTable()).setFilter(this);
	}

	/// Gets the font family name.
	@Override
	public String getFamilyName() { return this.wrappedFont.getFamilyName(); }

	/// Gets the style name.
	@Override
	public String getSubfamilyName() { return this.wrappedFont.getSubfamilyName(); }

	/// Gets the font face index.
	@Override
	public int getStyle() { return this.wrappedFont.getStyle(); }

	/// Gets the PostScript name of the font.
	@Override
	public String getFullName() { return this.wrappedFont.getFullName(); }

	/// Gets the font format.
	@Override
	public LocaleNames getNames() { return this.wrappedFont.getNames(); }

	/// Gets the font table data.
	@Override
	public FontRecord getDefinition() { return this.wrappedFont.getDefinition(); }

	/// <inheritdoc/>
	@Override
	public final GlyphKeyCollection getStateHolder() { return this.stateHolder; }

	/// Gets the lock guarding reads and writes of the cache.
	public final StateLock getReadWriteLock()
	{
		return this.readWriteLock;
	}

	/// <inheritdoc/>
	@Override
	public Font2 getFontProgram()
	{
		return this.resolveFont();
	}

	/// <inheritdoc/>
	@Override
	public GlyphOutline getGlyph(GlyphKey glyphKey, FontSpec spec)
	{
		// A key not in the collection yields null rather than an outline.
		if (this.getStateHolder().contains(glyphKey))
		{
			return super.getGlyph(glyphKey, spec);
		}
		else
		{
			return null;
		}
	}

	private Font2 resolveFont()
	{
		// Checked again under lockObject; throws NotImplementedException when no wrapped font has
		// been set.
		if (!this.initialized)
		{
			synchronized (this.lockObject)
			{
				if (!this.initialized)
				{
					throw new NotImplementedException();
				}
			}
		}

		return this.wrappedFont;
	}

	/// Sets a wrapped instance of a font program for this font.
	/// @param wrapped value to set
	public final void setWrappedFont(TtfFont wrapped)
	{
		this.wrappedFont = wrapped;
		this.initialized = true;
	}

	/// <inheritdoc/>
	@Override
	public final void onCleared(Object sender)
	{
		try
		{
			readWriteLock.acquire();
			readWriteLock.enterWrite();
		}
		finally
		{
			// Runs even if acquire or enterWrite throws, so the lock is reset on every path.
			readWriteLock.reset();
		}
	}

	/// <inheritdoc/>
	@Override
	public final void onAdded(Object sender, KeyArgs args)
	{
		try
		{
			readWriteLock.acquire();
			// The key is converted with getGlyphIndex before it is recorded as a glyph; onRemoved
			// records the same index as a metric instead.
			readWriteLock.recordGlyph(getGlyphIndex(args.key));
		}
		finally
		{
			readWriteLock.reset();
		}
	}

	/// <inheritdoc/>
	@Override
	public final void onRemoved(Object sender, KeyArgs args)
	{
		try
		{
			readWriteLock.acquire();
			readWriteLock.recordMetric(getGlyphIndex(args.key));
		}
		finally
		{
			readWriteLock.reset();
		}
	}
}
