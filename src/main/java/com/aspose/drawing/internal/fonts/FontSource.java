/*
 * Produces in-memory font sources from the named data a PaletteBuilder generates, either at once
 * through loadFonts or later through the Deferred that createEnumerator wraps around it. The
 * constructor's arguments are stored and passed to source.generate on every load, and each
 * returned item's data becomes one MemoryFontSource.
 */
package com.aspose.drawing.internal.fonts;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.df.NamedData;
import com.aspose.drawing.internal.imaging2.PaletteBuilder;
import com.aspose.drawing.internal.errors.InternalException;
import com.aspose.drawing.internal.font4.Deferred;
import com.aspose.drawing.internal.font3.MemoryFontSource;
import com.aspose.drawing.internal.uri.FunctionDelegate;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;

public class FontSource
{
	private final PaletteBuilder source;
	private final Object[] args;

	public FontSource(PaletteBuilder source, Object... args)
	{
		this.source = source;
		this.args = args;
	}

	public final Deferred createEnumerator()
	{
		return new Deferred(new Deferred.Producer()
		{
			@Override
			public MemoryFontSource[] produce(Object... values)
			{
				return loadFonts(values);
			}
		}, this.args);
	}

	final MemoryFontSource[] loadFonts(Object... values)
	{
		try
		{
			// A null source, or a null result from generate, gives null rather than an empty
			// array.
			if (source != null)
			{
				NamedData[] loadFonts = source.generate(args);
				if (loadFonts == null)
				{
					return null;
				}
				return SystemArray.convertAll(MemoryFontSource.class, loadFonts,
						new FunctionDelegate<NamedData, MemoryFontSource>()
				{
					@Override
					public MemoryFontSource invoke(NamedData data)
					{
						return new MemoryFontSource(data.getData(), true);
					}
				});
			}
		}
		catch (RuntimeException e)
		{
			// Any runtime failure during generation or wrapping is logged, then rethrown as an
			// InternalException that keeps only the message text.
			Debug.writeLine3(StringFormatter.concat("Internal Get fonts exception : ", e.toString()));
			throw new InternalException(StringFormatter.concat("Get Fonts error : ", e.getMessage()));
		}
		return null;
	}
}
