/*
 * Font provider over a set of folders plus in-memory string records. Lookups go through a
 * FontResolver that is built lazily from the records and the files found in the folders; changing
 * the folders or adding a record drops the cached resolver so the next lookup rescans. findFont
 * asks the resolver without fallback, then FontRegistry when it has an instance, then the resolver
 * with the fallback flag.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.SystemFonts;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.util2.EnvironmentUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>The class represents font directories in system location</p>
 */
public class SystemFontPaths extends FontProviderBase
{

	/**
	 * Shared instance made with the default constructor, so fallback is on.
	 */
	private static final SystemFontPaths instance = new SystemFontPaths();

	private final FontNameProvider nameProvider;

	private final List<StringRecord> records = new ArrayList<StringRecord>();

	/**
	 * Guards the folders, recursion flag, resolver, default face and records.
	 */
	private final Object syncRoot = new Object();

	private String name;

	private boolean fallbackEnabled;

	private String[] fontFolders;

	private boolean searchRecursively;

	private FontInfo defaultFace;

	private FontResolver resolver;

	public SystemFontPaths()
	{
		this(new SystemFontPathProvider());
		// Only this constructor turns fallback on; the one taking a provider leaves it false.
		this.fallbackEnabled = true;
	}

	public SystemFontPaths(FontNameProvider nameProvider)
	{
		this.nameProvider = nameProvider;
		try
		{
			this.loadFontDirectories();
		}
		catch (RuntimeException ignored)
		{
		}
	}

	public SystemFontPaths(SystemFontPaths other)
	{
		this(other.nameProvider);
		// Copies the other's folders, but always with recursive search and without its records.
		this.setFontFolders(other.getFontFolders(), true);
		this.name = other.name;
		this.fallbackEnabled = other.fallbackEnabled;
	}

	/**
	 * Keys are file paths, so a file reached twice is listed once. A runtime failure in a folder
	 * stops the scan of that folder but keeps the entries already gathered.
	 */
	private static void addFolderEntries(String folder, boolean recursive, IGenericDictionary<String,String> files)
	{
		try
		{
			String[] folderFiles = com.aspose.drawing.internal.filesystem.Directory.getFiles(folder);
			for (String file : folderFiles)
			{
				files.set_Item(file, file);
			}
			if (recursive)
			{
				String[] subfolders = com.aspose.drawing.internal.filesystem.Directory.getDirectories(folder);
				for (String subfolder : subfolders)
				{
					addFolderEntries(subfolder, true, files);
				}
			}
		}
		catch (RuntimeException ignored)
		{
		}
	}

	public static SystemFontPaths getInstance()
	{
		return instance;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public final String[] getSystemFontFolders()
	{
		return this.nameProvider.getFontFolders();
	}

	/**
	 * Replaces the folder list with this single folder and non-recursive search; it does not
	 * append.
	 */
	public void addFontFolder(String folder)
	{
		this.setFontFolders(new String[] { folder }, false);
	}

	public void setFontFolders(String[] folders, boolean recursive)
	{
		if (folders == null)
		{
			throw new ArgumentNullException("fontsFolders");
		}
		// Clearing the resolver and default face forces the next lookup to rescan with the new
		// folders.
		synchronized (this.syncRoot)
		{
			this.fontFolders = folders;
			this.searchRecursively = recursive;
			this.resolver = null;
			this.defaultFace = null;
		}
	}

	public String[] getFontFolders()
	{
		// Returns a copy, so callers cannot change the stored array.
		return this.fontFolders.clone();
	}

	/**
	 * Resets the folders from the provider with recursive search, clears all records and takes the
	 * default family name from the provider.
	 */
	public void loadFontDirectories()
	{
		this.setFontFolders(this.nameProvider.getFontFolders(), true);
		this.records.clear();
		this.name = this.nameProvider.getName();
	}

	@Override
	public FontInfo findFont(String family, int style)
	{
		FontInfo font = this.getResolver().findFont(family, style, false);
		if (font != null)
		{
			return font;
		}
		if (!FontRegistry.hasNoInstance())
		{
			FontInfo registered = FontRegistry.getInstance().findFont(family, style);
			if (registered != null)
			{
				return registered;
			}
		}
		return this.getResolver().findFont(family, style, this.isFallbackEnabled());
	}

	/**
	 * The first record for a label wins; a later label that matches case-insensitively after
	 * normalization is ignored.
	 */
	public void addRecord(String label, String text)
	{
		synchronized (this.syncRoot)
		{
			if (this.findRecord(label) != null)
			{
				return;
			}
			StringRecord record = new StringRecord();
			record.setText(text);
			record.setLabel(StringFormatter.normalize(label));
			this.records.add(record);
			this.resolver = null;
		}
	}

	public StringRecord findRecord(String label)
	{
		String normalized = StringFormatter.normalize(label);
		synchronized (this.syncRoot)
		{
			for (StringRecord record : this.records)
			{
				if (StringFormatter.equalsIgnoreCase(record.getLabel(), normalized))
				{
					return record;
				}
			}
		}
		return null;
	}

	@Override
	FontInfo getDefaultFont(int style)
	{
		// Looks up the family held in name, using the current fallback flag.
		return this.getResolver().findFont(this.name, style, this.fallbackEnabled);
	}

	@Override
	public FontInfo getFirstAvailable()
	{
		FontInfo font = this.getResolver().getFirstAvailable();
		if (font == null)
		{
			// The default face is computed only once until the folders change again.
			if (this.defaultFace == null)
			{
				// temporarily switch to the system folders to find a default face, then restore the folders
				String[] savedFolders = this.fontFolders;
				boolean savedRecursive = this.searchRecursively;
				this.loadFontDirectories();
				this.defaultFace = this.getDefaultFont(0);
				if (this.defaultFace == null)
				{
					// When the provider's family isn't found, the platform's default font family
					// is tried.
					this.defaultFace = this.getResolver().findFont(SystemFonts.getDefaultFont().getFontFamily().getName(), 0, this.fallbackEnabled);
				}
				FontInfo found = this.defaultFace;
				this.setFontFolders(savedFolders, savedRecursive);
				// setFontFolders has just cleared defaultFace, so the found face is stored again
				// afterwards.
				this.defaultFace = found;
			}
			font = this.defaultFace;
		}
		return font;
	}

	private FontResolver getResolver()
	{
		synchronized (this.syncRoot)
		{
			// Built under the lock so concurrent callers share one resolver.
			if (this.resolver == null)
			{
				this.resolver = this.buildResolver();
			}
		}
		return this.resolver;
	}

	private FontResolver buildResolver()
	{
		String[] folders;
		boolean recursive;
		IGenericDictionary<String,String> files;
		// Snapshots the folders and the recursion flag under the lock, then scans outside it.
		synchronized (this.syncRoot)
		{
			folders = this.getFontFolders();
			recursive = this.searchRecursively;
		}
		files = new Dictionary<>();
		for (String folder : folders)
		{
			if (ByteWriter.isNotNullOrEmpty(folder))
			{
				addFolderEntries(folder, recursive, files);
				// On platform type 0, a folder matching one of the provider's folders (ignoring
				// case) also gets the entries from EnvironmentUtil.addSystemFonts.
				if (EnvironmentUtil.getPlatformType() == 0)
				{
					String[] systemFolders = this.nameProvider.getFontFolders();
					for (String systemFolder : systemFolders)
					{
						if (StringFormatter.equalsIgnoreCase(systemFolder, folder))
						{
							EnvironmentUtil.addSystemFonts(files);
							break;
						}
					}
				}
			}
		}
		com.aspose.drawing.system.collections.Generic.List<FontSource> sources = new com.aspose.drawing.system.collections.Generic.List<FontSource>();
		// Records are added before the file sources, so they come first in the resolver's list.
		for (StringRecord record : this.records)
		{
			sources.addItem(record);
		}
		for (String file : files.getKeys())
		{
			sources.addItem(new FileFontSource(file));
		}
		return new FontResolver(sources.toArray(new FontSource[0]));
	}

	public final List<StringRecord> getRecords()
	{
		return this.records;
	}

	public final boolean isFallbackEnabled()
	{
		return this.fallbackEnabled;
	}

	/**
	 * The flag is read on each lookup, so changing it does not need the resolver rebuilt.
	 */
	public final void setFallbackEnabled(boolean fallbackEnabled)
	{
		this.fallbackEnabled = fallbackEnabled;
	}
}
