/*
 * Base for font sources fed by folder paths and in-memory font data, which lazily builds one
 * FontFamilyIndex over all of them. ensureIndex collects file sources by scanning each folder,
 * recursing into subfolders when enabled, and memory sources from each data array. On the way it
 * calls the loadFontFile and loadFontData hooks so subclasses can load their own state at the same
 * time. The index sits in a volatile field that is built under lock with double checking;
 * resetIndex drops it so the next getIndex or ensureIndex rebuilds it from the current lists.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.Font;
import com.aspose.drawing.internal.common.FontEnvironment;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.common.StringDictionary;
import com.aspose.drawing.internal.cff.FontConverter;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.fonts6.SystemFontPaths;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericCollection;
import com.aspose.drawing.system.collections.Generic.IGenericDictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

public abstract class FontSourceBase implements FontFaceProvider
{
	/**
	 * Shared with subclasses; guards the creation and reset of faceIndex.
	 */
	protected final Object lock = new Object();

	private List<String> fontFiles;
	private List<byte[]> fontData;
	/**
	 * When true, folder scans recurse into subdirectories; it is read only when the index is
	 * built, so a change affects later builds only.
	 */
	private boolean enabled = true;

	/**
	 * Volatile so that the unlocked null checks in ensureIndex and clearCache see an index
	 * published by another thread.
	 */
	private volatile FontFamilyIndex faceIndex = null;

	/**
	 * Copies the arguments into new lists; a null array leaves its list empty.
	 */
	protected FontSourceBase(String[] fontFiles, byte[][] fontData)
	{
		this.setFontFiles(new List<String>());
		if (fontFiles != null)
			getFontFiles().addRange(SystemArray.asList(fontFiles));

		this.setFontData(new List<byte[]>());
		if (fontData != null)
			getFontData().addRange(SystemArray.toIterable(SystemArray.copyRange(fontData, 1, true)));
	}

	@Override
	public abstract Font createFont(String familyName, float emSize, int style);

	@Override
	public abstract FontFaceInfo loadFontFace(String familyName, int style);

	public final String[] getFontFilePaths()
	{
		return fontFiles == null ? new String[0] : fontFiles.toArray(new String[0]);
	}


	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	public abstract FontNameEntry[] getFaces();

	public abstract FontFaceInfo findExactFace(String familyName, int style);


	public abstract FontFaceInfo findFaceByName(String familyName, int style);

	public abstract FontFaceInfo findFaceByIndex(int style);

	/**
	 * Clears the family caches of an index that already exists, and never starts a build.
	 */
	public final void clearCache()
	{
		FontFamilyIndex index = faceIndex;
		if (index != null)
			index.clearCache();
	}

	protected void resetIndex()
	{
		synchronized (lock)
		{
			faceIndex = null;
		}
	}

	/**
	 * Builds the index on first use; holding the lock orders this with resetIndex.
	 */
	public final FontFamilyIndex getIndex()
	{
		synchronized (lock)
		{
			ensureIndex();
			return faceIndex;
		}
	}

	/**
	 * Hook called for each data array while the index is built; data starting with "OTTO" arrives
	 * here already converted.
	 */
	protected void loadFontData(byte[] data)
	{
	}

	/**
	 * Hook called for each file found during a folder scan, before the index is created.
	 */
	protected void loadFontFile(String filePath)
	{
	}

	protected final List<String> getFontFiles()
	{
		return fontFiles;
	}

	protected final void setFontFiles(List<String> value)
	{
		fontFiles = value;
	}

	protected final List<byte[]> getFontData()
	{
		return fontData;
	}

	protected final void setFontData(List<byte[]> value)
	{
		fontData = value;
	}

	/**
	 * The first null check skips locking once the index exists; the second stops two threads that
	 * both saw null from building it twice.
	 */
	protected final void ensureIndex()
	{
		if (faceIndex == null)
		{
			synchronized (lock)
			{
				if (faceIndex == null)
				{
					List<FontFileSource> sources = new List<FontFileSource>();
					collectFaces(sources);
					collectFontData(sources);

					faceIndex = new FontFamilyIndex(sources.toArray(new FontFileSource[0]));
				}
			}
		}
	}

	private void collectFaces(IGenericCollection<FontFileSource> collection)
	{
		if (getFontFiles() != null)
		{
			// Keyed by path, so a file reached from several folders becomes one source.
			IGenericDictionary<String, String> list = new StringDictionary<String>(true);
			for (String fontFolder : getFontFiles())
			{
				// Null or empty folder entries are skipped.
				if (!ByteWriter.isNotNullOrEmpty(fontFolder))
					continue;

				scanFontFolder(fontFolder, isEnabled(), list);

				// When merging is on and the folder is one of the system font folders, the system
				// font list is added to the same set.
				if (FontEnvironment.mergeSystemFonts)
				{
					String[] systemFolders = SystemFontPaths.getInstance().getNames();
					for (String systemFolder : systemFolders)
					{
						if (StringFormatter.areEqual(systemFolder, fontFolder))
						{
							SystemFontPaths.getInstance().populate(list);
							break;
						}
					}
				}
			}

			for (KeyValuePair<String, String> file : list)
			{
				collection.addItem(new FileFontSource(file.getKey()));
			}
		}
	}

	/**
	 * Adds every file in the folder to the set and calls loadFontFile for it, then recurses when
	 * enabled; a runtime failure skips the rest of that folder.
	 */
	private void scanFontFolder(String fontFolder, boolean enabled, IGenericDictionary<String, String> list)
	{
		try
		{
			String[] textFiles = Directory.getFiles(fontFolder);
			for (String fontFile : textFiles)
			{
				list.set_Item(fontFile, fontFile);
				loadFontFile(fontFile);
			}
			if (enabled)
			{
				String[] directories = Directory.getDirectories(fontFolder);
				for (String path : directories)
				{
					scanFontFolder(path, enabled, list);
				}
			}
		}
		catch (RuntimeException e)
		{
			// skip folder.
		}
	}

	private void collectFontData(IGenericCollection<FontFileSource> collection)
	{
		if (getFontData() != null)
		{
			for (byte[] data : getFontData())
			{
				// Data whose first four bytes read as "OTTO" is converted by FontConverter, and
				// both the hook and the index receive the converted bytes.
				if (!"OTTO".equals(ByteEncoder.getInstance().getString(data, 0, 4)))
				{
					loadFontData(data);
					collection.addItem(new MemoryFontFile(data));
				}
				else
				{
					byte[] newData = FontConverter.convert(data);
					loadFontData(newData);
					collection.addItem(new MemoryFontFile(newData));
				}
			}
		}
	}
}
