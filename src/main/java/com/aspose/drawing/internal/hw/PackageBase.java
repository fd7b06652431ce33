package com.aspose.drawing.internal.hw;

import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A package of named parts, kept in the order they were added.
 */
public abstract class PackageBase
{
	private final PartCollection parts = new PartCollection();

	public PartCollection getParts()
	{
		return parts;
	}

	/**
	 * The part with this name, or null.
	 */
	public PackagePart getPart(String name)
	{
		return parts.get(name);
	}

	/**
	 * Called once a load has read every part and given it its content type. Reading the content
	 * types left that part's stream at its end, so every part is rewound for its next reader.
	 */
	protected void finishLoad()
	{
		for (PackagePart part : parts)
		{
			part.getStream().setPosition(0);
		}
	}

	/**
	 * Saves the package to the given stream.
	 */
	public abstract void save(Stream out);

	/**
	 * The parts of a package, looked up by name.
	 */
	public static final class PartCollection implements Iterable<PackagePart>
	{
		private final Map<String, PackagePart> byName = new LinkedHashMap<String, PackagePart>();

		/**
		 * Adds a part; a part of the same name is replaced.
		 */
		public void add(PackagePart part)
		{
			byName.put(part.getName(), part);
		}

		public boolean contains(String name)
		{
			return byName.containsKey(name);
		}

		public PackagePart get(String name)
		{
			return byName.get(name);
		}

		@Override
		public Iterator<PackagePart> iterator()
		{
			return byName.values().iterator();
		}
	}
}
