/*
 * Base for subtables that read a format word and pass the reader to a format 1 or format 2 parser
 * delegate supplied through the setters. It also keeps a map from glyph keys to indices, sorted by
 * glyph index, which subclasses fill with addGlyphIndex and query with getGlyphIndex. A repeated
 * key throws DuplicateGlyphException unless ignoreErrors is set. The map's comparer is built in
 * init from getTableName(), which runs during construction before any subclass field is set, so
 * that name must not depend on such fields. Handlers must be set before parse runs; with no
 * handler for the format, only the format word is read.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.Collections.Generic.KeyNotFoundException;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.collections.Comparer;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.core.StringExtensions;
import com.aspose.drawing.internal.exceptions.DuplicateGlyphException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;
import com.aspose.drawing.system.collections.Generic.SortedDictionary;

public abstract class SubtableTable extends OpenTypeTable
{
	/**
	* Dictionary sorted according to Glyph ID.
	* <p>
	* Key is Glyph ID, value is Index for current outline
	*/

	protected SortedDictionary<GlyphKey, Integer> glyphOrder;
	/**
	 * Holds 1 or 2 after a successful parse; any other value throws.
	 */
	protected int format; // format of subtable

	private boolean ignoreErrors;
	private Format1Parser format1Handler;
	private Format2Parser format2Handler;

	SubtableTable(long baseOffset, long tableOffset)
	{
		super(baseOffset, tableOffset);
		this.init();
	}

	SubtableTable(long offset_)
	{
		super(offset_);
		this.init();
	}

	/**
	 * If true, {@link #addGlyphIndex} ignores a Glyph ID that was already added.
	 * <p>
	 * False by default (construction).
	 */

	public final boolean getIgnoreErrors()
	{
		return this.ignoreErrors;
	}

	/**
	 * If true, {@link #addGlyphIndex} ignores a Glyph ID that was already added.
	 * <p>
	 * False by default (construction).
	 */

	public final void setIgnoreErrors(boolean value)
	{
		ignoreErrors = value;
	}

	/**
	 * Called by both constructors; each table starts with an empty map.
	 */
	private void init()
	{
		// getTableName is called once here, and the comparer keeps that name for its error
		// messages.
		glyphOrder = new SortedDictionary<GlyphKey, Integer>(new GlyphIdComparer(this.getTableName()));
		setIgnoreErrors(false);
	}

	/**
	 * Name used to form some exceptions.
	 * <p>
	 * See {@link GlyphIdComparer}
	 * <p>
	 */

	protected abstract String getTableName();

	protected final void addGlyphIndex(GlyphKey glyphID, int n)
	{
		try
		{
			// With ignoreErrors set, the caught exception is dropped and the call returns
			// normally.
			this.glyphOrder.addItem(glyphID, n); // checks for dublicates
		}
		catch (ArgumentException ex)
		{
			if (!getIgnoreErrors())
			{
				throw new DuplicateGlyphException(glyphID, this.getTableName(), ex);
			}
		}
	}

	protected final int getGlyphIndex(GlyphKey glyphID)
	{
		try
		{
			// A glyph not in the map gives -1 rather than an exception, so callers must test for
			// it.
			return this.glyphOrder.get_Item(glyphID);
		}
		catch (KeyNotFoundException x)
		{
			return -1;
		}
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);
		format = reader.readUInt16() & 0xFFFF;

		// A format with no handler set leaves the reader just past the format word and returns
		// without error.
		if (format == 1)
		{
			if (getFormat1Handler() != null)
			{
				getFormat1Handler().invoke(reader);
			}
		}
		else if (format == 2)
		{
			if (getFormat2Handler() != null)
			{
				getFormat2Handler().invoke(reader);
			}
		}
		else
		{
			// Any other format, such as 3, throws with the table name.
			throw new OperationException(StringExtensions.format("Incorrect format number({0}) for table of type {1}",
					new Object[] { this.format, this.getTableName() }));
		}

	}

	/**
	 * Orders glyph keys by glyph index.
	 */

	protected static class GlyphIdComparer extends Comparer
	{
		private final String tableName;

		public GlyphIdComparer(String t)
		{
			tableName = t;
		}

		/**
		 * Both keys must be GlyphIndex; because this throws ArgumentException, addGlyphIndex
		 * catches it the same way as a duplicate key.
		 */
		public int compareGlyphIds(GlyphKey x, GlyphKey y)
		{
			GlyphIndex gx = TypeHelper.tryCast(x, GlyphIndex.class);
			GlyphIndex gy = TypeHelper.tryCast(y, GlyphIndex.class);

			if ((gx == null || gy == null))
			{
				throw new ArgumentException(StringExtensions.format("Incorrect GlyphID instance in {0} list!",
						new Object[] { tableName }));
			}

			// Order is by numeric index, so glyph 5 sorts before glyph 12.
			return NumberFormatter.compare(gx.getIndex(), gy.getIndex());
		}

		@Override
		public int compare(Object x, Object y)
		{
			// An argument that is not a GlyphKey fails the cast with ClassCastException.
			return compareGlyphIds((GlyphKey) x, (GlyphKey) y);
		}
	}

	/**
	 * Format1 subtable parser delegate.
	 */

	static abstract class Format1Parser extends MulticastDelegate
	{
		/**
		 * Reads the body of a format 1 subtable, with the reader positioned just after the format
		 * word.
		 */
		public abstract void invoke(FontReader reader);

		/**
		 * Runs invoke on the reader through AsyncHelper; pair it with endInvoke, which passes the
		 * result to AsyncHelper.end.
		 */
		public final IAsyncResult beginInvoke(final FontReader reader, AsyncCallback callback, Object object)
		{
			return AsyncHelper.begin(new AsyncOperation(this, callback, object)
			{
				@Override
				public void run()
				{
					Format1Parser.this.invoke(reader);
				}
			});
		}

		public final void endInvoke(IAsyncResult result)
		{
			AsyncHelper.end(this, result);
		}
	}

	/**
	 * Format2 subtable parser delegate.
	 */

	static abstract class Format2Parser extends MulticastDelegate
	{
		/**
		 * Same contract as Format1Parser, used for format 2 subtables.
		 */
		public abstract void invoke(FontReader reader);

		public final IAsyncResult beginInvoke(final FontReader reader, AsyncCallback callback, Object object)
		{
			return AsyncHelper.begin(new AsyncOperation(this, callback, object)
			{
				@Override
				public void run()
				{
					Format2Parser.this.invoke(reader);
				}
			});
		}

		public final void endInvoke(IAsyncResult result)
		{
			AsyncHelper.end(this, result);
		}
	}

	/**
	* Format1 subtable parser delegate.
	*/

	public final Format1Parser getFormat1Handler()
	{
		return this.format1Handler;
	}

	/**
	 * Format1 subtable parser delegate.
	 */

	public final void setFormat1Handler(Format1Parser value)
	{
		// Must be set before parse; a parse that has already run is not redone by a new handler.
		this.format1Handler = value;
	}

	/**
	 * Format2 subtable parser delegate.
	 */

	public final Format2Parser getFormat2Handler()
	{
		return this.format2Handler;
	}

	/**
	 * Format2 subtable parser delegate.
	 */

	public final void setFormat2Handler(Format2Parser value)
	{
		this.format2Handler = value;
	}

}
