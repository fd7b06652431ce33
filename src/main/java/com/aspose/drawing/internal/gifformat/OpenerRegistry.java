/*
 * Keeps a process-wide list of block openers, seeded with five built-in loaders when the class
 * loads. detect wraps the stream, calls disposeResources on the wrapper before each probe, and
 * asks openers from the last registered to the first, so a later registration is tried before
 * earlier ones. load runs detect and then reads the block through a new OffsetStream, returning
 * null when no opener matches.
 */
package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.gif3.ApplicationExtensionLoader;
import com.aspose.drawing.internal.gif3.CommentExtensionLoader;
import com.aspose.drawing.internal.gif3.GraphicControlLoader;
import com.aspose.drawing.internal.gif3.ImageDescriptorLoader;
import com.aspose.drawing.internal.gif3.PlainTextLoader;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

public final class OpenerRegistry
{
	private static final List<ImageOpener> openers = new List<ImageOpener>();

	private OpenerRegistry()
	{
	}

	static 
	{
		openers.addItem(new ImageDescriptorLoader());
		openers.addItem(new ApplicationExtensionLoader());
		openers.addItem(new CommentExtensionLoader());
		openers.addItem(new GraphicControlLoader());
		openers.addItem(new PlainTextLoader());
	}

	public static ImageOpener[] getOpeners()
	{
		return openers.toArray(new ImageOpener[0]);
	}

	public static ImageOpener findByExtension(String extension)
	{
		ImageOpener result = null;
		// The loop runs backwards without stopping, so the last assignment wins: matches at
		// indices 1 and 4 return index 1, the earliest registered, unlike detect.
		for (int i = openers.size() - 1; i >= 0; i--)
		{
			ImageOpener opener = openers.get_Item(i);
			if (StringFormatter.areEqual(ObjectUtils.getType(opener).getName(), extension))
			{
				result = opener;
			}
		}

		return result;
	}

	public static ImageOpener detect(Stream stream)
	{
		ImageOpener result = null;
		OffsetStream offsetStream = new OffsetStream(stream);
		try
		{
			for (int i = openers.size() - 1; i >= 0; i--)
			{
				ImageOpener opener = openers.get_Item(i);

				offsetStream.disposeResources();
				if (opener.matches(offsetStream))
				{
					result = opener;
					break;
				}
			}

			offsetStream.disposeResources();
		}
		finally
		{
			// The wrapper is closed even when a probe throws.
			offsetStream.close();
		}

		return result;
	}

	public static ImageOpener detect(InputStream stream)
	{
		return detect(Stream.fromJava(stream));
	}

	static StreamWritable load(Stream stream, ColorPalette2 palette)
	{
		StreamWritable result = null;
		ImageOpener opener = detect(stream);
		if (opener != null)
		{
			OffsetStream offsetStream = new OffsetStream(stream);
			try
			{
				result = opener.readBlock(offsetStream, palette);
			}
			finally
			{
				offsetStream.close();
			}
		}

		return result;
	}

	public static StreamWritable load(InputStream stream, ColorPalette2 palette)
	{
		return load(Stream.fromJava(stream), palette);
	}

	public static void register(ImageOpener opener)
	{
		if (opener == null)
		{
			throw new ArgumentNullException("openerDescriptor");
		}

		// No duplicate check is made; the opener is appended, so detect tries it before all
		// existing ones.
		openers.addItem(opener);
	}

	public static void unregister(ImageOpener opener)
	{
		if (opener == null)
		{
			throw new ArgumentNullException("openerDescriptor");
		}

		openers.removeItem(opener);
	}
}
