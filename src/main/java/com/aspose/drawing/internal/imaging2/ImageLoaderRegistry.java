/*
 * Maps flag keys to loader descriptors and, given a stream, finds the descriptor able to load it.
 * The map is replaced, never edited in place: writers are static synchronized methods that copy
 * the current SortedList, change the copy and publish it through the volatile field, so readers
 * iterate a stable snapshot without locking. loadImage first tries loaders whose keys match the
 * file extension of a file-backed shared stream, then every other loader in key order. Afterwards
 * it closes the wrapping OffsetStream and may hand the shared stream to StreamCache.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.fileformats.ExtensionMap;
import com.aspose.drawing.internal.fileformats.FlagComparator;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.util.BitMath;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.SortedList;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageLoaderRegistry
{
	/**
	 * Keyed by each descriptor's getSize() value and ordered by FlagComparator. The field is
	 * volatile so that a newly published copy is seen by readers that do not synchronize.
	 */
	private static volatile SortedList<Long, LoaderDescriptor> loaders = new SortedList<Long, LoaderDescriptor>(24, new FlagComparator());
	private static final Object lock = new Object();

	static
	{
		List<LoaderDescriptor> tempList = new ArrayList<LoaderDescriptor>(31);
		tempList.add(new com.aspose.drawing.internal.exif2.PngDecoderFactory());
		tempList.add(new com.aspose.drawing.internal.exif2.HeaderFormatDescriptor());
		tempList.add(new com.aspose.drawing.internal.exif2.TiffDecoderFactory());
		tempList.add(new com.aspose.drawing.internal.exif2.PaletteFormatDescriptor());
		tempList.add(new com.aspose.drawing.internal.exif2.ContainerFormatDescriptor());
		// Runs after the field initializers, so loaders already holds an empty list to copy from.
		registerAll(tempList);
	}

	public static synchronized void registerAll(List<LoaderDescriptor> collection)
	{
		SortedList<Long, LoaderDescriptor> requiredMap = new SortedList<Long, LoaderDescriptor>(loaders, new FlagComparator());

		boolean anyAdded = false;
		for (LoaderDescriptor desc : collection)
		{
			// The first descriptor for a key wins: a later one with the same getSize() is skipped,
			// both within the collection and against loaders already registered.
			if (!requiredMap.containsKey(desc.getSize()))
			{
				requiredMap.addItem(desc.getSize(), desc);
				anyAdded = true;
			}
		}

		// The reference is swapped only if something was added, so a call that adds nothing leaves
		// the current snapshot in place.
		if (anyAdded)
		{
			loaders = requiredMap;
		}
	}

	private ImageLoaderRegistry()
	{ }

	/**
	 * Returns supported file formats.
	 *
	 * @return a long value.
	 */
	public static long getSupportedFlags()
	{
		long result = 0;
		// Reads the volatile field once and iterates that snapshot, so a concurrent registration
		// cannot disturb the loop.
		Iterator<LoaderDescriptor> stream = loaders.getValues().iterator();

		while (stream.hasNext())
		{
			LoaderDescriptor entry = stream.next();
			result |= entry.getSize();
		}

		return result;
	}

	/**
	 * Returns array of image loaders.
	 *
	 * @return A array of LoaderDescriptor.
	 */
	public static LoaderDescriptor[] getLoaders()
	{

		IGenericList<LoaderDescriptor> descs = loaders.getValues();
		LoaderDescriptor[] result = new LoaderDescriptor[descs.size()];
		descs.copyToTArray(result, 0);
		return result;
	}

	/**
	 * Registers custom loader descriptor.
	 *
	 * @param imageLoaderDescriptor ImageLoaderDescriptor.
	 */
	public static synchronized void registerLoader(LoaderDescriptor imageLoaderDescriptor)
	{
		if (imageLoaderDescriptor == null)
		{
			throw new NullPointerException("imageLoaderDescriptor");
		}

		// A descriptor whose key is already registered is ignored silently, not replaced.
		if (!loaders.containsKey(imageLoaderDescriptor.getSize()))
		{
			SortedList<Long, LoaderDescriptor> requiredMap = new SortedList<Long, LoaderDescriptor>(loaders, new FlagComparator());
			requiredMap.addItem(imageLoaderDescriptor.getSize(), imageLoaderDescriptor);
			loaders = requiredMap;
		}

	}

	/**
	 * Finds loader by name of class.
	 *
	 * @param className A string
	 * @return ImageLoaderDescriptor.
	 */
	public static LoaderDescriptor findLoaderByClassName(String className)
	{
		LoaderDescriptor result = null;

		Iterator<LoaderDescriptor> stream = loaders.getValues().iterator();
		while (stream.hasNext())
		{
			LoaderDescriptor entry = stream.next();
			// Compares the fully qualified runtime class name. When several entries match, the
			// last one in key order is returned; when none match, null.
			if (StringFormatter.areEqual(entry.getClass().getName(), className))
			{
				result = entry;
			}
		}

		return result;
	}

	/**
	 * Finds loader descriptor by specified key.
	 *
	 * @param key A long
	 * @return ImageLoaderDescriptor.
	 */
	public static LoaderDescriptor findLoaderByKey(long key)
	{
		LoaderDescriptor[] ret = new LoaderDescriptor[1];
		// tryGetValue writes into the one-element array used as an out parameter; the slot starts
		// as null.
		loaders.tryGetValue(key, ret);
		return ret[0];
	}

	/**
	 * Loads image from specified stream.
	 *
	 * @param stream A Stream.
	 * @param renderContext RenderContext.
	 * @return ImageLoaderDescriptor.
	 */
	public static LoaderDescriptor loadImage(InputStream stream, RenderContext renderContext)
	{
		return loadImage(com.aspose.drawing.system.io.Stream.fromJava(stream), renderContext);
	}

	public static LoaderDescriptor loadImage(com.aspose.drawing.system.io.Stream stream, RenderContext renderContext)
	{
		return loadImage(stream, renderContext, true);
	}

	public static LoaderDescriptor loadImage(com.aspose.drawing.system.io.Stream stream, RenderContext renderContext, boolean fromCache)
	{
		// For a frozen render context, loading is serialized on the stream's shared sync root, so
		// two threads probing the same stream do not interleave their seeks and reads.
		if (renderContext != null && renderContext.isFrozen())
		{
			synchronized (SharedStream.getSyncRoot(stream)) {
				return loadImageInternal(stream, renderContext, fromCache);
			}
		}

		return loadImageInternal(stream, renderContext, fromCache);
	}

	private static LoaderDescriptor loadImageInternal(com.aspose.drawing.system.io.Stream stream, RenderContext renderContext, boolean fromCache)
	{
		// try to use extension if possible
		String fileName = null;
		SharedStream[] refShared = new SharedStream[1];

		boolean sharedStream;
		sharedStream = SharedStream.tryGetSharedStream((Object)stream, refShared);
		SharedStream sharedStreamValue = refShared[0];

		// The extension is taken only when the stream is a live SharedStream over a FileStream;
		// the stream is then rewound to position 0 before probing.
		if (sharedStream && sharedStreamValue.openStream() instanceof FileStream && !sharedStreamValue.isDisposed())
		{
			fileName = PathHelper.getExtension(((FileStream)sharedStreamValue.openStream()).getName());
			stream.seek(0L, 0);
		}

		OffsetStream target = new OffsetStream(stream);
		// fileName stays null for streams that are not file-backed; tryLoadFromKeys returns null
		// for a null list, and possibleFormat stays false.
		List<Long> supportedTypes = ExtensionMap.getFlags(fileName);
		boolean possibleFormat = supportedTypes == null ? false : !supportedTypes.isEmpty();

		try
		{
			LoaderDescriptor result = tryLoadFromKeys(supportedTypes, target, renderContext);

			if (result == null)
			{
				Iterator<KeyValuePair<Long, LoaderDescriptor>> stream1 = loaders.iterator();

				while (stream1.hasNext())
				{
					KeyValuePair<Long, LoaderDescriptor> entry = stream1.next();
					// Example: if the extension maps to keys [A, B] and neither of those loaders
					// accepts the data, this scan skips A and B and probes the remaining loaders
					// in key order.
					if (possibleFormat)
					{
						// these formats were already tried by extension
						if (supportedTypes.contains(entry.getKey()))
						{
							continue;
						}
					}

					result = tryLoad(entry.getValue(), target, renderContext);
					if (result != null)
					{
						return result;
					}
				}
			}

			return result;
		}
		finally
		{
			// Runs whether a loader matched, nothing matched, or a probe threw.
			synchronized (target.getSnapshot())
			{
				// The shared stream behind target goes to StreamCache only when the OffsetStream
				// does not own its stream and caching is requested; otherwise it is just closed.
				if (!target.isOwner() && fromCache)
				{
					refShared[0] = sharedStreamValue;
					boolean cachedStream = SharedStream.tryGetSharedStream(target, refShared);
					SharedStream localCopy = refShared[0];
					if (cachedStream)
					{
						StreamCache.getInstance().store(localCopy);
					}
				}
			}

			// Release and close come after caching, so target is still usable while its shared
			// stream is looked up.
			target.disposeResources();
			target.close();
		}
	}

	private static LoaderDescriptor tryLoad(LoaderDescriptor descriptor, OffsetStream target, RenderContext renderContext)
	{
		LoaderDescriptor result = null;

		// One OffsetStream is probed by descriptor after descriptor, so its resources are released
		// before each attempt.
		target.disposeResources();

		// A ColorTransform descriptor decides the result itself through convert, which may return
		// another descriptor or null. Any other descriptor is returned only if canLoad accepts the
		// stream.
		if (descriptor instanceof com.aspose.drawing.internal.palette.ColorTransform)
		{
			result = ((com.aspose.drawing.internal.palette.ColorTransform)descriptor).convert(target, renderContext);
		}
		else
		{
			if (descriptor.canLoad(target, renderContext))
			{
				result = descriptor;
			}
		}
		return result;
	}

	/**
	 * Loads information from image stream.
	 *
	 * @param stream A Stream.
	 * @param renderContext RenderContext.
	 * @return LoadedImage.
	 */
	public static LoadedImage loadImageInfo(InputStream stream, RenderContext renderContext)
	{
		// This overload always caches, matching the fromCache default of the other loadImage
		// overloads.
		return loadImageInfo(Stream.fromJava(stream), renderContext, true);
	}

	/**
	 * Loads information from image stream.
	 *
	 * @param stream A Stream.
	 * @param renderContext RenderContext.
	 * @param fromCache A boolean.
	 * @return LoadedImage.
	 */
	public static LoadedImage loadImageInfo(com.aspose.drawing.system.io.Stream stream, RenderContext renderContext, boolean fromCache)
	{
		LoadedImage result = null;

		LoaderDescriptor descriptor = loadImage(stream, renderContext, fromCache);
		if (descriptor != null)
		{
			// getLoader is called only once a descriptor has been found; otherwise the result
			// stays null.
			result = descriptor.getLoader();
		}

		return result;
	}

	/**
	 * Adds custom loader descriptor to list of loaders.
	 *
	 * @param loaderDescriptor Descriptor.
	 */
	public static void addLoader(LoaderDescriptor loaderDescriptor)
	{
		if (loaderDescriptor == null)
		{
			throw new NullPointerException("loaderDescriptor");
		}

		// The key must have exactly one bit set: a size of 4 passes, while 6 is not a power of two
		// and is rejected with ArgumentException.
		if (!BitMath.isPowerOfTwo(loaderDescriptor.getSize()))
		{
			throw new ArgumentException("Loader should support only single file format.", "loaderDescriptor");
		}

		// After that check it behaves like registerLoader, so a duplicate key is still ignored.
		registerLoader(loaderDescriptor);
	}

	/**
	 * Removes custom loader descriptor from list of loaders.
	 *
	 * @param loaderDescriptor Descriptor.
	 */
	public static synchronized void removeLoader(LoaderDescriptor loaderDescriptor)
	{
		if (loaderDescriptor == null)
		{
			throw new NullPointerException("loaderDescriptor");
		}

		// This pre-check on the live snapshot avoids copying the map when the descriptor is
		// absent; the index is looked up again on the copy before removal.
		if (loaders.indexOfValue(loaderDescriptor) >= 0)
		{
			SortedList<Long, LoaderDescriptor> requiredMap = new SortedList<Long, LoaderDescriptor>(loaders, new FlagComparator());

			int index = requiredMap.indexOfValue(loaderDescriptor);
			if (index >= 0)
			{
				requiredMap.removeAt(index);
				loaders = requiredMap;
			}
		}
	}

	private static LoaderDescriptor tryLoadFromKeys(List<Long> supportedFlags, OffsetStream target, RenderContext renderContext)
	{
		if (supportedFlags == null)
		{
			return null;
		}

		LoaderDescriptor result = null;

		Iterator<Long> stream = supportedFlags.iterator();
		LoaderDescriptor[] tempLoader = new LoaderDescriptor[1];
		// Stops at the first key whose loader accepts the stream; keys with no registered loader
		// are passed over.
		while (stream.hasNext() && result == null)
		{
			Long value = stream.next();
			boolean containsKey = loaders.tryGetValue(value, tempLoader);
			LoaderDescriptor loaderDescriptor = tempLoader[0];
			if (containsKey)
			{
				result = tryLoad(loaderDescriptor, target, renderContext);
			}
		}
		return result;
	}
}
