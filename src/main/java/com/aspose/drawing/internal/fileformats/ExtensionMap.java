/*
 * Keeps static lookups between format flags and file extensions, both built once in the static
 * initializer. The forward table maps each flag, a single bit or zero, to its extensions. The
 * reverse table is derived from it and maps each extension to every flag that lists it, so ".png",
 * ".tiff" and ".tif" each resolve to two flags. Callers get copies of reverse lists, and the
 * private constructor keeps the class static-only.
 */
package com.aspose.drawing.internal.fileformats;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Is a wrapper for a map, which matches file formats to the extension.
 */
public final class ExtensionMap
{
	private static final Dictionary<Long, String[]> flagToExtensions = new Dictionary<Long, String[]>();
	private static final Dictionary<String, List<Long>> extensionToFlags;

	static 
	{
		flagToExtensions.set_Item(0x00000000800000L, new String[] {".png", ".apng"});
		flagToExtensions.set_Item(0x00000040000000L, new String[] {".avif", ".avifs"});
		flagToExtensions.set_Item(0x00000080000000L, new String[] {".tiff", ".tif", ".btf", ".tf8"});
		flagToExtensions.set_Item(0x000000000002L, new String[] {".bmp"});
		flagToExtensions.set_Item(0x00000000080000L, new String[] {".cdr"});
		flagToExtensions.set_Item(0x00000000100000L, new String[] {".cmx"});
		flagToExtensions.set_Item(0x000000000001L, new String[] {StringFormatter.EMPTY});
		flagToExtensions.set_Item(0x00000000002000L, new String[] {".dicom", ".dcm"});
		flagToExtensions.set_Item(0x00000000000400L, new String[] {".djvu", ".djv"});
		flagToExtensions.set_Item(0x00000000010000L, new String[] {".dng"});
		flagToExtensions.set_Item(0x00000002000000L, new String[] {".dxf"});
		flagToExtensions.set_Item(0x00000000001000L, new String[] {".emf"});
		flagToExtensions.set_Item(0x00000004000000L, new String[] {".emz"});
		flagToExtensions.set_Item(0x00000000040000L, new String[] {".eps"});
		flagToExtensions.set_Item(0x00000020000000L, new String[] {".fodg"});
		flagToExtensions.set_Item(0x000000000004L, new String[] {".gif"});
		flagToExtensions.set_Item(0x00000000400000L, new String[] {".html"});
		flagToExtensions.set_Item(0x00000000000100L, new String[] {".ico"});
		flagToExtensions.set_Item(0x000000000008L, new String[] {".jpeg", ".jpg"});
		flagToExtensions.set_Item(0x00000000000200L, new String[] {".jp2", ".j2k", ".jp2000", ".jpeg2000"});
		flagToExtensions.set_Item(0x00000000020000L, new String[] {".odg"});
		flagToExtensions.set_Item(0x00000000200000L, new String[] {".otg"});
		flagToExtensions.set_Item(0x00000000000080L, new String[] {".pdf"});
		flagToExtensions.set_Item(0x000000000010L, new String[] {".png"});
		flagToExtensions.set_Item(0x00000000000040L, new String[] {".psd"});
		flagToExtensions.set_Item(0x00000000004000L, new String[] {".svg"});
		flagToExtensions.set_Item(0x00000010000000L, new String[] {".svgz"});
		flagToExtensions.set_Item(0x00000001000000L, new String[] {".tga"});
		flagToExtensions.set_Item(0x000000000020L, new String[] {".tiff", ".tif"});
		flagToExtensions.set_Item(0x000000000000L, new String[] {StringFormatter.EMPTY});
		flagToExtensions.set_Item(0x00000000000800L, new String[] {".webp"});
		flagToExtensions.set_Item(0x00000000008000L, new String[] {".wmf"});
		flagToExtensions.set_Item(0x00000008000000L, new String[] {".wmz"});

		// Reverse lookup: each extension maps to all format flags that use it
		extensionToFlags = new Dictionary<String, List<Long>>();
		FlagComparator comparer = new FlagComparator();
		// Flags are appended to each reverse list in the order this loop meets the entries, so
		// that iteration order decides list order.
		for (KeyValuePair<Long, String[]> entry : flagToExtensions)
		{
			long flag = entry.getKey();
			// One list per flag. A copy of it is stored for every extension of this entry that has not been
			// seen under an earlier flag.
			List<Long> flags = new List<Long>(1);
			flags.addItem(flag);

			for (String ext : entry.getValue())
			{
				List<Long>[] existingHolder = new List[1];
				// The extension is already present under an earlier flag: this flag is appended
				// unless the list already holds it, which keeps every list free of duplicates.
				if (extensionToFlags.tryGetValue(ext, existingHolder))
				{
					List<Long> targetFlags = existingHolder[0];
					for (Long f : flags)
					{
						if (!targetFlags.contains(f))
						{
							targetFlags.addItem(f);
						}

					}


				}
				else
				{
					// Later flags for this extension are appended to this copy, leaving the
					// per-flag list and other extensions' lists unaffected.
					extensionToFlags.set_Item(ext, new List<Long>(flags.toArray(new Long[0])));
				}

			}

			flags.sort(comparer);
		}
	}

	private ExtensionMap()
	{

	}

	/**
	 * Trims and lowercases first, so " .PNG " finds ".png" and returns both of its flags. Null
	 * input, input that isNullOrEmpty rejects after trimming, or an extension not in the table
	 * returns null, not an empty list.
	 */
	public static List<Long> getFlags(String extension)
	{

		String ext = extension != null ? StringFormatter.toLower(StringFormatter.trim(extension)) : null;
		List<Long>[] flagsHolder = new List[1];
		if (StringFormatter.isNullOrEmpty(ext) || !extensionToFlags.tryGetValue(ext, flagsHolder))
		{
			return null;
		}

		List<Long> flags = flagsHolder[0];

		// Builds a fresh list on each call, so callers can modify it without changing the shared
		// table.
		return new List<Long>(flags.toArray(new Long[0]));
	}

	/**
	 * Exact key match on the forward table, so only listed values return true; a combined mask
	 * like 0x18 (0x10 | 0x8) returns false.
	 */
	public static boolean isFlagSet(long flag)
	{
		return flagToExtensions.containsKey(flag);
	}
}
